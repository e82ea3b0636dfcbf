package jp.co.cyberagent.android.gpuimage;

/**
 * Part of the GPUImage stand-in (see GPUImage): overlay blend of the second input over the first,
 * channel by channel with the overlay formula; the output's alpha is 1.
 */
public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {

    public GPUImageOverlayBlendFilter() {
        super(null);
    }

    @Override
    void blend(float[] base, float[] overlay) {
        float baseAlpha = base[3];
        float overlayAlpha = overlay[3];
        for (int c = 0; c < 3; c++) {
            float b = base[c];
            float o = overlay[c];
            float rest = o * (1 - baseAlpha) + b * (1 - overlayAlpha);
            if (2 * b < baseAlpha) {
                base[c] = 2 * o * b + rest;
            } else {
                base[c] = overlayAlpha * baseAlpha - 2 * (baseAlpha - b) * (overlayAlpha - o) + rest;
            }
        }
        base[3] = 1;
    }
}

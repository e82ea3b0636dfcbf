package jp.co.cyberagent.android.gpuimage;

/**
 * Part of the GPUImage stand-in (see GPUImage): mixes each pixel with its luminance (weights
 * 0.2125, 0.7154, 0.0721) by saturation; 0 gives grey, 1 the pixel itself; alpha is kept.
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    void apply(float[] rgba, float u, float v) {
        float luminance = rgba[0] * 0.2125f + rgba[1] * 0.7154f + rgba[2] * 0.0721f;
        for (int c = 0; c < 3; c++) {
            rgba[c] = luminance + (rgba[c] - luminance) * saturation;
        }
    }
}

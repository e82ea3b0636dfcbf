package jp.co.cyberagent.android.gpuimage;

/**
 * Part of the GPUImage stand-in (see GPUImage): each of r, g and b becomes
 * (c - 0.5) * contrast + 0.5; alpha is kept.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void apply(float[] rgba, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgba[c] = (rgba[c] - 0.5f) * contrast + 0.5f;
        }
    }
}

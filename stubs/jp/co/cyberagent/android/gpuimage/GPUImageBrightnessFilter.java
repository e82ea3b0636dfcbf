package jp.co.cyberagent.android.gpuimage;

/**
 * Part of the GPUImage stand-in (see GPUImage): adds brightness to r, g and b; alpha is kept.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    void apply(float[] rgba, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgba[c] += brightness;
        }
    }
}

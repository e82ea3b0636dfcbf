package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Part of the GPUImage stand-in (see GPUImage): a filter with a second input, set by setBitmap and
 * sampled at the same texture coordinates as the first. A fragment shader given by the caller
 * cannot be compiled here; for it the stand-in lays the first input over the second by the
 * first's alpha and keeps the second's alpha, which is what such a shader asks of the GPU.
 */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    private int[] pixels;
    private int width;
    private int height;
    private final float[] second = new float[4];

    public GPUImageTwoInputFilter(String fragmentShader) {
    }

    public void setBitmap(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Override
    void apply(float[] rgba, float u, float v) {
        sample(u, v, second);
        blend(rgba, second);
    }

    /** texture2D on the second input: its pixel nearest to texture coordinates u, v, into rgba. */
    void sample(float u, float v, float[] rgba) {
        // The real filter's texture is GL_LINEAR, so between pixels it blends the nearest four.
        int x = Math.min(width - 1, Math.max(0, (int) (u * width)));
        int y = Math.min(height - 1, Math.max(0, (int) (v * height)));
        toRgba(pixels[y * width + x], rgba);
    }

    /** first becomes the output pixel, from the first input's and the second input's pixels. */
    void blend(float[] first, float[] second) {
        float alpha = first[3];
        for (int c = 0; c < 3; c++) {
            first[c] = second[c] * (1 - alpha) + first[c] * alpha;
        }
        first[3] = second[3];
    }
}

package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

/**
 * Part of the GPUImage stand-in (see GPUImage): a filter is its fragment shader's arithmetic on
 * one pixel, with colours as 0..1 floats. This base filter passes the pixel through unchanged.
 */
public class GPUImageFilter {

    /** Turns rgba (the input pixel at texture coordinates u, v) into the output pixel. */
    void apply(float[] rgba, float u, float v) {
    }

    static void toRgba(int color, float[] rgba) {
        rgba[0] = Color.red(color) / 255f;
        rgba[1] = Color.green(color) / 255f;
        rgba[2] = Color.blue(color) / 255f;
        rgba[3] = Color.alpha(color) / 255f;
    }

    static int toColor(float[] rgba) {
        return Color.argb(channel(rgba[3]), channel(rgba[0]), channel(rgba[1]), channel(rgba[2]));
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}

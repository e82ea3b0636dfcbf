package jp.co.cyberagent.android.gpuimage;

/**
 * Part of the GPUImage stand-in (see GPUImage): colour lookup in a table of 8 x 8 tiles of any
 * size, the tile chosen by blue (two tiles mixed by blue's fraction) and the place in it by red
 * and green; alpha is kept.
 */
public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
    private final float[] colour1 = new float[4];
    private final float[] colour2 = new float[4];

    public GPUImageLookupFilter() {
        super(null);
    }

    @Override
    void apply(float[] rgba, float u, float v) {
        float blue = rgba[2] * 63f;
        lookUp((float) Math.floor(blue), rgba, colour1);
        lookUp((float) Math.ceil(blue), rgba, colour2);
        float mix = blue - (float) Math.floor(blue);
        for (int c = 0; c < 3; c++) {
            rgba[c] = colour1[c] * (1 - mix) + colour2[c] * mix;
        }
    }

    private void lookUp(float tile, float[] rgba, float[] out) {
        float row = (float) Math.floor(tile / 8f);
        float column = tile - row * 8f;
        float texel = 1f / 512f;
        float u = column * 0.125f + 0.5f * texel + (0.125f - texel) * rgba[0];
        float v = row * 0.125f + 0.5f * texel + (0.125f - texel) * rgba[1];
        sample(u, v, out);
    }
}

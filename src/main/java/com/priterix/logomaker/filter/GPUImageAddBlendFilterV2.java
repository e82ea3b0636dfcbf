package com.priterix.logomaker.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Lays the first input over the second (the bitmap given to setBitmap) by the first's alpha, and
 * keeps the second's alpha. It gives an edited bitmap back the transparency of the image that it
 * was made from, and lays a colour over a sticker inside the sticker's own shape.
 */
public class GPUImageAddBlendFilterV2 extends GPUImageTwoInputFilter {
    /**
     * mix(second, first, first.a) uses first.a as the weight of the first colour. For example,
     * first.a 0.25 gives 75% of second plus 25% of first. Alpha is always second's, so a pixel
     * that is transparent in the second input stays transparent.
     */
    public static final String ADD_BLEND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 first = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 second = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    gl_FragColor = vec4(mix(second.rgb, first.rgb, first.a), second.a);\n" +
            "}";

    public GPUImageAddBlendFilterV2() {
        super(ADD_BLEND_FRAGMENT_SHADER);
    }
}

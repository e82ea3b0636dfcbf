/*
 * Keeps in-app purchase state as mutable static flags, alongside the product identifier for each
 * item. The flags start false and live only in memory, so they are false again after a process
 * restart until code sets them.
 */
package com.priterix.logomaker.iap;

public class iapvar {

    public static boolean sticker_v1 = false;
    public static boolean font_v1 = false;
    public static boolean filter_v1 = false;
    public static boolean logo_v1 = false;
    public static boolean overlay_v1 = false;
    public static boolean bacground_v1 = false;
    public static boolean watermark_v1 = false;
    public static boolean allproduct_v1 = false;


    /**
     * Each identifier pairs by name with one of the flags above, such as STICKER_SKU with
     * sticker_v1.
     */
    public static final String  STICKER_SKU = "com.priterix.logomaker.sticker_v1";
    public static final String  FONT_SKU = "com.priterix.logomaker.font_v1";
    public static final String  BACKGROUND_SKU = "com.priterix.logomaker.background_v1";
    public static final String  ALLPRODUCT_SKU = "com.priterix.logomaker.allproduct_v1";
    public static final String  FILTER_SKU = "com.priterix.logomaker.filter_v1";
    public static final String  LOGO_SKU = "com.priterix.logomaker.logo_v1";
    public static final String  OVERLAY_SKU = "com.priterix.logomaker.overlay_v1";
    public static final String  WATERMARK_SKU = "com.priterix.logomaker.watermark_v1";


}

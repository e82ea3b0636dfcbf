package com.priterix.logomaker.model;

/**
 * One template of the home grid: its path in the assets (under Logo/); the title is not shown.
 */
public class ImageItem {
    private String image;

    /**
     * title is accepted but not kept.
     */
    public ImageItem(String image, String title) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}

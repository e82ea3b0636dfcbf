package com.priterix.logomaker.model;

/**
 * One template of the home grid: its path in the assets (under Logo/) and a title.
 */
public class ImageItem {
    private String image;
    private String title;

    public ImageItem(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getImage() {
        return image;
    }
}

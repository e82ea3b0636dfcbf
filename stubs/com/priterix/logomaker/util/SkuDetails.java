package com.priterix.logomaker.util;

/**
 * Part of the in-app billing stand-in (see IabHelper): a product's store listing. The stand-in
 * has no store listings, so it never makes one.
 */
public class SkuDetails {
    private String price;

    public String getPrice() {
        return price;
    }
}

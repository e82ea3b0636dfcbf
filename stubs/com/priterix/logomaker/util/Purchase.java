package com.priterix.logomaker.util;

/**
 * Part of the in-app billing stand-in (see IabHelper): an owned product.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}

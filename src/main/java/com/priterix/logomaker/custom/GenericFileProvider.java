/*
 * A FileProvider subclass adding no behaviour of its own.
 */
package com.priterix.logomaker.custom;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

/*
 * Finds the image view once, when the holder is created, so each bind reaches it through
 * getImageView instead of searching the cell again.
 */
package com.priterix.logomaker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.priterix.logomaker.R;

/**
 * The home grid's header cell (layout_viewholder2), a single image.
 */
public class ViewHolder2 extends RecyclerView.ViewHolder {

    private ImageView imageView;

    public ViewHolder2(View v) {
        super(v);
        imageView = (ImageView) v.findViewById(R.id.image);
    }

    public ImageView getImageView() {
        return imageView;
    }
}

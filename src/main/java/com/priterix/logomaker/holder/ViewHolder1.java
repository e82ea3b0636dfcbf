/*
 * Caches the image and lock views of one recycler row so the adapter can bind them without
 * repeated lookups.
 */
package com.priterix.logomaker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.priterix.logomaker.R;

public class ViewHolder1 extends RecyclerView.ViewHolder {

    public ImageView image;
    public ImageView lock;

    public ViewHolder1(View v) {
        super(v);

        image = (ImageView) v.findViewById(R.id.image);
        lock = (ImageView) v.findViewById(R.id.iv_lock);
    }
}

/*
 * An image view whose measured height follows its width, which gives square cells when placed in a
 * grid.
 */
package com.priterix.logomaker.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class GridViewItem2 extends AppCompatImageView {

    public GridViewItem2(Context context) {
        super(context);
    }

    public GridViewItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewItem2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With an exact 200px width spec, the view measures 200 by 200, whatever height the parent
     * offered.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the width spec for both dimensions to keep the item square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}

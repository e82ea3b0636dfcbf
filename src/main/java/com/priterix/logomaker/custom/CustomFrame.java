package com.priterix.logomaker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The logo canvas: a FrameLayout that keeps itself square, its height equal to its width, like
 * the checkerboard behind it.
 */
public class CustomFrame extends FrameLayout {

    public CustomFrame(Context context) {
        super(context);
    }

    public CustomFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec measures the height under the width's
        // constraint. With a given width, the frame comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

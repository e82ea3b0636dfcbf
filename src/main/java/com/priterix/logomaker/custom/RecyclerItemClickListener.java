package com.priterix.logomaker.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a RecyclerView's rows into clicks: a single tap on a row calls onItemClick and
 * a long press calls onLongItemClick, each with the row's view and adapter position. A touch
 * outside every row calls neither. The touches still reach the list, so it scrolls as before.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the tap's up event, and
                // onInterceptTouchEvent clicks on that event.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // This runs from the detector's timer while the finger is still down. A long press
                // is not followed by onSingleTapUp, so it never also clicks.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The row is looked up with this event's coordinates before the detector sees the event.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector comes first in the condition, so it gets every event, even ones outside
        // rows. Its tap and long-press tracking depends on that.
        if (mGestureDetector.onTouchEvent(e) && child != null && mListener != null) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            // Claiming the event keeps the tap from being taken as part of a scroll. Only the
            // tap's last event is claimed, so scrolling is unchanged.
            return true;
        }
        return false;
    }

    /**
     * Nothing follows a claimed tap, so there is nothing to handle here.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

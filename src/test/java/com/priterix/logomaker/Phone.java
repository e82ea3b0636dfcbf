package com.priterix.logomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone's part, shared by the start and the tests: starting a screen, letting the main looper
 * and Glide's loads settle, touching views as a finger does, and screenshots.
 */
final class Phone {
    private Phone() {
    }

    /**
     * Starts the activity of intent and lets it settle. As on a phone, the window is added and laid
     * out on resume, before the main thread takes the work posted to it; after that, frames run
     * only as the clock moves (the editor's watermark animates for ever).
     */
    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return start(activity, intent, null);
    }

    /** Starts it anew from saved, what an earlier one saved (see saved), as after a turn of the screen. */
    static <T extends Activity> T start(Class<T> activity, Intent intent, Bundle saved) {
        // With the choreographer paused, frames run only as looper time moves. Without the pause,
        // the watermark's endless animation would keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true);
        ActivityController<T> controller =
                Robolectric.buildActivity(activity, intent).create(saved).start().postCreate(saved).resume();
        T started = controller.get();
        // These four steps add the decor view to the window manager and lay it out by hand. The
        // work posted during create and resume then sees views that are measured. makeVisible
        // needs mDecor set, and the doTraversal call needs the parent that makeVisible gives the
        // decor view.
        started.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(started, "mDecor", started.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, started, "makeVisible");
        ReflectionHelpers.callInstanceMethod(started.getWindow().getDecorView().getParent(), "doTraversal");
        controller.visible().topActivityResumed(true);
        settle();
        return started;
    }

    /** What activity saves as the system takes it down to make it anew, after a turn of the screen say. */
    static Bundle saved(Activity activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        return state;
    }

    /** Takes activity down as the system does once it has finished, and lets time pass. */
    static void destroy(Activity activity) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnDestroy(activity);
        settle();
    }

    /** Runs the main looper, delayed tasks included, while Glide's worker threads finish. */
    static void settle() {
        // Thirty rounds of 200 ms make 6 s of looper time. The 15 ms real sleeps give Glide's
        // worker threads wall-clock time to post their results back.
        for (int i = 0; i < 30; i++) {
            wait(Duration.ofMillis(200));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Settles again, a few times at most, until done says that the loads it waits for have landed. */
    static void settleUntil(BooleanSupplier done) {
        // There are at most ten settles, about 60 s of looper time. It returns silently if done
        // never holds, so the caller's own assertions report the failure.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Lets time pass on the main looper. */
    static void wait(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The intent of the activity that the app started last, taken off the list. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger's single tap on the row at position of a list. */
    static void tapRow(RecyclerView list, int position) {
        // 50 ms is well under the long-press timeout and 1000 ms well over it, so the same path
        // makes either gesture.
        pressRow(list, position, 50);
    }

    /** A finger's long press on the row at position of a list. */
    static void longPressRow(RecyclerView list, int position) {
        pressRow(list, position, 1000);
    }

    private static void pressRow(RecyclerView list, int position, long millis) {
        View row = showRow(list, position);
        long time = SystemClock.uptimeMillis();
        // The row's x and y are relative to list, which is the view that gets the events.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // Both events share one down time, and the up event is stamped millis later, as a real
        // finger's would be.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        wait(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, x, y, 0));
        // Leaves time for the work the list posts after the finger lifts, such as the click.
        wait(Duration.ofMillis(400));
    }

    private static View showRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        wait(Duration.ofMillis(100));
        // Throws NullPointerException if the row is still not laid out after the scroll.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One touch event on view, at x, y of the window (what getRawX and getRawY give). */
    static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** Where point x, y of view is in the window, through the moves and turns of it and its parents. */
    static float[] inWindow(View view, float x, float y) {
        float[] point = {x, y};
        // The view's own transform is applied first, then its offset in its parent, up to but not
        // including the root. For example, (10, 10) in a view with no transform at left 100, top
        // 50 becomes (110, 60).
        for (View at = view; at != at.getRootView(); at = (View) at.getParent()) {
            at.getMatrix().mapPoints(point);
            point[0] += at.getLeft();
            point[1] += at.getTop();
        }
        return point;
    }

    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out, because its width or height
        // is then 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a second screenshot with the same
        // name overwrites the first.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

package com.priterix.logomaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone's part of a start, not a test: launches the manifest's launcher activity with storage
 * permission granted, prints what the home screen shows and writes target/screens/home.png.
 * Run it with: mvn -q test -Dtest=StartApp
 * The phone is a tall one, so that the whole grid, its locks included, fits in one screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h960dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted up front, so the run shows the app as it is once storage is
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher is read from the manifest, so a change of launcher activity needs no change
        // here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Phone.start(launcher, launch);

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_custom);
        // Position 0 is the header, so templates are counted from position 1.
        int templates = grid.getAdapter().getItemCount() - 1;
        StringBuilder locked = new StringBuilder();
        for (int position = 1; position <= templates; position++) {
            // Every row has a holder only because the tall screen in @Config lays out the whole
            // grid.
            View lock = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_lock);
            if (lock.getVisibility() == View.VISIBLE) {
                locked.append(locked.length() == 0 ? "" : ", ").append(position);
            }
        }
        System.out.println(activity.getClass().getSimpleName() + " shows " + templates + " templates; locked: "
                + (locked.length() == 0 ? "none" : locked));
        System.out.println("Screenshot: " + Phone.screenshot(activity, "home").getAbsolutePath());
    }
}

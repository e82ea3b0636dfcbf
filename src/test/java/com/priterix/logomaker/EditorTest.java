package com.priterix.logomaker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the editor's tests share: starting it on a template, and reading its canvas.
 */
public abstract class EditorTest extends AppTest {
    EditActivity editor;

    /**
     * Opens the editor on a template from the Logo asset folder. It returns once an image is on
     * the canvas, or after settleUntil's ten rounds give up, so callers still need to check
     * images().
     */
    EditActivity start(String template) {
        editor = Phone.start(EditActivity.class,
                intent(EditActivity.class, "STRING_I_NEED", "file:///android_asset/Logo/" + template));
        Phone.settleUntil(() -> !images().isEmpty());
        return editor;
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        // The 100 ms of looper time lets the work that the click posts to the main thread run
        // before the caller looks.
        Phone.wait(java.time.Duration.ofMillis(100));
    }

    RecyclerView list(int id) {
        return (RecyclerView) editor.findViewById(id);
    }

    ViewGroup canvas() {
        return (ViewGroup) editor.findViewById(R.id.cf_draw);
    }

    /** The images on the canvas, oldest first. */
    List<ImageView> images() {
        return onCanvas(R.id.image);
    }

    /** The texts on the canvas, oldest first. */
    List<TextView> texts() {
        return onCanvas(R.id.text);
    }

    /**
     * The cast is unchecked. A caller that asks for the wrong view type for id fails only where an
     * element is used as T.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> List<T> onCanvas(int id) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < canvas().getChildCount(); i++) {
            if (canvas().getChildAt(i).getId() == id) {
                views.add((T) canvas().getChildAt(i));
            }
        }
        return views;
    }

    static Bitmap bitmap(ImageView image) {
        // Throws ClassCastException if the image shows anything but a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The pixel at the middle of what image shows. */
    static int middle(ImageView image) {
        Bitmap bitmap = bitmap(image);
        // Integer halves, so a 40 x 30 bitmap is read at (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Types text into a new text box and puts it on the canvas with Done. */
    TextView addText(String text) {
        click(R.id.iv_texttool);
        click(R.id.ll_addtext);
        ((TextView) editor.findViewById(R.id.et_edittext)).setText(text);
        click(R.id.tv_done);
        Phone.wait(java.time.Duration.ofMillis(200));
        List<TextView> texts = texts();
        // The newest text is the last child with that id. If Done added none, get(-1) throws
        // IndexOutOfBoundsException.
        return texts.get(texts.size() - 1);
    }
}

/*
 * Starts two screens that nothing in the app opens, an older sales screen and an older editor. It
 * checks what they show and one drag of the editor's sticker. It also checks that each comes back
 * after a turn of the screen, restarted through Phone.saved and the three-argument Phone.start.
 */
package com.priterix.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/** The screens that nothing in the app opens, started directly. */
public class UnroutedScreensTest extends AppTest {

    @Test
    public void oldSalesScreenShowsEachKindsWordsWithItsPictureHidden() {
        String[] titles = {"Unlock Filters Pack", "Ultimate Font Pack", "Unlock Baby Artwork Pack", "Remove Watermark"};
        SalesActivity_fail sales = null;
        for (int kind = 0; kind < titles.length; kind++) {
            sales = Phone.start(SalesActivity_fail.class,
                    intent(SalesActivity_fail.class, "INT_I_NEED", kind));
            assertEquals(titles[kind], ((TextView) sales.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(((TextView) sales.findViewById(R.id.tv_decription)).getText().length() > 10);
            assertEquals(View.INVISIBLE, sales.findViewById(R.id.iv_picture).getVisibility());
        }

        // After the loop, sales is the kind 3 screen, so the restarted one should still say
        // "Remove Watermark".
        SalesActivity_fail turned = Phone.start(SalesActivity_fail.class, sales.getIntent(), Phone.saved(sales));
        assertEquals("a turned screen keeps its kind", titles[3],
                ((TextView) turned.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void oldEditorShowsTheImageAsADraggableStickerOverACheckerboard() {
        EditActivity_v2_fail editor = Phone.start(EditActivity_v2_fail.class,
                intent(EditActivity_v2_fail.class, "STRING_I_NEED", "file:///android_asset/Logo/logo_02.png"));
        ViewGroup canvas = (ViewGroup) editor.findViewById(R.id.cf_draw);
        // The sticker goes last on the canvas once its image loads, so settling stops as soon as
        // the last child is the image.
        Phone.settleUntil(() -> canvas.getChildAt(canvas.getChildCount() - 1).getId() == R.id.image);
        ImageView checker = (ImageView) editor.findViewById(R.id.iv_bacground);
        assertEquals(Color.parseColor("#f5f5f5"), ((BitmapDrawable) checker.getDrawable()).getBitmap().getPixel(1, 1));
        View sticker = canvas.getChildAt(canvas.getChildCount() - 1);
        assertEquals(R.id.image, sticker.getId());
        float x = sticker.getX();

        // The touch is given in window coordinates, what getRawX and getRawY give, so a point 10
        // px inside the sticker's corner is mapped from canvas space into the window first.
        float[] at = Phone.inWindow(canvas, x + 10, sticker.getY() + 10);
        Phone.touch(sticker, MotionEvent.ACTION_DOWN, at[0], at[1]);
        Phone.touch(sticker, MotionEvent.ACTION_MOVE, at[0] + 30, at[1] + 40);

        // A move of 30 across drags the sticker 30 across, to within 1 px.
        assertEquals(x + 30, sticker.getX(), 1);
        float margin = EditActivity_v2_fail.dpToPx(editor, 10);
        assertEquals("the frame stands round the sticker", sticker.getX() - margin,
                editor.findViewById(R.id.fl_selector).getX(), 1);
        // The selector is the sticker's width plus the int margin on each side: a 200 px sticker
        // with a 10 px margin gives 220.
        assertEquals(sticker.getWidth() + 2 * (int) margin,
                editor.findViewById(R.id.ll_selector).getLayoutParams().width);

        EditActivity_v2_fail turned = Phone.start(EditActivity_v2_fail.class, editor.getIntent(), Phone.saved(editor));
        ViewGroup again = (ViewGroup) turned.findViewById(R.id.cf_draw);
        Phone.settleUntil(() -> again.getChildAt(again.getChildCount() - 1).getId() == R.id.image);
        assertEquals("a turned screen loads the sticker again", R.id.image,
                again.getChildAt(again.getChildCount() - 1).getId());
    }
}

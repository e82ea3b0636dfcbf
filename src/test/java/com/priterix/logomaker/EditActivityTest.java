/*
 * Drives the logo editor end to end under Robolectric: most tests start it on the logo_01.png
 * template, work its tool buttons, list rows, seek bars and selector handles the way a finger
 * would, then read back views, pixels, started intents and logs. The helpers below turn handle
 * fractions and drags into window coordinates, and expected sizes and angles into numbers to
 * compare. Purchases are set through IabHelper or iapvar before or during a test, and AppTest
 * clears them afterwards, so no test leaves a lock lifted for the next.
 */
package com.priterix.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.util.IabHelper;

import org.junit.Test;

import java.time.Duration;

public class EditActivityTest extends EditorTest {

    /** The kind of sales screen that the editor opened last, or null. */
    private Integer salesKind() {
        // Reads the INT_I_NEED extra, -1 when the intent has none; the lock tests below show
        // filter as 0, font 1, stickers 2, watermark 3, overlay 5 and background 6.
        Intent next = Phone.next(editor);
        return next == null ? null : next.getIntExtra("INT_I_NEED", -1);
    }

    private void release(int bar, int progress) {
        SeekBar seekBar = (SeekBar) editor.findViewById(bar);
        // setProgress alone does not call onStopTrackingTouch, and the adjust bars act on release,
        // so the listener is called by hand as a lifting finger would.
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** A finger pressed at window point at, moved by dx, dy and lifted, as the window takes it. */
    private void drag(float[] at, float dx, float dy) {
        // Events go to the decor view so they travel the normal dispatch path and reach whatever
        // lies under the point, selector frame or canvas, as a real touch would.
        View window = editor.getWindow().getDecorView();
        Phone.touch(window, MotionEvent.ACTION_DOWN, at[0], at[1]);
        Phone.touch(window, MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy);
        Phone.touch(window, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
        Phone.wait(Duration.ofMillis(100));
    }

    /** Where the part fx, fy (fractions of its size) of the selector's handle id is in the window. */
    private float[] handle(int id, float fx, float fy) {
        View handle = editor.findViewById(id);
        // Fractions keep the point on the handle whatever its size: 0.75, 0.75 of a 40 px handle
        // is 30, 30 inside it, then mapped into window coordinates.
        return Phone.inWindow(handle, handle.getWidth() * fx, handle.getHeight() * fy);
    }

    /** The middle of view in the window. */
    private static float[] middleOf(View view) {
        return Phone.inWindow(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** How much further from centre a finger at at gets when it moves by dx, dy. */
    private static double outward(float[] at, float dx, float dy, float[] centre) {
        // Distance from centre after the move minus distance before: a finger 30, 40 off centre
        // (50) moved by 30, 40 ends 60, 80 off (100), giving 50; a negative result means it moved
        // inward.
        return Math.hypot(at[0] + dx - centre[0], at[1] + dy - centre[1]) - Math.hypot(at[0] - centre[0], at[1] - centre[1]);
    }

    /** The turn, clockwise in 0 to 360 degrees, of a finger moved from at to to around centre. */
    private static double turn(float[] at, float[] to, float[] centre) {
        // Screen y grows downward, so a positive atan2 difference is a clockwise turn: going from
        // 1, 0 to 0, 1 relative to centre is 90 degrees.
        double degrees = Math.toDegrees(Math.atan2(to[1] - centre[1], to[0] - centre[0])
                - Math.atan2(at[1] - centre[1], at[0] - centre[0]));
        // Java's % keeps the sign, so -90 becomes -90 + 360 = 270, and the outer % folds 360 and
        // above back, e.g. 400 to 40.
        return (degrees % 360 + 360) % 360;
    }

    private View selector() {
        return editor.findViewById(R.id.fl_selector);
    }

    @Test
    public void thePickedImageLandsOnTheSquareCanvasOverACheckerboard() {
        start("logo_01.png");

        assertEquals(canvas().getWidth(), canvas().getHeight());
        ImageView image = images().get(0);
        assertEquals(canvas().getWidth() / 2, image.getWidth());
        // A red middle with a transparent corner pixel shows the template kept its shape instead
        // of sitting on an opaque box.
        assertTrue(Color.red(middle(image)) > 200 && Color.alpha(bitmap(image).getPixel(0, 0)) == 0);
        Bitmap checker = bitmap((ImageView) editor.findViewById(R.id.iv_bacground));
        // The checkerboard is 16 cells across, so on a 1024 px canvas a cell is 64 px: (1,1) lies
        // in the first, light cell, (65,1) in the dark one to its right, and (65,65) diagonally
        // below is light again.
        int cell = checker.getWidth() / 16;
        assertEquals(canvas().getWidth(), checker.getWidth());
        assertEquals(Color.parseColor("#f5f5f5"), checker.getPixel(1, 1));
        assertEquals(Color.parseColor("#bdbdbd"), checker.getPixel(cell + 1, 1));
        assertEquals(Color.parseColor("#f5f5f5"), checker.getPixel(cell + 1, cell + 1));
        assertEquals("Original and one preview per lookup table", 15, list(R.id.recycler_view2).getAdapter().getItemCount());
    }

    @Test
    public void anImageTooThinForTheEditorClosesIt() throws Exception {
        // A 400 by 40 PNG written to the cache and passed as a file URI under the STRING_I_NEED
        // extra.
        java.io.File tiny = new java.io.File(app.getCacheDir(), "strip.png");
        Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(tiny));
        editor = Phone.start(EditActivity.class,
                intent(EditActivity.class, "STRING_I_NEED", android.net.Uri.fromFile(tiny).toString()));

        // The editor has to give up on this strip at once, so it is already finishing when start
        // returns.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void textIsTypedAlignedAndPutOnTheCanvasWithDone() {
        start("logo_01.png");
        click(R.id.iv_texttool);
        click(R.id.ll_addtext);
        // Adding text opens the input panel with its controls shown before anything is typed.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_contol).getVisibility());
        ((TextView) editor.findViewById(R.id.et_edittext)).setText("Logo");
        click(R.id.tv_right);
        click(R.id.tv_done);

        TextView text = texts().get(0);
        assertEquals("Logo", text.getText().toString());
        // Gravity also holds vertical bits, so only the horizontal part is compared with RIGHT.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(View.GONE, editor.findViewById(R.id.ll_edittext).getVisibility());
        // Done hides the input box and brings the ll_iklan strip back.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_iklan).getVisibility());
    }

    @Test
    public void aTextIsDraggedResizedRotatedAndDeletedWithItsHandles() {
        start("logo_01.png");
        TextView text = addText("Logo");
        float x = text.getX();
        float size = text.getTextSize();

        drag(middleOf(text), 30, 20);
        // The text follows the finger within a pixel, and the selector frame sits 10 dp to its
        // left.
        assertEquals(x + 30, text.getX(), 1);
        assertEquals(text.getX() - EditActivity.dpToPx(editor, 10), selector().getX(), 1);

        float[] centre = middleOf(text);
        float[] resize = handle(R.id.tv_selectorS, 0.75f, 0.75f);
        drag(resize, 80, 40);
        // Worked case: a drag taking the finger 50 px further from the text's centre adds 10 px of
        // text size.
        assertEquals("0.2 px of font per px of drag", size + 0.2 * outward(resize, 80, 40, centre), text.getTextSize(), 1);
        drag(middleOf(text), 0, 0); // a tap: the frame, a move behind the text's size, takes it again

        centre = middleOf(text);
        float[] rotate = handle(R.id.tv_selectorR, 0.75f, 0.25f);
        // The rotate handle is dragged to 60 px straight below the centre; the text's rotation,
        // folded into 0 to 360, must match the finger's clockwise turn within a degree.
        drag(rotate, centre[0] - rotate[0], centre[1] + 60 - rotate[1]);
        assertEquals(turn(rotate, new float[] {centre[0], centre[1] + 60}, centre), (text.getRotation() + 360) % 360, 1);

        drag(handle(R.id.tv_selectorX, 0.25f, 0.25f), 0, 0);
        assertTrue(texts().isEmpty());
        // With the text deleted nothing is selected, and the selector goes to x 5000, the same
        // place a tap on empty canvas sends it.
        assertEquals(5000, selector().getX(), 0);
    }

    @Test
    public void doubleTapReopensATextForEditingAndDoneCommitsIt() {
        start("logo_01.png");
        TextView text = addText("Logo");
        // A rotation set beforehand has to survive the whole edit round trip.
        text.setRotation(30);
        float x = text.getX();
        float y = text.getY();
        float[] at = middleOf(text);
        View window = editor.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Events are built with explicit times, two taps 100 ms apart each lasting 20 ms, because
        // a gesture detector judges a double tap by event times, not by when the test sends them.
        for (long t : new long[] {now, now + 100}) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, at[0], at[1], 0));
        }
        Phone.wait(Duration.ofMillis(100));

        // While it is edited the text leaves the canvas, and the ll_edittext2 box takes its place
        // with the same position and size.
        assertTrue(texts().isEmpty());
        View box = editor.findViewById(R.id.ll_edittext2);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("Logo", ((TextView) editor.findViewById(R.id.et_edittext2)).getText().toString());
        assertEquals("the box lies on the text", x, box.getX(), 1);
        assertEquals(y, box.getY(), 1);
        assertEquals(text.getWidth(), box.getWidth(), 1);
        assertEquals(text.getHeight(), box.getHeight(), 1);

        ((TextView) editor.findViewById(R.id.et_edittext2)).setText("Logo 2");
        click(R.id.tv_done);
        TextView again = texts().get(0);
        assertEquals("Logo 2", again.getText().toString());
        // Done puts the text back with its new words, its 30 degree rotation and its old position.
        assertEquals(30, again.getRotation(), 0);
        assertEquals("where it stood", x, again.getX(), 1);
        assertEquals(y, again.getY(), 1);
    }

    @Test
    public void tappingEmptyCanvasDeselects() {
        start("logo_01.png");
        TextView text = addText("Logo");
        int color = text.getCurrentTextColor();

        // A touch in the canvas corner, away from every item, deselects; afterwards swatch 12 has
        // nothing to recolour.
        Phone.touch(canvas(), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(5000, selector().getX(), 0);
        click(R.id.ll_colortext);
        Phone.tapRow(list(R.id.recycler_view_color), 12);
        assertEquals("nothing is selected to colour", color, text.getCurrentTextColor());
    }

    @Test
    public void aFontAppliesToTheSelectedTextAndCloseRestoresIt() {
        start("logo_01.png");
        TextView text = addText("Logo");
        Typeface before = text.getTypeface();
        click(R.id.ll_fonttext);

        // Row 1 is a font other than the text's own.
        Phone.tapRow(list(R.id.recycler_view), 1);
        assertNotEquals(before, text.getTypeface());
        click(R.id.tv_fontclose);
        // Close has to bring back the very Typeface object held before, not merely an equal one.
        assertSame(before, text.getTypeface());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_text).getVisibility());
    }

    @Test
    public void fontNamesComeFromTheirFiles() {
        start("logo_01.png");
        click(R.id.ll_fonttext);
        // The row's title is the family and style read from the font file itself, and the list
        // holds 12 fonts.
        Phone.tapRow(list(R.id.recycler_view), 1);
        View row = list(R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView;

        assertEquals("DejaVuSans Bold", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(12, list(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void aSwatchColoursTheSelectedTextKeepingItsAlpha() {
        start("logo_01.png");
        TextView text = addText("Logo");
        click(R.id.ll_opacitytext);
        ((SeekBar) editor.findViewById(R.id.seekBar1)).setProgress(100);
        // Opacity 100 is committed with done first, so the swatch must keep that alpha and change
        // only red, green and blue.
        click(R.id.tv_opacitydone);

        click(R.id.ll_colortext);
        Phone.tapRow(list(R.id.recycler_view_color), 12);
        // Swatch 12 gives red FF, green 17, blue 44, with alpha 100 carried over from the opacity
        // step.
        assertEquals(Color.argb(100, 0xFF, 0x17, 0x44), text.getCurrentTextColor());
        click(R.id.tv_colordone);
        click(R.id.ll_colortext);
        // A swatch tapped after reopening the list is only a preview, which close throws away.
        Phone.tapRow(list(R.id.recycler_view_color), 0);
        click(R.id.tv_colorclose);
        assertEquals("close returns to the colour kept by done", Color.argb(100, 0xFF, 0x17, 0x44), text.getCurrentTextColor());
    }

    @Test
    public void opacitySetsTheSelectedTextsAlphaAndCloseRestoresIt() {
        start("logo_01.png");
        addText("Red");
        // A first text is coloured with swatch 12 and committed, so the check below can tell the
        // second text's own colour from the last colour used.
        click(R.id.ll_colortext);
        Phone.tapRow(list(R.id.recycler_view_color), 12);
        click(R.id.tv_colordone);
        TextView text = addText("Logo");
        click(R.id.ll_opacitytext);

        ((SeekBar) editor.findViewById(R.id.seekBar1)).setProgress(64);
        // Opacity follows the bar while it moves, with no release needed: progress 64 gives alpha
        // 64.
        assertEquals(64, Color.alpha(text.getCurrentTextColor()));
        click(R.id.tv_opacityclose);
        assertEquals("its own colour, not the text coloured before", Color.parseColor("#fff5f5f5"), text.getCurrentTextColor());
    }

    @Test
    public void opacitySetsTheSelectedImagesAlpha() {
        start("logo_01.png");
        ImageView image = images().get(0);
        click(R.id.ll_opacitytext);

        ((SeekBar) editor.findViewById(R.id.seekBar1)).setProgress(64);
        // The image's middle pixel takes the bar's value as alpha, 64 within 1, and close returns
        // it to a fully opaque 255.
        assertEquals(64, Color.alpha(middle(image)), 1);
        click(R.id.tv_opacityclose);
        assertEquals(255, Color.alpha(middle(image)));
    }

    @Test
    public void aFilterRecoloursTheSelectedImageAndOriginalRestoresIt() {
        start("logo_01.png");
        ImageView image = images().get(0);
        Bitmap original = bitmap(image);
        click(R.id.iv_filtertool);

        Phone.tapRow(list(R.id.recycler_view2), 1);
        assertNotEquals(original.getPixel(90, 90), middle(image));
        // Worked case: a red of 230 at point 90, 90 becomes 25 after the inverting lookup, give or
        // take 2.
        assertEquals("the lookup inverts", 255 - Color.red(original.getPixel(90, 90)), Color.red(middle(image)), 2);
        assertEquals("the shape's transparency stays", 0, Color.alpha(bitmap(image).getPixel(0, 0)));

        Phone.tapRow(list(R.id.recycler_view2), 0);
        // Row 0 is the original and has to give back the very bitmap held before any filter, not a
        // re-rendered copy.
        assertSame(original, bitmap(image));
    }

    @Test
    public void adjustAppliesOnReleaseAndRotatesOnEachAxis() {
        start("logo_01.png");
        ImageView image = images().get(0);
        int before = middle(image);
        click(R.id.iv_rotatetool);

        click(R.id.ll_brightness);
        // Progress 75 raises each channel by 128, capped at 255: a green of 100 becomes 228, one
        // of 200 stops at 255.
        release(R.id.seekBar2, 75);
        assertEquals(Math.min(255, Color.green(before) + 128), Color.green(middle(image)), 2);
        click(R.id.ll_contrast);
        assertEquals("contrast 1 sits at 25", 25, ((SeekBar) editor.findViewById(R.id.seekBar2)).getProgress());
        click(R.id.ll_saturation);
        release(R.id.seekBar2, 0);
        int grey = middle(image);
        // Saturation 0 turns the image grey, so red and blue of the middle pixel match within 1.
        assertEquals(Color.red(grey), Color.blue(grey), 1);

        click(R.id.ll_rotate_x);
        // Each axis maps progress to degrees at 3.6 per step: 25 gives 90, 50 gives 180 and 75
        // gives 270.
        release(R.id.seekBar2, 25);
        click(R.id.ll_rotate_y);
        release(R.id.seekBar2, 50);
        click(R.id.ll_rotate_z);
        release(R.id.seekBar2, 75);
        assertEquals(90, image.getRotationX(), 0);
        assertEquals(180, image.getRotationY(), 0);
        assertEquals(270, image.getRotation(), 0);
        // The selector frame turns with the image on the Z axis only.
        assertEquals(270, selector().getRotation(), 0);
    }

    @Test
    public void anOverlayBlendsOverTheSelectedImageAndEntry0RemovesIt() {
        start("logo_01.png");
        ImageView image = images().get(0);
        Bitmap original = bitmap(image);
        click(R.id.iv_overlaytool);

        Phone.tapRow(list(R.id.recycler_overlay), 1);
        assertNotEquals(original.getPixel(90, 90), middle(image));
        // The corner stays transparent, so the overlay is laid only inside the image's shape.
        assertEquals(0, Color.alpha(bitmap(image).getPixel(0, 0)));

        Phone.tapRow(list(R.id.recycler_overlay), 0);
        // Row 0 removes the overlay by giving back the original bitmap object.
        assertSame(original, bitmap(image));
    }

    @Test
    public void aBackgroundFillsTheCanvasAndEntry0ClearsIt() {
        start("logo_01.png");
        click(R.id.iv_backtool);

        Phone.tapRow(list(R.id.recycler_back), 1);
        Bitmap texture = ((BitmapDrawable) canvas().getBackground()).getBitmap();
        // Background row 1 becomes a bitmap drawable on the canvas, opaque at pixel 5, 5.
        assertEquals(255, Color.alpha(texture.getPixel(5, 5)));

        Phone.tapRow(list(R.id.recycler_back), 0);
        // Row 0 clears the canvas background to a colour drawable with alpha 0.
        assertEquals(0, Color.alpha(((ColorDrawable) canvas().getBackground()).getColor()));
    }

    @Test
    public void aRecycledOverlayOrBackgroundRowShowsEntry0sCheckerboard() {
        start("logo_01.png");
        for (int id : new int[] {R.id.recycler_overlay, R.id.recycler_back}) {
            RecyclerView.Adapter adapter = list(id).getAdapter();
            // One holder is bound to item 1 and then reused for item 0, as scrolling recycles
            // rows; the thumbnail must then show entry 0's checkerboard rather than keep item 1's
            // texture.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list(id), 0);
            adapter.bindViewHolder(row, 1);
            adapter.bindViewHolder(row, 0);
            Phone.settle();

            ImageView thumbnail = (ImageView) row.itemView.findViewById(R.id.iv_lock);
            assertTrue("not the texture of the row's last item", thumbnail.getDrawable() instanceof BitmapDrawable);
            // A pixel 1, 1 of #f5f5f5 matches the light first cell of the canvas checkerboard.
            assertEquals(Color.parseColor("#f5f5f5"), bitmap(thumbnail).getPixel(1, 1));
        }
    }

    @Test
    public void aStickerFromAPackIsAddedAndTintedInsideItsShape() {
        start("logo_01.png");
        click(R.id.iv_logotool);
        assertEquals("packs", 4, list(R.id.recycler_logo).getAdapter().getItemCount());

        Phone.tapRow(list(R.id.recycler_logo), 1);
        // Tapping pack 1 replaces the 4 packs in the same list with that pack's stickers.
        assertEquals("stickers of pack 1, its cover left out", 2, list(R.id.recycler_logo).getAdapter().getItemCount());
        Phone.tapRow(list(R.id.recycler_logo), 0);
        // The sticker may land after the tap returns, so the test waits until the canvas holds 2
        // images.
        Phone.settleUntil(() -> images().size() == 2);
        assertEquals(2, images().size());
        // Adding a sticker opens the ll_colorchange panel, so a swatch can tint it at once.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_colorchange).getVisibility());

        ImageView sticker = images().get(1);
        Phone.tapRow(list(R.id.recycler_view_color), 30);
        // Swatch 30 fills the sticker's opaque part with #FF82B1FF, while the transparent corner
        // stays at alpha 0.
        assertEquals(Color.parseColor("#FF82B1FF"), middle(sticker));
        assertEquals(0, Color.alpha(bitmap(sticker).getPixel(0, 0)));

        click(R.id.iv_logotool);
        assertEquals("reopening shows the packs", 4, list(R.id.recycler_logo).getAdapter().getItemCount());
    }

    @Test
    public void anImageIsSelectedDraggedResizedRotatedAndDeleted() {
        start("logo_01.png");
        ImageView image = images().get(0);
        // Clearing any selection first means the drag below has to select the image itself.
        Phone.touch(canvas(), MotionEvent.ACTION_DOWN, 1, 1);
        float x = image.getX();

        // Grabbing the image 90, 90 px inside its top-left corner and moving 20 right and 10 up
        // shifts its x by 20.
        drag(Phone.inWindow(image, 90, 90), 20, -10);
        assertEquals(x + 20, image.getX(), 1);
        assertEquals(image.getX() - EditActivity.dpToPx(editor, 10), selector().getX(), 1);

        float[] centre = middleOf(image);
        float[] resize = handle(R.id.tv_selectorS, 0.75f, 0.75f);
        int width = image.getWidth();
        drag(resize, 30, 30);
        // An image grows one px of width per px the handle moves away from its centre, where a
        // text grows only 0.2 px of font.
        assertEquals(width + outward(resize, 30, 30, centre), image.getWidth(), 1);

        centre = middleOf(image);
        float[] rotate = handle(R.id.tv_selectorR, 0.75f, 0.25f);
        // This time the rotate handle goes to 60 px above the centre; the rotation is folded into
        // 0 to 360 before comparing.
        drag(rotate, centre[0] - rotate[0], centre[1] - 60 - rotate[1]);
        assertEquals(turn(rotate, new float[] {centre[0], centre[1] - 60}, centre), (image.getRotation() + 360) % 360, 1);

        drag(handle(R.id.tv_selectorX, 0.25f, 0.25f), 0, 0);
        assertTrue(images().isEmpty());
    }

    @Test
    public void watermarkAlternatesAndItsSalesScreenHidesItOncePaid() {
        start("logo_01.png");
        TextView watermark = (TextView) editor.findViewById(R.id.tv_watermark);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        String caption = watermark.getText().toString();
        // Polls every 500 ms for at most 15 s and stops early once the caption changes.
        for (int i = 0; i < 30 && caption.equals(watermark.getText().toString()); i++) {
            Phone.wait(Duration.ofMillis(500));
        }
        assertNotEquals(caption, watermark.getText().toString());

        click(R.id.tv_watermark);
        Intent sales = Phone.next(editor);
        // Tapping the watermark opens sales kind 3 for a result, with request code 10001.
        assertEquals(3, sales.getIntExtra("INT_I_NEED", -1));
        assertEquals(10001, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        shadowOf(editor).receiveResult(sales, Activity.RESULT_OK, new Intent());
        // A result alone changes nothing; only with watermark_v1 set does the same result hide the
        // watermark, so the flag is read when the sales screen returns.
        assertEquals("not bought yet", View.VISIBLE, watermark.getVisibility());
        iapvar.watermark_v1 = true;
        shadowOf(editor).receiveResult(sales, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, watermark.getVisibility());
    }

    @Test
    public void nextCapturesTheCanvasWithItsWatermarkForTheShareScreen() {
        start("logo_01.png");
        TextView watermark = (TextView) editor.findViewById(R.id.tv_watermark);

        click(R.id.ib_next);
        Phone.wait(Duration.ofMillis(200));

        assertEquals(ShareActivity.class.getName(), Phone.next(editor).getComponent().getClassName());
        // The captured bitmap is the one stored in the application for the share screen, and it
        // has the canvas width.
        Bitmap logo = app.getBitmapResult();
        assertEquals(canvas().getWidth(), logo.getWidth());
        assertEquals("Made with Logo Maker", watermark.getText().toString());
        int x = (int) (watermark.getX() + 2);
        int y = (int) (watermark.getY() + 2);
        // At capture the watermark shows this caption and leaves alpha 0x80, half transparent; its
        // pixel is read 2 px inside its top-left corner.
        assertEquals(0x80, Color.alpha(logo.getPixel(x, y)));
        assertTrue(Color.red(logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2)) > 200);
        assertEquals("the selector is left out", 0, Color.alpha(logo.getPixel(1, 1)));

        click(R.id.ib_back);
        // Back from the editor finishes it.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void leavingTheEditorReleasesBillingAndStopsTheWatermark() {
        start("logo_01.png");
        Phone.wait(Duration.ofSeconds(6));
        // After 6 s one of the two animators, anim or anim2, is running, depending on where the
        // caption cycle stands.
        assertTrue(editor.anim.isStarted() || editor.anim2.isStarted());

        click(R.id.ib_back);
        Phone.destroy(editor);

        // Destroying the editor drops its billing helper and stops both animators.
        assertNull(editor.mHelper);
        assertFalse(editor.anim.isStarted() || editor.anim2.isStarted());
    }

    @Test
    public void nonBuyersGetABannerAndAnInterstitialRequested() {
        start("logo_01.png");

        // The test takes these two lines under the pesan tag as the sign that both ad requests
        // were made.
        assertTrue(logged("Failed..."));
        assertTrue(logged("addss failed"));
    }

    @Test
    public void theBundleOwnerGetsNoAdsAndNoWatermark() {
        // Owning the bundle SKU before start is enough to drop both ad requests and the watermark.
        IabHelper.setPurchased(iapvar.ALLPRODUCT_SKU, true);
        start("logo_01.png");

        assertFalse(logged("Failed..."));
        assertFalse(logged("addss failed"));
        assertEquals(View.GONE, editor.findViewById(R.id.tv_watermark).getVisibility());
    }

    @Test
    public void locksStartAtFilter13Font11Overlay7Background7AndPack3() {
        start("logo_01.png");
        click(R.id.iv_filtertool);
        Phone.tapRow(list(R.id.recycler_view2), 12);
        assertNull(salesKind());
        Phone.tapRow(list(R.id.recycler_view2), 13);
        // Filter rows up to 12 are free; row 13 is the first locked one and opens sales kind 0
        // instead of applying.
        assertEquals(Integer.valueOf(0), salesKind());

        // The same holds in each list: font 11 opens kind 1, overlay 7 kind 5, background 7 kind
        // 6, and in pack 3 the first sticker opens kind 2, while the row before each lock opens
        // nothing.
        TextView text = addText("Logo");
        click(R.id.ll_fonttext);
        Phone.tapRow(list(R.id.recycler_view), 10);
        assertNull(salesKind());
        Phone.tapRow(list(R.id.recycler_view), 11);
        assertEquals(Integer.valueOf(1), salesKind());

        click(R.id.iv_overlaytool);
        Phone.tapRow(list(R.id.recycler_overlay), 6);
        assertNull(salesKind());
        Phone.tapRow(list(R.id.recycler_overlay), 7);
        assertEquals(Integer.valueOf(5), salesKind());

        click(R.id.iv_backtool);
        Phone.tapRow(list(R.id.recycler_back), 6);
        assertNull(salesKind());
        Phone.tapRow(list(R.id.recycler_back), 7);
        assertEquals(Integer.valueOf(6), salesKind());

        click(R.id.iv_logotool);
        Phone.tapRow(list(R.id.recycler_logo), 3);
        Phone.tapRow(list(R.id.recycler_logo), 0);
        assertEquals(Integer.valueOf(2), salesKind());
        // Stickers of a locked pack also show their iv_lock2 badge.
        assertEquals(View.VISIBLE, list(R.id.recycler_logo).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_lock2).getVisibility());
    }

    @Test
    public void boughtPacksLiftTheirLocks() {
        for (String sku : new String[] {iapvar.FILTER_SKU, iapvar.FONT_SKU, iapvar.OVERLAY_SKU,
                iapvar.BACKGROUND_SKU, iapvar.STICKER_SKU}) {
            IabHelper.setPurchased(sku, true);
        }
        start("logo_01.png");
        click(R.id.iv_filtertool);
        // Rows past each lock (filter 14, font 11, overlay 8, background 8, pack 3's first
        // sticker) apply without any sales screen once their SKU is bought.
        Phone.tapRow(list(R.id.recycler_view2), 14);
        addText("Logo");
        click(R.id.ll_fonttext);
        Phone.tapRow(list(R.id.recycler_view), 11);
        click(R.id.iv_overlaytool);
        Phone.tapRow(list(R.id.recycler_overlay), 8);
        click(R.id.iv_backtool);
        Phone.tapRow(list(R.id.recycler_back), 8);
        click(R.id.iv_logotool);
        Phone.tapRow(list(R.id.recycler_logo), 3);
        Phone.tapRow(list(R.id.recycler_logo), 0);
        Phone.settleUntil(() -> images().size() == 2);

        assertNull(salesKind());
        assertEquals(2, images().size());
        assertTrue(canvas().getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void aLongPressOnARowDoesNothing() {
        start("logo_01.png");
        Bitmap original = bitmap(images().get(0));
        click(R.id.iv_filtertool);

        // Long presses, on a locked row and on a filter row, neither open sales nor change the
        // image.
        Phone.longPressRow(list(R.id.recycler_view2), 13);
        Phone.longPressRow(list(R.id.recycler_view2), 1);

        assertNull(salesKind());
        assertSame(original, bitmap(images().get(0)));
    }

    @Test
    public void anglesAreMeasuredClockwiseFromTheRightInto0To360() {
        EditActivity activity = start("logo_01.png");

        // The first pair 10 px below the second gives 90, 10 px above gives 270 and 5 px left
        // gives 180, so angles grow clockwise on screen.
        assertEquals(90, activity.getAngle(0, 10, 0, 0), 0);
        assertEquals(270, activity.getAngle(0, -10, 0, 0), 0);
        assertEquals(180, activity.getAngle(-5, 0, 0, 0), 0);
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        Bitmap cropped = activity.scaleCenterCrop(wide, 144, 144);
        assertEquals(144, cropped.getWidth());
        // The 200 by 100 bitmap has to fill the 144 square down to its bottom-left pixel; a scale
        // to fit inside, 144 by 72, would leave row 143 empty.
        assertEquals(Color.BLUE, cropped.getPixel(0, 143));
    }
}

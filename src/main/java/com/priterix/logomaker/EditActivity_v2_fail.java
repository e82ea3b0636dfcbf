/*
 * Shows a picture passed in by the launching intent as a movable sticker over a checkerboard
 * background. onCreate reads the picture's URI string from the intent extras or from saved state,
 * draws the checkerboard across the screen width, and asks Glide for a bitmap bounded to two
 * thirds of that width. When the bitmap arrives, addSticker scales it to fit, adds it to the
 * drawing frame and sizes a selector frame around it. A touch listener on each sticker drags it
 * and moves the selector with it, using shared fields for the grab offset and the selected
 * sticker's index.
 */
package com.priterix.logomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.priterix.logomaker.custom.CustomFrame;

import java.util.ArrayList;

public class EditActivity_v2_fail extends AppCompatActivity {
    View view;
    LayoutInflater layoutInflater;
    LinearLayout llSelector;
    FrameLayout flSelector;

    boolean drag = false;
    CustomFrame cfDraw;
    ImageView ivBacground;
    String newString;
    Uri newString2;
    /**
     * Offset from the finger to the sticker's top-left corner, recorded on ACTION_DOWN so that
     * dragging keeps the same point of the sticker under the finger.
     */
    private int _xDelta;
    private int _yDelta;
    private int indexselect = -1;
    /**
     * Index in ImageArray of the sticker the selector surrounds; it is -1 until a sticker is
     * added, and ACTION_MOVE drags only when it is not -1.
     */
    private int indexselectImg = -1;
    private int controlselect = 0;
    /**
     * Every sticker added, in order; the touch listener finds the touched view's index in this
     * list.
     */
    ArrayList<ImageView> ImageArray = new ArrayList<ImageView>();


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_v2_fail);

        // A fresh start takes the URI string from the intent, while a recreated activity takes the
        // one onSaveInstanceState stored, so the sticker is loaded again after recreation.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                newString = null;
            } else {
                newString = extras.getString("STRING_I_NEED");
            }
        } else {
            newString = (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }
        Log.d("pesan", "isi=" + newString);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen width in pixels; it sizes the square background, bounds the Glide request and
        // centres the sticker.
        int width = size.x;

        newString2 = newString != null ? Uri.parse(newString) : null;


        layoutInflater = this.getLayoutInflater();
        ivBacground=(ImageView)findViewById(R.id.iv_bacground);
        cfDraw=(CustomFrame)findViewById(R.id.cf_draw);
        llSelector = (LinearLayout) findViewById(R.id.ll_selector);
        flSelector = (FrameLayout) findViewById(R.id.fl_selector);

        // Sixteen cells per side, so a 1080-pixel width gives 67.5-pixel cells.
        ivBacground.setImageBitmap(createCheckerBoard(16,width));


        //add sticker here
        if(newString!=null){

            // Glide bounds the bitmap to two thirds of the width, e.g. 720 by 720 for a width of
            // 1080, and fitCenter keeps its aspect ratio inside that box.
            Glide.with(this).load(newString2).asBitmap().override((width*2)/3,(width*2)/3).fitCenter().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Log.d("pesan","x="+resource.getWidth()+",y="+resource.getHeight());
                    // Both sizes passed are the screen width, so the sticker is centred in a
                    // square of that width. An image that Glide holds in memory arrives before the
                    // canvas is laid out, so the sticker is added once it has been.
                    cfDraw.post(new Runnable() {
                        @Override
                        public void run() {
                            addSticker(resource,width,width);
                        }
                    });

                }
            });

        }
    }

    /**
     * Paints the whole square dark grey, then draws a light cell wherever row and column have the
     * same parity, so cells (0,0) and (1,1) are light and (0,1) stays dark. jumlah is the number
     * of cells per side and size is the side in pixels.
     */
    private Bitmap createCheckerBoard(float jumlah,float size) {

        // make bitmap to fill space
        Bitmap tempBitmap = Bitmap.createBitmap((int) size, (int) size,
                Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f5f5f5"));

        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#bdbdbd"));
        tempCanvas.drawRect(0, 0, size, size, paint2);
        float pixelSize = size/jumlah;
        for (int i = 0; i < jumlah; i++) {
            for (int k = 0; k < jumlah; k++) {
                if ((i%2==0)&&(k%2==0)) {
                    tempCanvas.drawRect(i * pixelSize,
                            k * pixelSize,
                            (i * pixelSize) + pixelSize,
                            (k * pixelSize) + pixelSize, paint);

                }

                if ((i%2==1)&&(k%2==1)) {
                    tempCanvas.drawRect(i * pixelSize,
                            k * pixelSize,
                            (i * pixelSize) + pixelSize,
                            (k * pixelSize) + pixelSize, paint);

                }
            }
        }

        return tempBitmap;
    }

    /**
     * Adds each view's left offset up the parent chain until the parent is the root view, giving
     * the view's x within the root; the touch listener subtracts this from the raw screen x.
     */
    private int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }


    /**
     * Converts density-independent pixels to pixels using the display's density, e.g. 10 dp
     * becomes 30 px at density 3.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }


    /**
     * Same walk up the parent chain as getRelativeLeft, summing top offsets for the vertical
     * position.
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STRING_I_NEED", newString);
    }

    //add sticker here
    private void addSticker(Bitmap ko,int width,int height) {
        // Shrinks the bitmap so neither side exceeds 70% of the frame's width, puts it in an
        // ImageView taken from the inflated layout and adds that view to cfDraw, centres it at
        // half of width and height, and fits the selector 10 dp outside it.
        flSelector.setVisibility(View.VISIBLE);
        view = layoutInflater.inflate(R.layout.image_layout, cfDraw, false);
        ImageView image1 = (ImageView) view.findViewById(R.id.image);

        // Height is capped first and width second, keeping the ratio each time; with a 1000-pixel
        // frame an 800x600 bitmap passes the height check and becomes 700x525 in the width check.
        if (ko.getHeight()>cfDraw.getWidth()*0.7){
            double finalheight=cfDraw.getWidth()*0.7;
            double finalWidth=ko.getWidth()*finalheight/ko.getHeight();
            ko=Bitmap.createScaledBitmap(ko, (int) finalWidth, (int) finalheight, false);
        }
        if (ko.getWidth()>cfDraw.getWidth()*0.7){
            double finalWidth=cfDraw.getWidth()*0.7;
            double finalheight=ko.getHeight()*finalWidth/ko.getWidth();
            ko=Bitmap.createScaledBitmap(ko, (int) finalWidth, (int) finalheight, false);
        }
        if (ko != null) {
            image1.setImageBitmap(ko);
        }

        image1.setX(width/2-ko.getWidth()/2);
        image1.setY(height/2-ko.getHeight()/2);
        cfDraw.addView(image1);
        flSelector.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
        // The integer dp value is doubled for the two sides, e.g. 10 dp at density 3 gives 30, so
        // a 700x525 sticker gets a 760x585 selector.
        existingLayoutParams.width=ko.getWidth()+(int)dpToPx(this,10)*2;
        existingLayoutParams.height=ko.getHeight()+(int)dpToPx(this,10)*2;
        llSelector.setLayoutParams(existingLayoutParams);
        flSelector.setX(width/2-ko.getWidth()/2-dpToPx(this,10));
        // Uses width for the vertical centre too; this matches the image's y only because height
        // equals width here.
        flSelector.setY(width/2-ko.getHeight()/2-dpToPx(this,10));

        flSelector.setRotation(0);

        image1.setRotation(0);
        // The new sticker is appended at the end of ImageArray and becomes the selected one.
        ImageArray.add(image1);
        indexselectImg=ImageArray.size()-1;
        image1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Converts the touch from screen coordinates to cfDraw's coordinates by
                // subtracting the frame's offset within the root view.
                final int X = (int) event.getRawX() - getRelativeLeft(cfDraw);
                final int Y = (int) event.getRawY() - getRelativeTop(cfDraw);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // For example, a finger at x 300 on a sticker at x 250 stores 50, and a
                        // later move to x 400 places the sticker at 350.
                        _xDelta = X - (int) view.getX();
                        _yDelta = Y - (int) view.getY();
                        ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                        // The selector is the view's size plus 10 dp on every side, as in addSticker.
                        existingLayoutParams.width=view.getWidth()+(int)dpToPx(EditActivity_v2_fail.this,10)*2;
                        existingLayoutParams.height=view.getHeight()+(int)dpToPx(EditActivity_v2_fail.this,10)*2;
                        llSelector.setLayoutParams(existingLayoutParams);
                        flSelector.setX(view.getX()-dpToPx(EditActivity_v2_fail.this,10));
                        flSelector.setY(view.getY()-dpToPx(EditActivity_v2_fail.this,10));
                        // The selector takes the sticker's rotation so its frame lines up with the
                        // sticker.
                        flSelector.setRotation(view.getRotation());
                        // Finds the touched sticker by identity so that later moves act on the
                        // right one.
                        for (int k=0;k<ImageArray.size();k++){
                            if (view==ImageArray.get(k)){
                                indexselectImg=k;
                            }
                        }


                        break;
                    case MotionEvent.ACTION_UP:


                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (indexselectImg!=-1) {


                            // The sticker and its selector move together, with the selector kept
                            // 10 dp up and to the left of the sticker.
                            view.setX(X - _xDelta);
                            view.setY(Y - _yDelta);

                            flSelector.setX(X - _xDelta-dpToPx(EditActivity_v2_fail.this,10));
                            flSelector.setY(Y - _yDelta-dpToPx(EditActivity_v2_fail.this,10));
                        }

                        break;
                }

                // Returning true consumes every event, which keeps MOVE and UP events coming after
                // DOWN.
                return true;
            }
        });
    }
}

/*
 * Runs the logo editing screen. It loads a picture passed as a Uri string and places it, plus any
 * added text and sticker layers, on the cfDraw frame. The user can move, scale, rotate, recolour,
 * fade and filter the selected layer, and Next captures the frame as a bitmap for ShareActivity.
 * Layers live in TextArray and ImageArray, and indexselect or indexselectImg names the one framed
 * by the flSelector handles; the tool handlers branch on whichever index is not -1. Image edits
 * start from the shared resized bitmap, and GPUImage filter chains write their results back into
 * the selected view. A soft-keyboard watcher commits or drops edited text when the keyboard
 * closes, and a billing query sets the static iapvar flags that lock paid picker items, the
 * watermark and the ads.
 */
package com.priterix.logomaker;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.priterix.logomaker.adapter.BacgroundAdapter;
import com.priterix.logomaker.adapter.ColorAdapter;
import com.priterix.logomaker.adapter.FilterAdapter;
import com.priterix.logomaker.adapter.FontAdapter;
import com.priterix.logomaker.adapter.OverlayAdapter;
import com.priterix.logomaker.adapter.StickerAdapter;
import com.priterix.logomaker.application.LogoApplication;
import com.priterix.logomaker.custom.CustomFrame;
import com.priterix.logomaker.custom.RecyclerItemClickListener;
import com.priterix.logomaker.filter.GPUImageAddBlendFilterV2;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.DataItem;
import com.priterix.logomaker.util.IabHelper;
import com.priterix.logomaker.util.IabResult;
import com.priterix.logomaker.util.Inventory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

public class EditActivity extends AppCompatActivity {
    ImageView image = null;
    ImageView tvAddtext=null;
    ImageView tvAddfilter=null;
    ImageView tvAddSticker=null;
    ImageView tvAddoverlay=null;
    ImageView tvAddback=null;
    ImageView tvAddcolor=null;
    ImageView tvAddrotate=null;

    LinearLayout llOverlay=null;
    LinearLayout llBack=null;
    LinearLayout llLogo=null;
    LinearLayout llRotate=null;

    LinearLayout llText=null;
    LinearLayout llFilter=null;

    TextView tvLefttext=null;
    TextView tvCentertext=null;
    TextView tvRighttext=null;
    LinearLayout llEdittext=null;
    EditText etEdittext=null;

    LinearLayout llControl=null;
    LinearLayout llIklan=null;

    TextView tvKetikDone=null;
    /**
     * Drawing frame that holds every layer. Text and sticker views are added to it and removed
     * from it, its background takes the chosen texture, and loadBitmapFromView captures it when
     * Next is pressed.
     */
    CustomFrame cfDraw=null;

    /**
     * flSelector carries the selection frame and its X, S and R handles. It is placed 10 dp above
     * and left of the selected view, and llSelector is sized to that view. Deselection moves it to
     * 5000,5000, far outside the frame, rather than changing its visibility.
     */
    FrameLayout flSelector=null;
    LinearLayout llSelector=null;
    ImageView tvSelectorX=null;
    ImageView tvSelectorS=null;
    ImageView tvSelectorR=null;


    /**
     * The second edit box is used when an existing text is reopened by double tap. The first box,
     * llEdittext, holds brand new text.
     */
    LinearLayout llEdittext2=null;
    EditText etEdittext2=null;
    View view;
    /**
     * Offset from the touch point to the dragged view's top-left corner, taken on ACTION_DOWN.
     * ACTION_MOVE subtracts it so the view stays under the finger without jumping. Every text and
     * image drag listener shares it.
     */
    private int _xDelta;
    private int _yDelta;


    /**
     * Set on ACTION_DOWN by both handles and read by the same handle's ACTION_MOVE. The rotate
     * handle stores the start angle minus the view's rotation. The scale handle stores the
     * finger's distance from the view's centre.
     */
    private double _jarakAwal;
    private double _jarakAwalX;
    private double _jarakAwalY;
    /**
     * Image width and height at the start of a scale drag. The move step adds the change in finger
     * distance to both.
     */
    private double _ukuranAwalX;
    private double _ukuranAwalY;

    LinearLayout llAddtext=null;
    LinearLayout llFonttext=null;
    LinearLayout llColortext=null;
    LinearLayout llOpacitytext=null;


    LinearLayout llFontchange=null;
    LinearLayout llColorchange=null;
    LinearLayout llOpacitychange=null;

    ImageView tvOpacityclose=null;
    ImageView tvOpacitydone=null;

    ImageView tvColorclose=null;
    ImageView tvColordone=null;

    ImageView tvFontclose=null;
    ImageView tvFontdone=null;



    /**
     * seekBar1 is the opacity bar. Its progress is used directly as an alpha value from 0 to 255.
     */
    SeekBar seekBar1=null;

    /**
     * Chooses what seekBar2 controls: 0 brightness, 1 contrast, 2 saturation, 3 X rotation, 4 Y
     * rotation, 5 in-plane rotation. The adjust and rotate rows set it before moving the bar.
     */
    private int indicatorType=0;

    SeekBar seekBar2=null;
    ImageView tvIndicator=null;

    LinearLayout llBrightness=null;
    LinearLayout llContrast=null;
    LinearLayout llSaturation=null;

    LinearLayout llRotateX=null;
    LinearLayout llRotateY=null;
    LinearLayout llRotateZ=null;

    /**
     * Values saved when a text panel opens, so that its close button can put them back.
     * lastOpacityImg instead holds the alpha used when redrawing or tinting images.
     */
    private int lastColor;
    private int lastOpacity;
    private int lastOpacityImg;
    /**
     * Brightness, contrast and saturation start at their neutral values: 0, 1 and 1. They are
     * activity fields, not per layer, so the next adjustment on any image applies all three
     * current values.
     */
    private float lastBrightness=0.0f;
    private float lastContrast=1.0f;
    private float lastSaturation=1.0f;

    private Typeface lastFont;
    private RecyclerView fontRecyclerView;
    private RecyclerView backRecyclerView;
    private RecyclerView colorRecyclerView;
    private FontAdapter fontAdapter;
    /**
     * Lists behind the horizontal pickers. Each adapter is built on one of these list objects, so
     * later additions appear after notifyDataSetChanged. colorList is replaced inside addcolor, so
     * it must be filled before its adapter is created.
     */
    private ArrayList<DataItem> fontList=new ArrayList<>();
    private ArrayList<DataItem> filterList=new ArrayList<>();
    private ArrayList<DataItem> colorList=new ArrayList<>();
    private ArrayList<DataItem> overlayList=new ArrayList<>();
    private ArrayList<DataItem>backList=new ArrayList<>();
    private ArrayList<DataItem>stickerList=new ArrayList<>();
    private RecyclerView filterRecyclerView;
    private RecyclerView overlayRecyclerView;
    private RecyclerView stickerRecyclerView;
    private FilterAdapter filterAdapter;
    private OverlayAdapter overlayAdapter;
    private BacgroundAdapter backAdapter;
    private StickerAdapter stickerAdapter;
    private ColorAdapter colorAdapter;
    private LinearLayoutManager mLayoutManager2;
    int width;
    /**
     * Sticker picker state. Level 0 lists the main packs; level 1 lists the stickers of the pack
     * at stickerSelected. The sticker tool button resets both.
     */
    private int stickerLevel=0;
    private int stickerSelected=-1;

    /**
     * Index of the chosen background entry. It is static, so it outlives this activity instance
     * and can be read by the static loadBitmapFromView.
     */
    private static int bacgroundSelected=0;
    /**
     * resized is the source bitmap for image edits. It starts as the loaded picture and is
     * reloaded from the selected ImageView when a filter, overlay, rotate, colour or opacity panel
     * opens or another image is touched. Filters applied afterwards therefore build on what the
     * image shows. resizedSmall is the reduced copy used for filter previews.
     */
    Bitmap resized;
    Bitmap resizedSmall;
    boolean drag=false;
    /**
     * Index into TextArray or ImageArray of the selected layer, with -1 meaning none. The touch
     * handlers set the other index to -1 when selecting, and the handles, panels and seek bars act
     * on whichever index is set.
     */
    private int indexselect=-1,indexselectImg=-1;
    private int controlselect=0;

    private double _ukuranFontAwal=0;

    LayoutInflater layoutInflater;
    InputMethodManager imm;
    ObjectAnimator anim;
    ObjectAnimator anim2;
    ObjectAnimator anim3;
    /**
     * Layers in the order they were added. Removing one shifts the later indexes down, which is
     * why the touch handlers look each view up again on every press.
     */
    ArrayList<TextView> TextArray=new ArrayList<TextView>();
    ArrayList<ImageView> ImageArray=new ArrayList<ImageView>();

    /**
     * ada is true while the soft keyboard is taken to be open, as set by the layout watcher. Frame
     * taps, the delete handle and reopenText do nothing while it is true. active follows onResume
     * and onPause, and the billing setup callback reads it.
     */
    boolean ada=false,active=false;
    /**
     * Text length at the last selector resize. The layout watcher resizes only when the length
     * changes. Both edit boxes share this value.
     */
    int previous=0;
    IabHelper mHelper;
    /**
     * The filter click handler compares this with 1 and with 0; filters 10 to 12 apply when it
     * holds either value.
     */
    double showingPromt=1;
    /**
     * Uri string of the picture to edit, from the STRING_I_NEED extra. When it is null, nothing is
     * loaded.
     */
    String newString = null;
    Uri newString2=null;
    int xo=0,yo=0,xoo=0,yoo=0;

    TextView tvWatermark=null;
    ImageView ivBaground=null;
    ImageButton ibBack=null,ibNext=null;
    /**
     * Adds up getLeft along the parent chain until the parent is the root view, giving the view's
     * left edge relative to the root. The touch handlers subtract this from getRawX to turn screen
     * coordinates into cfDraw coordinates.
     */
    private int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Vertical counterpart of getRelativeLeft, subtracted from getRawY in the same handlers.
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Returns the angle of point (xo, yo) around centre (xc, yc) in degrees, from 0 up to but not
     * including 360. Screen Y grows downward, so a point right of the centre gives 0 and a point
     * below gives 90. A point above gives -90 from atan2, which becomes 270.
     */
    public float getAngle(double xo, double yo, double xc, double yc) {
        float angle = (float) Math.toDegrees(Math.atan2(yo - yc, xo - xc));
        if(angle < 0){
            angle += 360;
        }
        return angle;
    }
    /**
     * Adds or clears the window's translucent status bar flag.
     */
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * Worked example: fitting a 200x100 source into 144x144 gives xScale 0.72 and yScale 1.44, so
     * the scale is 1.44 and the scaled image is 288x144. left comes out as -72, so 72 px are cut
     * from each side. The destination keeps the source's bitmap config.
     */
    public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

// Compute the scaling factors to fit the new height and width, respectively.
// To cover the final image, the final scaling will be the bigger
// of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

// Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

// Let's find out the upper left coordinates if the scaled bitmap
// should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

// The target rectangle for the new, scaled version of the source bitmap will now
// be
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

// Finally, we create a new bitmap of the specified size and draw our new,
// scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    /**
     * Decodes an asset path into a bitmap, and the stream is closed by try-with-resources. With
     * compress set, inSampleSize 5 asks for a reduced image. BitmapFactory rounds that down to a
     * power of two, so each side comes out about a quarter of its size.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath, boolean compress) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress == true) {
            options.inSampleSize = 5;
        }
        try (InputStream in = assetManager.open(filePath)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
        }
        Log.d("pesan","x="+bitmap.getWidth()+",y="+bitmap.getHeight());

        return bitmap;
    }

    /**
     * Requests one interstitial ad for the unit in the interstitial_ad_unit_id string and shows it
     * from onAdLoaded as soon as it arrives. A failure is only logged. The billing callback calls
     * this only while the all-products flag is false.
     */
    void StartIklan(){
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        String myad=getString(R.string.interstitial_ad_unit_id);
        mInterstitialAd.setAdUnitId(myad);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("pesan","addss failed");

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("pesan","addss sucees");

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing helper is disposed of and cleared. The inventory callback checks mHelper for
        // null and returns, so a reply arriving after this point does nothing.
        mHelper.disposeWhenFinished();
        mHelper = null;
        // The two watermark animators start each other, so their listeners go before they stop.
        anim.removeAllListeners();
        anim2.removeAllListeners();
        anim.cancel();
        anim2.cancel();
    }

    /**
     * Draws a size by size square split into jumlah by jumlah cells. The whole square is first
     * filled with the darker grey. Cells whose row and column are both even, or both odd, are then
     * painted the lighter grey. Example: jumlah 16 and size 1080 give 67.5 px cells; cells (0,0)
     * and (1,1) are light, while (0,1) stays dark.
     */
    private Bitmap createCheckerBoard(float jumlah,float size) {
        Bitmap tempBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f5f5f5"));
        Paint paint2= new Paint();
        paint2.setColor(Color.parseColor("#bdbdbd"));
        tempCanvas.drawRect(0, 0, size, size, paint2);
        float pixelSize=size/jumlah;
        for (int i=0;i<jumlah;i++){
            for (int k=0;k<jumlah;k++){
                if (i%2==0 && k%2==0){
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, (i * pixelSize) + pixelSize, (k * pixelSize) + pixelSize, paint);
                }
                if (i%2==1 && k%2==1){
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, (i * pixelSize) + pixelSize, (k * pixelSize) + pixelSize, paint);
                }
            }
        }
        return tempBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);

        Log.d("pesan","sampai");
        // Extras are read only on a fresh start. On a recreated activity newString stays null, so
        // the picture load below is skipped.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                newString= null;
            } else {
                newString= extras.getString("STRING_I_NEED");
                xo=extras.getInt("x");
                yo=extras.getInt("y");
                xoo=extras.getInt("xo");
                yoo=extras.getInt("yo");


            }
        }
        image=(ImageView)findViewById(R.id.image);

        // width is the display width in pixels. It sizes the checkerboard and caps the Glide loads
        // of the picture and the stickers.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width= size.x;

        tvAddtext=(ImageView) findViewById(R.id.iv_texttool);
        tvAddfilter=(ImageView) findViewById(R.id.iv_filtertool);
        tvAddSticker=(ImageView) findViewById(R.id.iv_logotool);
        tvAddoverlay=(ImageView) findViewById(R.id.iv_overlaytool);
        tvAddback=(ImageView) findViewById(R.id.iv_backtool);
        tvAddcolor=(ImageView) findViewById(R.id.iv_colortool);
        tvAddrotate=(ImageView) findViewById(R.id.iv_rotatetool);

        llOverlay=(LinearLayout)findViewById(R.id.ll_overlaytool);
        llBack=(LinearLayout)findViewById(R.id.ll_backtool);
        llLogo=(LinearLayout)findViewById(R.id.ll_logotool);
        llRotate=(LinearLayout)findViewById(R.id.ll_rotatetool);

        llText=(LinearLayout)findViewById(R.id.ll_text);
        llFilter=(LinearLayout)findViewById(R.id.ll_filter);

        llEdittext=(LinearLayout)findViewById(R.id.ll_edittext);
        etEdittext=(EditText)findViewById(R.id.et_edittext);
        llEdittext2=(LinearLayout)findViewById(R.id.ll_edittext2);
        etEdittext2=(EditText)findViewById(R.id.et_edittext2);
        llControl=(LinearLayout)findViewById(R.id.ll_contol);
        llIklan=(LinearLayout)findViewById(R.id.ll_iklan);

        tvKetikDone=(TextView)findViewById(R.id.tv_done);

        cfDraw=(CustomFrame)findViewById(R.id.cf_draw);

        flSelector=(FrameLayout) findViewById(R.id.fl_selector);
        llSelector=(LinearLayout) findViewById(R.id.ll_selector);
        tvSelectorX=(ImageView) findViewById(R.id.tv_selectorX);
        tvSelectorS=(ImageView) findViewById(R.id.tv_selectorS);
        tvSelectorR=(ImageView) findViewById(R.id.tv_selectorR);
        tvLefttext=(TextView) findViewById(R.id.tv_left);
        tvCentertext=(TextView) findViewById(R.id.tv_center);
        tvRighttext=(TextView) findViewById(R.id.tv_right);

        llAddtext=(LinearLayout) findViewById(R.id.ll_addtext);
        llFonttext=(LinearLayout) findViewById(R.id.ll_fonttext);
        llColortext=(LinearLayout) findViewById(R.id.ll_colortext);
        llOpacitytext=(LinearLayout) findViewById(R.id.ll_opacitytext);

        llFontchange=(LinearLayout) findViewById(R.id.ll_fontchange);
        llOpacitychange=(LinearLayout) findViewById(R.id.ll_opacitychange);
        tvOpacityclose=(ImageView) findViewById(R.id.tv_opacityclose);
        tvOpacitydone=(ImageView) findViewById(R.id.tv_opacitydone);

        llColorchange=(LinearLayout) findViewById(R.id.ll_colorchange);
        tvColorclose=(ImageView) findViewById(R.id.tv_colorclose);
        tvColordone=(ImageView) findViewById(R.id.tv_colordone);

        tvFontclose=(ImageView) findViewById(R.id.tv_fontclose);
        tvFontdone=(ImageView) findViewById(R.id.tv_fontdone);


        seekBar1=(SeekBar) findViewById(R.id.seekBar1);

        ibBack=(ImageButton) findViewById(R.id.ib_back);
        ibNext=(ImageButton) findViewById(R.id.ib_next);
        tvWatermark=(TextView) findViewById(R.id.tv_watermark);
        ivBaground=(ImageView) findViewById(R.id.iv_bacground);

        // The checkerboard is drawn off the main thread and handed back through runOnUiThread,
        // because ivBaground may only be changed on the main thread. It depends on width having
        // been set above.
        new Thread(new Runnable() {
            public void run() {
                final Bitmap bit= createCheckerBoard(16,width);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivBaground.setImageBitmap(bit);
                    }
                });
            }
        }).start();


        seekBar2=(SeekBar) findViewById(R.id.seekBar2);
        tvIndicator=(ImageView) findViewById(R.id.tv_indicator);
        llBrightness=(LinearLayout) findViewById(R.id.ll_brightness);
        llContrast=(LinearLayout) findViewById(R.id.ll_contrast);
        llSaturation=(LinearLayout) findViewById(R.id.ll_saturation);
        llRotateX=(LinearLayout) findViewById(R.id.ll_rotate_x);
        llRotateY=(LinearLayout) findViewById(R.id.ll_rotate_y);
        llRotateZ=(LinearLayout) findViewById(R.id.ll_rotate_z);


        // Rotation modes apply live while dragging. Progress 0 to 100 maps to 0 to 360 degrees, so
        // 25 gives 90. Mode 5 also turns the selector frame so the handles follow the image.
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (indicatorType==3) {
                    int sudut = seekBar.getProgress() * 360 / 100;
                    if (indexselectImg!=-1){
                        ImageArray.get(indexselectImg).setRotationX(sudut);
                    }
                }

                if (indicatorType==4) {
                    int sudut = seekBar.getProgress() * 360 / 100;
                    if (indexselectImg!=-1){
                        ImageArray.get(indexselectImg).setRotationY(sudut);
                    }

                }
                if (indicatorType==5) {
                    int sudut = seekBar.getProgress() * 360 / 100;
                    if (indexselectImg!=-1){
                        ImageArray.get(indexselectImg).setRotation(sudut);
                        flSelector.setRotation(sudut);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness, contrast and saturation apply only when the finger lifts, so one
                // drag runs the GPU passes once. Examples: brightness progress 75 gives 0.5,
                // contrast progress 50 gives 2.0, and saturation progress 50 gives 1.0.
                if (indicatorType==0) {
                    float i = seekBar.getProgress();
                    lastBrightness=(i / 50.0f) - 1.0f;
                }
                if (indicatorType==1) {
                    lastContrast=seekBar.getProgress() / 25.0f;
                }
                if (indicatorType==2) {
                    float i = seekBar.getProgress();
                    lastSaturation=i / 50.0f;
                }
                // This chain always starts from resized, not from the view's current bitmap, so
                // repeated adjustments replace each other instead of piling up. Brightness,
                // contrast and saturation run in that order. GPUImageAddBlendFilterV2 then takes
                // resized as its second input, and the result replaces the selected image's
                // bitmap.
                if (indexselectImg!=-1 && (indicatorType==0|| indicatorType==1|| indicatorType==2)){
                    GPUImage mGPUImage=new GPUImage(EditActivity.this);
                    GPUImageBrightnessFilter filter=new GPUImageBrightnessFilter(lastBrightness);
                    mGPUImage.setFilter(filter);
                    Bitmap hasil=mGPUImage.getBitmapWithFilterApplied(resized);

                    GPUImageContrastFilter filter2=new GPUImageContrastFilter(lastContrast);
                    mGPUImage.setFilter(filter2);
                    hasil=mGPUImage.getBitmapWithFilterApplied(hasil);

                    GPUImageSaturationFilter filter3=new GPUImageSaturationFilter(lastSaturation);
                    mGPUImage.setFilter(filter3);
                    hasil=mGPUImage.getBitmapWithFilterApplied(hasil);

                    GPUImageAddBlendFilterV2 filter4=new GPUImageAddBlendFilterV2();
                    filter4.setBitmap(resized);
                    mGPUImage.setFilter(filter4);
                    Bitmap hasil2=mGPUImage.getBitmapWithFilterApplied(hasil);

                    ImageArray.get(indexselectImg).setImageBitmap(hasil2);
                }

            }
        });
        llBrightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness));
                // Each row sets indicatorType before moving the bar, so the listener already
                // treats the change as the new mode. The progress comes from the inverse of the
                // release formula: brightness 0 gives 50, contrast 1 gives 25, and saturation 1
                // gives 50.
                indicatorType=0;
                float seek=(lastBrightness+1.0f)*50.0f;
                seekBar2.setProgress((int)seek);
            }
        });
        llContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_contrast));
                indicatorType=1;
                float seek=lastContrast*25.0f;
                Log.d("pesan","seek="+seek);
                seekBar2.setProgress((int)seek);

            }
        });
        llSaturation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_saturation));
                indicatorType=2;
                float seek=lastSaturation*50.0f;
                Log.d("pesan","seek="+seek);
                seekBar2.setProgress((int)seek);
            }
        });
        llRotateX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate_x));
                // Rotation rows convert the image's current angle back to progress with *100/360,
                // so 180 degrees gives 50. Setting the progress fires onProgressChanged, which
                // writes an angle back to the image through the new mode.
                indicatorType=3;
                if (indexselectImg!=-1){
                    float sudut = ImageArray.get(indexselectImg).getRotationX()*100 / 360;
                    seekBar2.setProgress((int) sudut);
                }

            }
        });
        llRotateY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate_y));
                indicatorType=4;
                if (indexselectImg!=-1){
                    float sudut = ImageArray.get(indexselectImg).getRotationY()*100 / 360;
                    seekBar2.setProgress((int) sudut);
                }
            }
        });
        llRotateZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate_z));
                indicatorType=5;
                if (indexselectImg!=-1){
                    float sudut = ImageArray.get(indexselectImg).getRotation();
                    Log.d("pesan","sudut="+sudut);
                    // getRotation can be negative or above 360 after handle drags, so the angle is
                    // folded into the 0 to 360 range first. Example: -90 becomes 90 after the
                    // modulo, then 360 - 90 gives 270, which maps to progress 75.
                    if (sudut<0){
                        sudut=-sudut%360;
                        sudut=360-sudut;
                    }
                    if (sudut>360){
                        sudut=sudut%360;
                    }
                    sudut=sudut*100/360;
                    Log.d("pesan","sudut1="+sudut);
                    seekBar2.setProgress((int) sudut);
                }

            }
        });
        if (newString!=null){
            newString2=Uri.parse(newString);
            // Loads the picture at most width by width with fitCenter, and the result becomes
            // resized. The follow-up is posted 200 ms later on a Handler, so it runs after
            // onCreate has returned and filterAdapter exists.
            Glide.with(this)
                    .load(newString2)
                    .asBitmap().override(width,width).fitCenter()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            resized=resource;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // kirra is the shorter side divided by 100 using
                                            // integer division, and the preview is the picture
                                            // divided by it. Example: 1080x810 gives 8 and a
                                            // 135x101 preview. A picture with a side under 100 px
                                            // gives 0, which cannot be divided by, so the activity
                                            // closes instead.
                                            int kirra=Math.min(resized.getWidth(),resized.getHeight())/100;
                                            if (kirra>0){
                                                resizedSmall=Bitmap.createScaledBitmap(resized, resized.getWidth()/kirra, resized.getHeight()/kirra, false);
                                                // addFilter builds the filter previews from
                                                // resizedSmall, and addSticker places the full
                                                // picture as the first image layer and selects it.
                                                addFilter();
                                                addSticker(resized);
                                                filterAdapter.notifyDataSetChanged();
                                            }
                                            else {
                                                finish();
                                            }

                                        }
                                    });
                                }
                            }, 200);

                        }
                    });
        }

        // The watermark stays invisible until updateUi decides from the watermark flag. That
        // happens after the billing query succeeds or a purchase screen returns OK.
        tvWatermark.setVisibility(View.INVISIBLE);

        // anim waits 5000 ms and then runs for 750 ms, and anim2 runs for 250 ms. Their listeners
        // below chain them into a loop. The start delay stays set on anim, so every round waits 5
        // s again.
        anim = (ObjectAnimator) AnimatorInflater.loadAnimator(this,
                R.animator.rotate_animation);
        anim.setTarget(tvWatermark);
        anim.setDuration(750);
        anim.setStartDelay(5000);
        anim.start();

        anim2= (ObjectAnimator) AnimatorInflater.loadAnimator(this,
                R.animator.rotate_animation2);
        anim2.setTarget(tvWatermark);
        anim2.setDuration(250);

        anim3= (ObjectAnimator) AnimatorInflater.loadAnimator(this,
                R.animator.rotate_animation3);
        anim3.setTarget(tvWatermark);

        // The watermark uses the Bebas Neue face from the font assets, the same folder the font
        // picker lists.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/BebasNeue-Bold.otf");
        tvWatermark.setTypeface(custom_font);
        tvWatermark.setText("Made with Logo Maker");

        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Each pass of anim starts anim2 and swaps the watermark between its two captions.
            // Because of the equals checks, any other text is left as it is.
            @Override
            public void onAnimationEnd(Animator animator) {
                anim2.start();
                if (tvWatermark.getText().toString().equals("Made with Logo Maker")){
                    tvWatermark.setText("Tap to remove watermark");
                }
                else if (tvWatermark.getText().toString().equals("Tap to remove watermark")){
                    tvWatermark.setText("Made with Logo Maker");
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        tvWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sales screen with request code 10001 and INT_I_NEED 3. The other entry
                // points pass 0 for filters, 1 for fonts, 2 for stickers, 5 for overlays and 6 for
                // backgrounds. onActivityResult refreshes the pickers when the result is
                // RESULT_OK.
                Intent i=new Intent(EditActivity.this,SalesV2Activity.class);
                i.putExtra("INT_I_NEED",3);
                startActivityForResult(i,10001);
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ibNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prepares the frame for capture. The selection is cleared and the selector moved
                // away so the handles are not in the picture. The listeners come off before the
                // animators end, so ending anim neither restarts anim2 nor changes the caption.
                // The caption is then set to the fixed text.
                indexselect=-1;
                indexselectImg=-1;
                flSelector.setX(5000);
                flSelector.setY(5000);

                anim.removeAllListeners();
                anim2.removeAllListeners();
                anim.setStartDelay(0);
                // end() jumps a running animator to its final values. With the listeners already
                // removed, nothing starts again.
                if (anim.isRunning()){
                    anim.end();
                    Log.d("pesan","berhenti1");
                }
                if (anim2.isRunning()){
                    anim2.end();
                    Log.d("pesan","berhenti2");
                }

                tvWatermark.setText("Made with Logo Maker");
                // The captured frame is handed to the application object for the share screen.
                // anim3 and the screen change follow 100 ms later on the main thread.
                final Bitmap result = loadBitmapFromView(cfDraw);
                ((LogoApplication)getApplication()).setBitmapResult(result);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anim3.start();
                        Log.d("pesan","berhenti3");
                        Intent i=new Intent(EditActivity.this,ShareActivity.class);
                        startActivity(i);
                    }
                }, 100);
            }
        });

        /***ITEM TOOL ***/
        lastFont=etEdittext.getTypeface();
        // Default text colour, the same value later set from "#fff5f5f5".
        lastColor=0xFFF5F5F5;
        lastOpacity=255;
        lastOpacityImg=255;

        // Opacity applies live. For text, the progress becomes the alpha of the current colour,
        // with red, green and blue kept, so 128 gives about half opacity. For an image, resized is
        // drawn into a new ARGB bitmap with a Paint of that alpha. The source stays untouched and
        // each change starts from it, and the value is kept in lastOpacityImg for later tints.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d("pesan","int="+i);
                if (indexselect!=-1){
                    int warnaLama=TextArray.get(indexselect).getTextColors().getDefaultColor();
                    int transparent = Color.argb(
                            i,
                            Color.red(warnaLama),
                            Color.green(warnaLama),
                            Color.blue(warnaLama));
                    TextArray.get(indexselect).setTextColor(transparent);
                }
                if (indexselectImg!=-1){

                    Bitmap newBitmap = Bitmap.createBitmap(resized.getWidth(), resized.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(newBitmap);

                    Paint alphaPaint = new Paint();
                    alphaPaint.setAlpha(i);
                    canvas.drawBitmap(resized, 0, 0, alphaPaint);
                    ImageArray.get(indexselectImg).setImageBitmap(newBitmap);
                    lastOpacityImg=i;

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        /****MOUSE TOOL ****/
        tvAddSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tool button shows its own panel and hides the others. The handlers below
                // repeat the same nine visibility calls, each with a different panel visible.
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.VISIBLE);
                llRotate.setVisibility(View.GONE);
                // Opens the sticker panel on the main pack list. addOverStickerMain refills
                // stickerList, batas 3 and type 0 go to the adapter, and the level and selection
                // are reset so the next tap picks a pack.
                addOverStickerMain();
                stickerAdapter.setBatas(3);
                stickerAdapter.setType(0);
                stickerAdapter.notifyDataSetChanged();
                stickerLevel=0;
                stickerSelected=-1;

            }
        });

        tvAddoverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.VISIBLE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Opening the overlay panel reloads resized from the selected image's current
                // drawable, so overlays are laid over what the image shows now.
                if (indexselectImg!=-1){

                    resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                }


            }
        });
        tvAddback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.VISIBLE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);

            }
        });
        tvAddcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.VISIBLE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);

            }
        });
        tvAddrotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.VISIBLE);
                // seekBar2's brightness, contrast and saturation passes start from resized, so it
                // is reloaded from the selected image here as well.
                if (indexselectImg!=-1){

                    resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                }

            }
        });

        tvAddtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);


            }
        });

        tvAddfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.VISIBLE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Filters chosen after this start from the image as it looks now, including
                // earlier filters.
                if (indexselectImg!=-1){

                    resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                }

            }
        });
        tvFontdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);

            }
        });
        tvFontclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Puts back the font saved when the font panel opened. The selector is resized 50
                // ms later because the TextView's width and height change only after the next
                // layout pass.
                if (indexselect != -1) {
                    TextArray.get(indexselect).setTypeface(lastFont);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                            existingLayoutParams.width = TextArray.get(indexselect).getWidth();
                            existingLayoutParams.height = TextArray.get(indexselect).getHeight();
                            llSelector.setLayoutParams(existingLayoutParams);
                            flSelector.setX(TextArray.get(indexselect).getX() - dpToPx(EditActivity.this, 10));
                            flSelector.setY(TextArray.get(indexselect).getY() - dpToPx(EditActivity.this, 10));

                        }
                    }, 50);
                }

            }
        });

        tvColorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llColorchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Undoes the colour taps made since the panel opened: text gets lastColor back,
                // and an image gets resized back.
                if (indexselect != -1) {
                    TextArray.get(indexselect).setTextColor(lastColor);
                }
                if (indexselectImg!=-1){
                    ImageArray.get(indexselectImg).setImageBitmap(resized);

                }


            }
        });
        tvColordone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llColorchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // For text, the current colour becomes the new lastColor. For an image, lastColor
                // returns to the default light grey.
                if (indexselect != -1) {
                    lastColor = TextArray.get(indexselect).getTextColors().getDefaultColor();
                }
                if (indexselectImg!=-1){
                    lastColor=Color.parseColor("#fff5f5f5");

                }

            }
        });
        tvOpacityclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llColorchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Text gets its saved colour with the saved alpha. An image is redrawn from
                // resized at full alpha. Setting the bar to 255 then fires the bar's listener,
                // which redraws once more and sets lastOpacityImg to 255.
                if (indexselect != -1) {
                    int transparent = Color.argb(
                            lastOpacity,
                            Color.red(lastColor),
                            Color.green(lastColor),
                            Color.blue(lastColor));
                    TextArray.get(indexselect).setTextColor(transparent);
                }
                if (indexselectImg!=-1){
                    Bitmap newBitmap = Bitmap.createBitmap(resized.getWidth(), resized.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(newBitmap);

                    Paint alphaPaint = new Paint();
                    alphaPaint.setAlpha(255);
                    canvas.drawBitmap(resized, 0, 0, alphaPaint);
                    ImageArray.get(indexselectImg).setImageBitmap(newBitmap);
                    seekBar1.setProgress(255);
                }

            }
        });
        tvOpacitydone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llColorchange.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // Keeps the text's current alpha as lastOpacity. Image opacity was already stored
                // in lastOpacityImg as the bar moved.
                if (indexselect != -1) {
                    lastOpacity = Color.alpha(TextArray.get(indexselect).getTextColors().getDefaultColor());
                }

            }
        });

        llFonttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.VISIBLE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                // lastFont is saved here so that the font close button can undo font picks.
                if (indexselect != -1) {
                    lastFont = TextArray.get(indexselect).getTypeface();
                }

            }
        });
        llColortext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.VISIBLE);
                llOpacitychange.setVisibility(View.GONE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                if (indexselect != -1) {
                    // The text colour is kept for close. A colour tap keeps the alpha of whatever
                    // colour is current.
                    lastColor = TextArray.get(indexselect).getTextColors().getDefaultColor();
                    Log.d("pesan", "warna=" + lastColor);
                }
                if (indexselectImg!=-1){
                    resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                }
            }
        });
        llOpacitytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFontchange.setVisibility(View.GONE);
                llText.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                llColorchange.setVisibility(View.GONE);
                llOpacitychange.setVisibility(View.VISIBLE);
                llOverlay.setVisibility(View.GONE);
                llBack.setVisibility(View.GONE);
                llLogo.setVisibility(View.GONE);
                llRotate.setVisibility(View.GONE);
                if (indexselect != -1) {
                    // The bar shows the selected item's current alpha. This must happen before the
                    // user drags, because the listener writes the progress straight into the
                    // colour or image. The colour is kept too, for close to rebuild.
                    lastColor = TextArray.get(indexselect).getTextColors().getDefaultColor();
                    lastOpacity = Color.alpha(lastColor);
                    seekBar1.setProgress(lastOpacity);
                }
                if (indexselectImg!=-1){
                    seekBar1.setProgress(lastOpacityImg);
                    resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                }
            }
        });
        /******CREATE FILTER****/
        filterRecyclerView = (RecyclerView) findViewById(R.id.recycler_view2);
        // filterList is still empty at this point. addFilter fills it after the picture loads and
        // then notifies this adapter.
        filterAdapter = new FilterAdapter(this, filterList);
        mLayoutManager2 = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        filterRecyclerView.setLayoutManager(mLayoutManager2);
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterRecyclerView.setAdapter(filterAdapter);
        filterRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, filterRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("pesan", "pos=" + position);
                // Without the filter purchase, entries from index 10 are locked, except 10 to 12,
                // which apply while showingPromt is 1 or 0. Other locked taps open the sales
                // screen with 0. Index 0 is the Original entry.
                if (position>=10 && iapvar.filter_v1==false) {
                    if (position>=10 && position<=12 && showingPromt==1){
                        changeFilter(position);
                    }
                    else if (position>=10 && position<=12 && showingPromt==0){
                        changeFilter(position);
                    }
                    else {
                        Log.d("pesan", "pos=bayar");
                        Intent i = new Intent(EditActivity.this, SalesV2Activity.class);
                        i.putExtra("INT_I_NEED", 0);
                        startActivityForResult(i, 10001);
                    }

                }

                else {
                    changeFilter(position);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        /***ADD COLOR***/
        addcolor();

        colorRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_color);
        colorAdapter = new ColorAdapter(this, colorList);
        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        colorRecyclerView.setLayoutManager(mLayoutManager3);
        colorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();

        colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, colorRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.d("pesan", "pos=" + position);
                // A text keeps its current alpha and takes the red, green and blue of the tapped
                // colour. Example: current alpha 128 with #FFFF5252 gives 0x80FF5252.
                if (indexselect != -1) {
                    int warnaLama = TextArray.get(indexselect).getTextColors().getDefaultColor();
                    int OpacityLama=Color.alpha(warnaLama);
                    int warnaSekarang=Color.parseColor(colorList.get(position).getTitle());
                    int warnaHasil = Color.argb(
                            OpacityLama,
                            Color.red(warnaSekarang),
                            Color.green(warnaSekarang),
                            Color.blue(warnaSekarang));


                    TextArray.get(indexselect).setTextColor(warnaHasil);
                    Log.d("pesan","warna="+lastColor);
                }
                // An image is tinted with a rectangle of the tapped colour at lastOpacityImg
                // alpha. The source is read from the view each time, so taps build on the previous
                // tint until the close button restores resized.
                if (indexselectImg != -1) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int warna=Color.parseColor(colorList.get(position).getTitle());
                            Bitmap bitmap=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                            long start=System.currentTimeMillis();

                            Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas tempCanvas = new Canvas(tempBitmap);
                            Paint paint = new Paint();
                            paint.setColor(Color.argb(
                                lastOpacityImg,
                                Color.red(warna),
                                Color.green(warna),
                                Color.blue(warna)));
                            tempCanvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);

                            // The tint rectangle is the filter's input and the image's current
                            // bitmap is its second input. The timing is only logged.
                            GPUImage mGPUImage = new GPUImage(EditActivity.this);
                            GPUImageAddBlendFilterV2 filter2 = new GPUImageAddBlendFilterV2();
                            filter2.setBitmap(bitmap);

                            mGPUImage.setFilter(filter2);
                            Bitmap hasil2 = mGPUImage.getBitmapWithFilterApplied(tempBitmap);
                            Log.d("pesan", "waktu=" + (System.currentTimeMillis() - start));
                            ImageArray.get(indexselectImg).setImageBitmap(hasil2);


                        }
                    });
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        /***ADD FONT***/
        fontRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        fontAdapter = new FontAdapter(this, fontList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        fontRecyclerView.setLayoutManager(mLayoutManager);
        fontRecyclerView.setItemAnimator(new DefaultItemAnimator());
        fontRecyclerView.setAdapter(fontAdapter);

        fontRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, fontRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("pesan", "pos=" + fontList.get(position).getGenre());
                // Without the font purchase, fonts after index 10 are locked, and a locked tap
                // opens the sales screen with 1. Each genre is a file name in the font assets,
                // loaded with Typeface.createFromAsset. The selector resize waits 50 ms so the
                // text is laid out in the new face first.
                if (position > 10 && iapvar.font_v1 == false) {
                    Log.d("pesan", "pos=bayar");
                    Intent i = new Intent(EditActivity.this, SalesV2Activity.class);
                    i.putExtra("INT_I_NEED", 1);
                    startActivityForResult(i, 10001);
                } else {
                    if (indexselect != -1) {

                        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/" + fontList.get(position).getGenre());
                        TextArray.get(indexselect).setTypeface(custom_font);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                                existingLayoutParams.width = TextArray.get(indexselect).getWidth();
                                existingLayoutParams.height = TextArray.get(indexselect).getHeight();
                                llSelector.setLayoutParams(existingLayoutParams);
                                flSelector.setX(TextArray.get(indexselect).getX() - dpToPx(EditActivity.this, 10));
                                flSelector.setY(TextArray.get(indexselect).getY() - dpToPx(EditActivity.this, 10));

                            }
                        }, 50);
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        // addFont fills fontList after the adapter exists and then notifies it.
        addFont();

        /*** Create Overlay ***/
        overlayRecyclerView = (RecyclerView) findViewById(R.id.recycler_overlay);
        overlayAdapter = new OverlayAdapter(this, overlayList);
        RecyclerView.LayoutManager mLayoutManager4 = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        overlayRecyclerView.setLayoutManager(mLayoutManager4);
        overlayRecyclerView.setItemAnimator(new DefaultItemAnimator());
        overlayRecyclerView.setAdapter(overlayAdapter);
        Log.d("pesan","overlay");

        overlayRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, overlayRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                EditActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (position>=7 && iapvar.overlay_v1==false) {

                            Intent i = new Intent(EditActivity.this, SalesV2Activity.class);
                            i.putExtra("INT_I_NEED", 5);
                            startActivityForResult(i, 10001);

                        }

                        else {
                            GPUImage mGPUImage=new GPUImage(EditActivity.this);
                            GPUImageOverlayBlendFilter filter=new GPUImageOverlayBlendFilter();
                            if(position>=0 && position<overlayList.size()){

                                String isis=overlayList.get(position).getGenre();
                                isis=isis.replace("file:///android_asset/","");
                                Log.d("pesan","pos="+isis);
                                if (isis.length()>10) {
                                    Bitmap filteimage=getBitmapFromAsset(EditActivity.this,isis,false);
                                    filter.setBitmap(filteimage);
                                    mGPUImage.setFilter(filter);

                                    // resized is blended with the texture by
                                    // GPUImageOverlayBlendFilter, then passed again with resized
                                    // through GPUImageAddBlendFilterV2. The result replaces the
                                    // selected image's bitmap while resized is left as it was, so
                                    // choosing another overlay replaces this one rather than
                                    // adding to it.
                                    Bitmap bitmapo=resized;
                                    if (bitmapo!=null) {
                                        Bitmap hasil=mGPUImage.getBitmapWithFilterApplied(bitmapo);

                                        GPUImageAddBlendFilterV2 filter2=new GPUImageAddBlendFilterV2();
                                        filter2.setBitmap(bitmapo);
                                        mGPUImage.setFilter(filter2);
                                        Bitmap hasil2=mGPUImage.getBitmapWithFilterApplied(hasil);

                                        if (indexselectImg!=-1){
                                            ImageArray.get(indexselectImg).setImageBitmap(hasil2);
                                        }
                                    }
                                }
                                else {
                                    if (indexselectImg!=-1){
                                        ImageArray.get(indexselectImg).setImageBitmap(resized);
                                    }
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        addOverlay();
        /*** Create Backg ***/
        backList=overlayList;
        backRecyclerView = (RecyclerView) findViewById(R.id.recycler_back);
        backAdapter = new BacgroundAdapter(this, backList);
        RecyclerView.LayoutManager mLayoutManager5 = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        backRecyclerView.setLayoutManager(mLayoutManager5);
        backRecyclerView.setItemAnimator(new DefaultItemAnimator());
        backRecyclerView.setAdapter(backAdapter);
        Log.d("pesan","overlay");
        // The frame starts fully transparent so that the checkerboard behind it shows through.
        cfDraw.setBackgroundColor(Color.parseColor("#00ffffff"));
        backAdapter.notifyDataSetChanged();

        backRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, backRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without the background purchase, backgrounds from index 7 are locked (sales code
                // 6). A texture entry becomes the frame's background drawable, and the blank first
                // entry makes the frame transparent again. The chosen index is stored in the
                // static bacgroundSelected.
                if (position>=7 && iapvar.bacground_v1==false) {

                    Intent i = new Intent(EditActivity.this, SalesV2Activity.class);
                    i.putExtra("INT_I_NEED", 6);
                    startActivityForResult(i, 10001);

                }

                else {
                    if(position>=0 && position<overlayList.size()){
                        String isis=overlayList.get(position).getGenre();
                        isis=isis.replace("file:///android_asset/","");
                        Log.d("pesan","pos="+isis);
                        if (isis.length()>10) {
                            Bitmap filteimage=getBitmapFromAsset(EditActivity.this,isis,false);
                            BitmapDrawable ob = new BitmapDrawable(getResources(), filteimage);
                            cfDraw.setBackgroundDrawable(ob);
                        }
                        else {
                            cfDraw.setBackgroundColor(Color.parseColor("#00ffffff"));
                        }
                        bacgroundSelected=position;
                        }
                    }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        // stickerList is filled with the main packs before the adapter takes it.
        addOverStickerMain();
        stickerRecyclerView = (RecyclerView) findViewById(R.id.recycler_logo);
        stickerAdapter = new StickerAdapter(this, stickerList);
        RecyclerView.LayoutManager mLayoutManager6 = new LinearLayoutManager(getApplicationContext(), OrientationHelper.HORIZONTAL, false);

        stickerRecyclerView.setLayoutManager(mLayoutManager6);
        stickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        stickerRecyclerView.setAdapter(stickerAdapter);
        Log.d("pesan","overlay");


        // batas and type are passed to StickerAdapter. The click handler compares stickerSelected
        // with getBatas to decide whether a pack is locked.
        stickerAdapter.setBatas(3);
        stickerAdapter.setType(0);
        stickerAdapter.notifyDataSetChanged();

        stickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, stickerRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position>=0){
                    // The level 1 check comes before the level 0 check, so a tap that opens a pack
                    // does not also add a sticker in the same call. At level 1, a pack whose
                    // stickerSelected is at or above batas needs the sticker purchase and opens
                    // the sales screen with code 2. Otherwise the sticker's asset Uri is loaded as
                    // a new image layer.
                    if (stickerLevel==1){
                        if (stickerSelected>=stickerAdapter.getBatas()  && iapvar.sticker_v1==false) {

                            Intent i = new Intent(EditActivity.this, SalesV2Activity.class);
                            i.putExtra("INT_I_NEED", 2);
                            startActivityForResult(i, 10001);

                        }
                        else {
                            String isis = stickerList.get(position).getGenre();
                            if (isis.length() > 10) {
                                addStickerUrl(Uri.parse(isis), width);

                                // After a sticker is added, the colour panel is shown so the
                                // sticker can be tinted right away.
                                llFontchange.setVisibility(View.GONE);
                                llText.setVisibility(View.GONE);
                                llFilter.setVisibility(View.GONE);
                                llColorchange.setVisibility(View.VISIBLE);
                                llOpacitychange.setVisibility(View.GONE);
                                llOverlay.setVisibility(View.GONE);
                                llBack.setVisibility(View.GONE);
                                llLogo.setVisibility(View.GONE);
                                llRotate.setVisibility(View.GONE);
                            }


                        }
                    }
                    // Choosing a pack lists its stickers through addOverStickerPack, using the
                    // pack's title. batas becomes 1000 for the first three packs and 0 for the
                    // rest. Example: pack 1 gives 1 >= 1000, which is false, so it is open; pack 4
                    // gives 4 >= 0, so its sticker taps open the sales screen.
                    if (stickerLevel==0){
                        addOverStickerPack(stickerList.get(position).getTitle());
                        if (position<3){
                            stickerAdapter.setBatas(1000);
                        }
                        else {
                            stickerAdapter.setBatas(0);
                        }

                        stickerAdapter.setType(1);
                        stickerAdapter.notifyDataSetChanged();
                        stickerSelected=position;
                        stickerLevel=1;
                    }
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        tvLefttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("pesan","kiri");
                // Alignment goes to whichever edit box is visible. The gravity is copied to the
                // TextView when the text is committed.
                if (llEdittext.getVisibility()==View.VISIBLE){
                    etEdittext.setGravity(Gravity.LEFT);

                }
                if (llEdittext2.getVisibility()==View.VISIBLE){
                    etEdittext2.setGravity(Gravity.LEFT);

                }
            }
        });
        tvCentertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (llEdittext.getVisibility()==View.VISIBLE){
                    etEdittext.setGravity(Gravity.CENTER);

                }
                if (llEdittext2.getVisibility()==View.VISIBLE){
                    etEdittext2.setGravity(Gravity.CENTER);

                }
            }
        });
        tvRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llEdittext.getVisibility()==View.VISIBLE){
                    etEdittext.setGravity(Gravity.RIGHT);

                }
                if (llEdittext2.getVisibility()==View.VISIBLE){
                    etEdittext2.setGravity(Gravity.RIGHT);

                }
            }

        });
        cfDraw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A touch on empty frame area deselects: both indexes are cleared and the
                        // selector is moved away. This happens only while ada is false, so a tap
                        // during typing keeps the edit box's selector. Returning true keeps the
                        // rest of the gesture coming to this listener.
                        if (ada==false) {
                            indexselect = -1;
                            indexselectImg=-1;
                            flSelector.setX(5000);
                            flSelector.setY(5000);
                        }
                        break;
                }
                return true;


            }
        });

        tvSelectorX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("pesan","close"+ada+","+indexselect);
                // Deletes the selected layer while the keyboard is closed. The view leaves both
                // cfDraw and its list, so later indexes shift down by one, and the selection is
                // cleared.
                if (ada==false && indexselect != -1) {

                    flSelector.setX(5000);
                    flSelector.setY(5000);
                    cfDraw.removeView(TextArray.get(indexselect));
                    TextArray.remove(indexselect);
                    indexselect=-1;
                }

                if (ada==false && indexselectImg!=-1) {

                    flSelector.setX(5000);
                    flSelector.setY(5000);
                    cfDraw.removeView(ImageArray.get(indexselectImg));
                    ImageArray.remove(indexselectImg);
                    indexselectImg=-1;
                }
            }
        });
        tvSelectorR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Rotates the selected layer around its centre. On ACTION_DOWN, _jarakAwal stores
                // the finger's angle minus the current rotation; each move sets the rotation to
                // the new angle minus that value. Example: a layer at 30 degrees with the finger
                // down at 90 stores 60, and moving to 120 sets 60 degrees. The selector frame
                // turns to match.
                if (indexselectImg!=-1){
                    final int X = (int) event.getRawX()-getRelativeLeft(cfDraw);
                    final int Y = (int) event.getRawY()-getRelativeTop(cfDraw);
                    final ImageView testext =ImageArray.get(indexselectImg);
                    final float xo=(testext.getX() + (testext.getWidth() / 2));
                    final float yo=(testext.getY() + (testext.getHeight() / 2));

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            Log.d("pesan","r="+ testext.getRotation());
                            _jarakAwal=((getAngle(X,Y,xo,yo)+(-testext.getRotation())));
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:

                            break;
                        case MotionEvent.ACTION_MOVE:


                            float jarakahir=getAngle(X,Y,xo,yo);
                            float muter=(float)(jarakahir - _jarakAwal);
                            testext.setRotation(muter);
                            flSelector.setRotation(muter);

                            break;
                    }

                }
                // The text branch repeats the same angle steps on the TextArray entry.
                if (indexselect != -1 ) {
                    int X = (int) event.getRawX()-getRelativeLeft(cfDraw);
                    int Y = (int) event.getRawY()- getRelativeTop(cfDraw);
                    TextView testext = TextArray.get(indexselect);
                    float xo=(testext.getX() + (testext.getWidth() / 2));
                    float yo=(testext.getY() + (testext.getHeight() / 2));

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            Log.d("pesan","r="+ testext.getRotation());
                            _jarakAwal=((getAngle(X,Y,xo,yo)+(-testext.getRotation())));
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:

                            break;
                        case MotionEvent.ACTION_MOVE:


                            float jarakahir=getAngle(X,Y,xo,yo);
                            float muter=(float)(jarakahir - _jarakAwal);
                            testext.setRotation(muter);
                            flSelector.setRotation(muter);

                            break;
                    }

                }
                return true;
            }
        });
        tvSelectorS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Scales an image by the change in finger distance from its centre; width and
                // height each grow by that many pixels. Example: 300x200 dragged 40 px farther out
                // becomes 340x240. llSelector takes the same size, and the frame moves to stay 10
                // dp outside the image's corner.
                if (indexselectImg!=-1){
                    int X = (int) event.getRawX()-getRelativeLeft(cfDraw);
                    int Y = (int) event.getRawY()- getRelativeTop(cfDraw);
                    ImageView testext = ImageArray.get(indexselectImg);
                    float xo=(testext.getX() + (testext.getWidth() / 2));
                    float yo=(testext.getY() + (testext.getHeight() / 2));

                    double x=X-xo;
                    double y=Y-yo;

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            _jarakAwal=Math.sqrt((x*x)+(y*y));
                            _jarakAwalX=X;
                            _jarakAwalY=Y;
                            _ukuranAwalX=testext.getWidth();
                            _ukuranAwalY=testext.getHeight();
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:

                            break;
                        case MotionEvent.ACTION_MOVE:
                            double jarakahir=Math.sqrt((x*x)+(y*y));
                            double ukuranahirX=_ukuranAwalX+((jarakahir - _jarakAwal)*1);
                            double ukuranahirY=_ukuranAwalY+((jarakahir - _jarakAwal)*1);
                            Log.d("pesan","1="+ukuranahirX+",2="+ukuranahirY);
                            ViewGroup.LayoutParams existingLayoutParams =testext.getLayoutParams();
                            existingLayoutParams.width=(int)ukuranahirX;
                            existingLayoutParams.height=(int)ukuranahirY;
                            testext.setLayoutParams(existingLayoutParams);

                            ViewGroup.LayoutParams existingLayoutParams2 =llSelector.getLayoutParams();
                            existingLayoutParams2.width=(int)ukuranahirX;
                            existingLayoutParams2.height=(int)ukuranahirY;
                            llSelector.setLayoutParams(existingLayoutParams2);
                            flSelector.setX(testext.getX()-dpToPx(EditActivity.this,10));
                            flSelector.setY(testext.getY()-dpToPx(EditActivity.this,10));
                            break;
                    }


                }
                // Text is scaled through its text size in pixels instead, at 0.2 px per pixel of
                // distance. Example: size 48 with the finger 50 px farther out becomes 58. The
                // selector then takes the TextView's size.
                if (indexselect != -1 ) {
                    int X = (int) event.getRawX()-getRelativeLeft(cfDraw);
                    int Y = (int) event.getRawY()- getRelativeTop(cfDraw);
                    TextView testext = TextArray.get(indexselect);
                    float xo=(testext.getX() + (testext.getWidth() / 2));
                    float yo=(testext.getY() + (testext.getHeight() / 2));

                    double x=X-xo;
                    double y=Y-yo;

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            _jarakAwal=Math.sqrt((x*x)+(y*y));
                            _jarakAwalX=X;
                            _jarakAwalY=Y;
                            _ukuranFontAwal=testext.getTextSize();
                            Log.d("pesan","0="+testext.getTextSize());
                            // Rewrites the current size in pixel units, the unit the move step
                            // uses. The value itself does not change.
                            testext.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)_ukuranFontAwal);
                            Log.d("pesan","1="+testext.getTextSize());
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:

                            break;
                        case MotionEvent.ACTION_MOVE:
                            double jarakahir=Math.sqrt((x*x)+(y*y));
                            double ukuranFontahir=_ukuranFontAwal+((jarakahir - _jarakAwal)*0.2);
                            Log.d("pesan","1="+ukuranFontahir+",2="+_ukuranFontAwal);
                            testext.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)ukuranFontahir);

                            ViewGroup.LayoutParams existingLayoutParams2 =llSelector.getLayoutParams();
                            existingLayoutParams2.width=testext.getWidth();
                            existingLayoutParams2.height=testext.getHeight();
                            llSelector.setLayoutParams(existingLayoutParams2);
                            flSelector.setX(testext.getX()-dpToPx(EditActivity.this,10));
                            flSelector.setY(testext.getY()-dpToPx(EditActivity.this,10));
                            break;
                    }


                }
                return true;
            }
        });
        layoutInflater = getLayoutInflater();
        imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Treats the keyboard as open when the activity root is more than 200 dp shorter than the
        // window's root view, which is 600 px at density 3.
        final View activityRootView = findViewById(R.id.activity_edit);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        if (heightDiff > dpToPx(EditActivity.this, 200)) { // if more than 200 dp, it's probably a keyboard...

                            Log.d("pesan","ada");
                            ada=true;
                            Log.d("pesan","eksekusi");
                            // While the user types, the selector follows the visible box each time
                            // the text length changes, so it grows with the text.
                            if (previous!= etEdittext.getText().toString().length() && llEdittext.getVisibility()==View.VISIBLE) {
                                ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                                existingLayoutParams.width = llEdittext.getWidth();
                                existingLayoutParams.height = llEdittext.getHeight();
                                llSelector.setLayoutParams(existingLayoutParams);
                                flSelector.setX(llEdittext.getX() - dpToPx(EditActivity.this, 10));
                                flSelector.setY(llEdittext.getY() - dpToPx(EditActivity.this, 10));
                                previous= etEdittext.getText().toString().length();
                                Log.d("pesan","resize1");
                            }
                            if (previous!= etEdittext2.getText().toString().length() && llEdittext2.getVisibility()==View.VISIBLE) {
                                ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                                existingLayoutParams.width = llEdittext2.getWidth();
                                existingLayoutParams.height = llEdittext2.getHeight();
                                llSelector.setLayoutParams(existingLayoutParams);
                                flSelector.setX(llEdittext2.getX() - dpToPx(EditActivity.this, 10));
                                flSelector.setY(llEdittext2.getY() - dpToPx(EditActivity.this, 10));
                                previous= etEdittext2.getText().toString().length();
                                Log.d("pesan","resize2");
                            }

                        } else {
                            // The keyboard has just closed. New text in the first box is dropped:
                            // the box hides and its text is cleared without a layer being made.
                            // Reopened text in the second box is committed as a new TextView with
                            // the box's text, gravity, position, rotation, size, colour and
                            // typeface.
                            if  (ada) {
                                Log.d("pesan","tidak ada");
                                if (llEdittext.getVisibility() == View.VISIBLE) {
                                    Log.d("pesan", "eksekusi");

                                    indexselect = -1;

                                    flSelector.setX(5000);
                                    flSelector.setY(5000);
                                    llEdittext.setVisibility(View.GONE);
                                    etEdittext.setText("");
                                    llControl.setVisibility(View.GONE);
                                    llIklan.setVisibility(View.VISIBLE);
                                }

                                if (llEdittext2.getVisibility() == View.VISIBLE) {
                                    Log.d("pesan", "hayo");
                                    // The layer is inflated from text_layout with cfDraw supplying
                                    // its layout params. The TextView with id text is taken from
                                    // it and added to cfDraw.
                                    view = layoutInflater.inflate(R.layout.text_layout, cfDraw, false);
                                    TextView testext = (TextView) view.findViewById(R.id.text);
                                    cfDraw.addView(testext);

                                    imm.hideSoftInputFromWindow(etEdittext2.getWindowToken(), 0);
                                    testext.setText(etEdittext2.getText().toString());
                                    testext.setGravity(etEdittext2.getGravity());
                                    // The half-width and half-height terms cancel, so the text's
                                    // left and top edges match the box's.
                                    testext.setX(llEdittext2.getX() + (llEdittext2.getWidth() / 2) - (llEdittext2.getWidth() / 2));
                                    testext.setY(llEdittext2.getY() + (llEdittext2.getHeight() / 2) - (llEdittext2.getHeight() / 2));
                                    testext.setRotation(llEdittext2.getRotation());
                                    testext.setTextSize(TypedValue.COMPLEX_UNIT_PX, etEdittext2.getTextSize());
                                    testext.setTextColor(etEdittext2.getTextColors());
                                    testext.setTypeface(etEdittext2.getTypeface());
                                    Log.d("pesan", "r=" + etEdittext2.getRotation());
                                    etEdittext2.setText("");
                                    llEdittext2.setVisibility(View.GONE);

                                    // The new layer is selected, so the handles act on it straight
                                    // away.
                                    TextArray.add(testext);
                                    indexselect = TextArray.size() - 1;
                                    indexselectImg = -1;
                                    llControl.setVisibility(View.GONE);
                                    llIklan.setVisibility(View.VISIBLE);
                                    // This is the same drag and double-tap listener that the done
                                    // button sets.
                                    testext.setOnTouchListener(new View.OnTouchListener() {
                                        private View mainview = null;
                                        private boolean doubleTap = false;
                                        private GestureDetector gestureDetector = new GestureDetector(EditActivity.this,
                                                new GestureDetector.SimpleOnGestureListener() {
                                                    @Override
                                                    public boolean onDoubleTap(MotionEvent e) {
                                                        Log.d("pesan", "onDoubleTap");
                                                        for (int k = 0; k < TextArray.size(); k++) {
                                                            if (mainview == TextArray.get(k)) {
                                                                Log.d("pesan", "k=" + k);
                                                                reopenText(k);
                                                            }
                                                        }
                                                        return super.onDoubleTap(e);
                                                    }
                                                });

                                        @Override
                                        public boolean onTouch(View view, MotionEvent event) {
                                            final int X = (int) event.getRawX() - getRelativeLeft(cfDraw);
                                            final int Y = (int) event.getRawY() - getRelativeTop(cfDraw);

                                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                                case MotionEvent.ACTION_DOWN:
                                                    _xDelta = X - (int) view.getX();
                                                    _yDelta = Y - (int) view.getY();


                                                    ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                                                    existingLayoutParams.width = view.getWidth();
                                                    existingLayoutParams.height = view.getHeight();
                                                    llSelector.setLayoutParams(existingLayoutParams);
                                                    flSelector.setX(view.getX() - dpToPx(EditActivity.this, 10));
                                                    flSelector.setY(view.getY() - dpToPx(EditActivity.this, 10));
                                                    flSelector.setRotation(view.getRotation());


                                                    // The pressed view is looked up by identity in
                                                    // TextArray on every press, because indexes shift
                                                    // when layers are removed.
                                                    for (int k = 0; k < TextArray.size(); k++) {
                                                        if (view == TextArray.get(k)) {
                                                            indexselect = k;
                                                            indexselectImg = -1;
                                                        }
                                                    }

                                                    break;
                                                case MotionEvent.ACTION_UP:
                                                case MotionEvent.ACTION_POINTER_UP:
                                                    break;
                                                case MotionEvent.ACTION_POINTER_DOWN:
                                                    break;
                                                case MotionEvent.ACTION_MOVE:


                                                    if (indexselect != -1) {
                                                        view.setX(X - _xDelta);
                                                        view.setY(Y - _yDelta);


                                                        flSelector.setX((X - _xDelta) - dpToPx(EditActivity.this, 10));
                                                        flSelector.setY((Y - _yDelta) - dpToPx(EditActivity.this, 10));

                                                    }


                                                    break;
                                            }
                                            // mainview is stored before the event reaches the
                                            // detector, because onDoubleTap finds the layer's
                                            // index by comparing against it.
                                            mainview = view;
                                            gestureDetector.onTouchEvent(event);
                                            return true;
                                        }
                                    });

                                }
                                ada=false;
                            }


                        }
                    }
                });

        // Commits the visible edit box as a new TextView. The boxes are hidden before the keyboard
        // closes. When the layout watcher later sees the keyboard gone, it finds no visible box
        // and only resets ada, so no second layer is made.
        tvKetikDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("pesan", "kirim....");
                view=layoutInflater.inflate(R.layout.text_layout,cfDraw,false);
                TextView testext=(TextView)view.findViewById(R.id.text);

                // The first box passes only text, gravity and position. The second box also passes
                // rotation, size, colour and typeface, which it took from the text it reopened.
                if (llEdittext.getVisibility()==View.VISIBLE){
                    testext.setText(etEdittext.getText().toString());

                    llEdittext.setVisibility(View.GONE);


                    imm.hideSoftInputFromWindow(etEdittext.getWindowToken(), 0);


                    Log.d("pesan","edit text22="+etEdittext.getText());
                    Log.d("pesan","edit text23="+etEdittext.getText().toString());

                    testext.setGravity(etEdittext.getGravity());

                    Log.d("pesan","op="+llEdittext.getWidth());
                    testext.setX(llEdittext.getX() + (llEdittext.getWidth() / 2) - (llEdittext.getWidth() / 2));
                    testext.setY(llEdittext.getY() + (llEdittext.getHeight() / 2) - (llEdittext.getHeight() / 2));
                }
                if (llEdittext2.getVisibility()==View.VISIBLE){
                    testext.setText(etEdittext2.getText().toString());

                    llEdittext2.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(etEdittext2.getWindowToken(), 0);
                    testext.setX(llEdittext2.getX() + (llEdittext2.getWidth() / 2) - (llEdittext2.getWidth() / 2));
                    testext.setY(llEdittext2.getY() + (llEdittext2.getHeight() / 2) - (llEdittext2.getHeight() / 2));

                    testext.setRotation(llEdittext2.getRotation());
                    testext.setTextSize(TypedValue.COMPLEX_UNIT_PX, etEdittext2.getTextSize());
                    testext.setGravity(etEdittext2.getGravity());
                    testext.setTextColor(etEdittext2.getTextColors());

                    testext.setTypeface(etEdittext2.getTypeface());
                    Log.d("pesan", "r=" + etEdittext2.getRotation());

                }



                cfDraw.addView(testext);
                Log.d("pesan","goneeeee------");

                etEdittext.setText("");
                etEdittext2.setText("");
                TextArray.add(testext);
                indexselect=TextArray.size()-1;
                indexselectImg=-1;

                llControl.setVisibility(View.GONE);
                llIklan.setVisibility(View.VISIBLE);

                // Dragging moves the text and the selector together, using _xDelta and _yDelta
                // from ACTION_DOWN. ACTION_DOWN also selects this text by finding it in TextArray
                // and sizes the frame to it.
                testext.setOnTouchListener(new View.OnTouchListener() {
                    private View mainview=null;
                    private boolean doubleTap=false;
                    private GestureDetector gestureDetector = new GestureDetector(EditActivity.this,
                            new GestureDetector.SimpleOnGestureListener() {
                                @Override
                                public boolean onDoubleTap(MotionEvent e) {
                                    Log.d("pesan","onDoubleTap");
                                    for (int k=0;k<TextArray.size();k++){
                                        if (mainview==TextArray.get(k)){
                                            Log.d("pesan","k="+k);
                                            reopenText(k);
                                        }
                                    }
                                    return super.onDoubleTap(e);
                                }
                            });
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        int X = (int) event.getRawX()-getRelativeLeft(cfDraw);
                        int Y = (int) event.getRawY()- getRelativeTop(cfDraw);

                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                _xDelta = X - (int)view.getX();
                                _yDelta = Y - (int)view.getY();




                                ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                                existingLayoutParams.width=view.getWidth();
                                existingLayoutParams.height=view.getHeight();
                                llSelector.setLayoutParams(existingLayoutParams);
                                flSelector.setX((view.getX())-dpToPx(EditActivity.this,10));
                                flSelector.setY((view.getY())-dpToPx(EditActivity.this,10));
                                flSelector.setRotation(view.getRotation());

                                for (int k=0;k<TextArray.size();k++){
                                    if (view==TextArray.get(k)){
                                        indexselect=k;
                                        indexselectImg=-1;
                                    }
                                }

                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_POINTER_UP:
                                break;
                            case MotionEvent.ACTION_POINTER_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:



                                if (indexselect != -1) {
                                    view.setX(X - _xDelta);
                                    view.setY(Y - _yDelta);




                                    flSelector.setX((X - _xDelta)-dpToPx(EditActivity.this,10));
                                    flSelector.setY((Y - _yDelta)-dpToPx(EditActivity.this,10));

                                }



                                break;
                        }
                        // Set before the detector sees the event, so that a double tap can match
                        // this view in TextArray and reopen it.
                        mainview = view;
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });

            }
        });

        // Opens the first edit box centred in the frame with the keyboard forced up, places the
        // selector around it and clears the text selection. The text becomes a layer only through
        // the done button; if the keyboard closes first, the layout watcher drops it.
        llAddtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Log.d("pesan", "kirim....");

                    etEdittext.requestFocus();
                    etEdittext.setFocusableInTouchMode(true);
                    imm.showSoftInput(etEdittext, InputMethodManager.SHOW_FORCED);

                    llEdittext.setVisibility(View.VISIBLE);
                    llControl.setVisibility(View.VISIBLE);
                    llIklan.setVisibility(View.INVISIBLE);
                    flSelector.setVisibility(View.VISIBLE);

                    // Centring uses the box's current width and height. Example: in a 1000x800
                    // frame, a 400x100 box goes to 300, 350.
                    float xo=((cfDraw.getWidth() / 2) - (llEdittext.getWidth() / 2));
                    float yo=((cfDraw.getHeight() / 2) - (llEdittext.getHeight() / 2));

                    llEdittext.setX(xo);
                    llEdittext.setY(yo);
                    etEdittext.setGravity(Gravity.CENTER);


                    ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                    existingLayoutParams.width=llEdittext.getWidth();
                    existingLayoutParams.height=llEdittext.getHeight();
                    llSelector.setLayoutParams(existingLayoutParams);
                    flSelector.setX((xo)-dpToPx(EditActivity.this,10));
                    flSelector.setY((yo)-dpToPx(EditActivity.this,10));
                    flSelector.setRotation(llEdittext.getRotation());

                    indexselect=-1;


            }
        });

        // callIap runs last, once every adapter that updateUi notifies exists.
        callIap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The billing setup callback reads this flag and skips the inventory query while the
        // screen is not in front.
        active=true;

    }
    @Override
    public void onPause() {
        super.onPause();
        active=false;
    }
    /**
     * Starts in-app billing with the key from resources. Once setup reports, it queries which of
     * the listed products are owned. The query runs even after a failed setup, which is only
     * logged.
     */
    public void callIap(){
        String base64EncodedPublicKey =getString(R.string.base64_encoded);

        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d("pesan", "In-app Billing setup failed ");
                } else {
                    Log.d("pesan", "In-app Billing is set up OK ");
                }
                Log.d("pesan","Setup successful. Querying inventory.");

                try {
                    ArrayList<String> skuList = new ArrayList<String>();
                    skuList.add("com.priterix.logomaker.filter_v1");
                    skuList.add("com.priterix.logomaker.font_v1");
                    skuList.add("com.priterix.logomaker.sticker_v1");
                    skuList.add("com.priterix.logomaker.watermark_v1");
                    skuList.add("com.priterix.logomaker.logo_v1");
                    skuList.add("com.priterix.logomaker.overlay_v1");
                    skuList.add("com.priterix.logomaker.background_v1");
                    skuList.add("com.priterix.logomaker.allproduct_v1");
                    // The query is skipped if the helper is gone or the activity is not in front.
                    if (mHelper == null || active==false) return;
                    mHelper.queryInventoryAsync(true, skuList, null,new IabHelper.QueryInventoryFinishedListener() {
                        @Override
                        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                            // Have we been disposed of in the meantime? If so, quit.
                            if (mHelper == null) return;
                            // Is it a failure?
                            if (result.isFailure()) {
                                return;
                            }
                            // Each owned product raises its static iapvar flag, and the
                            // all-products item raises every flag. This method only sets flags to
                            // true and never clears them.
                            if (inv.hasPurchase("com.priterix.logomaker.filter_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.filter_v1");
                                iapvar.filter_v1=true;

                            }
                            if (inv.hasPurchase("com.priterix.logomaker.font_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.font_v1");
                                iapvar.font_v1=true;

                            }
                            if (inv.hasPurchase("com.priterix.logomaker.sticker_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.sticker_v1");
                                iapvar.sticker_v1=true;
                            }


                            if (inv.hasPurchase("com.priterix.logomaker.watermark_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.watermark_v1");
                                iapvar.watermark_v1=true;
                            }
                            if (inv.hasPurchase("com.priterix.logomaker.logo_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.logo_v1");
                                iapvar.logo_v1=true;
                            }
                            if (inv.hasPurchase("com.priterix.logomaker.overlay_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.overlay_v1");
                                iapvar.overlay_v1=true;
                            }
                            if (inv.hasPurchase("com.priterix.logomaker.background_v1")) {
                                Log.d("pesan", "bayar=com.priterix.logomaker.background_v1");
                                iapvar.bacground_v1=true;
                            }
                            if (inv.hasPurchase("com.priterix.logomaker.allproduct_v1")) {
                                iapvar.filter_v1=true;
                                iapvar.font_v1=true;
                                iapvar.sticker_v1=true;
                                iapvar.watermark_v1=true;
                                iapvar.logo_v1=true;
                                iapvar.overlay_v1=true;
                                iapvar.bacground_v1=true;
                                iapvar.allproduct_v1=true;
                                Log.d("pesan", "bayar=com.priterix.logomaker.allproduct_v1");
                            }
                            Log.d("pesan","sudah cek semua pur="+inv.getAllPurchases().size());
                            Log.d("pesan","sudah cek semua det="+inv.mSkuMap.size());

                            Handler handler = new Handler();
                            // One second later the banner and the interstitial are requested,
                            // unless the all-products item is owned. updateUi then refreshes the adapters and watermark visibility
                            // from the flags.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (iapvar.allproduct_v1==false) {
                                        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
                                        // The banner uses the adView from the layout; its
                                        // failures, opens and loads are only logged.
                                        AdView mAdView = (AdView) findViewById(R.id.adView);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        mAdView.loadAd(adRequest);
                                        mAdView.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdFailedToLoad(int i) {
                                                super.onAdFailedToLoad(i);
                                                Log.d("pesan","Failed...");
                                            }

                                            @Override
                                            public void onAdOpened() {
                                                super.onAdOpened();
                                                Log.d("pesan","Opened...");
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();
                                                Log.d("pesan","Loaded...");
                                            }
                                        });
                                        StartIklan();
                                    }

                                    updateUi();
                                }
                            }, 1000);

                        }
                    });

                } catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size after laying it out again at
     * its present bounds, so children are drawn where they sit. The view must already have been
     * laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
       if (bacgroundSelected==0){

       }
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }



    /**
     * Builds the palette as DataItems whose title is a #AARRGGBB string that the click handler
     * parses with Color.parseColor. Every entry is fully opaque, and the text handler keeps the
     * text's own alpha in any case.
     */
    private void addcolor(){
        colorList = new ArrayList<>();

        colorList.add(new DataItem("#FFFAFAFA","",""));
        colorList.add(new DataItem("#FFF5F5F5","",""));
        colorList.add(new DataItem("#FFEEEEEE","",""));
        colorList.add(new DataItem("#FFE0E0E0","",""));
        colorList.add(new DataItem("#FFBDBDBD","",""));
        colorList.add(new DataItem("#FF9E9E9E","",""));
        colorList.add(new DataItem("#FF757575","",""));
        colorList.add(new DataItem("#FF616161","",""));
        colorList.add(new DataItem("#FF424242","",""));
        colorList.add(new DataItem("#FF212121","",""));


        // The bright accent colours follow the ten greys.
        colorList.add(new DataItem("#FFFF8A80","",""));
        colorList.add(new DataItem("#FFFF5252","",""));
        colorList.add(new DataItem("#FFFF1744","",""));
        colorList.add(new DataItem("#FFd50000","",""));
        colorList.add(new DataItem("#FFFF80AB","",""));
        colorList.add(new DataItem("#FFFF4081","",""));
        colorList.add(new DataItem("#FFF50057","",""));
        colorList.add(new DataItem("#FFC51162","",""));
        colorList.add(new DataItem("#FFEA80FC","",""));
        colorList.add(new DataItem("#FFE040FB","",""));
        colorList.add(new DataItem("#FFD500F9","",""));
        colorList.add(new DataItem("#FFAA00FF","",""));
        colorList.add(new DataItem("#FFB388FF","",""));
        colorList.add(new DataItem("#FF7C4DFF","",""));
        colorList.add(new DataItem("#FF651FFF","",""));
        colorList.add(new DataItem("#FF6200EA","",""));
        colorList.add(new DataItem("#FF8C9EFF","",""));
        colorList.add(new DataItem("#FF536DFE","",""));
        colorList.add(new DataItem("#FF3D5AFE","",""));
        colorList.add(new DataItem("#FF304FFE","",""));
        colorList.add(new DataItem("#FF82B1FF","",""));
        colorList.add(new DataItem("#FF448AFF","",""));
        colorList.add(new DataItem("#FF2979FF","",""));
        colorList.add(new DataItem("#FF2962FF","",""));
        colorList.add(new DataItem("#FF80D8FF","",""));
        colorList.add(new DataItem("#FF40C4FF","",""));
        colorList.add(new DataItem("#FF00B0FF","",""));
        colorList.add(new DataItem("#FF0091EA","",""));
        colorList.add(new DataItem("#FF84FFFF","",""));
        colorList.add(new DataItem("#FF18FFFF","",""));
        colorList.add(new DataItem("#FF00E5FF","",""));
        colorList.add(new DataItem("#FF00B8D4","",""));
        colorList.add(new DataItem("#FFA7FFEB","",""));
        colorList.add(new DataItem("#FF64FFDA","",""));
        colorList.add(new DataItem("#FF1DE9B6","",""));
        colorList.add(new DataItem("#FF00BFA5","",""));
        colorList.add(new DataItem("#FFB9F6CA","",""));
        colorList.add(new DataItem("#FF69F0AE","",""));
        colorList.add(new DataItem("#FF00E676","",""));
        colorList.add(new DataItem("#FF00C853","",""));
        colorList.add(new DataItem("#FFCCFF90","",""));
        colorList.add(new DataItem("#FFB2FF59","",""));
        colorList.add(new DataItem("#FF76FF03","",""));
        colorList.add(new DataItem("#FF64DD17","",""));
        colorList.add(new DataItem("#FFF4FF81","",""));
        colorList.add(new DataItem("#FFEEFF41","",""));
        colorList.add(new DataItem("#FFC6FF00","",""));
        colorList.add(new DataItem("#FFAEEA00","",""));
        colorList.add(new DataItem("#FFFFFF8D","",""));
        colorList.add(new DataItem("#FFFFFF00","",""));
        colorList.add(new DataItem("#FFFFEA00","",""));
        colorList.add(new DataItem("#FFFFD600","",""));
        colorList.add(new DataItem("#FFFFE57F","",""));
        colorList.add(new DataItem("#FFFFD740","",""));
        colorList.add(new DataItem("#FFFFC400","",""));
        colorList.add(new DataItem("#FFFFAB00","",""));
        colorList.add(new DataItem("#FFFFD180","",""));
        colorList.add(new DataItem("#FFFFAB40","",""));
        colorList.add(new DataItem("#FFFF9100","",""));
        colorList.add(new DataItem("#FFFF6D00","",""));
        colorList.add(new DataItem("#FFFF9E80","",""));
        colorList.add(new DataItem("#FFFF6E40","",""));
        colorList.add(new DataItem("#FFFF3D00","",""));
        colorList.add(new DataItem("#FFDD2C00","",""));

    }


    /**
     * Reopens text k in the second edit box with its position, rotation, size, colour and
     * typeface, then removes the original view. It runs only while the keyboard is hidden. The
     * keyboard-hide or done handler later adds a new view with the edited values.
     */
    private void reopenText(int k){
        if (ada==false && k!= -1) {
            llFontchange.setVisibility(View.INVISIBLE);
            llFontchange.setVisibility(View.INVISIBLE);
            etEdittext2.requestFocus();
            etEdittext2.setFocusableInTouchMode(true);
            imm.showSoftInput(etEdittext2, InputMethodManager.SHOW_FORCED);

            llEdittext2.setVisibility(View.VISIBLE);
            llControl.setVisibility(View.VISIBLE);
            llIklan.setVisibility(View.INVISIBLE);
            flSelector.setVisibility(View.VISIBLE);
            // Text, gravity, pixel size, colour and typeface are copied so that the box looks like
            // the layer being edited.
            etEdittext2.setText(TextArray.get(k).getText());

            etEdittext2.setGravity(TextArray.get(k).getGravity());

            etEdittext2.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextArray.get(k).getTextSize());
            etEdittext2.setTextColor(TextArray.get(k).getTextColors());
            etEdittext2.setTypeface(TextArray.get(k).getTypeface());

            // The box's centre is placed on the text's centre, with the box measured holding the text.
            etEdittext2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            llEdittext2.setX(TextArray.get(k).getX() + (TextArray.get(k).getWidth() / 2) - (etEdittext2.getMeasuredWidth() / 2));
            llEdittext2.setY(TextArray.get(k).getY() + (TextArray.get(k).getHeight() / 2) - (etEdittext2.getMeasuredHeight() / 2));
            llEdittext2.setRotation(TextArray.get(k).getRotation());

            ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
            existingLayoutParams.width=TextArray.get(k).getWidth();
            existingLayoutParams.height=TextArray.get(k).getHeight();
            llSelector.setLayoutParams(existingLayoutParams);
            flSelector.setX((TextArray.get(k).getX())-dpToPx(EditActivity.this,10));
            flSelector.setY((TextArray.get(k).getY())-dpToPx(EditActivity.this,10));
            flSelector.setRotation(TextArray.get(k).getRotation());
            Log.d("pesan","isi="+TextArray.get(k).getText());
            // The original layer is removed only after everything has been copied from it. Until
            // it is committed, the edit lives only in the second box.
            indexselect=-1;
            cfDraw.removeView(TextArray.get(k));
            TextArray.remove(k);

            indexselect=-1;

        }
    }
    /**
     * Converts dp to pixels using the display density, so 10 dp at density 3 gives 30 px. It
     * supplies the 10 dp selector margin and the 200 dp keyboard threshold.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Redraws every picker after the purchase flags change. The watermark is shown only while its
     * purchase flag is false.
     */
    void  updateUi(){
        filterAdapter.notifyDataSetChanged();
        fontAdapter.notifyDataSetChanged();
        overlayAdapter.notifyDataSetChanged();
        backAdapter.notifyDataSetChanged();
        stickerAdapter.notifyDataSetChanged();

        if (iapvar.watermark_v1==true){
            tvWatermark.setVisibility(View.GONE);
        }
        else {
            tvWatermark.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10001 comes from the sales screen; on success the pickers and watermark are
        // refreshed.
        if (requestCode == 10001 && resultCode == RESULT_OK){

            updateUi();

        }
        // Request code 1 returns a result string, which is only logged. The colour panel is shown,
        // and for a selected image lastColor returns to the default grey.
        if (requestCode == 1 && resultCode == RESULT_OK){
            String result = data.getStringExtra("result");
            Log.d("pesan","hasil="+result);
            llFontchange.setVisibility(View.GONE);
            llText.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            llColorchange.setVisibility(View.VISIBLE);
            llOpacitychange.setVisibility(View.GONE);
            if (indexselectImg!=-1){
                lastColor=Color.parseColor("#fff5f5f5");
            }

        }
    }
    /**
     * Loads a sticker asset at most width by width and makes it the edit source. The opacity bar
     * is reset to full, and 50 ms later the sticker is placed with addSticker. resizedSmall
     * becomes its 144x144 centre crop.
     */
    private void addStickerUrl(Uri uri ,final int width){
        Glide.with(this)
                .load(uri)
                .asBitmap().override(width,width).fitCenter()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        resized=resource;
                        seekBar1.setProgress(255);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resizedSmall = scaleCenterCrop(resized, 144, 144);
                                addSticker(resized);
                            }
                        }, 50);

                    }
                });
    }
    /**
     * Adds a bitmap as a new image layer, first shrinking it, with its shape kept, until neither
     * side exceeds half the frame width; resized takes the shrunk copy. Example: with a frame 1000
     * wide, an 800x1000 bitmap has height over 500, so it becomes 400x500, and the width check
     * then passes. The layer is selected and framed by the selector with a 10 dp margin on each
     * side.
     */
    private void addSticker(Bitmap bit) {
        view = layoutInflater.inflate(R.layout.image_layout, cfDraw, false);
        ImageView image1 = (ImageView) view.findViewById(R.id.image);
        Bitmap ko=bit;
        if (ko.getHeight()>(cfDraw.getWidth()*0.5)){
            double finalheight=cfDraw.getWidth()*0.5;
            double finalWidth=finalheight*ko.getWidth()/ko.getHeight();
            ko=Bitmap.createScaledBitmap(ko,(int)finalWidth, (int)finalheight, false);
            resized=ko;
        }
        if (ko.getWidth()>(cfDraw.getWidth()*0.5)){
            double finalWidth=cfDraw.getWidth()*0.5;
            double finalheight=finalWidth*ko.getHeight()/ko.getWidth();
            ko=Bitmap.createScaledBitmap(ko,(int)finalWidth, (int)finalheight, false);
            resized=ko;
        }


        if (ko != null) {
            image1.setImageBitmap(ko);
        }




        // The layer is centred on the centre of the first edit box, using that box's position and
        // size.
        image1.setX(llEdittext.getX() + (llEdittext.getWidth() / 2) - (ko.getWidth() / 2));
        image1.setY(llEdittext.getY() + (llEdittext.getHeight() / 2) - (ko.getHeight() / 2));

        cfDraw.addView(image1);


        flSelector.setVisibility(View.VISIBLE);


        ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
        existingLayoutParams.width = ko.getWidth() + ((int)dpToPx(EditActivity.this,10)*2);
        existingLayoutParams.height = ko.getHeight() +((int)dpToPx(EditActivity.this,10)*2);
        llSelector.setLayoutParams(existingLayoutParams);
        flSelector.setX((llEdittext.getX() + (llEdittext.getWidth() / 2) - (ko.getWidth() / 2)) - dpToPx(EditActivity.this, 10));
        flSelector.setY((llEdittext.getY() + (llEdittext.getHeight() / 2) - (ko.getHeight() / 2)) - dpToPx(EditActivity.this, 10));
        flSelector.setRotation(llEdittext.getRotation());

        image1.setRotation(llEdittext.getRotation());
        ImageArray.add(image1);
        indexselectImg = ImageArray.size() - 1;
        indexselect=-1;

        image1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int X = (int) event.getRawX() - getRelativeLeft(cfDraw);
                final int Y = (int) event.getRawY() - getRelativeTop(cfDraw);

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:


                        _xDelta = X - (int) view.getX();
                        _yDelta = Y - (int) view.getY();

                        ViewGroup.LayoutParams existingLayoutParams = llSelector.getLayoutParams();
                        existingLayoutParams.width=view.getWidth();
                        existingLayoutParams.height=view.getHeight();
                        llSelector.setLayoutParams(existingLayoutParams);
                        flSelector.setX((view.getX())-dpToPx(EditActivity.this,10));
                        flSelector.setY((view.getY())-dpToPx(EditActivity.this,10));
                        flSelector.setRotation(view.getRotation());

                        // k1 remembers the previous selection. resized and the opacity bar are
                        // reset only when a different image is picked, so dragging the same image
                        // keeps its edit source. Setting the bar to 255 fires its listener, which
                        // redraws the newly picked image from resized at full alpha.
                        int k1=indexselectImg;
                        for (int k=0;k<ImageArray.size();k++){
                            if (view==ImageArray.get(k)){
                                Log.d("pesan","sama="+k);
                                indexselectImg=k;
                                indexselect=-1;
                            }
                        }
                        if (indexselectImg!=-1 && k1!=indexselectImg){
                            resized=((BitmapDrawable)ImageArray.get(indexselectImg).getDrawable()).getBitmap();
                            seekBar1.setProgress(255);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:

                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:


                        // Moves only while an image is selected, and the frame follows with its 10
                        // dp offset.
                        if (indexselectImg != -1) {
                            view.setX(X - _xDelta);
                            view.setY(Y - _yDelta);



                            flSelector.setX((X - _xDelta)-dpToPx(EditActivity.this,10));
                            flSelector.setY((Y - _yDelta)-dpToPx(EditActivity.this,10));

                        }




                        break;
                }
                return true;
            }
        });
    }


    /**
     * Applies the filter list entry at position to the selected image. Entries with a path longer
     * than 10 characters are lookup tables in the Filters assets. Each is applied at full size to
     * a copy of resized, and the result is passed with that copy through GPUImageAddBlendFilterV2.
     * The Original entry, whose path is empty, restores resized, and out-of-range positions do
     * nothing.
     */
    private void changeFilter(final int position){
        EditActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                long start=System.currentTimeMillis();
                GPUImage mGPUImage=new GPUImage(EditActivity.this);

                GPUImageLookupFilter filter=new GPUImageLookupFilter();
                if(position>=0 && position<filterList.size()){

                    String isis=filterList.get(position).getGenre();
                    Log.d("pesan", "isis=" + isis);
                    if (isis.length()>10){
                        Bitmap bitmapo= Bitmap.createBitmap(resized);
                        Bitmap filteimage=getBitmapFromAsset(EditActivity.this,isis,false);
                        filter.setBitmap(filteimage);
                        mGPUImage.setFilter(filter);
                        Bitmap hasil=mGPUImage.getBitmapWithFilterApplied(bitmapo);

                        GPUImageAddBlendFilterV2 filter2=new GPUImageAddBlendFilterV2();
                        filter2.setBitmap(bitmapo);
                        mGPUImage.setFilter(filter2);
                        Bitmap hasil2=mGPUImage.getBitmapWithFilterApplied(hasil);
                        Log.d("pesan","waktu2="+(System.currentTimeMillis()-start));
                        if (indexselectImg!=-1){
                            ImageArray.get(indexselectImg).setImageBitmap(hasil2);
                        }

                    }
                    else {
                        if (indexselectImg!=-1){
                            ImageArray.get(indexselectImg).setImageBitmap(resized);
                        }
                    }


                }
            }
        });
    }
    /**
     * Decodes the same way as getBitmapFromAsset and differs only in its log text. addFilter calls
     * it with compress set for the preview tables.
     */
    public static Bitmap getBitmapFromAssetMini(Context context, String filePath, boolean compress) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress == true) {
            options.inSampleSize = 5;
        }
        try (InputStream in = assetManager.open(filePath)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
        }
        Log.d("pesan","x--------="+bitmap.getWidth()+",y--------------="+bitmap.getHeight());
        return bitmap;
    }
    /**
     * Fills filterList with the Original entry, holding resizedSmall, then adds one preview per
     * file in the Filters assets when the folder lists more than one. A single GPUImage and lookup
     * filter are reused, with only the table bitmap swapped for each file. Each entry keeps its
     * asset path so changeFilter can apply the full-size table later. Names run Filter 1, Filter 2
     * and so on.
     */
    private void addFilter() {
        DataItem isi=new DataItem("Original", "", "");
        isi.setBitmap(resizedSmall);
        filterList.add(isi);
        String path="Filters";
        String list[] = new String[0];
        try {
            list = getAssets().list(path);
        } catch (IOException ex) {

        }
        if (list.length > 1) {

            GPUImage mGPUImage=new GPUImage(EditActivity.this);

            GPUImageLookupFilter filter=new GPUImageLookupFilter();

            for (int k = 0; k < list.length; k++) {
                Log.d("pesan","filter ="+list[k]+",x--="+resizedSmall.getWidth());
                String isis=path+"/"+list[k];
                Bitmap filteimage=getBitmapFromAssetMini(EditActivity.this,isis,true);
                filter.setBitmap(filteimage);
                mGPUImage.setFilter(filter);
                Bitmap hasil=mGPUImage.getBitmapWithFilterApplied(resizedSmall);

                // The add blend gets a copy of resizedSmall as its second input.
                Bitmap myBitmap= Bitmap.createBitmap(resizedSmall);
                GPUImageAddBlendFilterV2 filter2=new GPUImageAddBlendFilterV2();
                filter2.setBitmap(myBitmap);
                mGPUImage.setFilter(filter2);
                Bitmap hasil2=mGPUImage.getBitmapWithFilterApplied(hasil);

                DataItem isi2=new DataItem("Filter "+(k+1), isis, "");
                isi2.setBitmap(hasil2);
                filterList.add(isi2);
            }
        }
    }
    /**
     * Replaces stickerList with the stickers of one pack. It keeps the Doodles folders whose name
     * contains imageset and the given title, and drops the Doodles_0 folders that make up the main
     * list. Entry names use the raw folder index k.
     */
    private void addOverStickerPack(String isi) {
        stickerList.clear();
        long start=System.currentTimeMillis();
        String path="Doodles";
        String list[] = new String[0];
        try {
            list = getAssets().list(path);
        } catch (IOException ex) {

        }
        Log.d("pesan","pangil="+isi);
        Log.d("pesan", "time=" + (System.currentTimeMillis() - start));
        if (list.length > 1) {
            for (int k = 0; k < list.length; k++) {
                if (list[k].contains("imageset")==true && list[k].contains(isi)==true && list[k].contains("Doodles_0")==false) {
                    String namefont="file:///android_asset/" + path + "/" + list[k] + "/" + list[k].replace("imageset","png");
                    String name="Pack" + k;
                    stickerList.add(new DataItem(name, namefont, ""));
                    Log.d("pesan", k + ",name=" + name);
                }

            }
            Log.d("pesan", "Jumlah=" + stickerList.size() + ",time=" + (System.currentTimeMillis() - start));

        }
    }
    /**
     * Lists the main packs: the Doodles folders containing both imageset and Doodles_0, named
     * Pack0, Pack1 and so on in listing order. These titles are what addOverStickerPack later
     * matches against folder names.
     */
    private void addOverStickerMain() {
        stickerList.clear();
        long start=System.currentTimeMillis();
        String path="Doodles";
        String list[] = new String[0];
        try {
            list = getAssets().list(path);
        } catch (IOException ex) {

        }
        Log.d("pesan", "time=" + (System.currentTimeMillis() - start));
        if (list.length > 1) {
            int jumlah=0;
            for (int k = 0; k < list.length; k++) {
                if (list[k].contains("imageset")==true && list[k].contains("Doodles_0")==true ) {
                    String namefont="file:///android_asset/" + path + "/" + list[k] + "/" + list[k].replace("imageset","png");
                    String name="Pack" + jumlah;
                    stickerList.add(new DataItem(name, namefont, ""));
                    jumlah++;
                }

            }
            Log.d("pesan", "Jumlah=" + stickerList.size() + ",time=" + (System.currentTimeMillis() - start));

        }
    }

    private void addOverlay() {
        overlayList.add(new DataItem("", "", ""));
        String path="Texture";
        String list[] = new String[0];
        try {
            list = getAssets().list(path);
        } catch (IOException ex) {

        }
        if (list.length > 1) {

            for (int k = 0; k < list.length; k++) {
                String namefont="file:///android_asset/Texture/" + list[k];
                String name="Overlay " + k;
                overlayList.add(new DataItem(name, namefont, ""));
            }
        }
        overlayAdapter.notifyDataSetChanged();
    }
    /**
     * Adds one entry per file in the font assets. The file name is kept as genre for
     * Typeface.createFromAsset, and the display name drops .otf and turns dashes and underscores
     * into spaces: BebasNeue-Bold.otf becomes BebasNeue Bold.
     */
    private void addFont() {
        String path="font";
        String list[] = new String[0];
        try {
            list = getAssets().list(path);
        } catch (IOException ex) {

        }
        if (list.length > 1) {

            for (int k = 0; k < list.length; k++) {
                String namefont=list[k];
                String name=list[k].replace(".otf","").replace("-"," ").replace("_"," ");
                fontList.add(new DataItem(name, namefont, ""));
            }
        }
        fontAdapter.notifyDataSetChanged();
    }
}

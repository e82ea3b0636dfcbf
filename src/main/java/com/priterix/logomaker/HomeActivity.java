/*
 * Shows a three-column grid of logo templates read from the app's Logo asset folder, and sends
 * each tap to the editor, a review request or a sales screen. onCreate starts crash reporting,
 * fetches Remote Config, wires the gallery picker and the grid, and then calls callIap, which
 * queries owned in-app products and records them in the static iapvar flags. Those flags decide
 * which grid positions open freely and whether a banner ad is loaded. A stored preference flag and
 * a value held on LogoApplication together decide whether taps on positions 11 to 15 show the
 * review dialog. onActivityResult opens the editor for a picked gallery image or redraws the grid
 * after a successful sale.
 */
package com.priterix.logomaker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.priterix.logomaker.adapter.ComplexRecyclerViewAdapter;
import com.priterix.logomaker.application.LogoApplication;
import com.priterix.logomaker.custom.RecyclerItemClickListener;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.ImageItem;
import com.priterix.logomaker.util.IabHelper;
import com.priterix.logomaker.util.IabResult;
import com.priterix.logomaker.util.Inventory;
import com.priterix.logomaker.util.Purchase;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {


    private GridView gvLogo;
    private ComplexRecyclerViewAdapter LogoAdapter;
    private ArrayList<ImageItem> isi = new ArrayList<ImageItem>();
    private TextView tvGallery;

    /**
     * Request code that lets onActivityResult tell a gallery pick apart from the sales screen's
     * result, which uses 10001.
     */
    private int SELECT_IMAGE = 101;

    private RecyclerView customRecyclerView;
    private ComplexRecyclerViewAdapter customAdapter;
    /**
     * Index 0 holds the header string and every later index an ImageItem. The adapter and the
     * click listener read this same list, so a click position maps directly to an entry.
     */
    private ArrayList<Object> customList = new ArrayList<>();

    /**
     * Opened in onCreate. It stores the review-prompt flag under com.example.app.prompt: 0 until
     * the user taps OK in the review dialog, then 1.
     */
    SharedPreferences prefs;

    /**
     * Created in callIap and set to null in onDestroy. The billing callbacks check it for null, so
     * results that arrive after destruction skip their work.
     */
    private IabHelper mHelper;

    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Copy of the stored prompt flag, read once in onCreate. The Remote Config callback checks it
     * before applying the review_prompt value.
     */
    private int show=0;
    /**
     * True between onResume and onPause. The billing setup callback queries inventory only while
     * this is set.
     */
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts crash reporting before the rest of onCreate runs.
        Fabric.with(this, new Crashlytics());
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Remote Config supplies review_prompt, the value that switches the review dialog on for
        // grid positions 11 to 15.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        // Fetched values count as fresh for only five seconds, so almost every launch fetches
        // again.
        long cacheExpiration = 5L;

        prefs = getSharedPreferences("com.example.app", MODE_PRIVATE);
        // Read before the fetch starts, so the asynchronous callback sees the stored flag. A value
        // of 0 means the review has not been accepted yet.
        show = prefs.getInt("com.example.app.prompt", 0);


        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Completes asynchronously and is tied to this activity. A failed fetch leaves the
        // application's prompt value unchanged.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Makes the fetched values visible to the getDouble call below.
                    mFirebaseRemoteConfig.activateFetched();
                    // Once the user has accepted the review (stored flag 1), the server value is
                    // ignored and the prompt stays off.
                    if(show==0) {
                        ((LogoApplication) HomeActivity.this.getApplication()).setShowingPromt(mFirebaseRemoteConfig.getDouble("review_prompt"));
                        Log.d("pesan", "showing=" + ((LogoApplication) HomeActivity.this.getApplication()).getShowingPromt());
                    }
                }
            }
        });


        setContentView(R.layout.activity_home);
        tvGallery = (TextView) findViewById(R.id.iv_gallery);

        // Gallery shortcut. With storage permission it opens a chooser for any image type; without
        // it, the tap only requests the permission.
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStoragePermissionGranted()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen image comes back through onActivityResult under SELECT_IMAGE.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                }
                else{
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);

                }
            }
        });

        // Requests storage permission at startup when it is not yet held. Request code 1 is shared
        // with every other permission request in this class.
        if(isStoragePermissionGranted()){
            Log.d("pesan", "mulai=");
        }
        else{
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);

        }



        // Built before the adapter, which is handed this same list.
        customList = getSampleArrayList();
        customRecyclerView = (RecyclerView) findViewById(R.id.recycler_custom);
        customAdapter = new ComplexRecyclerViewAdapter(this, customList);
        // Three columns; the lookup below decides how many of them each cell spans.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // images take one column, the header spans the whole row
                switch (customAdapter.getItemViewType(position)) {
                    case 0: return 1;
                    case 1:  return 3;
                    default: return -1;
                }
            }
        });
        customRecyclerView.setLayoutManager(mLayoutManager);
        customRecyclerView.setItemAnimator(new DefaultItemAnimator());
        customRecyclerView.setAdapter(customAdapter);
        // Taps are handled here rather than in the adapter. Long presses do nothing.
        customRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, customRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Log.d("pesan", "pos=");
                // Position 0 is the header string and is ignored, so the ImageItem cast below only
                // ever sees template entries.
                if(position > 0)
                {
                    String url = "file:///android_asset/"+((ImageItem) customList.get(position)).getImage();
                    // Positions 1 to 10, the first ten templates, always open. From position 11
                    // on, templates open freely only once logo_v1 is owned, either directly or
                    // through allproduct_v1.
                    if(position >=11 && !iapvar.logo_v1)
                    {
                        // Positions 11 to 15 can be unlocked by a review. With a prompt value of 0
                        // they behave like free templates, for example after the user has accepted
                        // the review and the value was reset to 0.0.
                        if(position >=11 && position <16 && ((LogoApplication) HomeActivity.this.getApplicationContext()).getShowingPromt() ==0)
                        {
                            if(isStoragePermissionGranted()){
                                Log.d("pesan", "mulai=");
                                Intent i = new Intent(HomeActivity.this, EditActivity.class);
                                i.putExtra("STRING_I_NEED", url);
                                startActivity(i);
                            }
                            else{
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);

                            }

                        }
                        else if(position >=11 && position <16 && ((LogoApplication) HomeActivity.this.getApplicationContext()).getShowingPromt() == 1.0) {

                            // Built with create() so the buttons and the show listener can be
                            // attached to the dialog itself.
                            final AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
                            alertDialog.setTitle("Leave us a feedback");
                            alertDialog.setMessage("Leave us a 5 stars review to unlock more logos. We promised to make the app even better with each update");
                            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                } });
                            // OK opens the store listing, then marks the prompt as done in both
                            // places it is read. The stored flag stops later Remote Config values
                            // from being applied, and resetting the application value unlocks
                            // positions 11 to 15 at once.
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    Log.d("pesan", "test="+appPackageName);
                                    try {
                                        // The market: scheme needs a store app. Without one,
                                        // ActivityNotFoundException is thrown and the web listing
                                        // opens instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }

                                    prefs.edit().putInt("com.example.app.prompt", 1).apply();

                                    ((LogoApplication) HomeActivity.this.getApplication()).setShowingPromt(0.0);
                                } });
                            // Showing Alert Message
                            alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface arg0) {
                                    // Dialog buttons exist only after the dialog is shown, which
                                    // is why their text colour is set from the show listener.
                                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                                }
                            });
                            alertDialog.show();

                        }
                        else{
                            // Every other locked case lands here: positions 16 and up, or 11 to 15
                            // with any other prompt value. The sales screen is opened for a result
                            // so that a successful purchase redraws the grid in onActivityResult.
                            Intent i = new Intent(HomeActivity.this, SalesV2Activity.class);
                            i.putExtra("INT_I_NEED", 4);
                            startActivityForResult(i, 10001);
                        }
                    }
                    else {
                        // Unlocked templates still need storage permission. Without it, the tap
                        // only triggers the request and the editor is not opened.
                        if(isStoragePermissionGranted()){
                            Log.d("pesan", "mulai=");
                            Intent i = new Intent(HomeActivity.this, EditActivity.class);
                            i.putExtra("STRING_I_NEED", url);
                            startActivity(i);
                        }
                        else{
                            ActivityCompat.requestPermissions(HomeActivity.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);

                        }
                    }

                }

            }

            @Override public void onLongItemClick(View view, int position) {
            }
        }));

        // Billing setup runs last, after the grid exists, because its callback refreshes
        // customAdapter.
        callIap();



    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    /**
     * Starts the billing helper and, once setup ends, queries the eight SKUs listed below. Each
     * owned SKU switches on its iapvar flag, and allproduct_v1 switches on all of them. The result
     * decides whether ads load and triggers a delayed grid refresh.
     */
    public void callIap()
    {

        // Public key handed to the billing helper, read from string resources.
        String base64EncodedPublicKey = getString(R.string.base64_encoded);

        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // Setup failure is only logged. The query below is still attempted, gated only by
                // mHelper and active.
                if (!result.isSuccess()) {
                    Log.d("pesan", "In-app Billing setup failed " );
                } else {
                    Log.d("pesan", "In-app Billing is set up OK " );
                }
                Log.d("pesan", "Setup successful. Querying inventory.");
                try {
                    ArrayList<String> inapp = new ArrayList<>();
                    // The SKU list matches the eight iapvar flags checked in the result handler.
                    inapp.add("com.priterix.logomaker.filter_v1");
                    inapp.add("com.priterix.logomaker.font_v1");
                    inapp.add("com.priterix.logomaker.sticker_v1");
                    inapp.add("com.priterix.logomaker.watermark_v1");
                    inapp.add("com.priterix.logomaker.logo_v1");
                    inapp.add("com.priterix.logomaker.overlay_v1");
                    inapp.add("com.priterix.logomaker.background_v1");
                    inapp.add("com.priterix.logomaker.allproduct_v1");

                    // If setup finishes while the activity is paused, inventory is never queried
                    // for this instance, so the flags and ads stay as they were.
                    if(mHelper != null && active) {
                        Log.d("pesan", "inventory");
                        mHelper.queryInventoryAsync(true, inapp, null, new IabHelper.QueryInventoryFinishedListener() {
                            @Override
                            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                                boolean consume = false;

                                // A failed query skips everything below: no flag changes, no ad is
                                // requested and the grid is not refreshed.
                                if(mHelper != null && !result.isFailure()) {
                                    // Each check only sets a flag to true; nothing here clears a
                                    // flag that was already set.
                                    if(inv.hasPurchase("com.priterix.logomaker.filter_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.filter_v1");
                                        iapvar.filter_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.font_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.font_v1");
                                        iapvar.font_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.sticker_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.sticker_v1");
                                        iapvar.sticker_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.watermark_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.watermark_v1");
                                        iapvar.watermark_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.logo_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.logo_v1");
                                        iapvar.logo_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.overlay_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.overlay_v1");
                                        iapvar.overlay_v1 = true;
                                    }
                                    if(inv.hasPurchase("com.priterix.logomaker.background_v1"))
                                    {
                                        Log.d("pesan", "bayar=com.priterix.logomaker.background_v1");
                                        iapvar.bacground_v1 = true;
                                    }
                                    // The bundle SKU overrides the individual checks. For example,
                                    // owning only allproduct_v1 still ends with all eight flags
                                    // true.
                                    if(inv.hasPurchase("com.priterix.logomaker.allproduct_v1"))
                                    {
                                        iapvar.filter_v1 = true;
                                        iapvar.font_v1 = true;
                                        iapvar.sticker_v1 = true;
                                        iapvar.watermark_v1 = true;
                                        iapvar.logo_v1 = true;
                                        iapvar.overlay_v1 = true;
                                        iapvar.bacground_v1 = true;
                                        iapvar.allproduct_v1 = true;
                                        Log.d("pesan", "bayar=com.priterix.logomaker.allproduct_v1");
                                    }
                                    // The ad view is touched only on the UI thread.
                                    HomeActivity.this.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            // Ads are requested only when the bundle is not owned.
                                            // Owning single SKUs such as logo_v1 still shows the
                                            // banner.
                                            if(!iapvar.allproduct_v1) {
                                                MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
                                                final AdView mAdView = (AdView) findViewById(R.id.adView);
                                                AdRequest adRequest = new AdRequest.Builder().build();
                                                mAdView.loadAd(adRequest);
                                                // The listener is attached after loadAd and only
                                                // logs the outcome.
                                                mAdView.setAdListener(new AdListener() {
                                                    public void onAdFailedToLoad(int i) {

                                                        super.onAdFailedToLoad(i);
                                                        Log.d("pesan", "failed");
                                                    }

                                                    public void onAdLoaded() {
                                                        super.onAdLoaded();
                                                        Log.d("pesan", "complete");
                                                    }
                                                });
                                            }


                                        }

                                    });

                                    if(consume)
                                    {
                                        if(inv.hasPurchase("com.priterix.logomaker.filter_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.filter_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.font_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.font_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.sticker_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.sticker_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.watermark_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.watermark_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.logo_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.logo_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.overlay_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.overlay_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.background_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.background_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                        if(inv.hasPurchase("com.priterix.logomaker.allproduct_v1")) {
                                            try {
                                                mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.allproduct_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                        Log.d("pesan", "consume finished");
                                                    }
                                                });
                                            } catch (IabHelper.IabAsyncInProgressException e1) {

                                            }
                                        }
                                    }
                                    // Logs how many purchases and item details the query returned.
                                    Log.d("pesan", "sudah cek semua pur="+inv.getAllPurchases().size());
                                    Log.d("pesan", "sudah cek semua det="+inv.mSkuMap.size());

                                    // One second after the flags change, the grid is rebound so
                                    // every visible cell is drawn again.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customAdapter.notifyDataSetChanged();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                }catch (IabHelper.IabAsyncInProgressException e) {

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases billing resources once any running operation ends. Setting the field to null
        // afterwards makes pending callbacks skip their work.
        mHelper.disposeWhenFinished();
        mHelper = null;
    }

    private ArrayList<Object> getSampleArrayList() {

        ArrayList<Object> items = new ArrayList<>();

        items.add("image");
        // Kept when listing fails: a one-slot array whose length of 1 stops the loop below from
        // running.
        String[] arrayLogo = new String[1];
        String path = "Logo";

        try {
            arrayLogo = getAssets().list(path);
        } catch (IOException ex)
        {

        }
        // A folder with fewer than two entries yields only the header.
        if (arrayLogo.length > 1) {
            for (int k = 0; k < arrayLogo.length; k++) {

                String nameLogo = path+"/"+arrayLogo[k];

                items.add(new ImageItem(nameLogo, "Image#" + k));
            }
        }

        return items;
    }

    /**
     * Checks write access to external storage. On API 23 and later it asks the system on every
     * call, so a permission revoked in settings is noticed on the next call.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Throws on every call, so any view bound to it ends the app with an uncaught exception.
     */
    public void forceCrash(View view) {
        throw new RuntimeException("This is a crash");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code used for the sales screen; only a successful result redraws
        // the grid.
        if(requestCode == 10001){
            if(resultCode == RESULT_OK){
                customAdapter.notifyDataSetChanged();
            }
        }
        // A gallery pick reaches the editor through the same STRING_I_NEED extra as a template,
        // but as the picked content URI rather than an asset URL.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK && null != data) {
            Log.d("pesan", "isi="+data.getData());
            Intent i = new Intent(HomeActivity.this, EditActivity.class);
            i.putExtra("STRING_I_NEED", data.getData().toString());
            startActivity(i);
        }


    }
    private void getData() {

        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

        String[] arrayLogo = new String[1];
        String path = "Logo";

        try {
            arrayLogo = getAssets().list(path);
        } catch (IOException ex)
        {

        }
        if (arrayLogo.length > 1) {
            for (int k = 0; k < arrayLogo.length; k++) {

                String nameLogo = path+"/"+arrayLogo[k];

                imageItems.add(new ImageItem(nameLogo, "Image#" + k));
            }
        }

        isi = imageItems;

    }

}

/*
 * Fills a product page with a title, description, button text and picture chosen by an integer
 * kind taken from the launching intent or from saved state. Kinds 0 to 3 each set all three texts
 * and a picture, while any other value, including the default -1 when there are no extras, leaves
 * the layout's own texts in place. The kind is saved in onSaveInstanceState so the same page is
 * built again when the activity is recreated.
 */
package com.priterix.logomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SalesActivity_fail extends AppCompatActivity {
    static final String ITEM_SKU = "com.priterix.babyphotoeditor.testclick";

    /**
     * Which page to show: 0 filters, 1 fonts, 2 artwork, 3 watermark removal; -1 when the intent
     * has no extras.
     */
    int kindSales=-1;


    TextView tvTitle=null;
    TextView tvDescription=null;
    TextView tvBuy=null;
    TextView tvBuyall=null;
    TextView tvBuyallKata=null;
    TextView tvCoret=null;

    LinearLayout llBuyall=null;
    ImageView ivPicture=null;
    boolean mIsPremium=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_fail);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                kindSales = -1;
            } else {
                // getInt returns 0 when extras exist but lack this key, which shows the filters
                // page.
                kindSales= extras.getInt("INT_I_NEED");
            }
        } else {
            // On recreation the kind comes back from the state that onSaveInstanceState saved.
            kindSales= (Integer) savedInstanceState.getSerializable("INT_I_NEED");
        }


        tvTitle=(TextView)findViewById(R.id.tv_title);
        tvDescription=(TextView)findViewById(R.id.tv_decription);
        tvBuy=(TextView)findViewById(R.id.tv_buy);
        ivPicture=(ImageView)findViewById(R.id.iv_picture);
        tvBuyall=(TextView)findViewById(R.id.tv_buyall);
        llBuyall=(LinearLayout)findViewById(R.id.ll_buyall);
        tvBuyallKata=(TextView)findViewById(R.id.tv_buyallkata);
        tvCoret=(TextView)findViewById(R.id.tv_coret);



        // Each branch sets the same three views and decodes one drawable into ivPicture; kata3 is
        // the text of the buy button.
        String kata1="",kata2="",kata3="";
        if (kindSales==0){
            kata1="Unlock Filters Pack";
            kata2="Apply professionally designed filters on your baby photo with this special filter pack.";
            kata3="Unlock Pack";

            tvTitle.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.bayifilter);
            ivPicture.setImageBitmap(largeIcon);
        }
        else if (kindSales==1){
            kata1="Ultimate Font Pack";
            kata2="Personalize pics with 40+ stunning fonts. A unique way to add names and quirks.";
            kata3="Unlock Pack";

            tvTitle.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.textfont);
            ivPicture.setImageBitmap(largeIcon);
        }

        else if (kindSales==2){
            kata1="Unlock Baby Artwork Pack";
            kata2="Capture your baby's every exciting moments with this special artwork pack.";
            kata3="Unlock Pack";


            tvTitle.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);

            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ticker);
            ivPicture.setImageBitmap(largeIcon);
        }
        else if (kindSales==3){
            kata1="Remove Watermark";
            kata2="Remove watermark forever with this pack";
            kata3="Remove Watermark";


            tvTitle.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);

            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.watermark);
            ivPicture.setImageBitmap(largeIcon);
        }

        // Runs after every branch, so the picture is set but never shown.
        ivPicture.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the kind, boxed as an Integer, under the key that onCreate reads and casts back.
        outState.putSerializable("INT_I_NEED", kindSales);
    }
}

/*
 * Binds DataItem rows to sticker tiles. Each tile loads its picture with Glide from the item's
 * genre string, or draws a checkerboard when that string is short, and a lock marker is toggled.
 * Two settings shape binding: type chooses between a bare tile and a padded, grey-backed one, and
 * batas sets the first position that can show the lock. Both are plain fields with no change
 * notification, so they only affect holders bound after they are set.
 */
package com.priterix.logomaker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priterix.logomaker.R;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.DataItem;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {

    private List<DataItem> moviesList;
    private Context context;
    /**
     * First position that can be locked; left at 0, every item is eligible.
     */
    private int batas=0;
    /**
     * 0 selects the bare style; any other value selects the padded style.
     */
    private int type=0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView lock,lock2;

        public MyViewHolder(View view) {
            super(view);
            lock2 = view.findViewById(R.id.iv_lock2);
            lock = view.findViewById(R.id.iv_lock);
        }
    }


    public StickerAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBatas() {
        return batas;
    }

    public void setBatas(int batas) {
        this.batas = batas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills the square bitmap dark grey, then paints light every cell whose row and column are
     * both even or both odd. With 5 and 200, the cells are 40 px and 13 of the 25 are light.
     */
    private Bitmap createCheckerBoard(float jumlah,float size) {
        Bitmap tempBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f5f5f5"));
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#bdbdbd"));
        tempCanvas.drawRect(0, 0, size, size, paint2);
        float pixelSize=size / jumlah;
        for (int i = 0; i < jumlah; ++i) {
            for (int k = 0; k < jumlah; ++k) {
                if(i%2==0 && k%2==0) {
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, (i * pixelSize) + pixelSize, (k * pixelSize) + pixelSize, paint);
                }
                if(i%2==1 && k%2==1) {
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, (i * pixelSize) + pixelSize, (k * pixelSize) + pixelSize, paint);
                }
            }
    }
        return tempBitmap;
    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 dpi baseline and rounds to the
     * nearest pixel. At an xdpi of 320, 6 dp gives 12 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataItem movie = moviesList.get(position);
        Log.d("pesan", "isi=" + movie.getTitle()+", n="+movie.getGenre());
        String url = movie.getGenre();

        // Both branches set padding and background so a recycled holder never keeps the other
        // style. The alpha of 00 in the first colour makes that background fully transparent.
        if (type==0){
            holder.lock.setPadding(0,0,0,0);
            holder.lock.setBackgroundColor(Color.parseColor("#00e0e0e0"));
        }else {
            holder.lock.setPadding(dpToPx(6),dpToPx(6),dpToPx(6),dpToPx(6));
            holder.lock.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }
        // A genre string longer than three characters is loaded as a URI. Glide.clear cancels a
        // pending load on a reused view before the checkerboard is set.
        if (movie.getGenre().length() > 3) {
            Glide.with(context)
                    .load(Uri.parse(url))
                    .into(holder.lock);
        }else {
            Glide.clear(holder.lock);
            holder.lock.setImageBitmap(createCheckerBoard(5.0f,200.0f));
        }
        // The lock shows from index batas onward while iapvar.sticker_v1 is false.
        if (position >=batas && !iapvar.sticker_v1){
            holder.lock2.setVisibility(View.VISIBLE);
        }else {
            holder.lock2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}

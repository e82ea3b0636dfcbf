/*
 * Binds DataItem rows to overlay tiles, inflated from overlay_list. Each tile's lock view gets
 * either a Glide-loaded image or a generated checkerboard, and lock2 carries a marker that depends
 * on position. The list is kept as passed, so the adapter follows whatever the caller's list
 * holds.
 */
package com.priterix.logomaker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.MyViewHolder> {

    private List<DataItem> moviesList;
    private Context context;

    /**
     * Only lock and lock2 are looked up; title, year and genre stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView lock,lock2;

        public MyViewHolder(View view) {
            super(view);
            lock = view.findViewById(R.id.iv_lock);
            lock2 = view.findViewById(R.id.iv_lock2);
        }
    }


    public OverlayAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.overlay_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills a size-by-size bitmap dark grey, then paints light grey every grid cell whose row and
     * column share parity. With 5 and 200, the cells are 40 px, giving 13 light and 12 dark cells.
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

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataItem movie = moviesList.get(position);
        Log.d("pesan", "isi=" + movie.getTitle()+", n="+movie.getGenre());
        String url = movie.getGenre();
        // More than three characters is treated as a URI to load; otherwise the checkerboard is
        // shown. Glide.clear cancels a load left on a reused view so it cannot overwrite the
        // checkerboard.
        if (movie.getGenre().length() > 3) {
            Glide.with(context)
                    .load(Uri.parse(url))
                    .into(holder.lock);
        }else {
            Glide.clear(holder.lock);
            holder.lock.setImageBitmap(createCheckerBoard(5.0f,200.0f));
        }
        // The marker shows from index 7 onward while iapvar.overlay_v1 is false. Both branches set
        // visibility because recycled holders keep the last state.
        if (position >=7 && !iapvar.overlay_v1){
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

/*
 * Binds a list of DataItem rows to background tiles, each showing either a Glide-loaded image or a
 * generated checkerboard, plus a lock marker. onCreateViewHolder inflates bacground_list into a
 * MyViewHolder, and onBindViewHolder puts the picture into lock and sets the marker on lock2 for
 * each position. The list is kept as passed, so getItemCount and binding follow whatever the
 * caller's list holds.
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

public class BacgroundAdapter extends RecyclerView.Adapter<BacgroundAdapter.MyViewHolder> {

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


    public BacgroundAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bacground_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Draws a jumlah-by-jumlah grid on a square bitmap of size pixels. The whole area is filled
     * dark grey first. Then each cell whose row and column are both even, or both odd, is painted
     * light grey. With the values 5 and 200 used below, each cell is 40 px and 13 of the 25 cells
     * turn light.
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
        // A genre string of four or more characters is parsed as a URI for Glide, and shorter ones
        // get the checkerboard. Glide.clear first cancels any load still attached to a recycled
        // view, so that load cannot replace the checkerboard later.
        if (movie.getGenre().length() > 3) {
            Glide.with(context)
                    .load(Uri.parse(url))
                    .into(holder.lock);
        }else {
            Glide.clear(holder.lock);
            holder.lock.setImageBitmap(createCheckerBoard(5.0f,200.0f));
        }
        // The marker shows from the eighth item (index 7) onward while iapvar.bacground_v1 is
        // false. The else branch must reset it because holders are reused.
        if (position >=7 && !iapvar.bacground_v1){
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

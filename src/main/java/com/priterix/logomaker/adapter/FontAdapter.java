/*
 * Binds DataItem rows to font samples. Each title is drawn in a typeface loaded from the assets
 * path "font/" plus the item's genre string, and a lock overlay is toggled by position.
 */
package com.priterix.logomaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priterix.logomaker.R;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.DataItem;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    private List<DataItem> moviesList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        /**
         * lock is a LinearLayout container here, not an ImageView, so visibility applies to the
         * whole layout and its children.
         */
        public LinearLayout lock;


        public MyViewHolder(View view) {
            super(view);
            lock = view.findViewById(R.id.iv_lock);
            title = view.findViewById(R.id.title);
        }
    }


    public FontAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataItem movie = moviesList.get(position);

        // A new Typeface is created from the asset on every bind, including rebinds of recycled
        // holders. createFromAsset throws if the file is not found.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "font/"+movie.getGenre());

        holder.title.setTypeface(custom_font);
        holder.title.setText(movie.getTitle());
        // The test is strictly greater than, so the lock first appears at index 11, the twelfth
        // item, while iapvar.font_v1 is false.
        if (position >10 && !iapvar.font_v1){
            holder.lock.setVisibility(View.VISIBLE);
        }else {
            holder.lock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}

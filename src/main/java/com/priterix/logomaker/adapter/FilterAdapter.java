/*
 * Binds DataItem rows to filter previews, each a ready-made bitmap with its title and a lock
 * marker. onCreateViewHolder inflates filter_list and also stores the parent ViewGroup in parents,
 * which onBindViewHolder reads only to log the parent's width and height.
 */
package com.priterix.logomaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterix.logomaker.R;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.DataItem;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {

    private List<DataItem> moviesList;
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder call, and null until the first holder has been
     * created.
     */
    public ViewGroup parents;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView image,lock;


        /**
         * year and genre are never looked up and stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_preview);
            lock = view.findViewById(R.id.iv_lock);
            title = view.findViewById(R.id.title);


        }
    }


    public FilterAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list, parent, false);
        //here you are able to get the parent:
        this.parents = parent;

        //and for sizes too:
        Log.d("pesan", "panjang x=" + parents.getWidth()+",y="+parents.getHeight());

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataItem movie = moviesList.get(position);
        Log.d("pesan", "panjang x=" + parents.getWidth()+",y="+parents.getHeight());
        holder.title.setText(movie.getTitle());
        // The bitmap comes from the item as is; nothing is loaded or scaled here.
        holder.image.setImageBitmap(movie.getBitmap());
        // The lock appears from index 13 onward while iapvar.filter_v1 is false. INVISIBLE rather
        // than GONE keeps the view's layout space.
        if (position >=13 && !iapvar.filter_v1){
            Log.d("pesan","pos=bayar");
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

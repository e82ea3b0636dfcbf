/*
 * Binds a list of DataItems to a grid of plain coloured cells: onCreateViewHolder inflates
 * color_list, onBindViewHolder paints the item at that position, and the count is the list's size,
 * so the list passed in decides every cell.
 */
package com.priterix.logomaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priterix.logomaker.R;
import com.priterix.logomaker.model.DataItem;

import java.util.List;

/**
 * Colour swatches: each cell is filled with its item's title, a "#AARRGGBB" colour.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private List<DataItem> moviesList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View color;

        public MyViewHolder(View view) {
            super(view);
            color = view.findViewById(R.id.color);
        }
    }


    public ColorAdapter(Context mcontext,List<DataItem> moviesList) {
        context=mcontext;
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataItem movie = moviesList.get(position);
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for any other title, so a bad item fails when its cell is bound.
        holder.color.setBackgroundColor(Color.parseColor(movie.getTitle()));
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}

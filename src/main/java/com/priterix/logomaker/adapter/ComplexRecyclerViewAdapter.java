package com.priterix.logomaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.priterix.logomaker.R;
import com.priterix.logomaker.holder.ViewHolder1;
import com.priterix.logomaker.holder.ViewHolder2;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.model.ImageItem;

import java.util.List;

/**
 * Mixed-type adapter: ImageItem entries become grid tiles, String entries become icon cells.
 */
public class ComplexRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    private Context context;

    private final int TEMPLATE = 0, HEADER = 1;

    public ComplexRecyclerViewAdapter(Context cont, List<Object> items) {
        this.items = items;
        context = cont;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Depending upon which kind of object we have, lets return it's associated type
    @Override
    public int getItemViewType(int position) {

        // ImageItem maps to TEMPLATE and String to HEADER; any other object yields -1, which
        // onCreateViewHolder handles but onBindViewHolder leaves unbound.
        return items.get(position) instanceof ImageItem ? TEMPLATE : items.get(position) instanceof String ? HEADER : -1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Here we inflate the corresponding layout according to the viewType
        switch (viewType) {
            case TEMPLATE:
                View v1 = inflater.inflate(R.layout.home_grid_item_layout, viewGroup, false);
                viewHolder = new ViewHolder1(v1);
                break;
            case HEADER:
                View v2 = inflater.inflate(R.layout.layout_viewholder2, viewGroup, false);
                viewHolder = new ViewHolder2(v2);
                break;
            // Unknown types still get a ViewHolder2 so creation never returns null.
            default:
                View v = inflater.inflate(R.layout.layout_viewholder2, viewGroup, false);
                viewHolder = new ViewHolder2(v);
                break;
        }

        return viewHolder;
    }

    /**
     * Dispatches on the holder's own view type, so the cast below always matches the layout it was
     * created with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Here we use the viewType associated with that position and
        // call the corresponding method to configure the view
        switch (viewHolder.getItemViewType()) {
            case TEMPLATE:
                ViewHolder1 vh1 = (ViewHolder1) viewHolder;
                configureViewHolder1(vh1, position);
                break;
            case HEADER:
                ViewHolder2 vh2 = (ViewHolder2) viewHolder;
                configureViewHolder2(vh2);
                break;
        }
    }

    /**
     * Configure ViewHolder1 components, based upon ImageItem
     *
     * @param holder   the holder to bind
     * @param position the adapter position of the item
     */
    private void configureViewHolder1(ViewHolder1 holder, int position) {
        // The cast relies on getItemViewType having returned TEMPLATE for this position.
        ImageItem item = (ImageItem) items.get(position);
        if (item != null) {
            // Image names are relative paths inside the APK assets folder.
            String url = "file:///android_asset/" + item.getImage();
            Glide.with(context)
                    .load(url)
                    .into(holder.image);
            // Positions 0 to 15 are free; from 16 on the lock shows until logo_v1 is set.
            if (position >= 16 && !iapvar.logo_v1){
                Log.d("pesan","pos=bayar");
                holder.lock.setVisibility(View.VISIBLE);
            }else {
                holder.lock.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Configure ViewHolder2 components, based upon Strings (or other elements on this case)
     *
     * @param vh2 the holder to bind
     */
    private void configureViewHolder2(ViewHolder2 vh2) {
        // Every String entry shows the same app icon; the string content is not used.
        vh2.getImageView().setImageResource(R.drawable.icon_app);
    }
}

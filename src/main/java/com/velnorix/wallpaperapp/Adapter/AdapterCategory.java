/*
 * Binds a list of categories to data-bound rows, showing each name and an image loaded by Glide
 * from Config.CATEGORYIMAGE joined with the item's image path. Taps go to the onClickInterface as
 * a position, and the receiver looks the item up in its own list. The adapter keeps the caller's
 * list by reference, so changes to that list appear only after the caller calls a notify method.
 */
package com.velnorix.wallpaperapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnorix.wallpaperapp.APIPackage.Config;
import com.velnorix.wallpaperapp.Bean.BeanCategroy;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;
import com.velnorix.wallpaperapp.databinding.AdapterWallaperCategoriesBinding;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.MyViewHolder> {
    private Context mContext;
    private List<BeanCategroy> list;
    private onClickInterface clickInterface;

    public AdapterCategory(List<BeanCategroy> list, Context mContext, onClickInterface clickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.clickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the size is whatever the caller's list holds right
        // now.
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterWallaperCategoriesBinding adapterWallaperCategoriesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_wallaper_categories, parent, false);
        return new MyViewHolder(adapterWallaperCategoriesBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String category_name = list.get(position).getName();
        String image = list.get(position).getImage();

        holder.binding.tvCatName.setText(category_name);

        // Glide caches every form of the image on disk and shows the logo while the image loads.
        Glide.with(mContext).load(Config.CATEGORYIMAGE + image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.logo)
                .into(holder.binding.imCategoryImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and names an index in the caller's list.
                clickInterface.onListClick(position);
            }
        });


    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the name and image views without
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        AdapterWallaperCategoriesBinding binding;

        MyViewHolder(AdapterWallaperCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

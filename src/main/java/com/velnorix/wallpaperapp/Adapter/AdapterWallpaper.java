/*
 * Fills each grid cell with a wallpaper image loaded by Glide from Config.WALL_IMAGE joined with
 * the item's file name, and reports taps to an onClickInterface as a position. It reads the
 * caller's list directly, which WallpaperListActivity depends on when it appends pages and calls
 * notifyDataSetChanged.
 */
package com.velnorix.wallpaperapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnorix.wallpaperapp.APIPackage.Config;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;

import java.util.List;

public class AdapterWallpaper extends RecyclerView.Adapter<AdapterWallpaper.MyViewHolder> {
    private Context mContext;
    private List<BeanWallpaper> list;
    private onClickInterface clickInterface;

    public AdapterWallpaper(List<BeanWallpaper> list, Context mContext, onClickInterface clickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.clickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallpaper_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final String wallpaper_image = list.get(position).getWallpaper_image();

        // The logo is both placeholder and error image, so a failed load shows the logo instead of
        // an empty cell.
        Glide.with(mContext).load(Config.WALL_IMAGE + wallpaper_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.logo).error(R.drawable.logo)
                .into(holder.im_Image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is an index into the shared list that the click receiver
                // also holds.
                clickInterface.onListClick(position);
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView im_Image;

        MyViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused each time the holder is
            // rebound.
            im_Image = itemView.findViewById(R.id.im_Image);
        }
    }
}

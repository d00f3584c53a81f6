/*
 * Looks up each view of an already inflated wall-list layout by id once, when bind is called, and
 * keeps it in a final field. The header is a nested layout whose own binding is made from the view
 * with id head.
 */
package com.velnorix.wallpaperapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.velnorix.wallpaperapp.R;

/**
 * Binding of layout/activity_wall_list: a field per view that the code uses.
 */
public class ActivityWallListBinding extends ViewDataBinding {

    public final LayoutHeaderBinding head;
    public final LinearLayout bannerContainer;
    public final AdView adView;
    /**
     * The wallpaper grid that pages load into on this layout; WallpaperListActivity's test counts
     * its items.
     */
    public final RecyclerView RvJokeList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Visible while a further page is being fetched and GONE otherwise, as the paging tests check.
     */
    public final ProgressBar prLoadingBar;

    private ActivityWallListBinding(View root) {
        super(root);
        head = LayoutHeaderBinding.bind(root.findViewById(R.id.head));
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adView = root.findViewById(R.id.adView);
        RvJokeList = root.findViewById(R.id.RvJokeList);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        prLoadingBar = root.findViewById(R.id.prLoadingBar);
    }

    public static ActivityWallListBinding bind(View root) {
        return new ActivityWallListBinding(root);
    }
}

/*
 * Finds the popular grid, its pull-to-refresh wrapper, the paging bar and the banner by id once,
 * in bind, on an inflated fragment_w_popular view.
 */
package com.velnorix.wallpaperapp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.velnorix.wallpaperapp.R;

/**
 * Binding of layout/fragment_w_popular: a field per view that the code uses.
 */
public class FragmentWPopularBinding extends ViewDataBinding {

    /**
     * The Favourites test also finds its grid under this id.
     */
    public final RecyclerView RvPopularWallpapers;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown while a next page loads, and GONE once the list has ended or a request has failed.
     */
    public final ProgressBar prLoadingBar;
    public final AdView adView;

    private FragmentWPopularBinding(View root) {
        super(root);
        RvPopularWallpapers = root.findViewById(R.id.RvPopularWallpapers);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        prLoadingBar = root.findViewById(R.id.prLoadingBar);
        adView = root.findViewById(R.id.adView);
    }

    public static FragmentWPopularBinding bind(View root) {
        return new FragmentWPopularBinding(root);
    }
}

/*
 * Finds the categories grid and its pull-to-refresh wrapper by id once, in bind, on an inflated
 * fragment_w_categories view.
 */
package com.velnorix.wallpaperapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnorix.wallpaperapp.R;

/**
 * Binding of layout/fragment_w_categories: a field per view that the code uses.
 */
public class FragmentWCategoriesBinding extends ViewDataBinding {

    /**
     * The tests wait here until three categories are both in the adapter and laid out as children.
     */
    public final RecyclerView RvWallpapersCategory;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentWCategoriesBinding(View root) {
        super(root);
        RvWallpapersCategory = root.findViewById(R.id.RvWallpapersCategory);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
    }

    public static FragmentWCategoriesBinding bind(View root) {
        return new FragmentWCategoriesBinding(root);
    }
}

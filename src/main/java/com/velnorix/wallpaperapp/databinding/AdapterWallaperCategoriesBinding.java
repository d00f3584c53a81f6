/*
 * Holds the two views of one category cell, found by id once in bind on a view that is already
 * inflated.
 */
package com.velnorix.wallpaperapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velnorix.wallpaperapp.R;

/**
 * Binding of layout/adapter_wallaper_categories: a field per view that the code uses.
 */
public class AdapterWallaperCategoriesBinding extends ViewDataBinding {

    /**
     * Shows the category's name; for example, City is in the second cell in the categories test.
     */
    public final TextView tvCatName;
    public final ImageView imCategoryImage;

    private AdapterWallaperCategoriesBinding(View root) {
        super(root);
        tvCatName = root.findViewById(R.id.tvCatName);
        imCategoryImage = root.findViewById(R.id.imCategoryImage);
    }

    public static AdapterWallaperCategoriesBinding bind(View root) {
        return new AdapterWallaperCategoriesBinding(root);
    }
}

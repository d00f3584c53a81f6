/*
 * Finds the header's back control and title by id once, in bind; ActivityWallListBinding reaches
 * them through its head field.
 */
package com.velnorix.wallpaperapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velnorix.wallpaperapp.R;

/**
 * Binding of layout/layout_header: a field per view that the code uses.
 */
public class LayoutHeaderBinding extends ViewDataBinding {

    /**
     * A Button, though named as an image; on the list screen a tap on it finishes the activity.
     */
    public final Button imBack;
    public final TextView tvHeaderTitle;

    private LayoutHeaderBinding(View root) {
        super(root);
        imBack = root.findViewById(R.id.imBack);
        tvHeaderTitle = root.findViewById(R.id.tvHeaderTitle);
    }

    public static LayoutHeaderBinding bind(View root) {
        return new LayoutHeaderBinding(root);
    }
}

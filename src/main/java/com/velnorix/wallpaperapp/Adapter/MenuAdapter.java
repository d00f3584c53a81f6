/*
 * Supplies drawer menu rows by turning each string option into a CodOptionView, reusing a view
 * when the list passes an old one back. Every newly created view is also recorded, so
 * setViewSelected can change the selection across all of them at once.
 */
package com.velnorix.wallpaperapp.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.codingduniadrawer.CodOptionView;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {

    private ArrayList<String> mOptions = new ArrayList<>();
    private ArrayList<CodOptionView> mOptionViews = new ArrayList<>();

    public MenuAdapter(ArrayList<String> options) {
        // Replaces the empty default, so getCount and getItem read the caller's list.
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int i) {
        return mOptions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The view at position gets selected and every other recorded view gets its opposite: (2,
     * true) selects view 2 and deselects the rest.
     */
    public void setViewSelected(int position, boolean selected) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            if (i == position) {
                mOptionViews.get(i).setSelected(selected);
            } else {
                mOptionViews.get(i).setSelected(!selected);
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String item = mOptions.get(position);
        CodOptionView mCodOptionView;
        if (view == null) {
            mCodOptionView = new CodOptionView(parent.getContext());
            // Each view is recorded once, in the order it is made, and setViewSelected indexes
            // this list.
            mOptionViews.add(mCodOptionView);
        } else {
            mCodOptionView = (CodOptionView)view;
        }
        // Rebinding runs for reused views too, so a recycled row shows the text of its new
        // position.
        mCodOptionView.bind(item, null, null);
        return mCodOptionView;
    }
}

/*
 * Shows the favourite wallpapers stored locally in a three-column grid and opens the tapped one in
 * a full view. onCreateView creates a DatabaseHandler, shows the banner and interstitial ads, and
 * attaches an adapter built on wallpaperArrayList. It then loads that list from the database, and
 * pull-to-refresh reloads it the same way. callDbList clears and refills that list object and then
 * notifies the adapter.
 */
package com.velnorix.wallpaperapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperDescreteViewActivity;
import com.velnorix.wallpaperapp.Adapter.AdapterWallpaper;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.DB.DatabaseHandler;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;
import com.velnorix.wallpaperapp.Utils;
import com.velnorix.wallpaperapp.databinding.FragmentWPopularBinding;

import java.util.ArrayList;

public class WFavWallpaper extends Fragment implements onClickInterface {
    private MainActivity activity;
    private Context context;
    FragmentWPopularBinding binding;
    private AdapterWallpaper adapterWallpaper;
    private DatabaseHandler databaseHandler;

    ArrayList<BeanWallpaper> wallpaperArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_w_popular, container, false);
        context = activity = (MainActivity) getActivity();
        // The handler's constructor opens the database at once, so the favourites table exists
        // before callDbList queries it.
        databaseHandler = new DatabaseHandler(activity);
        // Created before the adapter, so the adapter is given this list, which callDbList later
        // refills.
        wallpaperArrayList = new ArrayList<>();
        Utils.showGoogleBannerAd(context, binding.adView);
        Utils.showGoogleInterstitialAd(context);

        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        binding.RvPopularWallpapers.setLayoutManager(mLayoutManager);
        binding.RvPopularWallpapers.setItemAnimator(new DefaultItemAnimator());
        binding.RvPopularWallpapers.setHasFixedSize(false);
        binding.RvPopularWallpapers.setNestedScrollingEnabled(false);
        adapterWallpaper = new AdapterWallpaper(wallpaperArrayList, activity, this);
        binding.RvPopularWallpapers.setAdapter(adapterWallpaper);

        callDbList();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callDbList();
            }
        });
        return binding.getRoot();
    }

    public void callDbList() {
        // The database read runs synchronously on this thread, so there is nothing to wait for and
        // the refresh spinner is stopped at once.
        binding.swipeRefreshLayout.setRefreshing(false);
        wallpaperArrayList.clear();
        // Each call reads the whole table; with no favourites stored, the grid ends up empty.
        ArrayList<BeanWallpaper> listFavWallpaper = databaseHandler.getWallFavList();
        wallpaperArrayList.addAll(listFavWallpaper);
        adapterWallpaper.notifyDataSetChanged();
    }

    @Override
    public void onListClick(int pos) {
        callDescreteView(pos);
    }

    private void callDescreteView(int pos) {
        Intent intent = new Intent(activity, WallpaperDescreteViewActivity.class);
        // The whole favourites list and the tapped index are passed together, so the next screen
        // gets every favourite and knows where to start.
        intent.putExtra("list", wallpaperArrayList);
        intent.putExtra("position", pos);
        startActivity(intent);
    }
}

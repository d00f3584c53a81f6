/*
 * Shows wallpaper categories in a two-column grid fetched through CommonClassForAPI, and opens a
 * wallpaper list for the tapped category. onCreateView sets up the grid and starts the first
 * fetch, and pull-to-refresh runs the same fetch again. categoryObserver stops the spinner and,
 * when a list arrives, puts a new adapter on the grid. The fragment is its own click listener, and
 * onListClick reads categroyList, which is only set once a result has arrived. The observer is
 * disposed in onDestroy.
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

import com.velnorix.wallpaperapp.APIPackage.CommonClassForAPI;
import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperListActivity;
import com.velnorix.wallpaperapp.Adapter.AdapterCategory;
import com.velnorix.wallpaperapp.Bean.BeanCategroy;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;
import com.velnorix.wallpaperapp.databinding.FragmentWCategoriesBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class WCategoriesFragment extends Fragment implements onClickInterface {
    private MainActivity activity;
    private Context context;
    private FragmentWCategoriesBinding binding;
    private List<BeanCategroy> categroyList;
    private CommonClassForAPI commonClassForAPI;
    private onClickInterface clickInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_w_categories, container, false);
        // The cast assumes the host is MainActivity; the same object serves as both context and
        // activity.
        context = activity = (MainActivity) getActivity();
        // Kept in a field so the anonymous observer can hand this fragment to each new adapter as
        // its click listener.
        clickInterface = this;
        binding.RvWallpapersCategory.setHasFixedSize(true);
        binding.RvWallpapersCategory.setNestedScrollingEnabled(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        binding.RvWallpapersCategory.setLayoutManager(mLayoutManager);
        binding.RvWallpapersCategory.setItemAnimator(new DefaultItemAnimator());
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        callCat();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callCat();
            }
        });
        return binding.getRoot();
    }

    public void callCat() {
        // The spinner is turned on before the request, and whichever observer callback fires next
        // turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        try {
            if (commonClassForAPI != null) {
                HashMap<String, String> params = new HashMap<>();
                // No parameters are sent; every call reports to the same categoryObserver.
                commonClassForAPI.fetchCatData(categoryObserver, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A field initialiser, so the observer exists before onCreateView calls callCat for the first
     * time.
     */
    private DisposableObserver<List<BeanCategroy>> categoryObserver = new DisposableObserver<List<BeanCategroy>>() {
        @Override
        public void onNext(List<BeanCategroy> dataList) {
            // A new adapter is built for each result rather than updating the old one. A null list
            // leaves the previous grid in place.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (dataList != null) {
                try {
                    categroyList = dataList;
                    binding.RvWallpapersCategory.setAdapter(new AdapterCategory(categroyList, activity, clickInterface));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure the current list and adapter stay as they are; only the spinner is
            // cleared.
            e.printStackTrace();
            binding.swipeRefreshLayout.setRefreshing(false);

        }

        @Override
        public void onComplete() {
            binding.swipeRefreshLayout.setRefreshing(false);

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends the subscription, so no later result reaches this fragment after it
        // is destroyed.
        categoryObserver.dispose();
    }

    @Override
    public void onListClick(int pos) {
        Intent intent = new Intent(activity, WallpaperListActivity.class);
        // pos indexes categroyList, the same list the current adapter was built from, so positions
        // line up. The category's id and name go out as the extras CatId and CatName.
        intent.putExtra("CatId", categroyList.get(pos).getId());
        intent.putExtra("CatName", categroyList.get(pos).getName());
        startActivity(intent);
    }
}

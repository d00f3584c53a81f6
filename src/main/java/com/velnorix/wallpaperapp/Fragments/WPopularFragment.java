/*
 * Shows popular wallpapers in a three-column grid, loaded page by page from the server through
 * CommonClassForAPI. callPopularWallpaper sends the start and limit values taken from LIMITSTART
 * and LIMITEND. popularObserver parses the wallpapers array with Gson, appends it to popularList
 * and moves LIMITSTART forward one page. The scroll listener asks for the next page when the end
 * of the list is visible, and the loading flag holds off further scroll requests until a response
 * arrives. Pull-to-refresh resets LIMITSTART to 0 so the next result replaces the list.
 */
package com.velnorix.wallpaperapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velnorix.wallpaperapp.APIPackage.CommonClassForAPI;
import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperDescreteViewActivity;
import com.velnorix.wallpaperapp.Adapter.AdapterWallpaper;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;
import com.velnorix.wallpaperapp.databinding.FragmentWPopularBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WPopularFragment extends Fragment implements onClickInterface {
    private MainActivity activity;
    private FragmentWPopularBinding binding;
    private AdapterWallpaper adapterWallpaper;
    private Context context;
    private onClickInterface clickInterface;
    private ArrayList<BeanWallpaper> popularList;
    private CommonClassForAPI commonClassForAPI;

    /**
     * Counts read from the grid on each downward scroll, to test whether the end of the list is on
     * screen.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True when a scroll may start a request. It is cleared when one starts, and set again after a
     * non-empty page or an error.
     */
    private boolean loading = true;
    /**
     * Static, so the offset is shared by all instances of this fragment. onCreateView and refresh
     * reset it to 0 so loading starts from the first page.
     */
    private static int LIMITSTART = 0;
    /**
     * Page size. Each request asks for 9 items, and each non-empty page moves LIMITSTART forward
     * by 9, however many items actually came back.
     */
    private static int LIMITEND = 9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_w_popular, container, false);
        context = activity = (MainActivity) getActivity();
        clickInterface = this;
        popularList = new ArrayList<>();

        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        binding.RvPopularWallpapers.setLayoutManager(mLayoutManager);
        binding.RvPopularWallpapers.setItemAnimator(new DefaultItemAnimator());
        binding.RvPopularWallpapers.setHasFixedSize(false);
        binding.RvPopularWallpapers.setNestedScrollingEnabled(false);
        adapterWallpaper = new AdapterWallpaper(popularList, activity, clickInterface);
        binding.RvPopularWallpapers.setAdapter(adapterWallpaper);
        LIMITSTART = 0;

        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        // The spinner shows during the first load; onNext, onError or onComplete turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        callPopularWallpaper();

        // Loads the next page when scrolled to the end of the list
        binding.RvPopularWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Example: with 6 children on screen starting at position 12 and 18 items
                    // loaded, 6 + 12 >= 18, so the next page is requested.
                    if (loading && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                        // Cleared before the request, so further scroll events send no duplicate
                        // while this one is pending.
                        loading = false;
                        binding.prLoadingBar.setVisibility(View.VISIBLE);
                        Log.d("OIUP", "onScrolled: ");
                        callPopularWallpaper();
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With the offset reset, the next non-empty result clears popularList before
                // adding to it, so refresh replaces the list instead of appending.
                LIMITSTART = 0;
                callPopularWallpaper();
            }
        });
        return binding.getRoot();
    }

    public void callPopularWallpaper() {
        try {
            if (commonClassForAPI != null) {
                HashMap<String, String> params = new HashMap<>();
                // category_id is sent as an empty string. start and limit carry the offset and
                // page size, for example start 9 and limit 9 for the second page.
                params.put("category_id", "");
                params.put("start", String.valueOf(LIMITSTART));
                params.put("limit", String.valueOf(LIMITEND));
                commonClassForAPI.fetPopularWallpaper(popularObserver, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<JsonObject> popularObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject jsonObject) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.prLoadingBar.setVisibility(View.GONE);
            if (jsonObject != null) {
                try {
                    // If the key is missing, getAsJsonArray returns null and size() throws. The
                    // catch below then leaves the list and adapter untouched.
                    JsonArray jsonElements = jsonObject.getAsJsonArray("wallpapers");
                    if (jsonElements.size() > 0) {
                        // Only a result at offset 0 clears the list, so a first load or refresh
                        // replaces what was shown and later pages append.
                        if (LIMITSTART == 0) {
                            popularList.clear();
                        }
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic List<BeanWallpaper>
                        // type, which erasure would otherwise hide from Gson.
                        List<BeanWallpaper> data = gson.fromJson(jsonElements.toString(), new TypeToken<List<BeanWallpaper>>() {
                        }.getType());
                        popularList.addAll(data);
                        // Example: after the first page LIMITSTART goes from 0 to 9, so the next
                        // request sends start 9.
                        LIMITSTART = LIMITSTART + LIMITEND;
                        loading = true;
                    } else {
                        // An empty page ends paging until a refresh brings data back or fails.
                        loading = false;
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }
                    // Runs in both branches, so the grid reflects any clear and append done above.
                    adapterWallpaper.notifyDataSetChanged();
                    binding.prLoadingBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Re-enabling loading lets the next scroll to the end retry the same offset, since
            // LIMITSTART was not advanced.
            loading = true;
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);

        }

        @Override
        public void onComplete() {
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription, so no later response reaches this fragment's views after it is
        // destroyed.
        popularObserver.dispose();
    }

    @Override
    public void onListClick(int pos) {
        Intent intent = new Intent(activity, WallpaperDescreteViewActivity.class);
        // pos indexes popularList, the list given to the adapter. The whole loaded list goes into
        // the Intent along with the tapped position.
        intent.putExtra("list", popularList);
        intent.putExtra("position", pos);
        startActivity(intent);
    }
}

/*
 * Shows a three-column grid of wallpapers for the category named in the launching intent, fetched
 * from a remote list call one page at a time. callRetro builds each request from the category id
 * and the static LIMITSTART offset. wallpaperObserver handles each response: it appends the parsed
 * items to wallpaperArrayList, which the adapter reads directly, and advances the offset. The
 * loading flag links the scroll listener to the observer, so a scroll-triggered request fires only
 * after a non-empty page arrives or a request fails. Pull-to-refresh resets the offset to zero, so
 * the next non-empty response replaces the list instead of extending it.
 */
package com.velnorix.wallpaperapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velnorix.wallpaperapp.APIPackage.CommonClassForAPI;
import com.velnorix.wallpaperapp.Adapter.AdapterWallpaper;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;
import com.velnorix.wallpaperapp.Utils;
import com.velnorix.wallpaperapp.databinding.ActivityWallListBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WallpaperListActivity extends AppCompatActivity implements onClickInterface {

    WallpaperListActivity activity;
    Context context;
    ActivityWallListBinding binding;
    /**
     * Backing list handed by reference to AdapterWallpaper; the observer mutates it in place and
     * then notifies the adapter, and onListClick passes it whole to the detail screen.
     */
    ArrayList<BeanWallpaper> wallpaperArrayList;
    /**
     * The category id is sent with every page request; the name is only shown as the header title.
     */
    String strIntentCatId, strIntentCatName;
    private CommonClassForAPI commonClassForAPI;
    private AdapterWallpaper adapterWallpaper;
    //set page
    private static int LIMITSTART = 0;
    /**
     * Page size; LIMITSTART advances by this after each non-empty page, giving offsets 0, 9, 18
     * and so on.
     */
    public static int LIMITEND = 9;
    /**
     * Snapshot of the grid's layout state, written and read only inside onScrolled.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while another page may be requested. It is cleared when a scroll request fires or an
     * empty page arrives, and set again after a non-empty page or a failed request.
     */
    private boolean loading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wall_list);
        activity = WallpaperListActivity.this;
        context = WallpaperListActivity.this;
        strIntentCatId = getIntent().getStringExtra("CatId");
        strIntentCatName = getIntent().getStringExtra("CatName");

        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.head.tvHeaderTitle.setText(strIntentCatName);

        // The ad network is chosen by comparing a string resource with "true"; any other value
        // falls through to the Google banner.
        if (activity.getResources().getString(R.string.showFbAd).equals("true")) {
            Utils.showFBBannerAd(activity, binding.bannerContainer);
        } else {
            Utils.showGoogleBannerAd(activity, binding.adView);
        }

        wallpaperArrayList = new ArrayList<>();
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        binding.RvJokeList.setLayoutManager(mLayoutManager);
        binding.RvJokeList.setItemAnimator(new DefaultItemAnimator());
        binding.RvJokeList.setHasFixedSize(false);
        binding.RvJokeList.setNestedScrollingEnabled(false);
        // The adapter gets the same list instance, which is why notifyDataSetChanged after a
        // mutation is enough to show new items.
        adapterWallpaper = new AdapterWallpaper(wallpaperArrayList, activity, this);
        binding.RvJokeList.setAdapter(adapterWallpaper);

        // LIMITSTART is static and keeps its value from an earlier instance of this screen, so it
        // is reset before the first request.
        LIMITSTART = 0;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        // The spinner stays on until the first response; onNext, onError and onComplete each turn
        // it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        callRetro();//loading the first page of wallpapers

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callRetro();
            }

        });

        binding.RvJokeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger a page load.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The request fires once the last item is on screen: with 9 items, the
                        // first visible at position 3 and 6 children laid out, 6 + 3 >= 9 triggers
                        // it.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events do not send more
                            // requests while this page is in flight.
                            loading = false;
                            binding.prLoadingBar.setVisibility(View.VISIBLE);
                            Log.d("OIUP", "onScrolled: ");
                            callRetro();//loading the next page of wallpapers
                        }
                    }
                }
            }
        });

        // Resetting to zero makes the observer treat the reply as a first page and clear the old
        // items before adding new ones.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LIMITSTART = 0;
                callRetro();
            }
        });

    }


    /**
     * Requests the next page of wallpapers for the current category
     */
    private void callRetro() {
        // The offset moves only when a non-empty response arrives, so each call asks for the page
        // after the last one received.
        try {
            if (commonClassForAPI != null)
            {
                HashMap<String, String> params = new HashMap<>();
                params.put("category_id", strIntentCatId);
                params.put("start", String.valueOf(LIMITSTART));
                params.put("limit", String.valueOf(LIMITEND));
                // The same observer instance receives the response of every request made here.
                commonClassForAPI.fetchWallpaperList(wallpaperObserver, params);// observer calling
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer for the wallpaper list response
     */
    private DisposableObserver<JsonObject> wallpaperObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject jsonObject) {
            // Both indicators are hidden before parsing, so they clear even if parsing then
            // throws.
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            if (jsonObject != null) {
                try {
                    JsonArray jsonArray = jsonObject.getAsJsonArray("wallpapers");
                    // An empty array ends paging: loading stays false, so scrolling asks for
                    // nothing more until a refresh brings back a non-empty page.
                    if (jsonArray.size() > 0) {
                        // Offset 0 means a first load or a refresh, so existing items are replaced
                        // rather than extended.
                        if (LIMITSTART == 0) { //first page: clear the previously loaded wallpapers
                            wallpaperArrayList.clear();
                        }
                        //convert String to list
                        Gson gson = new Gson();
                        // Gson maps every array element to a BeanWallpaper through the TypeToken's
                        // generic list type.
                        List<BeanWallpaper> temp = gson.fromJson(jsonArray.toString(),
                                new TypeToken<List<BeanWallpaper>>() {
                                }.getType());

                        //add data to list
                        wallpaperArrayList.addAll(temp);
                        // Advances to the next page, for example from 9 to 18.
                        LIMITSTART += LIMITEND;
                        loading = true;

                    } else {
                        loading = false; //List is empty
                        Toast.makeText(WallpaperListActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both empty and non-empty pages, after the list has its final
                    // contents.
                    adapterWallpaper.notifyDataSetChanged();

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    binding.prLoadingBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Set back to true so a later scroll retries the same offset, which did not advance.
            loading = true;
            binding.prLoadingBar.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onComplete() {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onListClick(int position) {
        Intent intent = new Intent(activity, WallpaperDescreteViewActivity.class);
        intent.putExtra("list", wallpaperArrayList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the observer from receiving further responses once the activity is destroyed.
        wallpaperObserver.dispose();
    }
}

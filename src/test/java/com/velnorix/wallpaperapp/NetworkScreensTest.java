/*
 * Drives the network-backed screens against the local WallpaperServer: the popular grid, the
 * categories grid and one category's list. Each test waits on adapter counts that grow in pages of
 * nine, then scrolls past the end until the no_data toast appears and a further scroll starts no
 * load. Other checks cover refresh returning to page one, a failed page being requested again once
 * the server is back, the extras that the viewer and list screens receive, and the banner helper.
 */
package com.velnorix.wallpaperapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperDescreteViewActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperListActivity;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest extends ServerTestBase {

    /**
     * Counts items in the adapter, not laid-out children, and is 0 while the grid has no adapter
     * yet.
     */
    private static int shown(RecyclerView grid) {
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /**
     * Scrolls up, then down to the end, as a user's fling does.
     */
    private static void scrollToEnd(RecyclerView grid) {
        // The 100 ms idle lets pending layout run first; 100000 pixels is more than any of these
        // lists, so each call reaches an edge.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.scrollBy(0, -100000);
        grid.scrollBy(0, 100000);
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // skipping the drag gesture; this depends on that private field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Taps the first wallpaper on screen and returns the viewer's intent.
     */
    private static Intent tapFirstShown(Activity activity, RecyclerView grid, int expectedPosition) {
        // Child 0 is the first laid-out view, which after scrolling need not be adapter position
        // 0; hence the expected position argument.
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDescreteViewActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing position extra fail the check.
        assertEquals(expectedPosition, intent.getIntExtra("position", -1));
        return intent;
    }

    private static void assertNoDataToastAndNoMorePaging(Activity activity, RecyclerView grid) throws Exception {
        waitUntil(() -> activity.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        scrollToEnd(grid);
        // Still GONE after one more scroll, so no further page was requested.
        assertEquals(View.GONE, activity.findViewById(R.id.prLoadingBar).getVisibility());
    }

    @Test
    public void popularPagesByNineMostViewedFirstUntilAnEmptyPageAndRefreshStartsAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.RvPopularWallpapers);
        // Pages of nine give 9, 18, then 20, so the server's popular list ends with a two-item
        // third page and the fourth page is empty.
        waitUntil(() -> shown(grid) == 9);
        scrollToEnd(grid);
        waitUntil(() -> shown(grid) == 18);
        scrollToEnd(grid);
        waitUntil(() -> shown(grid) == 20);
        scrollToEnd(grid);
        assertNoDataToastAndNoMorePaging(activity, grid);

        // Refresh drops the loaded pages and fetches page one again, so the count goes from 20
        // back to 9.
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout));
        waitUntil(() -> shown(grid) == 9);
        List<BeanWallpaper> list = (List<BeanWallpaper>) tapFirstShown(activity, grid, 0).getSerializableExtra("list");
        // The viewer gets only the nine items loaded since the refresh.
        assertEquals(9, list.size());
        assertEquals("17", list.get(0).getId());
        // The image is stored as a bare file name; the viewer puts Config.WALL_IMAGE in front of
        // it.
        assertEquals("wall17.png", list.get(0).getWallpaper_image());
    }

    @Test
    public void categoriesShowTheirNamesAndATapOpensThatCategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.llMenu)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.RvWallpapersCategory);
        // Both counts must be 3 so that getChildAt(i) is the cell at adapter position i.
        waitUntil(() -> shown(grid) == 3 && grid.getChildCount() == 3);
        String[] names = {"Nature", "City", "Abstract"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tvCatName)).getText().toString());
        }
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), intent.getComponent().getClassName());
        // Category extras travel as strings: City is id 2.
        assertEquals("2", intent.getStringExtra("CatId"));
        assertEquals("City", intent.getStringExtra("CatName"));
    }

    @Test
    public void aCategoryPagesOnlyItsWallpapersUnderItsNameWithABanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class)
                .putExtra("CatId", "1").putExtra("CatName", "Nature");
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.RvJokeList);
        waitUntil(() -> shown(grid) == 9);
        // A page request that fails leaves paging on: the next scroll asks for that page again.
        stopServer();
        scrollToEnd(grid);
        // The bar hides again after the failed request.
        waitUntil(() -> activity.findViewById(R.id.prLoadingBar).getVisibility() == View.GONE);
        // Restarts on the same port from Config.BASEURL, so the next scroll reaches it; the
        // class's AfterClass stops it at the end.
        startServer();
        scrollToEnd(grid);
        // 9 plus a second page of 3 makes 12 for category 1.
        waitUntil(() -> shown(grid) == 12);
        List<BeanWallpaper> list = (List<BeanWallpaper>) tapFirstShown(activity, grid, grid.getChildAdapterPosition(grid.getChildAt(0))).getSerializableExtra("list");
        // Here the viewer receives all 12 loaded items, from both pages.
        assertEquals(12, list.size());
        for (BeanWallpaper wallpaper : list) {
            assertEquals("1", wallpaper.getCategory_id());
        }
        scrollToEnd(grid);
        assertNoDataToastAndNoMorePaging(activity, grid);

        activity.findViewById(R.id.imBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAudienceNetworkBannerIsAddedToItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // Starts GONE so that the VISIBLE check proves showFBBannerAd shows the container.
        container.setVisibility(View.GONE);
        Utils.showFBBannerAd(activity, container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // A com.facebook.ads AdView, not the com.google.android.gms.ads AdView that the layouts
        // hold.
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}

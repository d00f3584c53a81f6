/*
 * Fills the drawer with one clickable view per entry of the menu_options string array and routes a
 * tap by its position. Positions 0 to 2 swap a fragment into the container and mark that option;
 * positions 3 to 5 send the matching Config page address to a viewing app. onCreate takes position
 * 0 before the user taps anything, so the popular screen is the first one seen.
 */
package com.velnorix.wallpaperapp.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.velnorix.wallpaperapp.APIPackage.Config;
import com.velnorix.wallpaperapp.Adapter.MenuAdapter;
import com.velnorix.wallpaperapp.Fragments.WCategoriesFragment;
import com.velnorix.wallpaperapp.Fragments.WFavWallpaper;
import com.velnorix.wallpaperapp.Fragments.WPopularFragment;
import com.velnorix.wallpaperapp.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the popular, categories and favourites screens, chosen from a drawer menu whose options
 * come from MenuAdapter; the last three options open the app's web pages.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    MenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Option positions follow the order of the menu_options array, so reordering it changes
        // which screen or page each switch case opens.
        menuAdapter = new MenuAdapter(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_options))));
        LinearLayout llMenu = findViewById(R.id.llMenu);
        // Each option view is made once, in order, so setViewSelected's positions match them.
        for (int i = 0; i < menuAdapter.getCount(); i++) {
            final int position = i;
            View option = menuAdapter.getView(i, null, llMenu);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(position);
                }
            });
            llMenu.addView(option);
        }
        // Takes the same path as a tap, so the popular screen is shown and option 0 is marked.
        onOptionClicked(0);
    }

    private void onOptionClicked(int position) {
        // The drawer closes for every position, including any that the switch doesn't handle.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                showFragment(position, new WPopularFragment());
                break;
            case 1:
                showFragment(position, new WCategoriesFragment());
                break;
            case 2:
                showFragment(position, new WFavWallpaper());
                break;
            case 3:
                openUrl(Config.ABOUTUSURL);
                break;
            case 4:
                openUrl(Config.TERMSANDCONDITION);
                break;
            case 5:
                openUrl(Config.PRIVACYPOLICY);
                break;
        }
    }

    private void showFragment(int position, Fragment fragment) {
        // commit() is asynchronous: the new fragment attaches on a later pass of the main looper,
        // which is why the tests idle the looper after a tap.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        menuAdapter.setViewSelected(position, true);
    }

    private void openUrl(String url) {
        // Page options never call setViewSelected, so the mark stays on the last screen option, as
        // aPageOptionOpensItsUrl checks.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

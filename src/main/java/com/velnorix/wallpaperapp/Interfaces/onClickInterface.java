package com.velnorix.wallpaperapp.Interfaces;

/**
 * Receives the position of a tapped list item from the adapters.
 */
public interface onClickInterface {
    void onListClick(int position);
}

// Host fix, for the tests and the start only: Robolectric 4.18.1's ShadowWallpaperManager names this
// Android 16 (SDK 36) class in its methods, so on SDK 35 WallpaperManager cannot load unless a
// class of this name exists. Nothing uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}

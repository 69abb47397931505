package android.app.wallpaper

/**
 * Robolectric 4.18's ShadowWallpaperManager names this Android 16 class, which sdk 35 lacks:
 * without it WallpaperManager can't load in tests.
 */
class WallpaperDescription

/*
 * Binds the tab strip and pager of the auto-wallpaper settings layout. There is no inflate here,
 * so the caller inflates the layout and passes its root to bind, whose constructor looks up both
 * views at once.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dornetec.resplash.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The view of R.layout.activity_auto_wallpaper_settings: a toolbar, the tabs and their pages.
 */
public final class ActivityAutoWallpaperSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAutoWallpaperSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    viewPager = RequiredViews.find(rootView, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoWallpaperSettingsBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
    // before any view is looked up.
    return new ActivityAutoWallpaperSettingsBinding((LinearLayout) rootView);
  }
}

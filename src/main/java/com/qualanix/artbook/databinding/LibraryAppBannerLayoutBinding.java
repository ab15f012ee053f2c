/*
 * Wraps the library_app_banner_layout view and exposes its ConstraintLayout root as
 * appTitleBanner. The inflate overloads inflate the layout, optionally add it to parent and hand
 * it to bind, which needs no id lookups.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualanix.artbook.R;

public final class LibraryAppBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since the banner is the layout's root.
   */
  @NonNull
  public final ConstraintLayout appTitleBanner;

  private LibraryAppBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTitleBanner) {
    this.rootView = rootView;
    this.appTitleBanner = appTitleBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryAppBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryAppBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.library_app_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryAppBannerLayoutBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, and a root that is not a ConstraintLayout fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout appTitleBanner = (ConstraintLayout) rootView;

    return new LibraryAppBannerLayoutBinding((ConstraintLayout) rootView, appTitleBanner);
  }
}

/*
 * Binds the main menu screen, whose ConstraintLayout root holds a logo container, a bottom
 * navigation bar and two splash logo images. inflate builds R.layout.activity_main_menu and hands
 * the root to bind. bind casts the root first, then looks up each child by id in order, and either
 * returns the holder or throws with the first missing resource name.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualanix.artbook.R;
import com.qualanix.artbook.util.NoTouchConstraintLayout;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NoTouchConstraintLayout logoView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final ImageView splashLogoWireframeImageView;

  private ActivityMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NoTouchConstraintLayout logoView,
      @NonNull BottomNavigationView navView, @NonNull ImageView splashLogoImageView,
      @NonNull ImageView splashLogoWireframeImageView) {
    this.rootView = rootView;
    this.container = container;
    this.logoView = logoView;
    this.navView = navView;
    this.splashLogoImageView = splashLogoImageView;
    this.splashLogoWireframeImageView = splashLogoWireframeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any id check, so a root of another class fails with
      // ClassCastException before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup stores its id first, so a break reports it. If logoView exists but nav_view
      // does not, the message names R.id.nav_view.
      id = R.id.logoView;
      NoTouchConstraintLayout logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The resource is named nav_view while the field is navView.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.splashLogoImageView;
      ImageView splashLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImageView == null) {
        break missingId;
      }

      id = R.id.splashLogoWireframeImageView;
      ImageView splashLogoWireframeImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoWireframeImageView == null) {
        break missingId;
      }

      // Runs only when all four children were found. The root is passed twice, as rootView and as
      // container.
      return new ActivityMainMenuBinding((ConstraintLayout) rootView, container, logoView, navView,
          splashLogoImageView, splashLogoWireframeImageView);
    }
    // Reached only through a break from one of the four lookups, with id still holding the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

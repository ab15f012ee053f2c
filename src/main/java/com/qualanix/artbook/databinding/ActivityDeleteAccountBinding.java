/*
 * Wraps an inflated delete-account screen whose root is a ConstraintLayout, and resolves its
 * required child views once into final fields. Either inflate overload creates the layout and
 * hands the root to bind. bind checks each child in a fixed order and either builds the holder
 * through the private constructor or throws with the name of the first id it could not find.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeDeleteAccountButton;

  @NonNull
  public final TextView deleteAccountTextView;

  @NonNull
  public final ImageView logoIcon;

  /**
   * Same object as rootView, because bind takes it from the root cast and not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout megaRoot;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeDeleteAccountButton, @NonNull TextView deleteAccountTextView,
      @NonNull ImageView logoIcon, @NonNull ConstraintLayout megaRoot) {
    this.rootView = rootView;
    this.closeDeleteAccountButton = closeDeleteAccountButton;
    this.deleteAccountTextView = deleteAccountTextView;
    this.logoIcon = logoIcon;
    this.megaRoot = megaRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root and not the
    // parent, while the parent still supplies layout params. A true attachToParent therefore needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that a break leaves the failing id behind. For example, if
    // the button is found but deleteAccountTextView is absent, the message names
    // R.id.deleteAccountTextView.
    missingId: {
      id = R.id.closeDeleteAccountButton;
      ImageButton closeDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountTextView;
      TextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout megaRoot = (ConstraintLayout) rootView;

      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, closeDeleteAccountButton,
          deleteAccountTextView, logoIcon, megaRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

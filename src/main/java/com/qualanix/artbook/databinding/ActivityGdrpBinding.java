/*
 * Binds the screen that shows the Gdrp popup: a ConstraintLayout root holding a
 * RoundedCornerLayout popup, text views, an image, an upgrade button and an included logo layout.
 * inflate creates R.layout.activity_gdrp and passes the root to bind. bind resolves the children
 * in order, wraps the included logo root in LogoWireframeBinding, and either returns the filled
 * holder or throws naming the first missing id.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.RoundedCornerLayout;

public final class ActivityGdrpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerLayout gdprPopup;

  @NonNull
  public final TextView gdrpMessageTextView;

  @NonNull
  public final ImageView imageView5;

  /**
   * A nested binding: bind finds the view under R.id.logoView and passes it to
   * LogoWireframeBinding.bind.
   */
  @NonNull
  public final LogoWireframeBinding logoView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Button upgradeButton;

  private ActivityGdrpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerLayout gdprPopup, @NonNull TextView gdrpMessageTextView,
      @NonNull ImageView imageView5, @NonNull LogoWireframeBinding logoView,
      @NonNull TextView textView4, @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.gdprPopup = gdprPopup;
    this.gdrpMessageTextView = gdrpMessageTextView;
    this.imageView5 = imageView5;
    this.logoView = logoView;
    this.textView4 = textView4;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. With attachToParent true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gdrp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdrpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup. If gdprPopup and gdrpMessageTextView exist but
    // imageView5 does not, the break leaves R.id.imageView5 in id and the message names it.
    missingId: {
      id = R.id.gdprPopup;
      RoundedCornerLayout gdprPopup = ViewBindings.findChildViewById(rootView, id);
      if (gdprPopup == null) {
        break missingId;
      }

      id = R.id.gdrpMessageTextView;
      TextView gdrpMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (gdrpMessageTextView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.logoView;
      // Looked up as a plain View, because its binding wrapper is created on the next step only
      // after this null check passes.
      View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      LogoWireframeBinding binding_logoView = LogoWireframeBinding.bind(logoView);

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails here with ClassCastException
      // after every child was found.
      return new ActivityGdrpBinding((ConstraintLayout) rootView, gdprPopup, gdrpMessageTextView,
          imageView5, binding_logoView, textView4, upgradeButton);
    }
    // Converts the failing numeric id to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

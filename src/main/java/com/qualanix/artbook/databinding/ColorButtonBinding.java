/*
 * Binds the color_button layout, exposing its ConstraintLayout root and four child views as typed
 * final fields. inflate creates the tree and always delegates to bind. bind resolves the children
 * in a fixed order and throws a NullPointerException naming the first absent id. On success the
 * private constructor stores each view once.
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
import com.qualanix.artbook.ui.ProgressWheel;

public final class ColorButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton colorButton;

  /**
   * This is the root view itself, not a child, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout colorButtonWidget;

  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView textView;

  private ColorButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton colorButton,
      @NonNull ConstraintLayout colorButtonWidget, @NonNull ProgressWheel progressBar,
      @NonNull ImageView selectImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.colorButton = colorButton;
    this.colorButtonWidget = colorButtonWidget;
    this.progressBar = progressBar;
    this.selectImage = selectImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only on request; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.color_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.colorButton;
      // findChildViewById is generic, so a view that exists under this id but is not an
      // ImageButton fails with ClassCastException here rather than being reported as missing.
      ImageButton colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      // This cast runs before progressBar, selectImage and textView are looked up, so a root of
      // another type throws ClassCastException even if those children are also absent.
      ConstraintLayout colorButtonWidget = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ColorButtonBinding((ConstraintLayout) rootView, colorButton, colorButtonWidget,
          progressBar, selectImage, textView);
    }
    // getResourceName gives a package:type/entry name, so a missing selectImage yields a message
    // ending in id/selectImage. An id unknown to the resources would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

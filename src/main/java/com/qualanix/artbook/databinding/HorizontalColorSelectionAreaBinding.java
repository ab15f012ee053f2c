/*
 * Gives typed access to the children of the horizontal_color_selection_area layout, whose
 * LinearLayout root also serves as colorsBar. Both inflate overloads inflate the layout without
 * attaching it, add it to parent only when asked, then pass it to bind. bind resolves each child
 * by id in a fixed order and throws on the first one it cannot find. The root cast is mixed into
 * that sequence, so its position decides which failure is reported first.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.RoundedCornerLayout;

public final class HorizontalColorSelectionAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorListRecyclerView;

  /**
   * Same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout colorsBar;

  @NonNull
  public final ImageButton hintButton;

  @NonNull
  public final ConstraintLayout hintButtonContainer;

  @NonNull
  public final TextView hintsLeftText;

  @NonNull
  public final RoundedCornerLayout hintsLeftView;

  @NonNull
  public final ImageView imageView;

  private HorizontalColorSelectionAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorListRecyclerView, @NonNull LinearLayout colorsBar,
      @NonNull ImageButton hintButton, @NonNull ConstraintLayout hintButtonContainer,
      @NonNull TextView hintsLeftText, @NonNull RoundedCornerLayout hintsLeftView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.colorListRecyclerView = colorListRecyclerView;
    this.colorsBar = colorsBar;
    this.hintButton = hintButton;
    this.hintButtonContainer = hintButtonContainer;
    this.hintsLeftText = hintsLeftText;
    this.hintsLeftView = hintsLeftView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalColorSelectionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalColorSelectionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_color_selection_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalColorSelectionAreaBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id kept in id.
    int id;
    // Lookups run in this order, so only the first absent view is reported. For example, if both
    // hintButton and imageView are missing, id stops at R.id.hintButton and the message names that
    // id.
    missingId: {
      id = R.id.colorListRecyclerView;
      RecyclerView colorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorListRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because colorsBar is the root itself, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout colorsBar = (LinearLayout) rootView;

      id = R.id.hintButton;
      ImageButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.hint_button_container;
      ConstraintLayout hintButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonContainer == null) {
        break missingId;
      }

      id = R.id.hintsLeftText;
      TextView hintsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (hintsLeftText == null) {
        break missingId;
      }

      id = R.id.hintsLeftView;
      RoundedCornerLayout hintsLeftView = ViewBindings.findChildViewById(rootView, id);
      if (hintsLeftView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new HorizontalColorSelectionAreaBinding((LinearLayout) rootView, colorListRecyclerView,
          colorsBar, hintButton, hintButtonContainer, hintsLeftText, hintsLeftView, imageView);
    }
    // Only reached through a break, so id holds the missing view's id, and getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_categories_sheet_list_item, whose root is a RoundedCornerLayout, to its one
 * TextView. inflate creates the item view, and bind finds the TextView by id. bind returns the
 * binding, or throws a NullPointerException naming the id when the TextView is absent.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.RoundedCornerLayout;

public final class FragmentCategoriesSheetListItemBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLayout rootView;

  @NonNull
  public final TextView text;

  private FragmentCategoriesSheetListItemBinding(@NonNull RoundedCornerLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * The return type is narrowed to RoundedCornerLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public RoundedCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the item is appended to parent right away; a null parent in that
    // case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_categories_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesSheetListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the TextView was already
      // found.
      return new FragmentCategoriesSheetListItemBinding((RoundedCornerLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottom_report_sheet layout so callers reach its ConstraintLayout root and two
 * LinearLayouts as typed fields. Either inflate overload builds the view tree and hands the root
 * to bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;

public final class BottomReportSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockLinearLayout;

  @NonNull
  public final LinearLayout reportLinearLayout;

  private BottomReportSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockLinearLayout, @NonNull LinearLayout reportLinearLayout) {
    this.rootView = rootView;
    this.blockLinearLayout = blockLinearLayout;
    this.reportLinearLayout = reportLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only on request, so attachToParent
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_report_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomReportSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.blockLinearLayout;
      LinearLayout blockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLinearLayout == null) {
        break missingId;
      }

      id = R.id.reportLinearLayout;
      LinearLayout reportLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLinearLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children were found.
      return new BottomReportSheetBinding((ConstraintLayout) rootView, blockLinearLayout,
          reportLinearLayout);
    }
    // Reached only through a break, so id holds the lookup that just returned null. If both views
    // are missing, only blockLinearLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

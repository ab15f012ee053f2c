/*
 * Inflates or wraps the work-in-progress layout and hands back its root as a typed
 * NoTouchConstraintLayout. Both inflate overloads end in bind, which checks for null and casts, so
 * the binding holds exactly the view it was given.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.NoTouchConstraintLayout;

/**
 * Wraps work_in_progress_view, whose root NoTouchConstraintLayout is the whole view. There are no
 * child lookups, so bind cannot report a missing id.
 */
public final class WorkInProgressViewBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout rootView;

  private WorkInProgressViewBinding(@NonNull NoTouchConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkInProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied until a caller adds the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkInProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while false keeps the returned
    // view the layout root rather than parent.
    View root = inflater.inflate(R.layout.work_in_progress_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkInProgressViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check still catches a null passed in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new WorkInProgressViewBinding((NoTouchConstraintLayout) rootView);
  }
}

/*
 * Binds the my_work_load_in_progress_view layout, a NoTouchConstraintLayout root holding a
 * progress bar. Both inflate overloads inflate the layout detached, optionally add it to parent,
 * and finish in bind. bind finds the progress bar by id, then exposes the root twice, as rootView
 * and as workInProgressView.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.NoTouchConstraintLayout;

public final class MyWorkLoadInProgressViewBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout rootView;

  @NonNull
  public final ProgressBar libraryLoadingProgressBar;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final NoTouchConstraintLayout workInProgressView;

  private MyWorkLoadInProgressViewBinding(@NonNull NoTouchConstraintLayout rootView,
      @NonNull ProgressBar libraryLoadingProgressBar,
      @NonNull NoTouchConstraintLayout workInProgressView) {
    this.rootView = rootView;
    this.libraryLoadingProgressBar = libraryLoadingProgressBar;
    this.workInProgressView = workInProgressView;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWorkLoadInProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWorkLoadInProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the layout. Attaching goes through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_work_load_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWorkLoadInProgressViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id kept in id.
    int id;
    missingId: {
      // This is the only lookup, so if it fails, id is R.id.libraryLoadingProgressBar when the
      // message is built below.
      id = R.id.libraryLoadingProgressBar;
      ProgressBar libraryLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (libraryLoadingProgressBar == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing progress bar is reported before a wrong root type
      // would throw ClassCastException.
      NoTouchConstraintLayout workInProgressView = (NoTouchConstraintLayout) rootView;

      return new MyWorkLoadInProgressViewBinding((NoTouchConstraintLayout) rootView,
          libraryLoadingProgressBar, workInProgressView);
    }
    // getResourceName renders the id as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

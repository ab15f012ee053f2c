/*
 * Binds feedback_confirmation_toast, exposing its ConstraintLayout root, one TextView and one
 * ImageView. inflate creates the views and hands the root to bind. bind checks the TextView id
 * first, then the ImageView id, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;

public final class FeedbackConfirmationToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackSentTextView;

  @NonNull
  public final ImageView imageView6;

  private FeedbackConfirmationToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackSentTextView, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.feedbackSentTextView = feedbackSentTextView;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackConfirmationToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackConfirmationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout attributes as
    // LayoutParams; with no parent those attributes are dropped.
    View root = inflater.inflate(R.layout.feedback_confirmation_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackConfirmationToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.feedbackSentTextView;
      TextView feedbackSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSentTextView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Both children are resolved at this point, but the root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FeedbackConfirmationToastBinding((ConstraintLayout) rootView, feedbackSentTextView,
          imageView6);
    }
    // If both views are missing, only feedbackSentTextView is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

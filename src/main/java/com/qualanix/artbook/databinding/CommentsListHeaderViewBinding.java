/*
 * Binds comments_list_header_view: a LinearLayout root with three TextViews and three ImageViews
 * exposed as public final fields. inflate turns the layout into views and passes the root to bind.
 * bind walks the six ids in order and stops at the first one that resolves to null. It reports
 * that id through a NullPointerException whose message carries the resource name.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;

/**
 * Holds no state besides the view references, which are fixed at construction and shared with
 * whoever keeps the binding; callers read the public fields directly.
 */
public final class CommentsListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final ImageView dislikeImageView;

  @NonNull
  public final TextView dislikesLabel;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likesLabel;

  @NonNull
  public final ImageView logoImageView;

  private CommentsListHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentsLabel, @NonNull ImageView dislikeImageView,
      @NonNull TextView dislikesLabel, @NonNull ImageView likeImageView,
      @NonNull TextView likesLabel, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.commentsLabel = commentsLabel;
    this.dislikeImageView = dislikeImageView;
    this.dislikesLabel = dislikesLabel;
    this.likeImageView = likeImageView;
    this.likesLabel = likesLabel;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed to the inflater even when attachToParent is true, the view is added
    // afterward by addView, which appends it as the parent's last child.
    View root = inflater.inflate(R.layout.comments_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsListHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commentsLabel;
      // Each step stores its id before searching, which lets the code after the block report the
      // right name. Moving an assignment below its lookup would report the previous id.
      TextView commentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.dislikeImageView;
      ImageView dislikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImageView == null) {
        break missingId;
      }

      id = R.id.dislikesLabel;
      TextView dislikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (dislikesLabel == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likesLabel;
      TextView likesLabel = ViewBindings.findChildViewById(rootView, id);
      if (likesLabel == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new CommentsListHeaderViewBinding((LinearLayout) rootView, commentsLabel,
          dislikeImageView, dislikesLabel, likeImageView, likesLabel, logoImageView);
    }
    // Reached only by a break, so id is always the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds comment_line_view to its LinearLayout root and six typed children: a ProgressBar, an
 * AvatarView, two TextViews, a nested LinearLayout and an ImageButton. Both inflate overloads end
 * in bind. bind checks the six ids in alphabetical field order and either builds the binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.ui.AvatarView;

public final class CommentLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar avatarLoadingProgressBar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * The constructor is private, so instances come only from bind. It stores the references without
   * checking them, relying on bind having resolved every view first.
   */
  private CommentLineViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar avatarLoadingProgressBar, @NonNull AvatarView avatarView,
      @NonNull TextView commentTextView, @NonNull LinearLayout linearLayout2,
      @NonNull ImageButton moreButton, @NonNull TextView nicknameTextView) {
    this.rootView = rootView;
    this.avatarLoadingProgressBar = avatarLoadingProgressBar;
    this.avatarView = avatarView;
    this.commentTextView = commentTextView;
    this.linearLayout2 = linearLayout2;
    this.moreButton = moreButton;
    this.nicknameTextView = nicknameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if moreButton and nicknameTextView are both absent, control breaks out at
    // moreButton, and the message names only that id because later lookups never run.
    missingId: {
      id = R.id.avatarLoadingProgressBar;
      ProgressBar avatarLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (avatarLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new CommentLineViewBinding((LinearLayout) rootView, avatarLoadingProgressBar,
          avatarView, commentTextView, linearLayout2, moreButton, nicknameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

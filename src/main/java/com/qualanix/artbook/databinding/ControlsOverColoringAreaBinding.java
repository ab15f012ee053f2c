/*
 * Binds controls_over_coloring_area, a ConstraintLayout root holding fifteen views of several
 * types, among them a ToggleButton, a RewardedVideoButton, a ProgressWheel and two nested
 * ConstraintLayouts. inflate builds the tree and always delegates to bind. bind resolves the
 * fifteen ids one at a time in a fixed order and throws a NullPointerException naming the first
 * absent one. Only when all are present does it cast the root and call the private constructor,
 * which copies each reference into a final field.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.game.RewardedVideoButton;
import com.qualanix.artbook.ui.ProgressWheel;

public final class ControlsOverColoringAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase even where the layout ids use underscores: animationArrow maps to
   * R.id.animation_arrow, and the same holds for animationTutorialText, circularProgressBar,
   * musicArrow and musicTutorialText.
   */
  @NonNull
  public final ImageView animationArrow;

  @NonNull
  public final TextView animationTutorialText;

  @NonNull
  public final Button autocompleteButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressWheel circularProgressBar;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageView musicArrow;

  @NonNull
  public final ImageButton musicButton;

  @NonNull
  public final TextView musicTutorialText;

  @NonNull
  public final ToggleButton pauseButton;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final RewardedVideoButton rewardedAdButton;

  /**
   * rewardedAdButton and this container are separate views with separate ids, so a layout that
   * keeps the button but drops its container still fails bind at rewardedAdButtonLayout.
   */
  @NonNull
  public final ConstraintLayout rewardedAdButtonLayout;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ConstraintLayout shareButtonContainer;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbours share a type,
   * so swapping two ImageButtons or two TextViews would compile and put the wrong views in the
   * fields.
   */
  private ControlsOverColoringAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationArrow, @NonNull TextView animationTutorialText,
      @NonNull Button autocompleteButton, @NonNull ImageButton backButton,
      @NonNull ProgressWheel circularProgressBar, @NonNull ImageButton fullScreenButton,
      @NonNull ImageView musicArrow, @NonNull ImageButton musicButton,
      @NonNull TextView musicTutorialText, @NonNull ToggleButton pauseButton,
      @NonNull TextView progressTextView, @NonNull RewardedVideoButton rewardedAdButton,
      @NonNull ConstraintLayout rewardedAdButtonLayout, @NonNull ImageButton shareButton,
      @NonNull ConstraintLayout shareButtonContainer) {
    this.rootView = rootView;
    this.animationArrow = animationArrow;
    this.animationTutorialText = animationTutorialText;
    this.autocompleteButton = autocompleteButton;
    this.backButton = backButton;
    this.circularProgressBar = circularProgressBar;
    this.fullScreenButton = fullScreenButton;
    this.musicArrow = musicArrow;
    this.musicButton = musicButton;
    this.musicTutorialText = musicTutorialText;
    this.pauseButton = pauseButton;
    this.progressTextView = progressTextView;
    this.rewardedAdButton = rewardedAdButton;
    this.rewardedAdButtonLayout = rewardedAdButtonLayout;
    this.shareButton = shareButton;
    this.shareButtonContainer = shareButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsOverColoringAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsOverColoringAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added to it afterward
    // only when attachToParent is true, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.controls_over_coloring_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsOverColoringAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field-name order, not layout order. For example, a layout missing both
      // backButton and shareButton reports backButton, since the break at backButton skips
      // everything after it.
      id = R.id.animation_arrow;
      ImageView animationArrow = ViewBindings.findChildViewById(rootView, id);
      if (animationArrow == null) {
        break missingId;
      }

      id = R.id.animation_tutorial_text;
      TextView animationTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (animationTutorialText == null) {
        break missingId;
      }

      id = R.id.autocompleteButton;
      Button autocompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.circular_progressBar;
      // The declared type of each local drives the unchecked cast inside findChildViewById. If
      // circular_progressBar names a view that is not a ProgressWheel, the ClassCastException
      // arises on this line.
      ProgressWheel circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.music_arrow;
      ImageView musicArrow = ViewBindings.findChildViewById(rootView, id);
      if (musicArrow == null) {
        break missingId;
      }

      id = R.id.musicButton;
      ImageButton musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.music_tutorial_text;
      TextView musicTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (musicTutorialText == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ToggleButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.rewardedAdButton;
      RewardedVideoButton rewardedAdButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdButton == null) {
        break missingId;
      }

      id = R.id.rewardedAdButtonLayout;
      ConstraintLayout rewardedAdButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardedAdButtonLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareButtonContainer;
      ConstraintLayout shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException after all fifteen lookups have succeeded.
      return new ControlsOverColoringAreaBinding((ConstraintLayout) rootView, animationArrow,
          animationTutorialText, autocompleteButton, backButton, circularProgressBar,
          fullScreenButton, musicArrow, musicButton, musicTutorialText, pauseButton,
          progressTextView, rewardedAdButton, rewardedAdButtonLayout, shareButton,
          shareButtonContainer);
    }
    // The message uses the resource's full name, so a failure at the first lookup ends with
    // id/animation_arrow: the layout id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the load_in_progress_view layout: a NoTouchConstraintLayout root with a
 * back button, a progress bar, two text views and a Lottie animation view. Both inflate overloads
 * inflate the layout detached, optionally add it to parent and end in bind. bind resolves each
 * child by id in a fixed order, takes the root by cast partway through, and throws naming the
 * first id it cannot find.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualanix.artbook.R;
import com.qualanix.artbook.util.NoTouchConstraintLayout;

public final class LoadInProgressViewBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout rootView;

  @NonNull
  public final ImageButton backFromLoadInProgressButton;

  @NonNull
  public final ProgressBar loadArtProgressBar;

  /**
   * Same object as rootView, because bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final NoTouchConstraintLayout loadInProgressView;

  @NonNull
  public final TextView loadingArtTextView;

  @NonNull
  public final LottieAnimationView loadingLottieView;

  @NonNull
  public final TextView slowConnectionTextView;

  private LoadInProgressViewBinding(@NonNull NoTouchConstraintLayout rootView,
      @NonNull ImageButton backFromLoadInProgressButton,
      @NonNull ProgressBar loadArtProgressBar,
      @NonNull NoTouchConstraintLayout loadInProgressView, @NonNull TextView loadingArtTextView,
      @NonNull LottieAnimationView loadingLottieView,
      @NonNull TextView slowConnectionTextView) {
    this.rootView = rootView;
    this.backFromLoadInProgressButton = backFromLoadInProgressButton;
    this.loadArtProgressBar = loadArtProgressBar;
    this.loadInProgressView = loadInProgressView;
    this.loadingArtTextView = loadingArtTextView;
    this.loadingLottieView = loadingLottieView;
    this.slowConnectionTextView = slowConnectionTextView;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadInProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadInProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent's layout params without attaching. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.load_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadInProgressViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id kept in id.
    int id;
    // Exits on the first missing child, so views later in the sequence are not checked. If
    // loadArtProgressBar is absent, loadingLottieView and the others are never looked up.
    missingId: {
      id = R.id.backFromLoadInProgressButton;
      ImageButton backFromLoadInProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (backFromLoadInProgressButton == null) {
        break missingId;
      }

      id = R.id.loadArtProgressBar;
      ProgressBar loadArtProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadArtProgressBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is reported only after
      // backFromLoadInProgressButton and loadArtProgressBar were found.
      NoTouchConstraintLayout loadInProgressView = (NoTouchConstraintLayout) rootView;

      id = R.id.loadingArtTextView;
      TextView loadingArtTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingArtTextView == null) {
        break missingId;
      }

      id = R.id.loadingLottieView;
      // findChildViewById returns its result typed by the assignment target, so a view of another
      // type under this id throws ClassCastException rather than breaking out.
      LottieAnimationView loadingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieView == null) {
        break missingId;
      }

      id = R.id.slowConnectionTextView;
      TextView slowConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (slowConnectionTextView == null) {
        break missingId;
      }

      return new LoadInProgressViewBinding((NoTouchConstraintLayout) rootView,
          backFromLoadInProgressButton, loadArtProgressBar, loadInProgressView, loadingArtTextView,
          loadingLottieView, slowConnectionTextView);
    }
    // id still holds the id that failed, and getResourceName turns it into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

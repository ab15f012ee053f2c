/*
 * Holds the views of the game screen, a LinearLayout root with ad containers, confetti and Lottie
 * views, progress widgets, rate/save/share/restart controls, a zoom layout, a watermark and two
 * included sub-layouts. inflate builds the layout from R.layout.activity_game and passes the root
 * to bind. bind looks up each required child by id in a fixed sequence and wraps the two included
 * roots in their own binding classes. If every lookup succeeds, the private constructor stores
 * them in public final fields; the first absent id ends the sequence with a NullPointerException
 * naming that resource. Callers read the fields directly and use getRoot for the view to display.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qualanix.artbook.R;
import com.qualanix.artbook.game.ArtDrawable;
import com.qualanix.zoom.ZoomLayout;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ad containers, the close-ad button and its container are the first views bind resolves. If
   * any of them is missing, its id is reported before any later view is checked.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout adViewPlaceholder;

  @NonNull
  public final LottieAnimationView backgroundLottieView;

  @NonNull
  public final ImageButton closeAdButton;

  @NonNull
  public final FrameLayout closeButtonContainer;

  /**
   * confettiViewLeft, confettiViewRight and explodeView must each be a KonfettiView. The
   * assignment in bind casts the found view to the field type, so a different class under that id
   * raises ClassCastException.
   */
  @NonNull
  public final KonfettiView confettiViewLeft;

  @NonNull
  public final KonfettiView confettiViewRight;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueView;

  @NonNull
  public final KonfettiView explodeView;

  @NonNull
  public final ImageView gameBackgroundImage;

  @NonNull
  public final ImageButton hideWatermarkButton;

  /**
   * The indicator, its container and its text are resolved separately. A layout that drops only
   * the text still fails bind.
   */
  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final LinearLayout linearProgressContainer;

  @NonNull
  public final TextView linearProgressText;

  /**
   * Holds a nested binding, not a View: bind finds the included root by R.id.loadInProgressView
   * and passes it to LoadInProgressViewBinding.bind.
   */
  @NonNull
  public final LoadInProgressViewBinding loadInProgressView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout rateButtonContainer;

  @NonNull
  public final ImageButton rateContentButton;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final ImageButton restartButton;

  @NonNull
  public final TextView restartTextView;

  @NonNull
  public final ImageButton saveContentButton;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final ImageButton shareContentButton;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final LinearLayout shareView;

  /**
   * Typed as ArtDrawable, so the view under R.id.view123 must be that class. A plain View there
   * fails with ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public final ArtDrawable view123;

  /**
   * Typed as ZoomLayout, so the view under R.id.viewTouch is subject to the same cast rule as
   * view123.
   */
  @NonNull
  public final ZoomLayout viewTouch;

  @NonNull
  public final FrameLayout watermark;

  /**
   * Second nested binding, built from the view under R.id.workInProgressView through
   * WorkInProgressViewBinding.bind.
   */
  @NonNull
  public final WorkInProgressViewBinding workInProgressView;

  /**
   * Private, so instances come only from bind after every lookup returned non-null. The parameter
   * order here matches the argument list in bind, and the two must change together.
   */
  private ActivityGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout adViewPlaceholder,
      @NonNull LottieAnimationView backgroundLottieView, @NonNull ImageButton closeAdButton,
      @NonNull FrameLayout closeButtonContainer, @NonNull KonfettiView confettiViewLeft,
      @NonNull KonfettiView confettiViewRight, @NonNull Button continueButton,
      @NonNull ConstraintLayout continueView, @NonNull KonfettiView explodeView,
      @NonNull ImageView gameBackgroundImage, @NonNull ImageButton hideWatermarkButton,
      @NonNull LinearProgressIndicator linearProgress,
      @NonNull LinearLayout linearProgressContainer, @NonNull TextView linearProgressText,
      @NonNull LoadInProgressViewBinding loadInProgressView,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout rateButtonContainer, @NonNull ImageButton rateContentButton,
      @NonNull TextView rateTextView, @NonNull ImageButton restartButton,
      @NonNull TextView restartTextView, @NonNull ImageButton saveContentButton,
      @NonNull TextView saveTextView, @NonNull ImageButton shareContentButton,
      @NonNull TextView shareTextView, @NonNull LinearLayout shareView,
      @NonNull ArtDrawable view123, @NonNull ZoomLayout viewTouch, @NonNull FrameLayout watermark,
      @NonNull WorkInProgressViewBinding workInProgressView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adViewPlaceholder = adViewPlaceholder;
    this.backgroundLottieView = backgroundLottieView;
    this.closeAdButton = closeAdButton;
    this.closeButtonContainer = closeButtonContainer;
    this.confettiViewLeft = confettiViewLeft;
    this.confettiViewRight = confettiViewRight;
    this.continueButton = continueButton;
    this.continueView = continueView;
    this.explodeView = explodeView;
    this.gameBackgroundImage = gameBackgroundImage;
    this.hideWatermarkButton = hideWatermarkButton;
    this.linearProgress = linearProgress;
    this.linearProgressContainer = linearProgressContainer;
    this.linearProgressText = linearProgressText;
    this.loadInProgressView = loadInProgressView;
    this.lottieView = lottieView;
    this.mainLayout = mainLayout;
    this.rateButtonContainer = rateButtonContainer;
    this.rateContentButton = rateContentButton;
    this.rateTextView = rateTextView;
    this.restartButton = restartButton;
    this.restartTextView = restartTextView;
    this.saveContentButton = saveContentButton;
    this.saveTextView = saveTextView;
    this.shareContentButton = shareContentButton;
    this.shareTextView = shareTextView;
    this.shareView = shareView;
    this.view123 = view123;
    this.viewTouch = viewTouch;
    this.watermark = watermark;
    this.workInProgressView = workInProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is set once in the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root's own layout params are then not resolved
    // against any container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. When
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the thirty-two lookups, so a break carries the id that
    // failed. For example, if the ad views, confetti views and continue_button are found but
    // continueView is absent, the block exits with R.id.continueView and the message names it.
    missingId: {
      id = R.id.adViewContainer;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adViewPlaceholder;
      FrameLayout adViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.backgroundLottieView;
      LottieAnimationView backgroundLottieView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLottieView == null) {
        break missingId;
      }

      id = R.id.closeAdButton;
      ImageButton closeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAdButton == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.confettiViewLeft;
      KonfettiView confettiViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (confettiViewLeft == null) {
        break missingId;
      }

      id = R.id.confettiViewRight;
      KonfettiView confettiViewRight = ViewBindings.findChildViewById(rootView, id);
      if (confettiViewRight == null) {
        break missingId;
      }

      // The resource is named continue_button while the field is continueButton. When moving this
      // view in the layout, look for continue_button.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueView;
      ConstraintLayout continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.explodeView;
      KonfettiView explodeView = ViewBindings.findChildViewById(rootView, id);
      if (explodeView == null) {
        break missingId;
      }

      id = R.id.gameBackgroundImage;
      ImageView gameBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (gameBackgroundImage == null) {
        break missingId;
      }

      id = R.id.hideWatermarkButton;
      ImageButton hideWatermarkButton = ViewBindings.findChildViewById(rootView, id);
      if (hideWatermarkButton == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearProgressContainer;
      LinearLayout linearProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressContainer == null) {
        break missingId;
      }

      id = R.id.linearProgressText;
      TextView linearProgressText = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressText == null) {
        break missingId;
      }

      id = R.id.loadInProgressView;
      // Fetched as a plain View because the include's root is wrapped next. A null here breaks out
      // before the nested bind is attempted.
      View loadInProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadInProgressView == null) {
        break missingId;
      }
      // Runs only after the fifteen views before it were found, and before any later lookup.
      LoadInProgressViewBinding binding_loadInProgressView = LoadInProgressViewBinding.bind(loadInProgressView);

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rateButtonContainer;
      LinearLayout rateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateButtonContainer == null) {
        break missingId;
      }

      id = R.id.rateContentButton;
      ImageButton rateContentButton = ViewBindings.findChildViewById(rootView, id);
      if (rateContentButton == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.restartButton;
      ImageButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.restartTextView;
      TextView restartTextView = ViewBindings.findChildViewById(rootView, id);
      if (restartTextView == null) {
        break missingId;
      }

      id = R.id.saveContentButton;
      ImageButton saveContentButton = ViewBindings.findChildViewById(rootView, id);
      if (saveContentButton == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.shareContentButton;
      ImageButton shareContentButton = ViewBindings.findChildViewById(rootView, id);
      if (shareContentButton == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.view123;
      // The generic lookup result is cast to ArtDrawable on assignment, which is where a wrong
      // view class would surface.
      ArtDrawable view123 = ViewBindings.findChildViewById(rootView, id);
      if (view123 == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      ZoomLayout viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      id = R.id.watermark;
      FrameLayout watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.workInProgressView;
      // Included sub-layout located by id like the other views, then wrapped on the following
      // line.
      View workInProgressView = ViewBindings.findChildViewById(rootView, id);
      if (workInProgressView == null) {
        break missingId;
      }
      WorkInProgressViewBinding binding_workInProgressView = WorkInProgressViewBinding.bind(workInProgressView);

      // Runs only after every lookup and both nested binds succeed. The root is cast to
      // LinearLayout here, so a different root class fails after all child checks pass.
      return new ActivityGameBinding((LinearLayout) rootView, adViewContainer, adViewPlaceholder,
          backgroundLottieView, closeAdButton, closeButtonContainer, confettiViewLeft,
          confettiViewRight, continueButton, continueView, explodeView, gameBackgroundImage,
          hideWatermarkButton, linearProgress, linearProgressContainer, linearProgressText,
          binding_loadInProgressView, lottieView, mainLayout, rateButtonContainer,
          rateContentButton, rateTextView, restartButton, restartTextView, saveContentButton,
          saveTextView, shareContentButton, shareTextView, shareView, view123, viewTouch, watermark,
          binding_workInProgressView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/watermark when the watermark frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. The message, not the exception type, identifies
    // which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the logo_wireframe layout, a NoTouchConstraintLayout root holding one ImageView. The
 * inflate overloads inflate the layout detached, optionally add it to parent, and pass it to bind,
 * which looks up the image by id and casts the root.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;
import com.qualanix.artbook.util.NoTouchConstraintLayout;

public final class LogoWireframeBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout rootView;

  /**
   * Found by id among the root's children, so it is a separate view from rootView.
   */
  @NonNull
  public final ImageView splashLogoWireframeImageView2;

  private LogoWireframeBinding(@NonNull NoTouchConstraintLayout rootView,
      @NonNull ImageView splashLogoWireframeImageView2) {
    this.rootView = rootView;
    this.splashLogoWireframeImageView2 = splashLogoWireframeImageView2;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoWireframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoWireframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.logo_wireframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoWireframeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id kept in id.
    int id;
    // With a single lookup, the block either returns or breaks with id set to
    // R.id.splashLogoWireframeImageView2.
    missingId: {
      id = R.id.splashLogoWireframeImageView2;
      ImageView splashLogoWireframeImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoWireframeImageView2 == null) {
        break missingId;
      }

      // The root cast happens only after the image is found, and a root of another type throws
      // ClassCastException.
      return new LogoWireframeBinding((NoTouchConstraintLayout) rootView,
          splashLogoWireframeImageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

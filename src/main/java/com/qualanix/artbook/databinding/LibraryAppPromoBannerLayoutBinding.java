/*
 * Gives typed access to the library_app_promo_banner_layout views: the ConstraintLayout root,
 * exposed again as appPromoBanner, plus a TextView and a CardView. The inflate overloads inflate
 * the layout detached, optionally add it to parent, and call bind. bind casts the root, then looks
 * up the two children by id and throws, naming the first one it cannot find.
 */
package com.qualanix.artbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualanix.artbook.R;

public final class LibraryAppPromoBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, with no lookup behind it.
   */
  @NonNull
  public final ConstraintLayout appPromoBanner;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final CardView promoCardView;

  private LibraryAppPromoBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appPromoBanner, @NonNull TextView offerTextView,
      @NonNull CardView promoCardView) {
    this.rootView = rootView;
    this.appPromoBanner = appPromoBanner;
    this.offerTextView = offerTextView;
    this.promoCardView = promoCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryAppPromoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryAppPromoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.library_app_promo_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryAppPromoBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id kept in id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are missing.
      ConstraintLayout appPromoBanner = (ConstraintLayout) rootView;

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.promoCardView;
      CardView promoCardView = ViewBindings.findChildViewById(rootView, id);
      if (promoCardView == null) {
        break missingId;
      }

      return new LibraryAppPromoBannerLayoutBinding((ConstraintLayout) rootView, appPromoBanner,
          offerTextView, promoCardView);
    }
    // For example, with offerTextView present but promoCardView absent, id is R.id.promoCardView
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.qualanix.artbook.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root of the in-progress overlays and logo views. A plain ConstraintLayout for now: touches are
 * handled as ConstraintLayout handles them.
 */
public class NoTouchConstraintLayout extends ConstraintLayout {
  /** Used by layout inflation. */
  public NoTouchConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

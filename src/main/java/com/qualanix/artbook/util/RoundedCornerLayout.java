package com.qualanix.artbook.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container for a popup, a list item and a badge. A plain FrameLayout for now: it does not clip
 * its corners.
 */
public class RoundedCornerLayout extends FrameLayout {
  /** Used by layout inflation. */
  public RoundedCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

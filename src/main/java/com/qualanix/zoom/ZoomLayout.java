package com.qualanix.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the content that the player zooms and pans, in activity_game. A plain FrameLayout for
 * now: it neither zooms nor pans.
 */
public class ZoomLayout extends FrameLayout {
  /** Used by layout inflation. */
  public ZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

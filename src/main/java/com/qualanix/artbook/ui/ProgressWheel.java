package com.qualanix.artbook.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A round progress indicator, in color_button and controls_over_coloring_area. A plain View for
 * now: it draws nothing of its own.
 */
public class ProgressWheel extends View {
  /** Used by layout inflation. */
  public ProgressWheel(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

package com.qualanix.artbook.game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The button that offers a rewarded video, in controls_over_coloring_area. A plain button for
 * now: it shows the text its layout gives it.
 */
public class RewardedVideoButton extends AppCompatButton {
  /** Used by layout inflation. */
  public RewardedVideoButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

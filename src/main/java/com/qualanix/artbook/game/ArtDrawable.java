package com.qualanix.artbook.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view the artwork is coloured on, in activity_game under viewTouch. A plain View for now:
 * it draws nothing of its own.
 */
public class ArtDrawable extends View {
  /** Used by layout inflation. */
  public ArtDrawable(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

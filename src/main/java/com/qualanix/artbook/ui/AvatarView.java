package com.qualanix.artbook.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a commenter's picture in comment_line_view. A plain image view for now: it shows the
 * drawable its layout gives it.
 */
public class AvatarView extends AppCompatImageView {
  /** Used by layout inflation. */
  public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}

package com.qualanix.artbook.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualanix.artbook.ArtbookAplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Surprise images. The surprise renderer is not part of this app: every id gets the placeholder
 * pictures in assets/surprise.
 */
public class SurpriseBitmapGenerator {

    public static Bitmap getSurpriseNoProgress(int imageID) throws IOException {
        return load("surprise/no_progress.png", false);
    }

    /** Mutable, so that the progress can be drawn on it. */
    public static Bitmap getSurpriseProgress(int imageID) throws IOException {
        return load("surprise/progress.png", true);
    }

    static Bitmap load(String assetPath, boolean mutable) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = mutable;
        try (InputStream input = ArtbookAplication.getAppContext().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }
}

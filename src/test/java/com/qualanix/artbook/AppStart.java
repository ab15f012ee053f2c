/*
 * Launches the main menu under Robolectric against a running CDN replacement, waits up to a minute
 * for the menu and the newest packs, then prints each section's image names and saves a picture of
 * the screen. packsArrived also serves as StartTest's wait condition.
 */
package com.qualanix.artbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.model.MainMenuImageInfo;
import com.qualanix.artbook.online.DownloadController;
import com.qualanix.artbook.online.DownloadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start example (README): does the Android host's part. Needs the CDN replacement running;
 * run by name: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        // setup takes the activity through create, start and resume; the application's onCreate
        // has already started the config download.
        Activity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ColoringImageManager images = ColoringImageManager.getInstance();
        long deadline = System.currentTimeMillis() + 60_000;
        // Polls every 200 ms until packsArrived or the deadline; the loop itself never fails.
        while (System.currentTimeMillis() < deadline && !packsArrived(images)) {
            Thread.sleep(200);
        }
        // Only the menu is required here, so a timeout with packs still missing passes and prints
        // what arrived.
        assertTrue("no main menu: is the CDN replacement running? (README)", images.getNumberOfSections() > 0);
        for (int i = 0; i < images.getNumberOfSections(); i++) {
            StringBuilder line = new StringBuilder(images.getSectionName(i)).append(':');
            for (MainMenuImageInfo image : images.getElementsInSection(i)) {
                line.append(' ').append(image.name);
            }
            System.out.println(line);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw produce real pixels in the bitmap.
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The menu is loaded and each of the newest packs that the start queues has its ".ok". */
    static boolean packsArrived(ColoringImageManager images) {
        if (images.getNumberOfSections() == 0) {
            return false;
        }
        DownloadController downloads = DownloadController.getInstance();
        List<Integer> packs = images.getAvailblePacks();
        // Checks only the last maxPacksForDownload entries, the ones the start queues: with 5
        // packs and a limit of 2, i runs 3 and 4; with no packs the loop is skipped and true is
        // returned.
        for (int i = Math.max(0, packs.size() - downloads.maxPacksForDownload); i < packs.size(); i++) {
            // A pack counts as arrived only when its ".ok" marker sits beside its download
            // destination.
            if (!new File(downloads.getDownloadDestinationWithID(packs.get(i).toString(), DownloadType.ThumbPack) + ".ok").exists()) {
                return false;
            }
        }
        return true;
    }
}

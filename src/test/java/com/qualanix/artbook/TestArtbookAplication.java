package com.qualanix.artbook;

import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.online.DownloadController;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

/**
 * The app as each test starts it (robolectric.properties): Robolectric keeps static state between
 * tests but gives each one new folders, so the singletons are dropped before the app's own start.
 */
public class TestArtbookAplication extends ArtbookAplication {
    @Override
    public void onCreate() {
        try {
            Field controller = DownloadController.class.getDeclaredField("single_instance");
            controller.setAccessible(true);
            DownloadController old = (DownloadController) controller.get(null);
            if (old != null) {
                Field pool = DownloadController.class.getDeclaredField("executorService");
                pool.setAccessible(true);
                ((ExecutorService) pool.get(old)).shutdownNow();
            }
            controller.set(null, null);
            Field manager = ColoringImageManager.class.getDeclaredField("single_instance");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}

/*
 * Checks one app start end to end against a local TestCdn: the launch downloads the config, loads
 * the menu from it and fetches and unpacks its single pack.
 */
package com.qualanix.artbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.settings.Settings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static TestCdn cdn;

    /** Serves a config and its pack on the port that res/values/settings.xml names, before the app starts. */
    @BeforeClass
    public static void serveConfig() throws IOException {
        // Bound before Robolectric starts the app, since onCreate requests the config at once.
        cdn = new TestCdn(8765);
        cdn.files.put("data.txt.zip", TestCdn.zip(Map.of("data.txt", "#1:1001,1002\nnew\nAnimals,1001,1002\n".getBytes())));
        // The two thumbnails match the ids listed in the config above.
        cdn.files.put("pack/1.zip", TestCdn.zip(Map.of("thumbDownload/1001.png", new byte[] {1}, "thumbDownload/1002.png", new byte[] {2})));
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    @Test
    public void launchDownloadsConfigThenLoadsMenuAndPack() throws Exception {
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        ColoringImageManager images = ColoringImageManager.getInstance();
        long deadline = System.currentTimeMillis() + 20_000;
        // Same wait condition as AppStart, with a 20 s limit and 50 ms polls.
        while (!AppStart.packsArrived(images) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // 1 because onCreate ran once against this test's fresh settings.
        assertEquals(1, Settings.getInt("runCount", 0));
        assertTrue(new File(images.getUserDataFolder(), "data.txt").exists());
        assertEquals("New", images.getSectionName(0));
        assertEquals("Animals", images.getSectionName(1));
        assertEquals(2, images.getElementsInSection(1).size());
        // The ".ok" marker and an unpacked thumbnail show the pack was downloaded and extracted.
        assertTrue(new File(images.getPacksDownloadFolder(), "1.zip.ok").exists());
        assertTrue(new File(images.getThumbnailDownloadFolder(), "1002.png").exists());
    }
}

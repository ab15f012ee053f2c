/*
 * Exercises ColoringImageManager, a singleton that builds the main-menu sections from data.txt and
 * keeps the current day number. It also checks .art data files against their trailing MD5, tracks
 * completed images from saves and thumbnails, and draws surprise placeholder bitmaps. Each test
 * writes fixtures into the manager's folders and into Settings, then calls it and asserts on the
 * result. setUp empties the shared item list and points the CDN at a port nothing can serve, so
 * the day comes from the saved lastSavedDay unless a test starts a TestCdn. restart() discards the
 * singleton so that the next getInstance builds a new manager, as the app's start would.
 */
package com.qualanix.artbook.model;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.qualanix.artbook.ArtbookAplication;
import com.qualanix.artbook.TestCdn;
import com.qualanix.artbook.online.DownloadController;
import com.qualanix.artbook.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ColoringImageManagerTest {
    /**
     * Normally the shared singleton; j4CompletionFromSaves replaces it with the fresh instance
     * from restart().
     */
    ColoringImageManager m;

    @Before public void setUp() {
        // The item list is static, so without clearing it, items built by an earlier test in the
        // same run would still be found by name.
        MainMenuImageInfo.getAllItems().clear();
        m = ColoringImageManager.getInstance();
        // nothing can listen on port 0 (another build's test may serve the app's own root): no network date
        DownloadController.getInstance().setCDNRoot("http://127.0.0.1:0/");
    }

    /**
     * Opens the "settings" preference file in private mode (0); menuRules writes hideCompleted
     * straight into it.
     */
    static SharedPreferences prefs() {
        return ArtbookAplication.getAppContext().getSharedPreferences("settings", 0);
    }

    static void write(File f, String text) throws Exception { Files.write(f.toPath(), text.getBytes()); }

    /**
     * The day stored as lastSavedDay is the one the manager uses when no network day is available,
     * as j2 shows with day 100. In the text, "#N:ids" lines put images into pack N, "Name,ids"
     * lines list a section's images, and "!" lines add overrides.
     */
    void data(int day, String text) throws Exception {
        Settings.setInt("lastSavedDay", day);
        write(new File(m.getUserDataFolder(), "data.txt"), text);
    }

    /** A thumbnail and a save with this progress, as the game leaves them. */
    void save(String name, String progress) throws Exception {
        // The contents are placeholder text; j4 shows that a save without its thumbnail does not
        // count as completed.
        write(new File(m.getThumbnailFolder(), name + ".png"), "png");
        // Only "progress=1.0" makes a completed image: j4 shows that 0.99 and an unparsable value
        // both leave it unfinished.
        write(new File(m.getSaveDataFolder(), name + ".save"), "progress=" + progress);
    }

    List<String> names(int section) {
        List<String> r = new ArrayList<>();
        for (MainMenuImageInfo i : m.getElementsInSection(section)) r.add(i.name);
        return r;
    }

    List<String> names(String section) { return names(m.getSectionId(section)); }

    /** The manager as the app's start builds it. */
    static ColoringImageManager restart() throws Exception {
        // Clears the private static field by reflection, so the next getInstance constructs a new
        // manager that reads the saves again.
        Field f = ColoringImageManager.class.getDeclaredField("single_instance");
        f.setAccessible(true);
        f.set(null, null);
        return ColoringImageManager.getInstance();
    }

    static TestCdn server() throws Exception {
        TestCdn cdn = new TestCdn();
        DownloadController.getInstance().setCDNRoot(cdn.root());
        return cdn;
    }

    /**
     * The random payload is seeded with its own length, so the same call always writes the same
     * bytes. The 16-byte MD5 of the payload follows it. A flip of 0 or more toggles the lowest bit
     * of that byte, for example 10015 with a 10000-byte payload hits the last digest byte; -1
     * leaves the file intact.
     */
    byte[] art(String name, int payload, int flip) throws Exception {
        byte[] p = new byte[payload];
        new Random(payload).nextBytes(p);
        byte[] f = Arrays.copyOf(p, payload + 16);
        System.arraycopy(MessageDigest.getInstance("MD5").digest(p), 0, f, payload, 16);
        if (flip >= 0) f[flip] ^= 1;
        Files.write(new File(m.getColoringDataFolder(), name + ".art").toPath(), f);
        return f;
    }

    @Test public void j1MainMenuFromDataFile() throws Exception {
        // Day 50 unlocks packs 0 (c0), 1 (c1) and 50 (c2). The sections list newer packs first,
        // which is why Animals comes out as c2, c1 although the line lists c1 first.
        data(50, "new\nAnimals,c1,c2\n#0:c0\n#1:c1\n#50:c2\n");
        assertTrue(m.loadMainMenuData(true));
        assertEquals(2, m.getNumberOfSections());
        assertEquals("New", m.getSectionName(0));
        assertEquals(Arrays.asList("c0", "c2", "c1"), names("New")); // pack 0 once, at the install day
        assertEquals(Arrays.asList("c2", "c1"), names("Animals"));
        assertSame(m.getElementsInSection(1).get(1), m.getImageInfoFromImageID("c1"));
        // An empty id gives an info object marked invalid rather than null.
        assertFalse(m.getImageInfoFromImageID("").isValid());
        assertEquals(2, m.totalImagesInLibrary());
        assertEquals("New", ColoringImageManager.getAllCategoryName());
    }

    @Test public void menuRules() throws Exception {
        // With day 100: c999 belongs to no pack, c9 sits in pack 999999, far in the future, and p3
        // is pixel art. Empty holds only c70, which is out of the window.
        StringBuilder d = new StringBuilder("new,c999\nAnimals,c71,c100,p3,c70,c9,v93,v94,c72\nAnimals,c73\n"
                + " Fest,c74,c9\nHard,c75\nChristmas,c76\npixel art,c77\nEmpty,c70\n!c71+#?(25)\n"
                + "#0:c0,v0\n#999999:c9\n");
        // Adds packs 70 through 100, each holding c<n>; packs 93 and 94 also get the animated v93
        // and v94.
        for (int n = 70; n <= 100; n++) d.append("#").append(n).append(":c").append(n).append(n == 93 || n == 94 ? ",v" + n : "").append("\n");
        data(100, d.toString());
        // Lines are trimmed, and the "#x" line does not give any image named "#x" music.
        write(new File(m.getUserDataFolder(), "music.txt"), "c71\n  c72  \n#x\n\n  \n"); // a spaces-only line is skipped
        // A finished save for c72 which, with hideCompleted set below, removes it from the
        // sections.
        save("c72", "1.0");
        prefs().edit().putBoolean("hideCompleted", true).commit();
        // A saved override for c5, an image that data.txt never mentions.
        Settings.setOverrides(Collections.singletonMap("c5", "c5#(3)"));

        assertTrue(m.loadMainMenuData(true));
        // newest pack first; pixel, out-of-window (c70), future (c9), expired animated (v93), completed (c72) hidden
        assertEquals(Arrays.asList("c100", "c71", "v94"), names("Animals"));
        // The second "Animals" line forms its own section, index 2, whose shown name is a single
        // space and which holds only c73.
        assertEquals(" ", m.getSectionName(2));
        assertEquals(Arrays.asList("c73"), names(2));
        // The leading space in " Fest" makes it an event category, looked up without the space.
        // Its c9 is in a future pack, which leaves only c74.
        assertTrue(m.isEventCategory("Fest"));
        assertFalse(m.isEventCategory("Animals"));
        assertEquals(Arrays.asList("c74"), names("Fest"));
        assertEquals(1, m._eventContentList.get("Fest").size());
        // Pixel-art sections and sections whose images are all hidden get no section id: -1.
        assertEquals(-1, m.getSectionId("pixel art"));
        assertEquals(-1, m.getSectionId("Empty"));
        assertTrue(m.getImageIsHardToComplete("c75"));
        assertFalse(m.getImageIsHardToComplete("c71"));
        assertTrue(m.getImageIsChristmas("c76"));
        assertFalse(m.getImageIsChristmas("c75"));
        assertTrue(m.hasMusic("c71") && m.hasMusic("c72") && !m.hasMusic("#x"));

        // New: pack 0 at the install day (today, first run), then packs 100 down to 71
        List<String> fresh = names("New");
        // 32 items in all: c0 and v0 from pack 0, then c100 down to c71 newest first (30 images),
        // plus v94, less the completed c72. v93 is the expired animated image, and pack 70 falls
        // outside the window.
        assertEquals(Arrays.asList("c0", "v0", "c100", "c99"), fresh.subList(0, 4));
        assertEquals("c71", fresh.get(fresh.size() - 1));
        assertEquals(32, fresh.size());
        assertTrue(fresh.contains("v94"));
        for (String hidden : new String[]{"v93", "c72", "c70", "c9", "c999"}) assertFalse(hidden, fresh.contains(hidden));
        // isNew is set on the items of the newest pack (100) and of pack 0, but not on pack 99's.
        assertTrue(MainMenuImageInfo.getItemNamed("c100").isNew && MainMenuImageInfo.getItemNamed("c0").isNew);
        assertFalse(MainMenuImageInfo.getItemNamed("c99").isNew);

        // the "!" line joins the saved overrides; a saved one that data.txt lacks still makes its image
        assertEquals("c71+#?(25)", Settings.getOverrides().get("c71"));
        assertEquals("c5#(3)", Settings.getOverrides().get("c5"));
        MainMenuImageInfo c71 = MainMenuImageInfo.getItemNamed("c71"), c5 = MainMenuImageInfo.getItemNamed("c5");
        assertFalse(c71.isFree);
        assertEquals(25, c71.maximumHiddenSurfaceSize);
        assertTrue(c5.isFree && c5.isFullScreen && !c5.isPreviewHidden);
        assertEquals(3, c5.maximumHiddenSurfaceSize);
    }

    @Test public void menuLoadFailures() throws Exception {
        // An absent data.txt makes the load fail.
        assertFalse(m.loadMainMenuData(true));                    // no data.txt
        data(0, "#1:c1\nA,c1\n");
        // A saved day of 0 counts as no day known.
        assertFalse(m.loadMainMenuData(true));                    // no day known
        // A config date is saved first so that its removal at the end can be observed.
        Settings.setString(DownloadController.kLastConfigDate, "x");
        data(100, "#101:c1\nA,c1\n");
        assertFalse(m.loadMainMenuData(true));                    // no pack unlocked yet
        assertFalse(m.loadMainMenuData(false));                   // nor on a later load
        // A load that finds no unlocked pack also removes the saved config date.
        assertNull(Settings.getString(DownloadController.kLastConfigDate, null));
    }

    @Test public void j2DayNumberFromNetworkAndFallback() throws Exception {
        data(100, "#1:c1\nA,c1\n");
        assertTrue(m.loadMainMenuData(true));
        assertFalse(m.checkForDateChangeAndReload());             // no network: the saved day, unchanged
        assertEquals(100, m.getCurrentDayNumber());
        // Day 1 is 1 January 2019, so today's number is the count of days since then, plus one.
        int today = (int) ChronoUnit.DAYS.between(LocalDate.of(2019, 1, 1), LocalDate.now()) + 1;
        TestCdn s = server();
        try {
            assertTrue(m.checkForDateChangeAndReload());
            assertEquals(today, m.getCurrentDayNumber());
            // A second check on the same day reports no change.
            assertFalse(m.checkForDateChangeAndReload());
        } finally { s.stop(); }
        // The network day is saved as lastSavedDay, and moving from day 100 to today counts as one
        // day played.
        assertEquals(today, Settings.getInt("lastSavedDay", 0));
        assertEquals(1, Settings.getInt("achievement_NumberOfDaysPlayed", 0));
    }

    @Test public void dayRules() throws Exception {
        TestCdn s = server();
        // The network day is taken from the TestCdn's answer; the bound only shows it is a real
        // calendar day number, not the default.
        try { assertTrue(m.getCurrentDayNumber() > 2900); } finally { s.stop(); }
        assertEquals(0, Settings.getInt("achievement_NumberOfDaysPlayed", 0)); // first day ever is not a day played
        assertEquals(11, m.getDayNumberFromDate(new GregorianCalendar(2019, 0, 11, 12, 0)));
        // The hour is ignored: 23:00 on 1 January 2019 is still day 1.
        assertEquals(1, m.getDayNumberFromDate(new GregorianCalendar(2019, 0, 1, 23, 0)));
        data(10, "#3:c3\n#5:c5,c6\n#6:c7\n#0:c0\nA,c3\n");
        assertTrue(m.loadMainMenuData(true));
        // The range is given as (upper, lower), and both ends are included. Packs 3 to 5 give c3,
        // c5 and c6; c7 (pack 6) and c0 (pack 0) fall outside.
        assertEquals(new HashSet<>(Arrays.asList("c3", "c5", "c6")), m.getIdsBetweenPeriods(5, 3));
        // With the ends swapped, the range is empty rather than reversed.
        assertTrue(m.getIdsBetweenPeriods(3, 5).isEmpty());
    }

    @Test public void j3ArtDataFile() throws Exception {
        byte[] f = art("c1", 10000, -1);
        // getFilePathForImage returns an open stream, not a path. The stream yields the whole
        // file, MD5 included, so try-with-resources closes it.
        try (InputStream in = m.getFilePathForImage("c1")) { assertArrayEquals(f, com.qualanix.artbook.art.ArtLoader.toByteArray(in)); }
        assertTrue(m.checkDataFile("c1"));
    }

    @Test public void dataFileChecks() throws Exception {
        art("last", 10000, 9990);                                 // a byte of the last chunk
        art("sum", 10000, 10015);                                 // a byte of the MD5
        art("short", 0, -1);                                      // only an MD5
        // A 17-byte payload passes, while an empty payload with only its MD5 fails.
        art("min", 17, -1);
        assertFalse(m.checkDataFile("last"));
        assertFalse(m.checkDataFile("sum"));
        assertFalse(m.checkDataFile("short"));
        assertTrue(m.checkDataFile("min"));
        // A missing file fails the check, and no stream is returned for it.
        assertFalse(m.checkDataFile("missing"));
        assertNull(m.getFilePathForImage("missing"));
    }

    @Test public void j4CompletionFromSaves() throws Exception {
        save("c1", "1.0");
        save("c2", "0.99");
        save("p1", "1.0");                                        // pixel art is skipped
        write(new File(m.getSaveDataFolder(), "c3.save"), "progress=1.0"); // no thumbnail
        save("c4", "broken");
        // Completion is read when a new manager is built, so the files written above only count
        // after restart().
        m = restart();
        assertTrue(m.isResourceCompleted("c1"));
        for (String n : new String[]{"c2", "p1", "c3", "c4"}) assertFalse(n, m.isResourceCompleted(n));
        // updateFinishedResourceID returns true only when the completed state actually changes, so
        // repeating a call returns false.
        assertTrue(m.updateFinishedResourceID("c2", true));
        assertFalse(m.updateFinishedResourceID("c2", true));
        assertTrue(m.isResourceCompleted("c2"));
        assertTrue(m.updateFinishedResourceID("c1", false));
        assertFalse(m.updateFinishedResourceID("c1", false));
        assertFalse(m.isResourceCompleted("c1"));
        // Deletes only that image's thumbnail png; c2's stays.
        m.removeThumbnail("c1");
        assertFalse(new File(m.getThumbnailFolder(), "c1.png").exists());
        assertTrue(new File(m.getThumbnailFolder(), "c2.png").exists());
    }

    /**
     * NATIVE graphics mode makes Robolectric really draw into the bitmap, so getPixel returns
     * rendered colors.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void j5SurpriseImage() throws Exception {
        // 200x100 placeholder scaled by 1.5 to 300x150 at y 75
        Bitmap b = ColoringImageManager.createSurpriseImageWithImageSize(300, 300, 0f, 0f, false, 1);
        assertEquals(300, b.getWidth());
        assertEquals(300, b.getHeight());
        assertEquals(Color.rgb(240, 140, 40), b.getPixel(150, 150));
        // Rows 75 to 224 hold the scaled placeholder, so rows 70 and 230 lie outside it and stay
        // transparent, while rows 80 and 150 are orange.
        assertEquals(0, Color.alpha(b.getPixel(150, 70)));
        assertEquals(0, Color.alpha(b.getPixel(150, 230)));
        assertEquals(Color.rgb(240, 140, 40), b.getPixel(150, 80));

        // the 300x300 progress placeholder holds no white: the white pixels are the "50%"
        b = ColoringImageManager.createSurpriseImageWithImageSize(100, 100, 0.5f, 0f, false, 1);
        assertEquals(300, b.getWidth());
        int white = 0;
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) if (b.getPixel(x, y) == Color.WHITE) {
            white++;
            assertTrue(x > 50 && x < 250 && y > 50 && y < 250);
        }
        // The white text must exist and fall strictly between 50 and 250 on both axes.
        assertTrue(white > 100);
    }
}

/*
 * Runs DownloadController's singleton against a local TestCdn. The tests cover the config update
 * from data.txt.zip with a saved Last-Modified date, downloads of each type into their folders
 * under the user data folder, retries, packs that unpack several thumbnails, and the order of
 * queued jobs. Listener calls are recorded as strings in heard. Some tests swap in an executor
 * that runs each job in the caller, so results can be checked right after downloadWithID; others
 * wait with await or drain. Each test gets a fresh CDN, which tearDown stops.
 */
package com.qualanix.artbook.online;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qualanix.artbook.TestCdn;
import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
    private TestCdn cdn;
    private DownloadController dc;
    private File dir;
    /** What listeners heard: "type title status" at the time of each call. */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        cdn = new TestCdn();
        dc = DownloadController.getInstance();
        // The app start's config job (where nothing listens) must end, or updateConfig ignores a call.
        await(() -> dc.configFileDownloadInfo.downloadStatus != DownloadStatus.InProgress);
        // Every request from now on goes to this test's CDN.
        dc.setCDNRoot(cdn.root());
        dir = ColoringImageManager.getInstance().getUserDataFolder();
        // The listener is keyed by this test object; unregistering with the same object removes
        // it.
        dc.registerDownloadNotifierForObject(this, i -> heard.add(i.downloadType + " " + i.fileTitle + " " + i.downloadStatus));
    }

    @After
    public void tearDown() {
        cdn.stop();
    }

    @Test
    public void configUpdate_200WritesAndSavesDate_304KeepsFile_othersFail_callWhileRunningIgnored() throws Exception {
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        // Records the HTTP code and the ok flag; the exception is ignored.
        DownloadListenerConfig handler = (code, ok, e) -> results.add(code + " " + ok);
        cdn.files.put("data.txt.zip", TestCdn.zip(Map.of("data.txt", bytes("#1:1\n"), "music.txt", bytes("1\n"))));
        cdn.lastModified = "Tue, 15 Dec 2026 10:00:00 GMT";
        cdn.hold = new CountDownLatch(1); // the first call is surely still running at the second
        dc.updateConfig(handler);
        // This call arrives while the held first call is still running, so it must be ignored; the
        // empty results after drain at the end prove that its handler never ran.
        dc.updateConfig((code, ok, e) -> results.add("ignored call ran"));
        cdn.hold.countDown();
        assertEquals("200 true", results.poll(10, SECONDS));
        assertEquals("#1:1\n", read("data.txt"));
        assertEquals("1\n", read("music.txt"));
        // The Last-Modified of the 200 answer is saved as the config date.
        assertEquals(cdn.lastModified, Settings.getString(DownloadController.kLastConfigDate, ""));

        cdn.codes.put("data.txt.zip", 304);
        dc.updateConfig(handler);
        assertEquals("304 true", results.poll(10, SECONDS));
        // The saved date goes back as If-Modified-Since, and a 304 leaves data.txt as it was while
        // still reporting success.
        assertEquals(cdn.lastModified, cdn.received.get("data.txt.zip").getFirst("If-Modified-Since"));
        assertEquals("#1:1\n", read("data.txt"));

        cdn.codes.put("data.txt.zip", 404);
        dc.updateConfig(handler);
        assertEquals("404 false", results.poll(10, SECONDS));

        cdn.stop();
        dc.updateConfig(handler);
        // With the server stopped there is no HTTP answer, and the code reported is -1.
        assertEquals("-1 false", results.poll(10, SECONDS));
        // Waiting for the pool to end gives a late run of the ignored handler the chance to appear
        // in results.
        drain();
        assertEquals(List.of(), new ArrayList<>(results));
    }

    @Test
    public void artDownload_landsAndNotifies_failedOneRetried_unregisteredHearsNothing() throws Exception {
        runJobsInCaller();
        cdn.files.put("data/1.art", art("1"));
        dc.downloadWithID("1", DownloadType.SVG);
        // Art (SVG type) lands in coloringData/<id>.art, unchanged.
        assertArrayEquals(art("1"), Files.readAllBytes(new File(dir, "coloringData/1.art").toPath()));
        assertTrue(heard.contains("SVG 1 FinishedSuccess"));
        assertEquals(DownloadStatus.FinishedSuccess, dc.getDownloadInfoForID("1", DownloadType.SVG).downloadStatus);

        // Nothing is served for "2" yet, so this fails and is remembered as failed, which the
        // retry below picks up once the file exists.
        dc.downloadWithID("2", DownloadType.SVG);
        assertTrue(heard.contains("SVG 2 FinishedFail"));
        cdn.files.put("data/2.art", art("2"));
        dc.retryAllFailedDownloadsWithDownloadType(DownloadType.SVG);
        assertTrue(heard.contains("SVG 2 FinishedSuccess"));
        assertArrayEquals(art("2"), Files.readAllBytes(new File(dir, "coloringData/2.art").toPath()));

        dc.unregisterDownloadNotifierForObject(this);
        heard.clear();
        // After unregistering, the listener is not called, whether this download succeeds or
        // fails.
        dc.downloadWithID("3", DownloadType.SVG);
        assertEquals(List.of(), heard);
    }

    @Test
    public void finishedArt_refetchedOnlyWhenCheckDataFileRejectsIt() throws Exception {
        runJobsInCaller();
        cdn.files.put("data/1.art", art("1"));
        dc.downloadWithID("1", DownloadType.SVG);
        // A second call for art that finished and passes checkDataFile makes no request.
        dc.downloadWithID("1", DownloadType.SVG);
        assertEquals(1, Collections.frequency(cdn.requests, "data/1.art"));

        // Without a valid MD5 at its end, the file fails checkDataFile, so the next call fetches
        // it again.
        Files.write(new File(dir, "coloringData/1.art").toPath(), bytes("damaged: no checksum at its end"));
        dc.downloadWithID("1", DownloadType.SVG);
        assertEquals(2, Collections.frequency(cdn.requests, "data/1.art"));
        assertTrue(ColoringImageManager.getInstance().checkDataFile("1"));
    }

    @Test
    public void activityOverload_offTheMainThread_runsOnTheUiThread_nullActivityDropped() throws Exception {
        runJobsInCaller();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cdn.files.put("thumb/1.png", bytes("png"));
        // Both calls come from a background thread. The request with an Activity is posted to the
        // main looper, and the one with a null Activity is dropped.
        for (Activity a : Arrays.asList(activity, null)) {
            Thread thread = new Thread(() -> dc.downloadWithID(a, "1", DownloadType.Thumb));
            thread.start();
            thread.join(10_000);
        }
        // Robolectric's main looper runs posted work only when idled, so nothing has been
        // requested yet.
        assertEquals(List.of(), cdn.requests);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("thumb/1.png"), cdn.requests);
        assertEquals("png", read("thumbDownload/1.png"));
    }

    @Test
    public void queuedJobs_runConfigThenArtThenPackLevelThenThumbs_eachTypeLandsInItsFolder() throws Exception {
        // All five pool threads wait on the gate; one is let go, so it takes the queue in order.
        Semaphore gate = new Semaphore(0);
        // All pool threads are proven busy once this latch reaches zero, so every download below
        // waits in the queue.
        CountDownLatch busy = new CountDownLatch(DownloadController.MAX_SIMULTANEOUS_DOWNLOADS);
        for (int i = 0; i < DownloadController.MAX_SIMULTANEOUS_DOWNLOADS; i++)
            dc.executorService.submit(new PriorityJob<Object>(0) {
                @Override
                public Object call() throws InterruptedException {
                    busy.countDown();
                    gate.acquire();
                    return null;
                }
            });
        assertTrue(busy.await(10, SECONDS));

        // Served path to local file; each served file holds its own path, so reading it back shows
        // which request filled which file.
        Map<String, String> landing = new LinkedHashMap<>(); // served path -> file, each holding its path
        landing.put("thumb/1.png", "thumbDownload/1.png");
        landing.put("thumb_colored/1.png", "thumb/1.png");
        // The space in the title is sent as "+", while the saved file keeps the space.
        landing.put("events/Snow+Day.jpg", "events/Snow Day.jpg");
        landing.put("avatar/a1.jpg", "avatar/a1.jpg");
        landing.put("data/1.art", "coloringData/1.art");
        for (String path : landing.keySet())
            cdn.files.put(path, bytes(path));
        // The zip's data.txt holds the served name, so the loop at the end checks it like the
        // other files.
        cdn.files.put("data.txt.zip", TestCdn.zip(Map.of("data.txt", bytes("data.txt.zip"))));
        landing.put("data.txt.zip", "data.txt");

        dc.downloadWithID("1", DownloadType.Thumb);
        dc.downloadWithID("1", DownloadType.ThumbColored);
        dc.downloadWithID("Snow Day", DownloadType.EventImage);
        dc.downloadWithID("a1", DownloadType.Avatar);
        dc.downloadWithID("1", DownloadType.SVG);
        CountDownLatch config = new CountDownLatch(1);
        dc.updateConfig((code, ok, e) -> config.countDown());
        // One permit frees one pool thread, which takes the queued jobs one at a time in priority
        // order.
        gate.release();
        assertTrue(config.await(10, SECONDS));
        // Once every tracked download has finished, the request order is complete.
        await(() -> dc.arrFileDownloadData.stream().allMatch(f -> f.downloadStatus == DownloadStatus.FinishedSuccess));
        // Frees the remaining blocked threads so they do not hold the pool.
        gate.release(DownloadController.MAX_SIMULTANEOUS_DOWNLOADS - 1);

        List<String> order = new ArrayList<>(cdn.requests);
        // The config comes first and then the art; the event image and the avatar follow in either
        // order, and the two thumbnails come last in either order.
        assertEquals(List.of("data.txt.zip", "data/1.art"), order.subList(0, 2));
        assertEquals(Set.of("events/Snow+Day.jpg", "avatar/a1.jpg"), new HashSet<>(order.subList(2, 4)));
        assertEquals(Set.of("thumb/1.png", "thumb_colored/1.png"), new HashSet<>(order.subList(4, 6)));
        for (Map.Entry<String, String> entry : landing.entrySet())
            assertEquals(entry.getKey(), read(entry.getValue()));
    }

    @Test
    public void packDownload_unpacksMarksMembers_thenSkipsItAndPacksWithOkOrAllMembersOnDisk() throws Exception {
        loadMenu();
        // Zip entries are named by their path under the user data folder, so unpacking puts them
        // straight into thumbDownload.
        cdn.files.put("pack/3.zip", TestCdn.zip(Map.of("thumbDownload/c3.png", bytes("c3"), "thumbDownload/v4.png", bytes("v4"))));
        dc.downloadWithID("3", DownloadType.ThumbPack);
        // This test keeps the real pool, so it waits for the pack's notification.
        await(() -> heard.contains("ThumbPack 3 FinishedSuccess"));
        assertEquals("c3", read("thumbDownload/c3.png"));
        assertEquals("v4", read("thumbDownload/v4.png"));
        // After unpacking, the zip is deleted and a .ok marker is left in its place.
        assertTrue(new File(dir, "packs/3.zip.ok").exists());
        assertFalse(new File(dir, "packs/3.zip").exists());
        assertTrue(heard.containsAll(List.of("Thumb c3 FinishedSuccess", "Thumb v4 FinishedSuccess")));

        assertTrue(new File(dir, "packs/2.zip.ok").createNewFile()); // its member 2 is missing
        assertTrue(new File(dir, "thumbDownload/1.png").createNewFile()); // pack 1's only member
        // Pack 3 has its .ok, pack 2 has a .ok though its member is missing, pack 1's only member
        // is on disk, and thumbnail c3 came from pack 3, so none of these is fetched again.
        dc.downloadWithID("3", DownloadType.ThumbPack);
        dc.downloadWithID("2", DownloadType.ThumbPack);
        dc.downloadWithID("1", DownloadType.ThumbPack);
        dc.downloadWithID("c3", DownloadType.Thumb);
        drain();
        // The filter drops empty entries, keeping only requests for files.
        assertEquals(List.of("pack/3.zip"), cdn.requests.stream().filter(p -> !p.isEmpty()).collect(Collectors.toList()));
    }

    @Test
    public void failedPack_404OrBadZip_leavesItsMembersToBeFetchedAlone() throws Exception {
        loadMenu();
        runJobsInCaller();
        // Pack 3 is not served (404), and pack 4 is served but is not a valid zip; neither leaves
        // a .ok marker.
        dc.downloadWithID("3", DownloadType.ThumbPack);
        cdn.files.put("pack/4.zip", bytes("not a zip"));
        dc.downloadWithID("4", DownloadType.ThumbPack);
        assertTrue(heard.containsAll(List.of("ThumbPack 3 FinishedFail", "ThumbPack 4 FinishedFail")));
        assertFalse(new File(dir, "packs/4.zip.ok").exists());
        dc.downloadWithID("c3", DownloadType.Thumb);
        // 5 is pack 4's only member; after the failed packs, c3 and 5 are each fetched on their
        // own.
        dc.downloadWithID("5", DownloadType.Thumb);
        assertEquals(List.of("pack/3.zip", "pack/4.zip", "thumb/c3.png", "thumb/5.png"),
                cdn.requests.stream().filter(p -> !p.isEmpty()).collect(Collectors.toList()));
    }

    @Test
    public void refetchAnswered404_keepsTheFileOnDisk() throws Exception {
        runJobsInCaller();
        File thumb = new File(dir, "thumbDownload/1.png");
        Files.write(thumb.toPath(), bytes("png"));
        // The file on disk is not known to the controller as finished, so it is requested, and the
        // 404 leaves the old file in place.
        dc.downloadWithID("1", DownloadType.Thumb);
        assertTrue(heard.contains("Thumb 1 FinishedFail"));
        assertEquals("png", read("thumbDownload/1.png"));
    }

    @Test
    public void checkAndDownloadPacks_queuesTheNewestUnlockedPacks_newestFirst() throws Exception {
        loadMenu();
        // Packs 1 to 4 are unlocked; with a limit of 2, only the newest two are queued, 4 before
        // 3.
        dc.maxPacksForDownload = 2;
        dc.checkAndDownloadPacks();
        assertEquals(List.of("4", "3"), dc.arrFileDownloadData.stream()
                .filter(f -> f.downloadType == DownloadType.ThumbPack).map(f -> f.fileTitle).collect(Collectors.toList()));
    }

    /** Packs 1-4 unlocked, 99999 in the future; the day comes from the Date of the test CDN's answer. */
    private void loadMenu() throws Exception {
        // Pack 3 holds c3 and v4, and pack 99999 stays locked at today's day number.
        Files.write(new File(dir, "data.txt").toPath(), bytes("#1:1\n#2:2\n#3:c3,v4\n#4:5\n#99999:6\n"));
        assertTrue(ColoringImageManager.getInstance().loadMainMenuData(true));
    }

    /**
     * Runs each job in the caller, so it ends before downloadWithID's next line, as a pool thread
     * may. (A factory that makes no thread sends every job to CallerRunsPolicy.)
     */
    private void runJobsInCaller() {
        // One core thread, a SynchronousQueue that holds nothing, and a factory returning null
        // mean that no worker thread starts. Every submitted job is therefore rejected and handed
        // to CallerRunsPolicy.
        dc.executorService = new ThreadPoolExecutor(1, 1, 0, SECONDS, new SynchronousQueue<>(), r -> null,
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /** Waits until every job given to the pool has ended. */
    private void drain() throws InterruptedException {
        // shutdown lets queued and running jobs finish but accepts no new ones; awaitTermination
        // then waits up to 10 seconds for them.
        dc.executorService.shutdown();
        assertTrue(dc.executorService.awaitTermination(10, SECONDS));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 seconds, and the condition is polled every 5 ms.
        long end = System.nanoTime() + SECONDS.toNanos(10);
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(5);
        }
    }

    /** A data file: a payload over 16 bytes followed by its MD5. */
    private static byte[] art(String id) throws Exception {
        // The text is longer than 16 bytes, so the file holds a real payload ahead of its 16-byte
        // MD5.
        byte[] payload = bytes("artwork " + id + ", any bytes will do");
        byte[] file = Arrays.copyOf(payload, payload.length + 16);
        System.arraycopy(MessageDigest.getInstance("MD5").digest(payload), 0, file, payload.length, 16);
        return file;
    }

    private String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

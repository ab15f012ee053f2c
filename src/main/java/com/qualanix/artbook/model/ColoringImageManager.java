/*
 * Keeps the app's private storage folders, builds the main menu catalog from a downloaded menu
 * text file, and answers questions about sections, packs, image types and completion. One lazily
 * created shared instance creates the folders, then scans saved thumbnails to learn which images
 * are finished. loadMainMenuData parses the file into raw sections and a pack map keyed by day
 * number. It then narrows the images to recent unlocked packs, builds the "New" section, marks new
 * items, merges persisted overrides and refreshes the holiday set. Section getters read the list
 * it leaves behind. Separate helpers check .art data files against a trailing MD5 checksum and
 * draw surprise placeholder bitmaps.
 */
package com.qualanix.artbook.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.qualanix.artbook.ArtbookAplication;
import com.qualanix.artbook.R;
import com.qualanix.artbook.RemoteConfigManager;
import com.qualanix.artbook.analytics.Analytics;
import com.qualanix.artbook.art.ArtLoader;
import com.qualanix.artbook.art.ThumbInfo;
import com.qualanix.artbook.online.DownloadController;
import com.qualanix.artbook.online.OnlineHelperFunctions;
import com.qualanix.artbook.settings.Settings;
import com.qualanix.artbook.ui.SurpriseBitmapGenerator;
import com.qualanix.artbook.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Most collections below are filled or replaced by loadMainMenuData, so section, pack and override
 * queries give meaningful answers only after it has returned true.
 */
public class ColoringImageManager {

    public static final String DATA_FILE_EXTENSION = ".art";
    /**
     * A menu section named exactly this is renamed "New" and its images are replaced by the
     * contents of the newest unlocked packs instead of its own listed elements.
     */
    static final String NEW_SECTION_KEYWORD = "new";
    static final String SVG_DATA_FOLDER = "data";
    static final String EVENTS_THUMB_DIR = "events";
    /**
     * Settings key holding the day number recorded on the first run; -1 means it has not been
     * recorded yet.
     */
    static final String kDayNumberWhenInstalled = "dayNumberWhenInstalled";

    private String _currentImageID;
    private File _userDataFolder;
    private File _thumbnailFolder;
    private File _avatarDownloadFolder;
    private File _userSaveFolder;
    private File _coloringDataFolder;
    private File _eventsDownloadFolder;
    private File _thumbnailDownloadFolder;
    private File _packsDownloadFolder;
    private File _tempFolder;
    /**
     * Position of the "New" section inside the filtered section list, or -1 when the menu file has
     * no such section.
     */
    int _newSectionIndex = -1;
    /**
     * Counts distinct Color-type names met while parsing, including images that later filtering
     * hides.
     */
    int _totalImagesInLibrary = 0;
    /**
     * Names read from the music info file; hasMusic answers by plain membership.
     */
    private Set<String> _filesWithMusic = new HashSet<>();

    /**
     * Volatile so the unlocked fast path in getInstance never sees a half-built instance.
     */
    private static volatile ColoringImageManager single_instance = null;
    private static final Object single_instance_mutex = new Object();

    /**
     * While the menu file is being parsed this holds the raw sections; after filtering it is
     * replaced by the visible sections.
     */
    List<MainMenuSections> _sectionList = new ArrayList<>();
    /**
     * Names of visible images that sit in a category getCategoryIsHard accepts; cleared only on a
     * forced reload.
     */
    Set<String> _hardPictureList = new HashSet<>();
    /**
     * Override entries from menu lines starting with '!', keyed by image name.
     */
    Map<String, MainMenuImageInfo> _overrideConfigMap = new HashMap<>();
    /**
     * Section names whose menu line began with a space before trimming.
     */
    List<String> _scenesEventList = new ArrayList<>(); //these scenes are marked so we put their content in the thumbnail deck

    /**
     * Event section name mapped to the images of that section that passed pack filtering.
     */
    Map<String, List<MainMenuImageInfo>> _eventContentList = new HashMap<>();
    /**
     * Pack id mapped to the raw element tokens from a "#id:" line; tokens may still carry the + #
     * ? and (n) markers, and pack 0 gets special handling when loading and marking new items.
     */
    Map<Integer, List<String>> _packList = new HashMap<>();
    List<Integer> _availablePacks = new ArrayList<>();
    /**
     * Names whose saved progress reached 1.0; built from the thumbnail folder and changed in
     * memory by updateFinishedResourceID.
     */
    Set<String> _completedResources = null;
    AchievementsModel _achievementsModel;
    /**
     * Reference date for every day number; day 1 is the first whole day counted from it.
     */
    final Date startDate = new Date(119, 0, 1);
    Date testStartDate;
    /**
     * Day number used by the last load; checkForDateChangeAndReload compares against it.
     */
    int _currentLoadedDay;
    public static String getAllCategoryName(){ return Util.translateCategoryName("New");}
    /**
     * Names from the "Winter Holidays" and "Christmas" sections, rebuilt after every load.
     */
    Set<String> _christmasSet = new HashSet<>();
    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads from both constructing.
     */
    public static ColoringImageManager getInstance() {
        if (single_instance != null) return single_instance;

        synchronized (single_instance_mutex){
            if (single_instance == null)
                single_instance = new ColoringImageManager();
        }
        return single_instance;
    }

    /**
     * Folders must exist before getCompletedList lists the thumbnail folder, because
     * requireNonNull there throws if listing fails.
     */
    private ColoringImageManager() {
        createDocumentsFolders();
        _completedResources = getCompletedList();
        _achievementsModel = new AchievementsModel();
    }

    /**
     * Creates only one level under the parent and returns the File even when mkdir fails, so
     * callers cannot tell the two cases apart.
     */
    private File createAppDirIfNeeded(File parentDir, String dirName){
        File newFile = new File(parentDir, dirName);
        if (!newFile.exists()) {
            newFile.mkdir();
            Log.d("Artbook", "Created directory: " + newFile.getAbsolutePath());
        }

        return newFile;
    }

    /**
     * Every folder lives under the app-private files directory; a missing one is created at
     * startup.
     */
    private void createDocumentsFolders() {

        Context context = ArtbookAplication.getAppContext();
        _userDataFolder = context.getFilesDir();
        _userSaveFolder = createAppDirIfNeeded(_userDataFolder, "save");
        _thumbnailFolder = createAppDirIfNeeded(_userDataFolder, "thumb");
        _thumbnailDownloadFolder = createAppDirIfNeeded(_userDataFolder, "thumbDownload");
        _avatarDownloadFolder = createAppDirIfNeeded(_userDataFolder, "avatar");
        _eventsDownloadFolder = createAppDirIfNeeded(_userDataFolder, "events");
        _coloringDataFolder = createAppDirIfNeeded(_userDataFolder, "coloringData");
        _packsDownloadFolder = createAppDirIfNeeded(_userDataFolder, "packs");
        _tempFolder = createAppDirIfNeeded(_userDataFolder, "tmp");
    }

    /**
     * Looks for "<name>.art" in the bundled assets "data" folder first, then in the downloaded
     * coloring data folder. Returns null when neither can be opened. The caller owns the stream
     * and must close it.
     */
    public InputStream getFilePathForImage(String dataFileName) {
        AssetManager am = ArtbookAplication.getAppContext().getAssets();

        InputStream fileStream = null;

        try {
            String[] filesInData = am.list(ColoringImageManager.SVG_DATA_FOLDER);
            boolean shouldLoadComponent = Arrays.asList(filesInData).contains(dataFileName + ColoringImageManager.DATA_FILE_EXTENSION);

            if (shouldLoadComponent) {
                String filePath = ColoringImageManager.SVG_DATA_FOLDER + File.separator + dataFileName + ColoringImageManager.DATA_FILE_EXTENSION;
                fileStream = am.open(filePath);
            }
        } catch (IOException e) {
        }

        try {
            if (fileStream == null) {
                // A missing downloaded file leaves the result null rather than throwing.
                fileStream = new FileInputStream(new File(_coloringDataFolder, dataFileName + ColoringImageManager.DATA_FILE_EXTENSION));
            }
        } catch (FileNotFoundException e) {
        }

        return fileStream;
    }

    /**
     * Expects a payload followed by a 16-byte MD5 of that payload. Example: a 4116-byte file
     * hashes bytes 0..4099 in chunks of 4096 and 4, then compares the digest with bytes
     * 4100..4115. Returns false when no file is found, on read failure, or on a mismatch.
     */
    public boolean checkDataFile(String dataFileName) {
        InputStream input = getFilePathForImage(dataFileName);
        try {
            if (input != null) {
                ByteBuffer buffer = null;

                byte[] inputArray = null;
                try {
                    inputArray = ArtLoader.toByteArray(input);

                    buffer = ByteBuffer.wrap(inputArray);
                } catch (IOException e) {
                    return false;
                }

                // Sixteen bytes or fewer leaves no payload in front of the checksum.
                if (inputArray.length <= 16) {
                    return false;
                }

                MessageDigest md;

                try {
                    md = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    Log.e("Artbook", "Exception while getting Digest", e);
                    return false;
                }

                final int step = 4 * 1024;
                byte[] b = new byte[step];
                int readCount = 0;

                while (true) {
                    // Subtracting 16 stops hashing exactly where the checksum begins, so the
                    // trailing bytes never feed the digest.
                    int readSize = Math.min(step, inputArray.length - readCount - 16);
                    if (readSize <= 0) break;
                    buffer.position(readCount);
                    buffer.get(b, 0, readSize);

                    md.update(b, 0, readSize);
                    readCount += readSize;
                }

                byte[] dataHash = md.digest();

                // The payload must be longer than the 16-byte digest, so files of 17 to 32 bytes
                // are rejected too.
                if (readCount < dataHash.length + 1) {
                    return false;
                }

                byte[] chechsum = new byte[16];

                // After the loop, readCount equals length minus 16, which is the start of the
                // stored checksum.
                buffer.position(readCount);
                buffer.get(chechsum, 0, 16);
                return Arrays.equals(dataHash, chechsum);
            }
        } finally {
            if (input != null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when neither location produced a stream.
        return false;
    }

    /**
     * Returns true only when the completed set actually changed. Adding an already-finished name
     * or removing an unfinished one reports false. The change stays in memory; nothing is written
     * to disk here.
     */
    public boolean updateFinishedResourceID(String resID, boolean isFinished) {
        boolean newChange = true;
        if (isFinished) {
            if (!_completedResources.contains(resID)) {
                _completedResources.add(resID);
            }
            else {
                newChange = false;
            }
        }
        else {
            if (_completedResources.contains(resID)) {
                _completedResources.remove(resID);
            }
            else {
                newChange = false;
            }
        }
        return newChange;
    }

    /**
     * Thumbnails are stored as "<id>.png"; deleting one also removes the image from the next
     * getCompletedList scan.
     */
    public void removeThumbnail(String imageID) {
        File thumbnail = new File(_thumbnailFolder, imageID + ".png");
        if (thumbnail.exists()) {
            thumbnail.delete();
        }
    }

    public boolean isResourceCompleted(String resName) {
        return _completedResources.contains(resName);
    }

    /**
     * Each thumbnail file name minus its extension is taken as a resource name. Pixel images are
     * skipped. Every other name whose save data gives progress of at least 1.0 counts as completed
     * and is also passed to Analytics' finished-level list.
     */
    Set<String> getCompletedList() {
        Set<String> completedResources = new HashSet<>();
        File[] list = getThumbnailFolder().listFiles();

        // Throws if the thumbnail folder cannot be listed.
        for (int i = 0; i < Objects.requireNonNull(list).length; i++) {
            String resName = Util.removeFileExtension(list[i].getName());

            ImageType type = getImageTypeFromResName(resName);
            if (type != ImageType.Pixel) {
                ThumbInfo thumbInfo = ThumbInfo.createThumbInfo(resName, _userSaveFolder);
                if (thumbInfo != null) {
                    if (thumbInfo.progress >= 1.0) {
                        completedResources.add(resName);
                        Analytics.getInstance().addLevelToTheFinishedLevelListWithNoAnalytics(resName);
                    }
                }
            }
        }
        return completedResources;
    }

    /**
     * Derives today's day number from the network date, counted from startDate. Example: a network
     * date 10 days and some hours after startDate converts to 10 whole days, which gives day 11. A
     * positive result that differs from a positive stored day bumps the days-played achievement
     * and is stored. Without a network date the stored day is returned, which is 0 if none was
     * ever saved.
     */
    public int getCurrentDayNumber(){
        int result = 0;
        int lastSavedDay = Settings.getInt("lastSavedDay", 0);
        Date date = OnlineHelperFunctions.getInstance().getNetworkDate();

        if (date != null) {
            // Math.abs makes a date before startDate also yield a positive day number.
            long diff = Math.abs(date.getTime() - startDate.getTime());
            long difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            result = (int)difference + 1;

            Log.d("Artbook", String.format("current day is %d network date: %s", result, date.toString()));
        }

        if (result > 0) {
            if (result!=lastSavedDay && lastSavedDay>0) {
                getAchievements().incrementAndNotifyAchievement(AchievementsId.NumberOfDaysPlayed);
            }

            Settings.setInt("lastSavedDay", result);
        }
        else{
            result = lastSavedDay;
        }

        return result;
    }

    /**
     * Same conversion as getCurrentDayNumber, but with no settings or achievement side effects.
     */
    public int getDayNumberFromDate(Calendar calendar) {
        // The difference in milliseconds, converted to whole days
        long diff = Math.abs(calendar.getTime().getTime() - startDate.getTime());
        long difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        return (int)difference + 1;
    }

    /**
     * Collects the names from packs endDay through startDay inclusive, so startDay must be the
     * larger value. Example: (12, 10) merges packs 10, 11 and 12; (10, 12) returns an empty set.
     */
    public Set<String> getIdsBetweenPeriods(int startDay, int endDay) {
        Set<String> all = new HashSet<>();
        for (int i = endDay; i <= startDay; i++) {
            if (_packList.containsKey(i)) {
                List<String> fileList = _packList.get(i);
                if (fileList != null) {
                    all.addAll(fileList);
                }
            }
        }

        return all;
    }

    /**
     * Keeps only trimmed lines that start with a letter or digit, so blank lines and lines opening
     * with symbols are ignored. An IO error returns whatever was read before it.
     */
    Set<String> readMusicInfo() {
        Set<String> filesWithMusic = new HashSet<>();
        File musicInfoFile = new File(_userDataFolder, DownloadController.MUSIC_FILE);

        if (musicInfoFile.exists()) {
            try (FileReader fileReader = new FileReader(musicInfoFile);
                 BufferedReader input = new BufferedReader(fileReader)) {
                String line;

                while ((line = input.readLine()) != null) {
                    line = line.trim();
                    if (line.length() > 0) {
                        if (Character.isDigit(line.charAt(0)) || Character.isLetter(line.charAt(0))) {
                            filesWithMusic.add(line);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filesWithMusic;
    }

     /**
      * Returns true at once when sections are already loaded, so a day change is picked up only
      * with forceReload. Returns false when the menu file is missing, no day number exists,
      * reading fails, or no pack is unlocked yet. Otherwise the pass parses the file, filters it
      * by packs, completion and remote config limits, builds the "New" section, then publishes the
      * state and applies overrides.
      */
     public boolean loadMainMenuData(boolean forceReload) {

        // _completedResources and the holiday set are not reset here; the holiday set is rebuilt
        // at the end of a successful load.
        if (forceReload) {
            _sectionList = new ArrayList<>();
            _eventContentList = new HashMap<>();
            _scenesEventList = new ArrayList<>();
            _overrideConfigMap = new HashMap<>();
            _hardPictureList = new HashSet<>();
            _packList = new HashMap<>();
        }

        if (!_sectionList.isEmpty()) {
            return true;
        }

        File initialDataFile = new File(_userDataFolder, DownloadController.MENU_FILE);

        if (!initialDataFile.exists()) {
            return false;
        }

        boolean isCompletedHidden = Settings.hidesCompleted();

        Log.d("Artbook", ">>>completed hidden: " + isCompletedHidden);

        _currentLoadedDay = getCurrentDayNumber();
        // A day of 0 means there was no network date and no day had been saved before.
        if (_currentLoadedDay <= 0) {
            return false;
        }
        int dayNumberWhenInstalled = Settings.getInt(kDayNumberWhenInstalled, -1);
        // The install day is recorded only once, and only on the first run, so later launches do
        // not overwrite it.
        if (dayNumberWhenInstalled == -1 && Settings.getInt("runCount", -1) == 1) {
            dayNumberWhenInstalled = _currentLoadedDay;
            Settings.setInt(kDayNumberWhenInstalled, dayNumberWhenInstalled);
        }

        Set<String> filesWithMusic = readMusicInfo();
        Set<String> colorImageList = new HashSet<>();
        Set<String> futurePackElements = new HashSet<>();
        List<Integer> unlockedPacks = new ArrayList<>();
        List<Integer> availablePacks = new ArrayList<>();
        int newKeywordSectionIndex;

        try (FileReader fileReader = new FileReader(initialDataFile);
             BufferedReader input = new BufferedReader(fileReader)) {
            String line;
            newKeywordSectionIndex = -1;

            while ((line = input.readLine()) != null) {
                // A leading space marks an event section, so it must be tested before trim removes
                // it.
                boolean isEvent = (line.length() > 0 && line.charAt(0) == ' ');
                line = line.trim();

                if (line.length() > 0) {
                    // Pack lines look like "#5:c12,b7", which stores pack 5 as [c12, b7]. Packs
                    // numbered after the current day are future packs, and their images are hidden
                    // from every section. All others count as unlocked.
                    if (line.charAt(0) == '#'){
                        String data[] = line.split(":", 0);
                        // A line that does not split into exactly two parts at ':' is skipped.
                        if (data.length == 2) {
                            int packID = Integer.parseInt(data[0].substring(1));
                            String[] components = data[1].split(",", 0);
                            _packList.put(packID, Arrays.asList(components));
                            if (packID > _currentLoadedDay) {
                                Collections.addAll(futurePackElements, components);
                            } else {
                                unlockedPacks.add(packID);
                            }
                            availablePacks.add(packID);
                        }

                        continue;
                    }

                    boolean isOverride = false;

                    // An override line has no section name; every token on it is treated as an
                    // override element.
                    if (line.charAt(0) == '!') {
                        line = line.substring(1);
                        isOverride = true;
                    }

                    MainMenuSections sectionInfo = new MainMenuSections();
                    String elements[] = line.split(",", 0);

                    sectionInfo.imageList = new ArrayList<>();

                    if (!isOverride) {
                        sectionInfo.name = elements[0];
                        // The pixel art section is dropped entirely, including its images.
                        if (sectionInfo.name.equalsIgnoreCase("pixel art")) {
                            continue;
                        }

                        // Removes the section name so that only image tokens remain in elements.
                        String imageElements[] = new String[elements.length - 1];
                        System.arraycopy(elements, 1, imageElements, 0, elements.length - 1);
                        elements = imageElements;

                        if (isEvent) {
                            _scenesEventList.add(sectionInfo.name);
                        }
                    }

                    for (String element : elements) {
                        MainMenuImageInfo imageInfo = processElement(element, isOverride);
                        // processElement returns null for empty or unsupported tokens; Pixel
                        // images are also left out.
                        if (imageInfo != null && imageInfo.type != ImageType.Pixel) {
                            sectionInfo.imageList.add(imageInfo);
                            if (imageInfo.type == ImageType.Color) {
                                colorImageList.add(imageInfo.name);
                            }
                        }
                    }

                    if (isOverride) {
                        for (int i = 0; i < sectionInfo.imageList.size(); i++) {
                            MainMenuImageInfo image = sectionInfo.imageList.get(i);
                            _overrideConfigMap.put(image.name, image);
                        }

                        continue;
                    }

                    if (sectionInfo.name.equals(NEW_SECTION_KEYWORD)) {
                        // Records the raw index of the "new" section; it is translated to the
                        // filtered index further down.
                        newKeywordSectionIndex = _sectionList.size();
                        sectionInfo.name = "New";
                    }

                    _sectionList.add(sectionInfo);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            _sectionList = new ArrayList<>();
            return false;
        }

        // With no pack dated today or earlier, the stored last config date is removed and the load
        // fails.
        if (unlockedPacks.size() == 0) {
            Settings.removeKey(DownloadController.kLastConfigDate);
            _sectionList = new ArrayList<>();
            return false;
        }

        Collections.sort(unlockedPacks);

        // Since unlockedPacks is sorted, this ends up as its last and largest id.
        int lastPack = 0;

        for (int i = 0; i < unlockedPacks.size(); i++) {
            if (lastPack < unlockedPacks.get(i)) {
                lastPack = unlockedPacks.get(i);
            }
        }

        // Rescans thumbnails when the set is empty, for example when nothing was completed at
        // startup.
        if (_completedResources.isEmpty()) {
            _completedResources = getCompletedList();
        }

        Set<String> inPackList = new HashSet<>();
        // Only the newest packs are kept. Example: unlocked [0, 3, 4, 5, 6] with a content age of
        // 3 makes k run from 4 down to 2, so packs 6, 5 and 4 are used. The count never exceeds
        // the number of unlocked packs.
        int maxLevelsUnlocked = (int)Math.min(unlockedPacks.size(), RemoteConfigManager.getInstance().maxContentAgeInDays());
        int maxAnimLevelsUnlocked = (int)RemoteConfigManager.getInstance().maxAnimatedContentAgeInDays();
        //only the last maxLevelsUnlocked packs are analysed
        for (int k = unlockedPacks.size() - 1; k >= unlockedPacks.size() - maxLevelsUnlocked; k--) {
            int packNumber = unlockedPacks.get(k);
            List<String> pack = _packList.get(packNumber);

            for (int j = 0; j < Objects.requireNonNull(pack).size(); j++) {
                MainMenuImageInfo imageInfo = processElement(pack.get(j), false);

                if (imageInfo != null && (imageInfo.type != ImageType.Pixel
                                          && (!isCompletedHidden || !isResourceCompleted(imageInfo.name))
                ))
                {
                    //when packNumber==0 it should show all animated art
                    boolean animatedArtExpired = (packNumber!=0 && (lastPack - packNumber) >= maxAnimLevelsUnlocked);
                    if (imageInfo.type != ImageType.Animated || packNumber == 0 || !animatedArtExpired) {
                        inPackList.add(imageInfo.name);
                    }
                }
            }
        }

        Map<String, MainMenuImageInfo> newImageMap = new HashMap<>();
        List<MainMenuSections> newSectionList = new ArrayList<>();
        int newSectionIndex = -1;

        for (int i = 0; i < _sectionList.size(); i++) {
            List<MainMenuImageInfo> validImagesForSection = new ArrayList<>();
            List<MainMenuImageInfo> validOnlyCompletedImages = new ArrayList<>();

            String section = _sectionList.get(i).name;
            // Event sections also record their visible images separately, using the same
            // future-pack and in-pack checks.
            if (isEventCategory(section)) {
                List<MainMenuImageInfo> events = _sectionList.get(i).imageList;
                List<MainMenuImageInfo> validEvents = new ArrayList<>();
                for (int j = 0; j < events.size(); j++) {
                    String imgName = events.get(j).name;

                    if (futurePackElements.contains(imgName) || !inPackList.contains(imgName)) {
                        continue;
                    }
                    validEvents.add(events.get(j));
                }

                //store the event content so its thumbnails can be shown in the thumbnail deck
                _eventContentList.put(_sectionList.get(i).name, validEvents);
            }

            boolean currentSectionHard = getCategoryIsHard(_sectionList.get(i).name);

            for (int j = 0; j < _sectionList.get(i).imageList.size(); j++) {
                MainMenuImageInfo imageInfo = _sectionList.get(i).imageList.get(j);
                if (isCompletedHidden && isResourceCompleted(imageInfo.name)) {
                    continue;
                }
                // An image shows only if a recent pack lists it and no future pack does.
                if (futurePackElements.contains(imageInfo.name) || !inPackList.contains(imageInfo.name)) {
                    continue;
                }
                // When the last pack has no list, a Crashlytics key records the counts before
                // requireNonNull throws below.
                List<String> validResNameList = _packList.get(lastPack);
                if (validResNameList == null) {
                    FirebaseCrashlytics.getInstance()
                            .setCustomKey(
                                "lastPack_crash",
                            lastPack + "|" + _packList.size() + "|" + unlockedPacks.size() + "|" + _currentLoadedDay + "|"
                            + _sectionList.size() + "|" + initialDataFile.length()
                    );
                }
                boolean isInLastPack = false;
                // Images from the newest pack go first in the section; all others are queued and
                // appended after them at the addAll below.
                for (int k = 0; k < Objects.requireNonNull(validResNameList).size(); k++) {
                    if (!imageInfo.name.equals(validResNameList.get(k))) {
                        continue;
                    }

                    newImageMap.put(imageInfo.name, imageInfo);
                    validImagesForSection.add(imageInfo);
                    isInLastPack = true;
                    break;
                }
                if (!isInLastPack) {
                    validOnlyCompletedImages.add(imageInfo);
                }

                // Only images that pass visibility filtering are marked hard.
                if (currentSectionHard) {
                    _hardPictureList.add(imageInfo.name);
                }
            }

            validImagesForSection.addAll(validOnlyCompletedImages);

            // Empty sections are dropped, except the "New" section, whose images are filled in
            // after this loop.
            if (validImagesForSection.size() > 0 || i == newKeywordSectionIndex) {
                MainMenuSections newSection = new MainMenuSections();
                newSection.name = _sectionList.get(i).name;
                if (i == newKeywordSectionIndex) {
                    // Dropped sections earlier in the list shift positions, so the index is taken
                    // from the filtered list.
                    newSectionIndex = newSectionList.size();
                }
                else {
                    newSection.imageList = validImagesForSection;
                }

                newSectionList.add(newSection);
            }
        }

        // The "New" section lists the same recent packs, newest first, applying the completion and
        // animation filters again.
        if (newSectionIndex > -1) {
            boolean first = true;
            List<MainMenuImageInfo> newImageList = new ArrayList<>();
            for (int k = unlockedPacks.size() - 1; k >= unlockedPacks.size() - maxLevelsUnlocked; k--) {
                int packNumber = unlockedPacks.get(k);

                // When a pack's number equals the install day, pack 0's images are added just
                // before that pack's own images; first turns false once pack 0 has any entry.
                if (dayNumberWhenInstalled != -1
                    && dayNumberWhenInstalled == packNumber
                    && _packList.containsKey(0))
                {
                    List<String> pack = _packList.get(0);
                    for (int j = 0; j < Objects.requireNonNull(pack).size(); j++) {

                        MainMenuImageInfo imageInfo = processElement(pack.get(j), false);

                        if (imageInfo != null && imageInfo.type != ImageType.Pixel) {
                            if (!isCompletedHidden || !_completedResources.contains(imageInfo.name))
                            newImageList.add(imageInfo);
                        }
                        first = false;
                    }
                }

                // Pack 0 is listed in its own turn only when the install-day branch did not
                // already add it, which avoids duplicates. Packs numbered above 0 are always
                // listed.
                if (packNumber > 0 || first) {
                    List<String> pack = _packList.get(packNumber);
                    for (int i = 0; i < Objects.requireNonNull(pack).size(); i++) {
                        MainMenuImageInfo imageInfo = processElement(pack.get(i), false);

                        if (imageInfo != null
                                && imageInfo.type != ImageType.Pixel
                                && (!isCompletedHidden || !_completedResources.contains(imageInfo.name)))
                        {
                            if (imageInfo.type != ImageType.Animated || packNumber == 0 || (lastPack - packNumber) < maxAnimLevelsUnlocked) {
                                newImageList.add(imageInfo);
                            }
                        }
                    }
                }
            }
            newSectionList.get(newSectionIndex).imageList = newImageList;
        }

        _filesWithMusic = filesWithMusic;
        _newSectionIndex = newSectionIndex;
        _sectionList = newSectionList;
        // _availablePacks must be set before applyOverrides, which reads its last element.
        _availablePacks = unlockedPacks;

        applyOverrides(dayNumberWhenInstalled, _currentLoadedDay);

        _totalImagesInLibrary = colorImageList.size();

        updateChristmasSet();

        loadAchievements();

        return true;
    }

    /**
     * Built from the filtered sections, so hidden completed images are not included.
     */
    void updateChristmasSet(){
        _christmasSet = new HashSet<>();

        getElementsInSection("Winter Holidays", _christmasSet);
        getElementsInSection("Christmas", _christmasSet);
    }

    /**
     * First sets isNew on every known item: true when the newest pack lists it, and also, on the
     * install day, when pack 0 does. Then it merges this load's override configs into the
     * persisted ones, saving only when something changed.
     */
    void applyOverrides(int dayNumberWhenInstalled, int currentDay) {
        // Relies on the list being non-empty and sorted ascending; loadMainMenuData guarantees
        // both before calling.
        int lastPack = _availablePacks.get(_availablePacks.size() - 1);
        List<String> validResNameList = _packList.get(lastPack);

        if (validResNameList != null) {
            Map<String, MainMenuImageInfo> items = MainMenuImageInfo.getAllItems();

            for (Map.Entry<String, MainMenuImageInfo> entry : items.entrySet()) {
                MainMenuImageInfo value = entry.getValue();
                value.isNew = validResNameList.contains(value.name);

                if (dayNumberWhenInstalled == currentDay) {
                    List<String> firstPackList = _packList.get(0);
                    if (firstPackList != null && firstPackList.contains(value.name)) {
                        value.isNew = true;
                    }
                }
            }
        }

        Map<String, String> currentOverrides = Settings.getOverrides();
        boolean hasChangeInOverrides = Settings.hasOldOverrides();

        for (Map.Entry<String, MainMenuImageInfo> entry : _overrideConfigMap.entrySet()) {
            String key = entry.getKey();
            String iconConfig = entry.getValue().getConfig();
            String existingConfig = currentOverrides.get(key);

            // A new key or a changed config string both count as a change worth saving.
            if (existingConfig == null || !existingConfig.equals(iconConfig)) {
                currentOverrides.put(key, iconConfig);
                hasChangeInOverrides = true;
            }
        }

        // Persisted overrides for items not created yet are passed back through processElement as
        // override elements, so they take effect in later sessions too.
        for(Map.Entry<String, String> entry: currentOverrides.entrySet()) {
            if (!MainMenuImageInfo.getAllItems().containsKey(entry.getKey())) {
                processElement(entry.getValue(), true);
            }
        }

        if (hasChangeInOverrides) {
            Settings.setOverrides(currentOverrides);
        }
    }

    boolean getCategoryIsHard(String category) {
        return category.equals("Hundreds of colors") || category.equals("Hard");
    }

    public boolean isEventCategory(String category) {
        return _scenesEventList.contains(category);
    }

    public boolean getImageIsChristmas(String resName) {
        return _christmasSet.contains(resName);
    }

    /**
     * Token markers: '+' anywhere sets vip, '#' sets easy, '?' sets auto, and "(n)" sets
     * complexity, which defaults to 10. Example: "c12+(35)#" yields name "c12", vip, easy and
     * complexity 35. Only override tokens pass the flags and complexity on; normal tokens create
     * the item by name and type alone.
     */
    MainMenuImageInfo processElement(String element, boolean isOverride) {
        boolean isVip = element.contains("+");
        element = element.replace("+", "");
        boolean isEasy = element.contains("#");
        element = element.replace("#", "");
        boolean isAuto = element.contains("?");
        element = element.replace("?", "");
        int indexOfOpen = element.indexOf('(');

        int complexity = 10;

        if (indexOfOpen != -1) {
            int indexOfClose = element.indexOf(")");
            String complexityText = element.substring(indexOfOpen + 1, indexOfClose);
            complexityText = complexityText.trim();
            try {
                complexity = Integer.parseInt(complexityText);
            } catch (NumberFormatException e) {
                // A complexity that is not a number falls back to the default of 10.
                complexity = 10;
            }

            // Removes the whole "(n)" group, including both parentheses, from the name.
            element = new StringBuilder(element).replace(indexOfOpen, indexOfClose + 1, "").toString();
        }

        // A token made only of markers leaves an empty name and yields null.
        if (element.isEmpty()) {
            return null;
        }

        ImageType type = getImageTypeFromResName(element);

        if (type == ImageType.Unsupported) {
            return null;
        }

        if (isOverride) {
            return MainMenuImageInfo.createIfNeeded(element, !isVip, isEasy, isAuto, type, complexity);
        }
        else {
            return MainMenuImageInfo.createIfNeeded(element, type);
        }
    }

    public int getNumberOfSections() {
        return _sectionList == null ? 0 : _sectionList.size();
    }

    public List<MainMenuImageInfo> getElementsInSection(int index) {
        return _sectionList.get(index).imageList;
    }

    /**
     * Adds the image names of the first section whose name matches into the caller's set; nothing
     * happens when no section matches.
     */
    public void getElementsInSection(String section, Set<String> elements) {
        for (int i = 0; i < _sectionList.size(); i++) {
            if (!Objects.equals(_sectionList.get(i).name, section))
                continue;
            List<MainMenuImageInfo> imageList = _sectionList.get(i).imageList;
            for(int j = 0; j < imageList.size(); j++) {
                elements.add(imageList.get(j).name);
            }
            break;
        }
    }

    /**
     * Creates the item on demand with its type, ignoring whether it appears in any loaded section.
     */
    public MainMenuImageInfo getImageInfoFromImageID(String resourceName) {
        ImageType type = getImageTypeFromResName(resourceName);
        return MainMenuImageInfo.createIfNeeded(resourceName, type);
    }

    /**
     * The type comes from the first character. A digit means Color, and specific lower-case
     * letters map to types, so "c12" is Color and "w3" is Animated. Any other character, including
     * upper-case, or an empty name gives Unsupported.
     */
    public static ImageType getImageTypeFromResName(String imageResourceName) {
        ImageType type = ImageType.Unsupported;

        if (imageResourceName.isEmpty()) {
            return type;
        }

        if (Character.isDigit(imageResourceName.charAt(0))) {
            type = ImageType.Color;
        }
        else {
            switch(imageResourceName.charAt(0)) {
                case 'a':
                    type = ImageType.Popart;
                    break;
                case 'b':
                    type = ImageType.Black;
                    break;
                case 'c':
                    type = ImageType.Color;
                    break;
                case 'l':
                    type = ImageType.Poly;
                    break;
                case 't':
                    type = ImageType.Textured;
                    break;
                case 'p':
                    type = ImageType.Pixel;
                    break;
                case 'o':
                    type = ImageType.Oil;
                    break;
                case 's':
                    type = ImageType.Suprise;
                    break;
                case 'm':
                    type = ImageType.Mistery;
                    break;
                case 'f':
                    type = ImageType.ArtworkWithBorders;
                    break;
                case 'v':
                case 'w':
                    type = ImageType.Animated;
                    break;
            }
        }

        return type;
    }

    /**
     * Reloads only when the day number has changed; otherwise returns false even though data is
     * loaded.
     */
    public boolean checkForDateChangeAndReload() {
        int day = getCurrentDayNumber();

        if (_currentLoadedDay != day) {
            return loadMainMenuData(true);
        }

        return false;
    }

    /**
     * When a section has the same name as the one before it, a single space is returned, so only
     * the first of a run of equal names yields the name.
     */
    public String getSectionName(int index) {
        if (index > 0 && _sectionList.get(index).name.equals(_sectionList.get(index - 1).name)) {
            return " ";
        }

        return _sectionList.get(index).name;
    }

    public int getSectionId(String sectionName) {
        for (int i = 0; i < _sectionList.size(); i++) {
            if (_sectionList.get(i).name.equals(sectionName))
                return i;
        }

        return -1;
    }

    /**
     * Returns the stored list of raw tokens, or a fresh empty list for an unknown pack.
     */
    public List<String> getFilesInPack(int packId) {
        if (_packList.containsKey(packId)) {
            return _packList.get(packId);
        }
        return new ArrayList<>();
    }

    public boolean getImageIsHardToComplete(String imageResourceName) {
        return _hardPictureList.contains(imageResourceName);
    }

    /**
     * Relative asset paths: thumbnails are .png, while event and avatar images are .jpg.
     */
    public String getThumbBundlePath(String fileId) {
        return "thumb" + "/" + fileId + ".png";
    }

    public String getEventsBundlePath(String fileId) {
        return ColoringImageManager.EVENTS_THUMB_DIR + "/" + fileId + ".jpg";
    }

    public String getAvatarBundlePath(String fileId) {
        return "avatar" + "/" + fileId + ".jpg";
    }

    public String getSVGBundlePath(String imageID) {
        return ColoringImageManager.SVG_DATA_FOLDER + "/" + imageID + ColoringImageManager.DATA_FILE_EXTENSION;
    }

    public boolean hasMusic(String path) {
        return _filesWithMusic.contains(path);
    }

    public int totalImagesInLibrary() {
        return _totalImagesInLibrary;
    }

    public AchievementsModel getAchievements() {
        return _achievementsModel;
    }

    public void loadAchievements() {
    }

    /**
     * With zero progress, the no-progress source is scaled to fit the target while keeping its
     * aspect ratio, then centred. Example: a 200x100 source in a 300x300 target scales by min(1.5,
     * 3) = 1.5 to 300x150 and starts at y = 75. Any other progress draws a percentage onto the
     * progress bitmap, whose own size is used instead of the target size.
     */
    public static Bitmap createSurpriseImageWithImageSize(int targetWidth, int targetHeight,
                                                            float progress, float masterProgress,
                                                            boolean invert, int imageID) throws IOException {

        Bitmap result;

        if (progress == 0.0f) {
            Bitmap imageSource = SurpriseBitmapGenerator.getSurpriseNoProgress(imageID);
            float width = 1.0f * imageSource.getWidth();
            float height = 1.0f * imageSource.getHeight();

            float scaleFactor = Math.min(1.0f * targetWidth / width, 1.0f * targetHeight / height);
            float scaledHeight = scaleFactor * height;
            float scaledWidth = scaleFactor * width;

            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);

            float startX = (targetWidth - scaledWidth) / 2;
            float startY = (targetHeight - scaledHeight) / 2;

            canvas.drawBitmap(imageSource,
                    new Rect(0, 0, imageSource.getWidth(), imageSource.getHeight()),
                    new Rect((int)startX, (int)startY, (int)(startX + scaledWidth), (int)(startY + scaledHeight)),
                    null);
        }
        else {
            // Truncates the fraction: a progress of 0.456 shows as 45%.
            int progressPercentage = (int)(progress * 100.0f);

            result = SurpriseBitmapGenerator.getSurpriseProgress(imageID);
            Canvas canvas = new Canvas(result);
            int fontColor;
            int fillColor;
            if (invert) {
                fontColor = Color.argb(255, 96, 96, 96);
                fillColor = Color.BLACK;
            }
            else {
                fontColor = Color.argb(255, 96, 96, 96);
                fillColor = Color.WHITE;
            }

            Paint backGroundPaint = new Paint();
            backGroundPaint.setAntiAlias(true);
            backGroundPaint.setColor(fillColor);
            backGroundPaint.setStyle(Paint.Style.FILL);

            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(fontColor);
            borderPaint.setStyle(Paint.Style.FILL);

            Paint whiteBrush = new Paint();
            whiteBrush.setAntiAlias(true);
            whiteBrush.setColor(Color.WHITE);
            whiteBrush.setStyle(Paint.Style.FILL);

            Paint textPainter = new Paint();
            textPainter.setAntiAlias(true);
            textPainter.setTextAlign(Paint.Align.CENTER);
            textPainter.setColor(Color.WHITE);
            Typeface aquaKiss = ResourcesCompat.getFont(ArtbookAplication.getAppContext(), R.font.artbook);
            textPainter.setTypeface(aquaKiss);
            textPainter.setTextSize(95);

            String textToDraw = Integer.toString(progressPercentage) + "%";
            Rect textBounds = new Rect();
            textPainter.getTextBounds(textToDraw, 0, textToDraw.length(), textBounds);
            // Vertically centres the text baseline, then lifts it by 20 px. Example: a height of
            // 500 and a text height of 70 gives (570 / 2) - 20 = 265.
            float y = (result.getHeight() + textBounds.height()) * 0.5f + (-20);

            canvas.drawText(textToDraw, result.getWidth() * 0.5f, y, textPainter);
        }

        return result;
    }

    public File getThumbnailFolder() {
        return _thumbnailFolder;
    }

    public File getThumbnailDownloadFolder() {
        return _thumbnailDownloadFolder;
    }

    public File getAvatarDownloadFolder() {
        return _avatarDownloadFolder;
    }

    public File getEventsDownloadFolder() {
        return _eventsDownloadFolder;
    }

    public File getColoringDataFolder() {
        return _coloringDataFolder;
    }

    public File getPacksDownloadFolder() {
        return _packsDownloadFolder;
    }

    public File getUserDataFolder() {
        return _userDataFolder;
    }

    public File getSaveDataFolder() { return _userSaveFolder;}

    public File getTempFolder() {
        return _tempFolder;
    }

    /**
     * Returns the live sorted list of unlocked pack ids set by the last successful load.
     */
    public List<Integer> getAvailblePacks() {
        return _availablePacks;
    }

    public Date getStartDate() {
        return startDate;
    }
}

/*
 * Fetches app content from a content server into local folders on a fixed pool of five worker
 * threads, and orders waiting jobs by a priority set per type. downloadWithID finds or creates a
 * FileDownloadInfo entry in the shared list and decides from its status whether to fetch. It then
 * hands the entry to startDownload, whose job writes the file, unpacks packs and reports the
 * finished entry to every registered listener. A thumbnail pack stands in for its member
 * thumbnails: members get InProgress entries while the pack runs and are settled when it ends.
 * updateConfig fetches the zipped menu config separately with a conditional request and reports to
 * its own handler, and setCDNRoot must run before any download because every link is built from
 * the root it sets.
 */
package com.qualanix.artbook.online;

import android.app.Activity;
import android.content.res.AssetManager;
import android.net.TrafficStats;
import android.util.Log;

import com.qualanix.artbook.ArtbookAplication;
import com.qualanix.artbook.Constants;
import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.model.ImageType;
import com.qualanix.artbook.settings.Settings;
import com.qualanix.artbook.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadController {
      /**
       * Placeholder text held in _webRoot until setCDNRoot replaces it; links built before then
       * start with this text.
       */
      static final String WEB_ROOT = "make sure setCDNRoot: root is called before this is used";
      /**
       * Settings key for the config's last Last-Modified header, which is sent back as
       * If-Modified-Since.
       */
      public static final String kLastConfigDate = "last_config_date";
      /**
       * Per-type priorities given to each PriorityJob; PriorityFutureComparator orders queued jobs
       * by them. Config gets 1, art 10, packs, avatars and events 20, and thumbnails 30.
       */
      static final int THUMB_DOWNLOAD_PRIORITY = 30;
      static final int PACK_DOWNLOAD_PRIORITY = 20;
      static final int ART_DOWNLOAD_PRIORITY = 10;
      static final int CONFIG_DOWNLOAD_PRIORITY = 1;
      static final int MAX_SIMULTANEOUS_DOWNLOADS = 5;
      private static final int BUFFER_SIZE = 4096;
      /**
       * Tag set on the worker thread's traffic statistics before each request.
       */
      private static final int THREAD_DOWNLOAD_CONTENT_STATS_ID = 34752;
      /**
       * Number of entries from the end of the available pack list that checkAndDownloadPacks
       * requests; at 0 it requests none.
       */
      public int maxPacksForDownload = 0;

      /**
       * Keyed by the registering object, so one object holds at most one listener and registering
       * again replaces it. Guarded by notifyListMutex.
       */
      final Map<Object,DownloadListener> notifyList = new HashMap<>();
      private final Object notifyListMutex = new Object();


      // SINGLETON METHODS
      private static volatile DownloadController single_instance = null;
      private static final Object single_instance_mutex = new Object();

      /**
       * Double-checked locking: the volatile field lets the fast path return without locking once
       * the instance is set. The second null check under the lock keeps two racing first calls
       * from making two instances.
       */
      public static DownloadController getInstance(){
            if (single_instance != null) {
                  return single_instance;
            }
            synchronized (single_instance_mutex) {
                  if (single_instance == null) {
                        single_instance = new DownloadController();
                  }
                  return single_instance;
            }
      }
      // END OF SINGLETON METHODS

      private DownloadController(){

            // _webRoot is still the placeholder here, so setCDNRoot rebuilds this source once the
            // real root is known.
            String downloadSource = _webRoot + DownloadController.MENU_FILE + ".zip";
            configFileDownloadInfo = new FileDownloadInfo("Main config download",downloadSource, DownloadType.Config);
            final int KEEP_ALIVE_TIME = 0;
            final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.MILLISECONDS;

            // Fixed pool of five threads. The priority queue grows as needed (10 is only its
            // starting capacity), and extra jobs wait in it sorted by priority.
            executorService = new ThreadPoolExecutor(MAX_SIMULTANEOUS_DOWNLOADS, MAX_SIMULTANEOUS_DOWNLOADS,
                    KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                    new PriorityBlockingQueue<Runnable>(10, new PriorityFutureComparator())) {
                  @Override
                  protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
                        // Wraps each task with its priority so the queue can compare tasks.
                        // Because of the cast, only PriorityJob callables may be submitted as
                        // callables; any other throws ClassCastException here.
                        return new PriorityFuture<T>(super.newTaskFor(callable), ((PriorityJob<?>) callable).getPriority());
                  }
            };

      }

      /**
       * Must run before downloads start. Constants.USE_TEST_SERVER values 1 and 2 replace the
       * given root with a test root. The config source is rebuilt because the constructor built it
       * from the placeholder.
       */
      public void setCDNRoot(String root){
            _webRoot = root;
            if( Constants.USE_TEST_SERVER == 1)
                  _webRoot = "https://cdn-test-1.example/res/";
            else if( Constants.USE_TEST_SERVER == 2)
                  _webRoot = "https://cdn-test-2.example/res/";
            configFileDownloadInfo.downloadSource = _webRoot + DownloadController.MENU_FILE + ".zip";
      }

      public void registerDownloadNotifierForObject(Object obj, DownloadListener listener) {

            synchronized (this.notifyListMutex) {
                  this.notifyList.put(obj, listener);
            }
      }

      /**
       * Logs a warning when obj had no listener, which it detects by the map size not changing.
       */
      public void unregisterDownloadNotifierForObject(Object obj){

            synchronized (this.notifyListMutex) {
                  int sizeBeforeUnregister = this.notifyList.size();
                  this.notifyList.remove(obj);
                  if(sizeBeforeUnregister == this.notifyList.size()){
                        Log.w("Artbook","unregister failed! Expect weird things");
                  }
            }
      }

      public static final String MENU_FILE = "data.txt";
      public static final String MUSIC_FILE = "music.txt";
      // Pool threads read this list while the UI thread adds to it.
      List<FileDownloadInfo> arrFileDownloadData = new CopyOnWriteArrayList<>();
      /**
       * Entry for the menu config, kept apart from arrFileDownloadData. Its status keeps
       * overlapping updateConfig calls from starting a second fetch.
       */
      FileDownloadInfo configFileDownloadInfo;
      ExecutorService executorService;

      /**
       * Volatile so that pool threads building links see a root set on another thread.
       */
      volatile String _webRoot = WEB_ROOT;


      // CONFIG DOWNLOAD

      public void updateConfig(DownloadListenerConfig handler) {
            // Submits the config fetch at priority 1 and returns at once. handler is called later
            // on a pool thread with the HTTP code (or -1 on an I/O error), a success flag and any
            // exception.
            final FileDownloadInfo fileDownloadInfo = configFileDownloadInfo;

            // A second call made while the first is running returns without calling its handler.
            if (fileDownloadInfo.downloadStatus == DownloadStatus.InProgress) { // all calls will be interpreted as InProgress until download is finished
                  Log.w("Artbook","download called while download is already in progress, should we call the handler?");
                  return;
            }
            fileDownloadInfo.downloadStatus = DownloadStatus.InProgress;
            executorService.submit(new PriorityJob<FileDownloadInfo>(getDownloadPriority(DownloadType.Config)) {
                  @Override
                  public FileDownloadInfo call() {
                        try {

                              // A Last-Modified saved from an earlier successful fetch is sent as
                              // If-Modified-Since, so the server can answer 304 when the config is
                              // unchanged.
                              String lastConfigDate = Settings.getString(kLastConfigDate, "");
                              Map<String, String> headers = new HashMap<>();
                              if (!lastConfigDate.isEmpty())
                                    headers.put("If-Modified-Since", lastConfigDate);

                              // The user data folder is a directory, so downloadFile names the
                              // file from the response. On 200 it replaces headers with the
                              // response's Date, Last-Modified and Age plus an "out" entry holding
                              // the written path.
                              int responseCode = downloadFile(fileDownloadInfo.downloadSource, ColoringImageManager.getInstance().getUserDataFolder(), headers);

                              switch (responseCode) {
                                    case HttpURLConnection.HTTP_OK: {
                                          // The status is success as soon as the bytes arrive,
                                          // even if unpacking or copying below fails; the
                                          // handler's flag carries that outcome instead.
                                          fileDownloadInfo.downloadStatus = DownloadStatus.FinishedSuccess;
                                          String lastModified = headers.get("Last-Modified");
                                          String path = headers.get("out");
                                          File zipped = new File(path);

                                          // Unpacks into the temp folder first. MENU_FILE is
                                          // copied into the user data folder only if it came out
                                          // of the zip, so a bad archive leaves the previous menu
                                          // file in place.
                                          int unpackResult = Util.unpackZip(zipped, ColoringImageManager.getInstance().getTempFolder());
                                          if (unpackResult > 0) { // success
                                                File data = new File(ColoringImageManager.getInstance().getTempFolder(), MENU_FILE);
                                                if (data.exists()) {
                                                      if (Util.copyFile(data.toString(), ColoringImageManager.getInstance().getUserDataFolder().toString(), MENU_FILE)) {

                                                            if (data.exists())
                                                                  data.delete();

                                                            // The date is stored only after the new menu is in
                                                            // place, so a failed copy makes the next call fetch
                                                            // the full file again instead of getting 304.
                                                            if (lastModified != null && !lastModified.isEmpty())
                                                                  Settings.setString(kLastConfigDate, lastModified);

                                                            // The music file is optional: its absence or a
                                                            // failed copy does not change the success that is
                                                            // reported.
                                                            File music = new File(ColoringImageManager.getInstance().getTempFolder(), MUSIC_FILE);
                                                            if (music.exists()) {

                                                                  if (Util.copyFile(music.toString(), ColoringImageManager.getInstance().getUserDataFolder().toString(), MUSIC_FILE)) {
                                                                        if (music.exists())
                                                                              music.delete();
                                                                  }
                                                            }
                                                            handler.onConfigDownloadCompleted(responseCode, true, null);
                                                      } else {
                                                            handler.onConfigDownloadCompleted(responseCode, false, null);
                                                      }
                                                } else {
                                                      handler.onConfigDownloadCompleted(responseCode, false, null);
                                                }
                                          } else {
                                                handler.onConfigDownloadCompleted(responseCode, false, null);
                                          }

                                    }
                                    break;
                                    // 304 means the stored menu is current; it is reported as
                                    // success without touching any files.
                                    case HttpURLConnection.HTTP_NOT_MODIFIED: {
                                          fileDownloadInfo.downloadStatus = DownloadStatus.FinishedSuccess;
                                          handler.onConfigDownloadCompleted(responseCode, true, null);
                                    }
                                    break;
                                    default: {
                                          fileDownloadInfo.downloadStatus = DownloadStatus.FinishedFail;
                                          handler.onConfigDownloadCompleted(responseCode, false, null);
                                    }
                              }


                        } catch (IOException e) {
                              e.printStackTrace();
                              fileDownloadInfo.downloadStatus = DownloadStatus.FinishedFail;
                              handler.onConfigDownloadCompleted(-1, false, e);
                        }
                        return fileDownloadInfo;
                  }
            });


      }

      // ART DOWNLOAD

      public void downloadWithID(Activity activity, String ID, DownloadType type) {
            // Calls from other threads are posted to the activity's UI thread. When no activity is
            // given they are dropped with an error log.
            if (Util.isMainThread()) {
                  downloadWithID(ID, type);
            } else {
                  if (activity == null) {
                        Log.e("Artbook", "null activity was sent");
                  } else {
                        activity.runOnUiThread(() -> downloadWithID(ID, type));
                  }
            }
      }

      public void downloadWithID(final String ID, DownloadType type) {

            // Pixel downloads are never started from here, and this includes retries of failed
            // Pixel entries.
            if (type == DownloadType.Pixel)
                  return;
            // Null only when an EventImage ID could not be encoded; nothing is started then.
            String downloadSource = getDownloadLinkForId(ID, type);


            if (downloadSource == null)
                  return;
            FileDownloadInfo fileDownloadInfo = null;
            boolean startDownload = false;

            // Entries are matched by download link, so one ID and type map to one entry. The last
            // match decides: NotStarted and FinishedFail fetch again, InProgress and Paused wait,
            // and FinishedSuccess fetches again only for an SVG whose data file fails
            // checkDataFile.
            for (int a = 0; a < arrFileDownloadData.size(); a++) {
                  FileDownloadInfo f = arrFileDownloadData.get(a);

                  if (downloadSource.equals(f.downloadSource)) {
                        fileDownloadInfo = f;
                        switch (fileDownloadInfo.downloadStatus) {
                              case NotStarted:
                              case FinishedFail: {
                                    startDownload = true;

                              } break;
                              case InProgress: {


                                    startDownload = false;
                              } break;
                              case Paused: {
                                    startDownload = false;

                              } break;
                              case FinishedSuccess: {
                                    startDownload = false;

                                    if (fileDownloadInfo.downloadType == DownloadType.SVG) {
                                          if (!ColoringImageManager.getInstance().checkDataFile(fileDownloadInfo.fileTitle)) {
                                                startDownload = true;
                                          }
                                    }
                                    if (!startDownload)
                                          Log.w("Artbook","not downloading " + fileDownloadInfo.downloadSource + " because it is already downloaded");

                              }
                              break;
                        }
                  }
            }

            // Having no entry at all also means fetch.
            if( startDownload || fileDownloadInfo == null) {

                  if (type == DownloadType.ThumbPack) {
                        // The .ok file next to the pack zip is created after a successful unpack,
                        // so its presence means the pack is already in place.
                        String pathToOkFile = getDownloadDestinationWithID(ID, DownloadType.ThumbPack)+".ok";
                        File okFile = new File(pathToOkFile);
                        if( okFile.exists() ) { //already presented
                              return;
                        }


                        // Pack IDs must be numeric; a non-numeric ID is ignored and gets no entry.
                        int packID = Integer.MAX_VALUE;
                        try {
                              packID = Integer.parseInt(ID);
                        } catch (NumberFormatException ignored) {
                              return;
                        }

                        // The pack is fetched only if some member's thumbnail is neither on disk
                        // nor bundled in the app's assets. If all members are present, nothing is
                        // registered.
                        List<String> lsArtworks = ColoringImageManager.getInstance().getFilesInPack(packID);
                        boolean startPackDownload = false;
                        for (int a = 0; a < lsArtworks.size(); ++a) {

                              String artworkName = lsArtworks.get(a);
                              DownloadType downloadType;

                              ImageType imageType = ColoringImageManager.getImageTypeFromResName(artworkName);
                              downloadType = getDownloadTypeFromImageType(imageType);
                              String pngFile = getDownloadDestinationWithID(artworkName, downloadType);
                              File pngFileF = new File(pngFile);

                              boolean fileExists = pngFileF.exists();


                              if (!fileExists && !checkIfFileExistsInAppBundle(artworkName, downloadType)) {

                                    startPackDownload = true;
                                    break; //if one is missing, we download the pack
                              }
                        }

                        if (!startPackDownload) {

                              return;
                        } else {


                              // Members without an entry are registered as InProgress, so their
                              // own requests skip while the pack is fetched. The pack job later
                              // marks them FinishedSuccess, or FinishedFail if the pack fails.
                              for (int a = 0; a < lsArtworks.size(); ++a) {
                                    String artworkName = lsArtworks.get(a);
                                    ImageType imageType = ColoringImageManager.getImageTypeFromResName(artworkName);
                                    DownloadType downloadType = getDownloadTypeFromImageType(imageType);

                                    FileDownloadInfo tempInfo = getDownloadInfoForID(artworkName, downloadType);
                                    if (tempInfo == null) {

                                          String downloadSourceT = getDownloadLinkForId(artworkName, downloadType);
                                          tempInfo = new FileDownloadInfo(artworkName, downloadSourceT, downloadType);
                                          arrFileDownloadData.add(tempInfo);
                                          tempInfo.downloadStatus = DownloadStatus.InProgress;
                                    }
                              }
                        }

                  }

                  // The new entry is created only now, after the pack checks, so packs that are
                  // skipped leave no entry behind.
                  if( fileDownloadInfo == null )
                  {
                        fileDownloadInfo = new FileDownloadInfo(ID, downloadSource, type);
                        arrFileDownloadData.add(fileDownloadInfo);
                  }
                  // Listeners are notified here with the InProgress entry, and again by the job
                  // when it ends.
                  fileDownloadInfo.downloadStatus = DownloadStatus.InProgress;
                  startDownload(fileDownloadInfo);
                  notifyAllListeners(fileDownloadInfo);
            }
      }
      int getDownloadPriority(DownloadType type)
      {
            // Any type not listed, such as Unknown, falls back to the thumbnail priority.
            int priority = THUMB_DOWNLOAD_PRIORITY;
            switch(type){
                  case Config: priority = CONFIG_DOWNLOAD_PRIORITY; break;
                  case SVG: priority = ART_DOWNLOAD_PRIORITY; break;
                  case ThumbPack:
                  case Avatar:
                  case EventImage:
                  priority = PACK_DOWNLOAD_PRIORITY; break;
                  case Thumb:
                  case ThumbColored:
                  case Pixel:
                  priority = THUMB_DOWNLOAD_PRIORITY; break;
                  default: priority = THUMB_DOWNLOAD_PRIORITY;break;

            }
            return priority;
      }


      /**
       * Queues the fetch of one entry and returns its Future. The entry's status and the listeners
       * carry the outcome, which is FinishedSuccess or FinishedFail when the job ends.
       */
      Future<?> startDownload(FileDownloadInfo fileDownloadInfo) {
            int downloadPriority = getDownloadPriority(fileDownloadInfo.downloadType);

            return executorService.submit(new PriorityJob<FileDownloadInfo>(downloadPriority) {
                  @Override
                  public FileDownloadInfo call() {
                        try {
                              // The body goes to a ".tmp" file first and is then renamed over the
                              // final path. An old file is removed only once a 200 has written the
                              // new one.
                              File f = new File(getDownloadDestinationWithID(fileDownloadInfo.fileTitle, fileDownloadInfo.downloadType) + ".tmp");
                              int responseCode = downloadFile(fileDownloadInfo.downloadSource, f, new HashMap<String, String>());
                              File fOrig = new File(getDownloadDestinationWithID(fileDownloadInfo.fileTitle, fileDownloadInfo.downloadType));
                              // A non-200 reply writes nothing, so the old file stays and the
                              // failed rename below is ignored.
                              if (responseCode == HttpURLConnection.HTTP_OK && fOrig.exists())
                                    fOrig.delete();
                              // After a 200, a failed rename is treated as an I/O error and fails
                              // the entry.
                              if (!f.renameTo(fOrig)) {
                                    if (responseCode == HttpURLConnection.HTTP_OK) {
                                          throw new IOException();
                                    }
                              }
                              if (responseCode == HttpURLConnection.HTTP_OK) {
                                    fileDownloadInfo.downloadStatus = DownloadStatus.FinishedSuccess;

                                    if (fileDownloadInfo.downloadType == DownloadType.ThumbPack) {
                                          // Pack contents unpack into the user data folder. The
                                          // zip is deleted afterwards whether or not unpacking
                                          // succeeded, and a failed unpack fails the pack.
                                          int unpackResult = Util.unpackZip(fOrig, ColoringImageManager.getInstance().getUserDataFolder());

                                          if (unpackResult > 0) {
                                                // Marker that downloadWithID checks before fetching
                                                // this pack again.
                                                new File(fOrig+".ok").createNewFile(); //tag as failsafe
                                                // fileTitle is the pack ID that downloadWithID
                                                // already parsed as an int. Each member entry found
                                                // here is marked as a success and announced.
                                                List<String> lsArtworks = ColoringImageManager.getInstance().getFilesInPack(Integer.parseInt(fileDownloadInfo.fileTitle));
                                                for (int a = 0; a < lsArtworks.size(); a++) {
                                                      String artworkName = lsArtworks.get(a);
                                                      ImageType imageType = ColoringImageManager.getImageTypeFromResName(artworkName);
                                                      DownloadType downloadType = getDownloadTypeFromImageType(imageType);
                                                      FileDownloadInfo tempInfo = getDownloadInfoForID(artworkName, downloadType);
                                                      if (tempInfo != null) {
                                                            tempInfo.downloadStatus = DownloadStatus.FinishedSuccess;
                                                            notifyAllListeners(tempInfo);
                                                      } else Log.e("Artbook","file in pack was not added to download list");
                                                }
                                          }
                                          fOrig.delete();
                                          // Throwing sends control to the catch block, which marks
                                          // the pack and its waiting members as failed.
                                          if (unpackResult <= 0)
                                                throw new IOException("Pack did not unpack: " + fOrig);
                                    }
                                    fileDownloadInfo.downloadStatus = DownloadStatus.FinishedSuccess;
                                    notifyAllListeners(fileDownloadInfo);
                              } else {
                                    fileDownloadInfo.downloadStatus = DownloadStatus.FinishedFail;
                                    failPackMembers(fileDownloadInfo);
                                    notifyAllListeners(fileDownloadInfo);
                              }

                        } catch (IOException e1) {
                              e1.printStackTrace();
                              fileDownloadInfo.downloadStatus = DownloadStatus.FinishedFail;
                              failPackMembers(fileDownloadInfo);
                              notifyAllListeners(fileDownloadInfo);
                        }
                        return fileDownloadInfo;
                  }

            });
      }

      /**
       * A failed pack's members that still wait on it are marked failed, so their own requests
       * and retries fetch them again.
       */
      void failPackMembers(FileDownloadInfo packInfo) {
            // Only packs have members; other entries return at once.
            if (packInfo.downloadType != DownloadType.ThumbPack)
                  return;
            for (String artworkName : ColoringImageManager.getInstance().getFilesInPack(Integer.parseInt(packInfo.fileTitle))) {
                  FileDownloadInfo tempInfo = getDownloadInfoForID(artworkName, getDownloadTypeFromImageType(ColoringImageManager.getImageTypeFromResName(artworkName)));
                  // Only members still InProgress change, so members already settled some other
                  // way keep their status.
                  if (tempInfo != null && tempInfo.downloadStatus == DownloadStatus.InProgress) {
                        tempInfo.downloadStatus = DownloadStatus.FinishedFail;
                        notifyAllListeners(tempInfo);
                  }
            }
      }

      // HELPER METHODS
      FileDownloadInfo getDownloadInfoForID(String ID, DownloadType downloadType) {
            // Returns the first entry with this title and type, or null. It matches by title,
            // while downloadWithID matches by link.
            for (FileDownloadInfo f : arrFileDownloadData) {
                  if (f.fileTitle.equals(ID) && f.downloadType == downloadType)
                        return f;
            }
            return null;
      }

      /**
       * Iterates a snapshot of the copy-on-write list, so entries added by the restarts are not
       * visited in this pass. Restarts run on the caller's thread without the UI-thread hop.
       */
      public synchronized void retryAllFailedDownloadsWithDownloadType(DownloadType downloadType) {
            for (FileDownloadInfo fileDownloadInfo : arrFileDownloadData) {
                  if (fileDownloadInfo.downloadStatus == DownloadStatus.FinishedFail && fileDownloadInfo.downloadType == downloadType)
                        downloadWithID(fileDownloadInfo.fileTitle, fileDownloadInfo.downloadType);
            }
      }

      /**
       * Calls every listener on the calling thread, often a pool thread, while holding
       * notifyListMutex. Register and unregister calls from other threads wait until all listeners
       * return.
       */
      void notifyAllListeners(FileDownloadInfo fileDownloadInfo) {
            synchronized (this.notifyListMutex) {
                  for (Map.Entry<Object,DownloadListener> entry : notifyList.entrySet()) {

                        DownloadListener handler = entry.getValue();
                        handler.onFileDownloadFinished(fileDownloadInfo);

                  }
            }
      }

      /**
       * Builds the server link for an ID under _webRoot, with one subfolder per type. It returns
       * null only if EventImage encoding fails.
       */
      String getDownloadLinkForId(String ID, DownloadType downloadType) {
            String downloadSource = null;
            switch (downloadType) {
                  case SVG:
                        downloadSource = _webRoot + "data/" + ID + ColoringImageManager.DATA_FILE_EXTENSION;
                        break;
                  case Thumb:
                        downloadSource = _webRoot + "thumb/" + ID + ".png";
                        break;
                  case ThumbColored:
                        downloadSource = _webRoot + "thumb_colored/" + ID + ".png";
                        break;
                  case ThumbPack:
                        downloadSource = _webRoot + "pack/" + ID + ".zip";
                        break;
                  case Avatar:
                        // An avatar ID starting with 'f' names an outside profile picture: the
                        // rest of the ID goes into a public graph URL instead of the content root.
                        if( ID.charAt(0) == 'f')
                              downloadSource = "https://graph.facebook.com/" + ID.substring(1) + "/picture?type=large";
                        else
                              downloadSource = _webRoot + "avatar/" + ID + ".jpg";
                        break;
                  case EventImage:
                        try {
                              // Event IDs are URL-encoded so names with spaces or slashes stay one
                              // path segment; for example, "a b" becomes "a+b".
                              downloadSource = _webRoot + "events/" + URLEncoder.encode(ID, StandardCharsets.UTF_8.toString()) + ".jpg";
                        } catch (UnsupportedEncodingException e) {
                              e.printStackTrace();
                        }
                        break;
                  case Pixel: {
                        downloadSource = _webRoot + "pdata/" + ID + ".png";
                        break;
                  }
                  // Unknown and Config fall back to the data-file link with a warning.
                  default: {
                        downloadSource = _webRoot + "data/" + ID + ColoringImageManager.DATA_FILE_EXTENSION;
                        Log.w("Artbook","Warning: unsupported download type(update the app!)");
                        break;
                  }
            }
            return downloadSource;
      }

      /**
       * Local path where an ID of this type is stored. startDownload writes to this path plus
       * ".tmp" and renames the result to it, and packs add ".ok" to it for their marker.
       */
      public String getDownloadDestinationWithID(String ID, DownloadType downloadType) {
            String filePath;
            switch (downloadType) {
                  case SVG:
                        filePath = ColoringImageManager.getInstance().getColoringDataFolder() + "/" + ID + ColoringImageManager.DATA_FILE_EXTENSION;
                        break;
                  case Thumb:
                        filePath = ColoringImageManager.getInstance().getThumbnailDownloadFolder() + "/" + ID + ".png";
                        break;
                  // Colored thumbnails and pixel images share one folder, so the same ID under
                  // both types maps to the same file.
                  case ThumbColored:
                  case Pixel:
                        filePath = ColoringImageManager.getInstance().getThumbnailFolder() + "/" + ID + ".png";
                        break;
                  case ThumbPack:
                        filePath = ColoringImageManager.getInstance().getPacksDownloadFolder() + "/" + ID + ".zip";
                        break;
                  case Avatar:
                        filePath = ColoringImageManager.getInstance().getAvatarDownloadFolder() + "/" + ID + ".jpg";
                        break;
                  case EventImage:
                        filePath = ColoringImageManager.getInstance().getEventsDownloadFolder() + "/" + ID + ".jpg";
                        break;
                  default:
                        filePath = ColoringImageManager.getInstance().getColoringDataFolder() + "/" + ID + ColoringImageManager.DATA_FILE_EXTENSION;
                        Log.w("Artbook","Warning: unsupported destination type(application update needed?)");
                        break;
            }
            return filePath;
      }

      /**
       * Probes the app's assets by opening the bundled path; a missing asset throws and gives
       * false. Colored thumbnails and pixel images are never looked up and always give false.
       */
      public boolean checkIfFileExistsInAppBundle(String resName, DownloadType downloadType) {
            AssetManager assetManager = ArtbookAplication.getAppContext().getAssets();
            InputStream istr = null;
            boolean exists = true;
            try {
                  switch (downloadType) {
                        case SVG:
                              istr = assetManager.open(ColoringImageManager.getInstance().getSVGBundlePath(resName));
                              break;
                        case Thumb:
                              istr = assetManager.open(ColoringImageManager.getInstance().getThumbBundlePath(resName));
                              break;
                        case ThumbColored:
                        case Pixel:
                              exists = false;
                              break;
                        case Avatar:
                              istr = assetManager.open(ColoringImageManager.getInstance().getAvatarBundlePath(resName));
                              break;
                        case EventImage:
                              istr = assetManager.open(ColoringImageManager.getInstance().getEventsBundlePath(resName));
                              break;
                        // Types without their own case, including ThumbPack, probe the SVG bundle
                        // path.
                        default:
                              istr = assetManager.open(ColoringImageManager.getInstance().getSVGBundlePath(resName));
                        break;
                  }
            } catch (IOException e) {
                  exists = false;
            } finally {
                  if (istr != null)
                        try {
                              istr.close();
                        } catch (IOException e) {
                              e.printStackTrace();
                        }

            }

            return exists;
      }

      /**
       * Maps a pack member's image type to how its thumbnail is fetched: the listed art types use
       * Thumb, Pixel stays Pixel, and anything else is Unknown.
       */
      DownloadType getDownloadTypeFromImageType(ImageType imageType) {
            DownloadType downloadType = DownloadType.Unknown;
            switch (imageType) {
                  case Poly:
                  case Color:
                  case Suprise:
                  case Mistery:
                  case Black:
                  case Textured:
                  case Oil:
                  case Popart:
                  case Animated:
                  case ArtworkWithBorders:
                        downloadType = DownloadType.Thumb;
                        break;
                  case Pixel:
                        downloadType = DownloadType.Pixel;
                        break;
                  default:
                        break;
            }
            return downloadType;
      }

      /**
       * Performs one blocking GET and returns the HTTP code. On 200 the body is streamed in
       * 4096-byte chunks to destination, or to a file inside it when destination is a directory,
       * and headers is refilled as an output. On any other code nothing is written and headers
       * keeps the request values.
       */
      public static int downloadFile(String fileURL, File destination, Map<String, String> headers) throws IOException {


            URL url = new URL(fileURL);
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                  httpConn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Tags this thread's network traffic for the platform's statistics before the request
            // goes out.
            TrafficStats.setThreadStatsTag(THREAD_DOWNLOAD_CONTENT_STATS_ID);
            int responseCode = httpConn.getResponseCode();
            // always check HTTP response code first
            if (responseCode == HttpURLConnection.HTTP_OK) {
                  String disposition = httpConn.getHeaderField("Content-Disposition");
                  String contentType = httpConn.getContentType();
                  int contentLength = httpConn.getContentLength();
                  // From here on, headers also serves as the result map; callers read
                  // Last-Modified and "out" from it.
                  headers.clear();
                  headers.put("Date", httpConn.getHeaderField("Date"));
                  headers.put("Last-Modified", httpConn.getHeaderField("Last-Modified"));
                  headers.put("Age", httpConn.getHeaderField("Age"));

                  // The file name only matters when destination is a directory. It comes from
                  // Content-Disposition if present, or else from the last path segment of the URL,
                  // so a URL ending in "/data.txt.zip" gives "data.txt.zip".
                  String fileName = "";
                  if (disposition != null) {
                        // extracts file name from header field
                        int index = disposition.indexOf("filename=");
                        if (index > 0) {
                              fileName = disposition.substring(index + 10,
                                      disposition.length() - 1);
                        }
                  } else {
                        // extracts file name from URL
                        fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                                fileURL.length());
                  }


                  // opens input stream from the HTTP connection
                  InputStream inputStream = httpConn.getInputStream();
                  // opens an output stream to save into file

                  if (destination.isDirectory())
                        destination = resolveInside(destination, fileName);

                  // Records the final path, after a directory destination has been resolved to a
                  // file inside it.
                  headers.put("out", destination.toString());

                  // Both streams are closed even when reading or writing fails.
                  try (inputStream; FileOutputStream outputStream = new FileOutputStream(destination)) {
                        int bytesRead = -1;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                              outputStream.write(buffer, 0, bytesRead);
                        }
                  }


            } else if (responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                  Log.w("Artbook","No file to download. Server replied HTTP code: " + responseCode);
            }
            httpConn.disconnect();
            return responseCode;
      }

      /**
       * Rejects names that would land outside base once resolved. Example: base /data/u with name
       * "../x" resolves to /data/x, which does not start with "/data/u/", so it throws. The added
       * trailing separator also keeps a sibling such as /data/u2 from passing.
       */
      private static File resolveInside(File base, String name) throws IOException {
            File target = new File(base, name);
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator))
                  basePath += File.separator;
            if (!target.getCanonicalPath().startsWith(basePath))
                  throw new IOException("Invalid file name: " + name);
            return target;
      }

      /**
       * Requests the last maxPacksForDownload entries of the available pack list, from the last
       * index down. Example: 5 packs with a limit of 2 request indexes 4 and 3. With 3 packs and a
       * limit of 5, the bound is max(-1, -3) = -1, so all three are requested.
       */
      public void checkAndDownloadPacks()
      {
            List<Integer> availblePacks = ColoringImageManager.getInstance().getAvailblePacks();
            if( availblePacks.size() > 0 && maxPacksForDownload > 0 )
            {
                  for( int i = (availblePacks.size()-1);i  > Math.max(-1, availblePacks.size()-1-maxPacksForDownload); i--)
                  {
                        // Goes through downloadWithID, so packs that already have an .ok marker or
                        // whose members are all present are skipped.
                        downloadWithID(availblePacks.get(i).toString(), DownloadType.ThumbPack);
                  }

            }
      }

      public String getCDNRoot() {
            return _webRoot;
      }
}

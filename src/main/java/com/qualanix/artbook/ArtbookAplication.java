package com.qualanix.artbook;

import android.app.Application;
import android.content.Context;

import com.qualanix.artbook.model.ColoringImageManager;
import com.qualanix.artbook.online.DownloadController;
import com.qualanix.artbook.settings.Settings;

/**
 * The app's Application. Hands out the app context, counts the run, points the download
 * controller at the CDN root from res/values/settings.xml and downloads the config; once that
 * succeeds the main menu is loaded and the newest packs are queued.
 */
public class ArtbookAplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Settings.setInt("runCount", Settings.getInt("runCount", 0) + 1);

        DownloadController downloadController = DownloadController.getInstance();
        downloadController.setCDNRoot(getString(R.string.cdn_root));
        downloadController.maxPacksForDownload = getResources().getInteger(R.integer.max_packs_for_download);
        downloadController.updateConfig((code, success, e) -> {
            if (success) {
                ColoringImageManager.getInstance().loadMainMenuData(true);
                downloadController.checkAndDownloadPacks();
            }
        });
    }
}

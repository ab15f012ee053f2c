package com.qualanix.artbook.model;

import android.util.Log;

import com.qualanix.artbook.settings.Settings;

/**
 * Counts achievements in Settings. The achievements service is not part of this app, so a
 * change is only logged.
 */
public class AchievementsModel {
    public void incrementAndNotifyAchievement(AchievementsId id) {
        String key = "achievement_" + id.name();
        int count = Settings.getInt(key, 0) + 1;
        Settings.setInt(key, count);
        Log.d("Artbook", "achievement " + id + ": " + count);
    }
}

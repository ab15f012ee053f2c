package com.qualanix.artbook;

/**
 * Remote config values. The remote config service is not part of this app, so the in-app
 * defaults are the values in use.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /** How many of the newest unlocked packs the menu shows. */
    public long maxContentAgeInDays() {
        return 30;
    }

    /** How many days animated art stays in the menu after its pack. */
    public long maxAnimatedContentAgeInDays() {
        return 7;
    }
}

package com.qualanix.artbook.analytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The analytics service is not part of this app: the finished levels are kept here and nothing
 * is sent.
 */
public class Analytics {
    private static final Analytics instance = new Analytics();
    private final Set<String> finishedLevels = Collections.synchronizedSet(new HashSet<>());

    public static Analytics getInstance() {
        return instance;
    }

    public void addLevelToTheFinishedLevelListWithNoAnalytics(String levelName) {
        finishedLevels.add(levelName);
    }
}

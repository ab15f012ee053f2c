/*
 * Achievement ids; AchievementsModel keys each counter by the constant's name.
 */
package com.qualanix.artbook.model;

public enum AchievementsId {
    NumberOfDaysPlayed
}

/*
 * The kind of file a FileDownloadInfo fetches, stored in its downloadType.
 */
package com.qualanix.artbook.online;

public enum DownloadType {
    Config, SVG, Thumb, ThumbColored, ThumbPack, Avatar, EventImage, Pixel, Unknown
}

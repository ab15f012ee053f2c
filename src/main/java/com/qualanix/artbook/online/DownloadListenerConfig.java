package com.qualanix.artbook.online;

public interface DownloadListenerConfig {
    /** code is the HTTP status, or -1 when none was obtained (e is then the cause). */
    void onConfigDownloadCompleted(int code, boolean success, Exception e);
}

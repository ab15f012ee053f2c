package com.qualanix.artbook.online;

/** One download and its state; read and written from the pool threads. */
public class FileDownloadInfo {
    public final String fileTitle;
    public volatile String downloadSource;
    public final DownloadType downloadType;
    public volatile DownloadStatus downloadStatus = DownloadStatus.NotStarted;

    public FileDownloadInfo(String fileTitle, String downloadSource, DownloadType downloadType) {
        this.fileTitle = fileTitle;
        this.downloadSource = downloadSource;
        this.downloadType = downloadType;
    }
}

/*
 * Callback that receives a single file download's info once it finishes.
 */
package com.qualanix.artbook.online;

public interface DownloadListener {
    void onFileDownloadFinished(FileDownloadInfo fileDownloadInfo);
}

/*
 * Shared network helper that asks the CDN root for the server's clock, using whatever root
 * DownloadController holds at call time.
 */
package com.qualanix.artbook.online;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class OnlineHelperFunctions {
    private static final OnlineHelperFunctions instance = new OnlineHelperFunctions();

    public static OnlineHelperFunctions getInstance() {
        return instance;
    }

    /** The Date header of the CDN root's answer, or null without an answer. */
    public Date getNetworkDate() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(DownloadController.getInstance().getCDNRoot()).openConnection();
            connection.setRequestMethod("HEAD");
            // getDate gives 0 when the answer carries no Date header, which becomes null below.
            long date = connection.getDate();
            connection.disconnect();
            return date == 0 ? null : new Date(date);
        } catch (IOException e) {
            return null;
        }
    }
}

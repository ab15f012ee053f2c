package com.qualanix.artbook.util;

import android.content.Context;
import android.os.Looper;

import com.qualanix.artbook.ArtbookAplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Util {

    /**
     * The app's string for a category, named "category_" plus the name in lower case with each
     * run of other characters as "_" ("Winter Holidays" looks up category_winter_holidays), or the
     * name itself when the app has none.
     */
    public static String translateCategoryName(String name) {
        Context context = ArtbookAplication.getAppContext();
        String key = "category_" + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    public static String removeFileExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Unpacks every entry of the zip into destDir, keeping its folders. Returns the number of
     * files written, 0 for an empty zip and -1 when reading or writing fails.
     */
    public static int unpackZip(File zipFile, File destDir) {
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out);
                }
                count++;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return count;
    }

    public static boolean copyFile(String srcPath, String destDir, String destName) {
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(new File(destDir, destName))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies the stream to its end; the caller closes both. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

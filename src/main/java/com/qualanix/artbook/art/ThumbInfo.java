package com.qualanix.artbook.art;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * What an image's save tells about it. A save is the properties file "<image>.save" in the save
 * folder; its "progress" runs from 0 to 1.0, where 1.0 is finished.
 */
public class ThumbInfo {
    public static final String SAVE_EXTENSION = ".save";

    public float progress;

    /** Returns null when the image has no readable save. */
    public static ThumbInfo createThumbInfo(String resName, File saveFolder) {
        File save = new File(saveFolder, resName + SAVE_EXTENSION);
        if (!save.exists()) {
            return null;
        }
        Properties properties = new Properties();
        try (Reader reader = new FileReader(save)) {
            properties.load(reader);
            ThumbInfo thumbInfo = new ThumbInfo();
            thumbInfo.progress = Float.parseFloat(properties.getProperty("progress", "0"));
            return thumbInfo;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }
}

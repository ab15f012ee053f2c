/*
 * Keeps one shared record per image name, holding its display flags, menu type and hidden-surface
 * size, in a static map that every creation and lookup goes through. The createIfNeeded overloads
 * return the stored record or make and store a new one, so the same name always yields the same
 * object. getConfig turns a record back into a compact text form, and isValid rejects records with
 * no name or an unsupported type.
 */
package com.qualanix.artbook.model;

import java.util.HashMap;
import java.util.Map;

public class MainMenuImageInfo {
    /**
     * Keyed by name. getAllItems hands out this map itself, so changes made through it change the
     * registry.
     */
    private static final Map<String,MainMenuImageInfo> mainMenuImageInfoMap = new HashMap<>();

    public ImageType type;
    public String name;
    public int nameInt = 0;
    public Integer bgColor = null;
    public Float progress = null;
    public boolean isFree;
    public boolean isFullScreen;
    public boolean isPreviewHidden;
    public boolean isNew = false;
    public int maximumHiddenSurfaceSize;

    /**
     * An existing record is returned untouched. Only a new record gets the defaults: free, not
     * full screen, preview hidden, size 10.
     */
    static MainMenuImageInfo createIfNeeded(String name,ImageType type)
    {
        MainMenuImageInfo item = mainMenuImageInfoMap.get(name);
        if( item != null)
            return item;
        MainMenuImageInfo mainMenuItem = new MainMenuImageInfo(name, true,false,true, type, 10);
        mainMenuImageInfoMap.put(name, mainMenuItem);
        return mainMenuItem;
    }

    /**
     * An existing record is updated in place, so anyone holding it sees the new flags. nameInt
     * keeps the value it got at creation.
     */
    static MainMenuImageInfo createIfNeeded(String name,boolean isFree, boolean isFullScreen, boolean isPreviewHidden, ImageType type,int maximumHiddenSurfaceSize)
    {
        MainMenuImageInfo item = mainMenuImageInfoMap.get(name);
        if( item != null)
        {
            item.isFree = isFree;
            item.isFullScreen = isFullScreen;
            item.isPreviewHidden = isPreviewHidden;
            item.type = type;
            item.maximumHiddenSurfaceSize = maximumHiddenSurfaceSize;
            return item;
        }
        MainMenuImageInfo mainMenuItem = new MainMenuImageInfo(name, isFree,isFullScreen,isPreviewHidden, type, maximumHiddenSurfaceSize);
        mainMenuImageInfoMap.put(name, mainMenuItem);
        return mainMenuItem;
    }

    public static MainMenuImageInfo getItemNamed(String name)
    {
        return mainMenuImageInfoMap.get(name);
    }
    private MainMenuImageInfo(String name,boolean isFree, boolean isFullScreen,boolean isPreviewHidden, ImageType type,int maximumHiddenSurfaceSize)
    {
        this.name = name;
        this.isFree = isFree;
        this.isFullScreen = isFullScreen;
        this.isPreviewHidden = isPreviewHidden;
        this.type = type;
        // Only names starting with a digit get a numeric nameInt, parsed from the whole name ("42"
        // gives 42). Other names, and an empty one, keep 0.
        if( !this.name.isEmpty() && Character.isDigit(this.name.charAt(0)) )
            this.nameInt = Integer.parseInt(this.name);
        this.maximumHiddenSurfaceSize = maximumHiddenSurfaceSize;
    }
    /**
     * Appends a marker for each flag after the name: "+" when not free, "#" when full screen, "?"
     * when the preview is hidden, then the size in parentheses. Example: name "12", not free, full
     * screen, preview shown, size 10 gives "12+#(10)".
     */
    public String getConfig()
    {
        String ret = name;
        if( !isFree )
            ret +="+";
        if( isFullScreen )
            ret +="#";
        if( isPreviewHidden )
            ret +="?";

        ret+="("+maximumHiddenSurfaceSize+")";
        return ret;
    }

    public boolean isValid()
    {
        return name.length() > 0 && type != ImageType.Unsupported;
    }

    static Map<String,MainMenuImageInfo> getAllItems()
    {
        return mainMenuImageInfoMap;
    }
}

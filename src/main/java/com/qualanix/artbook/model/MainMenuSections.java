package com.qualanix.artbook.model;

import java.util.List;

/** One section of the main menu: its name and its images in order. */
public class MainMenuSections {
    public String name;
    public List<MainMenuImageInfo> imageList;
}

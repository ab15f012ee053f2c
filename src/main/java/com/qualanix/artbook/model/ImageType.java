/*
 * Kinds of artwork an image can be, with Unsupported listed first.
 */
package com.qualanix.artbook.model;

public enum ImageType {
    Unsupported, Color, Popart, Black, Poly, Textured, Pixel, Oil, Suprise, Mistery, ArtworkWithBorders, Animated
}

/*
 * Interface for loading images as Pixmaps and copying them, whole or a region, into the frame
 * buffer without scaling.
 */
package com.dorvobex.navigationrules.framework;

/**
 * Draws pixmaps into the game's 320 x 480 frame buffer.
 */
public interface Graphics {
    /**
     * RGB565 has no alpha; AndroidGraphics loads anything else as ARGB4444.
     */
    enum PixmapFormat {
        ARGB4444, RGB565
    }

    /**
     * Loads an image from the app's assets.
     */
    Pixmap newPixmap(String fileName, PixmapFormat format);

    void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Draws the srcWidth x srcHeight region at (srcX, srcY) of the pixmap with its corner at (x, y).
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
}

package com.dorvobex.navigationrules.framework;

/**
 * An image loaded by Graphics.newPixmap; screens only hand it back to Graphics to draw.
 */
public interface Pixmap {
}

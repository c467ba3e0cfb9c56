/*
 * Wraps the decoded Bitmap; only this package reads or creates it.
 */
package com.dorvobex.navigationrules.framework.impl;

import android.graphics.Bitmap;

import com.dorvobex.navigationrules.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;

    AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

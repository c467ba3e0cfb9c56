/*
 * Decodes asset images into AndroidPixmaps and draws them, through one Canvas, onto the frame
 * buffer given at construction.
 */
package com.dorvobex.navigationrules.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorvobex.navigationrules.framework.Graphics;
import com.dorvobex.navigationrules.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    /**
     * Reused by every region draw rather than made anew each call; all drawing stays on the main
     * thread.
     */
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A preference only; the decoder may pick another config.
        options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
        try(InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null, not an exception, for data it cannot decode.
            if(bitmap == null)
                throw new RuntimeException("Couldn't decode '" + fileName + "'");
            return new AndroidPixmap(bitmap);
        } catch(IOException e) {
            throw new RuntimeException("Couldn't load '" + fileName + "'", e);
        }
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Only AndroidPixmap is accepted; another Pixmap throws ClassCastException.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Rect takes right and bottom: a 64 x 64 cell at (64, 64) becomes (64, 64, 128, 128).
        src.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // Same size as the source, so the region is copied unscaled.
        dst.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, src, dst, null);
    }
}

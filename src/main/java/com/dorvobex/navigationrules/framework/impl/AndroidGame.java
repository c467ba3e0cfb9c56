/*
 * Builds the shared frame buffer, drawing, input, files and sound in onCreate, then runs the
 * screen loop. Each posted frame measures the time since the last one, calls update and present on
 * the current screen, asks the view to redraw and posts itself again. onResume starts that chain
 * and onPause removes it, so no frame runs while paused.
 */
package com.dorvobex.navigationrules.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.dorvobex.navigationrules.framework.Audio;
import com.dorvobex.navigationrules.framework.FileIO;
import com.dorvobex.navigationrules.framework.Graphics;
import com.dorvobex.navigationrules.framework.Input;
import com.dorvobex.navigationrules.framework.Ops;
import com.dorvobex.navigationrules.framework.Screen;

/**
 * The activity a game extends. Screens draw into a 320 x 480 frame buffer, which the game's view
 * shows scaled to the window. Frames run on the main thread through a Handler, about 30 a second,
 * from onResume to onPause.
 */
public abstract class AndroidGame extends Activity implements Ops {
    static final int FRAME_WIDTH = 320;
    static final int FRAME_HEIGHT = 480;
    /**
     * 33 ms between posts gives about 30 frames a second, plus each frame's own work.
     */
    static final long FRAME_MILLIS = 33;

    RenderView renderView;
    Graphics graphics;
    Audio audio;
    AndroidInput input;
    FileIO fileIO;
    Screen screen;
    Handler handler;
    /**
     * Reset in onResume so the time spent paused is not fed to the first frame.
     */
    long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Milliseconds to seconds: a 40 ms gap gives 0.04.
            float deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;

            screen.update(deltaTime);
            // A screen change in update is presented at once by the new screen.
            screen.present(deltaTime);
            // Only marks the view dirty; onDraw copies the buffer later on this thread.
            renderView.invalidate();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // One bitmap shared by the drawing canvas and the view, with no alpha.
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
        renderView = new RenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Given the frame size so touches are scaled from view pixels.
        input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
        handler = new Handler(Looper.getMainLooper());
        // Called after every service is set, so the start screen may load assets in its
        // constructor.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed before pause so no frame runs on a paused screen.
        handler.removeCallbacks(frame);
        screen.pause();
        if(isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // When called inside update, the old screen's update still runs to its end after being
        // disposed.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public abstract Screen getStartScreen();

    /**
     * Shows the frame buffer stretched over the whole view.
     */
    static class RenderView extends View {
        private final Bitmap frameBuffer;
        private final Rect dst = new Rect();

        RenderView(Context context, Bitmap frameBuffer) {
            super(context);
            this.frameBuffer = frameBuffer;
            // Focus lets the view's key listener receive keys.
            setFocusableInTouchMode(true);
            requestFocus();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Stretched to the view's size, so the image is distorted when the window is not 2:3.
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(frameBuffer, null, dst, null);
        }
    }
}

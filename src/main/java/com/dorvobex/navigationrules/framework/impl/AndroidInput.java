/*
 * Registers itself as the view's touch and key listener. Each callback appends to a buffer, and
 * each getter moves that buffer into a returned list and empties it. The returned list is reused,
 * so its contents change on the next call of the same getter.
 */
package com.dorvobex.navigationrules.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.dorvobex.navigationrules.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, turned into frame buffer coordinates, and keys until a screen asks
 * for them. Everything runs on the main thread.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private final int frameWidth, frameHeight;
    /**
     * Buffers fill between polls; the event lists are what the getters hand out.
     */
    private final List<TouchEvent> touchBuffer = new ArrayList<TouchEvent>();
    private final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    private final List<KeyEvent> keyBuffer = new ArrayList<KeyEvent>();
    private final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            // A cancel counts as a release at its last position.
            case MotionEvent.ACTION_CANCEL:
                touch.type = TouchEvent.TOUCH_UP;
                break;
            // Other actions, such as extra fingers, are dropped but still consumed.
            default:
                return true;
        }
        // Scaled to the frame: on a 640-pixel-wide view, x = 300 becomes 150.
        touch.x = (int) (event.getX() * frameWidth / view.getWidth());
        touch.y = (int) (event.getY() * frameHeight / view.getHeight());
        touchBuffer.add(touch);
        // Consumed so the view keeps sending the rest of the gesture.
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        KeyEvent key = new KeyEvent();
        // Anything but ACTION_UP is recorded as a press.
        key.type = event.getAction() == android.view.KeyEvent.ACTION_UP ? KeyEvent.KEY_UP : KeyEvent.KEY_DOWN;
        key.keyCode = keyCode;
        keyBuffer.add(key);
        // Not consumed, so the activity still handles back.
        return false;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        touchEvents.clear();
        touchEvents.addAll(touchBuffer);
        touchBuffer.clear();
        return touchEvents;
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        keyEvents.clear();
        keyEvents.addAll(keyBuffer);
        keyBuffer.clear();
        return keyEvents;
    }
}

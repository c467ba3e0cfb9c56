/*
 * Interface for polling input: each getter hands over what arrived since its last call.
 */
package com.dorvobex.navigationrules.framework;

import java.util.List;

/**
 * Touches and keys since the last call, in frame buffer coordinates.
 */
public interface Input {
    /**
     * type is one of the three constants; x and y are frame buffer pixels, not view pixels.
     */
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    /**
     * Events are handed out once, so only one caller per frame should ask.
     */
    List<TouchEvent> getTouchEvents();

    List<KeyEvent> getKeyEvents();
}

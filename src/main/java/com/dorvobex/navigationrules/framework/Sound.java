/*
 * Interface for one loaded effect; AndroidSound plays it through SoundPool.
 */
package com.dorvobex.navigationrules.framework;

public interface Sound {
    /**
     * Plays the sound once, volume 0 to 1.
     */
    void play(float volume);
}

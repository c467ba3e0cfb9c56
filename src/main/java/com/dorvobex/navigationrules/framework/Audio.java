/*
 * Gives a playable Sound per file name; AndroidAudio implements it.
 */
package com.dorvobex.navigationrules.framework;

public interface Audio {
    /**
     * Loads a short sound effect from the app's assets.
     */
    Sound newSound(String fileName);
}

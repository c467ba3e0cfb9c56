/*
 * Interface that AndroidGame implements and passes to every screen as ops.
 */
package com.dorvobex.navigationrules.framework;

/**
 * What a screen can reach of the game that runs it: input, drawing, sound, files, and the switch to
 * another screen.
 */
public interface Ops {
    /**
     * Each getter returns the same object for the game's life, made in onCreate.
     */
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    /**
     * Pauses and disposes the current screen, then resumes the new one; the next frame updates it.
     */
    void setScreen(Screen screen);
}

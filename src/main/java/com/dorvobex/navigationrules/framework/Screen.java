/*
 * Base class holding the Ops a screen uses; subclasses implement the five lifecycle calls.
 */
package com.dorvobex.navigationrules.framework;

/**
 * One screen of the game. The game calls update then present once a frame, and passes its pause,
 * resume and dispose on.
 */
public abstract class Screen {
    /**
     * Set once in the constructor and shared by all subclass methods.
     */
    protected final Ops ops;

    public Screen(Ops ops) {
        this.ops = ops;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}

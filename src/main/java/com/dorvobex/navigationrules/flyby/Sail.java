/*
 * Cell and image type of one piece, read only by MainOpScreen when it draws.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 to 2, picks sail1 to sail3.
 */
public class Sail extends Contact {
    public int type;

    public Sail(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

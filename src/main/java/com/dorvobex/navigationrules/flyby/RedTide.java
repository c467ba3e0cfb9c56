/*
 * Cell plus image type; only two images exist, so a type of 2 or more throws when drawn.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 or 1, picks redTide1 or redTide2.
 */
public class RedTide extends Contact {
    public int type;

    public RedTide(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

/*
 * Cell plus image type of one piece; drawn at column times 32, row times 32.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 to 2, picks welldeck1 to welldeck3.
 */
public class Welldeck extends Contact {
    public int type;

    public Welldeck(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

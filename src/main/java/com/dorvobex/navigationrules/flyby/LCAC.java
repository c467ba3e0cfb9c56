/*
 * Cell plus image type; a type past 2 makes MainOpScreen's drawing throw.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 to 2, picks lcac1 to lcac3.
 */
public class LCAC extends Contact {
    public int type;

    public LCAC(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

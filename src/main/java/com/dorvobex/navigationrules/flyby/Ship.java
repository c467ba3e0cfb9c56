/*
 * A Contact cell with an index into MainOpScreen's three ship images.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 to 2, picks ship1 to ship3.
 */
public class Ship extends Contact {
    public int type;

    public Ship(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

/*
 * A Contact cell with a type that MainOpScreen uses to index this piece's image list.
 */
package com.dorvobex.navigationrules.flyby;

/**
 * A piece that OpArea places on the grid; type, 0 to 2, picks boat1 to boat3.
 */
public class Boat extends Contact {
    public int type;

    public Boat(int x, int y, int type) {
        super(x, y);
        this.type = type;
    }
}

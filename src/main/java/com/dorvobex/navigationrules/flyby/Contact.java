/*
 * A mutable grid cell position, with column x and row y.
 */
package com.dorvobex.navigationrules.flyby;

public class Contact {
    public int x, y;

    public Contact(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Keeps the wake as a list of grid cells, bow first, with a heading from 0 to 3. turnLeft and
 * turnRight only change the heading; makeWay then moves every section. overHump lengthens the wake
 * by one on the following move, and checkCollision compares the bow with the cells behind it.
 */
package com.dorvobex.navigationrules.flyby;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's LCAC and its wake on the op area grid. Section 0 is the bow; each section behind it
 * follows the one before.
 */
public class Wake {
    /**
     * The counterclockwise order lets turnLeft add 1 and lets MainOpScreen pick head images by
     * value.
     */
    public static final int UP = 0;
    public static final int LEFT = 1;
    public static final int DOWN = 2;
    public static final int RIGHT = 3;

    public List<Contact> sections = new ArrayList<Contact>();
    public int heading;

    public Wake() {
        heading = UP;
        // Starts three long, bow at the top, pointing UP.
        sections.add(new Contact(5, 6));
        sections.add(new Contact(5, 7));
        sections.add(new Contact(5, 8));
    }

    public void turnLeft() {
        heading = (heading + 1) % 4;
    }

    public void turnRight() {
        // Adding 3 turns back by one without going negative: UP 0 gives (0 + 3) % 4 = 3, RIGHT.
        heading = (heading + 3) % 4;
    }

    /**
     * Adds a section on the last one, so the wake is one longer after the next move.
     */
    public void overHump() {
        Contact end = sections.get(sections.size() - 1);
        // The copy sits on the tail; makeWay then leaves it there while the old tail moves on.
        sections.add(new Contact(end.x, end.y));
    }

    /**
     * Moves the bow one cell on in its heading, the rest following, wrapping at the grid's edges.
     */
    public void makeWay() {
        Contact bow = sections.get(0);
        // Back to front, so each section takes its predecessor's cell before that one moves; the
        // bow moves last.
        for(int i = sections.size() - 1; i > 0; i--) {
            Contact before = sections.get(i - 1);
            Contact section = sections.get(i);
            section.x = before.x;
            section.y = before.y;
        }

        if(heading == UP)
            bow.y -= 1;
        else if(heading == LEFT)
            bow.x -= 1;
        else if(heading == DOWN)
            bow.y += 1;
        else
            bow.x += 1;

        // Wraps on each side: a bow at x = 0 heading LEFT goes to -1 and lands on OPAREA_WIDTH -
        // 1.
        if(bow.x < 0)
            bow.x = OpArea.OPAREA_WIDTH - 1;
        if(bow.x >= OpArea.OPAREA_WIDTH)
            bow.x = 0;
        if(bow.y < 0)
            bow.y = OpArea.OPAREA_HEIGHT - 1;
        if(bow.y >= OpArea.OPAREA_HEIGHT)
            bow.y = 0;
    }

    /**
     * True when the bow is on a cell of its own wake.
     */
    public boolean checkCollision() {
        Contact bow = sections.get(0);
        // Starts at 1 so the bow is not compared with itself.
        for(int i = 1; i < sections.size(); i++) {
            Contact section = sections.get(i);
            if(section.x == bow.x && section.y == bow.y)
                return true;
        }
        return false;
    }
}

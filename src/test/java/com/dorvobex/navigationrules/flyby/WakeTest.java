/*
 * Tests for Wake's bow movement, turning, edge wrapping, growth and self-collision. Each test
 * builds a fresh Wake and reads its public sections list, heading and coordinates directly.
 */
package com.dorvobex.navigationrules.flyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WakeTest {
    /**
     * Checks both coordinates of one section and labels which axis failed.
     */
    private static void assertAt(Contact section, int x, int y) {
        assertEquals("x", x, section.x);
        assertEquals("y", y, section.y);
    }

    @Test
    public void makeWayMovesTheBowOnItsHeadingAndTheWakeFollows() {
        Wake wake = new Wake();
        wake.makeWay();
        // The default heading moves the bow to smaller y. Each following section takes the old
        // place of the one ahead, so the start was (5,6), (5,7), (5,8).
        assertAt(wake.sections.get(0), 5, 5);
        assertAt(wake.sections.get(1), 5, 6);
        assertAt(wake.sections.get(2), 5, 7);

        wake.turnLeft();
        wake.makeWay();
        assertAt(wake.sections.get(0), 4, 5);
        wake.turnLeft();
        wake.makeWay();
        assertAt(wake.sections.get(0), 4, 6);
        // Turning right from DOWN gives LEFT, so the bow steps from (4,6) to (3,6) and the tail
        // moves to (4,5).
        wake.turnRight();
        wake.makeWay();
        assertAt(wake.sections.get(0), 3, 6);
        assertAt(wake.sections.get(2), 4, 5);
    }

    @Test
    public void makeWayWrapsAtEveryEdgeOfTheGrid() {
        int[][] cases = {
            // heading, bow x, y before, bow x, y after
            {Wake.UP, 3, 0, 3, 12},
            {Wake.DOWN, 3, 12, 3, 0},
            {Wake.LEFT, 0, 4, 9, 4},
            {Wake.RIGHT, 9, 4, 0, 4},
        };
        for(int[] c : cases) {
            Wake wake = new Wake();
            wake.heading = c[0];
            wake.sections.get(0).x = c[1];
            wake.sections.get(0).y = c[2];
            wake.makeWay();
            assertAt(wake.sections.get(0), c[3], c[4]);
            // The second section must take the bow's position from before the wrap.
            assertAt(wake.sections.get(1), c[1], c[2]);
        }
    }

    @Test
    public void checkCollisionFindsTheBowOnItsOwnWake() {
        Wake wake = new Wake();
        assertFalse(wake.checkCollision());
        wake.overHump();
        wake.overHump();
        // Five sections turning left three times bring the bow back onto the wake.
        for(int i = 0; i < 3; i++) {
            wake.makeWay();
            wake.turnLeft();
        }
        assertFalse(wake.checkCollision());
        wake.makeWay();
        // The bow goes from (4,6) to (5,6), which the tail has just entered.
        assertTrue(wake.checkCollision());
    }

    @Test
    public void overHumpGrowsTheWakeByOneSectionThatFollows() {
        Wake wake = new Wake();
        wake.overHump();
        assertEquals(4, wake.sections.size());
        wake.makeWay();
        assertAt(wake.sections.get(2), 5, 7);
        // The new fourth section ends up where the old tail was, at (5,8).
        assertAt(wake.sections.get(3), 5, 8);
    }
}

/*
 * Exercises OpArea without an activity. setUp swaps the sounds Assets.overHump and Assets.plowIn
 * for counters, turns sound on and resets the static tick, then parks every piece so only pieces a
 * test moves are met. Each update call gets elapsed seconds; the expectations show that time left
 * over from one call carries into the next, with one bow step per full tick. The tests cover red
 * tide placement, scoring and speed-up, the limit on tick, an obstacle ending the run, and the
 * slowdown when the bow crosses its own wake.
 */
package com.dorvobex.navigationrules.flyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class OpAreaTest {
    /**
     * Counts of overHump and plowIn plays, showing which sound a step made.
     */
    private int humps, plows;
    private OpArea opArea;

    @Before
    public void setUp() {
        Assets.overHump = volume -> humps++;
        Assets.plowIn = volume -> plows++;
        Settings.soundEnabled = true;
        OpArea.tick = OpArea.TICK_INITIAL;
        opArea = new OpArea();
        // Every piece off the bow's way up column 5.
        Contact[] pieces = {opArea.boat, opArea.lcac, opArea.sail, opArea.ship, opArea.welldeck, opArea.redTide};
        for(int i = 0; i < pieces.length; i++) {
            pieces[i].x = 9;
            pieces[i].y = i;
        }
    }

    @Test
    public void theRedTideIsNeverPlacedOnAnObstacle() {
        // Placement is random, so 5000 new games and 5000 replacements give it many chances to
        // land on an obstacle.
        for(int game = 0; game < 5000; game++) {
            OpArea area = new OpArea();
            assertFalse("new game", redTideOnAnObstacle(area));
            // Then once more after reaching it.
            for(Contact obstacle : obstacles(area))
                obstacle.x = 9;
            area.redTide.x = 5;
            area.redTide.y = 5;
            // Reset every round, because each catch shortens the static tick.
            OpArea.tick = OpArea.TICK_INITIAL;
            area.update(0.51f);
            assertFalse("placed again", redTideOnAnObstacle(area));
        }
    }

    private static Contact[] obstacles(OpArea area) {
        return new Contact[] {area.boat, area.lcac, area.sail, area.ship, area.welldeck};
    }

    private static boolean redTideOnAnObstacle(OpArea area) {
        for(Contact obstacle : obstacles(area))
            if(obstacle.x == area.redTide.x && obstacle.y == area.redTide.y)
                return true;
        return false;
    }

    @Test
    public void oneStepRunsForEachFullTick() {
        // 0.4 s is short of a tick, so the bow stays on row 6; the next 0.2 s completes a step
        // only together with the carried 0.4 s.
        opArea.update(0.4f);
        assertEquals(6, opArea.wake.sections.get(0).y);
        opArea.update(0.2f);
        assertEquals(5, opArea.wake.sections.get(0).y);
        // A long frame runs several steps.
        opArea.update(1.1f);
        // Row 5 to row 3 is two steps.
        assertEquals(3, opArea.wake.sections.get(0).y);
    }

    @Test
    public void redTideScoresGrowsTheWakeSpeedsUpAndPlacesThePiecesAgain() {
        opArea.redTide.x = 5;
        opArea.redTide.y = 5;
        opArea.update(0.51f);
        assertEquals(10, opArea.score);
        // One hump sound, a wake four sections long, a tick one decrement shorter, and no piece
        // left on a wake cell.
        assertEquals(1, humps);
        assertEquals(4, opArea.wake.sections.size());
        assertEquals(OpArea.TICK_INITIAL - OpArea.TICK_DECREMENT, OpArea.tick, 1e-6);
        Contact[] pieces = {opArea.boat, opArea.lcac, opArea.sail, opArea.ship, opArea.welldeck, opArea.redTide};
        for(Contact piece : pieces)
            for(Contact section : opArea.wake.sections)
                assertFalse("no piece on the wake", piece.x == section.x && piece.y == section.y);
        assertFalse(opArea.returnToBase);
    }

    @Test
    public void theTickNeverReachesZero() {
        // At 0.04 s the catch still happens, but the tick is left at 0.04 instead of being
        // shortened further.
        OpArea.tick = 0.04f;
        opArea.redTide.x = 5;
        opArea.redTide.y = 5;
        opArea.update(0.05f);
        assertEquals(1, humps);
        assertEquals(0.04f, OpArea.tick, 1e-6);
    }

    @Test
    public void anObstacleEndsTheRunAndNothingMovesAfter() {
        // A 0.3 s tick with 0.31 s elapsed gives exactly one step, onto the well deck.
        OpArea.tick = 0.3f;
        opArea.welldeck.x = 5;
        opArea.welldeck.y = 5;
        opArea.update(0.31f);
        assertTrue(opArea.returnToBase);
        assertEquals(1, plows);
        // Ending the run plays plowIn once and restores the tick to its initial value.
        assertEquals(OpArea.TICK_INITIAL, OpArea.tick, 1e-6);
        // Five more seconds move nothing: the bow stays on row 5 and no score is added.
        opArea.update(5);
        assertEquals(5, opArea.wake.sections.get(0).y);
        assertEquals(0, opArea.score);
    }

    @Test
    public void crossingTheOwnWakeSlowsTheRunWithoutEndingIt() {
        // Two overHump calls make the wake long enough for the loop below to run into it.
        opArea.wake.overHump();
        opArea.wake.overHump();
        // Three steps, each followed by a left turn, then a fourth step trace a small square that
        // brings the bow back onto its own wake; the time left after each 0.51 s carries into the
        // final 0.5 s.
        for(int i = 0; i < 3; i++) {
            opArea.update(0.51f);
            opArea.wake.turnLeft();
        }
        opArea.update(0.5f);
        assertTrue(opArea.wake.checkCollision());
        // Crossing the wake lengthens the tick by one decrement instead of ending the run.
        assertEquals(OpArea.TICK_INITIAL + OpArea.TICK_DECREMENT, OpArea.tick, 1e-6);
        assertFalse(opArea.returnToBase);
    }
}

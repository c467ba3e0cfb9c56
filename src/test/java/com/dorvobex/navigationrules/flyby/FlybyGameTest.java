/*
 * Drives FlybyGame as a user would. Each test starts a fresh activity, lets the first frames load
 * assets and switch to MainOpScreen, then taps frame buffer points and idles the main looper so
 * game frames run. Tests read the active Screen, MainOpScreen's state and its OpArea, and move the
 * board's pieces directly so the bow's path is known. OpArea.tick and Settings.soundEnabled are
 * static, so start() resets them before every activity is built; otherwise one test's speed-ups or
 * sound choice would leak into the next.
 */
package com.dorvobex.navigationrules.flyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvobex.navigationrules.framework.Screen;
import com.dorvobex.navigationrules.framework.impl.AndroidGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts FlybyGame as the quiz does and plays it with touches on its view, in frame buffer
 * coordinates (320 x 480).
 */
@RunWith(RobolectricTestRunner.class)
public class FlybyGameTest {
    ActivityController<FlybyGame> controller;
    FlybyGame game;

    @Before
    public void start() {
        OpArea.tick = OpArea.TICK_INITIAL;
        Settings.soundEnabled = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlybyGame.class);
        controller = Robolectric.buildActivity(FlybyGame.class, intent).setup();
        game = controller.get();
        // 100 ms covers the loading frame and the switch to MainOpScreen, so every test begins at
        // the menu.
        idle(100);
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Screen screen() {
        try {
            // screen is a private field of AndroidGame; it is read by reflection because the tests
            // need whichever Screen is active at that moment.
            Field screen = AndroidGame.class.getDeclaredField("screen");
            screen.setAccessible(true);
            return (Screen) screen.get(game);
        } catch(ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    MainOpScreen mainOp() {
        // Throws ClassCastException while another screen, such as HelpScreen, is active.
        return (MainOpScreen) screen();
    }

    /** Taps the game's view at a frame buffer point and lets one frame run. */
    void tap(int x, int y) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Adding 0.5 aims at the centre of the frame buffer pixel; for example, on a 640 px wide
        // view, x 160 maps to 160.5 × 640 / 320 = 321.
        float viewX = (x + 0.5f) * view.getWidth() / 320;
        float viewY = (y + 0.5f) * view.getHeight() / 480;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
        idle(34);
    }

    /** Menu, play, then a tap to leave the cushion, with every piece moved off the bow's way. */
    OpArea run() {
        // A centre tap on the menu puts the craft on the cushion and a tap higher up starts the
        // run; the frame after each tap is enough for the asserted state change.
        tap(160, 240);
        assertEquals(MainOpScreen.OpState.OnCushion, mainOp().state);
        tap(160, 100);
        assertEquals(MainOpScreen.OpState.Running, mainOp().state);
        OpArea opArea = mainOp().opArea;
        Contact[] pieces = {opArea.boat, opArea.lcac, opArea.sail, opArea.ship, opArea.welldeck, opArea.redTide};
        // Pieces are parked in column 9, rows 0 to 5, so nothing is met until a test places one.
        for(int i = 0; i < pieces.length; i++) {
            pieces[i].x = 9;
            pieces[i].y = i;
        }
        return opArea;
    }

    @Test
    public void startLoadsEveryAssetAndShowsTheMenu() throws IllegalAccessException {
        // Each public field of Assets is read with a null target, as a static field, and must be
        // non-null after startup; a null one fails the test and names the field.
        for(Field asset : Assets.class.getFields())
            assertNotNull(asset.getName(), asset.get(null));
        assertEquals(MainOpScreen.OpState.Menu, mainOp().state);
    }

    @Test
    public void soundChoiceIsSavedAndReadAtTheNextStart() {
        // On the menu, the bottom-left point toggles sound.
        tap(10, 440);
        assertFalse(Settings.soundEnabled);

        // start() itself sets soundEnabled to true, so the false seen after the restart can only
        // come from the stored choice the new activity reads.
        Settings.soundEnabled = true;
        controller.pause().stop();
        start();
        assertFalse("read back at the next start", Settings.soundEnabled);

        tap(10, 440);
        assertTrue(Settings.soundEnabled);
        Settings.soundEnabled = false;
        start();
        assertTrue(Settings.soundEnabled);
    }

    @Test
    public void helpOpensFromTheMenuAndItsCornerButtonReturns() {
        tap(160, 290);
        assertTrue(screen() instanceof HelpScreen);
        tap(300, 460);
        assertEquals(MainOpScreen.OpState.Menu, mainOp().state);
    }

    @Test
    public void turnButtonsSteerTheBow() {
        OpArea opArea = run();
        // During a run the same bottom-left point turns left; the heading changes at once and the
        // bow moves on the following steps.
        tap(10, 440);
        assertEquals(Wake.LEFT, opArea.wake.heading);
        idle(500);
        Contact bow = opArea.wake.sections.get(0);
        // The bow moved from column 5 one column left, to 4, in that half second. The same Contact
        // object is checked again below, so the head section is expected to move in place.
        assertEquals(4, bow.x);
        assertEquals(6, bow.y);

        // Bottom right turns right, from left back to up, and the bow then climbs one row.
        tap(300, 440);
        assertEquals(Wake.UP, opArea.wake.heading);
        idle(500);
        assertEquals(4, bow.x);
        assertEquals(5, bow.y);
    }

    @Test
    public void reachingTheRedTideScoresAndLengthensTheWake() {
        OpArea opArea = run();
        // Placed on the bow's next cell up column 5.
        opArea.redTide.x = 5;
        opArea.redTide.y = 5;
        idle(500);
        // One catch scores 10, adds a wake section and moves the red tide off the bow while the
        // run goes on.
        assertEquals(10, opArea.score);
        assertEquals(4, opArea.wake.sections.size());
        Contact bow = opArea.wake.sections.get(0);
        assertFalse("placed again", opArea.redTide.x == bow.x && opArea.redTide.y == bow.y);
        assertEquals(MainOpScreen.OpState.Running, mainOp().state);
    }

    @Test
    public void reachingAnObstacleEndsTheRunAndLeadsBackToTheMenu() {
        OpArea opArea = run();
        // A ship in the bow's way ends the run; a centre tap on the return-to-base screen then
        // goes back to the menu.
        opArea.ship.x = 5;
        opArea.ship.y = 5;
        idle(500);
        assertTrue(opArea.returnToBase);
        assertEquals(MainOpScreen.OpState.ReturnToBase, mainOp().state);
        tap(160, 300);
        assertEquals(MainOpScreen.OpState.Menu, mainOp().state);
    }

    @Test
    public void pauseHoldsTheRunUntilResumed() {
        OpArea opArea = run();
        // The bottom point left of centre pauses the run; two seconds then pass with the bow still
        // on row 6.
        tap(96, 440);
        assertEquals(MainOpScreen.OpState.Hullborne, mainOp().state);
        idle(2000);
        assertEquals(6, opArea.wake.sections.get(0).y);

        // A tap in the middle resumes the run, and the bow moves again.
        tap(160, 200);
        assertEquals(MainOpScreen.OpState.Running, mainOp().state);
        idle(500);
        assertNotEquals(6, opArea.wake.sections.get(0).y);

        // Pausing the activity puts the game into the same held state as the pause button.
        controller.pause();
        assertEquals("the activity's pause holds it too", MainOpScreen.OpState.Hullborne, mainOp().state);
    }
}

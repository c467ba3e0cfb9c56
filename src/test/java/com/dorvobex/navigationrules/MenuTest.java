/*
 * Drives the quiz's options menu. Item 3 must set the chosen background colour and close its
 * dialog. Item 4 must start a browser view of each help link and close its dialog. Item 5 must
 * release the sound pool, finish the activity and call System.exit(0).
 */
package com.dorvobex.navigationrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;

import java.security.Permission;

public class MenuTest extends QuizHarness {
    @Test
    public void colourButtonsSetTheBackgroundAndCloseTheDialog() {
        // Each row pairs a button with the colour it must set; gray is 204 in each channel.
        int[][] colours = {
            {R.id.redButton, Color.RED}, {R.id.whiteButton, Color.WHITE}, {R.id.blueButton, Color.BLUE},
            {R.id.grayButton, Color.rgb(204, 204, 204)}, {R.id.blackButton, Color.BLACK},
        };
        for(int[] colour : colours) {
            shadowOf(quiz).clickMenuItem(3);
            Dialog dialog = dialog();
            assertEquals(string(R.string.dialog_title), title(dialog));
            tap(colour[0]);
            assertEquals(colour[1], background());
            assertFalse(dialog.isShowing());
        }
        shadowOf(quiz).clickMenuItem(3);
        Dialog dialog = dialog();
        tap(R.id.randomButton);
        // A random colour can't be predicted, so only full alpha is checked.
        assertEquals("opaque", 255, Color.alpha(background()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void helpButtonsOpenTheirLinksAndCloseTheDialog() {
        // Ids kept as strings to share one array with the expected URLs.
        String[][] links = {
            {"" + R.id.navRulesHelpButton, string(R.string.nav_help)},
            {"" + R.id.boatingHelpButton, string(R.string.boating_help)},
            {"" + R.id.flashCardButton, "http://www.navcen.uscg.gov/?pageName=flashCards&deck=navRules&qid=-1&rnd"},
        };
        for(String[] link : links) {
            shadowOf(quiz).clickMenuItem(4);
            Dialog dialog = dialog();
            assertEquals(string(R.string.help_title), title(dialog));
            tap(Integer.parseInt(link[0]));
            Intent browser = shadowOf(quiz).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(link[1], browser.getDataString());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void exitReleasesTheSoundsFinishesAndEndsTheProcess() {
        // checkPermission allows everything, so installing and removing this manager works;
        // checkExit turns System.exit into an exception carrying the status.
        SecurityManager exitCatcher = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitCatcher);
        try {
            shadowOf(quiz).clickMenuItem(5);
            // Reached only if the menu item returned without exiting.
            throw new AssertionError("the process should end");
        } catch(SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed so later tests and the runner can exit normally.
            System.setSecurityManager(null);
        }
        assertTrue(quiz.isFinishing());
        // soundPool() is expected to be null once the sounds are released.
        assertNull(soundPool());
    }
}

/*
 * Each test gets a freshly launched quiz. launch() runs before every test, resolves the package's
 * launcher intent and drives the activity to resumed, leaving controller and quiz for the helpers.
 * The helpers act only through what a user could reach: the latest dialog, the options menu, the
 * answer rows and the rule image. They also advance time on the main looper so delayed steps such
 * as the next question run. Two helpers read private fields by reflection, so rightButton and
 * wrongButton can pick answers without reading the image.
 */
package com.dorvobex.navigationrules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts NavigationRulesQuiz through its launcher intent and plays it as a person would: taps on
 * dialog buttons, menu items, answer buttons and the rule image.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizHarness {
    /**
     * Lifecycle driver for the launched activity; tests call pause, stop, restart and resume on it
     * to mimic leaving and coming back.
     */
    ActivityController<NavigationRulesQuiz> controller;
    NavigationRulesQuiz quiz;

    @Before
    public void launch() {
        // Lets MediaPlayer.create make the fail sound, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Asking the package manager instead of naming the class checks that the manifest offers
        // the quiz as the launcher activity; the package manager returns null when it has no such
        // entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorvobex.navigationrules");
        // setup() takes the activity through create, start, resume and visible, so the main dialog
        // the quiz opens is already showing when a test begins.
        controller = Robolectric.buildActivity(NavigationRulesQuiz.class, launcher).setup();
        quiz = controller.get();
    }

    String string(int id) {
        return quiz.getString(id);
    }

    TextView text(int id) {
        return (TextView) quiz.findViewById(id);
    }

    /**
     * This is always the most recently shown dialog, so after a menu or main-dialog tap it is the
     * category dialog that just opened.
     */
    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    String title(Dialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /** Taps a button of the dialog on top. */
    void tap(int id) {
        dialog().findViewById(id).performClick();
    }

    /** Picks a category from the main dialog (Quiz or Learn) or, with menuItem > 0, the options menu. */
    void choose(int menuItem, int mainButton, int categoryButton) {
        // The category tap must come second because it goes to whichever dialog is now latest;
        // menuItem is an options menu item id, and 0 means use the main dialog.
        if(menuItem > 0)
            shadowOf(quiz).clickMenuItem(menuItem);
        else
            tap(mainButton);
        tap(categoryButton);
    }

    void idle(long millis) {
        // Moves the main looper clock forward by the given time and runs every task due in that
        // span; idle(0) runs only what is already due, such as posted layout work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    int background() {
        // The cast throws ClassCastException if the layout's background is anything but a plain
        // color.
        return ((ColorDrawable) quiz.findViewById(R.id.linearLayout).getBackground()).getColor();
    }

    /** The answer buttons now in the rows, top to bottom. */
    List<TextView> buttons() {
        ViewGroup rows = (ViewGroup) quiz.findViewById(R.id.buttonRelativeLayout);
        List<TextView> buttons = new ArrayList<TextView>();
        // Rows are the direct children and each row's children are the buttons, so the list reads
        // row by row, left to right within a row.
        for(int row = 0; row < rows.getChildCount(); row++) {
            ViewGroup tableRow = (ViewGroup) rows.getChildAt(row);
            for(int i = 0; i < tableRow.getChildCount(); i++)
                buttons.add((TextView) tableRow.getChildAt(i));
        }
        return buttons;
    }

    /** Display name of the rule on screen, from the image's file name as the quiz keeps it. */
    String rule() {
        // For example, a stored "07-Stern_light" becomes "Stern light". Only the first dash splits
        // the string; with no dash, indexOf gives -1, so the whole string is kept.
        String fileName = (String) field("correctAnswer");
        return fileName.substring(fileName.indexOf('-') + 1).replace('_', ' ');
    }

    /** The one button that carries the rule on screen. */
    TextView rightButton() {
        TextView right = null;
        int count = 0;
        // Counting exact text matches makes the assertion below fail both when the right answer is
        // missing and when it appears twice.
        for(TextView button : buttons()) {
            if(button.getText().toString().equals(rule())) {
                right = button;
                count++;
            }
        }
        assertEquals("buttons carrying the rule", 1, count);
        return right;
    }

    TextView wrongButton() {
        // Returns the first button, top to bottom, whose text differs from the rule.
        for(TextView button : buttons())
            if(!button.getText().toString().equals(rule()))
                return button;
        throw new AssertionError("no wrong answer shown");
    }

    View image() {
        return quiz.findViewById(R.id.ruleImageView);
    }

    SoundPool soundPool() {
        return (SoundPool) field("soundPool");
    }

    Object field(String name) {
        try {
            // getDeclaredField sees only fields declared in NavigationRulesQuiz itself, not
            // inherited ones; a wrong name becomes an AssertionError that carries the reflective
            // exception.
            Field field = NavigationRulesQuiz.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(quiz);
        } catch(ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

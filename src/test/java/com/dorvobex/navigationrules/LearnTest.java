/*
 * Walks every learn category in turn and checks, for each rule shown, the progress text and that
 * no rule repeats. The single button must carry the rule's name. Tapping the image must show a
 * non-empty description, which a tap on it hides. A sound rule must play one signal and play it
 * again on the image tap. After the last rule it expects the learned_all alert and, once that is
 * confirmed, the main dialog showing again. ShadowSoundPool records which resources were played.
 */
package com.dorvobex.navigationrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class LearnTest extends QuizHarness {
    /** Learn button, number of rules and heading of each category. */
    private static final int[][] CATEGORIES = {
        {R.id.learnAidsButton, 14, R.string.aton_select},
        {R.id.learnBasicLightsButton, 10, R.string.basic_lights},
        {R.id.learnDayShapesButton, 13, R.string.dayshapes_select},
        {R.id.learnDistressSignalsButton, 17, R.string.distress_signals_select},
        {R.id.learnLightsButton, 41, R.string.lights},
        {R.id.learnSoundSignalsButton, 10, R.string.sound_signals_select},
        {R.id.learnSoundsButton, 20, R.string.sounds_select},
        {R.id.learnPeckingOrderButton, 7, R.string.pecking_order_select},
    };

    @Test
    public void learnShowsEveryRuleOnceWithItsDescription() throws Exception {
        ShadowSoundPool pool = shadowOf(soundPool());
        for(int c = 0; c < CATEGORIES.length; c++) {
            // Only these two categories get the extra checks below.
            boolean sounds = CATEGORIES[c][0] == R.id.learnSoundsButton;
            boolean pecking = CATEGORIES[c][0] == R.id.learnPeckingOrderButton;
            int total = CATEGORIES[c][1];
            // Cleared so played sounds are counted from this category's first rule.
            pool.clearPlayed();
            // The first from the main dialog, the others from the options menu.
            choose(c == 0 ? 0 : 2, R.id.mainLearnButton, CATEGORIES[c][0]);
            assertEquals(string(R.string.learn_mode), text(R.id.titleTextView).getText().toString());
            assertEquals(string(CATEGORIES[c][2]), text(R.id.questionNumberTextView).getText().toString());

            Set<String> rules = new HashSet<String>();
            Set<String> descriptions = new HashSet<String>();
            for(int k = 1; k <= total; k++) {
                // Pecking order shows progress in helpTextView, since guessRuleTextView holds the
                // prompt there.
                TextView progress = text(pecking ? R.id.helpTextView : R.id.guessRuleTextView);
                assertEquals(k + " of " + total, progress.getText().toString());
                if(pecking) {
                    // Seaplane is the one rule answered as the give-way vessel.
                    int prompt = rule().equals("Seaplane") ? R.string.give_way_vessel : R.string.stand_on_vessel;
                    assertEquals(string(prompt), text(R.id.guessRuleTextView).getText().toString());
                }
                // Set.add returns false for a rule seen before.
                assertTrue("each rule once", rules.add(rule()));
                assertEquals(1, buttons().size());
                assertEquals(rule(), buttons().get(0).getText().toString());

                // What showing the rule played, taken before the image tap so the replay can be
                // compared.
                Set<Integer> signal = played(pool);
                pool.clearPlayed();
                image().performClick();
                TextView info = text(R.id.ruleInfoTextView);
                assertEquals(View.VISIBLE, info.getVisibility());
                assertFalse(rule(), info.getText().toString().isEmpty());
                descriptions.add(info.getText().toString());
                if(sounds) {
                    assertEquals(rule(), 1, signal.size());
                    assertEquals("the signal again", signal, played(pool));
                }
                info.performClick();
                assertEquals(View.GONE, info.getVisibility());

                // Cleared again so sounds from answering do not reach the next rule's snapshot.
                pool.clearPlayed();
                buttons().get(0).performClick();
                // Idles before the next iteration, which expects k + 1 of total.
                idle(1000);
            }
            // Descriptions must be distinct: two rules with the same text would fail here.
            assertEquals("a description for each rule", total, descriptions.size());

            AlertDialog done = alert();
            assertEquals(string(R.string.learned_all), title(done));
            done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(string(R.string.main_dialog_title), title(dialog()));
            assertTrue(dialog().isShowing());
        }
    }

    /** The raw sounds played since the last clear, less the answer sounds. */
    private Set<Integer> played(ShadowSoundPool pool) throws IllegalAccessException {
        Set<Integer> played = new HashSet<Integer>();
        // Reflection over R.raw lists every raw resource id without naming each.
        for(Field raw : R.raw.class.getFields()) {
            int id = raw.getInt(null);
            // Only R.raw.correct is excluded; any other raw sound counts.
            if(id != R.raw.correct && pool.wasResourcePlayed(id))
                played.add(id);
        }
        return played;
    }
}

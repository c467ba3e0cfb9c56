/*
 * Plays NavigationRulesQuiz end to end through QuizHarness: the launch state, surviving a stop and
 * restart, a perfect run through each ten-question category, and the cost of a wrong answer. It
 * also covers the sounds and arc texts of two categories, image taps, and the seven-question
 * pecking order quiz. Most tests repeat one loop: assert the question label, press rightButton(),
 * then idle 1000 ms so the quiz's delayed move to the next question runs before the next
 * assertions. Results are read from the latest AlertDialog; its positive button returns to the
 * main dialog and its negative button starts FlybyGame.
 */
package com.dorvobex.navigationrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.navigationrules.flyby.FlybyGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizTest extends QuizHarness {
    /**
     * Expected backgrounds used in QUIZZES, compared as packed ARGB ints with what background()
     * returns.
     */
    private static final int LIGHT_BLUE = Color.argb(255, 136, 206, 250);
    private static final int GRAY = Color.rgb(204, 204, 204);

    /** Quiz button, title, background; every category but pecking order. */
    private static final int[][] QUIZZES = {
        {R.id.aidsButton, R.string.aton_select, LIGHT_BLUE},
        {R.id.basicLightsButton, R.string.basic_lights_select, Color.BLACK},
        {R.id.dayShapesButton, R.string.dayshapes_select, Color.WHITE},
        {R.id.lightsButton, R.string.lights_select, Color.BLACK},
        {R.id.soundsButton, R.string.sounds_select, GRAY},
        {R.id.soundSignalsButton, R.string.sound_signals_select, LIGHT_BLUE},
    };

    @Test
    public void launchStartsTheIntroAndOpensTheMainDialog() {
        // The intro gives the flyby image and the rule image separate animation objects, so the
        // third assertion fails if one object is shared.
        assertNotNull(quiz.findViewById(R.id.flybyImageView).getAnimation());
        assertNotNull(image().getAnimation());
        assertNotSame(image().getAnimation(), quiz.findViewById(R.id.flybyImageView).getAnimation());

        // The main dialog opens at launch without any tap and offers the Quiz and Learn choices.
        assertTrue(dialog().isShowing());
        assertEquals(string(R.string.main_dialog_title), title(dialog()));
        assertEquals(string(R.string.main_quiz_select), ((TextView) dialog().findViewById(R.id.mainQuizButton)).getText().toString());
        assertEquals(string(R.string.main_learn_select), ((TextView) dialog().findViewById(R.id.mainLearnButton)).getText().toString());
    }

    @Test
    public void goingHomeAndBackKeepsTheQuizAlive() {
        // Collects every activity the application destroys, so a stop that destroyed the quiz
        // would show up in this list.
        List<Activity> destroyed = new ArrayList<Activity>();
        quiz.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {
                destroyed.add(activity);
            }
        });
        choose(0, R.id.mainQuizButton, R.id.aidsButton);
        // Pause then stop mirrors the user going Home, which stops the activity but must not
        // destroy it.
        controller.pause().stop();
        assertTrue("not destroyed by a stop", destroyed.isEmpty());
        controller.restart().resume();
        // The answer still registers after the restart and the delayed step to question 2 fires,
        // so the quiz state lived through the stop.
        rightButton().performClick();
        idle(1000);
        assertEquals("Question 2 of 10", text(R.id.questionNumberTextView).getText().toString());
    }

    @Test
    public void everyQuizRunsToAPerfectResult() {
        for(int i = 0; i < QUIZZES.length; i++) {
            // The first from the main dialog, the others from the options menu.
            choose(i == 0 ? 0 : 1, R.id.mainQuizButton, QUIZZES[i][0]);
            assertEquals(string(QUIZZES[i][1]), text(R.id.titleTextView).getText().toString());
            assertEquals(QUIZZES[i][2], background());

            Drawable previous = null;
            for(int question = 1; question <= 10; question++) {
                assertEquals("Question " + question + " of 10", text(R.id.questionNumberTextView).getText().toString());
                assertEquals(4, buttons().size());
                // Lets posted work run so the buttons are laid out and their text Layout exists
                // before it is measured below.
                idle(0);
                for(TextView button : buttons()) {
                    // The first line starts inside the button as drawn, not far off in its wide line.
                    float left = button.getLayout().getLineLeft(0) - button.getScrollX();
                    // For example, a 200 px wide button whose first line starts at 30 with scroll
                    // 0 gives left 30 and passes; a scroll that pushes the line out of view gives
                    // a negative or too large value.
                    assertTrue(button.getText().toString(), left >= 0 && left < button.getWidth());
                }
                Drawable shown = ((ImageView) image()).getDrawable();
                assertEquals("an asset image", 240, ((BitmapDrawable) shown).getBitmap().getWidth());
                // Each question must load a new drawable; on question 1 previous is null, so only
                // later questions test this.
                assertNotSame(previous, shown);
                previous = shown;

                TextView right = rightButton();
                right.performClick();
                // The right answer turns green at once, before the delay that moves to the next
                // question.
                assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
                idle(1000);
            }

            AlertDialog result = alert();
            assertEquals(string(R.string.quiz_result), title(result));
            // Ten right answers in ten guesses.
            assertEquals("10 guesses, 100% correct", shadowOf(result).getMessage().toString());
            assertEquals("FlyBy", result.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            if(i == 0) {
                // Robolectric only records the started intent, so the quiz stays in front and the
                // next category can still be chosen from its menu.
                result.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                idle(0);
                Intent started = shadowOf(quiz).getNextStartedActivity();
                assertEquals(FlybyGame.class.getName(), started.getComponent().getClassName());
            } else {
                // Later categories take the positive button back to the main dialog instead.
                result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle(0);
                assertEquals(string(R.string.main_dialog_title), title(dialog()));
                assertTrue(dialog().isShowing());
            }
        }
    }

    @Test
    public void wrongAnswerShakesIsDisabledAndCostsThePerfectScore() {
        choose(0, R.id.mainQuizButton, R.id.aidsButton);

        TextView wrong = wrongButton();
        // A wrong answer keeps the question: the button is disabled and relabelled in red, and the
        // rule image shakes, with no move to question 2.
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals(string(R.string.choose_another_answer), wrong.getText().toString());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertEquals("the shake repeats three times", 3, image().getAnimation().getRepeatCount());
        assertEquals("Question 1 of 10", text(R.id.questionNumberTextView).getText().toString());

        // Ten right answers after one wrong one make 11 guesses.
        for(int question = 1; question <= 10; question++) {
            rightButton().performClick();
            idle(1000);
        }
        AlertDialog result = alert();
        // 10 of 11 is 90.9%, shown as 91%, so the percentage is rounded rather than cut off.
        assertEquals("11 guesses, 91% correct", shadowOf(result).getMessage().toString());
        // Below a perfect score the FlyBy button is hidden and the fail sound plays through the
        // quiz's MediaPlayer, which launch() made creatable.
        assertEquals(View.GONE, result.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue("fail sound", quiz.failMediaPlayer.isPlaying());

        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(string(R.string.main_dialog_title), title(dialog()));
    }

    @Test
    public void soundsQuizPlaysTheSignalOnLoadAndOnImageTap() {
        // Maps the display name of each sounds-quiz rule to the raw resource it must play. A rule
        // missing here makes signals.get return null, and the unboxing then fails the test.
        Map<String, Integer> signals = new HashMap<String, Integer>();
        signals.put("Danger signal", R.raw.danger);
        signals.put("I am altering my course to port (International rule)", R.raw.whistle_2l2s);
        signals.put("I am altering my course to starboard (International rule)", R.raw.whistle_lls);
        signals.put("I am operating astern propulsion", R.raw.whistle_3s);
        signals.put("I intend to leave you on my port side (Inland rule)", R.raw.whistle_s);
        signals.put("I intend to leave you on my starboard side (Inland rule)", R.raw.whistle_2s);
        signals.put("I intend to overtake you on your port side (Inland rule)", R.raw.horn_2s);
        signals.put("I intend to overtake you on your port side (International rule)", R.raw.whistle_lss);
        signals.put("I intend to overtake you on your starboard side (Inland rule)", R.raw.horn_s);
        signals.put("I understand and agree with your intention (International rule)", R.raw.whistle_lsls);
        signals.put("Last vessel of tow, if manned (Low visibility)", R.raw.whistle_l3s);
        signals.put("Pilot vessel (Low visibility)", R.raw.horn_4s);
        signals.put("Power driven vessel making way (Low visibility)", R.raw.whistle_l);
        signals.put("Power driven vessel underway (Low visibility)", R.raw.horn_ll);
        signals.put("Towing, pushing, sailing, fishing, not under command, restricted ability to maneuver", R.raw.horn_l2s);
        signals.put("Vessel aground, greater than 100 meters in length (Low visibility)", R.raw.bells3_gongs3);
        signals.put("Vessel aground, less than 100 meters in length (Low visibility)", R.raw.bell_aground_less);
        signals.put("Vessel at anchor, greater than 100 meters in length (Low visibility)", R.raw.bell_3gongs);
        signals.put("Vessel at anchor, less than 100 meters in length (Low visibility)", R.raw.bell_l);
        signals.put("Vessel leaving the berth or dock", R.raw.horn_l);

        // Fetched once; the shadow keeps the list of resources played through the quiz's pool, and
        // clearPlayed empties it between checks.
        ShadowSoundPool pool = shadowOf(soundPool());
        choose(0, R.id.mainQuizButton, R.id.soundsButton);
        for(int question = 1; question <= 10; question++) {
            int signal = signals.get(rule());
            assertTrue(rule(), pool.wasResourcePlayed(signal));
            // Clearing first means the next check proves that the image tap itself replayed the
            // signal, not the load.
            pool.clearPlayed();
            image().performClick();
            assertTrue(rule(), pool.wasResourcePlayed(signal));

            rightButton().performClick();
            // The right answer plays the correct sound, except on the tenth question, which plays
            // tada instead.
            assertTrue(pool.wasResourcePlayed(question < 10 ? R.raw.correct : R.raw.tada));
            pool.clearPlayed();
            idle(1000);
        }
    }

    @Test
    public void basicLightsShowTheArcAndReplayTheRuleAnimation() {
        // Arc text expected after a right answer, keyed by the rule's display name; a rule missing
        // here fails the test through a null lookup.
        Map<String, Integer> arcs = new HashMap<String, Integer>();
        for(String rule : new String[] {"Air cushion vessel", "Law enforcement vessel", "Surfaced submarine",
                "Vessel at anchor or less than 12 meters in length", "Vessel in distress"})
            arcs.put(rule, R.string.basic_lights_360);
        arcs.put("Masthead light", R.string.basic_lights_225);
        arcs.put("Port running light", R.string.basic_lights_112_5);
        arcs.put("Starboard running light", R.string.basic_lights_112_5);
        arcs.put("Stern light", R.string.basic_lights_135);
        arcs.put("Towing light", R.string.basic_lights_135);
        // Only these rules animate on an image tap; the other basic-lights rules, the anchor light
        // included, must show no animation.
        String[] animated = {"Air cushion vessel", "Law enforcement vessel", "Surfaced submarine", "Vessel in distress"};

        choose(0, R.id.mainQuizButton, R.id.basicLightsButton);
        for(int question = 1; question <= 10; question++) {
            image().performClick();
            boolean animates = java.util.Arrays.asList(animated).contains(rule());
            assertEquals(rule(), animates, image().getAnimation() != null);

            rightButton().performClick();
            // After the right answer, the prompt text changes to the arc of that light.
            assertEquals(rule(), string(arcs.get(rule())), text(R.id.guessRuleTextView).getText().toString());
            idle(1000);
        }
    }

    @Test
    public void otherQuizzesFlyTheImageFromTheSecondTap() {
        choose(0, R.id.mainQuizButton, R.id.dayShapesButton);
        // In day shapes the first tap shows no animation and the second starts the image flying.
        image().performClick();
        assertNull(image().getAnimation());
        image().performClick();
        assertNotNull(image().getAnimation());
    }

    @Test
    public void peckingOrderQuizAsksForTheStandOnOrGiveWayVessel() {
        choose(0, R.id.mainQuizButton, R.id.peckingOrderButton);
        assertEquals(string(R.string.pecking_order_select), text(R.id.titleTextView).getText().toString());
        // Each question has six buttons; the prompt asks for the give-way vessel only when the
        // rule is Seaplane, and for the stand-on vessel otherwise.
        for(int question = 1; question <= 7; question++) {
            assertEquals("Question " + question + " of 7", text(R.id.questionNumberTextView).getText().toString());
            assertEquals(6, buttons().size());
            int prompt = rule().equals("Seaplane") ? R.string.give_way_vessel : R.string.stand_on_vessel;
            assertEquals(string(prompt), text(R.id.guessRuleTextView).getText().toString());
            rightButton().performClick();
            idle(1000);
        }
        AlertDialog result = alert();
        assertEquals(string(R.string.quiz_result), title(result));
        // A perfect pecking-order run also offers FlyBy.
        assertEquals("7 guesses, 100% correct", shadowOf(result).getMessage().toString());
        assertEquals("FlyBy", result.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}

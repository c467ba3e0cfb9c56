/*
 * Runs the game screen as a state machine. update drains the frame's touches and acts on each
 * release according to the state. It then steps the OpArea only while running, and switches to the
 * end state when that reports returnToBase. present draws the background and then what the state
 * shows, reading the same OpArea, so every state but Menu needs opArea set.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.Graphics;
import com.dorvobex.navigationrules.framework.Input;
import com.dorvobex.navigationrules.framework.Ops;
import com.dorvobex.navigationrules.framework.Pixmap;
import com.dorvobex.navigationrules.framework.Screen;

import java.util.List;

/**
 * The menu and the run. The menu offers play, help and the sound switch; a run goes on cushion
 * (ready), running, hullborne (paused) and return to base (ended). Buttons are 64 x 64 cells of
 * Assets.buttons; the run's buttons sit in the strip under the 320 x 416 grid.
 */
public class MainOpScreen extends Screen {
    /**
     * Menu is the start; play leads to OnCushion and any tap there to Running, while the quit and
     * end buttons lead back to Menu.
     */
    enum OpState {
        Menu, OnCushion, Running, Hullborne, ReturnToBase
    }

    OpState state = OpState.Menu;
    /**
     * Null until play is first pressed; Menu never reads it, every other state does.
     */
    OpArea opArea;

    public MainOpScreen(Ops ops) {
        super(ops);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = ops.getInput().getTouchEvents();
        // Key events are read and ignored; only touches act on this screen.
        ops.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only releases act, so a press takes effect when lifted; AndroidInput also reports a
            // cancelled gesture as a release.
            if(event.type != Input.TouchEvent.TOUCH_UP)
                continue;
            // Help leaves this screen, so no later event of the batch may act on it.
            if(!touched(event))
                break;
        }

        // Checked after the touches, so a pause tapped this frame stops the step at once.
        if(state == OpState.Running) {
            opArea.update(deltaTime);
            if(opArea.returnToBase)
                state = OpState.ReturnToBase;
        }
    }

    /**
     * Acts on one released touch; false once the screen has been left.
     */
    private boolean touched(Input.TouchEvent event) {
        switch(state) {
            case Menu:
                // Bottom-left cell; the choice is saved on every toggle, not on exit.
                if(inBounds(event, 0, 416, 64, 64)) {
                    Settings.soundEnabled = !Settings.soundEnabled;
                    Settings.save(ops.getFileIO());
                    click();
                } else if(inBounds(event, 64, 220, 192, 48)) {
                    // A new OpArea each run, so score and wake start over.
                    opArea = new OpArea();
                    state = OpState.OnCushion;
                    click();
                } else if(inBounds(event, 64, 268, 192, 48)) {
                    ops.setScreen(new HelpScreen(ops));
                    click();
                    return false;
                }
                break;
            case OnCushion:
                // Any release anywhere starts the run.
                state = OpState.Running;
                break;
            case Running:
                // The three regions match the cells present draws in Running; a release at (70,
                // 430) lies in 64..127 x 416..479, so it pauses.
                if(inBounds(event, 0, 416, 64, 64)) {
                    opArea.wake.turnLeft();
                    click();
                } else if(inBounds(event, 256, 416, 64, 64)) {
                    opArea.wake.turnRight();
                    click();
                } else if(inBounds(event, 64, 416, 64, 64)) {
                    state = OpState.Hullborne;
                    click();
                }
                break;
            case Hullborne:
                // Rows 176 to 223 of the hullborne image resume, rows 224 to 271 quit; quitting
                // keeps the old OpArea, unseen until the next play replaces it.
                if(inBounds(event, 64, 176, 192, 48)) {
                    state = OpState.Running;
                    click();
                } else if(inBounds(event, 64, 224, 192, 48)) {
                    state = OpState.Menu;
                    click();
                }
                break;
            case ReturnToBase:
                if(inBounds(event, 128, 272, 64, 64)) {
                    state = OpState.Menu;
                    click();
                }
                break;
        }
        return true;
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // Half-open on right and bottom: a release at x = 64 falls in the button starting at 64,
        // not the one ending there.
        return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
    }

    private void click() {
        if(Settings.soundEnabled)
            Assets.click.play(1);
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = ops.getGraphics();

        // Drawn first so every state's pieces and overlays lie on top of it.
        g.drawPixmap(Assets.opArea, 0, 0);
        switch(state) {
            case Menu:
                g.drawPixmap(Assets.logo, 32, 20);
                g.drawPixmap(Assets.mainMenu, 64, 220);
                // The top-row cell at 0 is drawn while sound is on, the one at 64 while it is off.
                g.drawPixmap(Assets.buttons, 0, 416, Settings.soundEnabled ? 0 : 64, 0, 64, 64);
                break;
            case OnCushion:
                drawOpArea(g);
                g.drawPixmap(Assets.onCushion, 64, 176);
                break;
            case Running:
                drawOpArea(g);
                g.drawPixmap(Assets.buttons, 0, 416, 64, 64, 64, 64);
                g.drawPixmap(Assets.buttons, 64, 416, 0, 128, 64, 64);
                g.drawPixmap(Assets.buttons, 256, 416, 128, 64, 64, 64);
                drawScore(g, 140, 432);
                break;
            case Hullborne:
                drawOpArea(g);
                g.drawPixmap(Assets.hullborne, 64, 176);
                break;
            case ReturnToBase:
                drawOpArea(g);
                g.drawPixmap(Assets.returnToBase, 64, 128);
                drawScore(g, 120, 208);
                g.drawPixmap(Assets.buttons, 128, 272, 0, 64, 64, 64);
                break;
        }
    }

    private void drawOpArea(Graphics g) {
        // Cells are 32 pixels: a boat at cell (3, 5) is drawn at (96, 160).
        g.drawPixmap(pick(opArea.boat.type, Assets.boat1, Assets.boat2, Assets.boat3), opArea.boat.x * 32, opArea.boat.y * 32);
        g.drawPixmap(pick(opArea.lcac.type, Assets.lcac1, Assets.lcac2, Assets.lcac3), opArea.lcac.x * 32, opArea.lcac.y * 32);
        g.drawPixmap(pick(opArea.sail.type, Assets.sail1, Assets.sail2, Assets.sail3), opArea.sail.x * 32, opArea.sail.y * 32);
        g.drawPixmap(pick(opArea.ship.type, Assets.ship1, Assets.ship2, Assets.ship3), opArea.ship.x * 32, opArea.ship.y * 32);
        g.drawPixmap(pick(opArea.welldeck.type, Assets.welldeck1, Assets.welldeck2, Assets.welldeck3), opArea.welldeck.x * 32, opArea.welldeck.y * 32);
        g.drawPixmap(pick(opArea.redTide.type, Assets.redTide1, Assets.redTide2), opArea.redTide.x * 32, opArea.redTide.y * 32);

        Wake wake = opArea.wake;
        // Starts at 1 and draws the bow last, so its heading image lies on top of any wake cell it
        // shares.
        for(int i = 1; i < wake.sections.size(); i++) {
            Contact section = wake.sections.get(i);
            g.drawPixmap(Assets.wake, section.x * 32, section.y * 32);
        }
        Contact bow = wake.sections.get(0);
        // The image order follows Wake's UP, LEFT, DOWN, RIGHT values 0 to 3.
        g.drawPixmap(pick(wake.heading, Assets.headUp, Assets.headLeft, Assets.headDown, Assets.headRight), bow.x * 32, bow.y * 32);
    }

    private static Pixmap pick(int index, Pixmap... pixmaps) {
        // An index outside the list throws ArrayIndexOutOfBoundsException.
        return pixmaps[index];
    }

    /**
     * Draws the score with the 20 x 32 digit cells of Assets.numbers.
     */
    private void drawScore(Graphics g, int x, int y) {
        String score = Integer.toString(opArea.score);
        for(int i = 0; i < score.length(); i++) {
            // Each character's offset from '0' picks its cell: the digit 7 is read from source x
            // 140, and the third digit is drawn at x + 40.
            g.drawPixmap(Assets.numbers, x + i * 20, y, (score.charAt(i) - '0') * 20, 0, 20, 32);
        }
    }

    @Override
    public void pause() {
        // Only a running run is paused; resume leaves it Hullborne until the player taps resume.
        if(state == OpState.Running)
            state = OpState.Hullborne;
    }

    @Override
    public void resume() {}

    @Override
    public void dispose() {}
}

/*
 * Shows the help image over the operating-area background and goes back to MainOpScreen when a
 * touch is released on the bottom-right button. Both update and present read the shared Assets, so
 * LoadingScreen must have filled them first.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.Graphics;
import com.dorvobex.navigationrules.framework.Input;
import com.dorvobex.navigationrules.framework.Ops;
import com.dorvobex.navigationrules.framework.Screen;

import java.util.List;

public class HelpScreen extends Screen {
    public HelpScreen(Ops ops) {
        super(ops);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = ops.getInput().getTouchEvents();
        // Key events are fetched but ignored.
        ops.getInput().getKeyEvents();
        
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if(event.type == Input.TouchEvent.TOUCH_UP) {
                // Only a release past x 256 and y 416 counts, which is where the 64 x 64 button is
                // drawn. The loop stops after switching screens.
                if(event.x > 256 && event.y > 416) {
                    ops.setScreen(new MainOpScreen(ops));
                    if(Settings.soundEnabled) Assets.click.play(1);
                    break;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = ops.getGraphics();

        g.drawPixmap(Assets.opArea, 0, 0);
        g.drawPixmap(Assets.hoverOps, 0, 0);
        
        g.drawPixmap(Assets.buttons, 256, 416, 0, 64, 64, 64);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {}
}

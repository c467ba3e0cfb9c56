/*
 * Loads every image and sound into Assets on its first update, then reads Settings from file
 * storage and hands control to MainOpScreen. All loading happens in that one call, so that frame
 * lasts until every file is read. present draws nothing, because the screen is replaced within
 * that same update.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.Graphics;
import com.dorvobex.navigationrules.framework.Ops;
import com.dorvobex.navigationrules.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Ops ops) {
        super(ops);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = ops.getGraphics();
        // The background is loaded as RGB565, which has no alpha channel; every sprite below uses
        // ARGB4444, so its transparent pixels are kept.
        Assets.opArea = g.newPixmap("opArea.png", Graphics.PixmapFormat.RGB565);
        Assets.logo = g.newPixmap("logo.png", Graphics.PixmapFormat.ARGB4444);
        Assets.mainMenu = g.newPixmap("mainMenu.png", Graphics.PixmapFormat.ARGB4444);
        Assets.buttons = g.newPixmap("buttons.png", Graphics.PixmapFormat.ARGB4444);
        Assets.hoverOps = g.newPixmap("hoverOps.png", Graphics.PixmapFormat.ARGB4444);
        Assets.numbers = g.newPixmap("numbers.png", Graphics.PixmapFormat.ARGB4444);
        
        Assets.onCushion = g.newPixmap("onCushion.png", Graphics.PixmapFormat.ARGB4444);
        Assets.hullborne = g.newPixmap("hullborne.png", Graphics.PixmapFormat.ARGB4444);
        Assets.returnToBase = g.newPixmap("returnToBase.png", Graphics.PixmapFormat.ARGB4444);
        
        Assets.headUp = g.newPixmap("headUp.png", Graphics.PixmapFormat.ARGB4444);
        Assets.headLeft = g.newPixmap("headLeft.png", Graphics.PixmapFormat.ARGB4444);
        Assets.headDown = g.newPixmap("headDown.png", Graphics.PixmapFormat.ARGB4444);
        Assets.headRight = g.newPixmap("headRight.png", Graphics.PixmapFormat.ARGB4444);
        
        Assets.wake = g.newPixmap("wake.png", Graphics.PixmapFormat.ARGB4444);
        
        Assets.boat1 = g.newPixmap("boat1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.boat2 = g.newPixmap("boat2.png", Graphics.PixmapFormat.ARGB4444);
        Assets.boat3 = g.newPixmap("boat3.png", Graphics.PixmapFormat.ARGB4444);

        Assets.lcac1 = g.newPixmap("lcac1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.lcac2 = g.newPixmap("lcac2.png", Graphics.PixmapFormat.ARGB4444);
        Assets.lcac3 = g.newPixmap("lcac3.png", Graphics.PixmapFormat.ARGB4444);

        Assets.redTide1 = g.newPixmap("redTide1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.redTide2 = g.newPixmap("redTide2.png", Graphics.PixmapFormat.ARGB4444);
       
        Assets.sail1 = g.newPixmap("sail1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.sail2 = g.newPixmap("sail2.png", Graphics.PixmapFormat.ARGB4444);
        Assets.sail3 = g.newPixmap("sail3.png", Graphics.PixmapFormat.ARGB4444);

        Assets.ship1 = g.newPixmap("ship1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.ship2 = g.newPixmap("ship2.png", Graphics.PixmapFormat.ARGB4444);
        Assets.ship3 = g.newPixmap("ship3.png", Graphics.PixmapFormat.ARGB4444);
       
        Assets.welldeck1 = g.newPixmap("welldeck1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.welldeck2 = g.newPixmap("welldeck2.png", Graphics.PixmapFormat.ARGB4444);
        Assets.welldeck3 = g.newPixmap("welldeck3.png", Graphics.PixmapFormat.ARGB4444);
        
        // Sounds come from the audio service, not from Graphics. click, overHump and plowIn are
        // the only three, and they are played only when Settings.soundEnabled is true.
        Assets.click = ops.getAudio().newSound("click.ogg");
        Assets.overHump = ops.getAudio().newSound("overHump.ogg");
        Assets.plowIn = ops.getAudio().newSound("plowIn.ogg");

        // Settings are loaded after the assets and before the screen change, so soundEnabled holds
        // the stored value by the time the next screen first plays a sound.
        Settings.load(ops.getFileIO());
        // The screen is replaced as the last step, after every field of Assets is set.
        ops.setScreen(new MainOpScreen(ops));
    }

    /**
     * Nothing is drawn, since the screen is replaced during its first update.
     */
    @Override
    public void present(float deltaTime) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {}
}

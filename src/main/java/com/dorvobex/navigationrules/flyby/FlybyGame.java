/*
 * Android game entry point whose first screen is LoadingScreen, which loads assets and then moves
 * on to MainOpScreen.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.Screen;
import com.dorvobex.navigationrules.framework.impl.AndroidGame;

public class FlybyGame extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}

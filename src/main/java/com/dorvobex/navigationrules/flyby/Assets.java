/*
 * Static holders for the images and sounds the screens draw and play. Each starts null and is
 * filled by LoadingScreen.update, so nothing may read them before that screen has run once.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.Pixmap;
import com.dorvobex.navigationrules.framework.Sound;

public class Assets {
    
    public static Pixmap opArea, logo, mainMenu, numbers;
    public static Pixmap buttons, hoverOps;
    public static Pixmap onCushion, returnToBase, hullborne;
    public static Pixmap headUp, headLeft, headDown, headRight;
    public static Pixmap wake, boat1, boat2, boat3;
    public static Pixmap sail1, sail2, sail3;
    public static Pixmap ship1, ship2, ship3;
    public static Pixmap welldeck1, welldeck2, welldeck3;
    public static Pixmap redTide1, redTide2;
    public static Pixmap lcac1, lcac2, lcac3;
    public static Sound click, overHump, plowIn;
}

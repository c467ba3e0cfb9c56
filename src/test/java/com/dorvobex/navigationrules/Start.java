/*
 * Renders the app's first screens to image files for inspection: the quiz launched from its
 * launcher intent with its main dialog, then FlybyGame started with the kind of intent the quiz
 * builds. Native graphics mode makes the views actually paint into the bitmaps. The main looper is
 * idled before each capture so pending drawing and screen changes have happened. Files go to
 * target/start under the working directory.
 */
package com.dorvobex.navigationrules;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dorvobex.navigationrules.flyby.FlybyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (mvn test -Dtest=Start): Robolectric, standing in for a device, launches the quiz
 * through its launcher intent and FlyBy through the quiz's intent, and the screens are written as
 * PNG files to target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NavigationRulesQuiz quiz = Robolectric.buildActivity(NavigationRulesQuiz.class, launcher).setup().get();
        // Runs posted work so the dialog the quiz opens is laid out before its window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        write(quiz.getWindow().getDecorView(), "quiz.png");
        write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "main_dialog.png");

        Intent flyby = new Intent(quiz, FlybyGame.class);
        FlybyGame game = Robolectric.buildActivity(FlybyGame.class, flyby).setup().get();
        // The first frame loads the assets and hands on to MainOpScreen, the next ones draw it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        write(game.getWindow().getDecorView(), "flyby.png");
    }

    private static void write(View view, String name) throws IOException {
        // The bitmap takes the view's laid-out size; a view that was never laid out has width 0,
        // and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        // Creates target/start when it is missing; the result is ignored because mkdirs also
        // returns false for a directory that already exists.
        file.getParentFile().mkdirs();
        try(OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}

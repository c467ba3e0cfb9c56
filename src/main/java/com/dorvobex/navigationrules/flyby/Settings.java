/*
 * Holds the sound switch in a static field and stores it as the word true or false through FileIO.
 */
package com.dorvobex.navigationrules.flyby;

import com.dorvobex.navigationrules.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The player's sound choice, kept in the file .flyby across starts.
 */
public class Settings {
    static final String FILE_NAME = ".flyby";

    public static boolean soundEnabled = true;

    public static void load(FileIO files) {
        try(BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE_NAME)))) {
            // A missing line gives parseBoolean null, and anything but true in any case turns
            // sound off.
            soundEnabled = Boolean.parseBoolean(in.readLine());
        } catch(IOException e) {
            // No saved choice yet: keep the one in force.
        }
    }

    public static void save(FileIO files) {
        try(Writer out = new OutputStreamWriter(files.writeFile(FILE_NAME))) {
            // Written without a newline; readLine still returns the whole word.
            out.write(Boolean.toString(soundEnabled));
        } catch(IOException e) {
            // The choice still holds until the game ends.
        }
    }
}

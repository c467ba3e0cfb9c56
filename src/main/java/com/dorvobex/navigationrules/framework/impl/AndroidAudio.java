/*
 * Loads effects from the APK's assets into one SoundPool shared by every Sound it returns.
 */
package com.dorvobex.navigationrules.framework.impl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dorvobex.navigationrules.framework.Audio;
import com.dorvobex.navigationrules.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public AndroidAudio(Context context) {
        assets = context.getAssets();
        // Up to 20 streams play at once; STREAM_MUSIC matches the volume stream AndroidGame sets,
        // so the volume keys reach it.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public Sound newSound(String fileName) {
        // The asset must be stored uncompressed to be opened as a file descriptor.
        try(AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            // load returns an id at once and decodes in the background, so a play right after may
            // be silent.
            return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
        } catch(IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}

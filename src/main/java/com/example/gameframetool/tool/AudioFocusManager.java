/*
 * Implements the platform audio focus callback with an empty body, so focus changes are ignored,
 * and declares two empty nested interfaces.
 */
package com.example.gameframetool.tool;

import android.media.AudioManager;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener{

    @Override
    public void onAudioFocusChange(int focusChange) {
    }


    public interface onRequestFocusResultListener {

    }

    public interface OnAudioFocusChangeListener {

    }
}

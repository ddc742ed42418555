/*
 * Plays a short beep from a raw resource through one shared static MediaPlayer and can also
 * vibrate for 200 ms. A beep sounds only when a player already exists and the ringer is in normal
 * mode. Otherwise the player is released and rebuilt, prepared but not started, so the first call
 * never makes a sound.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calmebex.WitParking.R;

import java.io.IOException;

/**
 * 提示音
 */
public class RxBeepTool {

    private static final int VIBRATE_DURATION = 200;

    private static final float BEEP_VOLUME = 0.5f;

    private static boolean playBeep = false;

    private static MediaPlayer mediaPlayer;

    /**
     * 播放提示音
     *
     * @param activity     Activity
     * @param vibrateOnOff 震动
     */
    public static void playBeep(Activity activity, boolean vibrateOnOff) {
        // Reset on every call, so the flag reflects only the current ringer mode.
        RxBeepTool.playBeep = true;
        AudioManager mAudioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        if (mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            RxBeepTool.playBeep = false;
        }
        if (RxBeepTool.playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                    // Rewinds after each play, so the next start plays from the beginning.
                    arg0.seekTo(0);
                }
            });
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has returned.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load failure the player is dropped, so the next call builds a new one.
                mediaPlayer = null;
            }
        }
        if (vibrateOnOff) {
            RxVibrateTool.vibrateOnce(activity, VIBRATE_DURATION);
        }
    }

}

/*
 * A shared MediaPlayer wrapper. play() first stops the current sound, then builds a new
 * MediaPlayer and prepares it asynchronously. When preparation ends, it starts playback and begins
 * a main-thread poll that reports progress every 100 ms. Every way out (natural end, player error,
 * setup exception, stop) goes through finish. finish cancels the poll, releases the player and
 * notifies the single listener with the last position.
 */
package util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio file or URL at a time. The listener gets onProgress(position, duration) while
 * playing and onCompletion(position) when the sound ends or another play() stops it.
 */
public class AudioPlayer {

    public interface AudioPlayerListener {
        void onProgress(long position, long duration);

        void onCompletion(long position);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private static final long PROGRESS_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayerListener listener;

    /**
     * Reschedules itself only while the player is still playing, so a release ends the loop on its
     * own; finish also removes it explicitly.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onProgress(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnPreparedListener(p -> {
                p.start();
                handler.post(progressTask);
            });
            // A natural end reports the full duration as the final position; the error paths
            // report 0.
            mp.setOnCompletionListener(p -> finish(p.getDuration()));
            mp.setOnErrorListener((p, what, extra) -> {
                finish(0);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and finish runs once.
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            finish(0);
        }
    }

    /** Stops the current sound, if any, and tells its listener. */
    public void stop() {
        if (player == null) {
            return;
        }
        long position = 0;
        try {
            position = player.getCurrentPosition();
        } catch (IllegalStateException ignored) {
        }
        finish(position);
    }

    private void finish(long position) {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        if (listener != null) {
            listener.onCompletion(position);
        }
    }
}

// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * The microphone is a device thing: this recorder writes an empty file in the cache folder and
 * reports the time between start and end as the clip's length. maxDuration is in seconds.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            callback.onRecordReachedMaxTime(maxDuration);
        }
    };
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        try {
            file = File.createTempFile("audio", recordType.getFileSuffix(), context.getCacheDir());
        } catch (IOException e) {
            file = null;
            callback.onRecordFail();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        handleEndRecord(!cancel, (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000));
    }

    /** Ends the recording: success hands over the file, otherwise it is deleted as cancelled. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        handler.removeCallbacks(maxTimeReached);
        if (file == null) {
            return;
        }
        File recorded = file;
        file = null;
        if (isSuccess) {
            callback.onRecordSuccess(recorded, Math.min(SystemClock.elapsedRealtime() - startedAt,
                    maxDuration * 1000L), recordType);
        } else {
            recorded.delete();
            callback.onRecordCancel();
        }
    }
}

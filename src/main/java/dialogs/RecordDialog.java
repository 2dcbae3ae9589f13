/*
 * While the mic icon is held, records microphone audio to an AAC file in the cache directory. The
 * touch listener drives it: a press calls startRecording, and a release or cancel calls
 * stopRecording. The recorder field links the two and is non-null only between a successful start
 * and the next stop, so a stop with no started recording does nothing. onDestroyView frees a
 * recorder still running.
 */
package dialogs;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.binding.RecordFragmentBinding;
import base.BaseBottomSheetDialog;

/**
 * Records a voice post: hold the microphone to record (the chronometer counts), let go to finish.
 * A finished recording of at least a second goes to the listener with its length in ms; the
 * listener closes the sheet.
 */
public class RecordDialog extends BaseBottomSheetDialog<RecordFragmentBinding> {

    public interface OnRecordFinishedListener {
        void onRecordFinished(File file, long duration);
    }

    public static final long MIN_DURATION = 1000;

    public OnRecordFinishedListener listener;
    public MediaRecorder recorder;
    public File file;
    public long startTime;

    public void setOnRecordFinishedListener(OnRecordFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecordFragmentBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordFragmentBinding.inflate(inflater, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recordingBg.setVisibility(View.INVISIBLE);
        binding.recordingIcon.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            // Returning true consumes the press; without that the icon would not get the later
            // ACTION_UP or ACTION_CANCEL of the gesture.
            return true;
        });
    }

    public void startRecording() {
        // The millisecond timestamp in the name gives each take its own file.
        file = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any setup failure the recorder is freed and set to null, so the following
            // stopRecording returns at once and the chronometer never starts.
            recorder.release();
            recorder = null;
            return;
        }
        // elapsedRealtime is the Chronometer's time base, so the shown count and the measured
        // duration start from the same instant.
        startTime = SystemClock.elapsedRealtime();
        binding.recordTime.setBase(startTime);
        binding.recordTime.start();
        binding.recordingBg.setVisibility(View.VISIBLE);
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Measured before stop(), so the time spent stopping is not counted.
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            duration = 0; // nothing was recorded
        }
        recorder.release();
        recorder = null;
        binding.recordTime.stop();
        binding.recordingBg.setVisibility(View.INVISIBLE);
        // For example, a 600 ms tap gives 600 < 1000, so the file is deleted and the listener is
        // not called; a failed stop also ends here, with 0.
        if (duration < MIN_DURATION) {
            file.delete();
            return;
        }
        if (listener != null) {
            listener.onRecordFinished(file, duration);
        }
    }

    @Override
    public void onDestroyView() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroyView();
    }
}

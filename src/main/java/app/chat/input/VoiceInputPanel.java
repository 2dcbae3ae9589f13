/*
 * Runs the chat screen's input bar: it switches the bar between text, voice and emoji modes,
 * records hold-to-talk voice messages and opens the gift popup. The constructor wires the touch
 * and emoji listeners; a touch on the hold button then passes through handleVoiceTouch, a
 * permission request and onVoiceTouch, which starts, updates or finishes a recording on a shared
 * AudioRecorder. Recorder callbacks set recording, show the timer and hand finished files to
 * ChatActivity.sendVoiceMessage. The fields mode, touching, cancelled, recording and
 * softInputVisible carry state between these steps, and keyboard changes go through delayed
 * Handler posts.
 */
package app.chat.input;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.call.CallManager;
import app.chat.binding.ChatBinding;
import androidx.core.content.ContextCompat;
import app.emoji.EmojiSelectListener;
import app.permission.PermissionCallback;
import app.permission.PermissionManager;
import com.lorvavan.video.R;
import session.AppSessionProvider;
import state.AppStateHolder;
import util.ToastUtils;

import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public class VoiceInputPanel {

    public static final int REQUEST_PERMISSION = 100;
    public static final int REQUEST_CODE_SETTINGS = 1001;


    /**
     * Values held in mode; it starts at MODE_NONE, and the toggles only test for MODE_EMOJI and
     * MODE_VOICE, so any other value counts as not being in that mode.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_TEXT = 1;
    public static final int MODE_VOICE = 2;
    public static final int MODE_EMOJI = 3;

    /**
     * Stays -1 until setLevel runs; setupListeners sets it from the session, then again from
     * queryLevel, or to 0 if that query fails.
     */
    public int level = -1;
    public int mode = MODE_NONE;
    /**
     * Cleared by hideSoftInput; showKeyboardTask moves the caret to the end only while this is
     * false, then sets it back to true.
     */
    public boolean softInputVisible = true;

    /**
     * touching means a finger is down on the hold button, cancelled means the current press is in
     * the cancel zone, and recording is set by onRecordStart and cleared by finishRecording.
     */
    public boolean touching = false;
    public boolean cancelled = false;
    public boolean recording = false;

    public GiftPopupWindow giftDialog;

    public AnimatorSet pulseAnimator;

    /**
     * Created lazily by ensureRecorder on the first press and reused for every later recording.
     */
    public AudioRecorder recorder;

    public final ChatBinding binding;

    public final ChatActivity activity;

    public final Handler handler;

    public final User user;

    /**
     * Field initializers, including requiredPermissions, recordCallback and showKeyboardTask, run
     * before this body, so setupListeners can already use them.
     */
    public VoiceInputPanel(ChatBinding binding, ChatActivity activity, Handler handler, User user) {

        this.binding = binding;
        this.activity = activity;
        this.handler = handler;
        this.user = user;

        setupListeners();
    }


    /**
     * Calls loadDiamonds on the popup once openGift has created it; before that it does nothing.
     */
    public void dismissGift() {
        GiftPopupWindow giftDialog = this.giftDialog;
        if (giftDialog != null) {
            giftDialog.loadDiamonds();
        }
    }


    /**
     * Routes clicks by view id: the emoji face toggles the emoji panel and the gift icon opens the
     * gift popup; other ids are ignored.
     */
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_emoji_face) {
            toggleEmojiPanel();
        } else if (view.getId() == R.id.iv_gift) {
            openGift();
        }
    }

    public final void setupListeners() {

        // Any touch on the chat list hides the keyboard and emoji panel; returning false leaves
        // the list's own scrolling intact.
        binding.rvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEmojiPanel();
                return false;
            }
        });

        binding.layoutEdit.emojiPanel.setListener(new EmojiSelectListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                insertText(emoji);
            }
        });

        // On a press in the text field, hide the emoji panel, enter text mode and show the
        // keyboard after a delay; returning false lets the field still place its cursor.
        binding.layoutEdit.etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
                    mode = MODE_TEXT;
                    scheduleShowKeyboard();
                }
                return false;
            }
        });

        binding.layoutEdit.tvHoldTalk.setOnTouchListener((v, event) -> handleVoiceTouch(v, event));

        // The level is first taken from the session, then replaced by the asynchronous query
        // result, or by 0 when the query fails.
        setLevel(AppSessionProvider.SessionHolder.getInstance().getSession().getLevel());
        AppStateHolder.AppState.getInstance().queryLevel(activity.toString(), new AppStateHolder.LevelCallback() {
            @Override public void onLevel(int level) { setLevel(level); }
            @Override public void onFailed() { setLevel(0); }
        });
    }

    /**
     * During a call every event is consumed with true, and only the press shows a toast. Otherwise
     * each event (press, move, release) asks for requiredPermissions and reaches onVoiceTouch only
     * from the callback, when all are granted; the listener itself returns false.
     */
    private boolean handleVoiceTouch(View view, MotionEvent event) {
        if (CallManager.InstanceHolder.getInstance().isCalling()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ToastUtils.show(R.string.answer_ing, Toast.LENGTH_SHORT);
            }
            return true;
        }

        PermissionManager.InstanceHolder.getInstance().getChecker().requestPermission(activity, new PermissionCallback() {
            @Override
            public void onResult(boolean all) {
                if (all) {
                    onVoiceTouch(view, event);
                } else {
                    ToastUtils.show(R.string.open_permission_to_chat, Toast.LENGTH_SHORT);
                }
            }
        }, requiredPermissions);
        return false;
    }

    /**
     * Android 13 (API 33) and later ask for the per-media read permissions; older versions ask for
     * external storage read and write instead, and both sets include audio and camera.
     */
    public final String[] requiredPermissions = (Build.VERSION.SDK_INT >= 33) ? new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    } : new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * A press creates the recorder if needed and starts recording; a move re-checks whether the
     * finger has left the button; release or cancel ends the recording, cancelling it when the
     * finger was outside.
     */
    public final void onVoiceTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            ensureRecorder();
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
            finishRecording(isTouchOutside(view, event));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touching = true;
            updateRecordingState(isTouchOutside(view, event));
        }
    }

    /**
     * Outside means left of the view, right of it, or more than 40 px above its top; below the
     * view never counts. Example: with the top at y=1000, a raw Y of 950 is under 960, so the
     * touch is outside and releasing there cancels.
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40;
    }

    /**
     * Ignored until onRecordStart has set recording, and whenever the cancel state is unchanged,
     * so the hint views are only redrawn when the finger crosses the boundary.
     */
    public final void updateRecordingState(boolean toCancel) {
        if (!recording) return;
        if (cancelled == toCancel) return;
        cancelled = toCancel;
        updateRecordHint(cancelled);
    }

    /**
     * recording is cleared first, so an onRecordFail after release shows no toast. setFlags(0,
     * FLAG_KEEP_SCREEN_ON) clears only that flag; the recorder then gets the cancel decision, and
     * the button text, alpha and timer are reset.
     */
    public final void finishRecording(boolean cancelled) {
        recording = false;
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recorder.completeRecord(cancelled);
        binding.layoutEdit.tvHoldTalk.setText(R.string.hold_and_talk);
        binding.layoutEdit.tvHoldTalk.setAlpha(1.0f);
        resetRecordTimer();
    }

    public IAudioRecordCallback recordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() { }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            recording = true;
            if (!touching) return;
            binding.tvRecordHint.setText(R.string.release_to_end);
            binding.tvRecordHint.setAlpha(0.8f);
            updateRecordHint(false);
            showRecordingTimer();
        }

        @Override
        public void onRecordSuccess(File file, long durationMs, RecordType type) {
            // Hands the recorded file and its length in milliseconds to the activity, which sends
            // the voice message.
            activity.sendVoiceMessage(file, durationMs);
        }

        @Override
        public void onRecordFail() {
            // Toasts only while recording is still set, that is, for a failure during the press.
            if (recording) ToastUtils.show(R.string.record_failed, Toast.LENGTH_SHORT);
        }

        @Override
        public void onRecordCancel() { }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {
            // When the limit given in ensureRecorder is reached, the timer and pulse stop and the
            // record is ended with that maximum time.
            resetRecordTimer();
            recorder.handleEndRecord(true, maxTime);
        }
    };

    public final void ensureRecorder() {
        if (recorder == null) {
            // AAC format, with 120 passed as the maximum duration and recordCallback receiving
            // every recorder event.
            recorder = new AudioRecorder(activity, RecordType.AAC, 120, recordCallback);
        }
    }

    public final void startRecording() {
        // Keeps the screen on for the whole press; cancelled is reset so a previous cancelled
        // press does not carry over, and the pulse animation starts.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recorder.startRecord();
        cancelled = false;
        startPulse();
    }

    /**
     * The cancel state shows red icons and red text; the normal state restores the default icons,
     * black text and the release-to-send string.
     */
    public final void updateRecordHint(boolean toCancel) {
        if (toCancel) {
            binding.ivRecord.setImageResource(R.drawable.icon_record_voice_chat_red);
            binding.ivRecordAnim.setImageResource(R.drawable.icon_record_voice_chat_red_bg);
            binding.tvRecordHint.setText(R.string.release_to_end);
            binding.tvRecordHint.setTextColor(ContextCompat.getColor(activity, R.color.color_ff2828));
        } else {
            binding.ivRecord.setImageResource(R.drawable.icon_record_voice_chat);
            binding.ivRecordAnim.setImageResource(R.drawable.icon_record_voice_chat_bg);
            binding.tvRecordHint.setText(R.string.release_send);
            binding.tvRecordHint.setTextColor(ContextCompat.getColor(activity, R.color.color_000000));
        }
    }

    /**
     * Focuses the input, moves the caret to the end if the keyboard had been hidden, shows the
     * keyboard and hides the emoji panel, then 200 ms later tells the activity the keyboard is up.
     */
    public final Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            binding.layoutEdit.etInput.requestFocus();
            if (!softInputVisible) {
                binding.layoutEdit.etInput.setSelection(binding.layoutEdit.etInput.getText().length());
                softInputVisible = true;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.layoutEdit.etInput, 0);
            binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.onSoftInputShown();
                }
            }, 200L);
        }
    };


    /**
     * Runs showKeyboardTask 100 ms later, so onSoftInputShown fires about 300 ms after this call.
     */
    public final void scheduleShowKeyboard() {
        handler.postDelayed(showKeyboardTask, 100);
    }

    /**
     * Hides the keyboard, then 100 ms later shows the emoji panel and refocuses the input;
     * toggleEmojiPanel uses it to open the panel.
     */
    public final void showKeyboard() {
        hideSoftInput();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layoutEdit.emojiPanel.setVisibility(View.VISIBLE);
                binding.layoutEdit.etInput.requestFocus();
            }
        }, 100);
    }

    /**
     * Leaves mode unchanged, so a later toggle still sees the mode that was set before.
     */
    public void hideEmojiPanel() {
        hideSoftInput();
        binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
    }



    /**
     * Clearing softInputVisible makes the next showKeyboardTask move the caret to the end of the
     * text.
     */
    public void hideSoftInput() {
        softInputVisible = false;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.layoutEdit.etInput.getWindowToken(), 0);
        binding.layoutEdit.etInput.clearFocus();
    }

    public final void showRecordingTimer() {
        binding.llRecordVoice.setVisibility(View.VISIBLE);
        // Setting the base to now makes the chronometer start from zero.
        binding.tvRecordTime.setBase(SystemClock.elapsedRealtime());
        binding.tvRecordTime.start();
    }

    /**
     * Stops the pulse, hides the recording overlay and resets the chronometer to zero; it runs
     * both on release and when the time limit is reached.
     */
    public final void resetRecordTimer() {
        stopPulse();
        binding.llRecordVoice.setVisibility(View.GONE);
        binding.tvRecordTime.stop();
        binding.tvRecordTime.setBase(SystemClock.elapsedRealtime());
    }

    // ==== pulse animation ====

    public final void startPulse() {
        // If the pulse is already running, it is kept instead of restarted.
        if (pulseAnimator != null && pulseAnimator.isRunning()) return;

            // Built on first use, or after stopPulse dropped the last set: both axes scale from
            // 1.0 to 1.18 and back forever, 600 ms each way, so the set runs until it is
            // cancelled.
            if (pulseAnimator == null) {
                pulseAnimator = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivRecordAnim, "scaleX", 1.0f, 1.18f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivRecordAnim, "scaleY", 1.0f, 1.18f);
                scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                scaleX.setRepeatMode(ObjectAnimator.REVERSE);
                scaleY.setRepeatMode(ObjectAnimator.REVERSE);

                pulseAnimator.play(scaleX).with(scaleY);
                    pulseAnimator.setDuration(600);
                    pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            }

        if (pulseAnimator != null) {
            pulseAnimator.start();
        }
    }

    public final void stopPulse() {
        // Dropping the reference means the next startPulse builds a fresh set.
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    public final void openGift() {
        // The keyboard is hidden first; the popup is built once for this peer and reused on later
        // opens.
        hideSoftInput();
        if (giftDialog == null) {
            giftDialog = new GiftPopupWindow(activity, activity, activity.peerAccount, activity.peerId, 1);
        }
        giftDialog.showAtBottom(binding.rootView);
    }

    public final void toggleEmojiPanel() {
        // From emoji mode: back to text, hide the panel and reopen the keyboard. From any other
        // mode: switch to emoji mode, hide the keyboard and show the panel after 100 ms.
        if (mode == MODE_EMOJI) {
            // hide
            mode = MODE_TEXT;
            binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
            scheduleShowKeyboard();
        } else {
            // show
            mode = MODE_EMOJI;
            showKeyboard();
        }
    }

    public void toggleVoiceInput() {
        // Going from voice to text swaps the icon back, shows the text field and schedules the
        // keyboard; any other mode enters voice, showing the hold button and hiding the keyboard,
        // text field and emoji panel.
        if (mode == MODE_VOICE) {
            mode = MODE_TEXT;
            binding.layoutEdit.ivVoiceSwitch.setImageResource(R.drawable.icon_voice_chat_bottom);
            binding.layoutEdit.tvHoldTalk.setVisibility(View.GONE);
            binding.layoutEdit.etInput.setVisibility(View.VISIBLE);
            binding.layoutEdit.etInput.requestFocus();
            scheduleShowKeyboard();
            binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
        } else {
            mode = MODE_VOICE;
            binding.layoutEdit.ivVoiceSwitch.setImageResource(R.drawable.icon_keyboard_chat_bottom);
            binding.layoutEdit.tvHoldTalk.setVisibility(View.VISIBLE);
            binding.layoutEdit.etInput.setVisibility(View.GONE);
            hideSoftInput();
            binding.layoutEdit.emojiPanel.setVisibility(View.GONE);
        }
    }

    public final void insertText(String emoji) {
        Editable editable = binding.layoutEdit.etInput.getText();
        // The "/delete" marker sends a delete key press, removing the character before the cursor
        // like backspace; any other string replaces the selection. Example: in "hi" with "i"
        // selected (1..2), the emoji replaces "i"; with no selection the indices are -1 and clamp
        // to 0.
        if (emoji.equals("/delete")) {
            binding.layoutEdit.etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.layoutEdit.etInput.getSelectionStart();
            int end = binding.layoutEdit.etInput.getSelectionEnd();
            if (start < 0) start = 0;
            editable.replace(start, end < 0 ? 0 : end, emoji);
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

package app.call;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCAudioCallActivity;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCVideoCallActivity;
import com.dratalio.lockuchat.dialog.ConfirmDialog;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import app.chat.input.CallSettings;
import nertc.CallExtras;
import util.ToastUtils;

/**
 * Where calls are started: from a user's row or page (a video call), from a chat (the call-type
 * chooser, then a video or voice call) and from a strategy call prompt.
 */
public final class VideoCallHelper {
    private VideoCallHelper() {
    }

    public static void startVideoCall(Activity activity, UserInfo user) {
        startCall(activity, user.nimId, ChannelType.VIDEO);
    }

    /** The bottom sheet "video call" / "voice call" for a call to the IM account accid. */
    public static void showCallChooser(FragmentActivity activity, String accid) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                startCall(activity, accid, ChannelType.AUDIO);
            }

            @Override
            public void onCancel() {
                startCall(activity, accid, ChannelType.VIDEO);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "call_chooser");
    }

    /**
     * Opens the call screen calling accid. Only one call at a time, and only once the IM login is
     * through (the call's signalling runs over it).
     */
    public static void startCall(Activity activity, String accid, ChannelType type) {
        if (CallManager.InstanceHolder.getInstance().isCalling()) {
            ToastUtils.show(R.string.answer_ing, Toast.LENGTH_SHORT);
            return;
        }
        if (!CallSettings.getInstance().isLoggedIn()) {
            ToastUtils.show(R.string.call_not_connected, Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(activity, type == ChannelType.AUDIO ? NERTCAudioCallActivity.class
                : NERTCVideoCallActivity.class);
        intent.putExtra(CallExtras.CALL_OUT_USER, accid);
        activity.startActivity(intent);
    }

    public static void openProfile(Activity activity, UserInfo user) {
        SheDetailActivity.startById(activity, user.stringId);
    }

    /** Follows up a match with a video call. */
    public static void follow(Activity activity, UserInfo user) {
        startVideoCall(activity, user);
    }
}

package call;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dratalio.lockuchat.aavg2.ui.ui.NERTCAudioCallActivity;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCVideoCallActivity;
import com.lzf.easyfloat.EasyFloat;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import app.call.CallManager;
import app.chat.binding.FloatWindowAudioBinding;
import app.chat.binding.FloatWindowVideoBinding;
import nertc.CallExtras;

/**
 * The floating call window: while a call goes on with its screen left, every screen the user comes
 * to shows the small window (tag "videoFloat"): the other party's video, or the audio badge. A tap
 * on it reopens the call screen. release() takes it away (the call ended or the app's main screen
 * went).
 */
public class CallFloatManager implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "videoFloat";
    public static final Companion Companion = new Companion();
    private static final CallFloatManager INSTANCE = new CallFloatManager();

    private Application application;
    private boolean audio;

    public static final class Companion {
        private Companion() {
        }

        public CallFloatManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean isShowing() {
        return application != null;
    }

    /** The call screen is being left: the next screens carry the window. */
    public void show(Activity callScreen, boolean audio) {
        this.audio = audio;
        if (application == null) {
            application = callScreen.getApplication();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void release() {
        EasyFloat.dismissAppFloat(TAG);
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
    }

    private void attach(Activity activity) {
        View root;
        if (audio) {
            root = FloatWindowAudioBinding.inflate(LayoutInflater.from(activity)).getRoot();
        } else {
            FloatWindowVideoBinding binding = FloatWindowVideoBinding.inflate(LayoutInflater.from(activity));
            NERTCVideoCall.sharedInstance().setupRemoteView(binding.remoteVideoView,
                    CallManager.InstanceHolder.getInstance().getPeerAccid());
            root = binding.getRoot();
        }
        root.setOnClickListener(v -> reopen(activity));
        EasyFloat.with(activity).setTag(TAG).setLayout(root).show();
    }

    private void reopen(Activity from) {
        release();
        Intent intent = new Intent(from, audio ? NERTCAudioCallActivity.class : NERTCVideoCallActivity.class);
        intent.putExtra(CallExtras.CALL_RESUME, true);
        from.startActivity(intent);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof NERTCVideoCallActivity)) {
            attach(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

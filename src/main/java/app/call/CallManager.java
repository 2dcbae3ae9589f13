package app.call;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dratalio.lockuchat.bean.HangUp;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse;
import com.dratalio.lockuchat.bean.rst.GetRtcTokenRst;
import com.dratalio.lockuchat.bean.rst.HangupRst;
import com.dratalio.lockuchat.bean.rst.VideoMatchInfoRequest;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import org.greenrobot.eventbus.Subscribe;

import api.UserManager;
import bus.ChatEventBus;
import call.CallFloatManager;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;
import chatapi.ResultCallback;

/**
 * The one call in progress, kept apart from the call screen so that it goes on while the screen is
 * left (the floating window stands for it then). It talks to the call engine, asks the backend for
 * the other party (with the free time) and the channel token, ends the call when the free time is
 * used up, and reports every ended call to the backend. A HangUp on ChatEventBus ends it.
 */
public class CallManager implements NERTCCallingDelegate {
    public static final int STATE_IDLE = 0;
    /** This side called and it rings at the other side. */
    public static final int STATE_OUTGOING = 1;
    /** The other side called and it rings here. */
    public static final int STATE_INCOMING = 2;
    /** Joining the channel after accepting. */
    public static final int STATE_ACCEPTING = 3;
    public static final int STATE_IN_CALL = 4;

    public static final int END_HANGUP = 0;
    public static final int END_REJECTED = 1;
    public static final int END_PEER_HANGUP = 2;
    public static final int END_FREE_TIME_OVER = 3;
    public static final int END_FAILED = 4;

    /** What the call screen is told. */
    public interface CallListener {
        void onCallStateChanged(int state);

        void onMatchInfo(VideoMatchInfoResponse info);

        void onCallEnded(int reason);
    }

    public static class InstanceHolder {
        private static final CallManager INSTANCE = new CallManager();

        public static CallManager getInstance() {
            return INSTANCE;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable freeTimeOver = () -> end(END_FREE_TIME_OVER);
    private CallListener listener;
    private int state = STATE_IDLE;
    private String peerAccid;
    private ChannelType channelType;
    private String channelId;
    private VideoMatchInfoResponse matchInfo;
    private long startElapsed;
    private boolean answered;

    private CallManager() {
        NERTCVideoCall.sharedInstance().addDelegate(this);
        ChatEventBus.Holder.getInstance().register(this);
    }

    public boolean isCalling() {
        return state != STATE_IDLE;
    }

    public int getState() {
        return state;
    }

    public String getPeerAccid() {
        return peerAccid;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public VideoMatchInfoResponse getMatchInfo() {
        return matchInfo;
    }

    /** SystemClock.elapsedRealtime() when both sides were in the channel (the call timer's base). */
    public long getStartElapsed() {
        return startElapsed;
    }

    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    /** The screen lets go of the call only if it is still the one listening. */
    public void removeListener(CallListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Calls peerAccid: fetch the token, then the engine joins a new channel and invites. */
    public void startCall(String peerAccid, ChannelType type) {
        begin(peerAccid, type, STATE_OUTGOING);
        requestToken(null, token -> {
            if (state == STATE_OUTGOING) {
                channelId = NERTCVideoCall.sharedInstance().call(peerAccid, selfAccid(), type, token);
            }
        });
    }

    /** An invitation from fromAccid to channelId rings here. */
    public void receiveCall(String fromAccid, String channelId, ChannelType type) {
        begin(fromAccid, type, STATE_INCOMING);
        this.channelId = channelId;
    }

    public void accept() {
        if (state != STATE_INCOMING) {
            return;
        }
        setState(STATE_ACCEPTING);
        requestToken(channelId, token -> {
            if (state == STATE_ACCEPTING) {
                NERTCVideoCall.sharedInstance().accept(channelId, peerAccid, selfAccid(), token);
            }
        });
    }

    public void reject() {
        if (state == STATE_INCOMING) {
            NERTCVideoCall.sharedInstance().reject(channelId);
            end(END_REJECTED);
        }
    }

    /** Cancels a ringing call or leaves the one in progress. */
    public void hangUp() {
        if (isCalling()) {
            end(END_HANGUP);
        }
    }

    @Subscribe
    public void onHangUp(HangUp event) {
        hangUp();
    }

    public void muteAudio(boolean mute) {
        NERTCVideoCall.sharedInstance().muteLocalAudio(mute);
    }

    public boolean isAudioMuted() {
        return NERTCVideoCall.sharedInstance().isLocalAudioMuted();
    }

    private void begin(String peerAccid, ChannelType type, int newState) {
        this.peerAccid = peerAccid;
        this.channelType = type;
        this.channelId = null;
        this.matchInfo = null;
        this.startElapsed = 0;
        this.answered = false;
        setState(newState);
        ApiClient.ApiClientHolder.getInstance().getService().getVideoMatchInfo(this,
                new VideoMatchInfoRequest(peerAccid), new ResultCallback<VideoMatchInfoResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(VideoMatchInfoResponse data) {
                        if (isCalling() && peerAccid.equals(CallManager.this.peerAccid)) {
                            matchInfo = data;
                            if (listener != null) {
                                listener.onMatchInfo(data);
                            }
                            scheduleFreeTimeEnd();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                    }
                });
    }

    private interface TokenReady {
        void onToken(String token);
    }

    private void requestToken(String channelName, TokenReady ready) {
        ApiClient.ApiClientHolder.getInstance().getService().getRtcToken(new GetRtcTokenRst(selfAccid(), channelName),
                new BlockCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        BaseBean<String> bean = JsonParser.JsonParserHolder.getInstance().parse(response, String.class);
                        if (bean != null && bean.code == 0 && bean.data != null) {
                            ready.onToken(bean.data);
                        } else {
                            end(END_FAILED);
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        end(END_FAILED);
                    }
                });
    }

    /** Non-VIP calls end when the free time the backend grants has run, counted from the answer. */
    private void scheduleFreeTimeEnd() {
        handler.removeCallbacks(freeTimeOver);
        if (state == STATE_IN_CALL && matchInfo != null && matchInfo.freeSeconds >= 0) {
            long left = matchInfo.freeSeconds * 1000L - (SystemClock.elapsedRealtime() - startElapsed);
            handler.postDelayed(freeTimeOver, Math.max(0, left));
        }
    }

    private void setState(int newState) {
        state = newState;
        if (listener != null) {
            listener.onCallStateChanged(newState);
        }
    }

    private void end(int reason) {
        if (!isCalling()) {
            return;
        }
        handler.removeCallbacks(freeTimeOver);
        int duration = !answered ? 0 : (int) ((SystemClock.elapsedRealtime() - startElapsed) / 1000);
        if (channelId != null) {
            ApiClient.ApiClientHolder.getInstance().getService().hangup(this,
                    new HangupRst(channelId, peerAccid, duration, channelType.getValue()), null);
        }
        NERTCVideoCall.sharedInstance().hangup();
        state = STATE_IDLE;
        CallFloatManager.Companion.getInstance().release();
        if (listener != null) {
            listener.onCallEnded(reason);
        }
    }

    private static String selfAccid() {
        return UserManager.getInstance().getUserInfo() == null ? null : UserManager.getInstance().getUserInfo().nimId;
    }

    // ---- the engine's reports -------------------------------------------------------------

    @Override
    public void onJoinChannel(String accId, long uid, String channelName, long rtcChannelId) {
        channelId = channelName;
    }

    @Override
    public void onUserEnter(long uid, String accId) {
        if (state == STATE_OUTGOING || state == STATE_ACCEPTING) {
            startElapsed = SystemClock.elapsedRealtime();
            answered = true;
            setState(STATE_IN_CALL);
            scheduleFreeTimeEnd();
        }
    }

    @Override
    public void onRejectByUserId(String userId) {
        end(END_REJECTED);
    }

    @Override
    public void onCallEnd(String userId) {
        end(END_PEER_HANGUP);
    }
}

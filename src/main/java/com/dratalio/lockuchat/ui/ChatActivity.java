/*
 * Opens a one-to-one chat, first resolving the partner either from a UserInfo extra or, given only
 * an IM account, from the server; onPeerLoaded then builds the header, list, sender and input
 * panel and starts listening. History pages come from the IM service through loadOlder, and new
 * and status-changed messages arrive through two IM observers. EventBus events refresh rows or
 * start a paid unlock. Rows are matched by message uuid throughout. Listeners registered in
 * onPeerLoaded are removed in onDestroy only when adapter was created.
 */
package com.dratalio.lockuchat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.adapter.ChatAdapter;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.bean.PlaceEntity;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.BuyPhotoRsp;
import com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst;
import com.dratalio.lockuchat.bean.rsp.PrivatePhotoConfigRsp;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.bean.rst.BuyPhotoRst;
import com.dratalio.lockuchat.bean.rst.PrivatePhotoConfigRst;
import com.dratalio.lockuchat.dialog.ChatLocationDialog;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvavan.video.common.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.binding.ChatBinding;
import app.chat.binding.PopUnlockPhotoBinding;
import app.chat.input.VoiceInputPanel;
import app.common.GlideImageEngine;
import app.membership.MemberPayManager;
import api.ImageLoader;
import chat.message.MessageSender;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;
import chatapi.ResultCallback;
import event.MessageUpdateEvent;
import event.PrivatePhotoClickEvent;
import event.PrivateVideoClickEvent;
import util.ToastUtils;

/**
 * The chat thread with one partner: the messages (ChatAdapter) with older ones on pull-down, and
 * the input bar (VoiceInputPanel: text, emoji, hold-to-talk voice, gifts), pictures and a
 * location. Every message goes out through ChatMessageSender (free-message check, user ext).
 */
public class ChatActivity extends BaseActivity<ChatBinding> implements MessageSender {
    /**
     * Intent key for a serializable UserInfo; when present, the partner is shown without a server
     * lookup.
     */
    public static final String EXTRA_USER = "user";
    /**
     * Intent key for the partner's IM account, read only when no UserInfo extra is given.
     */
    public static final String EXTRA_SESSION_ID = "sessionId";
    /**
     * Request code matched in onActivityResult to tell the picture picker's result apart from
     * others.
     */
    public static final int REQUEST_PICTURE = 189;
    /**
     * Messages asked for per history page: the first load and each pull-down fetch at most this
     * many.
     */
    private static final int PAGE_SIZE = 20;

    /** The session type of this chat (GiftPopupWindow takes it with the partner). */
    public SessionTypeEnum peerAccount = SessionTypeEnum.P2P;
    /** The chat partner. */
    public User peerId;
    /** The partner's user id on the app's server (free-message check, gifts). */
    public long peerUserId;

    /**
     * Main-thread handler shared with VoiceInputPanel; onDestroy clears all its pending posts so
     * none run after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in onPeerLoaded, so it is null until the partner is known; loadOlder, the callbacks
     * and onDestroy all depend on that.
     */
    public ChatAdapter adapter;
    public VoiceInputPanel inputPanel;
    /**
     * Set in onPeerLoaded; sendMsg hands every outgoing message to it.
     */
    public ChatMessageSender sender;
    /** The prompt to unlock a private photo or video with diamonds. */
    public Dialog unlockDialog;

    /**
     * Opens the chat with a partner already known, so onCreate skips the server lookup.
     */
    public static void startWithUser(Context context, UserInfo user) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER, user);
        // Android requires the new-task flag when an activity is started from a non-Activity
        // context such as an application or service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the chat knowing only the partner's IM account; loadPeer then fetches the profile.
     */
    public static void startWithSession(Context context, String sessionId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivNavBack.setOnClickListener(v -> finish());
        // A UserInfo extra takes priority; only without it is the session id extra used.
        UserInfo info = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER);
        if (info != null) {
            // Round-trips through JSON to copy the fields that UserInfo and User share by name
            // into a User; info.id becomes the server user id.
            Gson gson = new Gson();
            onPeerLoaded(gson.fromJson(gson.toJson(info), User.class), info.id);
        } else {
            loadPeer(getIntent().getStringExtra(EXTRA_SESSION_ID));
        }
    }

    /** Only the IM account is known (a notification, the conversation list): the profile comes from the server. */
    private void loadPeer(String accid) {
        // The batch call takes a list, so a single-element list holds the one account asked for.
        List<String> ids = new ArrayList<>();
        ids.add(accid);
        ApiClient.ApiClientHolder.getInstance().getService().batchGetUsers(ids, new BlockCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                BaseBean<List<UserInfo>> rsp = JsonParser.JsonParserHolder.getInstance().parseList(response, UserInfo.class);
                // The reply may arrive after the user left, so views of a finishing activity are
                // not touched.
                if (isFinishing()) {
                    return;
                }
                // A non-zero code, null data or an empty list leaves no partner to show, so the
                // screen closes instead of opening an empty chat.
                if (rsp.code != 0 || rsp.data == null || rsp.data.isEmpty()) {
                    finish();
                    return;
                }
                Gson gson = new Gson();
                // Only the first profile is used, since exactly one account was asked for.
                onPeerLoaded(gson.fromJson(gson.toJson(rsp.data.get(0)), User.class), rsp.data.get(0).id);
            }

            @Override
            public void onFailed(String msg, int code) {
                // Shows the server's message and closes, because the chat cannot work without a
                // partner.
                ToastUtils.show(msg, Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    /**
     * Wires everything that needs the partner, whichever source supplied it; the order matters
     * because loadOlder at the end reads adapter and peerId.
     */
    private void onPeerLoaded(User user, long userId) {
        peerId = user;
        peerUserId = userId;
        binding.tvNavTitle.setText(user.nick);
        binding.tvOnline.setVisibility(user.isOn ? View.VISIBLE : View.GONE);
        binding.ivVip.setVisibility(user.fakeVip ? View.VISIBLE : View.GONE);
        binding.ivHumanVerify.setVisibility(user.humanVerify ? View.VISIBLE : View.GONE);
        ImageLoader.loadImageWithPlaceholder(binding.ivAvatar, user.smallUserIcon,
                com.lorvavan.video.R.mipmap.ic_female_portrait_placeholder, com.lorvavan.video.R.mipmap.ic_female_portrait_placeholder);

        // The adapter gets the partner for its rows and this activity as its MessageSender, so
        // rows can send through sendMsg.
        adapter = new ChatAdapter(user);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Fills from the bottom, so a short thread sits next to the input bar.
        layoutManager.setStackFromEnd(true);
        binding.rvChat.setLayoutManager(layoutManager);
        binding.rvChat.setAdapter(adapter);
        // Pull-down on the refresh layout loads the next older page.
        binding.srlRefresh.setOnRefreshListener(this::loadOlder);

        // The callbacks tie the sender back to the list: a message is shown as it is sent and
        // updated in place when its status changes.
        sender = new ChatMessageSender(new ChatMessageSender.MessageSendCallback() {
            @Override
            public void onSendMsg(IMMessage msg) {
                addMessage(msg);
            }

            @Override
            public void onNotifyItemChangedOrAdd(IMMessage msg) {
                // Replaces the row whose uuid matches, else appends, so a message already listed
                // is updated rather than shown twice.
                for (IMMessage m : adapter.getData()) {
                    if (m.getUuid().equals(msg.getUuid())) {
                        notifyMessage(msg);
                        return;
                    }
                }
                addMessage(msg);
            }

            @Override
            public void onNotifyItemChanged(IMMessage msg) {
                notifyMessage(msg);
            }

            @Override
            public long getSendUserId() {
                // The server user id from the extra or the lookup, used for the free-message check
                // and its decrement.
                return peerUserId;
            }

            @Override
            public void onCanSendMsg(boolean hasRemainFreeMsgCount, FreeMsgNumRst rsp) {
                // With no free messages left, the membership purchase opens unless the screen is
                // closing; the message is then neither shown nor sent.
                if (!hasRemainFreeMsgCount && !isFinishing()) {
                    MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(ChatActivity.this,
                            BuyMemberPosition.CHAT_NO_LIMIT);
                }
            }
        }, this);

        // The panel gets the shared handler, which onDestroy clears.
        inputPanel = new VoiceInputPanel(binding, this, handler, user);
        binding.ivGift.setOnClickListener(inputPanel::onBtnClick);
        binding.layoutEdit.ivEmojiFace.setOnClickListener(inputPanel::onBtnClick);
        binding.layoutEdit.ivVoiceSwitch.setOnClickListener(v -> inputPanel.toggleVoiceInput());
        binding.layoutEdit.tvSend.setOnClickListener(v -> sendText());
        binding.layoutEdit.ivPicture.setOnClickListener(v -> pickPicture());
        binding.layoutEdit.ivLocation.setOnClickListener(v -> pickLocation());
        // Audio and video calls both start with the partner's IM account.
        binding.ivCallAudio.setOnClickListener(v -> app.call.VideoCallHelper.startCall(this, user.accid,
                com.netease.nimlib.sdk.avsignalling.constant.ChannelType.AUDIO));
        binding.ivCallVideo.setOnClickListener(v -> app.call.VideoCallHelper.startCall(this, user.accid,
                com.netease.nimlib.sdk.avsignalling.constant.ChannelType.VIDEO));
        // Block or report the partner, through the bridge.
        binding.ivMore.setOnClickListener(v -> MemberPayManager.getInstance().getService().showMemberTip(this, user.stringId));

        // Registered only once the partner is known, because both observers compare against
        // peerId; onDestroy removes them.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        // EventBus delivers row updates and paid-media taps here on the main thread.
        EventBus.getDefault().register(this);
        // The first page loads the newest messages and scrolls to the bottom.
        loadOlder();
    }

    /** The PAGE_SIZE messages before the oldest one listed (before now when none is). */
    public void loadOlder() {
        // With an empty list, the anchor is a blank message dated one millisecond after now, so
        // even a message stamped this millisecond counts as older and the newest PAGE_SIZE come
        // back; otherwise the oldest listed message, index 0, is the anchor.
        IMMessage anchor = adapter.getData().isEmpty()
                ? MessageBuilder.createEmptyMessage(peerId.accid, peerAccount, System.currentTimeMillis() + 1)
                : adapter.getData().get(0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Stops the spinner first, so it also ends on an error or when no older
                        // messages exist.
                        binding.srlRefresh.setRefreshing(false);
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Checked before inserting: only the first page jumps to the bottom, and a
                        // pull-down does not.
                        boolean first = adapter.getData().isEmpty();
                        // The page goes in front of the list; for example, 20 listed plus 20 older
                        // gives 40, with the new ones at indices 0 to 19.
                        adapter.addData(0, result);
                        if (first) {
                            scrollToBottom();
                        }
                    }
                });
        // Clears the partner's unread count each time a page is asked for, without waiting for the
        // result.
        NIMClient.getService(MsgService.class).clearUnreadCount(peerId.accid, peerAccount);
    }

    /**
     * Hears every incoming message in the app, not just this chat's.
     */
    public final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Both the session type and the account must match, so messages from other chats
                // are not added here.
                if (message.getSessionType() == peerAccount && message.getSessionId().equals(peerId.accid)) {
                    addMessage(message);
                }
            }
            // Clears unread for this chat on every batch, even one with no message from the
            // partner.
            NIMClient.getService(MsgService.class).clearUnreadCount(peerId.accid, peerAccount);
        }
    };

    /**
     * A status change replaces the listed copy with the same uuid; messages not in the list are
     * ignored.
     */
    public final Observer<IMMessage> statusObserver = this::notifyMessage;

    /**
     * Appends and scrolls; used for both outgoing and incoming messages.
     */
    public void addMessage(IMMessage message) {
        adapter.addData(message);
        scrollToBottom();
    }

    /**
     * Searches linearly by uuid, replaces the stored object so the row binds the updated instance,
     * and refreshes only that row; does nothing when no row matches.
     */
    public void notifyMessage(IMMessage message) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(message.getUuid())) {
                data.set(i, message);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void scrollToBottom() {
        // Guards the empty list, where the last position would be -1.
        if (adapter.getItemCount() > 0) {
            binding.rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void sendMsg(IMMessage msg) {
        // A gift is paid for with diamonds (GiftPopupWindow), so it skips the free-message check.
        if (msg.getAttachment() instanceof GiftMsgAttachment) {
            sender.send(msg, false);
        } else {
            // Any other message may be held back when the user is not VIP and has no free messages
            // left.
            sender.sendWithFreeCheck(msg, false);
        }
    }

    public void sendText() {
        // Trimmed, so whitespace-only input sends nothing and leaves the field as it is.
        String text = binding.layoutEdit.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Cleared before sending, whether or not the free-message check later lets the text
        // through.
        binding.layoutEdit.etInput.setText("");
        // Goes through sendMsg like every other kind, so text is subject to the free-message
        // check.
        sendMsg(MessageBuilder.createTextMessage(peerId.accid, peerAccount, text));
    }

    /** A finished hold-to-talk recording (VoiceInputPanel); durationMs in milliseconds. */
    public void sendVoiceMessage(File file, long durationMs) {
        // Passes the recording's length unchanged, in milliseconds.
        sendMsg(MessageBuilder.createAudioMessage(peerId.accid, peerAccount, file, durationMs));
    }

    public void sendImageMessage(File file) {
        // The file name doubles as the picture's display name.
        sendMsg(MessageBuilder.createImageMessage(peerId.accid, peerAccount, file, file.getName()));
    }

    public void sendLocationMessage(PlaceEntity place) {
        // Falls back to the place name when the address is empty.
        String address = TextUtils.isEmpty(place.address) ? place.name : place.address;
        sendMsg(MessageBuilder.createLocationMessage(peerId.accid, peerAccount, place.lat, place.lng, address));
    }

    /** The keyboard came up (VoiceInputPanel): keep the newest message in sight. */
    public void onSoftInputShown() {
        scrollToBottom();
    }

    public void pickPicture() {
        // Single-image gallery pick with Glide loading the thumbnails; the result comes back
        // through onActivityResult under REQUEST_PICTURE.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.SingletonHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(REQUEST_PICTURE);
    }

    public void pickLocation() {
        // Closes the emoji panel before the location dialog opens over the input.
        inputPanel.hideEmojiPanel();
        // The dialog calls sendLocationMessage with the chosen place.
        ChatLocationDialog.newInstance(getSupportFragmentManager(), this::sendLocationMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for this screen's own request is handled.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            // Each selected item becomes an image message; the picker is limited to one.
            for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                sendImageMessage(new File(media.getAvailablePath()));
            }
        }
    }

    /** A message changed after it was shown (its translation came). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUpdate(MessageUpdateEvent event) {
        // The event carries the changed message, and its row is found by uuid.
        notifyMessage(event.message);
    }

    /** A locked paid photo or video was tapped (PrivatePhotoProvider / PrivateVideoProvider). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivatePhotoClick(PrivatePhotoClickEvent event) {
        unlock(event.msgId, event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateVideoClick(PrivateVideoClickEvent event) {
        // Videos follow the same price-then-buy flow as photos.
        unlock(event.msgId, event.message);
    }

    /** The server's price, then the unlock prompt (pop_unlock_photo). */
    public void unlock(String msgId, IMMessage message) {
        PrivatePhotoConfigRst rst = new PrivatePhotoConfigRst();
        rst.msgId = msgId;
        // The price is fetched from the server for each message id, and the prompt shows it
        // through the unlock_photo_info string.
        ApiClient.ApiClientHolder.getInstance().getService().getPrivatePhotoConfig(this, rst, new ResultCallback<PrivatePhotoConfigRsp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PrivatePhotoConfigRsp config) {
                // The reply may come after the screen closed, so no dialog is built on a finishing
                // activity.
                if (isFinishing()) {
                    return;
                }
                PopUnlockPhotoBinding pop = PopUnlockPhotoBinding.inflate(getLayoutInflater());
                pop.infoText.setText(getString(com.lorvavan.video.R.string.unlock_photo_info, config.cost));
                // Kept in a field so that onDestroy can dismiss it if it is still showing.
                unlockDialog = new Dialog(ChatActivity.this);
                unlockDialog.setContentView(pop.getRoot());
                pop.cancelText.setOnClickListener(v -> unlockDialog.dismiss());
                // Confirming closes the prompt and buys the item; cancelling only closes it.
                pop.sureText.setOnClickListener(v -> {
                    unlockDialog.dismiss();
                    buyPrivate(msgId, message);
                });
                unlockDialog.show();
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed price lookup shows the server's message and opens no dialog.
                ToastUtils.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /** Bought: the row shows the photo unblurred (local ext is_buy); too few diamonds: the diamond store. */
    public void buyPrivate(String msgId, IMMessage message) {
        BuyPhotoRst rst = new BuyPhotoRst();
        rst.msgId = msgId;
        ApiClient.ApiClientHolder.getInstance().getService().buyPhoto(this, rst, new ResultCallback<BuyPhotoRsp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BuyPhotoRsp data) {
                // Reuses the existing local extension map, so other local keys survive when is_buy
                // is added.
                Map<String, Object> ext = message.getLocalExtension() != null ? message.getLocalExtension() : new HashMap<>();
                ext.put("is_buy", true);
                message.setLocalExtension(ext);
                // Saves the updated message through the IM service so the flag is there when
                // history is queried again, then redraws the row.
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                notifyMessage(message);
            }

            @Override
            public void onFailed(String msg, int code) {
                // Code 9 opens the VIP page instead of a toast; any other failure shows the
                // server's message.
                if (code == 9) {
                    MemberPayManager.SingletonHolder.getInstance().launchVipPage(ChatActivity.this);
                } else {
                    ToastUtils.show(msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops anything still posted to the shared handler, so nothing touches views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        // Dismisses an unlock prompt that is still open, so its window does not outlive the
        // activity.
        if (unlockDialog != null && unlockDialog.isShowing()) {
            unlockDialog.dismiss();
        }
        // adapter is set only in onPeerLoaded, where both observers and EventBus are registered,
        // so a screen closed before the partner loaded has nothing to remove.
        if (adapter != null) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

/*
 * Renders text chat messages: convert binds the text, aligns incoming rows to the start and
 * outgoing rows to the end, and hides every optional view before deciding what to show. Incoming
 * messages go through bindTranslation, which shows one of four states: a translation from the
 * remote extension, a cached translation from the local extension, a loader that starts translate,
 * or a retry button. Translation results are written back into the message's local extension,
 * saved through the NIM MsgService and announced with a MessageUpdateEvent, so a later bind of the
 * row finds the cached state. Outgoing messages only show a warning text stored under warnHintStr
 * in the local extension.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ChatTextItemBinding;

import java.util.HashMap;
import java.util.Map;

import event.MessageUpdateEvent;

import util.Translator;

import com.lorvavan.video.R;

public class TextChatItemProvider extends ChatItemProvider<IMMessage> {

    /**
     * The other party of the chat; bindTranslation reads its ctry to decide whether translation is
     * skipped.
     */
    public User otherUser;
    public User currentUser;

    public TextChatItemProvider(User otherUser, User currentUser) {
        this.otherUser = otherUser;
        this.currentUser = currentUser;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_text;
    }

    @Override
    public int getItemViewType() {
        // View type 1 lets the multi-type adapter route text messages to this provider, so it has
        // to differ from the other providers' types, such as 0 for unknown rows and 11 for video.
        return 1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatTextItemBinding binding = ChatTextItemBinding.bind(helper.itemView);
        binding.tvMsg.setText(item.getContent());
        binding.rootView.setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
        // The view holder is recycled, so every optional view is reset first; otherwise a
        // translation or warning left over from an earlier message would stay visible.
        binding.line.setVisibility(View.GONE);
        binding.tvMsgTranslate.setVisibility(View.GONE);
        binding.translateBtn.setVisibility(View.GONE);
        binding.translateLoading.setVisibility(View.GONE);
        binding.tvWarnHint.setVisibility(View.GONE);
        if (isIncoming(item)) {
            bindTranslation(item, binding);
        } else {
            Map<String, Object> localExtension = item.getLocalExtension();
            if (null != localExtension) {
                // The cast expects a String or null here; a missing or empty value leaves the hint
                // hidden.
                String warnHintStr = (String) localExtension.get("warnHintStr");
                if (!TextUtils.isEmpty(warnHintStr)) {
                    binding.tvWarnHint.setText(warnHintStr);
                    binding.tvWarnHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWarnHint.setVisibility(View.GONE);
                }
            } else {
                binding.tvWarnHint.setVisibility(View.GONE);
            }
        }
    }

    public final void bindTranslation(IMMessage item, ChatTextItemBinding binding) {
        // Checks run in priority order: a non-empty transformContent in the remote extension is
        // shown directly and needs no local translation.
        if (item.getRemoteExtension() != null && !TextUtils.isEmpty((String) item.getRemoteExtension().get("transformContent"))) {
            binding.tvMsgTranslate.setText((String) item.getRemoteExtension().get("transformContent"));
            setPairVisibility(binding.tvMsgTranslate, binding.line, View.VISIBLE);
            setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
        } else if (otherUser != null && "tw".equalsIgnoreCase(otherUser.ctry)) {
            setPairVisibility(binding.tvMsgTranslate, binding.line, View.GONE);
            setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
        } else {
            // No translate_state means no attempt has been recorded yet, so the loader shows and a
            // translation starts.
            if (item.getLocalExtension() == null || item.getLocalExtension().get("translate_state") == null) {
                setPairVisibility(binding.tvMsgTranslate, binding.line, View.GONE);
                setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
                translate(item);
            } else if ((boolean) item.getLocalExtension().get("translate_state") && item.getLocalExtension().get("translate_content") != null) {
                binding.tvMsgTranslate.setText((String) item.getLocalExtension().get("translate_content"));
                setPairVisibility(binding.tvMsgTranslate, binding.line, View.VISIBLE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.GONE);
            } else {
                setPairVisibility(binding.tvMsgTranslate, binding.line, View.GONE);
                setVisibilities(binding.translateLoading, View.GONE, binding.translateBtn, View.VISIBLE);
            }
        }
        // The listener is set again on each bind so a recycled button always acts on the message
        // currently shown.
        binding.translateBtn.setOnClickListener(v -> onTranslateClick(binding, item, v));
    }

    private void onTranslateClick(ChatTextItemBinding binding, IMMessage item, View v) {
        setVisibilities(binding.translateLoading, View.VISIBLE, binding.translateBtn, View.GONE);
        translate(item);
    }

    /**
     * Starts an asynchronous translation through Translator. Both callbacks keep the existing
     * local extension entries, record the outcome, save the message and post an update event so
     * the list can bind this item again.
     */
    public final void translate(IMMessage item) {
        new Translator(item, new Translator.TranslateCallback() {
            @Override
            public void onSuccess(IMMessage imMessage, String msg) {
                Map<String, Object> map = (imMessage.getLocalExtension() != null) ? imMessage.getLocalExtension() : new HashMap<>();
                map.put("translate_state", true);
                map.put("translate_content", msg);
                imMessage.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                EventBus.getDefault().post(new MessageUpdateEvent(imMessage));
            }

            @Override
            public void onFailure(IMMessage imMessage, String msg) {
                Map<String, Object> map = (imMessage.getLocalExtension() != null) ? imMessage.getLocalExtension() : new HashMap<>();
                // Only the false state is stored; any earlier translate_content stays as it was,
                // and bindTranslation then shows the retry button.
                map.put("translate_state", false);
                imMessage.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                EventBus.getDefault().post(new MessageUpdateEvent(imMessage));
            }
        });
    }

    /**
     * Applies the first visibility to the first view and the second visibility to the second view,
     * e.g. (translateLoading, VISIBLE, translateBtn, GONE) shows the loader and hides the button.
     */
    public final void setVisibilities(View gone, int visible, View visible1, int mViewsGone) {
        gone.setVisibility(visible);
        visible1.setVisibility(mViewsGone);
    }

    /**
     * Gives both views the same visibility, as used for the translated text and its divider line.
     */
    public final void setPairVisibility(View visible, View gone, int mViewsGone) {
        setVisibilities(visible, mViewsGone, gone, mViewsGone);
    }
}

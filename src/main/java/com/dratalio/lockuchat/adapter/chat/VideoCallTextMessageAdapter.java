/*
 * Binds the text messages sent during a video call. Incoming lines get the peer's nickname and an
 * automatic translation; outgoing lines get the sender's nickname and an optional warning hint.
 * Translation results are kept in the message's local extension under translate_state and
 * translate_content. They are saved through the message service and announced with an
 * IMMessageEvent, so a later bind reads the stored state instead of asking again. updateVisibility
 * runs last in each bind to hide drafts and rows marked hidden for the peer.
 */
package com.dratalio.lockuchat.adapter.chat;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import util.Translator;

import app.chat.binding.ChatingVideoTextMsgItemBinding;

import org.greenrobot.eventbus.EventBus;

import event.IMMessageEvent;

import org.jetbrains.annotations.NotNull;

import res.R;

public class VideoCallTextMessageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public FragmentActivity activity;
    public User peerUser;

    public VideoCallTextMessageAdapter(FragmentActivity activity) {
        super(R.layout.chating_video_text_msg_item);
        this.activity = activity;
    }

    /**
     * Retry path behind the translate button: swaps the button for the loading indicator and
     * requests the translation again.
     */
    private void onDetailClick(ChatingVideoTextMsgItemBinding binding, IMMessage message, View v) {
        setVisibilityPair(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
        translateMessage(message);
    }

    public final void setVisibilityPair(View view1, int visibility1, View view2, int visibility2) {
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
    }

    public final void setSameVisibility(View view1, View view2, int visibility) {
        setVisibilityPair(view1, visibility, view2, visibility);
    }

    public final void updateVisibility(BaseViewHolder holder, IMMessage item) {
        if (item.getStatus().getValue() == (MsgStatusEnum.draft).getValue()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Every non-draft row first gets its height reset to WRAP_CONTENT, because a recycled
            // row may still carry the zero height set below for a hidden message.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }

        // Collapse the item when it is marked hidden for the call partner
        Map map = item.getLocalExtension();
        if (map != null) {
            if (map.containsKey("isShow")) {
                Object o = map.get("isShow");
                if (o != null && !(boolean) o) {
                    // Hidden only for the account named in rAccId. peerUser must be set through
                    // setPeerUser before binding. A non-Boolean "isShow" value throws
                    // ClassCastException.
                    if (map.containsKey("rAccId") && map.get("rAccId").equals(peerUser.accid)) {
                        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                        layoutParams.height = 0;
                        holder.itemView.setLayoutParams(layoutParams);
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatingVideoTextMsgItemBinding binding = ChatingVideoTextMsgItemBinding.bind(helper.itemView);
        binding.msgContentText.setText(item.getContent());
        // Every optional view is reset to GONE before the direction branches. Otherwise a recycled
        // row would keep the translation, loading state or warning of the item it showed before.
        binding.contentLayout.setVisibility(View.GONE);
        binding.translateButton.setVisibility(View.GONE);
        binding.translateLoading.setVisibility(View.GONE);
        setSameVisibility(binding.translateContentText, binding.lineText, View.GONE);

        boolean isWarn;
        // Incoming messages never show a warning. Their nickname keeps its previous text while
        // peerUser is null.
        if (item.getDirect() == MsgDirectionEnum.In) {
            isWarn = false;
            binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.color_F24B8A));
            binding.nicknameDotText.setTextColor(getContext().getResources().getColor(R.color.color_F24B8A));
            if (peerUser != null) {
                binding.nicknameText.setText(peerUser.nick);
            }
            bindTranslation(item, binding);
        } else {
            Map<String, Object> map = item.getLocalExtension();
            if (map != null) {
                // A warnHintStr value that is not a String throws ClassCastException. A null or
                // empty hint leaves the warning layout hidden.
                String warnHint = (String) map.get("warnHintStr");
                if (!TextUtils.isEmpty(warnHint)) {
                    binding.promptText.setText(warnHint);
                    isWarn = true;
                } else {
                    isWarn = false;
                }
            } else {
                isWarn = false;
            }

            binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.color_4B8EF2));
            binding.nicknameDotText.setTextColor(getContext().getResources().getColor(R.color.color_4B8EF2));
            // Outgoing rows take the nickname from the message itself rather than from a User
            // object, and are never sent for translation.
            binding.nicknameText.setText(item.getFromNick());
        }
        setWarnVisibility(binding, isWarn);
        updateVisibility(helper, item);
    }

    /**
     * Picks one of four states in priority order. A remote transformContent is shown as is. A
     * stored successful translation with content is shown. A stored failure, or success without
     * content, shows the translate button. No stored state shows loading and starts a request. For
     * example, a fresh incoming message with no extensions takes the last branch; once the
     * callback stores translate_state true with its text, the next bind takes the second.
     */
    public final void bindTranslation(IMMessage item, ChatingVideoTextMsgItemBinding binding) {

        if (item.getRemoteExtension() != null && !TextUtils.isEmpty((String) item.getRemoteExtension().get("transformContent"))) {
            binding.translateContentText.setText((String) item.getRemoteExtension().get("transformContent"));
            setSameVisibility(binding.translateContentText, binding.lineText, View.VISIBLE);
            setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
        } else if (item.getLocalExtension() != null && item.getLocalExtension().get("translate_state") != null) {
            // translate_state must be a Boolean; any other type throws ClassCastException.
            if ((boolean) item.getLocalExtension().get("translate_state") && item.getLocalExtension().get("translate_content") != null) {
                binding.translateContentText.setText((String) item.getLocalExtension().get("translate_content"));
                setSameVisibility(binding.translateContentText, binding.lineText, View.VISIBLE);
                setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
            } else {
                setSameVisibility(binding.translateContentText, binding.lineText, View.GONE);
                setVisibilityPair(binding.translateLoading, View.GONE, binding.translateButton, View.VISIBLE);
            }
        } else {
            setSameVisibility(binding.translateContentText, binding.lineText, View.GONE);
            setVisibilityPair(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
            // Each bind that still finds no translate_state starts another request, so rebinding
            // before the callback arrives sends the message again.
            translateMessage(item);
        }
        // Reassigned on every bind so the click acts on the row's current message.
        binding.translateButton.setOnClickListener(v -> onDetailClick(binding, item, v));
    }

    public final void setWarnVisibility(ChatingVideoTextMsgItemBinding binding, boolean b) {
        binding.contentLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setPeerUser(User peerUser) {
        this.peerUser = peerUser;
    }

    /**
     * Both callbacks reuse the message's existing local extension map when there is one, so keys
     * such as isShow, rAccId and warnHintStr are kept. updateIMMessage stores the change, and the
     * event lets subscribers refresh the row.
     */
    public final void translateMessage(IMMessage item) {
        new Translator(item, new Translator.TranslateCallback() {
            @Override
            public void onSuccess(IMMessage message, String str) {
                Map<String, Object> map;
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                } else {
                    map = new HashMap<>();
                }
                map.put("translate_state", true);
                map.put("translate_content", str);
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new IMMessageEvent(message));
            }

            @Override
            public void onFailure(IMMessage message, String msg) {
                Map<String, Object> map;
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                } else {
                    map = new HashMap<>();
                }
                // Only the state changes to false; any earlier translate_content stays in the map.
                // bindTranslation still shows the translate button, because it checks the state
                // before the content.
                map.put("translate_state", false);
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new IMMessageEvent(message));
            }
        });
    }
}

/*
 * Shows one user's profile, either fetched from the server by id or decoded from a JSON copy
 * passed in for preview. The three start methods differ only in the extras they put on the Intent,
 * and onCreate reads those extras to choose a path. On the fetch path, loadDetail moves through
 * the loading overlay, then either the empty or error overlay or showDetail. showDetail fills the
 * shared detail field. Every action handler (like, pass, message, calls, avatar tap) returns
 * without effect while detail or its sD is still null. A swipe result either opens the match
 * dialog or finishes the screen.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst;
import com.dratalio.lockuchat.ui.ChatMessageSender;
import com.google.gson.Gson;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.SheGiftAdapter;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;
import com.lorvavan.video.module.ui.fragment.SheDetailPhotoFragment;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import api.ImageLoader;
import api.ServerApi;
import app.bean.PageBean;
import app.bridge.NavigationImpl;
import app.call.VideoCallHelper;
import app.membership.MemberPayManager;
import app.bean.WrapperBean;
import app.binding.AcSheDetailBinding;
import app.dialog.MatchSuccessDialog;
import callback.ApiCallback;
import model.Action;
import model.Greeting;
import util.ToastUtils;
import viewmodel.SheDetailViewModel;

/**
 * A user's page: photo and video pager, name, age, signature, job, height and weight, tags, gifts
 * received, and like / pass (a match opens MatchSuccessDialog), a first message (free-message
 * check), a video call, and the more menu (block or report, as NavigationImpl.showSheOptions).
 * startPreview shows the own profile as others see it, without the actions.
 */
public class SheDetailActivity extends BaseActivity<AcSheDetailBinding> {
    /**
     * Intent extra keys. EXTRA_PREVIEW carries the whole SheDetailResponse as a Gson JSON string
     * instead of an id.
     */
    public static final String EXTRA_ID = "she_detail_id";
    public static final String EXTRA_FROM_LIKE = "she_detail_from_like";
    public static final String EXTRA_PREVIEW = "she_detail_preview";

    /**
     * Null when opened through startPreview, which puts no EXTRA_ID, so the options and report
     * menus then receive null.
     */
    public String userStringId;
    public boolean fromLike;
    /**
     * Set only by showDetail. Until then it is null, and each click handler below checks it and
     * does nothing.
     */
    public SheDetailResponse detail;
    public SheGiftAdapter giftAdapter;
    public ChatMessageSender chatSender;

    public static void startById(Context context, String userStringId) {
        Intent intent = new Intent(context, SheDetailActivity.class);
        intent.putExtra(EXTRA_ID, userStringId);
        start(context, intent);
    }

    /**
     * Opened from the who-liked-me list: a like here is a like back.
     */
    public static void startFromLike(Context context, String userStringId) {
        Intent intent = new Intent(context, SheDetailActivity.class);
        intent.putExtra(EXTRA_ID, userStringId);
        intent.putExtra(EXTRA_FROM_LIKE, true);
        start(context, intent);
    }

    /**
     * The response is serialized to JSON so it fits in a String extra; onCreate decodes it back
     * with Gson into the same class.
     */
    public static void startPreview(Context context, SheDetailResponse detail) {
        Intent intent = new Intent(context, SheDetailActivity.class);
        intent.putExtra(EXTRA_PREVIEW, new Gson().toJson(detail));
        start(context, intent);
    }

    /**
     * Outside an Activity context (for example an application context), Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcSheDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        userStringId = getIntent().getStringExtra(EXTRA_ID);
        fromLike = getIntent().getBooleanExtra(EXTRA_FROM_LIKE, false);
        String preview = getIntent().getStringExtra(EXTRA_PREVIEW);

        SheDetailViewModel viewModel = new ViewModelProvider(this).get(SheDetailViewModel.class);
        // true steps the pager one page forward and false one page back, without animation.
        // ViewPager2 clamps the index, so false on page 0 asks for -1 and stays on 0.
        viewModel.optionState.observe(this, next -> {
            int current = binding.vpPhoto.getCurrentItem();
            binding.vpPhoto.setCurrentItem(next ? current + 1 : current - 1, false);
        });
        // Any value emitted on optionThreeState closes the screen; the emitted value itself is
        // ignored.
        viewModel.optionThreeState.observe(this, exit -> finish());
        // Every page change posts true to visibleState through postValue, so observers receive it
        // asynchronously on the main thread.
        binding.vpPhoto.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.visibleState.postValue(true);
            }
        });

        // Like and pass both go through sendAction, which ignores taps until the profile has
        // loaded.
        binding.ivLike.setOnClickListener(v -> sendAction("like"));
        binding.ivDislike.setOnClickListener(v -> sendAction("pass"));
        // Tapping the network-error overlay retries the whole fetch.
        binding.commonNetworkErrorBinding.getRoot().setOnClickListener(v -> loadDetail());
        binding.headBinding.navBackIcon.setOnClickListener(v -> finish());
        binding.headBinding.navRightIcon.setOnClickListener(
                v -> new NavigationImpl().showSheOptions(this, userStringId));
        binding.tvReport.setOnClickListener(v -> new NavigationImpl().showReportDialog(this, userStringId));
        binding.ivSendMsg.setOnClickListener(v -> sendMessage());
        binding.ivHead.setOnClickListener(v -> {
            if (detail != null && detail.sD != null) {
                ShedDynamicActivity.start(this, detail.sD);
            }
        });
        binding.ivVideoChat.setOnClickListener(v -> {
            if (detail != null && detail.sD != null) {
                VideoCallHelper.startVideoCall(this, detail.sD);
            }
        });
        binding.ivAudioChat.setOnClickListener(v -> {
            if (detail != null && detail.sD != null) {
                VideoCallHelper.startCall(this, detail.sD.nimId, ChannelType.AUDIO);
            }
        });
        // The gifts grid has four columns and starts empty; showDetail replaces its contents.
        giftAdapter = new SheGiftAdapter(new ArrayList<>());
        binding.rvTotal.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvTotal.setAdapter(giftAdapter);
        // Of the callback methods, only onCanSendMsg acts. getSendUserId returns 0 while no
        // profile is loaded.
        chatSender = new ChatMessageSender(new ChatMessageSender.MessageSendCallback() {
            @Override
            public void onSendMsg(IMMessage message) {
            }

            @Override
            public void onNotifyItemChangedOrAdd(IMMessage message) {
            }

            @Override
            public void onNotifyItemChanged(IMMessage message) {
            }

            @Override
            public long getSendUserId() {
                return detail != null && detail.sD != null ? detail.sD.id : 0;
            }

            @Override
            public void onCanSendMsg(boolean hasRemainFreeMsgCount, FreeMsgNumRst rsp) {
                // When no free messages remain, the member purchase at CHAT_NO_LIMIT opens. The
                // check skips it if the activity is already finishing, so nothing is launched from
                // a closing screen.
                if (!hasRemainFreeMsgCount && !isFinishing()) {
                    MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(SheDetailActivity.this,
                            BuyMemberPosition.CHAT_NO_LIMIT);
                }
            }
        }, this);

        // Preview mode hides the like and message bars and renders the decoded copy directly, with
        // no network call.
        if (preview != null) {
            binding.flLike.setVisibility(View.GONE);
            binding.rlSendMsg.setVisibility(View.GONE);
            showDetail(new Gson().fromJson(preview, SheDetailResponse.class));
        } else {
            loadDetail();
        }
    }

    /**
     * Shows the loading overlay first. A success whose data or sD is null shows the empty overlay;
     * any error shows the retryable network-error overlay.
     */
    public void loadDetail() {
        showState(binding.commonLoadingBinding.getRoot());
        ServerApi.getInstance().fetchSheDetail(this, new Greeting(userStringId),
                new ApiCallback<SheDetailResponse>() {
                    @Override
                    public void onSuccess(SheDetailResponse data, String msg) {
                        if (data == null || data.sD == null) {
                            showState(binding.commonEmptyBinding.getRoot());
                        } else {
                            showDetail(data);
                        }
                    }

                    @Override
                    public void onError(int status, int code, String msg, SheDetailResponse data) {
                        showState(binding.commonNetworkErrorBinding.getRoot());
                    }
                });
    }

    /**
     * Shows one of the loading, empty and error overlays, or none (null) for the content.
     */
    private void showState(View shown) {
        // The view passed in becomes visible and the other two become GONE. Passing null hides all
        // three, because no overlay equals null; showDetail relies on this to reveal the content.
        View[] states = {binding.commonLoadingBinding.getRoot(), binding.commonEmptyBinding.getRoot(),
                binding.commonNetworkErrorBinding.getRoot()};
        for (View state : states) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showDetail(SheDetailResponse data) {
        // Stored first, so the action handlers become active as soon as the content shows.
        detail = data;
        showState(null);
        UserInfo user = data.sD;
        binding.tvName.setText(user.name);
        ImageLoader.load(this, user.smallAvatar, binding.ivHead, R.drawable.img_avatar_placeholder);
        binding.tvAge.setText(String.valueOf(user.age));
        binding.tvSign.setText(user.signature);
        // The signature row is hidden when the signature is null or empty.
        binding.llSign.setVisibility(user.signature == null || user.signature.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvJob.setText(user.job);
        // Values of 0 or less give empty text; a height of 170 shows "170cm" and a weight of 55
        // shows "55kg".
        binding.tvHeight.setText(user.pHeight > 0 ? user.pHeight + "cm" : "");
        binding.tvWeight.setText(user.pWeight > 0 ? user.pWeight + "kg" : "");
        binding.tvLocation.setText(user.country);
        binding.tvOnlineStatus.setText(user.online ? R.string.online : R.string.offline);
        binding.ivVip.setVisibility(user.fakeVip ? View.VISIBLE : View.GONE);
        binding.flRealMan.setVisibility(user.humanVerify ? View.VISIBLE : View.GONE);
        // Tags are joined as "name count", separated by two spaces. Tags A (3) and B (5) become "A
        // 3  B 5". The label is hidden when there are no tags.
        StringBuilder tags = new StringBuilder();
        if (data.tags != null) {
            for (PageBean.PageItemBean tag : data.tags) {
                tags.append(tags.length() > 0 ? "  " : "").append(tag.name).append(" ").append(tag.count);
            }
        }
        binding.tvLabel.setText(tags);
        binding.tvLabel.setVisibility(tags.length() > 0 ? View.VISIBLE : View.GONE);
        // A null gift list becomes an empty one, so a reload clears gifts left over from an
        // earlier profile.
        giftAdapter.setNewInstance(data.gifts != null ? data.gifts : new ArrayList<>());

        // The adapter captures this list. Each showDetail call installs a fresh adapter, and pages
        // are created lazily with the third argument false.
        List<CardPhotos> photos = data.mixPhotos != null ? data.mixPhotos : new ArrayList<>();
        binding.vpPhoto.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return photos.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return SheDetailPhotoFragment.newInstance(photos.get(position), position, false);
            }
        });
    }

    /**
     * Sends the typed text (or the hint when empty) as a first message, through the free-message
     * check; without free messages left the VIP purchase opens.
     */
    public void sendMessage() {
        if (detail == null || detail.sD == null) {
            return;
        }
        // Whitespace-only input falls back to the hint. A null hint yields "", and the next check
        // then sends nothing. Non-empty text is sent untrimmed.
        String text = binding.etContent.getText().toString();
        if (text.trim().isEmpty()) {
            text = binding.etContent.getHint() != null ? binding.etContent.getHint().toString() : "";
        }
        if (text.isEmpty()) {
            return;
        }
        // The message goes P2P to the user's nimId. The free-message result arrives later in
        // onCanSendMsg, while the input box is cleared immediately, whatever that result is.
        IMMessage message = MessageBuilder.createTextMessage(detail.sD.nimId, SessionTypeEnum.P2P, text);
        chatSender.sendWithFreeCheck(message, false);
        binding.etContent.setText("");
    }

    /**
     * Posts type ("like" or "pass") with the user's nimId and the fromLike flag. A matched result
     * opens the match dialog and keeps the screen open; any other success closes it. Error code 35
     * opens BuyMemberDialog at SWIPE_NO_LIMIT, and every other error shows a network-error toast.
     */
    public void sendAction(String type) {
        if (detail == null || detail.sD == null) {
            return;
        }
        ServerApi.getInstance().swipe(this, new Action(type, detail.sD.nimId, fromLike),
                new ApiCallback<WrapperBean>() {
                    @Override
                    public void onSuccess(WrapperBean result, String msg) {
                        if (result != null && result.matched) {
                            MatchSuccessDialog.newInstanceFromMatch(result)
                                    .show(getSupportFragmentManager(), "matchSucDialog");
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int status, int code, String msg, WrapperBean data) {
                        if (code == 35) {
                            BuyMemberDialog.launchActivity(SheDetailActivity.this,
                                    BuyMemberPosition.SWIPE_NO_LIMIT, false);
                        } else {
                            ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

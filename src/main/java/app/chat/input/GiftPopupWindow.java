/*
 * Shows a bottom popup that loads a gift catalogue and the user's diamond balance from the server,
 * lays the gifts out in pages of eight on a ViewPager2 with a row of page indicators, and sends a
 * gift as soon as one is tapped. The constructor inflates the layout and sets up the popup, then
 * initViews creates the adapters before loadData starts the two requests whose callbacks fill
 * them. A tap stores the gift in selectedGift and goes through checkAndSend to sendGift. When the
 * server accepts the gift, sendGift posts a custom IM message, closes the popup and reloads the
 * balance.
 */
package app.chat.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.binding.PopGiftBinding;
import chat.R;
import app.membership.MemberPayManager;
import chat.message.MessageSender;

import com.dratalio.lockuchat.adapter.GiftPageAdapter;
import com.dratalio.lockuchat.adapter.GiftPointAdapter;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;
import com.dratalio.lockuchat.bean.rsp.MyDiamondsNumRsp;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.bean.rst.GetGiftsRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import collection.ListUtils;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GiftPopupWindow extends PopupWindow {

    public static final int MODE_SEND = 1;
    public static final int MODE_VIEW = 2;

    public Activity activity;
    public MessageSender messenger;
    public SessionTypeEnum sessionType;
    public User user;
    public String accountId;
    /**
     * Sent to the server together with the device language in GetGiftsRst to choose which gift
     * catalogue comes back.
     */
    public int giftType;

    public GiftPointAdapter pointAdapter;
    public GiftPageAdapter pageAdapter;
    /**
     * Assigned only by giftSelectListener and stays null until a gift is tapped; checkAndSend and
     * sendGift both check it.
     */
    public GiftBeanRsp selectedGift;
    public final PopGiftBinding binding;

    public GiftPopupWindow(Activity activity,
                           MessageSender messenger,
                           SessionTypeEnum sessionType,
                           User user, int giftType) {
        super(activity);
        this.activity = activity;
        this.messenger = messenger;
        this.sessionType = sessionType;
        this.user = user;
        // user must not be null here. accid names the IM session the gift message goes to, while
        // user.stringId identifies the recipient to the gift API.
        this.accountId = user.accid;
        this.giftType = giftType;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PopGiftBinding.inflate(inflater);
        setContentView(binding.rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.gift_style);
        // A background drawable is set so the popup processes touches the usual PopupWindow way.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true consumes ACTION_OUTSIDE events before the popup handles them; every other
        // event passes through unchanged.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // initViews must come first because the request callbacks started by loadData write to
        // pointAdapter and pageAdapter.
        initViews();
        loadData();
    }

    /**
     * Starts both requests at once; their responses may arrive in either order and each updates
     * only its own views.
     */
    public final void loadData() {
        loadGifts();
        loadDiamonds();
    }

    public void loadDiamonds() {
        ApiClient.ApiClientHolder.getInstance()
                .getService()
                .postTaggedEmptyRequest(new BlockCallback() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean<MyDiamondsNumRsp> rsp = JsonParser.JsonParserHolder.getInstance().parse(json, MyDiamondsNumRsp.class);
                        // A non-zero code or a failed request leaves the balance label showing its
                        // previous text.
                        if (rsp.code != 0) return;
                        MyDiamondsNumRsp data = rsp.data;

                        binding.diamondsText.setText(String.valueOf(data.stone));
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(String msg, int code) {

                    }
                }, activity);
    }

    public final void loadGifts() {
        GetGiftsRst rst = new GetGiftsRst(
                Locale.getDefault().getLanguage(),
                giftType);
        ApiClient.ApiClientHolder.getInstance()
                .getService()
                .getGifts(rst, new BlockCallback() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean<List<GiftBeanRsp>> rsp = JsonParser.JsonParserHolder.getInstance().parseList(json, GiftBeanRsp.class);

                        // Hidden before the code check so the spinner also goes away on an error
                        // reply; onFailed hides it as well.
                        binding.loadingBar.setVisibility(View.GONE);

                        if (rsp.code != 0) {
                            return;
                        }

                        List<GiftBeanRsp> giftBeanRspList = rsp.data;

                        // A null or empty result becomes an empty list, so the size check below
                        // cannot throw and no pages are built.
                        if (ListUtils.isEmpty(giftBeanRspList)) {
                            giftBeanRspList = new ArrayList<>();
                        }

                        // With three or more gifts the page adapter's selected index is set to 2;
                        // with fewer, its selection is left as it was.
                        if (giftBeanRspList.size() >= 3) {
                            pageAdapter.setSelectedIndex(2);
                        }

                        // Split the gifts into pages of 8
                        List<List<GiftBeanRsp>> listAdapterData = new ArrayList<>();
                        if (!ListUtils.isEmpty(giftBeanRspList)) {
                            for (int i = 0; i < giftBeanRspList.size(); i++) {
                                // A new page starts at every multiple of 8, and the bounds check
                                // on k cuts the last page short. For 19 gifts, pages start at i =
                                // 0, 8 and 16 and hold 8, 8 and 3 gifts.
                                if (i % 8 == 0) {
                                    List<GiftBeanRsp> data = new ArrayList<>();
                                    for (int k = i; k < i + 8; k++) {
                                        if (k < giftBeanRspList.size())
                                            data.add(giftBeanRspList.get(k));
                                    }
                                    listAdapterData.add(data);
                                }
                            }
                        }
                        // Both adapters receive the same page list, so the number of indicator
                        // dots always equals the number of pages.
                        pointAdapter.setNewInstance(listAdapterData);
                        pageAdapter.setNewInstance(listAdapterData);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        binding.loadingBar.setVisibility(View.GONE);
                    }
                }, activity);
    }

    /**
     * A tap sends the gift straight away, with no confirmation step, so every tap starts a
     * separate send request.
     */
    public GiftSelectListener giftSelectListener = new GiftSelectListener() {
        @Override
        public void onGiftSelected(GiftBeanRsp giftBeanRsp) {
            selectedGift = giftBeanRsp;
            checkAndSend();

        }
    };

    public final void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        pointAdapter = new GiftPointAdapter();
        binding.recyclerView.setAdapter(pointAdapter);

        pageAdapter = new GiftPageAdapter();
        pageAdapter.setListener(giftSelectListener);
        binding.viewPager.setAdapter(pageAdapter);

        // Highlights the dot that matches the visible page; notifyDataSetChanged redraws every dot
        // so the previous highlight is cleared.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pointAdapter.setSelectedPosition(position);
                pointAdapter.notifyDataSetChanged();
            }
        });

        // Tapping the top layout opens the VIP page through showRechargeDialog.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargeDialog();
            }
        });


    }

    public final void sendGift() {
        // Returns silently with no selection; the toast for that case is shown by checkAndSend.
        if (selectedGift == null) return;

        SendGiftRst rst = new SendGiftRst();
        rst.anchorStringId = user.stringId;
        rst.giftId = selectedGift.id;

        ApiClient.ApiClientHolder.getInstance()
                .getService()
                .sendGift(rst, new BlockCallback() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean<SendGiftRsp> rsp = JsonParser.JsonParserHolder.getInstance().parse(json, SendGiftRsp.class);
                        // Code 0 means the server accepted the gift, and the reply fields fill the
                        // attachment that the message carries.
                        if (rsp.code == 0) {
                            SendGiftRsp data = rsp.data;
                            GiftMsgAttachment giftMsgAttachment = new GiftMsgAttachment(
                                    data.giftUrl,
                                    data.meGiftName,
                                    data.id,
                                    data.diamond,
                                    data.meGiftDesc,
                                    data.score,
                                    data.sheGiftName,
                                    data.sheGiftDesc,
                                    data.giftEffects
                            );
                            // The custom message is addressed to accountId in the popup's session
                            // type, so it lands in the current conversation.
                            IMMessage msg = MessageBuilder.createCustomMessage(
                                    accountId,
                                    sessionType,
                                    giftMsgAttachment
                            );
                            messenger.sendMsg(msg);
                            // The balance is reloaded after dismiss; binding outlives dismissal,
                            // so the label is updated even while the popup is hidden.
                            dismiss();
                            loadDiamonds();
                        } else if (rsp.code == 9) {
                            MemberPayManager.SingletonHolder.getInstance().launchVipPage(activity);

                        } else {
                            // Any other reply code shows the same "send failed" toast as a
                            // transport failure in onFailed.
                            ToastUtils.show(R.string.send_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.show(R.string.send_failed, Toast.LENGTH_SHORT);
                    }
                }, activity);
    }


    public final void checkAndSend() {
        // Reached from the listener right after selectedGift is assigned, so this branch runs only
        // if the adapter passes a null gift.
        if (selectedGift == null) {
            ToastUtils.show(R.string.please_select_gift, Toast.LENGTH_SHORT);
            return;
        }
        sendGift();
    }

    /**
     * The popup is full width and as tall as its content, so it sits at the bottom of the anchor's
     * window with no offset.
     */
    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Implemented by the giftSelectListener field and handed to pageAdapter, which reports taps
     * through it.
     */
    public interface GiftSelectListener {
        void onGiftSelected(GiftBeanRsp giftBeanRsp);
    }


    /**
     * Launches the VIP page through MemberPayManager, the same call sendGift makes for reply code
     * 9.
     */
    public final void showRechargeDialog() {
        MemberPayManager.SingletonHolder.getInstance().launchVipPage(activity);
    }


}

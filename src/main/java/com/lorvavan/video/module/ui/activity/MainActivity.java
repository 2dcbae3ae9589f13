/*
 * Runs the app's main screen: a four-page ViewPager kept in step with an icon-only tab bar, a
 * locked side drawer listing countries, and the exit-retention and switch-user popups. onCreate
 * builds tabs and pager first, then requests permissions, opens any chat carried by the launch
 * intent, and starts watching the IM login status so a call carried by a notification can be
 * opened once logged in; it creates the view model and country adapter last, and the drawer
 * listeners need both. A country choice starts from a server list and passes a VIP check, which
 * decides whether the user may pick any country or only their own, and ends as a LabelInfo posted
 * on EventBus. In right-to-left locales the fragment order is reversed and tab and page indexes
 * are mirrored.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;


import analytics.Analytics;

import api.AppInitializer;
import api.ImageLoader;
import api.OrderHelper;
import api.ServerApi;
import api.UserManager;
import api.VipStatusManager;

import app.binding.MainActivityBinding;
import app.binding.RetentionDialogBinding;
import app.binding.SwitchUserDialogBinding;
import app.bean.MediaInfo;
import app.bean.RelationInfo;
import app.bean.StatusBean;
import app.bean.SwitchInfo;
import app.bean.UserListBean;
import app.bean.WalletInfo;
import event.GoCardFragmentEvent;
import app.data.LabelInfo;
import app.data.RefreshEvent;
import app.dialog.RegisterGuidePopup;

import base.DialogBuilder;

import bus.ChatEventBus;

import call.CallFloatManager;
import app.chat.input.CallSettings;

import com.flyco.tablayout.widget.MsgView;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.aavg2.nertcvideocall.service.CallServiceInstance;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCAudioCallActivity;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCVideoCallActivity;
import com.dratalio.lockuchat.bean.HangUp;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.CountryAdapter;
import com.lorvavan.video.module.ui.adapter.MainPagerAdapter;
import com.lorvavan.video.module.ui.fragment.HotNearbyFragment;
import com.lorvavan.video.module.ui.fragment.DynamicsFragment;
import com.lorvavan.video.module.ui.fragment.MessageFragment;
import com.lorvavan.video.module.ui.fragment.CardTabFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import util.DisplayUtils;


import util.LogUtil;

import home.MainViewModel;
import home.TabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import message.UnreadCountManager;

import nertc.CallExtras;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import permission.PermissionRequester;

import user.UserViewModel;

public class MainActivity extends BaseActivity<MainActivityBinding> {
    public static final int DEFAULT_FLAG = 1;

    /**
     * Tab icons in tab order, paired by index with pressIcons; index 2 is the message tab whose
     * badge updateMsgBadge draws.
     */
    public final int[] normalIcons = new int[]{R.mipmap.home_normal, R.mipmap.show_normal, R.mipmap.msg_normal, R.mipmap.me_normal};
    public final int[] pressIcons = new int[]{R.mipmap.home_press, R.mipmap.show_press, R.mipmap.msg_press, R.mipmap.me_press};
    public final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public final PermissionRequester permissionRequester = new PermissionRequester(this);
    /**
     * Written by both the tab and the page listeners; onKeyDown compares it with 1, the card tab,
     * to choose between switching tab and starting the exit flow.
     */
    public int currentTab = 0;
    /**
     * Set in onCreate from the default locale before setupTabsAndPager, which relies on it to
     * reverse the fragment order and mirror indexes.
     */
    public boolean isRtlLayout;
    public RegisterGuidePopup qaManager;

    /**
     * Built once by showRetentionDialog during setup; bindRetentionUser fills it with the
     * retention user and shows it, or leaves the app if it is still null.
     */
    public RetentionDialogBinding retentionDialogBinding;
    public DialogBuilder retentionDialog;
    /**
     * Retention user from the last successful fetchRetentionUser call; the Go-chat button opens a
     * chat with its relationUser.
     */
    public RelationInfo userSession;
    /**
     * Main-looper handler for delayed and posted UI work; onDestroy clears its queue, so the
     * delayed move to back and the posted switch-user popup cannot run after destruction.
     */
    public Handler mainHandler;
    public MainViewModel mainViewModel;
    public CountryAdapter countryAdapter;
    /**
     * Country code last posted by postCountryChanged.
     */
    public String selectedCountry;
    /**
     * Cleared by onKeyDown when it starts fetchRetentionUser and set back to true in both the
     * error and the success callback.
     */
    public boolean canShowExitDialog = true;
    // Country value that stands for "all countries"
    public String allCountryValue = "";

    /**
     * Watches the IM login status. On a LOGINED event it unregisters itself, then, if the launch
     * intent came from a call notification, rebuilds the call extras and opens the audio or video
     * call screen, and finally marks call settings and unread counts as logged in.
     */
    public final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.LOGINED) {
                AuthServiceObserver authServiceObserver = NIMClient.getService(AuthServiceObserver.class);
                // Unregistering comes before the account check, so a null account ends the work
                // for good without setting the logged-in flags.
                authServiceObserver.observeOnlineStatus(this, false);
                if (NIMClient.getCurrentAccount() == null) {
                    return;
                }
                Intent intent = getIntent();
                if (intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag")
                        && intent.getBooleanExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag", false)) {
                    final Bundle bundle = intent.getBundleExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra");
                    // Both extras are removed before the call screen opens, so this intent cannot
                    // open it a second time.
                    intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag");
                    intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra");
                    Intent intent1 = new Intent();
                    // Copies every key listed in CallExtras.KEYS from the notification bundle into
                    // the new intent as a string; a key missing from the bundle is put as null.
                    for (String key : CallExtras.KEYS) {
                        intent1.putExtra(key, bundle.getString(key));
                    }
                    String callType = bundle.getString("invent_call_type");
                    String channelType = bundle.getString("invent_channel_type");
                    // The channel type arrives as text, so it is compared with the audio enum
                    // value turned into a string; any other value, including a missing one, opens
                    // the video call screen.
                    if (TextUtils.equals(String.valueOf(ChannelType.AUDIO.getValue()), channelType)) {
                        intent1.setClass(MainActivity.this, NERTCAudioCallActivity.class);
                    } else {
                        intent1.setClass(MainActivity.this, NERTCVideoCallActivity.class);
                    }
                    intent1.putExtra("invent_call_received", true);
                    MainActivity.this.startActivity(intent1);
                }
                CallSettings.getInstance().setLoggedIn(true);
                UnreadCountManager.getInstance().setLoggedIn(true);
            }
        }
    };

    /**
     * Opens the main screen through ActivityLauncher with no extras.
     */
    public static void start(Context context) {
        ActivityLauncher.launch(context, MainActivity.class);
    }

    /**
     * Brings MainActivity to the top, clearing activities above it, and copies the extras of the
     * given intent if there is one; an instance already on top receives them through onNewIntent,
     * which then checks for a chat notification.
     */
    public static void startClearTop(Context context, Intent intent) {
        Intent intent1 = new Intent();
        intent1.setClass(context, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first so the getVipRecharge and onGoCardFragmentEvent subscribers are active
        // for the activity's whole life; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The binding must exist before setupTabsAndPager and the later view setup, which all
        // reach views through it.
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        mainHandler = new Handler(getMainLooper());
        // Computed before setupTabsAndPager, which orders the fragments by it.
        isRtlLayout = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        VipStatusManager.getInstance().refresh();
        setupTabsAndPager();
        requestPermissions();

        // Opens a P2P chat if the activity was launched from a message notification.
        handleIncomingChat();

        AppInitializer.getInstance().init();
        initCallService();
        preloadBanners();
        // Runs last: it creates mainViewModel and countryAdapter, which bindListeners and the
        // country methods depend on.
        initViews();
    }

    public final void initViews() {
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        //锁定侧滑栏
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.countryList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; setupCountryList fills it after the server list arrives.
        countryAdapter = new CountryAdapter(null);
        binding.countryList.setAdapter(countryAdapter);

        bindListeners();
    }

    public final void initCallService() {
        // Tells the call service whether EasyFloat's floating-window permission is already
        // granted.
        CallServiceInstance.Companion.getInstance().setHasFloatPermission(PermissionUtils.checkPermission(this));
        // Registers onlineStatusObserver; it removes itself after login, and onDestroy also
        // removes it in case login never happened.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }

    public final void bindListeners() {
        // Each emission of loadCountries fetches the country list again; each emission of
        // toggleDrawer opens or closes the side drawer.
        mainViewModel.loadCountries.observe(this, aVoid -> loadCountryList());
        mainViewModel.toggleDrawer.observe(this, aVoid -> toggleDrawer());
        // Closes the drawer first, then checks VIP status asynchronously; the clicked position is
        // kept in CountryPickCallback and applied in selectCountryAdapterItem.
        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggleDrawer();
            VipStatusManager.getInstance().checkVip(this, new CountryPickCallback(this, position));
        });
    }

    public final void initQaManager() {
        qaManager = new RegisterGuidePopup(this);
    }

    /**
     * Only builds the retention popup and wires its two buttons; nothing is shown until
     * bindRetentionUser runs.
     */
    public final void showRetentionDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.focusable = true;
        builder.outsideTouchable = false;
        builder.backgroundColor = getResources().getColor(R.color.transparent);
        builder.layoutId = R.layout.layout_retention_dialog;
        retentionDialog = builder.build();
        View dialogView = retentionDialog.getContentView();
        retentionDialogBinding = RetentionDialogBinding.bind(dialogView);
        retentionDialogBinding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retentionDialog.dismiss();
                // The move to back is posted on mainHandler 200 ms after dismissal, so onDestroy
                // can still cancel it.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveTaskToBack(true);
                    }
                }, 200L);
            }
        });
        retentionDialogBinding.tvGoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a retention user this button only dismisses the popup.
                if (userSession != null && userSession.relationUser != null) {
                    ChatActivity.startWithUser(MainActivity.this, userSession.relationUser);
                }
                retentionDialog.dismiss();
            }
        });
    }

    /**
     * Tab titles are empty, so each title view is hidden and its RelativeLayout parent is moved
     * from the centre to the bottom centre of the tab cell; the fragment count doubles as the tab
     * count, four for both.
     */
    public final void centerTabTitles() {
        for (int i = 0; i < fragments.size(); ++i) {
            View tabView = binding.tabLayout.getTitleView(i);
            tabView.setVisibility(View.GONE);
            //外层是RelativeLayout
            View parent = (View) tabView.getParent();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.setLayoutParams(layoutParams);
        }
    }

    public final void setupTabsAndPager() {
        // Building the popup here sets retentionDialogBinding before any back press can reach
        // bindRetentionUser.
        showRetentionDialog();
        for (int i = 0; i < pressIcons.length; ++i) {
            // Titles are empty strings, so the tabs show icons only.
            tabEntities.add(new TabEntity("", pressIcons[i], normalIcons[i]));
        }

        // In right-to-left locales page i holds what page 3 - i holds otherwise; tab 2 then still
        // maps to MessageFragment (page 1), and tab 1 to CardTabFragment (page 2).
        if (isRtlLayout) {
            fragments.add(new DynamicsFragment());
            fragments.add(new MessageFragment());
            fragments.add(new CardTabFragment());
            fragments.add(new HotNearbyFragment());
        } else {
            fragments.add(new HotNearbyFragment());
            fragments.add(new CardTabFragment());
            fragments.add(new MessageFragment());
            fragments.add(new DynamicsFragment());
        }

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Mirrors the tab position into a page index: with four fragments in RTL, tab 0
                // maps to page 4 - 1 - 0 = 3, HotNearbyFragment.
                currentTab = isRtlLayout ? (fragments.size()  - 1  - position) : position;
                binding.viewPager.setCurrentItem(currentTab);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, null));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the page back into a tab index, the inverse of onTabSelect: page 3 in
                // RTL becomes tab 0, and currentTab then holds the tab index.
                currentTab = isRtlLayout ? (fragments.size()  - 1  - position) : position;
                binding.tabLayout.setCurrentTab(currentTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of size - 1, here 3, keeps all four pages alive while switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
        centerTabTitles();

        // Each unread-count update is passed to updateMsgBadge.
        UnreadCountManager.getInstance().observeUnreadCount(this, this::updateMsgBadge);
    }

    /**
     * 监听国家的点击事件
     *
     * @param position 国家数据的index
     */
    public final void selectCountryAdapterItem(boolean isVipUser, int position) {
        // VIP users may select any row; others only the row whose code equals their own country.
        // Any other pick logs hot_country and opens the VIP purchase screen without changing the
        // selection.
        if (isVipUser) {
            countryAdapter.setSelected(countryAdapter.getItem(position).code);
            // The adapter's selected value, not the row code, is stored and posted, so the posted
            // value is whatever setSelected accepted.
            postCountryChanged(selectedCountry = countryAdapter.getSelected());
        } else {
            if (UserManager.getInstance().getUserInfo().country.equals(countryAdapter.getItem(position).code)) {
                countryAdapter.setSelected(countryAdapter.getItem(position).code);
                postCountryChanged(selectedCountry = countryAdapter.getSelected());
            } else {
                Analytics.getInstance().logEvent("hot_country");
                BuyMemberVipActivity.start(this);
            }
        }
    }

    /**
     * On a RefreshEvent, rechecks VIP status and, on success, reselects the country from the
     * adapter's current rows, so a change in VIP status moves the selection between the user's own
     * country and all countries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVipRecharge(RefreshEvent refreshEvent){
        VipStatusManager.getInstance().checkVip(this, new VipStatusManager.VipStatusListener() {
            @Override
            public void onFailure() {
                // A new random string each time makes every post a distinct value for observers of
                // countriesFailed.
                mainViewModel.countriesFailed.postValue(UUID.randomUUID().toString());
            }
            @Override
            public void onSuccess(SwitchInfo s) {
                mainViewModel.countriesLoaded.postValue(UUID.randomUUID().toString());
                selectCountryFromAdapter(s.switchEnabled);
            }
        });
    }

    /**
     * Fetches pay-method media and preloads each mediaUrl through ImageLoader; a null list is
     * skipped, and an error only hides the loading indicator.
     */
    public final void preloadBanners() {
        ServerApi.getInstance().fetchPayMethods(this, new Object(), new ApiCallback<List<MediaInfo>>() {
            @Override
            public void onError(int errorType, int errorCode, String appTips, List<MediaInfo> data) {
                hideLoading();
            }

            @Override
            public void onSuccess(List<MediaInfo> data, String noticeText) {
                if (data != null) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        ImageLoader.preload(MainActivity.this, data.get(i).mediaUrl);
                    }
                }
            }
        });
    }

    public final void refreshUserInfo() {
        ServerApi.getInstance().fetchUserInfo(this, new ApiCallback<UserInfo>() {
            @Override
            public void onError(int errorType, int errorCode, String appTips, UserInfo data) {
                LogUtil.error("meFragment", errorType + "," + errorCode);
            }

            @Override
            public void onSuccess(UserInfo s, String userInfo) {
                // Stores the fresh user info, then posts it to the activity-scoped UserViewModel
                // so any fragment using the same scope receives it.
                UserManager.getInstance().saveUserInfo(s);
                //通知用户信息改变
                new ViewModelProvider(MainActivity.this).get(UserViewModel.class).userInfo.postValue(s);
            }
        });
    }

    /**
     * 显示退出对话框
     */
    public final void showExitDialog() {
        // Both callbacks re-enable the back-key exit flow; a failed request leaves the app by
        // moving the task to the background instead of showing the popup.
        ServerApi.getInstance().fetchRetentionUser(this, new ApiCallback<RelationInfo>() {
            @Override
            public void onError(int errorType, int errorCode, String appTips, RelationInfo data) {
                canShowExitDialog = true;
                moveTaskToBack(true);
            }

            @Override
            public void onSuccess(RelationInfo relationInfo, String message) {
                canShowExitDialog = true;
                userSession = relationInfo;

                bindRetentionUser();
            }
        });
    }

    public final void loadAdConfig() {
        ServerApi.getInstance().getSettingsDetail(this, new ApiCallback<WalletInfo>() {
            @Override
            public void onSuccess(WalletInfo s, String userInfo) {
                // Stores the fetched WalletInfo through OrderHelper; no error callback is supplied
                // here.
                OrderHelper.saveWalletInfo(s);
            }
        });
    }

    public final void loadCountryList() {
        // The loading indicator is hidden in both callbacks.
        showLoading();
        ServerApi.getInstance().fetchCountries(this, new ApiCallback<List<StatusBean>>() {
            @Override
            public void onError(int errorType, int errorCode, String appTips, List<StatusBean> data) {
                hideLoading();
                mainViewModel.countriesFailed.postValue(UUID.randomUUID().toString());
            }

            @Override
            public void onSuccess(List<StatusBean> streamingRoomItemTypes, String message) {
                hideLoading();
                // setupCountryList runs before countriesLoaded is posted, and its own VIP check
                // posts countriesLoaded or countriesFailed once more later.
                setupCountryList(streamingRoomItemTypes);
                mainViewModel.countriesLoaded.postValue(UUID.randomUUID().toString());
            }
        });
    }

    public final void setupCountryList(List<StatusBean> countries) {
        ArrayList<String> countryNames = new ArrayList<>();
        for (StatusBean country : countries) {
            countryNames.add(country.name);
        }
        // Width equals the widest name measured at 13 plus 66 dp: a widest name of 150 px on a 2x
        // density screen gives 150 + 132 = 282 px, and the int cast drops any fraction.
        float calculatedWidth = CardTabFragment.maxTextWidth(this, countryNames, 13) +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18 + 30 + 18, getResources().getDisplayMetrics());

        int fixedWidth = (int) calculatedWidth;
        ViewGroup.LayoutParams layoutParams = binding.countryList.getLayoutParams();
        layoutParams.width = fixedWidth;
        binding.countryList.setLayoutParams(layoutParams);

        // The all-countries row, coded allCountryValue, is inserted at index 0 of the server's own
        // list, and the adapter then takes that list as its data.
        StatusBean allCountry = new StatusBean();
        allCountry.type = 0;
        allCountry.name = getString(R.string.all);
        allCountry.code = allCountryValue;
        countries.add(0, allCountry);
        countryAdapter.setNewInstance(countries);

        // Selection waits for the VIP check, so the list can show before a country is chosen; a
        // failure posts countriesFailed and selects nothing.
        VipStatusManager.getInstance().checkVip(this, new VipStatusManager.VipStatusListener() {
            @Override
            public void onFailure() {
                mainViewModel.countriesFailed.postValue(UUID.randomUUID().toString());
            }

            @Override
            public void onSuccess(SwitchInfo s) {
                selectCountryFromList(s.switchEnabled, allCountry, countries);
                mainViewModel.countriesLoaded.postValue(UUID.randomUUID().toString());
            }
        });
    }

    /**
     * Non-VIP users get the first row whose code equals their own country; if none matches, the
     * selection stays as it was and whatever getSelected returns is posted. VIP users get the
     * all-countries row.
     */
    public final void selectCountryFromList(boolean isVipUser, StatusBean allCountry, List<StatusBean> countries) {
        if (!isVipUser) {
            for (StatusBean country : countries) {
                if (country.code.equals(UserManager.getInstance().getUserInfo().country)) {
                    countryAdapter.setSelected(country.code);
                    break;
                }
            }
            postCountryChanged(selectedCountry = countryAdapter.getSelected());
        } else {
            countryAdapter.setSelected(allCountryValue);
            postCountryChanged(selectedCountry = countryAdapter.getSelected());
        }
    }

    /**
     * Applies the same rule as selectCountryFromList to the adapter's rows, returning early while
     * the list is not loaded, that is when the adapter is null or empty.
     */
    public final void selectCountryFromAdapter(boolean isVipUser) {
        if (countryAdapter == null || countryAdapter.getData().size() == 0) {
            return;
        }
        if (!isVipUser) {
            for (StatusBean country : countryAdapter.getData()) {
                if (country.code.equals(UserManager.getInstance().getUserInfo().country)) {
                    countryAdapter.setSelected(country.code);
                    break;
                }
            }
            postCountryChanged(selectedCountry = countryAdapter.getSelected());
        } else {
            countryAdapter.setSelected(allCountryValue);
            postCountryChanged(selectedCountry = countryAdapter.getSelected());
        }
    }

    /**
     * Subscribers receive the chosen code wrapped in a LabelInfo on the default EventBus.
     */
    public final void postCountryChanged(String countryValue) {
        EventBus.getDefault().post(new LabelInfo(countryValue));
    }

    /**
     * Returns true whenever the intent carries a message notification, even for a non-P2P session,
     * which opens nothing; the extra is removed first, so a second call on the same intent does
     * nothing.
     */
    public final boolean handleIncomingChat() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    ChatActivity.startWithSession(this, message.getSessionId());
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the permission list by API level: 33 and up asks for media and notification
     * permissions, lower levels for storage, audio and camera always, and Bluetooth connect from
     * 31. At API 32 that makes five permissions, at API 34 seven.
     */
    public final void requestPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.CAMERA);
        if (sdk >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }

        permissionRequester.request(permissions.toArray(new String[]{}));
    }

    /**
     * Tab 2 is the message tab in both layouts. A count above 9 has two or more digits, so the
     * badge gets 4 dp of side padding; zero or less hides the badge.
     */
    public final void updateMsgBadge(Integer count) {
        if (count > 0) {
            binding.tabLayout.showMsg(2, count);
            binding.tabLayout.setMsgMargin(2, -14, 4);
            MsgView msgView = binding.tabLayout.getMsgView(2);
            msgView.setTextSize(12);
            msgView.setBackgroundColor(getResources().getColor(R.color.color_9972D8));
            if (count > 9) {
                msgView.setPadding(DisplayUtils.DisplayHelper.getInstance().dp2px(4), 0, DisplayUtils.DisplayHelper.getInstance().dp2px(4), 0);
            }
        } else {
            binding.tabLayout.hideMsg(2);
        }
    }

    /**
     * 切换侧边栏的显示与关闭
     */
    public void toggleDrawer() {
        // The drawer is locked closed against swipes, but opening it from code still works, so
        // this method and closing the drawer on a country click are the only ways it moves.
        if (binding.drawer.isDrawerOpen(binding.rightLayout)) {
            binding.drawer.closeDrawer(binding.rightLayout);
        } else {
            binding.drawer.openDrawer(binding.rightLayout);
        }
    }

    /**
     * Shown from onResume when checkAccountBound returns true; confirm opens PasswordInfoActivity,
     * and both buttons dismiss the popup.
     */
    public final void showSwitchUserDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.layoutId = R.layout.layout_switch_user;
        builder.backgroundColor = 0;
        DialogBuilder dialog = builder.build();
        SwitchUserDialogBinding switchUserBinding = SwitchUserDialogBinding.bind(dialog.getContentView());
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(false);
        dialog.showAtLocation(binding.rootView, Gravity.CENTER, 0, 0);
        switchUserBinding.tvTip.setText(getResources().getString(R.string.bindTip));
        switchUserBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        switchUserBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordInfoActivity.start(MainActivity.this);
                dialog.dismiss();
            }
        });
    }

    /**
     * Falls back to moving the task to the background if the popup was never built; otherwise
     * fills in the name and avatar when present and shows the popup centred.
     */
    public final void bindRetentionUser() {
        if (retentionDialogBinding == null) {
            moveTaskToBack(true);
            return;
        }
        if (userSession != null && !TextUtils.isEmpty(userSession.relationName)) {
            retentionDialogBinding.tvContent.setText(userSession.relationName);
        }
        if (userSession != null && userSession.relationUser != null) {
            ImageLoader.load(this, userSession.relationUser.smallAvatar, retentionDialogBinding.ivAvatar, R.drawable.img_avatar_placeholder);
        }
        retentionDialog.showAtLocation(binding.rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations: EventBus, queued handler work and the login observer.
        // It also posts HangUp on ChatEventBus, dismisses the videoFloat window and releases the
        // call float manager.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        AuthServiceObserver authServiceObserver = NIMClient.getService(AuthServiceObserver.class);
        authServiceObserver.observeOnlineStatus(onlineStatusObserver, false);
        ChatEventBus.Holder.getInstance().post(new HangUp());
        EasyFloat.dismissAppFloat("videoFloat");
        CallFloatManager.Companion.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press switches to tab 1. Later presses ask the server for the
            // retention user, only one request at a time.
            if (currentTab != 1) {
                // Tab 1 is page 1 in LTR and page size - 2 = 2 in RTL; onPageSelected then sets
                // currentTab to 1.
                binding.viewPager.setCurrentItem(isRtlLayout ? fragments.size() - 2 : 1);
            } else if (canShowExitDialog == true) {
                canShowExitDialog = false;
                showExitDialog();
            }
            // super is skipped for the back key, so its default back handling is not started from
            // here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleIncomingChat reads the new
        // extras.
        setIntent(intent);
        handleIncomingChat();
    }

    public final void loadUnreadInfo() {
        ServerApi.getInstance().fetchHistory(this, new ApiCallback<UserListBean>() {
            @Override
            public void onSuccess(UserListBean s, String userInfo) {
                if (s != null) {
                    // Only a non-null result is shown, and qaManager must already have been
                    // created by initQaManager.
                    qaManager.bind(s).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; when the server returns true, the switch-user popup is posted to
        // the main handler.
        ServerApi.getInstance().checkAccountBound(this, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s, String userInfo) {
                if (s) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showSwitchUserDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fetches user info again each time the activity comes back from being stopped.
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoCardFragmentEvent(GoCardFragmentEvent event) {
        // Jumps to the card page (tab 1) without the scroll animation.
        binding.viewPager.setCurrentItem(isRtlLayout ? fragments.size() - 2 : 1, false);
    }

}

/*
 * Shows a purchasable diamond list with the user's current balance, and may interrupt leaving with
 * a popup. On creation it registers for close events and billing, then starts three server
 * requests: products, balance and a retention label. Products either redirect to a web page or
 * lead to a second request for pay methods, after which the list is filled and its product ids are
 * preloaded through the billing helper. The back key and back button both go through tryExit,
 * which depends on balanceState and diamondInfo having been filled by the balance and label
 * requests.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.BillingManager;
import api.ServerApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.MyDiamondAdapter;

import androidx.annotation.NonNull;

import app.binding.CurrentDiamondBinding;

import billing.BillingHelper;

import app.bridge.H5Launcher;

import java.util.ArrayList;
import java.util.List;

import model.Priority;
import model.ToggleState;

import app.bean.CountInfo;
import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.KeyInfo;
import app.bean.MediaInfo;

import util.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.CloseEvent;

import app.dialog.DiamondInterceptPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurrentDiamondActivity extends BaseActivity<CurrentDiamondBinding> {

  /**
   * Intent extra key for the flag copied into isPrimitive and sent as the enabled field of the
   * product request.
   */
  public static final String DATA_PRIMITIVE_KEY = "data_primitive";
  public MyDiamondAdapter diamondAdapter;
  public DiamondInterceptPopup presenter;
  public BillingHelper preloader;
  /**
   * Set by tryExit when the popup is shown, so the next exit attempt finishes instead of showing
   * it again.
   */
  public boolean exiting = false;
  /**
   * Balance result: -1 while unknown or reloading, 0 for an empty balance, 1 for a positive count.
   */
  public int balanceState = -1;
  /**
   * Retention label response; while null no popup is shown on exit.
   */
  public KeyInfo diamondInfo;
  /**
   * Pay methods kept from the last successful loadDiamondList.
   */
  public List<MediaInfo> diamonds;
  public static final String DATA_DIAMOND_KEY = "data_diamond";
  public boolean isPrimitive;

  public static void start(Context context) {
    startStore(context, false);
  }

  /**
   * Both extras are set on the intent; FLAG_ACTIVITY_NEW_TASK is added for an Application context
   * because starting an activity from a non-activity context requires a new task.
   */
  public static void startStore(Context context, boolean isPrimitive) {
    Intent intent = new Intent(context, StoreActivity.class);
    intent.putExtra(DATA_PRIMITIVE_KEY, isPrimitive);
    intent.putExtra(DATA_DIAMOND_KEY, true);
    if (context instanceof Application) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public void back(View view) {
    tryExit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    isPrimitive = intent.getBooleanExtra("data_primitive",false);
    // Registered so a CloseEvent posted anywhere finishes this screen; unregistered in onDestroy.
    EventBus.getDefault().register(this);
    binding = CurrentDiamondBinding.inflate(getLayoutInflater());
    setContentView(binding.container);

    BillingManager.Instance.get().register(this);
    preloader = BillingManager.Instance.get().getBillingHelper();

    // The adapter and popup are created before the requests, so callbacks that touch
    // diamondAdapter or presenter find them set.
    initList();
    loadStoreItems();
    loadBalance();
    loadDiamondInfo();
  }



  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The back key is taken over only when the popup would be shown: not already exiting, balance
    // known to be zero and the label loaded; every other case falls back to default handling.
    if (keyCode != KeyEvent.KEYCODE_BACK
            || exiting
            || balanceState == -1
            || balanceState > 0
            || diamondInfo == null) {
      return super.onKeyUp(keyCode, event);
    }

    tryExit();
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CloseEvent event) {
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the balance each time the screen returns, for example after a purchase; balanceState
    // reads -1 until the reply arrives.
    loadBalance();
  }

  public final void initList() {
    LinearLayoutManager llm = new LinearLayoutManager(context);
    llm.setOrientation(RecyclerView.VERTICAL);
    binding.diamonds.setLayoutManager(llm);
    diamondAdapter = new MyDiamondAdapter(null);
    binding.diamonds.setAdapter(diamondAdapter);
    diamondAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping a row only moves the selection; buying happens in open.
        diamondAdapter.setSelectedPosition(position);
        diamondAdapter.notifyDataSetChanged();
      }
    });
    diamondAdapter.setEmptyView(R.layout.layout_common_empty);
    presenter = new DiamondInterceptPopup(this);
  }

  public final void loadStoreItems() {
    showLoading();
    ToggleState toggleState = new ToggleState();
    toggleState.enabled = isPrimitive;
    toggleState.name = "";
    ServerApi.getInstance().fetchProducts(this, toggleState, new ApiCallback<GiftListResult>() {
      @Override
      public void onSuccess(GiftListResult result, String serverMessage) {
        // A non-empty title makes the server reply a redirect: the URL opens through H5Launcher,
        // with the flag true when total is 2, and this screen closes.
        if (!TextUtils.isEmpty(result.title)) {
          H5Launcher.openUrl(CurrentDiamondActivity.this, result.title,result.total == 2);
          CurrentDiamondActivity.this.finish();
        } else {
          List<GiftInfo> list = result.items;
          if (list != null) {
            loadDiamondList(list);
          }
        }
      }

      @Override
      public void onError(int serverCode, int errorCode, String failureMessage, GiftListResult data) {
        hideLoading();
        ToastUtils.show(R.string.load_diamond_failed, Toast.LENGTH_SHORT);
        binding.network.root.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
      }
    });
  }

  public final void loadDiamondList(final List<GiftInfo> giftInfoList) {
    ServerApi.getInstance().fetchPayMethods(this, new Object(), new ApiCallback<List<MediaInfo>>() {
      @Override
      public void onSuccess(List<MediaInfo> diamonds, String serverMessage) {
        hideLoading();
        diamondAdapter.setNewInstance(giftInfoList);
        // With two or more products the second one starts selected; for example three products
        // select index 1, a single product selects index 0.
        if (giftInfoList.size() > 1) {
          diamondAdapter.setSelectedPosition(1);
        } else if (giftInfoList.size() > 0) {
          diamondAdapter.setSelectedPosition(0);
        }
        binding.network.root.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        CurrentDiamondActivity.this.diamonds = diamonds;
        // The giftIds of all products are handed to the billing helper so their details are loaded
        // before the user buys.
        if (giftInfoList.size() != 0) {
          ArrayList<String> list = new ArrayList<>();
          for (int i = 0; i < giftInfoList.size(); i++) {
            list.add(giftInfoList.get(i).giftId);
          }
          preloader.preload(list);
        }
      }

      @Override
      public void onError(int serverCode, int errorCode, String failureMessage, List<MediaInfo> data) {
        hideLoading();
        ToastUtils.show(R.string.load_diamond_failed, Toast.LENGTH_SHORT);
        binding.network.root.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
      }
    });
  }

  public final void loadDiamondInfo() {
    ServerApi.getInstance().fetchRetentionLabel(this, new Priority(1), new ApiCallback<KeyInfo>() {
      @Override
      public void onSuccess(KeyInfo response, String serverMessage) {
        diamondInfo = response;
        if (presenter != null) {
          presenter.setLabel(response.keyValue);
        }
      }
    });
  }

  public final void loadBalance() {
    // Reset first so onKeyUp and tryExit do not act on a stale balance while the request runs.
    balanceState = -1;
    ServerApi.getInstance().fetchSummary(this, new ApiCallback<CountInfo>() {
      @Override
      public void onSuccess(CountInfo response, String serverMessage) {
        TextView textView = binding.diamondCount;
        textView.setText(response.count + "");
        // Any count above zero maps to 1, so the popup only applies when the count is zero or
        // less.
        balanceState = response.count > 0 ? 1 : 0;
      }

    });
  }

  public void open(View view) {
    // A position with no item gives null, and then nothing opens.
    GiftInfo info = diamondAdapter.getItemOrNull(diamondAdapter.getSelectedPosition());
    if (info != null) {
      BuyTypeActivity.start(this, info);
    }
  }

  public final void hideLoading() {
    binding.progress.root.setVisibility(View.GONE);
  }

  public final void showLoading() {
    binding.progress.root.setVisibility(View.VISIBLE);
  }

  // With an empty balance the intercept popup is shown once before leaving
  public final void tryExit() {
    // When any condition fails, for example a balance of 3 giving balanceState 1, the screen
    // finishes at once.
    if (exiting || diamondInfo == null || balanceState != 0) {
      finish();
    } else {
      exiting = true;
      presenter.show();
    }
  }

}

/*
 * Hosts BuyMemberDialog without a layout of its own: onCreate opens the dialog for the
 * BuyMemberPosition passed in the intent, and the activity stays until a purchase event or
 * DialogCloseEvent arrives on EventBus, then finishes.
 */
package com.lorvavan.video.module.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;

import event.DialogCloseEvent;
import event.BuySuccessEvent;
import event.PaymentSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipDialogActivity extends AppCompatActivity {

    public static final String FROM_POSITION = "from_position";

    public static void start(Context context, BuyMemberPosition buyMemberPosition) {
        Intent intent = new Intent(context, BuyVipDialogActivity.class);
        // From an Application context Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The position goes in as a Serializable extra and is cast back in onCreate.
        intent.putExtra(FROM_POSITION, buyMemberPosition);
        context.startActivity(intent);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so events from the dialog reach the subscribers below;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        BuyMemberDialog.launchActivity(this, (BuyMemberPosition) getIntent().getSerializableExtra(FROM_POSITION), false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGPurchaseEvent(BuySuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(PaymentSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyMemberDialogDismissEvent(DialogCloseEvent event) {
        finish();
    }
}

/*
 * Shows system notices in a vertical list fetched with one request for page 1 of up to 50 items.
 * loadMessages shows the loading state and calls ServerApi.fetchSystemNotices; success replaces
 * the adapter contents and shows the list, while an error shows a toast and the network overlay
 * instead. Tapping that overlay repeats the same request.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.SystemMsgAdapter;

import app.binding.SystemNotificationBinding;

import model.Bounds;

import app.bean.CategoryBean;

import util.ToastUtils;

public class SystemMsgActivity extends BaseActivity<SystemNotificationBinding> {

    public static void start(Context context) {
        ActivityLauncher.launch(context, SystemMsgActivity.class);
    }

    /**
     * Both fields are final, so every load, including retries, asks for the same first page of 50,
     * and no further pages are requested.
     */
    public final int pageNum = 1;
    public final int pageSize = 50;

    public SystemMsgAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SystemNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        setTitle(getString(R.string.system_msg_title));

        binding.msgList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SystemMsgAdapter();
        binding.msgList.setAdapter(adapter);
        // The adapter shows the common empty layout when the list it holds has no items.
        adapter.setEmptyView(R.layout.layout_common_empty);

        binding.networkLayout.root.setOnClickListener(this::onRetryClick);

        loadMessages(pageNum, pageSize);
    }


    /**
     * The parameters shadow the fields, and every caller passes the fields. Success and error each
     * set the list and the network overlay as an opposite pair, so exactly one of the two is
     * visible after a load.
     */
    public final void loadMessages(int pageNum, int pageSize) {
        showLoading();
        ServerApi.getInstance().fetchSystemNotices(this, new Bounds(pageNum, pageSize), new ApiCallback<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean data, String message) {
                hideLoading();
                // setNewInstance replaces the whole list rather than appending, so a retry does
                // not duplicate notices.
                adapter.setNewInstance(data.list);
                binding.networkLayout.root.setVisibility(View.GONE);
                binding.msgList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, int showCprResId, String message, CategoryBean data) {
                hideLoading();
                ToastUtils.show(R.string.load_system_msg_failed, 0);
                binding.networkLayout.root.setVisibility(View.VISIBLE);
                binding.msgList.setVisibility(View.GONE);
            }
        });
    }

    private void onRetryClick(View view) {
        loadMessages(pageNum, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

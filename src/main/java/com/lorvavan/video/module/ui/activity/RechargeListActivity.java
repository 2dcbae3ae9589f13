/*
 * Sets up a plain list under the shared title bar and loads the orders once, when the screen is
 * created. A blocking loading dialog covers the request. On success the adapter receives the rows,
 * and a separate empty_text view is shown when there are none. A failure only shows a toast, and
 * the screen offers no retry.
 */
package com.lorvavan.video.module.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.RechargeListAdapter;

import java.util.List;

import api.ServerApi;
import app.bean.OrderInfo;
import callback.ApiCallback;
import model.Size;
import util.ToastUtils;

/**
 * The user's past orders (Settings, goRecharge): ServerApi.fetchOrders answers them as
 * OrderInfo rows, shown by RechargeListAdapter.
 */
public class RechargeListActivity extends BaseActivity<ViewBinding> {

    public RechargeListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_list);
        initTitleBar(getString(R.string.settings_recharge));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeListAdapter();
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        // The loading dialog cannot be cancelled, so both callbacks must call hideLoading.
        showLoading();
        ServerApi.getInstance().fetchOrders(this, new Size(), new ApiCallback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> data, String msg) {
                hideLoading();
                adapter.setNewInstance(data);
                // A null list counts as empty too, so empty_text also appears when the server
                // returns no data.
                boolean empty = data == null || data.isEmpty();
                findViewById(R.id.empty_text).setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int status, int code, String msg, List<OrderInfo> data) {
                // The list keeps whatever it showed before, which is empty on the first load.
                hideLoading();
                ToastUtils.show(R.string.network_error, 0);
            }
        });
    }
}

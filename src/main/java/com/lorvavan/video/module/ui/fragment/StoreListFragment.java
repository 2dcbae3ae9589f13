/*
 * Builds one store page whose kind comes only from the position argument, which newInstance sets
 * and isDiamondPage reads. onViewCreated switches to the matching header, wires row selection and
 * the confirm button, and loads the products. onResume refreshes the balance or the VIP days every
 * time the page returns. A successful load either hands off to a web store and finishes the
 * activity, or shows the list with a row preselected. A failed load shows the network layout, and
 * tapping it retries.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.BuyTypeActivity;
import com.lorvavan.video.module.ui.activity.CurrentDiamondActivity;
import com.lorvavan.video.module.ui.adapter.MyDiamondAdapter;

import api.ServerApi;
import api.VipStatusManager;
import app.bean.CountInfo;
import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.SwitchInfo;
import app.binding.PayCenterBinding;
import app.bridge.H5Launcher;
import callback.ApiCallback;
import model.ToggleState;

/**
 * One page of the store: page 0 lists the VIP products with the VIP status, page 1 the diamond packs
 * with the balance. The picked product is paid on BuyTypeActivity.
 */
public class StoreListFragment extends BaseFragment<PayCenterBinding> {
    public static final String KEY_POSITION = "position";
    public static final int PAGE_VIP = 0;
    public static final int PAGE_DIAMOND = 1;

    public MyDiamondAdapter productAdapter;

    /**
     * Use this instead of the constructor; without the argument the page falls back to the VIP
     * page.
     */
    public static StoreListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isDiamondPage() {
        // Only position 1 is the diamond page. Missing arguments or any other value, such as 0 or
        // 5, mean the VIP page.
        return getArguments() != null && getArguments().getInt(KEY_POSITION) == PAGE_DIAMOND;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = PayCenterBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The store screen has its own back button and tabs.
        binding.ivTitleBack.setVisibility(View.GONE);
        binding.rltVipTop.setVisibility(isDiamondPage() ? View.GONE : View.VISIBLE);
        binding.rltDiamondTop.setVisibility(isDiamondPage() ? View.VISIBLE : View.GONE);
        productAdapter = new MyDiamondAdapter(null);
        binding.rvPay.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPay.setAdapter(productAdapter);
        // A tap only moves the selection; payment starts from tvConfirmPayment.
        productAdapter.setOnItemClickListener((adapter, v, position) -> productAdapter.setSelectedPosition(position));
        binding.tvConfirmPayment.setOnClickListener(v -> {
            // Nothing opens when the selected position holds no product, for example before the
            // list has loaded.
            GiftInfo product = productAdapter.getItemOrNull(productAdapter.getSelectedPosition());
            if (product != null) {
                BuyTypeActivity.start(requireActivity(), product);
            }
        });
        // The network layout becomes visible only after a failed load, and tapping it repeats the
        // request.
        binding.llNetwork.root.setOnClickListener(v -> loadProducts());
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatus();
    }

    public void loadProducts() {
        ToggleState request = new ToggleState();
        if (isDiamondPage()) {
            request.name = "";
            // The diamond page sends an empty name and takes enabled from the host activity's
            // intent, false when the extra is absent. The VIP page sends name "2" with enabled
            // true.
            request.enabled = requireActivity().getIntent().getBooleanExtra(CurrentDiamondActivity.DATA_PRIMITIVE_KEY, false);
        } else {
            request.name = "2";
            request.enabled = true;
        }
        ServerApi.getInstance().fetchProducts(this, request, new ApiCallback<GiftListResult>() {
            @Override
            public void onSuccess(GiftListResult result, String msg) {
                // Drops replies that arrive after the view is destroyed or the fragment is
                // detached, when requireActivity would throw.
                if (binding == null || !isAdded()) {
                    return;
                }
                // A title is a web store the server sends the user to instead.
                if (!TextUtils.isEmpty(result.title)) {
                    // The activity is finished right after the web store opens, so the native list
                    // is not shown.
                    H5Launcher.openUrl(requireActivity(), result.title, result.total == 2);
                    requireActivity().finish();
                    return;
                }
                binding.llNetwork.root.setVisibility(View.GONE);
                binding.llContent.setVisibility(View.VISIBLE);
                productAdapter.setNewInstance(result.items);
                // Two or more items preselect the second one and a single item selects itself; a
                // null or empty list leaves the selection untouched. Example: three packs
                // preselect index 1.
                if (result.items != null && result.items.size() > 1) {
                    productAdapter.setSelectedPosition(1);
                } else if (result.items != null && result.items.size() > 0) {
                    productAdapter.setSelectedPosition(0);
                }
            }

            @Override
            public void onError(int status, int code, String msg, GiftListResult data) {
                if (binding == null || !isAdded()) {
                    return;
                }
                // Hides the list and shows the retry layout; the status, code and message are not
                // displayed.
                binding.llNetwork.root.setVisibility(View.VISIBLE);
                binding.llContent.setVisibility(View.GONE);
            }
        });
    }

    /** The diamond balance, or the VIP days left. */
    public void loadStatus() {
        if (isDiamondPage()) {
            // The balance is fetched fresh on every resume.
            ServerApi.getInstance().fetchSummary(this, new ApiCallback<CountInfo>() {
                @Override
                public void onSuccess(CountInfo count, String msg) {
                    if (binding != null) {
                        binding.tvPayBuyDiamondNum.setText(String.valueOf(count.count));
                    }
                }
            });
        } else {
            // The store builds its pages once the VIP status has come, so it is known here; a
            // fresh fetch would reach the store's listener and rebuild the pages again.
            SwitchInfo status = VipStatusManager.getInstance().getSwitchInfo();
            if (status != null && status.switchEnabled) {
                // Whole days left, truncated toward zero. Example: a switchTime 2.5 days ahead is
                // 216000000 ms, and 216000000 / 86400000 = 2.
                int days = (int) ((status.switchTime - System.currentTimeMillis()) / 86400000L);
                binding.tvPayMonthVip.setText(getString(R.string.vip_days, days));
            } else {
                binding.tvPayMonthVip.setText(R.string.no_vip_tip);
            }
        }
    }
}

package ui.support;

import com.android.billingclient.api.q_2;

import java.util.List;

public interface SkuDetailsCallback {
    void onSkuDetails(String skuType, List<q_2> skuDetailsList);

    void onError();

    void onFailed(int code);
}

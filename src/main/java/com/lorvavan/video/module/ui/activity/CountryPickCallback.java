/*
 * Carries a clicked country row's index through the asynchronous VIP check back to
 * MainActivity.selectCountryAdapterItem, passing a failed check on as non-VIP and a success as the
 * returned switchEnabled flag.
 */
package com.lorvavan.video.module.ui.activity;

import api.VipStatusManager;

import app.bean.SwitchInfo;

public class CountryPickCallback implements VipStatusManager.VipStatusListener {

    public final MainActivity activity;
    public final int index;

    public CountryPickCallback(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFailure() {
        activity.selectCountryAdapterItem(false, index);
    }

    @Override
    public void onSuccess(SwitchInfo s) {
        activity.selectCountryAdapterItem(s.switchEnabled, index);
    }
}

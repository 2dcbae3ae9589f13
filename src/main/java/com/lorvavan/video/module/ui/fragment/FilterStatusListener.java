/*
 * Carries the filter dialog's choices through a VIP check. For a VIP (switchEnabled) it writes
 * them into the fragment's filter as 0 or 1 and reloads from a refresh; otherwise it opens the
 * membership dialog and the filter stays unchanged.
 */
package com.lorvavan.video.module.ui.fragment;

import android.widget.Toast;

import api.VipStatusManager;

import app.bean.SwitchInfo;

import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;

import util.ToastUtils;

public class FilterStatusListener implements VipStatusManager.VipStatusListener {
    private final CardFragment cardFragment;
    private final boolean firstFilter;
    private final boolean onlineFilter;

    public FilterStatusListener(CardFragment fragment, boolean firstFilter, boolean onlineFilter) {
        this.cardFragment = fragment;
        this.firstFilter = firstFilter;
        this.onlineFilter = onlineFilter;
    }

    @Override
    public void onFailure() {
        ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(SwitchInfo switchInfo) {
        if (switchInfo.switchEnabled) {
            cardFragment.filter.firstFilter = this.firstFilter ? 1 : 0;
            cardFragment.filter.onlineFilter = this.onlineFilter ? 1 : 0;
            cardFragment.loadCards(true);
        } else {
            BuyMemberDialog.launchFromFragmentWithPosition(cardFragment,
                    BuyMemberPosition.FILTER_ONLINE);
        }
    }
}

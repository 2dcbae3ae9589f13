/*
 * Declares the operations the member module offers: opening pay, VIP, recharge, history and member
 * screens, showing pay errors and member tips, and releasing resources.
 */
package app.membership;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dratalio.locku.base.utils.BuyMemberPosition;

/**
 * CN: 会员模块对外服务
 * EN: Service exposed by the member module.
 */
public interface MemberPayService {

    void openWebPay(Activity activity, String url);
    void openVipPage(Activity activity);

    void openCoinRecharge(Context context);
    void openMemberHistory(Context context);
    void openMemberCenter(Context context);
    void openMemberPage(Activity activity);

    /**
     * MemberPayManager.launchMemberPurchase forwards to this method.
     */
    void openMemberPurchase(Activity activity, BuyMemberPosition position);


    void openMemberPurchaseDialog(Activity activity, BuyMemberPosition position);

    void showPayError(Activity activity, int code, String msg);
    void showMemberTip(FragmentActivity activity, String tip);
    void showMemberAlert(FragmentActivity activity, String title);

    /**
     * BuyMonthDialog calls this through MemberPayManager when its dialog is dismissed.
     */
    void release();
}

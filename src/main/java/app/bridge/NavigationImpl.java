/*
 * Routes each MemberPayService request to an activity start, a dialog or an EventBus post, and
 * adds a chain of dialogs for acting on another user. showMemberTip opens showSheOptions, whose
 * positive button leads through confirmBlock to blockUser and whose negative button opens
 * showReportDialog. showMemberAlert opens the report dialog directly. The class has no fields, so
 * each call builds its own dialog, popup or request and ties its callbacks to the activity passed
 * in.
 */
package app.bridge;

import callback.ApiCallback;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import api.ServerApi;

import app.membership.MemberPayService;

import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.BuyMemberVipActivity;
import com.lorvavan.video.module.ui.activity.CurrentDiamondActivity;
import com.lorvavan.video.module.ui.activity.RatingActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.activity.TeamListActivity;
import com.lorvavan.video.module.ui.activity.WhoLikeMeActivity;

import model.Title;

import app.data.RefreshEvent;
import app.data.TagInfo;

import app.dialog.ActionDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.RatePopupController;
import app.dialog.ReportDialog;

import base.DialogBuilder;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NavigationImpl implements MemberPayService {
    @Override
    public void openMemberPage(Activity activity) {
        // The popup cannot be cancelled, and closing it finishes the calling activity, so the page
        // ends as soon as the popup is dismissed.
        RatePopupController ratePopupController = new RatePopupController(activity);
        ratePopupController.cancelable = false;
        ratePopupController.dismissListener = new DialogBuilder.DismissListener() {
            @Override
            public void onDismiss() {
                activity.finish();
            }
        };
        ratePopupController.showRatePopup();
    }

    @Override
    public void showMemberAlert(FragmentActivity activity, String targetId) {
        showReportDialog(activity, targetId);
    }

    @Override
    public void showPayError(Activity context, int code, String errorInfo) {
        // The error text goes first and the code second, which is the reverse of this method's own
        // parameter order.
        RatingActivity.start(context, errorInfo, code);
    }

    @Override
    public void openMemberPurchase(Activity activity, BuyMemberPosition position) {
        BuyMemberVipActivity.start(activity);
    }

    @Override
    public void openCoinRecharge(Context context) {
        WhoLikeMeActivity.start(context);
    }

    @Override
    public void release() {
        // Nothing is freed here; the method only posts a RefreshEvent on the default EventBus for
        // any subscriber to react to.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void openMemberCenter(Context context) {
        CurrentDiamondActivity.start(context);
    }

    @Override
    public void openVipPage(Activity activity) {
        // Starts the same activity as openMemberCenter.
        CurrentDiamondActivity.start(activity);
    }

    @Override
    public void showMemberTip(FragmentActivity activity, String targetId) {
        showSheOptions(activity, targetId);
    }

    @Override
    public void openWebPay(Activity activity, String url) {
        // The url is handed over as the id argument of startById.
        SheDetailActivity.startById(activity, url);
    }

    @Override
    public void openMemberPurchaseDialog(Activity activity, BuyMemberPosition position) {
        // The position argument is ignored here and in openMemberPurchase, so both entry points
        // start the same activity.
        BuyMemberVipActivity.start(activity);
    }

    @Override
    public void openMemberHistory(Context context) {
        TeamListActivity.start(context);
    }

    /**
     * Sends targetId, wrapped in a Title, through ServerApi.fetchCount and ignores the Void
     * result. On error only a network toast appears and the activity stays open. On success a
     * toast is shown, a TagInfo carrying targetId is posted for subscribers, and then the activity
     * finishes.
     */
    public final void blockUser(FragmentActivity activity, String targetId) {
        Title request = new Title(targetId);
        ServerApi.getInstance().fetchCount(activity, request, new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String errorMessage, Void unused) {
                ToastUtils.show(R.string.network_not_available, 0);
            }

            @Override
            public void onSuccess(Void antiSpamInfo, String antiSpamChainId) {

                ToastUtils.show(R.string.block_suc, 0);
                EventBus.getDefault().post(new TagInfo(targetId));
                activity.finish();
            }
        });
    }

    public void confirmBlock(FragmentActivity activity, String targetId) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setContent(activity.getResources().getString(R.string.block_content));
        // Cancel does nothing, so blockUser runs only after the user confirms.
        confirmDialogFragment.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                blockUser(activity, targetId);
            }

            @Override
            public void onCancel() {

            }
        };
        confirmDialogFragment.show(activity.getSupportFragmentManager(), "blockDialog");
    }

    public void showSheOptions(FragmentActivity activity, String targetId) {
        ActionDialogFragment dialogFragment = new ActionDialogFragment();
        // Neither button sends a request by itself: positive opens the block confirmation and
        // negative opens the report dialog.
        dialogFragment.listener = new ActionDialogFragment.ActionListener() {
            @Override
            public void onPositive() {
                confirmBlock(activity, targetId);
            }

            @Override
            public void onNegative() {
                showReportDialog(activity, targetId);
            }
        };
        dialogFragment.show(activity.getSupportFragmentManager(), "sheDetailDialog");
    }

    public void showReportDialog(FragmentActivity activity, String targetId) {
        ReportDialog reportDialog = new ReportDialog();
        // Both showMemberAlert and the negative button of showSheOptions end here, with targetId
        // and the fixed value 2 passed to the dialog.
        reportDialog.putArguments(targetId, 2);
        reportDialog.show(activity.getSupportFragmentManager(), "reportDialog");
    }
}

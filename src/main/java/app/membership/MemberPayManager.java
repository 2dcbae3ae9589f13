/*
 * Holds the single MemberPayService instance the app uses and forwards VIP and member-purchase
 * launches to it. setService must run before any launch method or any caller of getService, since
 * each reads the field directly.
 */
package app.membership;

import android.app.Activity;

import com.dratalio.locku.base.utils.BuyMemberPosition;

public class MemberPayManager {
    public MemberPayService service;

    public void notifyPayFailed(Activity activity, int code, String msg) {
    }

    public static MemberPayManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized; JVM class initialization makes that
         * happen once, even across threads.
         */
        public static final MemberPayManager instance = new MemberPayManager();

        public static MemberPayManager getInstance() {
            return instance;
        }
    }

    public MemberPayService getService() {
        return service;
    }

    public void setService(MemberPayService service) {
        this.service = service;
    }

    public void launchVipPage(Activity activity){
        service.openVipPage(activity);
    }

    public void launchMemberPurchase(Activity activity, BuyMemberPosition position) {
        service.openMemberPurchase(activity, position);
    }

    public void launchMemberPurchaseDialog(Activity activity, BuyMemberPosition position) {
        service.openMemberPurchaseDialog(activity, position);
    }
}

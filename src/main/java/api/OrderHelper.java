package api;

import android.content.Context;

import app.bean.WalletInfo;

/**
 * The wallet settings the server sent at start (MainActivity.loadAdConfig), kept for the chat side
 * (UserDataProvider), and small flags kept in SharedPreferences "order".
 */
public class OrderHelper {
    public static WalletInfo walletInfo;

    public static WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public static void saveWalletInfo(WalletInfo info) {
        walletInfo = info;
    }

    public static void saveFlag(Context context, String key, boolean value) {
        context.getSharedPreferences("order", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

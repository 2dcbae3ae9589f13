package com.lorvavan.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.video.module.ui.fragment.CardTabFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import api.ServerApi;
import api.UserManager;
import app.bean.LoginResponseBean;
import app.binding.ExploreMineDialogBinding;
import app.dialog.ExploreMineDialog;
import backend.BackendStandIn;
import callback.ApiCallback;
import model.Header;

/** Shared by the Robolectric tests: network answers arrive on OkHttp's threads and are posted to the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen an intent names, as Android would: a crash on open fails the test. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A plain screen to hold one of an area's fragments, as a tab of the main screen would. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** The main screen's card tab (its header: avatar, "me" menu), in a Host. */
    static CardTabFragment cardTab() {
        CardTabFragment tab = new CardTabFragment();
        Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Opens the card tab's "me" menu with its more button and taps one of its entries. */
    static void tapMeMenu(CardTabFragment tab, Function<ExploreMineDialogBinding, View> entry) {
        tab.binding.showCardDialogButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        entry.apply(((ExploreMineDialog) tab.getChildFragmentManager().findFragmentByTag("cardMineDialog")).binding)
                .performClick();
    }

    /**
     * Base of the test classes that talk to the backend stand-in: started once for the class (it sets the system
     * property api.base.url that ApiConfig reads) and stopped after it.
     */
    public abstract static class WithBackend {
        static BackendStandIn backend;

        @BeforeClass
        public static void startBackend() throws Exception {
            backend = BackendStandIn.startLocal();
        }

        /**
         * Waits for the calls still on the way, so that their answers are posted to this test's main looper, which
         * drops them when the test ends, and not to the next test's.
         */
        @org.junit.After
        public void settleCalls() throws InterruptedException {
            okhttp3.Dispatcher calls = com.lorvavan.video.base.netbase.LockUOkGo.Companion.getInstance().client.dispatcher();
            long end = System.currentTimeMillis() + 10_000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        }

        @AfterClass
        public static void stopBackend() {
            backend.stop();
        }

        /** A freshly seeded backend (nobody VIP, no records), so a test sees nothing an earlier one left. */
        static void restartBackend() throws Exception {
            backend.stop();
            backend = BackendStandIn.startLocal();
        }
    }

    /** The login screen's email login (ServerApi.loginWithEmail): waits for the answer and returns it. */
    static LoginResponseBean loginAnswer(String email, String password) {
        LoginResponseBean[] answer = new LoginResponseBean[1];
        ServerApi.getInstance().loginWithEmail(null, new Header(email, password),
                new ApiCallback<LoginResponseBean>() {
                    @Override
                    public void onSuccess(LoginResponseBean data, String msg) {
                        answer[0] = data;
                    }

                    @Override
                    public void onError(int status, int code, String msg, LoginResponseBean data) {
                        throw new AssertionError("login failed: " + msg);
                    }
                });
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Logs in through the app's own login call and keeps the answer as the login screen does. */
    static LoginResponseBean logIn(String email, String password) {
        LoginResponseBean answer = loginAnswer(email, password);
        UserManager.getInstance().saveLoginResponse(answer);
        return answer;
    }
}

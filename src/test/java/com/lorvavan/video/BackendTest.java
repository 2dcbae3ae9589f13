/*
 * Calls ServerApi against a local backend started before each test and stopped after it, covering
 * three paths: a parsed answer, a server error code and a stopped server. Outcome records what a
 * callback received and whether it ran on the main looper, and each test waits until its Outcome
 * is done. code starts at Integer.MIN_VALUE, so an Outcome no callback touched can never pass for
 * the success code 0.
 */
package com.lorvavan.video;

import static com.lorvavan.video.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import app.bean.LoginResponseBean;
import app.bean.SwitchBean;
import backend.BackendStandIn;
import callback.ApiCallback;
import model.Header;

/** ServerApi's transport as the app calls it: answers, server error codes and a server that is down. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private BackendStandIn backend;

    /** What reached a callback, and on which thread. */
    static class Outcome {
        Object data;
        int code = Integer.MIN_VALUE;
        String msg;
        boolean done;
        boolean onMain;

        void finish(Object data, int code, String msg) {
            this.data = data;
            this.code = code;
            this.msg = msg;
            // Read at callback time, so asserting onMain checks the thread ServerApi delivers on,
            // not the thread the request was made from.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    /** As the app makes its callbacks: an anonymous ApiCallback that names its data type. */
    static ApiCallback<SwitchBean> flags(Outcome out) {
        return new ApiCallback<SwitchBean>() {
            @Override
            public void onSuccess(SwitchBean data, String msg) {
                // A success is recorded with code 0, the value the first test asserts.
                out.finish(data, 0, msg);
            }

            @Override
            public void onError(int status, int code, String msg, SwitchBean data) {
                // status is dropped; only the server's code, message and any data are kept.
                out.finish(data, code, msg);
            }
        };
    }

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.startLocal();
    }

    @After
    public void stop() {
        // null when serverDownGivesAFailureNotACrash has already stopped it, so stop is not called
        // twice.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void parsedAnswerReachesTheCallerOnTheMainThread() {
        Outcome result = new Outcome();
        ServerApi.getInstance().fetchLoginOptions(this, flags(result));
        await(() -> result.done);
        assertEquals(0, result.code);
        assertTrue(result.onMain);
        assertTrue(((SwitchBean) result.data).googleEnabled);
    }

    @Test
    public void serverErrorCodeReachesTheErrorMethodWithItsMessage() {
        Outcome result = new Outcome();
        // Only onError is overridden: if this request succeeded, result.done would stay false and
        // the wait would not end with a pass.
        ServerApi.getInstance().loginWithEmail(this, new Header("alex@example.com", "wrong"),
                new ApiCallback<LoginResponseBean>() {
                    @Override
                    public void onError(int status, int code, String msg, LoginResponseBean data) {
                        result.finish(data, code, msg);
                    }
                });
        await(() -> result.done);
        // The error code and message the local backend answers for this account with a wrong
        // password.
        assertEquals(1001, result.code);
        assertEquals("Incorrect account or password", result.msg);
        assertTrue(result.onMain);
    }

    @Test
    public void serverDownGivesAFailureNotACrash() {
        backend.stop();
        backend = null;
        Outcome result = new Outcome();
        ServerApi.getInstance().fetchLoginOptions(this, flags(result));
        await(() -> result.done);
        // Any non-zero code passes; the exact code for a refused connection is not pinned here.
        assertNotEquals(0, result.code);
        assertTrue(result.onMain);
    }
}

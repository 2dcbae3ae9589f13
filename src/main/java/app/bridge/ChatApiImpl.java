/*
 * Adapts the app's network layer to the chat library's ApiService interface by forwarding each
 * call to ServerApi, FileUploader or the LockUOkGo client. Two result styles are used. Typed
 * methods wrap an ApiCallback and hand the parsed bean, or the message and code, to a
 * ResultCallback. Raw methods call BlockCallback.onStart and then pass an HttpCallback that
 * delivers the reply body as a JSON string. HttpCallback also applies a session rule on its
 * success paths: a body whose code field is 1 clears the stored token and opens the login screen
 * instead of reporting a result.
 */
package app.bridge;

import api.FileUploader;
import api.ServerApi;
import api.UserManager;

import base.BaseResult;

import callback.ApiCallback;
import callback.BaseHttpCallback;

import chatapi.ApiService;
import chatapi.BlockCallback;
import chatapi.ResultCallback;
import chatapi.TextCallback;

import com.google.gson.Gson;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.bean.rsp.BlockUserListRsp;
import com.dratalio.lockuchat.bean.rsp.BuyPhotoRsp;
import com.dratalio.lockuchat.bean.rsp.GetBindingResponse;
import com.dratalio.lockuchat.bean.rsp.GetSWTokenRsp;
import com.dratalio.lockuchat.bean.rsp.LastLikeMeRsp;
import com.dratalio.lockuchat.bean.rsp.PrivatePhotoConfigRsp;
import com.dratalio.lockuchat.bean.rsp.TeamLastResponseBean;
import com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse;
import com.dratalio.lockuchat.bean.rsp.VideoTranslateResponse;
import com.dratalio.lockuchat.bean.rst.BatchGetUserRst;
import com.dratalio.lockuchat.bean.rst.BuyPhotoRst;
import com.dratalio.lockuchat.bean.rst.ConsumePrivateMsgRst;
import com.dratalio.lockuchat.bean.rst.DelFreeMsgRst;
import com.dratalio.lockuchat.bean.rst.DiamondEnoughRst;
import com.dratalio.lockuchat.bean.rst.GetBindingRequest;
import com.dratalio.lockuchat.bean.rst.GetCanSendMsgRst;
import com.dratalio.lockuchat.bean.rst.GetGiftsRst;
import com.dratalio.lockuchat.bean.rst.GetRtcTokenRst;
import com.dratalio.lockuchat.bean.rst.GetSWTokenRst;
import com.dratalio.lockuchat.bean.rst.HangupRst;
import com.dratalio.lockuchat.bean.rst.PrivatePhotoConfigRst;
import com.dratalio.lockuchat.bean.rst.ReduceDiamondsRst;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.dratalio.lockuchat.bean.rst.TeamMsgRequest;
import com.dratalio.lockuchat.bean.rst.TranslateRequest;
import com.dratalio.lockuchat.bean.rst.UnblockUserRst;
import com.dratalio.lockuchat.bean.rst.UpChannelId;
import com.dratalio.lockuchat.bean.rst.VideoMatchInfoRequest;
import com.lorvavan.video.base.netbase.LockUOkGo;
import com.lorvavan.video.common.BaseApplication;

import java.util.List;

import util.LogUtil;

import login.LoginNavigator;

import model.Endpoint;
import model.Record;

import okhttp3.Response;

public class ChatApiImpl implements ApiService {

    /**
     * 将android网络回调，转为聊天库需要的接口
     */
    public class HttpCallback extends BaseHttpCallback {
        /**
         * Set once by the constructor; every outcome below is routed to it, except the code-1
         * session branch, which reports nothing to it.
         */
        public BlockCallback callback;

        public HttpCallback(BlockCallback callback) {
            this.callback = callback;
        }

        /**
         * Picks the failure report by whether a body arrived. With a body, the server's message
         * and errorCode pass through. Without one, the message gets an httpError= prefix and the
         * code becomes -1, so onError(0, 0, "timeout", null) gives onFailed("httpError=timeout",
         * -1). httpStatusCode is forwarded in neither case.
         */
        @Override
        public void onError(int httpStatusCode, int errorCode, String msg, String body) {
            if (body != null) {
                callback.onFailed(msg, errorCode);
            } else {
                callback.onFailed("httpError=" + msg, -1);
            }
        }

        /**
         * A present Response supplies its HTTP reason phrase and status code, so a 404 reply
         * reports code 404; a null one falls back to "error" and -1.
         */
        @Override
        public void onFailure(Response response) {
            if (response != null) {
                callback.onFailed(response.message(), response.code());
            } else {
                callback.onFailed("error", -1);
            }
        }

        @Override
        public void onSuccess(String entityString) {
            // The body is parsed only far enough to read BaseResult.code; the untouched string,
            // not the parsed object, is what reaches the chat library.
            if (entityString != null) {
                BaseResult result = new Gson().fromJson(entityString, BaseResult.class);
                // Code 1 is treated as an invalid session: the token is emptied and login is
                // started from the current activity. The BlockCallback then gets neither success
                // nor failure, so a caller waiting on it gets no reply.
                if (result.code == 1) {
                    UserManager.getInstance().setToken("");
                    LoginNavigator.startLogin(BaseApplication.getInstance().getCurrentActivity());
                } else {
                    callback.onSuccess(entityString);
                }
            } else {
                // A null body becomes a failure with code -1, the same fallback used by onError
                // and onFailure.
                callback.onFailed("error", -1);
            }
        }

        /**
         * isSuccessful covers status codes 200 to 299. Those replies have their body read, logged
         * under the OkGo tag and run through the same code-1 check as onSuccess. Any other status
         * reports the reason phrase and status code.
         */
        @Override
        public void onResponse(Response response) {
            if (response.isSuccessful()) {
                String entityStr = readBody(response);
                LogUtil.debug("OkGo", entityStr + "");
                BaseResult result = new Gson().fromJson(entityStr, BaseResult.class);
                if (result.code == 1) {
                    UserManager.getInstance().setToken("");
                    LoginNavigator.startLogin(BaseApplication.getInstance().getCurrentActivity());
                } else {
                    callback.onSuccess(entityStr);
                }
            } else {
                callback.onFailed(response.message(), response.code());
            }
        }
    }



    /**
     * This typed pattern is shared by all methods here that take a ResultCallback and pass it an
     * ApiCallback. ServerApi parses the reply, and the adapter forwards only the bean on success,
     * or the message and code on error. It drops the HTTP status, the raw response string and any
     * bean sent with the error, and unlike the BlockCallback methods it signals no start.
     */
    @Override
    public void getBinding(Object tag, GetBindingRequest rst, final ResultCallback<GetBindingResponse> callback) {
        ServerApi.getInstance().fetchBinding(tag, rst, new ApiCallback<GetBindingResponse>() {
            @Override
            public void onError(int status, int code, String msg, GetBindingResponse rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(GetBindingResponse rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    @Override
    public void getTeamLastMsg(Object tag, TeamMsgRequest r, final ResultCallback<TeamLastResponseBean> callback) {
        ServerApi.getInstance().fetchTeamLast(tag, r, new ApiCallback<TeamLastResponseBean>() {
            @Override
            public void onError(int status, int code, String msg, TeamLastResponseBean rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(TeamLastResponseBean rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * onStart runs synchronously before the request is submitted, so the caller sees the start
     * before any result. The URL is wrapped in an Endpoint, and the reply comes back as a raw
     * string through HttpCallback.
     */
    @Override
    public void requestEndpoint(Object tag, String url, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitEndpoint(tag, new Endpoint(url), new HttpCallback(callback));
    }


    /**
     * Relays the uploader's three events one to one. The progress value and uploaded path pass
     * through unchanged, and a failure carries no message or code.
     */
    @Override
    public void uploadFile(String filePath, TextCallback callback) {
        FileUploader.getInstance().upload(filePath, new FileUploader.UploadListener() {
            @Override
            public void onFailed() {
                callback.onFailed();
            }

            @Override
            public void onProgress(float i) {
                callback.onProgress(i);
            }

            @Override
            public void onUploaded(String path) {
                callback.onUploaded(path);
            }
        });
    }

    @Override
    public void getPrivatePhotoConfig(Object tag, PrivatePhotoConfigRst rst, final ResultCallback<PrivatePhotoConfigRsp> callback) {
        ServerApi.getInstance().fetchPrivatePhotoConfig(tag, rst, new ApiCallback<PrivatePhotoConfigRsp>() {
            @Override
            public void onError(int status, int code, String msg, PrivatePhotoConfigRsp rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(PrivatePhotoConfigRsp rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }



    /**
     * Same raw flow as requestEndpoint but with no request object. The caller's tag is passed as
     * the first argument, the same kind of value cancelRequests hands to cancelTag.
     */
    @Override
    public void postTaggedRequest(Object tag, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitNoArgs(tag, new HttpCallback(callback));
    }

    /**
     * Differs from postTaggedRequest only in the ServerApi method it calls.
     */
    @Override
    public void postTaggedRequestAlt(Object tag, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitNoArgAlt(tag, new HttpCallback(callback));


    }

    @Override
    public void getLastLikeMe(Object tag, ResultCallback<LastLikeMeRsp> callback) {
        ServerApi.getInstance().fetchLastLikeMe(tag, new ApiCallback<LastLikeMeRsp>() {
            @Override
            public void onError(int status, int code, String msg, LastLikeMeRsp rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(LastLikeMeRsp rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    @Override
    public void buyPhoto(Object tag, BuyPhotoRst rst, final ResultCallback<BuyPhotoRsp> callback) {
        ServerApi.getInstance().buyPhoto(tag, rst, new ApiCallback<BuyPhotoRsp>() {
            @Override
            public void onError(int status, int code, String msg, BuyPhotoRsp rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(BuyPhotoRsp rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * Passes this adapter, not a caller tag, as the first argument. reduceDiamonds takes the same
     * ReduceDiamondsRst but sends it through submitDataNoResult instead of submitRequestA.
     */
    @Override
    public void deductDiamonds(ReduceDiamondsRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitRequestA(this, rst, new HttpCallback(callback));

    }

    /**
     * Fire-and-forget: the four values are copied into a Record field by field and submitted with
     * "report" as the first argument. There is no callback, so the caller never learns the
     * outcome.
     */
    @Override
    public void reportEvent(final String key, final String txt, final int val, final String msg) {

        Record record = new Record();
        record.key = key;
        record.text = txt;
        record.count = val;
        record.extra = msg;
        ServerApi.getInstance().submitFeedbackVoid("report", record);

    }

    @Override
    public void getUserInfo(Object tag, final ResultCallback<UserInfo> callback) {
        ServerApi.getInstance().fetchUserInfo(tag, new ApiCallback<UserInfo>() {
            @Override
            public void onError(int status, int code, String msg, UserInfo rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(UserInfo rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * ResultCallback is raw here, so the GetSWTokenRsp bean reaches onSuccess with no compile-time
     * type check; a caller expecting another type fails only when it casts.
     */
    @Override
    public void getSWToken(Object tag, GetSWTokenRst r, final ResultCallback callback) {
        ServerApi.getInstance().fetchTokenResult(tag, r, new ApiCallback<GetSWTokenRsp>() {
            @Override
            public void onError(int status, int code, String msg, GetSWTokenRsp rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(GetSWTokenRsp rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * Void has no instances, so success always delivers null and only signals that the call
     * succeeded.
     */
    @Override
    public void unblockUser(Object tag, UnblockUserRst rst, final ResultCallback<Void> callback) {
        ServerApi.getInstance().unblockUser(tag, rst, new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String msg, Void rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Void response, String msg) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Hands the tag to the network client's cancelTag. Methods that pass this adapter as their
     * first argument use the adapter itself as that value, not a caller tag.
     */
    @Override
    public void cancelRequests(Object tag) {
        LockUOkGo.Companion.getInstance().cancelTag(tag);
    }

    @Override
    public void getBlockList(Object tag, final ResultCallback<List<BlockUserListRsp>> callback) {
        ServerApi.getInstance().fetchBlockList(tag, new ApiCallback<List<BlockUserListRsp>>() {
            @Override
            public void onError(int status, int code, String msg, List<BlockUserListRsp> rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(List<BlockUserListRsp> rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    @Override
    public void uploadChannelId(Object tag, UpChannelId rst, BlockCallback callback) {
        ServerApi.getInstance().submitUpChannel(tag, rst, new BaseHttpCallback() {
            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * The tag comes last in this signature, as in getGifts, sendGift, postTaggedEmptyRequest and
     * searchNearby, unlike the tag-first order elsewhere.
     */
    @Override
    public void reportUser(ReportUserRst rst, BlockCallback callback, Object tag) {
        callback.onStart();
        ServerApi.getInstance().submitTicket(tag, rst, new HttpCallback(callback));

    }

    @Override
    public void getGifts(GetGiftsRst rst, BlockCallback callback, Object tag) {
        callback.onStart();
        ServerApi.getInstance().submitGiftListNoResult(tag, rst, new HttpCallback(callback));

    }

    @Override
    public void sendGift(SendGiftRst rst, BlockCallback callback, Object tag) {
        callback.onStart();
        ServerApi.getInstance().submitSend(tag, rst, new HttpCallback(callback));

    }

    /**
     * A fresh empty Object is sent as the request argument, with this adapter as the first
     * argument.
     */
    @Override
    public void postEmptyRequest(BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitRecordNoResult(this, new Object(), new HttpCallback(callback));

    }

    /**
     * Like deleteFreeMsg, reduceDiamonds and checkDiamondEnough, this raw call passes this adapter
     * rather than a caller tag. The reply JSON comes back through HttpCallback with the code-1
     * session check applied.
     */
    @Override
    public void getCanSendMsg(GetCanSendMsgRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitActionNoResult(this, rst, new HttpCallback(callback));
    }

    @Override
    public void deleteFreeMsg(DelFreeMsgRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitRequestVoid(this, rst, new HttpCallback(callback));

    }

    @Override
    public void consumePrivateMsg(Object tag, ConsumePrivateMsgRst rst, final ResultCallback<Void> callback) {
        ServerApi.getInstance().consumePrivateMessage(tag, rst, new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String msg, Void rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Void rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    @Override
    public void reduceDiamonds(ReduceDiamondsRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitDataNoResult(this, rst, new HttpCallback(callback));

    }

    @Override
    public void checkDiamondEnough(DiamondEnoughRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().submitPayment(this, rst, new HttpCallback(callback));
    }


    @Override
    public void hangup(Object tag, HangupRst rst, final ResultCallback<Void> callback) {
        ServerApi.getInstance().reportHangup(tag, rst);
    }

    /**
     * Sends an empty Object with the caller's tag. It differs from postEmptyRequest, which uses
     * this adapter instead of a tag, in both the tag and the ServerApi method.
     */
    @Override
    public void postTaggedEmptyRequest(BlockCallback callback, Object tag) {

        callback.onStart();
        ServerApi.getInstance().submitActionAlt(tag, new Object(), new HttpCallback(callback));
    }


    @Override
    public void batchGetUsers(List<String> uidList, BlockCallback callback) {
        // The uid list is wrapped in a BatchGetUserRst as given; no deduplication or size limit is
        // applied here, and the reply is raw JSON.
        BatchGetUserRst rst = new BatchGetUserRst(uidList);
        callback.onStart();
        ServerApi.getInstance().fetchUsersByNimIds(this, rst, new HttpCallback(callback));
    }

    @Override
    public void getVideoMatchInfo(Object tag, VideoMatchInfoRequest rst, final ResultCallback<VideoMatchInfoResponse> callback) {
        ServerApi.getInstance().fetchVideoMatchInfo(tag, rst, new ApiCallback<VideoMatchInfoResponse>() {
            @Override
            public void onError(int status, int code, String msg, VideoMatchInfoResponse rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(VideoMatchInfoResponse rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * The token reply is not parsed here; the caller gets the raw JSON string from HttpCallback.
     */
    @Override
    public void getRtcToken(GetRtcTokenRst rst, BlockCallback callback) {
        callback.onStart();
        ServerApi.getInstance().fetchRtcToken(this, rst, new HttpCallback(callback));

    }

    @Override
    public void translate(Object tag, TranslateRequest rst, final ResultCallback<VideoTranslateResponse> callback) {
        ServerApi.getInstance().translateText(tag, rst, new ApiCallback<VideoTranslateResponse>() {
            @Override
            public void onError(int status, int code, String msg, VideoTranslateResponse rst) {
                callback.onFailed(msg, code);
            }

            @Override
            public void onSuccess(VideoTranslateResponse rst, String response) {
                callback.onSuccess(rst);
            }
        });

    }

    /**
     * Coordinates and distance pass to ServerApi unchanged, with no range check or unit conversion
     * in this method.
     */
    @Override
    public void searchNearby(double latitude, double longitude, int distance, BlockCallback callback, Object tag) {
        callback.onStart();
        ServerApi.getInstance().searchNearbyPlaces(tag, latitude, longitude, distance, new HttpCallback(callback));
    }


}

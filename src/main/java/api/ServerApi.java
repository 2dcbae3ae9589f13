/*
 * Sends the app's HTTP requests to its backend through one lazily created ServerApi instance. Most
 * methods are thin wrappers that fix a path and pair a request type with a result type. They then
 * call postJson, whose ApiCallback receives a typed result, or postJsonNoResult and its two
 * variants, which take a BaseHttpCallback instead. Those helpers put ApiConfig.getBaseUrl() in
 * front of the path, turn the body into JSON with the shared Gson, log it and hand it to the
 * client from LockUOkGo.Companion.getInstance(). File uploads go through uploadFileToPath,
 * postMultipartForm or reportUser, and only searchNearbyPlaces builds a GET with a query string,
 * aimed at a maps host. Several paths are shared by two methods that differ only in body or
 * callback type.
 */
package api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.requestbean.CommentRequest;
import com.dratalio.locku.base.beans.requestbean.DynamicsRequest;
import com.dratalio.locku.base.beans.requestbean.MyDynamicsRequest;
import com.dratalio.locku.base.beans.responsebean.CardResponseBean;
import com.dratalio.locku.base.beans.responsebean.CommentListResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsCategoryResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsResponse;
import com.dratalio.locku.base.beans.responsebean.OtherInfoResponse;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.dratalio.lockuchat.bean.rsp.BlockUserListRsp;
import com.dratalio.lockuchat.bean.rsp.BuyPhotoRsp;
import com.dratalio.lockuchat.bean.rsp.GetBindingResponse;
import com.dratalio.lockuchat.bean.rsp.GetSWTokenRsp;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;
import com.dratalio.lockuchat.bean.rsp.GiftsResponse;
import com.dratalio.lockuchat.bean.rsp.LastLikeMeRsp;
import com.dratalio.lockuchat.bean.rsp.LikeMeListRsp;
import com.dratalio.lockuchat.bean.rsp.PrivatePhotoConfigRsp;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rsp.TeamLastResponseBean;
import com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse;
import com.dratalio.lockuchat.bean.rsp.VideoTranslateResponse;
import com.dratalio.lockuchat.bean.rst.BuyPhotoRst;
import com.dratalio.lockuchat.bean.rst.ConsumePrivateMsgRst;
import com.dratalio.lockuchat.bean.rst.DelDynamicsRequest;
import com.dratalio.lockuchat.bean.rst.GetBindingRequest;
import com.dratalio.lockuchat.bean.rst.GetGiftsRst;
import com.dratalio.lockuchat.bean.rst.GetSWTokenRst;
import com.dratalio.lockuchat.bean.rst.GiftRequest;
import com.dratalio.lockuchat.bean.rst.HangupRst;
import com.dratalio.lockuchat.bean.rst.LikeMeListRequest;
import com.dratalio.lockuchat.bean.rst.PrivatePhotoConfigRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.dratalio.lockuchat.bean.rst.TeamMsgRequest;
import com.dratalio.lockuchat.bean.rst.TranslateRequest;
import com.dratalio.lockuchat.bean.rst.UnblockUserRst;
import com.dratalio.lockuchat.bean.rst.UpChannelId;
import com.dratalio.lockuchat.bean.rst.VideoMatchInfoRequest;
import com.lorvavan.video.base.netbase.LockUOkGo;
import com.lorvavan.video.module.ui.fragment.RankFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import callback.ApiCallback;
import callback.BaseHttpCallback;
import config.ApiConfig;
import result.PlaceholderResult;
import maps.MapsConfig;
import util.LogUtil;

import model.Account;
import model.Action;
import model.CardRequest;
import model.Config;
import model.DeleteRecordRequest;
import model.Endpoint;
import model.ExtendedRange;
import model.Greeting;
import model.Handle;
import model.Header;
import model.Label;
import model.Level;
import model.Link;
import model.Localized;
import model.MatchRequest;
import model.CommentListRequest;
import model.Message2;
import model.NameList;
import model.Nickname;
import model.PageRequest;
import model.Placement;
import model.Priority;
import model.Quantity;
import model.Quota;
import model.Range;
import model.Record;
import model.Session;
import model.Size;
import model.Snapshot;
import model.Timestamp;
import model.Title;
import model.Token;
import model.ToggleState;

import app.bean.AccountBean;
import app.bean.CategoryBean;
import app.bean.ContactInfo;
import app.bean.CountBean;
import app.bean.CountInfo;
import app.bean.DetailedProfileBean;
import app.bean.EnabledBean;
import app.bean.ExtendedDetailBean;
import app.bean.FlagBean;
import app.bean.FriendList;
import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.ItemCountBean;
import app.bean.ListBean;
import app.bean.LoginResponseBean;
import app.bean.MediaInfo;
import app.bean.KeyInfo;
import app.bean.MessageListBean;
import app.bean.NameBean;
import app.bean.OptionsBean;
import app.bean.OrderInfo;
import app.bean.PageBean;
import app.bean.ProfileData;
import app.bean.RelationInfo;
import app.bean.RoomInfo;
import app.bean.SettingInfo;
import app.bean.StatusBean;
import app.bean.SummaryBean;
import app.bean.SwitchBean;
import app.bean.SwitchInfo;
import app.bean.TimedDataBean;
import app.bean.TimedStatusBean;
import app.bean.TokenBean;
import app.bean.TokenInfo;
import app.bean.UserListBean;
import app.bean.UserProfile;
import app.bean.WalletInfo;
import app.bean.WrapperBean;

public class ServerApi {
    /**
     * Holds the one instance once getInstance has run; it is public and not final, so code
     * elsewhere can also assign it.
     */
    public static ServerApi instance;
    /**
     * One Gson shared by postJson and the three postJsonNoResult helpers; it turns each request
     * object into its JSON body.
     */
    public final Gson gson = new Gson();

    /**
     * Creates the instance on the first call and returns that same object on later calls, so every
     * wrapper works through one Gson.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            instance = new ServerApi();
        }
        return instance;
    }

    /**
     * Posts new Object(), which Gson writes as the empty JSON object {}, and expects a list of
     * FlagBean back.
     */
    public void fetchTagList(Object tag, ApiCallback<List<FlagBean>> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/e75ANTlRfvsdTtMMwbKz-X9IS4ITy6CIcNtwXOGBNsY=",
                tag, new Object(), callback);
    }

    /**
     * The Nickname request becomes the JSON body, and the reply is parsed into a PageBean.
     */
    public void queryProfileByRequest(Object tag, Nickname request, ApiCallback<PageBean> callback) {
        postJson("/4uUp6bSQBeOnu5tqxlKRJw==/3R49CcZbiP7AjniSjQCIIA==",
                tag, request, callback);
    }

    /**
     * Goes through postJsonNoResult, so no typed result is parsed here and any response reaches
     * only the BaseHttpCallback.
     */
    public void submitActionNoResult(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/33wjUAuZVPX-WGA5mxRMQmePOb5Hi2Vv_6qcO4l2N-g=",
                tag, request, callback);
    }

    /**
     * The caller's object is turned into JSON as it is; a null request becomes the JSON literal
     * null rather than {}.
     */
    public void queryNoticeList(Object tag, Object request, ApiCallback<List<UserProfile>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/Huv9AUU0CgekskCZ6UmFyJ-4M9gVvZy2tjdk2-5A_38=",
                tag, request, callback);
    }

    /**
     * Sends a CardRequest and expects a list of CardResponseBean.
     */
    public void fetchCardList(Object tag, CardRequest request, ApiCallback<List<CardResponseBean>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/UGD1LrT-m7sh-LaRwhQ5CysIwpAIvkCCvIwpps2ZK-E=",
                tag, request, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a list of TokenInfo.
     */
    public void queryRelationList(Object tag, Object request, ApiCallback<List<TokenInfo>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/Z1bQIwHEvyqQ67zqIH4lQ-iQqXgeP4MXX4KCPaqbbQs=",
                tag, request, callback);
    }

    /**
     * Sends an ExtendedRange and expects a list of UserInfo, the same result type as
     * fetchUserListByMatch, fetchNearbyUsers and fetchUserSearch.
     */
    public void fetchSwipeHistory(Object tag, ExtendedRange request, ApiCallback<List<UserInfo>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/u-Q8OAWR6LkpOro8wK_Estuy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * Shares its path with submitRecordNoResult; this one posts {} and expects a SwitchInfo, while
     * that one posts the caller's body through postJsonNoResult.
     */
    public void getAccountState(Object tag, ApiCallback<SwitchInfo> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/Is3pDaLHIgEPh7AtXdwsfGaSGH7XODmnYzR1pCVLkXE=",
                tag, new Object(), callback);
    }

    /**
     * The result is typed as a plain String rather than a bean.
     */
    public void getStringValue(Object tag, Object request, ApiCallback<String> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/Mr3i0cibWGf-RvQPA7C0Mxtb92kks7-XPSdPd1GJpVE=",
                tag, request, callback);
    }

    /**
     * Same path as getAccountState, but with a body the caller supplies and a BaseHttpCallback
     * instead of a typed result.
     */
    public void submitRecordNoResult(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/Is3pDaLHIgEPh7AtXdwsfGaSGH7XODmnYzR1pCVLkXE=",
                tag, request, callback);
    }

    /**
     * Posts {} and expects a list of StatusBean.
     */
    public void fetchCountries(Object tag, ApiCallback<List<StatusBean>> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/s5Lx09Wjoqp4b4SelcD_MEiyxmnr1e-OUwbbAIpqjKY=",
                tag, new Object(), callback);
    }

    /**
     * Posts {} and expects a WalletInfo.
     */
    public void getSettingsDetail(Object tag, ApiCallback<WalletInfo> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/BzNJ5ztM4WTZZYMZhVcSF80OkadowsypnuazVAr_MZE=",
                tag, new Object(), callback);
    }

    /**
     * With an empty path the URL is ApiConfig.getBaseUrl() alone; the tag is an empty string, the
     * body is a new PlaceholderResult turned into JSON, and the callback's onSuccess does nothing,
     * so the caller gets nothing back.
     */
    public void sendEmptyPing() {
        postJson("", "", new PlaceholderResult<>(), new ApiCallback<PlaceholderResult>() {
            @Override
            public void onSuccess(PlaceholderResult result, String message) {
            }
        });
    }

    /**
     * Sends a Session and expects a LoginResponseBean, the same result type that register and
     * loginWithEmail parse.
     */
    public void loginWithGoogle(Object tag, Session request, ApiCallback<LoginResponseBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/AUKqPEtYBS_OrlzBCCUx2aL7Wl9iduw47LDfbUyZneI=",
                tag, request, callback);
    }

    /**
     * Shares its path with fetchSummary, which posts {} and expects a CountInfo; this form sends
     * the caller's body without a typed result.
     */
    public void submitActionAlt(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/vw-4493aJx8K7yvUBzHX89uy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * Shares its path with submitPayment; this one parses an EnabledBean, while that one goes
     * through postJsonNoResult.
     */
    public void queryRating(Object tag, Object request, ApiCallback<EnabledBean> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/sQxSRbpm4kLC5SlwHH9IPA==",
                tag, request, callback);
    }

    /**
     * Posts {} and expects a UserListBean.
     */
    public void fetchHistory(Object tag, ApiCallback<UserListBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/lnU2i_2cDuWWx5HiV6_DqxRpLNRall0G6FeGnsezt8Y=",
                tag, new Object(), callback);
    }

    /**
     * Sends an Account; with ApiCallback<Void>, the data handed to onSuccess can only be null,
     * since Void has no instances.
     */
    public void updateProfileVoid(Object tag, Account request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/THY4fKlWUTriqvGR-NF5raDK1NqGpb3PxqbHmz99GP4=",
                tag, request, callback);
    }

    /**
     * Routed through postJsonNoResult with the caller's body.
     */
    public void submitRequestVoid(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/c9P3XT66ytK3iUP1sKf3LS8qwtPDXY1_-SUf9wWWY0M=",
                tag, request, callback);
    }

    /**
     * Takes the same Session request type as loginWithGoogle but posts it to a different path,
     * with a Void result.
     */
    public void deleteRecord(Object tag, Session request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/THY4fKlWUTriqvGR-NF5rSViNGZnZrG4CMFYyaTe7FY=",
                tag, request, callback);
    }

    /**
     * Shares its path with submitGiftListNoResult; this form takes a GetGiftsRst and parses a list
     * of GiftBeanRsp.
     */
    public void fetchGiftList(Object tag, GetGiftsRst request, ApiCallback<List<GiftBeanRsp>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/Y5yW8idGV6V4bDMz02cGgg==",
                tag, request, callback);
    }

    /**
     * Sends a VideoMatchInfoRequest and expects a VideoMatchInfoResponse.
     */
    public void fetchVideoMatchInfo(Object tag, VideoMatchInfoRequest request, ApiCallback<VideoMatchInfoResponse> callback) {
        postJson("/ACjT7gEgHD4fF4F1nw5oJw==/p9o1UmGLWTPwhmioZ0uwobfVr7XAIc66sca6McL91bY=",
                tag, request, callback);
    }

    /**
     * Same path as fetchGiftList, but it takes any body and a BaseHttpCallback.
     */
    public void submitGiftListNoResult(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/Y5yW8idGV6V4bDMz02cGgg==",
                tag, request, callback);
    }

    /**
     * Any request object is accepted; success carries a Void result.
     */
    public void changePassword(Object tag, Object request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/MC12ob_tV-RW6Po9r3LYdY1uMHUdE1XXFnXcPGV1Dgc=",
                tag, request, callback);
    }

    /**
     * Sends a MatchRequest and expects a list of UserInfo.
     */
    public void fetchUserListByMatch(Object tag, MatchRequest request, ApiCallback<List<UserInfo>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/d5u5FHnBAKTHMePFvFrf00iyxmnr1e-OUwbbAIpqjKY=",
                tag, request, callback);
    }

    /**
     * Sends the whole UserInfo object as the body; with Gson's default settings, fields that are
     * null are left out of the JSON.
     */
    public void saveUserInfo(Object tag, UserInfo userInfo, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/0ZdU7NWe4i8EMP37Oe74GV82Pk9BRhYw6NVV7TwHOUc=", tag,
                userInfo, callback);
    }

    /**
     * Any request object is accepted; success carries a Void result.
     */
    public void logOutRecord(Object tag, Object request, ApiCallback<Void> callback) {
        postJson("/e6tQ5bHUTJWxjKr6yKOrig==/GOj4rQjMiXbqNrNtFO4_Kg==",
                tag, request, callback);
    }

    /**
     * Sends a Priority and expects a KeyInfo.
     */
    public void fetchRetentionLabel(Object tag, Priority request, ApiCallback<KeyInfo> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/phW074hC1Z1587Q_oV_TOBs7-BgiNPmth7FBywcVzaI=",
                tag, request, callback);
    }

    /**
     * Sends a Header and expects a LoginResponseBean.
     */
    public void loginWithEmail(Object tag, Header request, ApiCallback<LoginResponseBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/5RuFxbUDQUSPd1PUX6psCg==",
                tag, request, callback);
    }

    /**
     * Posts {} and expects a LastLikeMeRsp.
     */
    public void fetchLastLikeMe(Object tag, ApiCallback<LastLikeMeRsp> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/VpDVuHHHfRk_Yt4Kd61iX9Ia6Fb8Pk4VHEIkSTklLTg=",
                tag, new Object(), callback);
    }

    /**
     * Sends a Message2 and parses the same LoginResponseBean as the login methods.
     */
    public void register(Object tag, Message2 request, ApiCallback<LoginResponseBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/Evdx7yzmxqK42E2w43okRQ==",
                tag, request, callback);
    }

    /**
     * Takes the same TeamMsgRequest type as fetchTeamList but hits another path and expects a
     * TeamLastResponseBean.
     */
    public void fetchTeamLast(Object tag, TeamMsgRequest request, ApiCallback<TeamLastResponseBean> callback) {
        postJson("/7N5Y5BPddf8OEpih_V4dMA==/tX8egPWWj1QiEHwERQ2k7SsIwpAIvkCCvIwpps2ZK-E=",
                tag, request, callback);
    }

    /**
     * Shares its path with fetchSheDetailByRequest; both parse a SheDetailResponse, but this one
     * sends a Greeting and that one a Localized.
     */
    public void fetchSheDetail(Object tag, Greeting request, ApiCallback<SheDetailResponse> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/X14zFXYKvJGzExVzs5LwYbB5cdwVfqTE-hHWMnszD5k=",
                tag, request, callback);
    }

    /**
     * Sends a LikeMeListRequest and expects a LikeMeListRsp.
     */
    public void fetchLikeMeList(Object tag, LikeMeListRequest request, ApiCallback<LikeMeListRsp> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/M3yxvV1-1PsSUijPLaaDx4vQXw2sJd86wVE7nbs8Q5o=",
                tag, request, callback);
    }

    /**
     * Resolves the path against the base URL and uploads one file under the form field name
     * fileKey. It passes null as the extra field map, so no text fields go with the file. RST only
     * ties the callback's result type: addPicture uses Void and uploadAvatar uses ContactInfo.
     */
    public <RST> void uploadFileToPath(String path, Object tag, String fileKey, File file, ApiCallback<RST> callback) {
        String url = ApiConfig.getBaseUrl() + path;
        LockUOkGo.Companion.getInstance().uploadFile(tag, url, file, null, fileKey, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a list of DetailedProfileBean.
     */
    public void fetchMessageList(Object tag, Object request, ApiCallback<List<DetailedProfileBean>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/lisGjfolYDrhS8OQdDvqTIvQXw2sJd86wVE7nbs8Q5o=",
                tag, request, callback);
    }

    /**
     * Sends the list of strings and the map of text fields under fileKey in one request to the
     * base URL plus path; uploadForm, uploadFormAlt and postFormData call it, each with its own
     * path.
     */
    public <RST> void postMultipartForm(String path, Object tag, Map<String, String> map, String fileKey, List<String> list, ApiCallback<RST> callback) {
        String url = ApiConfig.getBaseUrl() + path;
        LockUOkGo.Companion.getInstance().uploadFiles(tag, url, list, map, fileKey, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a list of ExtendedDetailBean.
     */
    public void fetchFeedList(Object tag, Object request, ApiCallback<List<ExtendedDetailBean>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/0CZLQPNhplWw9T2TniTQkULiXWn9hKyvS7sWM-0lUvE=",
                tag, request, callback);
    }

    /**
     * No separator is inserted, so for path "/a/b" the URL is ApiConfig.getBaseUrl() followed
     * directly by "/a/b"; a path must begin with '/' to add a segment, and an empty path targets
     * the base URL itself. The body is Gson's JSON for data: an object with no fields gives {},
     * and null gives null. It is logged at debug level under two tags before the client sends it
     * with the tag and callback.
     */
    public <DATA> void postJson(String path, Object tag, Object data, ApiCallback<DATA> callback) {
        String url = ApiConfig.getBaseUrl() + path;
        String json = gson.toJson(data);
        LogUtil.debug("register--------------", json);

        LogUtil.debug("OkGo", json);
        LockUOkGo.Companion.getInstance().postJson(tag, json, url, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a list of TimedStatusBean.
     */
    public void fetchMyPictures(Object tag, Object request, ApiCallback<List<TimedStatusBean>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/47CV6yIa1DgpTZyyiZIn4GvTb2oIzYoTWncj8QOgWZw=",
                tag, request, callback);
    }

    /**
     * Builds the URL and JSON exactly as postJson does, but hands them to the client's
     * postJsonNoResult with a BaseHttpCallback, so the response is left to that callback rather
     * than parsed into a typed ApiCallback result.
     */
    public void postJsonNoResult(String path, Object tag, Object data, BaseHttpCallback callback) {
        String url = ApiConfig.getBaseUrl() + path;

        String json = gson.toJson(data);
        LogUtil.debug("register--------------", json);

        LogUtil.debug("OkGo", json);
        LockUOkGo.Companion.getInstance().postJsonNoResult(tag, json, url, callback);
    }

    /**
     * Posts {} and expects a UserInfo; fetchUserProfile also returns a UserInfo but sends a Title
     * to a different path.
     */
    public void fetchUserInfo(Object tag, ApiCallback<UserInfo> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/YCJ5wFija9QpPYdQ1mvNGQ==",
                tag, new Object(), callback);
    }

    /**
     * Builds the URL and JSON the same way as postJsonNoResult and sends them through the same
     * client method.
     */
    public void postJsonNoResultTagged(String path, Object tag, Object data, BaseHttpCallback callback, int i) {
        String url = ApiConfig.getBaseUrl() + path;
        String json = gson.toJson(data);
        LogUtil.debug("register--------------", json);

        LogUtil.debug("OkGo", json);
        LockUOkGo.Companion.getInstance().postJsonNoResult(tag, json, url, callback);
    }

    /**
     * Sends a GiftRequest and expects a GiftsResponse.
     */
    public void fetchGifts(Object tag, GiftRequest request, ApiCallback<GiftsResponse> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/AsXA4g_3j0IGqBCCi9BQRbTxkJyj2EQtsNRsFQxVohQ=", tag, request, callback);
    }

    /**
     * Differs from postJsonNoResult only in calling the client's postJsonNoResultRetry;
     * submitDataNoResult uses it and passes 0 for the int.
     */
    public void postJsonNoResultRetry(String path, Object tag, Object data, BaseHttpCallback callback, int i) {
        String url = ApiConfig.getBaseUrl() + path;
        String json = gson.toJson(data);
        LogUtil.debug("register--------------", json);

        LogUtil.debug("OkGo", json);
        LockUOkGo.Companion.getInstance().postJsonNoResultRetry(tag, json, url, callback);
    }

    /**
     * Posts {} and expects a RoomInfo.
     */
    public void fetchLevel(Object tag, ApiCallback<RoomInfo> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/MD0wU0CSk55CdXDZaQg-oA==", tag,
                new Object(), callback);
    }

    /**
     * Posts {} and expects a Boolean result.
     */
    public void checkAccountBound(Object tag, ApiCallback<Boolean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/looshk8CQPI3Np-onT2NmvbWmhqtnWp7sm7p4stH8ZI=",
                tag, new Object(), callback);
    }

    /**
     * Sends a Size and expects a list of OrderInfo.
     */
    public void fetchOrders(Object tag, Size request, ApiCallback<List<OrderInfo>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/6Y4umkWF7pVMb3a8Kc8XfuSepqAvTHAhX5t6hdbsfhI=",
                tag, request, callback);
    }

    /**
     * A multipart upload through postMultipartForm with a Void result.
     */
    public void uploadForm(Object tag, Map<String, String> map, String fileKey, List<String> list, ApiCallback<Void> callback) {
        postMultipartForm("/Ls2sDfFGRedoNOOokB0DhQ==/2Sh9RlZBQGcnuLSx8f7zlg==", tag, map, fileKey, list, callback);
    }

    /**
     * Posts {} and expects a CountInfo; the path is shared with submitActionAlt, which sends the
     * caller's body instead.
     */
    public void fetchSummary(Object tag, ApiCallback<CountInfo> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/vw-4493aJx8K7yvUBzHX89uy4SrIpv2o5N41FV4NUaU=",
                tag, new Object(), callback);
    }

    /**
     * The same multipart upload as uploadForm, sent to a different path.
     */
    public void uploadFormAlt(Object tag, Map<String, String> map, String fileKey, List<String> list, ApiCallback<Void> callback) {
        postMultipartForm("/e6tQ5bHUTJWxjKr6yKOrig==/T4DHE63ksyly6HvBgFRqUg==", tag, map, fileKey, list, callback);
    }

    /**
     * Routed through postJsonNoResult with the caller's body.
     */
    public void submitRequestA(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/F4Lz2flHQimxVtt_PeE0otuy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * Goes through postJsonNoResult, so whatever the response holds reaches only the
     * BaseHttpCallback, not a typed result.
     */
    public void fetchRtcToken(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/kt3FUiWxmnQyG4Mwu1U3SA==/rVVLNU10YJIRymScGSr5knLF6V-XeXABDMEX6ER_ZZ8=",
                tag, request, callback);
    }

    /**
     * Sends a DeleteRecordRequest; success carries a Void result.
     */
    public void submitCallRating(Object tag, DeleteRecordRequest request, ApiCallback<Void> callback) {
        postJson("/4uUp6bSQBeOnu5tqxlKRJw==/4uUp6bSQBeOnu5tqxlKRJw==",
                tag, request, callback);
    }

    /**
     * Sends a Token; submitIdRequestAlt sends the same type to another path under the same first
     * segment.
     */
    public void submitIdRequest(Object tag, Token request, ApiCallback<Void> callback) {
        postJson("/XgJpTn-S-RhLZHzOvBDdag==/R7DHFB4DBJlBOeGKYXjiNw==",
                tag, request, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a CategoryBean.
     */
    public void fetchSystemNotices(Object tag, Object request, ApiCallback<CategoryBean> callback) {
        postJson("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtuy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * The only method here that is routed through postJsonNoResultRetry.
     */
    public void submitDataNoResult(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResultRetry("/FKOApHFVeWpWcvT3tR0HIw==/v-1HGB7yr01Jgw-bnOpIGA==",
                tag, request, callback, 0);
    }

    /**
     * Shares its path with submitTicket; this version takes an ApiCallback<Void>, while that one
     * takes a BaseHttpCallback.
     */
    public void fetchCount(Object tag, Object request, ApiCallback<Void> callback) {
        postJson("/e6tQ5bHUTJWxjKr6yKOrig==/TCB0RAhHLatgQPkt-rg-mg==",
                tag, request, callback);
    }

    /**
     * Unlike the POST helpers, url is used as given, with no base URL in front. A null or empty
     * map yields an empty query, and the url is sent unchanged. Otherwise "?" and the query are
     * appended, so a map {"a":"1"} turns url into url + "?a=1&".
     */
    public <DATA> void getWithParams(String url, Map<String, String> map, Object tag, BaseHttpCallback callback) {
        String query = buildQueryString(map);
        String fullUrl = !TextUtils.isEmpty(query) ? url + "?" + query : url;
        LockUOkGo.Companion.getInstance().get(tag, fullUrl, callback);
    }

    /**
     * Any request object is accepted; success carries a Void result.
     */
    public void fetchBalance(Object tag, Object request, ApiCallback<Void> callback) {
        postJson("/vSwybA5I-XKvRElOaLWuMA==/SUHo3K8m2B4Ct-HkzOag4Q==",
                tag, request, callback);
    }

    /**
     * Same path as fetchCount, but sent through postJsonNoResult.
     */
    public void submitTicket(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/e6tQ5bHUTJWxjKr6yKOrig==/TCB0RAhHLatgQPkt-rg-mg==",
                tag, request, callback);
    }

    /**
     * Sends a Title and expects a UserInfo; fetchUserResponseAlt also sends a Title but expects an
     * ItemCountBean.
     */
    public void fetchUserProfile(Object tag, Title request, ApiCallback<UserInfo> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/YCJ5wFija9QpPYdQ1mvNGQ==",
                tag, request, callback);
    }

    /**
     * Sends and forgets: the inline ApiCallback overrides only onSuccess, with an empty body, and
     * the method takes no callback, so the caller receives no result.
     */
    public void submitFeedbackVoid(Object tag, Record request) {
        postJson("/vSwybA5I-XKvRElOaLWuMA==/FedYGqpD3WaEnwWrne7iUw==", tag, request,
                new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data, String message) {
                    }
                });
    }

    /**
     * Posts {} and expects a list of BlockUserListRsp.
     */
    public void fetchBlockList(Object tag, ApiCallback<List<BlockUserListRsp>> callback) {
        postJson("/e6tQ5bHUTJWxjKr6yKOrig==/V3rjmozPorPloCHYIu07UA==", tag,
                new Object(), callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a list of MediaInfo.
     */
    public void fetchPayMethods(Object tag, Object request, ApiCallback<List<MediaInfo>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/OOd6whSTczK7jUu-G0qjVA==",
                tag, request, callback);
    }

    /**
     * Sends a HangupRst and forgets it, the same way as submitFeedbackVoid.
     */
    public void reportHangup(Object tag, HangupRst request) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/xEzuOtqr7l8Ki8RkR09KnQ==", tag, request,
                new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data, String message) {
                    }
                });
    }

    // Joins the entries as "key=value&"; the trailing '&' is kept.
    public final String buildQueryString(Map<String, String> params) {
        // A null map gives an empty string, which getWithParams treats as having no query.
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // An empty map skips the loop, so the result is "", just as for null.
        if (params.size() > 0) {
            // Keys come in the map's keySet order; for a HashMap, which searchNearbyPlaces passes,
            // that order is not defined, so parameters may appear in any order.
            for (String name : params.keySet()) {
                sb.append(name + "=");
                String value = "";
                // TextUtils.isEmpty is true for both null and "", so such a key is written as
                // "key=&"; for example {"q":""} gives "q=&".
                if (TextUtils.isEmpty(params.get(name))) {
                    sb.append("&");
                } else {
                    // A non-empty value is appended as given, so {"radius":"500"} gives
                    // "radius=500&".
                    value = params.get(name).toString();
                    System.out.println(value);
                    sb.append(value + "&");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Any request object is accepted; the reply is parsed as an AccountBean.
     */
    public void fetchConfig(Object tag, Object request, ApiCallback<AccountBean> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/FPwDI9awXUOlF5Clm2Jl_KqLIIxS0ruKF_BnHyix0RY=",
                tag, request, callback);
    }

    /**
     * A multipart upload: Config's first to fourth fields become the form fields userStringId,
     * content, position and type, and the file goes under "certificateFile". Reading request.first
     * throws NullPointerException if request is null. The URL is built here rather than through
     * uploadFileToPath, because that helper sends no form fields.
     */
    public void reportUser(Object tag, Config request, File file, ApiCallback callback) {
        String url = ApiConfig.getBaseUrl() + "/e6tQ5bHUTJWxjKr6yKOrig==/z-5j6G6kTrCBM5utT8y6NA==";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userStringId", request.first);
        hashMap.put("content", request.second);
        hashMap.put("position", request.third);
        hashMap.put("type", request.fourth);
        LockUOkGo.Companion.getInstance().uploadFile(tag, url, file, hashMap, "certificateFile", callback);
    }

    /**
     * Sends a BuyPhotoRst and expects a BuyPhotoRsp.
     */
    public void buyPhoto(Object tag, BuyPhotoRst request, ApiCallback<BuyPhotoRsp> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/WcnDYJAuxeiSdhg13nxrNb5RJ2_ff91MZJ1mVy4C188=",
                tag, request, callback);
    }

    /**
     * Any request object is accepted; the result is typed as a String.
     */
    public void fetchToken(Object tag, Object request, ApiCallback<String> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/7Atvlnse4JTttekBGTUJbzer-SJWv1m1ufQet_9TrVg=",
                tag, request, callback);
    }

    /**
     * Sends a NameList; success carries a Void result.
     */
    public void submitContent(Object tag, NameList request, ApiCallback<Void> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/w99bJyElMmCv9vUied6bPNuy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * Sends a Timestamp; success carries a Void result.
     */
    public void likeFeed(Object tag, Timestamp request, ApiCallback<Void> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/ERKkN8wT7VVsEWt9SinNiw==",
                tag, request, callback);
    }

    /**
     * Sends a PrivatePhotoConfigRst and expects a PrivatePhotoConfigRsp.
     */
    public void fetchPrivatePhotoConfig(Object tag, PrivatePhotoConfigRst request, ApiCallback<PrivatePhotoConfigRsp> callback) {
        postJson(
                "/Ykv_YK9otI97cvnOu6CEcQ==/CeUkyYh-pRuTOR0t-AgEcNUNwsenQ7kewdizC4LcnexdLF463EUkAqevZhRyqrN8",
                tag, request, callback);
    }

    /**
     * Shares its path with submitSend; this one takes a SendGiftRst and parses a SendGiftRsp,
     * while that one sends any body without a typed result.
     */
    public void sendGiftRecord(Object tag, SendGiftRst request, ApiCallback<SendGiftRsp> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/bnjJQp4X4GXN7Kcjyk2FXg==",
                tag, request, callback);
    }

    /**
     * Sends an Endpoint through postJsonNoResult.
     */
    public void submitEndpoint(Object tag, Endpoint request, BaseHttpCallback callback) {
        postJsonNoResult("/4uUp6bSQBeOnu5tqxlKRJw==/JcT5mDRgEdPABUYi5f6uGA==",
                tag, request, callback);
    }

    /**
     * Takes the same ToggleState request type as fetchProducts but posts it to another path and
     * expects a list of GiftInfo.
     */
    public void fetchPrivateList(Object tag, ToggleState request, ApiCallback<List<GiftInfo>> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/0UUfUjm9g-vO6AGePwv24Q==",
                tag, request, callback);
    }

    /**
     * Same path as sendGiftRecord, but through postJsonNoResult.
     */
    public void submitSend(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/bnjJQp4X4GXN7Kcjyk2FXg==",
                tag, request, callback);
    }

    /**
     * Sends a GetBindingRequest and expects a GetBindingResponse.
     */
    public void fetchBinding(Object tag, GetBindingRequest request, ApiCallback<GetBindingResponse> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/eLGfJ2yTZKiHoqbGv1sDCQ==",
                tag, request, callback);
    }

    /**
     * Sends a ToggleState and expects a GiftListResult.
     */
    public void fetchProducts(Object tag, ToggleState request, ApiCallback<GiftListResult> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/SkTbXcPSZ4AOjKx-CCoJlSsIwpAIvkCCvIwpps2ZK-E=",
                tag, request, callback);
    }

    /**
     * Sends a Label; success carries a Void result.
     */
    public void updateRecord(Object tag, Label request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/CZBc9QdwPC_X-rQswrQeSg5Gz1zpKQvS5ii8IwW-I_Y=",
                tag, request, callback);
    }

    /**
     * Sends a Snapshot; success carries a Void result.
     */
    public void completeProfile(Object tag, Snapshot request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/AEA7ohe2chGOwCjeZG5s0A==", tag, request, callback);
    }

    /**
     * Only a mode equal to RankFragment.TYPE_SECOND picks the first path; any other value,
     * including an unexpected one, falls through to the second path, with the same Range body and
     * callback either way.
     */
    public void fetchListByMode(Object tag, Range request, int mode, ApiCallback<List<ProfileData>> callback) {
        if (mode == RankFragment.TYPE_SECOND) {
            postJson("/FKOApHFVeWpWcvT3tR0HIw==/7spXIoJG58-QEUwuN31nPQ==",
                    tag, request, callback);
        } else {
            postJson("/FKOApHFVeWpWcvT3tR0HIw==/wv48DFDVcupUvtuGp2uAPtuy4SrIpv2o5N41FV4NUaU=",
                    tag, request, callback);
        }
    }

    /**
     * Sends an Action and expects a WrapperBean.
     */
    public void swipe(Object tag, Action request, ApiCallback<WrapperBean> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/vKQ6jOWnRvPur1doHhn8hsHsJ0Pi21kNDnfE1ID2RcA=",
                tag, request, callback);
    }

    /**
     * Sends a ConsumePrivateMsgRst; success carries a Void result.
     */
    public void consumePrivateMessage(Object tag, ConsumePrivateMsgRst request, ApiCallback<Void> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/WcnDYJAuxeiSdhg13nxrNf0RLdvdq3BHG4JSbr0SaxY=",
                tag, request,
                callback);
    }

    /**
     * Sends a Level and expects a list of SettingInfo.
     */
    public void fetchRatingTags(Object tag, Level request, ApiCallback<List<SettingInfo>> callback) {
        postJson("/4uUp6bSQBeOnu5tqxlKRJw==/nhv4Gvbu8k4e6RLxn8b0xA==", tag,
                request, callback);
    }

    /**
     * Takes the same Token request type as submitIdRequest, posted to a sibling path.
     */
    public void submitIdRequestAlt(Object tag, Token request, ApiCallback<Void> callback) {
        postJson("/XgJpTn-S-RhLZHzOvBDdag==/O7q9jUHJrRkvyvNsrn_Dtw==",
                tag, request, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a NameBean.
     */
    public void fetchMatchResult(Object tag, Object request, ApiCallback<NameBean> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/4syOTMz6c8LjKodD3f5Bn9uy4SrIpv2o5N41FV4NUaU=",
                tag, request, callback);
    }

    /**
     * Goes through postJsonNoResult, so any response reaches only the BaseHttpCallback.
     */
    public void fetchUsersByNimIds(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/Ykv_YK9otI97cvnOu6CEcQ==/CubFE8Li67R2xgaoXjAfY1sgemrfaEQSfiFFSjkURhw=",
                tag, request, callback);
    }

    /**
     * Sends a Handle; success carries a Void result.
     */
    public void setPassword(Object tag, Handle request, ApiCallback<Void> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/CZ66cKyqAcTOfBH4t1hWroufQ1sRNyCv3j__VYRnAs4=",
                tag, request, callback);
    }

    /**
     * Sends a DelDynamicsRequest; success carries a Void result.
     */
    public void deleteDynamics(Object tag, DelDynamicsRequest request, ApiCallback<Void> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/rw_ezXew7KIfut9riJEmEw==", tag, request, callback);
    }

    /**
     * Posts {} and expects a FriendList.
     */
    public void fetchMyInfo(Object tag, ApiCallback<FriendList> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/XFM-bTjfSROBwVVvrHF7biKQ7boNvKYDf58UDEFKk4I=",
                tag, new Object(), callback);
    }

    /**
     * Sends an UnblockUserRst; success carries a Void result.
     */
    public void unblockUser(Object tag, UnblockUserRst request, ApiCallback<Void> callback) {
        postJson("/e6tQ5bHUTJWxjKr6yKOrig==/w6jYkX_pwCnjKLwxIDQglg==", tag, request, callback);
    }

    /**
     * Any request object is accepted; success carries a Void result.
     */
    public void deletePicture(Object tag, Object request, ApiCallback<Void> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/NwGpIRabWmis6tmaP11gVA8VYG82FFtyOC2lnetlqJk=",
                tag, request, callback);
    }

    /**
     * Posts {} and expects a RelationInfo.
     */
    public void fetchRetentionUser(Object tag, ApiCallback<RelationInfo> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/fZrV7q-I2Paifg_ptGl23oluMjwg9VmbxWn2kNwc3SI=",
                tag, new Object(), callback);
    }

    /**
     * Sends an UpChannelId through postJsonNoResult.
     */
    public void submitUpChannel(Object tag, UpChannelId request, BaseHttpCallback callback) {
        postJsonNoResult("/Ykv_YK9otI97cvnOu6CEcQ==/Iug5Wmpym9EPfBiTcxP5KMyLRe9G9qTRdtNxMUGXPPg=",
                tag, request, callback);
    }

    /**
     * Same path as queryRating, but sent through postJsonNoResult, so no EnabledBean is parsed.
     */
    public void submitPayment(Object tag, Object request, BaseHttpCallback callback) {
        postJsonNoResult("/FKOApHFVeWpWcvT3tR0HIw==/sQxSRbpm4kLC5SlwHH9IPA==",
                tag, request, callback);
    }

    /**
     * Sends a Quota and expects a list of UserInfo.
     */
    public void fetchNearbyUsers(Object tag, Quota request, ApiCallback<List<UserInfo>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/f9p2mLT1Oyu8nSzC3CKLEIdlnb6t8FmhiYk_P3wu8Tc=",
                tag, request, callback);
    }

    // Sent without a request tag; the argument is the request body.
    public void submitNoArg(Object request, BaseHttpCallback callback) {
        postJsonNoResult("/BGXJagz2X6MuvEN_CAbXYQ==/MQooN-ECLZLcnP8zrP6CRw==", null,
                request, callback);
    }

    /**
     * Sends a CommentRequest; success carries a Void result.
     */
    public void postComment(Object tag, CommentRequest request, ApiCallback<Void> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/sylALdCIMmv9n844Y-iSNQ==",
                tag, request,
                callback);
    }

    /**
     * Sends a GetSWTokenRst and expects a GetSWTokenRsp.
     */
    public void fetchTokenResult(Object tag, GetSWTokenRst request, ApiCallback<GetSWTokenRsp> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/yXoiuTCtIEV0cw8NCrZNCyDzC_JF7Q0PZjFmb4_SB6Q="
                    , tag, request, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as an OptionsBean.
     */
    public void fetchPayInfo(Object tag, Object request, ApiCallback<OptionsBean> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/LzCgelq9H1kFbqoop318Y8x3GtbApskgIKmQ5D1T41A=",
                tag, request, callback);
    }

    /**
     * Sends a CommentListRequest and expects a CommentListResponse.
     */
    public void fetchCommentList(Object tag, CommentListRequest request, ApiCallback<CommentListResponse> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/DSA2Wb33URZux-jqDTadxQ==", tag, request, callback);
    }

    /**
     * Same path and result type as fetchSheDetail, with a Localized body instead of a Greeting.
     */
    public void fetchSheDetailByRequest(Object tag, Localized request, ApiCallback<SheDetailResponse> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/X14zFXYKvJGzExVzs5LwYbB5cdwVfqTE-hHWMnszD5k=", tag, request, callback);
    }

    /**
     * A single-file upload through uploadFileToPath with a Void result.
     */
    public void addPicture(Object tag, String fileKey, File file, ApiCallback<Void> callback) {
        uploadFileToPath("/Ykv_YK9otI97cvnOu6CEcQ==/Lxo-MjtZeOfJq2pnLdQ9xvh8Ig5zomU7dzm7eSSRPkQ=", tag, fileKey, file, callback);
    }

    /**
     * A multipart upload through postMultipartForm, on its own path.
     */
    public void postFormData(Object tag, Map<String, String> map, String fileKey, List<String> list, ApiCallback<Void> callback) {
        postMultipartForm("/Ykv_YK9otI97cvnOu6CEcQ==/Ntvq9214wCPo1Rk4FitS2jc5-qkVzu0FnLnpV5x1dtA=",
                tag, map, fileKey, list, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a ListBean.
     */
    public void fetchCountByRequest(Object tag, Object request, ApiCallback<ListBean> callback) {
        postJson("/FKOApHFVeWpWcvT3tR0HIw==/PRZlGTg9wap8RS2kwvkgxQ==", tag,
                request, callback);
    }

    public void uploadAvatar(Object tag, String fileKey, File file, ApiCallback<ContactInfo> callback) {
        // This is the same upload as addPicture, but on a different path, and a ContactInfo is
        // parsed from the response.
        uploadFileToPath("/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=", tag, fileKey, file, callback);
    }

    /**
     * Any request object is accepted; the reply is parsed as a LoginResponseBean.
     */
    public void loginWithFacebook(Object tag, Object request, ApiCallback<LoginResponseBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/Ryn1bnoDKVUacxw2FwoZBjMDRJxtX4aiBa1-SaxOkII=", tag, request, callback);
    }

    /**
     * Sends a PageRequest and expects a list of TimedDataBean; fetchPageList takes the same
     * request type but expects a list of SummaryBean.
     */
    public void fetchLevelList(Object tag, PageRequest request, ApiCallback<List<TimedDataBean>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/F29lKo7jcvuPm0LaOH75Ihdq1u4MQPxo_qW8MIEyxQU=", tag, request, callback);
    }

    /**
     * Posts {} through postJsonNoResult.
     */
    public void submitNoArgs(Object tag, BaseHttpCallback callback) {
        postJsonNoResult("/Ykv_YK9otI97cvnOu6CEcQ==/zqffyQLxv46VmTBpCunG3A==", tag,
                new Object(), callback);
    }

    /**
     * Shares its path with fetchMyDynamics; both parse a DynamicsResponse, but the body here is a
     * DynamicsRequest and there a MyDynamicsRequest.
     */
    public void fetchDynamics(Object tag, DynamicsRequest request, ApiCallback<DynamicsResponse> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/i9BfDawl3zrBUTuduzxDmg==", tag,
                request, callback);
    }

    /**
     * Sends a Link and expects a list of TokenBean.
     */
    public void fetchTagsByRequest(Object tag, Link request, ApiCallback<List<TokenBean>> callback) {
        postJson(
                "/FKOApHFVeWpWcvT3tR0HIw==/YmbrO-v_VPBDm6W1KnO_dTgc4fTPKZdadj4RrVnHzUClSQy24rnEm_gYxB1EvPne",
                tag, request, callback);
    }

    /**
     * Posts {} through postJsonNoResult, on a different path from submitNoArgs.
     */
    public void submitNoArgAlt(Object tag, BaseHttpCallback callback) {
        postJsonNoResult("/Ykv_YK9otI97cvnOu6CEcQ==/t7T-bLDDtXhOX-G_SwZDcNuy4SrIpv2o5N41FV4NUaU=",
                tag, new Object(), callback);
    }

    /**
     * Posts {} and expects a DynamicsCategoryResponse.
     */
    public void fetchDynamicsCategories(Object tag, ApiCallback<DynamicsCategoryResponse> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/TExWJ1HkPt6VeqLkwlA7gQ==", tag, new Object(), callback);
    }

    /**
     * Sends a PageRequest and expects a list of SummaryBean.
     */
    public void fetchPageList(Object tag, PageRequest request, ApiCallback<List<SummaryBean>> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/AAZDEpeomt4q6z4RKyFEWu7tqdcxV5T2whycGfVlfWs=", tag, request, callback);
    }

    /**
     * Sends a Quantity and expects an OtherInfoResponse.
     */
    public void fetchOtherInfo(Object tag, Quantity request, ApiCallback<OtherInfoResponse> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/F29lKo7jcvuPm0LaOH75IjK6ekmai4ZnSQsx3w-2Ykk=", tag, request, callback);
    }

    /**
     * Same path and result type as fetchDynamics, with a MyDynamicsRequest body.
     */
    public void fetchMyDynamics(Object tag, MyDynamicsRequest request, ApiCallback<DynamicsResponse> callback) {
        postJson("/Ls2sDfFGRedoNOOokB0DhQ==/i9BfDawl3zrBUTuduzxDmg==", tag, request, callback);
    }

    /**
     * Sends a TeamMsgRequest and expects a MessageListBean.
     */
    public void fetchTeamList(Object tag, TeamMsgRequest request, ApiCallback<MessageListBean> callback) {
        postJson("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtdhoiii8Fd5jYNAjdQXDf8=", tag, request, callback);
    }

    /**
     * Sends a Title and expects an ItemCountBean.
     */
    public void fetchUserResponseAlt(Object tag, Title request, ApiCallback<ItemCountBean> callback) {
        postJson("/Ykv_YK9otI97cvnOu6CEcQ==/Rtg5O3Wm8saUsdl93cjNjA==", tag, request, callback);
    }

    public void searchNearbyPlaces(Object tag, double latitude, double longitude, int radius, BaseHttpCallback callback) {
        // The raw Map accepts any value type; all four values put here are Strings, which
        // buildQueryString reads as String.
        Map hashMap = new HashMap();
        // Takes the default locale's language tag up to any '#' and falls back to "en" when that
        // text is empty; a default locale of English (United States) gives "en-US".
        hashMap.put("language", (! TextUtils.isEmpty(Locale.getDefault().toLanguageTag().split("#")[0])) ? Locale.getDefault().toLanguageTag().split("#")[0] : "en");
        // The two doubles are joined with a comma, so 31.2 and 121.5 give "31.2,121.5".
        hashMap.put("location", latitude + "," + longitude);
        // The int becomes its decimal text, so 500 gives "500".
        hashMap.put("radius", "" + radius);
        hashMap.put("key", MapsConfig.apiKey);
        // The Google Places nearby search on the maps host (MapsConfig), not ApiConfig.getBaseUrl(),
        // sent as a GET with query parameters rather than a JSON POST.
        getWithParams(MapsConfig.getBaseUrl() + "/maps/api/place/nearbysearch/json", hashMap, tag, callback);
    }

    /**
     * Posts {} and expects a SwitchBean.
     */
    public void fetchLoginOptions(Object tag, ApiCallback<SwitchBean> callback) {
        postJson("/kt3FUiWxmnQyG4Mwu1U3SA==/Jt9cAxW4XJ_N6wQFxpeyfkxrON54uhd1DMITvGPzlzY=",
             tag, new Object(), callback);
    }

    /**
     * Sends a Placement and expects a list of UserInfo.
     */
    public void fetchUserSearch(Object tag, Placement request, ApiCallback<List<UserInfo>> callback) {
        postJson("/XgJpTn-S-RhLZHzOvBDdag==/i9BfDawl3zrBUTuduzxDmg==", tag, request,
                callback);
    }

    /**
     * Sends a TranslateRequest and expects a VideoTranslateResponse.
     */
    public void translateText(Object tag, TranslateRequest request, ApiCallback<VideoTranslateResponse> callback) {
        postJson("/GwyxTcI3RYi4vH-eImrSmg==/gJfGtWEvD3woDQavZyMi-w==", tag, request, callback);
    }

    /**
     * Posts {} and expects a CountBean.
     */
    public void fetchCountData(Object tag, ApiCallback<CountBean> callback) {
        postJson("/XgJpTn-S-RhLZHzOvBDdag==/cBNgH6QPAqQNLU1OVgGDpw==", tag, new Object(), callback);
    }

    /**
     * Posts {} and expects an Integer result.
     */
    public void fetchIntValue(Object tag, ApiCallback<Integer> callback) {
        postJson("/7N5Y5BPddf8OEpih_V4dMA==/6zhAiowH97jU98sO-Ddv0Q==", tag, new Object(), callback);
    }
}

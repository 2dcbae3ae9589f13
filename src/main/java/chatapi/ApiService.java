/*
 * The backend calls the chat library makes, each answering through one of three callback kinds:
 * ResultCallback for data already parsed to its type, BlockCallback for the raw envelope text, and
 * TextCallback for upload progress. Most calls take an Object tag of the same kind cancelRequests
 * takes. The position of the tag differs between methods, so arguments must follow each signature.
 */
package chatapi;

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

import java.util.List;

/**
 * The chat library's view of the app's backend; app.bridge.ChatApiImpl implements it and
 * ApiClient hands it out. BlockCallback calls get the server's raw answer text.
 */
public interface ApiService {
    void getBinding(Object tag, GetBindingRequest rst, ResultCallback<GetBindingResponse> callback);
    void getTeamLastMsg(Object tag, TeamMsgRequest r, ResultCallback<TeamLastResponseBean> callback);
    /**
     * The caller supplies the whole url, and the answer comes back as raw text.
     */
    void requestEndpoint(Object tag, String url, BlockCallback callback);
    /**
     * Takes no tag, and reports progress and the resulting URL through TextCallback instead of the
     * envelope.
     */
    void uploadFile(String filePath, TextCallback callback);
    void getPrivatePhotoConfig(Object tag, PrivatePhotoConfigRst rst, ResultCallback<PrivatePhotoConfigRsp> callback);
    void postTaggedRequest(Object tag, BlockCallback callback);
    void postTaggedRequestAlt(Object tag, BlockCallback callback);
    void getLastLikeMe(Object tag, ResultCallback<LastLikeMeRsp> callback);
    void buyPhoto(Object tag, BuyPhotoRst rst, ResultCallback<BuyPhotoRsp> callback);
    /**
     * Takes the same request type as reduceDiamonds below; the two differ only in name here.
     */
    void deductDiamonds(ReduceDiamondsRst rst, BlockCallback callback);
    /**
     * Returns nothing and takes no callback, so no result or failure reaches the caller.
     */
    void reportEvent(String key, String txt, int val, String msg);
    void getUserInfo(Object tag, ResultCallback<UserInfo> callback);
    /**
     * The callback is a raw ResultCallback, so this signature does not fix the type of the data
     * onSuccess receives.
     */
    void getSWToken(Object tag, GetSWTokenRst r, ResultCallback callback);
    /**
     * With Void, success carries no data; the only value onSuccess can get is null.
     */
    void unblockUser(Object tag, UnblockUserRst rst, ResultCallback<Void> callback);
    void cancelRequests(Object tag);
    void getBlockList(Object tag, ResultCallback<List<BlockUserListRsp>> callback);
    void uploadChannelId(Object tag, UpChannelId rst, BlockCallback callback);
    /**
     * Here and in the next two calls the tag is the last argument, not the first.
     */
    void reportUser(ReportUserRst rst, BlockCallback callback, Object tag);
    void getGifts(GetGiftsRst rst, BlockCallback callback, Object tag);
    void sendGift(SendGiftRst rst, BlockCallback callback, Object tag);
    void postEmptyRequest(BlockCallback callback);
    void getCanSendMsg(GetCanSendMsgRst rst, BlockCallback callback);
    void deleteFreeMsg(DelFreeMsgRst rst, BlockCallback callback);
    /**
     * Void result: only success or failure matters.
     */
    void consumePrivateMsg(Object tag, ConsumePrivateMsgRst rst, ResultCallback<Void> callback);
    void reduceDiamonds(ReduceDiamondsRst rst, BlockCallback callback);
    void checkDiamondEnough(DiamondEnoughRst rst, BlockCallback callback);
    void hangup(Object tag, HangupRst rst, ResultCallback<Void> callback);
    /**
     * The callback comes before the tag, the reverse of most calls.
     */
    void postTaggedEmptyRequest(BlockCallback callback, Object tag);
    /**
     * Takes the user ids as a plain list and answers with raw text.
     */
    void batchGetUsers(List<String> uidList, BlockCallback callback);
    void getVideoMatchInfo(Object tag, VideoMatchInfoRequest rst, ResultCallback<VideoMatchInfoResponse> callback);
    void getRtcToken(GetRtcTokenRst rst, BlockCallback callback);
    void translate(Object tag, TranslateRequest rst, ResultCallback<VideoTranslateResponse> callback);
    /**
     * The position is given as latitude then longitude; the answer is the raw envelope text.
     */
    void searchNearby(double latitude, double longitude, int distance, BlockCallback callback, Object tag);
}

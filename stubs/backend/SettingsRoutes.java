// Stand-in for the app backend's settings and account area (see BackendStandIn): the block list
// and unblocking (the blocks FeedRoutes keeps), the system notices, the team's messages, the
// gifts a user received and sent (recorded as CardsRoutes' gift sending succeeds), feedback,
// the password change, a first password and the user's paid orders (PaymentRoutes' orders).
package backend;

import app.bean.CategoryBean;
import app.bean.MessageBean;
import app.bean.MessageListBean;
import app.bean.OrderInfo;
import com.dratalio.lockuchat.bean.rsp.BlockUserListRsp;
import com.dratalio.lockuchat.bean.rsp.GiftsResponse;
import com.dratalio.lockuchat.bean.rsp.GiftsSubBean;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rst.GiftRequest;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.dratalio.lockuchat.bean.rst.TeamMsgRequest;
import com.dratalio.lockuchat.bean.rst.UnblockUserRst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.Bounds;
import model.Credentials;
import model.Handle;

public final class SettingsRoutes {
    /** Envelope code of a wrong old password (ChangePasswordActivity shows oldPasswordError on 8). */
    public static final int OLD_PASSWORD_WRONG = 8;

    /** A gift that went from one user to another. */
    public static final class GiftRecord {
        public long from;
        public long to;
        public long giftId;
        public String name;
        public String icon;
    }

    /** Feedback as the feedback screen sends it: type "1" problem / "3" other, text, email, pictures. */
    public static final class Feedback {
        public long from;
        public String type;
        public String content;
        public String email;
        public final List<String> files = new ArrayList<>();
    }

    private final BackendStandIn backend;
    private final Store store;
    private final List<GiftRecord> gifts = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    /** System notices and team messages for everybody, oldest first: {text, time}. */
    private final List<Object[]> notices = new ArrayList<>();
    private final List<MessageBean> teamMessages = new ArrayList<>();

    SettingsRoutes(BackendStandIn backend) {
        this.backend = backend;
        this.store = backend.store;
        long now = System.currentTimeMillis();
        notices.add(new Object[]{"Welcome! Complete your profile to meet more people.", now - 3L * 24 * 3600 * 1000});
        notices.add(new Object[]{"Become a <a href=\"vip\">VIP</a> to see who liked you.", now - 3600L * 1000});
        teamMessage("Welcome to Lorvavan", "Say hello to the people you like, and be kind.", now - 2L * 24 * 3600 * 1000);
        teamMessage("Stay safe", "Never send money to someone you have not met.", now - 2L * 3600 * 1000);
    }

    private void teamMessage(String title, String subtitle, long time) {
        MessageBean message = new MessageBean();
        message.title = title;
        message.subtitle = subtitle;
        message.time = time;
        teamMessages.add(message);
    }

    /** Adds the routes; after CardsRoutes, whose gift sending it records. */
    void addTo(Map<String, BackendStandIn.Route> routes) {
        // fetchBlockList(): the users I blocked
        routes.put("/e6tQ5bHUTJWxjKr6yKOrig==/V3rjmozPorPloCHYIu07UA==", this::blockList);
        // unblockUser(UnblockUserRst)
        routes.put("/e6tQ5bHUTJWxjKr6yKOrig==/w6jYkX_pwCnjKLwxIDQglg==", this::unblock);
        // fetchSystemNotices(Bounds): system notices, newest first
        routes.put("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtuy4SrIpv2o5N41FV4NUaU=", this::notices);
        // fetchTeamList(TeamMsgRequest): the team's messages, newest first
        routes.put("/7N5Y5BPddf8OEpih_V4dMA==/_wBVxKNNoDYfx7owWuOPRtdhoiii8Fd5jYNAjdQXDf8=", this::teamList);
        // fetchGifts(GiftRequest): the gifts I sent (sendffdetail) and received (receiveRecord)
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/AsXA4g_3j0IGqBCCi9BQRbTxkJyj2EQtsNRsFQxVohQ=", this::gifts);
        // uploadFormAlt(type, content, email, "resourceList" files): feedback
        routes.put("/e6tQ5bHUTJWxjKr6yKOrig==/T4DHE63ksyly6HvBgFRqUg==", this::feedback);
        // changePassword(Credentials{user = new, secret = old}): change the password
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/MC12ob_tV-RW6Po9r3LYdY1uMHUdE1XXFnXcPGV1Dgc=", this::changePassword);
        // setPassword(Handle{email, password}): a first email and password for an account with none
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/CZ66cKyqAcTOfBH4t1hWroufQ1sRNyCv3j__VYRnAs4=", this::setPassword);
        // fetchOrders(Size): my paid orders
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/6Y4umkWF7pVMb3a8Kc8XfuSepqAvTHAhX5t6hdbsfhI=", this::orders);
        // sendGiftRecord(SendGiftRst), as CardsRoutes answers it, kept as a gift record once paid
        String sendPath = "/FKOApHFVeWpWcvT3tR0HIw==/bnjJQp4X4GXN7Kcjyk2FXg==";
        BackendStandIn.Route send = routes.get(sendPath);
        if (send != null) {
            routes.put(sendPath, call -> recordGift(call, send.handle(call)));
        }
    }

    private Object blockList(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        List<BlockUserListRsp> list = new ArrayList<>();
        for (long id : backend.feed.blocks.getOrDefault(me.id, new HashSet<>())) {
            Store.User user = store.users.get(id);
            BlockUserListRsp row = new BlockUserListRsp();
            row.userStringId = String.valueOf(user.id);
            row.name = user.name;
            row.avatar = backend.fileUrl(user.avatar);
            list.add(row);
        }
        return list;
    }

    private Object unblock(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        String id = call.body(UnblockUserRst.class).userStringId;
        Set<Long> blocked = backend.feed.blocks.getOrDefault(me.id, new HashSet<>());
        if (id == null || !blocked.removeIf(other -> String.valueOf(other).equals(id))) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "this user is not blocked");
        }
        return null;
    }

    private Object notices(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        Bounds bounds = call.body(Bounds.class);
        List<CategoryBean.CategoryItemBean> all = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            CategoryBean.CategoryItemBean item = new CategoryBean.CategoryItemBean();
            item.message = (String) notices.get(i)[0];
            item.time = (Long) notices.get(i)[1];
            item.createdAt = item.time;
            all.add(item);
        }
        CategoryBean answer = new CategoryBean();
        answer.list = page(all, bounds.pageNum, bounds.pageSize);
        return answer;
    }

    private Object teamList(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        TeamMsgRequest request = call.body(TeamMsgRequest.class);
        List<MessageBean> all = new ArrayList<>();
        for (int i = teamMessages.size() - 1; i >= 0; i--) {
            all.add(teamMessages.get(i));
        }
        MessageListBean answer = new MessageListBean();
        answer.list = page(all, request.pageNum, request.pageSize);
        return answer;
    }

    private Object gifts(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        GiftRequest request = call.body(GiftRequest.class);
        GiftsResponse answer = new GiftsResponse();
        answer.sendffdetail = new GiftsResponse.GiftsList();
        answer.sendffdetail.mPresentsSubBean = request.send ? tally(me.id, true) : new ArrayList<>();
        answer.receiveRecord = new GiftsResponse.GiftsList();
        answer.receiveRecord.mPresentsSubBean = request.receive ? tally(me.id, false) : new ArrayList<>();
        return answer;
    }

    /** The user's sent (or received) gifts, one row per gift with how many. */
    private List<GiftsSubBean> tally(long userId, boolean sent) {
        Map<Long, GiftsSubBean> rows = new LinkedHashMap<>();
        for (GiftRecord record : gifts) {
            if ((sent ? record.from : record.to) == userId) {
                GiftsSubBean row = rows.computeIfAbsent(record.giftId, k -> new GiftsSubBean());
                row.gtrbuteName = record.name;
                row.tbuteIcon = record.icon;
                row.buteNumber++;
            }
        }
        return new ArrayList<>(rows.values());
    }

    private Object recordGift(BackendStandIn.Call call, Object answer) throws BackendStandIn.ApiError {
        SendGiftRsp sent = (SendGiftRsp) answer;
        GiftRecord record = new GiftRecord();
        record.from = call.user().id;
        record.to = Long.parseLong(call.body(SendGiftRst.class).anchorStringId);
        record.giftId = sent.id;
        record.name = sent.meGiftName;
        record.icon = sent.giftUrl;
        gifts.add(record);
        return answer;
    }

    private Object feedback(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Feedback entry = new Feedback();
        entry.from = call.user().id;
        entry.type = field(call, "type");
        entry.content = field(call, "content");
        entry.email = field(call, "email");
        if (entry.content == null || entry.content.trim().isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "Please describe the problem");
        }
        for (Multipart.Part file : call.files("resourceList")) {
            entry.files.add(store.saveFile(file.filename, file.data));
        }
        feedback.add(entry);
        return null;
    }

    private Object changePassword(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Credentials credentials = call.body(Credentials.class);
        if (me.password == null || !me.password.equals(credentials.secret)) {
            throw new BackendStandIn.ApiError(OLD_PASSWORD_WRONG, "Old password error");
        }
        if (credentials.user == null || credentials.user.isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "Please enter a new password");
        }
        me.password = credentials.user;
        return null;
    }

    private Object setPassword(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Handle handle = call.body(Handle.class);
        if (handle.email == null || handle.email.trim().isEmpty() || handle.password == null || handle.password.isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "Please enter an email and a password");
        }
        if (me.password != null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "This account already has a password");
        }
        Store.User owner = store.byEmail(handle.email.trim());
        if (owner != null && owner != me) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "This email is already registered");
        }
        me.email = handle.email.trim();
        me.password = handle.password;
        return null;
    }

    private Object orders(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        List<OrderInfo> list = new ArrayList<>();
        for (PaymentRoutes.Order order : backend.payments.orders.values()) {
            if (order.userId == me.id && order.paid) {
                OrderInfo info = new OrderInfo();
                info.orderCode = String.valueOf(order.orderNo);
                info.orderMemo = order.product.name + " $";
                info.orderSeller = order.price;
                info.orderQuantity = order.product.amount;
                info.orderMoney = order.time;
                list.add(info);
            }
        }
        return list;
    }

    private static String field(BackendStandIn.Call call, String name) {
        List<Multipart.Part> parts = call.files(name);
        return parts.isEmpty() ? null : parts.get(0).text();
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.max(pageNum - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The feedback received, oldest first (a copy). */
    public List<Feedback> feedback() {
        synchronized (store) {
            return new ArrayList<>(feedback);
        }
    }

    /** The user's current password. */
    public String password(long userId) {
        synchronized (store) {
            return store.users.get(userId).password;
        }
    }

    /** Adds a system notice for everybody, as if sent now. */
    public void addNotice(String text) {
        synchronized (store) {
            notices.add(new Object[]{text, System.currentTimeMillis()});
        }
    }
}

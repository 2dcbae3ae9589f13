// Stand-in for the app's backend server (which can't be had): the JDK's HTTP server on 127.0.0.1,
// answering the endpoints api.ServerApi posts to. Routes are keyed by the literal paths exactly as
// ServerApi writes them; answers are the project's own beans through Gson inside the BaseBean
// envelope {code, msg, data}. State lives in memory (Store), seeded from stubs/backend/seed.json.
// Nobody is VIP and nothing is bought unless a test calls makeVip.
package backend;

import app.bean.ContactInfo;
import app.bean.LoginResponseBean;
import app.bean.OrderBean;
import app.bean.RelationInfo;
import app.bean.StatusBean;
import app.bean.SwitchBean;
import app.bean.SwitchInfo;
import app.bean.WrapperBean;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.CardResponseBean;
import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.Account;
import model.Action;
import model.CardRequest;
import model.Header;
import model.Message2;
import model.Session;
import model.Snapshot;

public class BackendStandIn {
    /** Envelope codes. 0 is success; 1 is what ChatApiImpl treats as "token invalid". */
    public static final int OK = 0;
    public static final int TOKEN_INVALID = 1;
    public static final int WRONG_PASSWORD = 1001;
    public static final int BAD_REQUEST = 1002;
    public static final int VIP_REQUIRED = 35; // CardFragment / WhoLikeMeActivity open the VIP store on 35
    public static final int NO_ROUTE = 404;
    public static final int SERVER_ERROR = 500;

    /** The request header carrying the session token that the login answers hand out (LockUOkGo). */
    public static final String TOKEN_HEADER = "ut";

    interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** A failure answered as an error envelope with this code and message. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON body or multipart parts, and the session's user. */
    final class Call {
        final HttpExchange exchange;
        final byte[] body;
        private Map<String, List<Multipart.Part>> parts;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
        }

        /** The JSON body as the app's request class. */
        <T> T body(Class<T> type) throws ApiError {
            try {
                T value = gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
                if (value == null) {
                    throw new ApiError(BAD_REQUEST, "empty request body");
                }
                return value;
            } catch (JsonSyntaxException e) {
                throw new ApiError(BAD_REQUEST, "malformed request body");
            }
        }

        /** The multipart parts under this form name (empty when none). */
        List<Multipart.Part> files(String name) {
            if (parts == null) {
                parts = Multipart.parse(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            return parts.getOrDefault(name, Collections.emptyList());
        }

        /** The logged-in user; without a valid session the answer is TOKEN_INVALID. */
        Store.User user() throws ApiError {
            Store.User user = store.byToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
            if (user == null) {
                throw new ApiError(TOKEN_INVALID, "login expired, please log in again");
            }
            return user;
        }
    }

    final Gson gson = new Gson();
    final Store store = new Store();
    /** Feed area: posts, likes, comments, blocks, reports; public for the tests' reads. */
    public final FeedRoutes feed = new FeedRoutes(this);
    final CardsRoutes cardsRoutes = new CardsRoutes(this);
    final PaymentRoutes payments = new PaymentRoutes(this);
    final ProfileRoutes profile = new ProfileRoutes(this);
    /** The maps host's nearby search (MapsConfig's setting points it here): places of stubs/backend/places.json. */
    final Places places = new Places(gson);
    /** Settings area: blocks, notices, team messages, gifts, feedback, password, orders. */
    public final SettingsRoutes settings = new SettingsRoutes(this);
    private final Map<String, Route> routes = new HashMap<>();
    /** The user whose request is being answered, null without a session: distances (UserInfo.de) are from them. */
    private Store.User viewer;
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    /** @param port the port to listen on, 0 for any free port */
    public BackendStandIn(int port) {
        this.requestedPort = port;
        store.loadSeed();
        addRoutes();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on a free port and points the app's non-official base and maps URLs (api.base.url, maps.base.url) at it. */
    public static BackendStandIn startLocal() throws IOException {
        BackendStandIn backend = new BackendStandIn(0);
        backend.start();
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("maps.base.url", backend.baseUrl());
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** http://127.0.0.1:{port}, without a trailing slash: ServerApi appends paths that begin with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** login area: the server's flags for the Google and Facebook login buttons. */
    public void setLoginButtons(boolean google, boolean facebook) {
        synchronized (store) {
            store.googleLogin = google;
            store.facebookLogin = facebook;
        }
    }

    /** Makes the user VIP for 30 days. Only a test's own call does this; the server never does. */
    public void makeVip(long userId) {
        synchronized (store) {
            Store.User user = store.users.get(userId);
            user.vip = true;
            user.vipExpire = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        }
    }

    /** Swipe cards area: adds count users who all like userId; returns their ids. */
    public List<Long> addLikers(long userId, int count) {
        synchronized (store) {
            return cardsRoutes.addLikers(userId, count);
        }
    }

    /** Swipe cards area: whether from has liked to. */
    public boolean likes(long from, long to) {
        synchronized (store) {
            return store.likes(from, to);
        }
    }

    // ---- routes -----------------------------------------------------------------------------

    private void addRoutes() {
        // feed area: categories, posts, publish, likes, comments, delete, block, report
        feed.addTo(routes);
        addCallRoutes();
        // loginWithEmail(Header): email + password login
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/5RuFxbUDQUSPd1PUX6psCg==", this::emailLogin);
        // loginWithGoogle(Session): Google sign-in
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/AUKqPEtYBS_OrlzBCCUx2aL7Wl9iduw47LDfbUyZneI=", this::googleLogin);
        // loginWithFacebook(Account): Facebook login
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/Ryn1bnoDKVUacxw2FwoZBjMDRJxtX4aiBa1-SaxOkII=", this::facebookLogin);
        // login area: register(Message2): a new account from an email and a password (RegisterActivity)
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/Evdx7yzmxqK42E2w43okRQ==", this::register);
        // fetchLoginOptions(): which login buttons show
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/Jt9cAxW4XJ_N6wQFxpeyfkxrON54uhd1DMITvGPzlzY=", this::loginSwitches);
        // completeProfile(Snapshot): complete the profile after sign-up
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/AEA7ohe2chGOwCjeZG5s0A==", this::completeInfo);
        // uploadAvatar(fileKey "icon", File): avatar upload
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=", this::uploadAvatar);
        // fetchUserInfo(): the user's own profile
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/YCJ5wFija9QpPYdQ1mvNGQ==", this::myProfile);
        // fetchCountries(): the country list
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/s5Lx09Wjoqp4b4SelcD_MEiyxmnr1e-OUwbbAIpqjKY=", this::countries);
        // checkAccountBound(): should the user be asked to bind an email + password
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/looshk8CQPI3Np-onT2NmvbWmhqtnWp7sm7p4stH8ZI=", this::bindCheck);
        // getAccountState(): VIP status
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/Is3pDaLHIgEPh7AtXdwsfGaSGH7XODmnYzR1pCVLkXE=", this::vipStatus);
        // fetchCardList(CardRequest): the swipe cards
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/UGD1LrT-m7sh-LaRwhQ5CysIwpAIvkCCvIwpps2ZK-E=", this::cards);
        // swipe(Action): like / pass / return (undo a pass) on a card
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/vKQ6jOWnRvPur1doHhn8hsHsJ0Pi21kNDnfE1ID2RcA=", this::swipe);
        // fetchRetentionUser(): a user to offer in the exit (retention) dialog
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/fZrV7q-I2Paifg_ptGl23oluMjwg9VmbxWn2kNwc3SI=", this::retentionUser);
        addChatRoutes();
        // swipe cards area: likes list, history, a user's page, nearby, ranks, gifts
        cardsRoutes.addTo(routes);
        // store and payment: products, pay methods, orders, purchase verification, diamonds
        payments.addTo(routes);
        // own profile: profile fields and photos, my-space pictures, level; after cardsRoutes,
        // whose user page it extends with the kept photos
        profile.addTo(routes);
        // settings and account: block list, notices, team messages, gifts received and sent,
        // feedback, password change, orders; after cardsRoutes, whose gift sending it records
        settings.addTo(routes);
    }

    private Object emailLogin(Call call) throws ApiError {
        Header header = call.body(Header.class);
        Store.User user = header.key == null ? null : store.byEmail(header.key);
        if (user == null && header.key != null) {
            // The account the app keeps after a login (UserManager) is the user's id.
            user = store.byAccountId(header.key);
        }
        if (user == null || user.password == null || !user.password.equals(header.value)) {
            throw new ApiError(WRONG_PASSWORD, "Incorrect account or password");
        }
        return loginAnswer(user);
    }

    /** login area: a new account, with no profile yet; the email must be free. */
    private Object register(Call call) throws ApiError {
        Message2 request = call.body(Message2.class);
        if (request.email == null || request.email.trim().isEmpty()
                || request.password == null || request.password.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "Please enter an email and a password");
        }
        if (store.byEmail(request.email.trim()) != null) {
            throw new ApiError(BAD_REQUEST, "This email is already registered");
        }
        Store.User user = store.newAccount(request.email.trim());
        user.email = request.email.trim();
        user.password = request.password;
        return loginAnswer(user);
    }

    /** The Google ID token the sign-in stand-in hands out identifies the Google account. */
    private Object googleLogin(Call call) throws ApiError {
        Session session = call.body(Session.class);
        if (session.token == null || session.token.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "missing Google token");
        }
        Store.User user = store.byGoogleId(session.token);
        if (user == null) {
            user = store.newAccount(GoogleSignIn.emailOf(session.token));
            user.googleId = session.token;
        }
        return loginAnswer(user);
    }

    private Object facebookLogin(Call call) throws ApiError {
        Account account = call.body(Account.class);
        if (account.userId == null || account.userId.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "missing Facebook user id");
        }
        Store.User user = store.byFacebookId(account.userId);
        if (user == null) {
            user = store.newAccount(null);
            user.facebookId = account.userId;
        }
        return loginAnswer(user);
    }

    private Object loginSwitches(Call call) {
        SwitchBean switches = new SwitchBean();
        switches.googleEnabled = store.googleLogin;
        switches.facebookEnabled = store.facebookLogin;
        return switches;
    }

    private Object completeInfo(Call call) throws ApiError {
        Store.User user = call.user();
        Snapshot snapshot = call.body(Snapshot.class);
        user.birthday = snapshot.size;
        user.gender = snapshot.source;
        user.infoCompleted = true;
        return null;
    }

    private Object uploadAvatar(Call call) throws ApiError {
        Store.User user = call.user();
        List<Multipart.Part> files = call.files("icon");
        if (files.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "no file under \"icon\"");
        }
        Multipart.Part file = files.get(0);
        user.avatar = store.saveFile(file.filename, file.data);
        ContactInfo urls = new ContactInfo();
        urls.avatar = fileUrl(user.avatar);
        urls.middleAvatar = urls.avatar;
        urls.smallAvatar = urls.avatar;
        return urls;
    }

    private Object myProfile(Call call) throws ApiError {
        return userInfo(call.user());
    }

    private Object countries(Call call) {
        List<StatusBean> list = new ArrayList<>();
        for (Store.Country country : store.countries) {
            StatusBean bean = new StatusBean();
            bean.code = country.code;
            bean.name = country.name;
            list.add(bean);
        }
        return list;
    }

    /** True while the account has no email + password to log in with again. */
    private Object bindCheck(Call call) throws ApiError {
        Store.User user = call.user();
        return user.email == null || user.password == null;
    }

    private Object vipStatus(Call call) throws ApiError {
        Store.User user = call.user();
        SwitchInfo status = new SwitchInfo();
        status.switchEnabled = user.vip && user.vipExpire > System.currentTimeMillis();
        status.switchTime = status.switchEnabled ? user.vipExpire : 0;
        return status;
    }

    /**
     * Profiles the user has not swiped yet (pageSize at most), online ones only when asked. The request does not
     * say whether it refills the stack or replaces it. The app replaces it on its first load, after a filter change
     * and after a purchase; it refills after a swipe, and that refill may arrive before the swipe. So a session
     * whose filters or VIP state changed since its last deal gets every unswiped profile dealt again; otherwise
     * only profiles not dealt yet, never one the stack holds or just swiped.
     */
    private Object cards(Call call) throws ApiError {
        Store.User me = call.user();
        CardRequest request = call.body(CardRequest.class);
        int max = request.pageSize > 0 ? request.pageSize : 10;
        String token = call.exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        java.util.Set<Long> dealt = cardsRoutes.dealt.computeIfAbsent(token, k -> new HashSet<>());
        String filters = request.onlineFilter + "," + request.firstFilter + "," + me.vip + "," + me.vipExpire;
        if (!filters.equals(cardsRoutes.filters.put(token, filters))) {
            dealt.clear();
        }
        List<CardResponseBean> list = new ArrayList<>();
        for (Store.User other : store.users.values()) {
            if (list.size() == max) {
                break;
            }
            if (other.id == me.id || !other.infoCompleted || store.swiped(me.id, other.id)
                    || (request.onlineFilter == 1 && !other.online) || (request.firstFilter == 1 && !other.humanVerify)
                    || dealt.contains(other.id)) {
                continue;
            }
            dealt.add(other.id);
            list.add(card(other));
        }
        return list;
    }

    /** "like" matches when the other user already liked back; "return" (undo a pass) needs VIP. */
    private Object swipe(Call call) throws ApiError {
        Store.User me = call.user();
        Action action = call.body(Action.class);
        Store.User other = action.nimId == null ? null : store.byNimId(action.nimId);
        if (other == null) {
            throw new ApiError(BAD_REQUEST, "no such user");
        }
        WrapperBean answer = new WrapperBean();
        switch (String.valueOf(action.type)) {
            case "like":
                store.likes.computeIfAbsent(me.id, k -> new HashSet<>()).add(other.id);
                answer.matched = store.likes(other.id, me.id);
                if (answer.matched) {
                    answer.order = matchedUser(other);
                }
                break;
            case "pass":
                store.passes.computeIfAbsent(me.id, k -> new ArrayList<>()).add(other.id);
                break;
            case "return":
                if (!(me.vip && me.vipExpire > System.currentTimeMillis())) {
                    throw new ApiError(VIP_REQUIRED, "Undoing a swipe is for VIP members");
                }
                store.passes.getOrDefault(me.id, new ArrayList<>()).remove(other.id);
                break;
            default:
                throw new ApiError(BAD_REQUEST, "unknown action " + action.type);
        }
        return answer;
    }

    /** The most recent match, else any other user who is online. */
    private Object retentionUser(Call call) throws ApiError {
        Store.User me = call.user();
        Store.User pick = null;
        for (Store.User other : store.users.values()) {
            if (other.id == me.id || !other.infoCompleted) {
                continue;
            }
            if (store.likes(me.id, other.id) && store.likes(other.id, me.id)) {
                pick = other;
            } else if (pick == null && other.online) {
                pick = other;
            }
        }
        if (pick == null) {
            throw new ApiError(BAD_REQUEST, "nobody to suggest");
        }
        RelationInfo relation = new RelationInfo();
        relation.relationName = pick.name;
        relation.relationUser = userInfo(pick);
        return relation;
    }

    // ---- calls: the other party with the free time, channel tokens, hang-up records ----

    /** Seconds a call may run for a user who is not VIP; VIP calls have no limit (-1). */
    public static final int FREE_CALL_SECONDS = 60;
    private final List<Object[]> hangups = new ArrayList<>(); // {user id, HangupRst}

    /** Test hook: the hang-up records the user reported, oldest first. */
    public synchronized List<com.dratalio.lockuchat.bean.rst.HangupRst> hangups(long userId) {
        List<com.dratalio.lockuchat.bean.rst.HangupRst> out = new ArrayList<>();
        for (Object[] record : hangups) {
            if ((Long) record[0] == userId) {
                out.add((com.dratalio.lockuchat.bean.rst.HangupRst) record[1]);
            }
        }
        return out;
    }

    /** The tags a call's rating picks from: id, name. */
    static final String[] RATING_TAGS = {"Funny", "Kind", "Creative", "Calm", "Cheerful", "Good cook"};
    /** user id -> the call ratings the user saved, oldest first */
    private final Map<Long, List<model.DeleteRecordRequest>> ratings = new HashMap<>();

    /** Test hook: the call ratings the user saved, oldest first. */
    public synchronized List<model.DeleteRecordRequest> ratings(long userId) {
        return new ArrayList<>(ratings.getOrDefault(userId, List.of()));
    }

    private void addCallRoutes() {
        // fetchVideoMatchInfo(VideoMatchInfoRequest): the other party of a call and the free seconds
        routes.put("/ACjT7gEgHD4fF4F1nw5oJw==/p9o1UmGLWTPwhmioZ0uwobfVr7XAIc66sca6McL91bY=", this::callMatchInfo);
        // fetchRtcToken(GetRtcTokenRst): the token to join a call channel
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/rVVLNU10YJIRymScGSr5knLF6V-XeXABDMEX6ER_ZZ8=", this::rtcToken);
        // fetchTokenResult(GetSWTokenRst): the signalling token
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/yXoiuTCtIEV0cw8NCrZNCyDzC_JF7Q0PZjFmb4_SB6Q=", this::signallingToken);
        // reportHangup(HangupRst): the record of an ended call
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/xEzuOtqr7l8Ki8RkR09KnQ==", this::hangupRecord);
        // fetchRatingTags(Level): the tags a call's rating picks from
        routes.put("/4uUp6bSQBeOnu5tqxlKRJw==/nhv4Gvbu8k4e6RLxn8b0xA==", this::ratingTags);
        // submitCallRating(DeleteRecordRequest): a call's rating; its tags count on the other party's page
        routes.put("/4uUp6bSQBeOnu5tqxlKRJw==/4uUp6bSQBeOnu5tqxlKRJw==", this::rating);
    }

    private Object ratingTags(Call call) throws ApiError {
        call.user();
        List<app.bean.SettingInfo> tags = new ArrayList<>();
        for (int i = 0; i < RATING_TAGS.length; i++) {
            app.bean.SettingInfo tag = new app.bean.SettingInfo();
            tag.settingId = i + 1;
            tag.settingValue = RATING_TAGS[i];
            tags.add(tag);
        }
        return tags;
    }

    private Object rating(Call call) throws ApiError {
        Store.User me = call.user();
        model.DeleteRecordRequest rating = call.body(model.DeleteRecordRequest.class);
        Store.User other = store.byAccountId(rating.peerId);
        if (other == null) {
            throw new ApiError(BAD_REQUEST, "no such user");
        }
        if (rating.tagIds != null) {
            for (int id : rating.tagIds) {
                if (id >= 1 && id <= RATING_TAGS.length) {
                    if (other.tags == null) {
                        other.tags = new java.util.LinkedHashMap<>();
                    }
                    other.tags.merge(RATING_TAGS[id - 1], 1, Integer::sum);
                }
            }
        }
        synchronized (this) {
            ratings.computeIfAbsent(me.id, k -> new ArrayList<>()).add(rating);
        }
        return null;
    }

    private Object callMatchInfo(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rst.VideoMatchInfoRequest request =
                call.body(com.dratalio.lockuchat.bean.rst.VideoMatchInfoRequest.class);
        Store.User other = request.accid == null ? null : store.byNimId(request.accid);
        if (other == null) {
            throw new ApiError(BAD_REQUEST, "no such user");
        }
        com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse info = new com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse();
        info.stringId = String.valueOf(other.id);
        info.accid = other.nimId;
        info.nick = other.name;
        info.avatar = fileUrl(other.avatar);
        info.age = age(other.birthday);
        info.country = other.country;
        info.freeSeconds = me.vip && me.vipExpire > System.currentTimeMillis() ? -1 : FREE_CALL_SECONDS;
        return info;
    }

    private Object rtcToken(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rst.GetRtcTokenRst request = call.body(com.dratalio.lockuchat.bean.rst.GetRtcTokenRst.class);
        if (request.accid == null || !request.accid.equals(me.nimId)) {
            throw new ApiError(BAD_REQUEST, "a token is only for the user's own account");
        }
        return "rtc-" + me.nimId + "-" + java.util.UUID.randomUUID();
    }

    private Object signallingToken(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rsp.GetSWTokenRsp answer = new com.dratalio.lockuchat.bean.rsp.GetSWTokenRsp();
        answer.token = "sw-" + me.nimId + "-" + java.util.UUID.randomUUID();
        return answer;
    }

    private Object hangupRecord(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rst.HangupRst record = call.body(com.dratalio.lockuchat.bean.rst.HangupRst.class);
        synchronized (this) {
            hangups.add(new Object[]{me.id, record});
        }
        return null;
    }

    // ---- chat: free messages, translation (gifts: CardsRoutes; balance: PaymentRoutes; users: FeedRoutes)

    /** Messages a non-VIP user may send for free, in all. */
    public static final int FREE_MESSAGES = 5;

    private final Map<Long, Integer> freeMessagesUsed = new HashMap<>();

    private void addChatRoutes() {
        // ChatApiImpl.getCanSendMsg / deleteFreeMsg
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/33wjUAuZVPX-WGA5mxRMQmePOb5Hi2Vv_6qcO4l2N-g=", this::freeMessages);
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/c9P3XT66ytK3iUP1sKf3LS8qwtPDXY1_-SUf9wWWY0M=", this::spendFreeMessage);
        // ChatApiImpl.translate (ServerApi.translateText)
        routes.put("/GwyxTcI3RYi4vH-eImrSmg==/gJfGtWEvD3woDQavZyMi-w==", this::translate);
        // chat, private photos and videos: fetchPrivatePhotoConfig (the price) and buyPhoto
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/CeUkyYh-pRuTOR0t-AgEcNUNwsenQ7kewdizC4LcnexdLF463EUkAqevZhRyqrN8",
                this::privatePhotoConfig);
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/WcnDYJAuxeiSdhg13nxrNb5RJ2_ff91MZJ1mVy4C188=", this::buyPhoto);
    }

    /** The price in diamonds of every private photo or video. */
    public static final int PRIVATE_PHOTO_COST = 20;

    /** user id -> the msgIds of the private photos and videos the user bought */
    private final Map<Long, java.util.Set<String>> boughtPhotos = new HashMap<>();

    private Object privatePhotoConfig(Call call) throws ApiError {
        call.user();
        com.dratalio.lockuchat.bean.rsp.PrivatePhotoConfigRsp answer = new com.dratalio.lockuchat.bean.rsp.PrivatePhotoConfigRsp();
        answer.cost = PRIVATE_PHOTO_COST;
        return answer;
    }

    /** Pays the price once per photo; too few diamonds answer the code the callers open the store on. */
    private Object buyPhoto(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rst.BuyPhotoRst request = call.body(com.dratalio.lockuchat.bean.rst.BuyPhotoRst.class);
        if (request.msgId == null || request.msgId.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "no such photo");
        }
        java.util.Set<String> bought = boughtPhotos.computeIfAbsent(me.id, k -> new HashSet<>());
        if (!bought.contains(request.msgId)) {
            if (me.diamonds < PRIVATE_PHOTO_COST) {
                throw new ApiError(CardsRoutes.NOT_ENOUGH_DIAMONDS, "Not enough diamonds");
            }
            me.diamonds -= PRIVATE_PHOTO_COST;
            profile.consumed.merge(me.id, PRIVATE_PHOTO_COST, Integer::sum);
            bought.add(request.msgId);
        }
        return new com.dratalio.lockuchat.bean.rsp.BuyPhotoRsp();
    }

    private Object freeMessages(Call call) throws ApiError {
        Store.User me = call.user();
        com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst answer = new com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst();
        answer.num = Math.max(0, FREE_MESSAGES - freeMessagesUsed.getOrDefault(me.id, 0));
        return answer;
    }

    private Object spendFreeMessage(Call call) throws ApiError {
        Store.User me = call.user();
        int used = freeMessagesUsed.getOrDefault(me.id, 0);
        if (used >= FREE_MESSAGES) {
            throw new ApiError(VIP_REQUIRED, "no free messages left");
        }
        freeMessagesUsed.put(me.id, used + 1);
        return null;
    }

    /** No translation service here: the text comes back tagged with the target language. */
    private Object translate(Call call) throws ApiError {
        call.user();
        com.dratalio.lockuchat.bean.rst.TranslateRequest request = call.body(com.dratalio.lockuchat.bean.rst.TranslateRequest.class);
        if (request.text == null || request.text.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "nothing to translate");
        }
        com.dratalio.lockuchat.bean.rsp.VideoTranslateResponse answer = new com.dratalio.lockuchat.bean.rsp.VideoTranslateResponse();
        answer.content = "[" + request.lang + "] " + request.text;
        return answer;
    }

    // ---- answers built from the app's beans -------------------------------------------------

    private LoginResponseBean loginAnswer(Store.User user) {
        LoginResponseBean answer = new LoginResponseBean();
        answer.userToken = store.newSession(user);
        answer.nimToken = "nimtoken-" + user.nimId;
        com.netease.nimlib.sdk.NIMClient.setNick(user.nimId, user.name);
        answer.registered = user.infoCompleted;
        answer.infoCompleted = user.infoCompleted;
        answer.passwordless = user.password == null;
        answer.userInfo = userInfo(user);
        return answer;
    }

    UserInfo userInfo(Store.User user) {
        UserInfo info = new UserInfo();
        info.id = user.id;
        info.stringId = String.valueOf(user.id);
        info.nimId = user.nimId;
        info.name = user.name;
        info.userGender = user.gender;
        info.birthday = user.birthday;
        info.age = age(user.birthday);
        info.country = user.country;
        info.avatar = fileUrl(user.avatar);
        info.middleAvatar = info.avatar;
        info.smallAvatar = info.avatar;
        info.signature = user.sign;
        info.userSign = user.sign;
        info.job = user.job;
        info.pHeight = user.height;
        info.pWeight = user.weight;
        info.online = user.online;
        info.humanVerify = user.humanVerify;
        Store.User from = viewer != null ? viewer : user;
        info.de = String.valueOf(Math.round(Store.km(from.lat, from.lng, user.lat, user.lng)));
        profile.fill(user, info);
        info.recentLikeMeSize = cardsRoutes.likers(user.id).size();
        return info;
    }

    private CardResponseBean card(Store.User user) {
        CardResponseBean card = new CardResponseBean();
        card.stringId = String.valueOf(user.id);
        card.nimId = user.nimId;
        card.avatar = fileUrl(user.avatar);
        card.name = user.name;
        card.age = age(user.birthday);
        card.online = user.online;
        card.mixPhotos = new ArrayList<>();
        if (user.avatar != null) {
            CardPhotos photo = new CardPhotos(0, card.avatar, null, false);
            photo.thumbUrl = card.avatar;
            card.mixPhotos.add(photo);
        }
        return card;
    }

    /** WrapperBean carries the matched user in its order field (MatchSuccessDialog.toUserInfo). */
    private OrderBean matchedUser(Store.User user) {
        OrderBean order = new OrderBean();
        order.id = user.id;
        order.name = user.name;
        order.nimId = user.nimId;
        order.avatar = fileUrl(user.avatar);
        order.middleAvatar = order.avatar;
        order.smallAvatar = order.avatar;
        return order;
    }

    static int age(String birthday) {
        if (birthday == null) {
            return 0;
        }
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/pay/")) {
                String page;
                synchronized (store) {
                    page = payments.payPage(path.substring("/pay/".length()));
                }
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "No such order" : page);
                return;
            }
            if (path.equals(Places.PATH)) {
                String answer;
                synchronized (store) {
                    Store.User user = store.byToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                    answer = places.nearby(exchange.getRequestURI().getRawQuery(), user);
                }
                send(exchange, 200, "application/json; charset=utf-8", answer);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, envelope(NO_ROUTE, "no such endpoint: " + path, null));
                return;
            }
            Call call = new Call(exchange, Store.readAll(exchange.getRequestBody()));
            try {
                Object data;
                synchronized (store) {
                    viewer = store.byToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                    data = route.handle(call);
                }
                send(exchange, envelope(OK, "success", data));
            } catch (ApiError e) {
                send(exchange, envelope(e.code, e.getMessage(), null));
            } catch (RuntimeException e) {
                send(exchange, envelope(SERVER_ERROR, "server error: " + e, null));
            }
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        exchange.sendResponseHeaders(200, file.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.data);
        }
    }

    private String envelope(int code, String msg, Object data) {
        BaseBean<Object> bean = new BaseBean<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return gson.toJson(bean);
    }

    /** Every envelope goes out as HTTP 200: LockUOkGo hands a non-2xx status to the caller without the body. */
    private static void send(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The URL under which a stored file is served, or null for none. */
    String fileUrl(String name) {
        return name == null ? null : baseUrl() + "/files/" + name;
    }
}

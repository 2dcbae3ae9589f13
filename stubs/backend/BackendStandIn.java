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
    private final Map<String, Route> routes = new HashMap<>();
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

    /** Starts on a free port and points the app's non-official base URL (system property api.base.url) at it. */
    public static BackendStandIn startLocal() throws IOException {
        BackendStandIn backend = new BackendStandIn(0);
        backend.start();
        System.setProperty("api.base.url", backend.baseUrl());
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

    /** Makes the user VIP for 30 days. Only a test's own call does this; the server never does. */
    public void makeVip(long userId) {
        synchronized (store) {
            Store.User user = store.users.get(userId);
            user.vip = true;
            user.vipExpire = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        }
    }

    // ---- routes -----------------------------------------------------------------------------

    private void addRoutes() {
        // queryDynamicsSummary(Header): email + password login
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/5RuFxbUDQUSPd1PUX6psCg==", this::emailLogin);
        // queryItemDetail(Session): Google sign-in
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/AUKqPEtYBS_OrlzBCCUx2aL7Wl9iduw47LDfbUyZneI=", this::googleLogin);
        // fetchStatus(Account): Facebook login
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/Ryn1bnoDKVUacxw2FwoZBjMDRJxtX4aiBa1-SaxOkII=", this::facebookLogin);
        // fetchAccountInfo(): which login buttons show
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/Jt9cAxW4XJ_N6wQFxpeyfkxrON54uhd1DMITvGPzlzY=", this::loginSwitches);
        // deleteItem(Snapshot): complete the profile after sign-up
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/AEA7ohe2chGOwCjeZG5s0A==", this::completeInfo);
        // uploadFile(fileKey "icon", File): avatar upload
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=", this::uploadAvatar);
        // fetchUserInfo(): the user's own profile
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/YCJ5wFija9QpPYdQ1mvNGQ==", this::myProfile);
        // fetchSimpleList(): the country list
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/s5Lx09Wjoqp4b4SelcD_MEiyxmnr1e-OUwbbAIpqjKY=", this::countries);
        // checkFlag(): should the user be asked to bind an email + password
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/looshk8CQPI3Np-onT2NmvbWmhqtnWp7sm7p4stH8ZI=", this::bindCheck);
        // getAccountState(): VIP status
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/Is3pDaLHIgEPh7AtXdwsfGaSGH7XODmnYzR1pCVLkXE=", this::vipStatus);
        // fetchCardList(CardRequest): the swipe cards
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/UGD1LrT-m7sh-LaRwhQ5CysIwpAIvkCCvIwpps2ZK-E=", this::cards);
        // fetchStatusInfo(Action): like / pass / return (undo a pass) on a card
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/vKQ6jOWnRvPur1doHhn8hsHsJ0Pi21kNDnfE1ID2RcA=", this::swipe);
        // fetchFriends(): a user to offer in the exit (retention) dialog
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/fZrV7q-I2Paifg_ptGl23oluMjwg9VmbxWn2kNwc3SI=", this::retentionUser);
    }

    private Object emailLogin(Call call) throws ApiError {
        Header header = call.body(Header.class);
        Store.User user = header.key == null ? null : store.byEmail(header.key);
        if (user == null || user.password == null || !user.password.equals(header.value)) {
            throw new ApiError(WRONG_PASSWORD, "Incorrect account or password");
        }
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
            user = store.newUser();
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
            user = store.newUser();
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

    /** Profiles the user has not swiped yet (pageSize at most), online ones only when asked. */
    private Object cards(Call call) throws ApiError {
        Store.User me = call.user();
        CardRequest request = call.body(CardRequest.class);
        int max = request.pageSize > 0 ? request.pageSize : 10;
        List<CardResponseBean> list = new ArrayList<>();
        for (Store.User other : store.users.values()) {
            if (list.size() == max) {
                break;
            }
            if (other.id == me.id || !other.infoCompleted || store.swiped(me.id, other.id)
                    || (request.onlineFilter == 1 && !other.online)) {
                continue;
            }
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

    // ---- answers built from the app's beans -------------------------------------------------

    private LoginResponseBean loginAnswer(Store.User user) {
        LoginResponseBean answer = new LoginResponseBean();
        answer.userToken = store.newSession(user);
        answer.nimToken = "nimtoken-" + user.nimId;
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
        return info;
    }

    private CardResponseBean card(Store.User user) {
        CardResponseBean card = new CardResponseBean();
        card.stringId = String.valueOf(user.id);
        card.nimId = user.nimId;
        card.avatar = fileUrl(user.avatar);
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

    private static int age(String birthday) {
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
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, envelope(NO_ROUTE, "no such endpoint: " + path, null));
                return;
            }
            Call call = new Call(exchange, Store.readAll(exchange.getRequestBody()));
            try {
                Object data;
                synchronized (store) {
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
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The URL under which a stored file is served, or null for none. */
    String fileUrl(String name) {
        return name == null ? null : baseUrl() + "/files/" + name;
    }
}

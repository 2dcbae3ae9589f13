// Stand-in for the app backend's swipe-card area (see BackendStandIn): who liked me, swipe
// history, a user's page, nearby people, the two rankings, and the gift list and gift sending
// used from the history grid. Reads and changes the likes and passes kept in Store.
package backend;

import app.bean.PageBean;
import app.bean.ProfileData;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.SheDetailGiftBean;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;
import com.dratalio.lockuchat.bean.rsp.LikeMeListRsp;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rst.LikeMeListRequest;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.ExtendedRange;
import model.Greeting;
import model.Quota;
import model.Range;

final class CardsRoutes {
    /** Envelope code the history grid answers with the diamond store. */
    static final int NOT_ENOUGH_DIAMONDS = 9;

    private final BackendStandIn backend;
    private final Store store;
    /** The gift catalogue: id, name, price in diamonds. */
    private final List<GiftBeanRsp> gifts = new ArrayList<>();
    /** user id -> gift id -> how many of it the user received */
    private final Map<Long, Map<Long, Integer>> received = new HashMap<>();
    /** user id -> diamonds spent on gifts */
    private final Map<Long, Integer> spent = new HashMap<>();
    /** session token -> ids already dealt as cards in that session */
    final Map<String, Set<Long>> dealt = new HashMap<>();
    /** session token -> the filters and the user's VIP state at its last card request */
    final Map<String, String> filters = new HashMap<>();

    CardsRoutes(BackendStandIn backend) {
        this.backend = backend;
        this.store = backend.store;
        gift(1, "Rose", 10);
        gift(2, "Heart", 20);
        gift(3, "Ring", 100);
    }

    private void gift(long id, String name, int price) {
        GiftBeanRsp gift = new GiftBeanRsp();
        gift.id = id;
        gift.name = name;
        gift.price = price;
        gifts.add(gift);
        store.files.put("gift-" + id + ".png", Store.placeholderImage(20 + id));
    }

    /** A gift's picture, served with the stored files (the server's address is known once it runs). */
    private GiftBeanRsp withImage(GiftBeanRsp gift) {
        gift.image = backend.fileUrl("gift-" + gift.id + ".png");
        return gift;
    }

    void addTo(Map<String, BackendStandIn.Route> routes) {
        // fetchLikeMeList(LikeMeListRequest): who liked me and was not swiped back yet
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/M3yxvV1-1PsSUijPLaaDx4vQXw2sJd86wVE7nbs8Q5o=", this::likeMe);
        // fetchSwipeHistory(ExtendedRange): the users I liked ("like") or passed ("pass")
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/u-Q8OAWR6LkpOro8wK_Estuy4SrIpv2o5N41FV4NUaU=", this::history);
        // fetchSheDetail(Greeting): a user's page
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/X14zFXYKvJGzExVzs5LwYbB5cdwVfqTE-hHWMnszD5k=", this::detail);
        // fetchNearbyUsers(Quota): nearby people
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/f9p2mLT1Oyu8nSzC3CKLEIdlnb6t8FmhiYk_P3wu8Tc=", this::nearby);
        // fetchListByMode(Range, TYPE_FIRST): most liked
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/wv48DFDVcupUvtuGp2uAPtuy4SrIpv2o5N41FV4NUaU=", call -> ranks(call, false));
        // fetchListByMode(Range, TYPE_SECOND): most diamonds spent on gifts
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/7spXIoJG58-QEUwuN31nPQ==", call -> ranks(call, true));
        // fetchGiftList(GetGiftsRst): the gift catalogue
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/Y5yW8idGV6V4bDMz02cGgg==", call -> {
            gifts.forEach(this::withImage);
            return gifts;
        });
        // sendGiftRecord(SendGiftRst): pay a gift in diamonds; it also counts as a like
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/bnjJQp4X4GXN7Kcjyk2FXg==", this::sendGift);
    }

    /** The ids that liked this user, in the store's order. */
    List<Long> likers(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Store.User other : store.users.values()) {
            if (other.id != userId && store.likes(other.id, userId)) {
                ids.add(other.id);
            }
        }
        return ids;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.max(pageNum - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Object likeMe(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        LikeMeListRequest request = call.body(LikeMeListRequest.class);
        List<UserInfo> users = new ArrayList<>();
        for (long id : likers(me.id)) {
            if (!store.swiped(me.id, id)) {
                users.add(backend.userInfo(store.users.get(id)));
            }
        }
        LikeMeListRsp answer = new LikeMeListRsp();
        answer.users = page(users, request.pageNum, request.pageSize);
        return answer;
    }

    private Object history(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        ExtendedRange request = call.body(ExtendedRange.class);
        List<Long> ids = new ArrayList<>();
        if ("pass".equals(request.type)) {
            ids.addAll(store.passes.getOrDefault(me.id, new ArrayList<>()));
        } else {
            ids.addAll(store.likes.getOrDefault(me.id, new HashSet<>()));
        }
        List<UserInfo> users = new ArrayList<>();
        for (long id : ids) {
            users.add(backend.userInfo(store.users.get(id)));
        }
        return page(users, request.pageNum, request.pageSize);
    }

    private Object detail(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        Greeting request = call.body(Greeting.class);
        Store.User user = null;
        for (Store.User other : store.users.values()) {
            if (String.valueOf(other.id).equals(request.userStringId)) {
                user = other;
            }
        }
        if (user == null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such user");
        }
        SheDetailResponse answer = new SheDetailResponse();
        answer.sD = backend.userInfo(user);
        answer.mixPhotos = new ArrayList<>();
        if (user.avatar != null) {
            CardPhotos photo = new CardPhotos(0, backend.fileUrl(user.avatar), null, false);
            photo.thumbUrl = photo.photoUrl;
            answer.mixPhotos.add(photo);
        }
        answer.gifts = new ArrayList<>();
        for (GiftBeanRsp gift : gifts) {
            SheDetailGiftBean bean = new SheDetailGiftBean();
            bean.tbuteIcon = withImage(gift).image;
            bean.buteNumber = received.getOrDefault(user.id, new HashMap<>()).getOrDefault(gift.id, 0);
            answer.gifts.add(bean);
        }
        answer.tags = new ArrayList<>();
        if (user.tags != null) {
            for (Map.Entry<String, Integer> tag : user.tags.entrySet()) {
                PageBean.PageItemBean bean = new PageBean.PageItemBean();
                bean.id = answer.tags.size() + 1;
                bean.name = tag.getKey();
                bean.count = tag.getValue();
                answer.tags.add(bean);
            }
        }
        return answer;
    }

    /** Other users, the online ones first, at most size of them. */
    private Object nearby(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Quota request = call.body(Quota.class);
        List<UserInfo> users = new ArrayList<>();
        for (Store.User other : store.users.values()) {
            if (other.id != me.id && other.infoCompleted) {
                users.add(backend.userInfo(other));
            }
        }
        users.sort(Comparator.comparing((UserInfo u) -> !u.online));
        return page(users, 1, request.size);
    }

    /**
     * ProfileData as RankFragment and RankAdapter read it: profileGender the name, profileMotto the avatar,
     * profileCity the id, profileVisits the age and profileCover the country.
     */
    private Object ranks(BackendStandIn.Call call, boolean bySpent) throws BackendStandIn.ApiError {
        call.user();
        Range request = call.body(Range.class);
        List<ProfileData> list = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (!user.infoCompleted) {
                continue;
            }
            ProfileData data = new ProfileData();
            data.profileGender = user.name;
            data.profileMotto = backend.fileUrl(user.avatar);
            data.profileCity = String.valueOf(user.id);
            data.profileVisits = BackendStandIn.age(user.birthday);
            data.profileCover = user.country;
            data.profileFollow = likers(user.id).size();
            data.profileFans = spent.getOrDefault(user.id, 0);
            list.add(data);
        }
        list.sort(Comparator.comparingInt((ProfileData d) -> bySpent ? d.profileFans : d.profileFollow).reversed());
        return page(list, request.pageNum, request.pageSize);
    }

    private Object sendGift(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        SendGiftRst request = call.body(SendGiftRst.class);
        Store.User other = null;
        for (Store.User user : store.users.values()) {
            if (String.valueOf(user.id).equals(request.anchorStringId)) {
                other = user;
            }
        }
        GiftBeanRsp gift = null;
        for (GiftBeanRsp each : gifts) {
            if (each.id == request.giftId) {
                gift = withImage(each);
            }
        }
        if (other == null || gift == null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such user or gift");
        }
        if (me.diamonds < gift.price) {
            throw new BackendStandIn.ApiError(NOT_ENOUGH_DIAMONDS, "Not enough diamonds");
        }
        me.diamonds -= gift.price;
        spent.merge(me.id, gift.price, Integer::sum);
        backend.profile.consumed.merge(me.id, gift.price, Integer::sum);
        received.computeIfAbsent(other.id, k -> new HashMap<>()).merge(gift.id, 1, Integer::sum);
        store.passes.getOrDefault(me.id, new ArrayList<>()).remove(other.id);
        store.likes.computeIfAbsent(me.id, k -> new HashSet<>()).add(other.id);
        SendGiftRsp answer = new SendGiftRsp();
        answer.id = gift.id;
        answer.giftUrl = gift.image;
        answer.meGiftName = gift.name;
        answer.sheGiftName = gift.name;
        answer.diamond = gift.price;
        answer.matchSuccess = store.likes(other.id, me.id);
        return answer;
    }

    // ---- test hooks (called through BackendStandIn) -----------------------------------------

    /** Adds count completed users who all like userId; returns their ids. */
    List<Long> addLikers(long userId, int count) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Store.User user = store.newUser();
            user.name = "Fan " + user.id;
            user.gender = "2";
            user.birthday = "1998-01-01";
            user.infoCompleted = true;
            store.likes.computeIfAbsent(user.id, k -> new HashSet<>()).add(userId);
            ids.add(user.id);
        }
        return ids;
    }
}

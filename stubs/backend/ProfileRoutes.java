// Stand-in for the app backend's own-profile area (see BackendStandIn): saving the profile fields,
// the profile photos and videos (uploaded files kept, order as the app sends it), the "my space"
// pictures, and the level page. A user's page (fetchSheDetail, CardsRoutes) shows the kept photos.
package backend;

import app.bean.RoomInfo;
import app.bean.SizeBean;
import app.bean.TimedStatusBean;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.Duration;
import model.PhotoSortItem;

final class ProfileRoutes {
    /** Envelope code of a nickname the server refuses (EditInfoFragment shows nickNameIllegal). */
    static final int ILLEGAL_NICKNAME = 45;
    /** Words a nickname may not contain; and its longest length. */
    static final String[] BANNED_WORDS = {"admin", "official", "http", "www."};
    static final int MAX_NAME_LENGTH = 20;
    /** Diamonds consumed to reach level 1, 2, 3... */
    static final int[] LEVEL_COSTS = {0, 100, 500, 1000, 5000, 10000};

    /** One profile photo (type 0) or video (type 1). */
    static final class Photo {
        long id;
        int type;
        String file;
    }

    /** The profile fields Store.User does not hold. */
    static final class Extra {
        Integer age;
        String fat;
        String concept;
    }

    private final BackendStandIn backend;
    private final Store store;
    final Map<Long, List<Photo>> photos = new HashMap<>();     // user id -> profile photos, in order
    final Map<Long, List<Photo>> pictures = new HashMap<>();   // user id -> "my space" pictures
    final Map<Long, Extra> extras = new HashMap<>();
    final Map<Long, Integer> consumed = new HashMap<>();       // user id -> diamonds consumed
    private long nextPhotoId = 1;

    ProfileRoutes(BackendStandIn backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void addTo(Map<String, BackendStandIn.Route> routes) {
        // saveUserInfo(UserInfo): the profile fields
        routes.put("/kt3FUiWxmnQyG4Mwu1U3SA==/0ZdU7NWe4i8EMP37Oe74GV82Pk9BRhYw6NVV7TwHOUc=", this::save);
        // postFormData(photoSorts, "photos", files): the profile photos, new files in sort order
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/Ntvq9214wCPo1Rk4FitS2jc5-qkVzu0FnLnpV5x1dtA=", this::savePhotos);
        // fetchMyPictures(Coordinates): "my space" pictures
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/47CV6yIa1DgpTZyyiZIn4GvTb2oIzYoTWncj8QOgWZw=", this::myPictures);
        // addPicture("image", file): add a "my space" picture
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/Lxo-MjtZeOfJq2pnLdQ9xvh8Ig5zomU7dzm7eSSRPkQ=", this::addPicture);
        // deletePicture(Duration{length = picture id}): delete a "my space" picture
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/NwGpIRabWmis6tmaP11gVA8VYG82FFtyOC2lnetlqJk=", this::deletePicture);
        // fetchLevel(): the level page
        routes.put("/FKOApHFVeWpWcvT3tR0HIw==/MD0wU0CSk55CdXDZaQg-oA==", this::level);
        // fetchSheDetail(Greeting): the user's page as CardsRoutes answers it, with the kept photos
        String detailPath = "/Ykv_YK9otI97cvnOu6CEcQ==/X14zFXYKvJGzExVzs5LwYbB5cdwVfqTE-hHWMnszD5k=";
        BackendStandIn.Route detail = routes.get(detailPath);
        if (detail != null) {
            routes.put(detailPath, call -> withPhotos(detail.handle(call)));
        }
    }

    /** Fills the fields kept here into a UserInfo answer. */
    void fill(Store.User user, UserInfo info) {
        Extra extra = extras.get(user.id);
        if (extra == null) {
            return;
        }
        if (extra.age != null) {
            info.age = extra.age;
        }
        info.fat = extra.fat;
        info.concept = extra.concept;
    }

    private Object save(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        UserInfo info = call.body(UserInfo.class);
        if (info.name != null) {
            String name = info.name.trim();
            String lower = name.toLowerCase(Locale.ROOT);
            boolean banned = name.isEmpty() || name.length() > MAX_NAME_LENGTH;
            for (String word : BANNED_WORDS) {
                banned |= lower.contains(word);
            }
            if (banned) {
                throw new BackendStandIn.ApiError(ILLEGAL_NICKNAME, "Illegal nickname");
            }
            user.name = name;
            com.netease.nimlib.sdk.NIMClient.setNick(user.nimId, name);
        }
        user.sign = info.userSign;
        user.job = info.job;
        user.height = info.pHeight;
        user.weight = info.pWeight;
        if (info.birthday != null && !info.birthday.isEmpty()) {
            user.birthday = info.birthday;
        }
        Extra extra = extras.computeIfAbsent(user.id, k -> new Extra());
        extra.age = info.age > 0 ? info.age : null;
        extra.fat = info.fat;
        extra.concept = info.concept;
        return null;
    }

    /** The new order: every kept photo by id, each new one (newFile) from the next uploaded file. */
    private Object savePhotos(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        List<Multipart.Part> sortParts = call.files("photoSorts");
        if (sortParts.isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no photoSorts");
        }
        List<PhotoSortItem> sorts = backend.gson.fromJson(sortParts.get(0).text(),
                new TypeToken<List<PhotoSortItem>>() { }.getType());
        List<Multipart.Part> files = call.files("photos");
        List<Photo> old = photosOf(user);
        List<Photo> list = new ArrayList<>();
        int nextFile = 0;
        for (PhotoSortItem sort : sorts) {
            if (sort.newFile) {
                if (nextFile >= files.size()) {
                    throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "missing file for a new photo");
                }
                Multipart.Part file = files.get(nextFile++);
                list.add(photo(sort.photoType, store.saveFile(file.filename, file.data)));
            } else {
                for (Photo photo : old) {
                    if (photo.id == sort.photoId) {
                        list.add(photo);
                    }
                }
            }
        }
        if (list.size() > 9) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "at most 9 photos");
        }
        photos.put(user.id, list);
        return null;
    }

    private Object myPictures(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        List<TimedStatusBean> list = new ArrayList<>();
        for (Photo picture : pictures.getOrDefault(user.id, new ArrayList<>())) {
            TimedStatusBean bean = new TimedStatusBean();
            bean.length = picture.id;
            bean.imagePath = backend.fileUrl(picture.file);
            bean.url = bean.imagePath;
            list.add(bean);
        }
        return list;
    }

    private Object addPicture(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        List<Multipart.Part> files = call.files("image");
        if (files.isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no file under \"image\"");
        }
        Multipart.Part file = files.get(0);
        pictures.computeIfAbsent(user.id, k -> new ArrayList<>())
                .add(photo(0, store.saveFile(file.filename, file.data)));
        return null;
    }

    private Object deletePicture(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        Duration request = call.body(Duration.class);
        List<Photo> list = pictures.getOrDefault(user.id, new ArrayList<>());
        if (!list.removeIf(picture -> picture.id == request.length)) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such picture");
        }
        return null;
    }

    /** roomId = level, maxMembers = progress to the next level in percent, roomName = level icon, members = the level table. */
    private Object level(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User user = call.user();
        int spent = consumed.getOrDefault(user.id, 0);
        int level = 1;
        while (level < LEVEL_COSTS.length && spent >= LEVEL_COSTS[level]) {
            level++;
        }
        RoomInfo info = new RoomInfo();
        info.roomId = level;
        info.maxMembers = level == LEVEL_COSTS.length ? 100
                : (spent - LEVEL_COSTS[level - 1]) * 100 / (LEVEL_COSTS[level] - LEVEL_COSTS[level - 1]);
        info.members = new ArrayList<>();
        for (int i = 0; i < LEVEL_COSTS.length; i++) {
            SizeBean row = new SizeBean();
            row.level = i + 1;
            row.cost = LEVEL_COSTS[i];
            info.members.add(row);
        }
        return info;
    }

    private Object withPhotos(Object answer) {
        if (answer instanceof SheDetailResponse) {
            SheDetailResponse detail = (SheDetailResponse) answer;
            Store.User user = store.users.get(detail.sD.id);
            detail.mixPhotos = new ArrayList<>();
            for (Photo photo : photosOf(user)) {
                String url = backend.fileUrl(photo.file);
                CardPhotos card = new CardPhotos(photo.type, url, photo.type == 1 ? url : null, false);
                card.photoId = photo.id;
                card.thumbUrl = url;
                detail.mixPhotos.add(card);
            }
        }
        return answer;
    }

    /** A user's profile photos; until the user saves some, the avatar is the one photo. */
    List<Photo> photosOf(Store.User user) {
        return photos.computeIfAbsent(user.id, k -> {
            List<Photo> list = new ArrayList<>();
            if (user.avatar != null) {
                list.add(photo(0, user.avatar));
            }
            return list;
        });
    }

    private Photo photo(int type, String file) {
        Photo photo = new Photo();
        photo.id = nextPhotoId++;
        photo.type = type;
        photo.file = file;
        return photo;
    }
}

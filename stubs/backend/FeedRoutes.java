// Stand-in for the app backend's feed area (see BackendStandIn): feed categories, pages of posts
// (by category or by author), publishing a post with its photos / video / voice file, likes,
// comments, deleting an own post, and blocking and reporting a user. Kept in memory; a few
// seeded posts by the seed users, so a new user's feed is not empty.
package backend;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.requestbean.CommentRequest;
import com.dratalio.locku.base.beans.responsebean.CommentListBean;
import com.dratalio.locku.base.beans.responsebean.CommentListResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsCategoryBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsCategoryResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResourceBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResponse;
import com.dratalio.lockuchat.bean.rst.BatchGetUserRst;
import com.dratalio.lockuchat.bean.rst.DelDynamicsRequest;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.CommentListRequest;
import model.Timestamp;

public final class FeedRoutes {
    public static final int MAX_PHOTOS = 9;

    /** A kept post. Files are stored names (served under /files/). */
    public static final class Post {
        public long id;
        public long authorId;
        public long category;
        public int feedType;          // 0 text / photos, 1 video, 2 voice
        public String text;
        public String prefixText;
        public Long mentionedId;
        public final List<String> files = new ArrayList<>();
        public final List<Integer> resourceTypes = new ArrayList<>(); // 0 image, 1 video / voice
        public final Set<Long> likedBy = new HashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public long createTime;
    }

    public static final class Comment {
        public long authorId;
        public String content;
        public long createTime;
    }

    /** A report as the report dialog sends it: reason 1-4, where it was made from. */
    public static final class Report {
        public long from;
        public String userStringId;
        public String position;
        public String type;
    }

    private final BackendStandIn backend;
    private final Store store;
    private final List<DynamicsCategoryBean> categories = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    final Map<Long, Set<Long>> blocks = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private long nextPostId = 1;

    FeedRoutes(BackendStandIn backend) {
        this.backend = backend;
        this.store = backend.store;
        category(1, "Popular");
        category(2, "Latest");
        category(3, "Moments");
        category(4, "Daily");
        Post lena = post(10002, 1, 0, "Sunday hike, what a view!");
        lena.files.add("seed-10002.png");
        lena.resourceTypes.add(0);
        lena.createTime -= 3L * 3600 * 1000;
        Post maria = post(10003, 1, 0, "Who wants to learn samba?");
        maria.createTime -= 3600 * 1000;
    }

    private void category(long id, String title) {
        DynamicsCategoryBean bean = new DynamicsCategoryBean();
        bean.fcId = id;
        bean.title = title;
        categories.add(bean);
    }

    private Post post(long authorId, long category, int feedType, String text) {
        Post post = new Post();
        post.id = nextPostId++;
        post.authorId = authorId;
        post.category = category;
        post.feedType = feedType;
        post.text = text;
        post.createTime = System.currentTimeMillis();
        posts.add(post);
        return post;
    }

    void addTo(Map<String, BackendStandIn.Route> routes) {
        // fetchDynamicsCategories(): the feed's category tabs
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/TExWJ1HkPt6VeqLkwlA7gQ==", call -> {
            DynamicsCategoryResponse answer = new DynamicsCategoryResponse();
            answer.list = categories;
            return answer;
        });
        // fetchDynamics(DynamicsRequest) and fetchMyDynamics(MyDynamicsRequest): one path, a page
        // of a category's posts or of one author's posts
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/i9BfDawl3zrBUTuduzxDmg==", this::page);
        // uploadForm(fields, "resourceList", files): publish a post
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/2Sh9RlZBQGcnuLSx8f7zlg==", this::publish);
        // likeFeed(Timestamp): like / unlike a post
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/ERKkN8wT7VVsEWt9SinNiw==", this::like);
        // deleteDynamics(DelDynamicsRequest): delete an own post
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/rw_ezXew7KIfut9riJEmEw==", this::delete);
        // postComment(CommentRequest)
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/sylALdCIMmv9n844Y-iSNQ==", this::comment);
        // fetchCommentList(CommentListRequest): a page of a post's comments, newest first
        routes.put("/Ls2sDfFGRedoNOOokB0DhQ==/DSA2Wb33URZux-jqDTadxQ==", this::comments);
        // fetchCount / submitTicket(ReportUserRst): block a user
        routes.put("/e6tQ5bHUTJWxjKr6yKOrig==/TCB0RAhHLatgQPkt-rg-mg==", this::block);
        // reportUser(Config): report a user (multipart fields userStringId/content/position/type)
        routes.put("/e6tQ5bHUTJWxjKr6yKOrig==/z-5j6G6kTrCBM5utT8y6NA==", this::report);
        // fetchUsersByNimIds(BatchGetUserRst): profiles by IM id (recent chat partners for @-mentions)
        routes.put("/Ykv_YK9otI97cvnOu6CEcQ==/CubFE8Li67R2xgaoXjAfY1sgemrfaEQSfiFFSjkURhw=", this::usersByNimId);
    }

    private Object page(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        JsonObject request = call.body(JsonObject.class);
        int pageNum = request.has("pageNum") ? Math.max(1, request.get("pageNum").getAsInt()) : 1;
        int pageSize = request.has("pageSize") && request.get("pageSize").getAsInt() > 0
                ? request.get("pageSize").getAsInt() : 10;
        List<Post> matching = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) { // newest first
            Post post = posts.get(i);
            if (request.has("userId")) {
                if (post.authorId != request.get("userId").getAsLong()) {
                    continue;
                }
            } else if (request.has("categoryId") && post.category != request.get("categoryId").getAsLong()) {
                continue;
            }
            if (blocked(me.id, post.authorId)) {
                continue;
            }
            matching.add(post);
        }
        DynamicsResponse answer = new DynamicsResponse();
        answer.feedList = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < matching.size() && i < pageNum * pageSize; i++) {
            answer.feedList.add(bean(matching.get(i), me.id));
        }
        return answer;
    }

    private Object publish(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        List<Multipart.Part> files = call.files("resourceList");
        int feedType = Integer.parseInt(field(call, "feedType", "0"));
        String text = field(call, "textContent", null);
        // The text before an @-mention and the mention itself are text too ("Hello @Lena ").
        String written = field(call, "prefixText", "") + (text == null ? "" : text);
        if (written.trim().isEmpty() && field(call, "appointUserStringId", null) == null && files.isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "a post needs text or a file");
        }
        if (feedType == 0 && files.size() > MAX_PHOTOS) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "at most " + MAX_PHOTOS + " photos");
        }
        if (feedType != 0 && files.size() != 1) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "a video or voice post takes one file");
        }
        Post post = post(me.id, Long.parseLong(field(call, "feedCategory", "0")), feedType, text);
        post.prefixText = field(call, "prefixText", null);
        String mentioned = field(call, "appointUserStringId", null);
        if (mentioned != null) {
            Store.User user = store.byAccountId(mentioned);
            if (user == null) {
                posts.remove(post);
                throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such user to mention");
            }
            post.mentionedId = user.id;
        }
        for (Multipart.Part file : files) {
            post.files.add(store.saveFile(file.filename, file.data));
            post.resourceTypes.add(feedType == 0 ? 0 : 1);
        }
        return null;
    }

    private Object like(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Timestamp request = call.body(Timestamp.class);
        Post post = postById(request.feedId);
        if (request.liked) {
            post.likedBy.add(me.id);
        } else {
            post.likedBy.remove(me.id);
        }
        return null;
    }

    private Object delete(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Post post = postById(call.body(DelDynamicsRequest.class).feedId);
        if (post.authorId != me.id) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "only the author may delete a post");
        }
        posts.remove(post);
        return null;
    }

    private Object comment(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        CommentRequest request = call.body(CommentRequest.class);
        Post post = postById(request.feedId);
        if (request.content == null || request.content.trim().isEmpty()) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "empty comment");
        }
        Comment comment = new Comment();
        comment.authorId = me.id;
        comment.content = request.content;
        comment.createTime = System.currentTimeMillis();
        post.comments.add(comment);
        return null;
    }

    private Object comments(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        CommentListRequest request = call.body(CommentListRequest.class);
        Post post = postById(request.feedId);
        int pageNum = Math.max(1, request.pageNum);
        int pageSize = request.pageSize > 0 ? request.pageSize : 10;
        CommentListResponse answer = new CommentListResponse();
        answer.commentList = new ArrayList<>();
        List<Comment> all = post.comments;
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            Comment comment = all.get(all.size() - 1 - i);
            CommentListBean bean = new CommentListBean();
            bean.content = comment.content;
            bean.createTime = comment.createTime;
            bean.user = backend.userInfo(store.users.get(comment.authorId));
            answer.commentList.add(bean);
        }
        return answer;
    }

    private Object block(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Store.User other = store.byAccountId(call.body(ReportUserRst.class).userStringId);
        if (other == null || other.id == me.id) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such user to block");
        }
        blocks.computeIfAbsent(me.id, k -> new HashSet<>()).add(other.id);
        return null;
    }

    private Object report(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        Store.User me = call.user();
        Report report = new Report();
        report.from = me.id;
        report.userStringId = field(call, "userStringId", null);
        report.position = field(call, "position", null);
        report.type = field(call, "type", null);
        if (store.byAccountId(report.userStringId) == null) {
            throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such user to report");
        }
        reports.add(report);
        return null;
    }

    private Object usersByNimId(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        call.user();
        BatchGetUserRst request = call.body(BatchGetUserRst.class);
        List<UserInfo> users = new ArrayList<>();
        if (request.uidList != null) {
            for (String nimId : request.uidList) {
                Store.User user = store.byNimId(nimId);
                if (user != null) {
                    users.add(backend.userInfo(user));
                }
            }
        }
        return users;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private DynamicsListBean bean(Post post, long viewerId) {
        DynamicsListBean bean = new DynamicsListBean();
        bean.feedId = post.id;
        bean.feedType = post.feedType;
        bean.textContent = post.text;
        bean.prefixText = post.prefixText;
        if (post.mentionedId != null) {
            Store.User mentioned = store.users.get(post.mentionedId);
            bean.appointUserName = mentioned.name;
            bean.appointUserStringId = String.valueOf(mentioned.id);
        }
        bean.createTime = post.createTime;
        bean.likeNumber = post.likedBy.size();
        bean.liked = post.likedBy.contains(viewerId);
        bean.commentNumber = post.comments.size();
        bean.user = backend.userInfo(store.users.get(post.authorId));
        bean.resourceList = new ArrayList<>();
        for (int i = 0; i < post.files.size(); i++) {
            DynamicsResourceBean resource = new DynamicsResourceBean();
            resource.resourceType = post.resourceTypes.get(i);
            resource.url = backend.fileUrl(post.files.get(i));
            resource.coverUrl = resource.url;
            bean.resourceList.add(resource);
        }
        return bean;
    }

    private static String field(BackendStandIn.Call call, String name, String fallback) {
        List<Multipart.Part> parts = call.files(name);
        return parts.isEmpty() ? fallback : parts.get(0).text();
    }

    private Post postById(long id) throws BackendStandIn.ApiError {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        throw new BackendStandIn.ApiError(BackendStandIn.BAD_REQUEST, "no such post");
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The kept posts, oldest first (a copy). */
    public List<Post> posts() {
        synchronized (store) {
            return new ArrayList<>(posts);
        }
    }

    /** Whether from has blocked to. */
    public boolean blocked(long from, long to) {
        synchronized (store) {
            return blocks.getOrDefault(from, Set.of()).contains(to);
        }
    }

    /** The reports received, oldest first (a copy). */
    public List<Report> reports() {
        synchronized (store) {
            return new ArrayList<>(reports);
        }
    }

    /** Adds a post by authorId in category, as if published now; returns it. */
    public Post addPost(long authorId, long category, String text) {
        synchronized (store) {
            return post(authorId, category, 0, text);
        }
    }
}

package user;

import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.User;

import java.util.List;

import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;

/**
 * Profiles of chat partners by their IM account ids, fetched in one batch from the backend
 * (ApiService.batchGetUsers).
 */
public class UserRepository {

    public interface UserFetchCallback {
        void onGetFailed();

        void onGetUsers(List<User> users);
    }

    public static class UserRepositoryHolder {
        private static final UserRepository INSTANCE = new UserRepository();

        public static UserRepository getInstance() {
            return INSTANCE;
        }
    }

    /** The answer comes on the main thread: the users found, or onGetFailed on any failure. */
    public void fetchUsers(String tag, List<String> accids, UserFetchCallback callback) {
        ApiClient.ApiClientHolder.getInstance().getService().batchGetUsers(accids, new BlockCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                BaseBean<List<User>> bean = JsonParser.JsonParserHolder.getInstance().parseList(response, User.class);
                if (bean == null || bean.code != 0) {
                    callback.onGetFailed();
                } else {
                    callback.onGetUsers(bean.data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                callback.onGetFailed();
            }
        });
    }
}

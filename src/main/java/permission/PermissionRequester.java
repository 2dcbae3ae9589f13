package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import functions.Consumer;

/**
 * Runtime permissions for a screen (activity or fragment), asked in one go: the answer is true
 * when every permission asked is granted. Permissions already granted answer at once; the others
 * are asked through a headless fragment added to the activity.
 */
public class PermissionRequester {
    private static final String TAG = "permission.PermissionRequester";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionRequester(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks now; the answer goes to the consumer handed to subscribe (also when it came first). */
    public Request request(String... permissions) {
        Request request = new Request(permissions);
        request.start();
        return request;
    }

    /** Asks when the returned request's request(consumer) is called. */
    public Request withPermissions(String... permissions) {
        return new Request(permissions);
    }

    /** One asking of a set of permissions and its answer. */
    public class Request {
        private final String[] permissions;
        private Boolean granted;
        private Consumer<Boolean> consumer;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void subscribe(Consumer<Boolean> consumer) {
            this.consumer = consumer;
            deliver();
        }

        public void request(Consumer<Boolean> consumer) {
            this.consumer = consumer;
            start();
        }

        void start() {
            boolean all = true;
            for (String permission : permissions) {
                all &= isGranted(permission);
            }
            if (all) {
                answer(true);
                return;
            }
            FragmentManager manager = activity().getSupportFragmentManager();
            RequestFragment asking = (RequestFragment) manager.findFragmentByTag(TAG);
            if (asking == null) {
                asking = new RequestFragment();
                manager.beginTransaction().add(asking, TAG).commitNowAllowingStateLoss();
            }
            asking.ask(this);
        }

        void answer(boolean granted) {
            this.granted = granted;
            deliver();
        }

        private void deliver() {
            if (granted == null || consumer == null) {
                return;
            }
            try {
                consumer.accept(granted);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Headless fragment that asks the system and hands the result back to its request. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private Request pending;

        void ask(Request request) {
            pending = request;
            requestPermissions(request.permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            Request request = pending;
            pending = null;
            request.answer(all);
        }
    }
}

/*
 * Lets the user replace their profile picture. The confirm handler asks for camera and media
 * permissions, a grant opens the avatar picker, and the picked image returns through
 * onActivityResult to be uploaded. After a successful upload the portrait is redrawn, the cached
 * profile is updated and saved, and an avatar-change event is posted. When started with a
 * sign-up's login JSON, back and a finished upload both run finishSignUp, which logs into chat
 * before opening the main screen. Permission results reach the activity through a weakly held
 * consumer that onDestroy clears.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import analytics.Analytics;
import app.bean.LoginResponseBean;
import chat.message.ChatManager;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import api.ImageLoader;
import api.ServerApi;
import api.UserManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.UploadAvatarBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.bean.ContactInfo;

import util.ToastUtils;
import utils.MediaFileUtils;

import picker.AvatarPicker;

import permission.PermissionRequester;

import app.data.AvatarChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class UploadAvatarActivity extends BaseActivity<UploadAvatarBinding> {
    /**
     * Profile read from UserManager in onCreate; a successful upload changes it in place, and
     * finishSignUp copies it into the login answer.
     */
    public UserInfo userInfo;

    public final static int PERMISSION_REQUEST_CODE = 1;
    public final PermissionRequester permissionRequester = new PermissionRequester(this);
    public List<String> permissionList;
    /**
     * Created in onCreate; confirm subscribes this one instance to each permission request.
     */
    public WeakPermissionConsumer permissionConsumer;

    /**
     * On API 33 (TIRAMISU) and above, camera plus the granular media-read permissions are
     * requested; below it, camera plus the storage read/write pair. The consumer receives one
     * Boolean for the whole set.
     */
    public String[] requiredPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"
    } : new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    public static void start(Context context) {
        ActivityLauncher.launch(context, UploadAvatarActivity.class);
    }

    /**
     * The login answer of a sign-up when this screen is its avatar step (after
     * CompleteInformationActivity); null when the screen only changes the avatar.
     */
    public String loginJson;

    /**
     * The avatar step of a sign-up. Leaving it, by back or after an upload, ends the sign-up as a
     * login does: IM login, the session saved, MainActivity.
     */
    public static void start(Context context, String loginJson) {
        Intent intent = new Intent(context, UploadAvatarActivity.class);
        intent.putExtra(CompleteInformationActivity.EXTRA_LOGIN_JSON, loginJson);
        context.startActivity(intent);
    }

    public final void finishSignUp() {
        // Needs a non-null loginJson; both callers check it first.
        final LoginResponseBean loginData = new Gson().fromJson(loginJson, LoginResponseBean.class);
        // The profile as saved since (gender, birthday and the new avatar) replaces the answer's.
        loginData.userInfo = userInfo;
        showLoading();
        // The loading indicator stays up until the chat login replies; each of the three callbacks
        // hides it.
        ChatManager.getInstance().login(loginData.userInfo.nimId, loginData.nimToken, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                hideLoading();
                // The session is saved only after chat login succeeds, so on failure nothing is
                // stored and the user stays here and can retry with back or another upload.
                UserManager.getInstance().saveLoginResponse(loginData);
                Analytics.getInstance().onLoginSuccess();
                MainActivity.start(context);
                finish();
            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
            }

            @Override
            public void onException(Throwable exception) {
                hideLoading();
                ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void back(View view) {
        // In the sign-up flow back does not just close: it completes login with the current
        // avatar, so skipping the upload still ends sign-up.
        if (loginJson != null) {
            finishSignUp();
            return;
        }
        finish();
    }

    public void confirm(View view) {
        // The result of the whole request goes to permissionConsumer, which opens the picker or
        // shows a denial toast.
        permissionRequester
                .request(requiredPermissions)
                .subscribe(permissionConsumer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code of the picture selector
        if (requestCode == 188 && resultCode== RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            List<File> files = MediaFileUtils.toFiles(localMedias, getContentResolver());
            // Only the first picked file is uploaded; a null or empty list shows the upload error
            // instead.
            if (files != null && files.size() > 0) {
                uploadAvatar(files.get(0));
            } else {
                ToastUtils.show(getString(R.string.upload_image_error),0);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UploadAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        permissionConsumer = new WeakPermissionConsumer(this);
        loginJson = getIntent().getStringExtra(CompleteInformationActivity.EXTRA_LOGIN_JSON);

        userInfo = UserManager.getInstance().getUserInfo();
        // Gender "1" selects the male placeholder; any other value, null included, selects the
        // female one.
        if ("1".equals(userInfo.userGender)) {
            ImageLoader.loadWithPlaceholder(UploadAvatarActivity.this, userInfo.smallAvatar,
                    binding.ivPortrait, R.mipmap.ic_male_portrait_placeholder);
        } else {
            ImageLoader.loadWithPlaceholder(UploadAvatarActivity.this, userInfo.smallAvatar,
                    binding.ivPortrait, R.mipmap.ic_female_portrait_placeholder);
        }

        binding.ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                // The preview opens only when a full-size avatar URL exists; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(userInfo.avatar)) {
                    imageList.add(userInfo.avatar);
                    ImagePreviewActivity.start(context, imageList, 0);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the weak reference makes a permission result that arrives after destruction
        // find no activity and return early.
        if (permissionConsumer != null) {
            permissionConsumer.clearActivity();
        }
    }

    public final void uploadAvatar(File file) {
        showLoading();
        ServerApi.getInstance().uploadAvatar(this, "icon", new File(file.getAbsolutePath()), new ApiCallback<ContactInfo>() {
            @Override
            public void onSuccess(ContactInfo result, String message) {
                hideLoading();
                ToastUtils.show(getString(R.string.portrait_modified_success),0);
                // If the reply has no small avatar, the success toast still shows but the
                // portrait, the saved profile and the event are left as they were.
                if (!TextUtils.isEmpty(result.smallAvatar)) {
                    if ("1".equals(userInfo.userGender)) {
                        ImageLoader.loadWithPlaceholder(UploadAvatarActivity.this, result.smallAvatar,
                                binding.ivPortrait, R.mipmap.ic_male_portrait_placeholder);
                    } else {
                        ImageLoader.loadWithPlaceholder(UploadAvatarActivity.this, result.smallAvatar,
                                binding.ivPortrait, R.mipmap.ic_female_portrait_placeholder);
                    }
                    // The event carries the local file path, not a server URL.
                    EventBus.getDefault().post(new AvatarChangedEvent(file.getAbsolutePath()));
                    userInfo.avatar = result.avatar;
                    userInfo.middleAvatar = result.middleAvatar;
                    userInfo.smallAvatar = result.smallAvatar;
                    // The three sizes are copied into the shared userInfo before saving, so
                    // finishSignUp below sends the new avatar in the login answer.
                    UserManager.getInstance().saveUserInfo(userInfo);
                }
                // Sign-up finishes after any successful upload, even one whose reply lacked a
                // small avatar.
                if (loginJson != null) {
                    finishSignUp();
                }
            }

            @Override
            public void onError(int code, int subCode, String message, ContactInfo result) {
                // On failure the sign-up is not finished; the user stays on this screen.
                hideLoading();
                ToastUtils.show(getString(R.string.upload_image_error),0);
            }
        });
    }

    public final void openImagePicker() {
        AvatarPicker.open(this);
    }

    /**
     * Static entry point that lets the nested consumer open the picker on the activity it holds.
     */
    public static void launchImagePicker(UploadAvatarActivity activity) {
        activity.openImagePicker();
    }

    /**
     * Holds the activity only weakly, so a pending permission subscription does not keep a
     * destroyed activity alive.
     */
    public static class WeakPermissionConsumer implements functions.Consumer<Boolean> {
        public WeakReference<UploadAvatarActivity> activityRef;

        public WeakPermissionConsumer(UploadAvatarActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void accept(Boolean granted) throws Throwable {
            // A cleared or collected reference drops the result silently.
            UploadAvatarActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null) {
                return;
            }

            if (granted) {
                launchImagePicker(activity);
            } else {
                // A denial of any requested permission takes this branch, since the requester
                // reports one combined Boolean.
                ToastUtils.show(R.string.no_camera_or_external_storage_permission, Toast.LENGTH_SHORT);
            }
        }

        public void clearActivity() {
            if (activityRef != null) {
                activityRef.clear();
            }
        }
    }
}

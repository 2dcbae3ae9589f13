/*
 * Shows the signed-in user's level screen. onCreate inflates the binding, sets up a non-scrolling
 * list with its LevelAdapter, then loadLevel fetches a RoomInfo from the server while a loading
 * overlay is shown. On success bindLevel fills the avatar, progress bar, current and next level
 * labels and level icon, and passes the member list to the adapter; on error a network toast is
 * shown. setupRecyclerView must run before initData because bindLevel writes into the adapter it
 * creates.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ApiCallback;

import api.ImageLoader;
import api.ServerApi;
import api.UserManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.LevelAdapter;

import app.binding.ActivityLevelBinding;

import app.bean.RoomInfo;
import app.bean.SizeBean;

import util.ToastUtils;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> {
  /**
   * Created in setupRecyclerView; bindLevel uses it without a null check, so the list must be set
   * up before any fetch result can arrive.
   */
  public LevelAdapter adapter;

  public static void start(final Context context) {
    ActivityLauncher.launch(context, LevelActivity.class);
  }
  @Override
  public void hideLoading() {
    binding.loadingLayout.root.setVisibility(View.GONE);
  }

  public final void initData() {
    loadLevel();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is assigned before setContentView and before the two setup calls, which both
    // read it.
    binding = ActivityLevelBinding.inflate(getLayoutInflater());
    setContentView(binding.rootView);
    // List setup comes first so the adapter exists when the fetch callback calls bindLevel.
    setupRecyclerView();
    initData();

  }
  public final void bindLevel(RoomInfo profileInfo) {
    binding.levelContent.setVisibility(View.VISIBLE);
    binding.levelIcon.setVisibility(View.VISIBLE);
    binding.levelProgress.setVisibility(View.VISIBLE);
    // The avatar is loaded only when user info is cached; gender code "1" picks the male
    // placeholder and any other value the female one.
    UserInfo myUserInfo = UserManager.getInstance().getUserInfo();
    if (myUserInfo != null) {
      if ("1".equals(myUserInfo.userGender)) {
        ImageLoader.load(this, myUserInfo.smallAvatar, binding.avatar, R.mipmap.ic_male_portrait_placeholder);
      } else {
        ImageLoader.load(this, myUserInfo.smallAvatar, binding.avatar, R.mipmap.ic_female_portrait_placeholder);
      }
    }
    binding.levelProgress.setProgress(profileInfo.maxMembers);
    // The level number is appended to the localized prefix. For example, roomId 3 shows the prefix
    // plus 3 here and the prefix plus 4 in the next-level label.
    binding.currentLevelText.setText(getResources().getString(R.string.Lv)+profileInfo.roomId);
    binding.nextLevelText.setText(getResources().getString(R.string.Lv)+(profileInfo.roomId+1));
    ImageLoader.load(this, profileInfo.roomName, binding.levelIcon, R.mipmap.level_icon_place_holder);
    // A null or empty list returns before the insert below, so the adapter keeps its previous
    // contents.
    if (profileInfo.members == null || profileInfo.members.size() == 0) {
      return;
    }
    // Puts a blank SizeBean in front of the fetched items in the RoomInfo's own list, so 3 fetched
    // items reach the adapter as 4 and each fetched item shifts down one position.
    profileInfo.members.add(0,new SizeBean());
    adapter.setNewInstance(profileInfo.members);
  }

  public final void loadLevel() {
    showLoading();
    ServerApi.getInstance().fetchLevel(this, new ApiCallback<RoomInfo>() {
      @Override
      public void onSuccess(final RoomInfo profileInfo, final String message) {
        hideLoading();
        // On a null result the overlay is still hidden, but the views keep their layout defaults.
        if (profileInfo == null) {
          return;
        }
        bindLevel(profileInfo);
      }

      @Override
      public void onError(final int code, final int errorCode, final String message, final RoomInfo profileInfo) {
        hideLoading();
        ToastUtils.show(R.string.network_not_available, Toast.LENGTH_SHORT);
      }
    });
  }

  public final void setupRecyclerView() {
    setTitleText(getString(R.string.my_level));
    // This layout manager refuses vertical scrolling, so the list never scrolls on its own.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    binding.recyclerView.setLayoutManager(layoutManager);
    adapter = new LevelAdapter();
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void showLoading() {
    binding.loadingLayout.root.setVisibility(View.VISIBLE);
  }
}

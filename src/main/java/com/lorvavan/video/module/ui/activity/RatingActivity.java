/*
 * Reads the other party and the end code from the launch intent. It fills a five-star row and a
 * three-column grid of server tags. On save it sends one request built from the chosen star and
 * the toggled tags. A failed tag load swaps the spinner for a tappable network layout that
 * retries. A failed save keeps the screen open so it can be sent again.
 */
package com.lorvavan.video.module.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.RatingStarAdapter;
import com.lorvavan.video.module.ui.adapter.RatingTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ServerApi;
import app.bean.SettingInfo;
import app.binding.RatingActivityBinding;
import callback.ApiCallback;
import model.DeleteRecordRequest;
import model.Level;
import util.ToastUtils;

/**
 * Rating screen the chat library opens through MemberPayService.showPayError: five stars and the
 * server's tags (fetchRatingTags) to pick from; save sends them with the other party and the call's
 * end code (submitCallRating) and closes it.
 */
public class RatingActivity extends BaseActivity<RatingActivityBinding> {
    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_CODE = "code";

    public RatingStarAdapter starAdapter;
    public RatingTagAdapter tagAdapter;

    public static void start(Context context, String info, int code) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        intent.putExtra(EXTRA_CODE, code);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RatingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The network layout stays hidden until a tag load fails; from then on it serves as the
        // retry button.
        binding.networkLayout.setVisibility(View.GONE);

        starAdapter = new RatingStarAdapter();
        binding.starList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.starList.setAdapter(starAdapter);
        // The five strings only give the adapter five items. The rating itself is the 0-based
        // position of the tapped star.
        starAdapter.setNewInstance(Arrays.asList("1", "2", "3", "4", "5"));
        starAdapter.setOnItemClickListener((adapter, view, position) -> starAdapter.setRating(position));

        tagAdapter = new RatingTagAdapter();
        binding.tagList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // settingDirty works here as the tag's selected flag, and each tap flips it. Only the
            // tapped row is redrawn.
            tagAdapter.getItem(position).settingDirty = !tagAdapter.getItem(position).settingDirty;
            tagAdapter.notifyItemChanged(position);
        });

        binding.networkLayout.setOnClickListener(v -> loadTags());
        binding.save.setOnClickListener(v -> save());
        loadTags();
    }

    /**
     * Hides the retry layout and shows the spinner before each request, so repeated retries start
     * from the same state.
     */
    public void loadTags() {
        binding.networkLayout.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        ServerApi.getInstance().fetchRatingTags(this, new Level(), new ApiCallback<List<SettingInfo>>() {
            @Override
            public void onSuccess(List<SettingInfo> data, String msg) {
                binding.progress.setVisibility(View.GONE);
                // Replaces any earlier tags, along with their selection flags, with the server's
                // list.
                tagAdapter.setNewInstance(data);
            }

            @Override
            public void onError(int status, int code, String msg, List<SettingInfo> data) {
                binding.progress.setVisibility(View.GONE);
                binding.networkLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void save() {
        DeleteRecordRequest request = new DeleteRecordRequest();
        request.peerId = getIntent().getStringExtra(EXTRA_INFO);
        // If the extra is absent, the code defaults to 0.
        request.code = getIntent().getIntExtra(EXTRA_CODE, 0);
        // The position is turned into a 1-based star count. For example, tapping the third star
        // stores position 2, so 3 is sent.
        request.stars = starAdapter.getRating() + 1;
        request.tagIds = new ArrayList<>();
        // Collects the ids of the toggled tags in display order. With no toggles the list is sent
        // empty.
        for (SettingInfo tag : tagAdapter.getData()) {
            if (tag.settingDirty) {
                request.tagIds.add(tag.settingId);
            }
        }
        binding.progress.setVisibility(View.VISIBLE);
        ServerApi.getInstance().submitCallRating(this, request, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String msg) {
                // The screen closes only on success.
                finish();
            }

            @Override
            public void onError(int status, int code, String msg, Void data) {
                // On failure the screen stays with the user's choices intact, so tapping save
                // again resends the same request.
                binding.progress.setVisibility(View.GONE);
                ToastUtils.show(R.string.network_not_available, 0);
            }
        });
    }
}

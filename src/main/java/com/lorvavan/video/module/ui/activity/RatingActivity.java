package com.lorvavan.video.module.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.RatingStarAdapter;
import com.lorvavan.video.module.ui.adapter.RatingTagAdapter;

import java.util.Arrays;

import app.binding.RatingActivityBinding;

/**
 * Rating screen the chat library opens through MemberPayService.showPayError: five stars to pick
 * from; save closes it.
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
        binding.networkLayout.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);

        starAdapter = new RatingStarAdapter();
        binding.starList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.starList.setAdapter(starAdapter);
        starAdapter.setNewInstance(Arrays.asList("1", "2", "3", "4", "5"));
        starAdapter.setOnItemClickListener((adapter, view, position) -> starAdapter.setRating(position));

        tagAdapter = new RatingTagAdapter();
        binding.tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.tagList.setAdapter(tagAdapter);

        binding.save.setOnClickListener(v -> finish());
    }
}

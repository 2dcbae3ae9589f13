/*
 * Lets the user pick a weight from a non-cyclic wheel and passes it forward inside the user
 * object. setupWheel builds the value list and seeds selectedWeight with a default. The wheel
 * listener keeps that field in step with scrolling. onNextClick copies it into the "user" extra,
 * opens the job step and closes this one.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.WheelAdapter;

import app.binding.EditInfoWheelViewBinding;

import java.util.ArrayList;
import java.util.List;

public class EditInfoWeightActivity extends BaseActivity<EditInfoWheelViewBinding> {

    public final int maxWeight = 100;
    public final int minWeight = 40;
    public int selectedWeight;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditInfoWheelViewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        //权重列表
        setupWheel();

        binding.tvTitle.setText(getString(R.string.Weight));
        binding.ivClose.setOnClickListener(v -> {
            finish();
        });
        binding.tvNext.setOnClickListener(v -> {
            onNextClick(v);
        });
    }

    private void onNextClick(View v) {
        // Stores the latest wheel value; the close button only finishes, so it discards the
        // choice.
        userInfo.pWeight = selectedWeight;
        Intent intent = new Intent(EditInfoWeightActivity.this, EditInfoJobActivity.class);
        intent.putExtra("user", userInfo);
        startActivity(intent);
        finish();
    }

    public final void setupWheel() {
        List<Integer> weights = new ArrayList<>();
        // The upper bound is exclusive, so values run from 40 to 99: sixty entries.
        for (int weight = minWeight; weight < maxWeight; weight++) {
            weights.add(weight);
        }

        // The default index is thirteen from the end: 60 - 13 = 47, which selects weight 87.
        // Seeding selectedWeight here means Next works even if the wheel is never touched.
        int defaultPos = weights.size() - 13;
        selectedWeight = weights.get(defaultPos);

        //是否构成环型
        binding.wvYear.setCyclic(false);
        //设置可见数据项的数目
        binding.wvYear.setItemsVisibleCount(3);
        //设置当前项
        binding.wvYear.setCurrentItem(defaultPos);
        binding.wvYear.setAdapter(new WheelAdapter<>(weights));
        binding.wvYear.setOnItemSelectedListener(index -> {
            selectedWeight = weights.get(index);
        });
    }
}

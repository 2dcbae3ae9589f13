/*
 * Shows one wheel of heights and forwards the user, with pHeight set, to the weight step, closing
 * this screen.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.EditInfoWheelViewBinding;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditInfoHeightActivity extends BaseActivity<EditInfoWheelViewBinding> {

    public final int maxHeight = 200;
    public final int minHeight = 120;

    public int height;
    public UserInfo user;

    private void onHeightSelected(List<Integer> heights, int position) {
        height = heights.get(position);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Writes the chosen height into the user, opens the weight screen, and closes this one.
     */
    private void onSaveClicked(View v) {
        user.pHeight = height;
        Intent intent = new Intent(this, EditInfoWeightActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the list with 120 up to 199, because the upper bound is exclusive, which gives 80
     * entries. The start index 80 - 13 = 67 preselects 187.
     */
    public final void setupHeightPicker() {
        List<Integer> mYears = new ArrayList<>();
        for (int i = minHeight; i < maxHeight; i++) {
            mYears.add(i);
        }

        int mSelectYear = mYears.size() - 13;

        // height is set up front, so saving without scrolling still stores the preselected value.
        height = mYears.get(mSelectYear);
        binding.wvYear.setCyclic(false);
        binding.wvYear.setItemsVisibleCount(3);
        binding.wvYear.setCurrentItem(mSelectYear);
        binding.wvYear.setAdapter(new WheelAdapter<>(mYears));
        binding.wvYear.setOnItemSelectedListener(position -> onHeightSelected(mYears, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditInfoWheelViewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        Intent intent = getIntent();
        user = (UserInfo) intent.getSerializableExtra("user");
        setupHeightPicker();
        binding.tvTitle.setText(getString(R.string.Height));
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvNext.setOnClickListener(this::onSaveClicked);
    }

}

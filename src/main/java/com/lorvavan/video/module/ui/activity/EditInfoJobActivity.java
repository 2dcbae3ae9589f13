/*
 * Shows the job labels from resources on one wheel. On save it writes the chosen label into the
 * user and posts it in a UserEditEvent instead of opening another screen.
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

import listutil.ArrayUtils;

import event.UserEditEvent;

import org.greenrobot.eventbus.EventBus;

public class EditInfoJobActivity extends BaseActivity<EditInfoWheelViewBinding> {

    public String job;
    public UserInfo user;

    private void onJobSelected(String[] labels, int position) {
        job = labels[position];
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Subscribers to UserEditEvent receive the edited user, then this screen closes.
     */
    private void onSaveClicked(View v) {
        user.job = job;
        EventBus.getDefault().post(new UserEditEvent(user));
        finish();
    }

    public final void setupJobPicker() {
        String[] mYears = getResources().getStringArray(R.array.jobs_label);

        // Starts thirteen entries before the end of the label array. job is set to that label, so
        // saving without scrolling still stores a value.
        int mSelectYear = mYears.length - 13;

        job = mYears[mSelectYear];
        binding.wvYear.setCyclic(false);
        binding.wvYear.setItemsVisibleCount(3);
        binding.wvYear.setCurrentItem(mSelectYear);
        binding.wvYear.setAdapter(new WheelAdapter<>(ArrayUtils.toList(mYears)));
        // Each selection writes the label directly, doing the same as onJobSelected.
        binding.wvYear.setOnItemSelectedListener(position -> job = mYears[position]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditInfoWheelViewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        Intent intent = getIntent();
        user = (UserInfo) intent.getSerializableExtra("user");
        setupJobPicker();
        binding.tvTitle.setText(getString(R.string.Job));
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvNext.setOnClickListener(this::onSaveClicked);
    }
}

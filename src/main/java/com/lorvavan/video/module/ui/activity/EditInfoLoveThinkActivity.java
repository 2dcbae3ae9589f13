/*
 * Shows the love labels from resources as a selectable list and forwards the user, with concept
 * set, to the birthday step. If the user already has a concept, the matching label is preselected
 * in the adapter before the data is set. On next, the label at the adapter's selected position is
 * stored in the user and also sent as the "data" extra.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.EditInfoMeetBinding;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.EditInfoMeetAdapter;
import com.lorvavan.video.module.ui.adapter.ItemSpacingDecoration;

import java.util.Arrays;
import java.util.List;

public class EditInfoLoveThinkActivity extends BaseActivity<EditInfoMeetBinding> {

    public UserInfo user;

    public String[] loveLabels = null;

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Reads the selection from the adapter at tap time, so the last choice made in the list is the
     * one forwarded.
     */
    private void onNextClicked(EditInfoMeetAdapter adapter, View v) {
        user.concept = loveLabels[adapter.getSelectedPosition()];
        Intent intent = new Intent(EditInfoLoveThinkActivity.this, EditInfoBirthdayActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("data", loveLabels[adapter.getSelectedPosition()]);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = EditInfoMeetBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        Intent intent = getIntent();
        user = (UserInfo) intent.getSerializableExtra("user");

        loveLabels = getResources().getStringArray(R.array.love_label);

        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        EditInfoMeetAdapter adapter = new EditInfoMeetAdapter();
        binding.rvRecycler.addItemDecoration(new ItemSpacingDecoration(10));
        binding.rvRecycler.setAdapter(adapter);
        List<String> strings = Arrays.asList(loveLabels);

        // Matching is by exact string equality, so a stored concept equal to no label leaves the
        // adapter's default selection.
        if (!TextUtils.isEmpty(user.concept)) {
            for (int i = 0; i < strings.size(); i++) {
                if (user.concept.equals(strings.get(i))) {
                    adapter.selectedPosition = i;
                }
            }
        }
        // The selection is set before the data, so the first bind already shows it.
        adapter.setNewInstance(strings);

        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvNext.setOnClickListener(v -> this.onNextClicked(adapter, v));
    }
}

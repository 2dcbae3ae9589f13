/*
 * Shows a single-choice list built from a string array resource, preselects the entry matching the
 * incoming user's stored value, and hands the chosen entry onward. The user object arrives as the
 * "user" extra. The adapter's selected index is the state both buttons read. Close returns the
 * choice to the caller as a "data" result, while Next writes it into the user object and forwards
 * both to the next editing step.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.EditInfoMeetAdapter;
import com.lorvavan.video.module.ui.adapter.ItemSpacingDecoration;

import app.binding.EditInfoMeetBinding;

import java.util.Arrays;
import java.util.List;

public class EditInfoMeetActivity extends BaseActivity<EditInfoMeetBinding> {

    public UserInfo userInfo;
    public String[] firstActions = null;

    public static final String paytmPackage = "net.one97.paytm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditInfoMeetBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        firstActions = getResources().getStringArray(R.array.first_action);
        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        EditInfoMeetAdapter infoMeetAdapter = new EditInfoMeetAdapter();
        binding.rvRecycler.addItemDecoration(new ItemSpacingDecoration(10));
        binding.rvRecycler.setAdapter(infoMeetAdapter);


        // Wrapping the array keeps list and array indices aligned, so an adapter position can
        // index firstActions directly in the click handlers.
        List<String> stringList = Arrays.asList(firstActions);
        // Matching is by exact string equality. If several entries equal the stored value, the
        // last one wins. With no match or an empty value, the adapter keeps its own default
        // selection.
        if (!TextUtils.isEmpty(userInfo.fat)) {
            for (int i = 0; i < stringList.size(); i++) {
                if (userInfo.fat.equals(stringList.get(i))) {
                    infoMeetAdapter.selectedPosition = i;
                }
            }
        }
        infoMeetAdapter.setNewInstance(stringList);


        binding.ivClose.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns the current choice to whoever started this screen for a result, without
            // writing it into the user object.
            intent.putExtra("data", firstActions[infoMeetAdapter.getSelectedPosition()]);
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.tvNext.setOnClickListener(v -> {
            userInfo.fat = firstActions[infoMeetAdapter.getSelectedPosition()];
            Intent intent = new Intent(EditInfoMeetActivity.this, EditInfoLoveThinkActivity.class);
            intent.putExtra("user", userInfo);
            intent.putExtra("data", firstActions[infoMeetAdapter.getSelectedPosition()]);
            startActivity(intent);
            finish();
        });
    }


}

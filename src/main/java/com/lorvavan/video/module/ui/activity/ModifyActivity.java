/*
 * Shows the profile editor inside this screen and keeps exactly one EditInfoFragment in the
 * container, even when the screen is recreated. Title-bar clicks become events on an
 * EditInfoViewModel that is scoped to this activity. The system back key asks the fragment first.
 * Each trackExit emission opens a confirm dialog, and only confirming it finishes the screen.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ModifyActivityBinding;
import app.dialog.ConfirmDialogFragment;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.EditInfoFragment;

import viewmodel.EditInfoViewModel;

/**
 * "Edit profile" screen: hosts EditInfoFragment under a title bar whose back and complete buttons
 * reach the fragment through EditInfoViewModel. When the fragment reports unsaved changes on
 * leaving (trackExit), the user confirms before the screen closes.
 */
public class ModifyActivity extends BaseActivity<ModifyActivityBinding> {

    public EditInfoViewModel viewModel;
    public EditInfoFragment editInfoFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModifyActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        viewModel = new ViewModelProvider(this).get(EditInfoViewModel.class);
        // On first creation the fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up instead; adding a new one here would put a
        // second copy in the container.
        if (savedInstanceState == null) {
            editInfoFragment = new EditInfoFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, editInfoFragment).commit();
        } else {
            editInfoFragment = (EditInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // The null payload carries no data; observers react only to the emission itself.
        binding.ivTitleBack.setOnClickListener(v -> viewModel.backEvent.setValue(null));
        binding.tvComplete.setOnClickListener(v -> viewModel.submitEvent.setValue(null));
        // The emitted id is ignored, and every emission opens its own dialog.
        viewModel.trackExit.observe(this, id -> confirmExit());
    }

    @Override
    public void onBackPressed() {
        // A true result from the fragment means it consumed the key. If the lookup left the field
        // null, the default back behaviour runs.
        if (editInfoFragment == null || !editInfoFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void confirmExit() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setContent(getString(R.string.modify_exit_confirm));
        // Cancelling leaves the screen open with its edits; only confirming closes it.
        dialog.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                finish();
            }
        };
        dialog.show(getSupportFragmentManager(), "exitConfirm");
    }
}

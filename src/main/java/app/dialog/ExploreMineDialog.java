/*
 * Shows a top-anchored menu dialog fragment whose buttons each open a profile-related screen and
 * then close the menu. The window spans the full width at content height. Its root acts as a
 * tap-outside backdrop while the inner content swallows taps. After the first layout pass, the
 * root gets top padding so the menu sits below the status bar plus a fixed gap.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.CardHistoryActivity;
import com.lorvavan.video.module.ui.activity.GiftsActivity;
import com.lorvavan.video.module.ui.activity.ModifyActivity;
import com.lorvavan.video.module.ui.activity.RechargeListActivity;
import com.lorvavan.video.module.ui.activity.MySpaceActivity;
import com.lorvavan.video.module.ui.activity.RankActivity;
import com.lorvavan.video.module.ui.activity.SettingsActivity;
import com.lorvavan.video.module.ui.activity.ShedDynamicActivity;

import api.UserManager;

import app.binding.ExploreMineDialogBinding;

import util.DisplayUtils;

import base.BaseFragment;

import util.ScreenUtils;

public class ExploreMineDialog extends BaseFragment<ExploreMineDialogBinding> {

    /**
     * Registered on the inner content so taps there are consumed. Without it they would fall
     * through to the root's click listener and dismiss the menu.
     */
    public static void onNoOpClick(View v) {

    }

    @Override
    public ExploreMineDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ExploreMineDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.exploreMineDialog);
    }

    /**
     * The window exists only once the dialog is started, so sizing is done here. getDialog() is
     * null when the fragment is not shown as a dialog, and then nothing is changed.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTreeObserver vto = view.getViewTreeObserver();
        // Runs once, after the first layout, because screen coordinates are not known before then.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {



            // Pushes the content down below the status bar (when drawn under it) once laid out.
            @Override
            public void onGlobalLayout() {
                int contentLocation[] = new int[2];
                binding.rootView.getLocationOnScreen(contentLocation);
                int statusBarHeight = 0;
                // A y of 0 means the root is drawn under the status bar, so its height is added.
                // For example, a 63px status bar plus 60dp at density 3 (180px) gives 243px of
                // padding. Otherwise only the 60dp gap is used.
                if (contentLocation[1] == 0) {
                    statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
                }
                int top = statusBarHeight + DisplayUtils.DisplayHelper.getInstance()
                        .dpToPx(requireContext(), 60);
                binding.rootView.setPadding(0, top, 0, 0);
                // setPadding causes another layout pass. Removing the listener stops the padding
                // from being recomputed on every pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The padded area of the root is the visible backdrop, so tapping it closes the menu.
        binding.rootView.setOnClickListener(v -> dismiss());
        binding.content.setOnClickListener(ExploreMineDialog::onNoOpClick);
        binding.modifyButton.setOnClickListener(this::onModifyClick);
        binding.settingsButton.setOnClickListener(this::onSettingsClick);
        binding.giftsButton.setOnClickListener(this::onGiftsClick);
        binding.rechargeButton.setOnClickListener(this::onRechargeClick);
        binding.shedButton.setOnClickListener(this::onShedClick);
        binding.historyButton.setOnClickListener(v -> open(CardHistoryActivity.class));
        binding.picturesButton.setOnClickListener(v -> open(MySpaceActivity.class));
        binding.rankButton.setOnClickListener(v -> open(RankActivity.class));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Each action handler starts its screen first and then dismisses the menu, so the menu never
     * stays open behind the new screen.
     */
    private void onModifyClick(View v) {
        ModifyActivity.start(requireContext());
        dismiss();
    }

    private void onSettingsClick(View v) {
        SettingsActivity.start(getActivity());
        dismiss();
    }

    private void onGiftsClick(View v) {
        GiftsActivity.start(getActivity());
        dismiss();
    }

    private void onRechargeClick(View v) {
        Intent intent = new Intent(getActivity(), RechargeListActivity.class);
        startActivity(intent);
        dismiss();
    }

    /**
     * The "me" pages that have no screen of their own to start them from: swipe history, my pictures
     * and the rankings.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
        dismiss();
    }

    private void onShedClick(View v) {
        // The shed screen is opened for the currently signed-in user, taken from UserManager.
        ShedDynamicActivity.start(getActivity(), UserManager.getInstance().getUserInfo());
        dismiss();
    }
}

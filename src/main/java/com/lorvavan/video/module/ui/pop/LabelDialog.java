/*
 * Shows a titled bottom-sheet wheel over a string-array resource. putArguments must run before the
 * dialog is shown, because onViewCreated reads the title, the array and the preselection through
 * requireArguments, which throws when no arguments are set. selectedLabel follows the wheel, and
 * confirm passes it to the listener.
 */
package com.lorvavan.video.module.ui.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.binding.SelectDialogBinding;

import base.BaseBottomSheetDialog;

import com.lorvavan.video.module.ui.adapter.WheelAdapter;

import listutil.ArrayUtils;

import java.util.List;

/**
 * Bottom sheet picking one label of a string array on a wheel, like NumberPickerDialog does for
 * numbers. The current label is preselected (the first one when it is not in the array); confirm
 * hands the chosen label to the listener.
 */
public class LabelDialog extends BaseBottomSheetDialog<SelectDialogBinding> {

    public OnLabelSelectListener listener;
    public String selectedLabel;

    public interface OnLabelSelectListener {
        void onJobSelected(String job);
    }

    @Override
    public SelectDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SelectDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        binding.titleText.setText(args.getInt("title"));
        List<String> labels = ArrayUtils.toList(getResources().getStringArray(args.getInt("labels")));
        // indexOf gives -1 for a missing or null select, and max turns that into 0. Example:
        // select "x" with labels ["a", "b"] preselects "a". The array must not be empty, or
        // labels.get(0) throws.
        int select = Math.max(0, labels.indexOf(args.getString("select")));
        // Set here so that confirming without scrolling still passes the preselected label.
        selectedLabel = labels.get(select);
        binding.yearWheel.setCyclic(false);
        binding.yearWheel.setItemsVisibleCount(3);
        binding.yearWheel.setCurrentItem(select);
        binding.yearWheel.setAdapter(new WheelAdapter<>(labels));
        binding.yearWheel.setOnItemSelectedListener(index -> selectedLabel = labels.get(index));
        binding.confirmText.setOnClickListener(this::onConfirmClicked);
        binding.closeIcon.setOnClickListener(v -> dismiss());
    }

    private void onConfirmClicked(View v) {
        // With no listener, confirm only closes the dialog.
        if (listener != null) {
            listener.onJobSelected(selectedLabel);
        }
        dismiss();
    }

    /**
     * Stores the title string id, the label to preselect and the array id under the keys
     * onViewCreated reads.
     */
    public void putArguments(@StringRes int title, String select, @ArrayRes int labels) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        bundle.putString("select", select);
        bundle.putInt("labels", labels);
        setArguments(bundle);
    }
}

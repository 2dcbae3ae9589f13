/*
 * Bottom-sheet wheel for picking an integer from min inclusive to max exclusive, with an optional
 * unit suffix on each label. setPickerArguments stores the range, the initial value and the
 * fallback value in the arguments, and onViewCreated reads them to build the wheel. Scrolling
 * updates selectedValue, and confirm hands that value to the listener before dismissing.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import base.BaseBottomSheetDialog;
import app.binding.SelectDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class NumberPickerDialog extends BaseBottomSheetDialog<SelectDialogBinding> {

    /**
     * Optional; when it is null, confirm just dismisses.
     */
    public OnValueSelectedListener listener;
    public int selectedValue;
    public int defaultValue;
    public String unit = "";

    @Override
    public SelectDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SelectDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        int min;
        int max;
        // Without arguments the range is 18 to 99 and both values stay 0, so the wheel opens on
        // 18.
        if(args != null) {
            int title = args.getInt("title");
            binding.titleText.setText(title);
            min = args.getInt("min");
            max = args.getInt("max");
            selectedValue = args.getInt("select");
            defaultValue = args.getInt("defaultValue");
            unit = args.getString("unit");
        } else {
            min = 18;
            max = 100;
        }
        List<Integer> items = new ArrayList<>();
        int select = -1;
        int index = 0;
        // The first pass only checks whether selectedValue lies in the range; max is exclusive, so
        // min 18 and max 100 give 82 values, from 18 to 99.
        for(int i = min; i < max; i++) {
            items.add(i);
            if (i == selectedValue) {
                select = index;
            }
            index++;
        }
        // An out-of-range selection falls back to defaultValue; for example, select 150 with
        // default 25 becomes 25.
        if (select == -1) {
            selectedValue = defaultValue;
        }
        // rebuild the list so the wheel holds each value once
        items.clear();
        // The second pass finds the index of the possibly replaced value; with min 18, the value
        // 25 lands at index 7, and if the default is also out of range the index stays 0 and the
        // wheel starts at min.
        select = 0;
        index = 0;
        for(int i = min; i < max; i++) {
            items.add(i);
            if (i == selectedValue) {
                select = index;
            }
            index++;
        }
        // Sets selectedValue to the item actually shown; an empty range, where min is not below
        // max, makes this get throw.
        selectedValue = items.get(select);
        binding.yearWheel.setCyclic(false);
        binding.yearWheel.setItemsVisibleCount(3);
        binding.yearWheel.setCurrentItem(select);
        binding.yearWheel.setAdapter(new WheelAdapter<>(items));
        // The lambda captures the same list the adapter holds, so wheel indices map straight to
        // values.
        binding.yearWheel.setOnItemSelectedListener(selected -> onWheelItemSelected(items, selected));
        binding.confirmText.setOnClickListener(this::onConfirmClicked);
        binding.closeIcon.setOnClickListener(v -> dismiss());
    }

    private void onWheelItemSelected(List<Integer> items, int selected) {
        selectedValue = items.get(selected);
    }

    private void onConfirmClicked(View v) {
        if(listener != null) {
            listener.onValueSelected(selectedValue);
        }
        dismiss();
    }

    public void setPickerArguments(@StringRes int title, int min, int max, int select, int defaultValue, String unit) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        bundle.putInt("select", select);
        bundle.putInt("defaultValue", defaultValue);
        bundle.putString("unit", unit);
        setArguments(bundle);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * An inner, non-static class, so getItem reads the dialog's unit field when building each
     * label.
     */
    public class WheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter {

        public List<T> items;

        public WheelAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            // An out-of-range index yields an empty label instead of throwing.
            if(index >=0 && index < items.size()) {
                return items.get(index) + unit;
            }
            return "";
        }

        @Override
        public int indexOf(Object o) {
            // Searches the raw Integer items, not the unit-suffixed labels that getItem returns.
            return items.indexOf(o);
        }
    }

    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }
}

/*
 * Lets the user pick a birth date on three wheels and passes the updated UserInfo on to the height
 * step. Year and month selections rebuild the day wheel through updateDayList, while a day
 * selection only reads the current day adapter. On save, the picked parts are joined as
 * year-month-day to set both the birthday and the age, and this screen closes.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import api.DateUtils;

import app.binding.EditInfoAgeBinding;

import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.WheelAdapter;

import java.util.List;

public class EditInfoBirthdayActivity extends BaseActivity<EditInfoAgeBinding> {

    /**
     * Bounds passed to DateUtils.getYearList to build the year wheel.
     */
    public final int maxAge = 99;
    public final int minAge = 18;

    public String year, month, day;
    public UserInfo user;

    private void onYearSelected(List<String> years, int position) {
        year = years.get(position);
        updateDayList();
    }

    private void onMonthSelected(List<String> months, int position) {
        month = months.get(position);
        updateDayList();
    }

    private void onDaySelected(int position) {
        day = (String) binding.dayWheel.getAdapter().getItem(position);
    }

    /**
     * Preselects the year entry "1992", staying on the first entry if no year matches, and starts
     * the month wheel at its first entry. year and month are set up front, so saving without
     * scrolling still has values.
     */
    public final void setupPickers() {
        List<String> mYears = DateUtils.getYearList(minAge, maxAge);
        int mSelectYear = 0;
        for (int i = 0; i < mYears.size(); i++) {
            if (mYears.get(i).equals("1992")) {
                mSelectYear = i;
                break;
            }
        }

        year = mYears.get(mSelectYear);
        binding.yearWheel.setCyclic(false);
        binding.yearWheel.setItemsVisibleCount(3);
        binding.yearWheel.setCurrentItem(mSelectYear);
        binding.yearWheel.setAdapter(new WheelAdapter<>(mYears));
        binding.yearWheel.setOnItemSelectedListener(position -> onYearSelected(mYears, position));

        List<String> months = DateUtils.getMonthList();
        month = months.get(0);
        binding.monthWheel.setCyclic(false);
        binding.monthWheel.setItemsVisibleCount(3);
        binding.monthWheel.setCurrentItem(0);
        binding.monthWheel.setAdapter(new WheelAdapter<>(months));
        binding.monthWheel.setOnItemSelectedListener(position -> onMonthSelected(months, position));

        List<String> dayItems = DateUtils.getDays(Integer.parseInt(year), Integer.parseInt(month));
        day = months.get(0);
        binding.dayWheel.setCyclic(false);
        binding.dayWheel.setItemsVisibleCount(3);
        binding.dayWheel.setCurrentItem(0);
        binding.dayWheel.setAdapter(new WheelAdapter<>(dayItems));
        binding.dayWheel.setOnItemSelectedListener(this::onDaySelected);
    }

    /**
     * Runs after each year or month change. The day wheel and the day field restart at the first
     * entry of the rebuilt list, so an earlier day choice is dropped.
     */
    public final void updateDayList() {
        List<String> days = DateUtils.getDays(Integer.parseInt(year), Integer.parseInt(month));
        day = days.get(0);
        binding.dayWheel.setCurrentItem(0);
        binding.dayWheel.setAdapter(new WheelAdapter<>(days));
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The formatted birthday and the age both come from the same year-month-day string. The user
     * object is then forwarded to the height screen.
     */
    private void onSaveClicked(View v) {
        user.birthday = DateUtils.formatBirthday(year + "-" + month + "-" + day);
        user.age = DateUtils.getAge(year + "-" + month + "-" + day);
        Intent intent = new Intent(this, EditInfoHeightActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = EditInfoAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        Intent intent = getIntent();
        // The user object comes from the previous step and is changed in place before it is
        // forwarded.
        user = (UserInfo) intent.getSerializableExtra("user");

        setupPickers();
        binding.closeButton.setOnClickListener(v -> finish());
        binding.nextText.setOnClickListener(this::onSaveClicked);
    }
}

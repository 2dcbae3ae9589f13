package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import api.DateUtils;
import api.ServerApi;
import api.UserManager;
import api.VipStatusManager;

import com.google.gson.Gson;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.WheelAdapter;

import app.binding.AcCompleteInformationBinding;
import app.bean.LoginResponseBean;

import java.util.List;

import model.Snapshot;

import util.ToastUtils;

public class CompleteInformationActivity extends BaseActivity<AcCompleteInformationBinding> {

    public static final String EXTRA_LOGIN_BUNDLE = "Login_Bundle";
    public static final String EXTRA_LOGIN_JSON = "Login_Json";

    public final int GENDER_MALE = 1;
    public final int GENDER_FEMALE = 2;
    public final int MAX_AGE = 99;
    public final int MIN_AGE = 18;

    public LoginResponseBean loginData;
    public int selectedGender = GENDER_MALE;
    public String selectedYear;
    public String selectedMonth;
    public String selectedDay;

    public static void start(Context context, String loginJson) {
        Intent intent = new Intent(context, CompleteInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LOGIN_JSON, loginJson);
        intent.putExtra(EXTRA_LOGIN_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcCompleteInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        setupWheels();
        setupClickListeners();
        VipStatusManager.getInstance().refresh();

        Bundle bundle = getIntent().getBundleExtra(EXTRA_LOGIN_BUNDLE);
        String loginJson = bundle.getString(EXTRA_LOGIN_JSON);
        if (TextUtils.isEmpty(loginJson)) {
            ToastUtils.show(R.string.network_error, 0);
            finish();
            return;
        }
        try {
            loginData = new Gson().fromJson(loginJson, LoginResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Initialize the three-column (year, month, day) wheel pickers.
     */
    public final void setupWheels() {

        // --- Year picker ---
        List<String> yearList = DateUtils.getYearList(MIN_AGE, MAX_AGE);
        // Default to 1992
        String defaultYear = "1992";
        int defaultYearIndex = 0;
        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).equals(defaultYear)) {
                defaultYearIndex = i;
                break;
            }
        }

        selectedYear = yearList.get(defaultYearIndex);
        binding.wvYear.setCyclic(false);
        binding.wvYear.setItemsVisibleCount(3);
        binding.wvYear.setCurrentItem(defaultYearIndex);
        binding.wvYear.setAdapter(new WheelAdapter<>(yearList));
        binding.wvYear.setOnItemSelectedListener(position -> onYearSelected(yearList, position));

        // --- Month picker ---
        List<String> monthList = DateUtils.getMonthList();
        selectedMonth = monthList.get(0);
        binding.wvMonth.setCyclic(false);
        binding.wvMonth.setItemsVisibleCount(3);
        binding.wvMonth.setCurrentItem(0);
        binding.wvMonth.setAdapter(new WheelAdapter<>(monthList));
        binding.wvMonth.setOnItemSelectedListener(position -> onMonthSelected(monthList, position));

        // --- Day picker (depends on selected year and month) ---
        List<String> dayList = DateUtils.getDays(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth));
        selectedDay = monthList.get(0);
        binding.wvDay.setCyclic(false);
        binding.wvDay.setItemsVisibleCount(3);
        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new WheelAdapter<>(dayList));
        binding.wvDay.setOnItemSelectedListener(position -> onDaySelected(position));
    }

    /**
     * Bind click listeners to interactive UI elements.
     */
    public final void setupClickListeners() {
        binding.ivMale.setOnClickListener(v -> selectGender(GENDER_MALE));
        binding.ivFemale.setOnClickListener(v -> selectGender(GENDER_FEMALE));
        binding.tvRegister.setOnClickListener(v -> onSubmitClick(v));
        binding.tvSkip.setOnClickListener(v -> onSkipClick(v));
    }

    // -------------------------------------------------------------------------
    //  Wheel selection callbacks
    // -------------------------------------------------------------------------

    /**
     * Called when the user scrolls the year wheel to a new position.
     * Updates the selected year and refreshes the day wheel accordingly.
     *
     * @param list   the full year list
     * @param position the newly selected index
     */
    private void onYearSelected(List<String> list, int position) {
        this.selectedYear = list.get(position);
        refreshDayWheel();
    }

    /**
     * Called when the user scrolls the month wheel to a new position.
     * Updates the selected month and refreshes the day wheel accordingly.
     *
     * @param list   the month list
     * @param position the newly selected index
     */
    private void onMonthSelected(List<String> list, int position) {
        this.selectedMonth = list.get(position);
        refreshDayWheel();
    }

    /**
     * Called when the user scrolls the day wheel to a new position.
     * The day list is read from the wheel's current adapter, which
     * {@link #refreshDayWheel()} replaces when the year or month changes.
     *
     * @param position the newly selected index
     */
    private void onDaySelected(int position) {
        selectedDay = (String) binding.wvDay.getAdapter().getItem(position);
    }

    /**
     * Rebuilds the day wheel for the selected year and month.
     */
    public final void refreshDayWheel() {
        List<String> dayList = DateUtils.getDays(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth));
        selectedDay = dayList.get(0);
        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new WheelAdapter<>(dayList));
    }

    // -------------------------------------------------------------------------
    //  Gender selection
    // -------------------------------------------------------------------------

    /**
     * Called when the user taps the male gender tile.
     */
    private void onMaleClick(View v) {
        selectGender(GENDER_MALE);
    }

    /**
     * Called when the user taps the female gender tile.
     */
    private void onFemaleClick(View v) {
        selectGender(GENDER_FEMALE);
    }

    /**
     * Updates the UI to reflect the selected gender and stores the value.
     */
    public final void selectGender(int gender) {
        if (gender == GENDER_MALE) {
            binding.ivMale.setBackgroundResource(R.drawable.register_gender_male_bg);
            binding.ivFemale.setBackgroundColor(Color.TRANSPARENT);
            binding.tvMale.setTextColor(getResources().getColor(R.color.color_3bb9ff));
            binding.tvFemale.setTextColor(Color.BLACK);
        } else if (gender == GENDER_FEMALE) {
            binding.ivMale.setBackgroundColor(Color.TRANSPARENT);
            binding.ivFemale.setBackgroundResource(R.drawable.register_gender_female_bg);
            binding.tvMale.setTextColor(Color.BLACK);
            binding.tvFemale.setTextColor(getResources().getColor(R.color.color_ff72a4));
        }
        selectedGender = gender;
    }

    // -------------------------------------------------------------------------
    //  Submit / Skip actions
    // -------------------------------------------------------------------------

    /**
     * Called when the user taps the "Register" button.
     * Checks that the login data is present and submits the selected date and gender to the server.
     */
    private void onSubmitClick(View v) {
        if (loginData == null) {
            ToastUtils.show(R.string.network_error, 0);
            return;
        } else {
            String date = selectedYear + "-" + selectedMonth + "-" + selectedDay;
            String gender = String.valueOf(selectedGender);
            submitInfo(date, gender);
        }
    }

    /**
     * Called when the user taps "Skip".
     * Submits the info with a default date (1992-01-01) and the default gender.
     */
    private void onSkipClick(View v) {
        if (loginData == null) {
            ToastUtils.show(R.string.network_error, 0);
            return;
        }
        String date = "1992-01-01";
        String gender = String.valueOf(1);
        submitInfo(date, gender);
    }

    // -------------------------------------------------------------------------
    //  Server submission
    // -------------------------------------------------------------------------

    public final void submitInfo(String date, String gender) {
        showLoading();
        Snapshot snapshot = new Snapshot();
        snapshot.size = DateUtils.formatBirthday(date);
        snapshot.source = gender;
        ServerApi.getInstance().completeProfile(this, snapshot, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String message) {
                hideLoading();
                loginData.infoCompleted = true;
                loginData.userInfo.age = DateUtils.getAge(date);
                loginData.userInfo.userGender = gender;
                UserManager.getInstance().saveInfoCompleted(loginData.infoCompleted);
                UserManager.getInstance().saveUserInfo(loginData.userInfo);
                String loginJson = new Gson().toJson(loginData);
                UploadAvatarActivity.start(CompleteInformationActivity.this, loginJson);
            }

            @Override
            public void onError(int code, int subCode, String message, Void data) {
                hideLoading();
                ToastUtils.show(R.string.network_error, 0);
            }
        });
    }
}

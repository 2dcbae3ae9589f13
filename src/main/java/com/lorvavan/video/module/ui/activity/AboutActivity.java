/*
 * Shows the about screen: the version label's wording depends on whether ApiConfig's base URL
 * equals one fixed address, and build details appear after a fast run of taps. clickCount and
 * lastClickTime carry that run between calls to onVersionClick.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.AboutBinding;

import config.ApiConfig;

public class AboutActivity extends BaseActivity<AboutBinding> {

    public static void start(Context context) {
        ActivityLauncher.launch(context, AboutActivity.class);
    }

    public void back(View view) {
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        if ("https://api.app.example".equals(ApiConfig.getBaseUrl())) {
            binding.versionText.setText(getString(R.string.version_number, "4.0.0"));
        } else {
            binding.versionText.setText("Version number d4.0.0");
        }

        // Taps anywhere on the root view count toward the run.
        binding.rootView.setOnClickListener(this::onVersionClick);
    }

    public int clickCount;
    public long lastClickTime;

    // More than six taps, each within 200 ms of the last, reveal the build info and base url
    private void onVersionClick(View view) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap always lands in the reset branch; the count
        // then reaches 7 on the eighth tap of a fast run, which is when the info shows.
        if (now - lastClickTime < 200) {
            if (++clickCount > 6) {
                String debugInfo = "4.0.0_uformal_release_2023-12-05_02_43\n" + ApiConfig.getBaseUrl();
                binding.debugInfo.setText(debugInfo);
                binding.debugInfo.setVisibility(View.VISIBLE);
            }
        } else {
            clickCount = 0;
        }
        lastClickTime = now;
    }
}

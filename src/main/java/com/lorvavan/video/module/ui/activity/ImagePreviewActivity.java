/*
 * Shows a swipeable gallery of image URLs, starting at a given index, with a "current/total"
 * counter. start packs the list and the index into the intent, and onCreate reads them back,
 * builds the adapter and then sets up the pager. setupAdapter must come first because setupPager
 * reads the adapter's item count. A back button inside any page closes the screen.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.ImagePreviewAdapter;

import app.binding.ImagePreviewBinding;

import java.io.Serializable;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewBinding> {

    public List<String> imageUrls;
    public int position;
    public ImagePreviewAdapter adapter;

    public static void start(Context context, List<String> imageUrls, int position) {
        Intent i = new Intent(context, ImagePreviewActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable list type such as
        // ArrayList.
        i.putExtra("list", (Serializable) imageUrls);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        imageUrls = (List<String>) getIntent().getSerializableExtra("list");
        // Defaults to 0 when no index was passed.
        position = getIntent().getIntExtra("position", 0);
        setupAdapter();
        setupPager();
    }

    public final void setupAdapter() {
        adapter = new ImagePreviewAdapter();
        adapter.addChildClickViewIds(R.id.iv_back);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                finish();
            }
        });

        binding.vpImages.setAdapter(adapter);
        adapter.setNewInstance(imageUrls);
        // Also tells the adapter which item is selected, alongside the pager position set in
        // setupPager.
        adapter.setSelectedPosition(position);
    }

    public final void setupPager() {
        // false jumps straight to the start page without a scroll animation.
        binding.vpImages.setCurrentItem(position, false);
        // Shows a one-based counter: index 2 of 5 images reads "3/5".
        binding.tvIndicator.setText((position + 1) + "/" + adapter.getItemCount());
        binding.vpImages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The callback parameter shadows the field, which keeps the starting index and is
                // not updated on swipes.
                updateCounter(position);
            }
        });
    }

    public final void updateCounter(int position) {
        binding.tvIndicator.setText((position + 1) + "/" + adapter.getItemCount());
    }
}

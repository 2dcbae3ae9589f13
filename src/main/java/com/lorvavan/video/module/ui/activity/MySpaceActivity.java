package com.lorvavan.video.module.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.MySpacePicturesFragment;

/**
 * My pictures (the "me" menu): hosts MySpacePicturesFragment, whose own page is not part of this
 * program, under the title bar.
 */
public class MySpaceActivity extends BaseActivity<ViewBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_space);
        initTitleBar(getString(R.string.my_pictures));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MySpacePicturesFragment()).commit();
        }
    }
}

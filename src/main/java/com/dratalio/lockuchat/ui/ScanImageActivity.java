/*
 * Shows one chat message's picture full screen. start puts the message into the intent, and
 * onCreate reads it back and hands it as a one-item list to ScanImageAdapter inside a ViewPager2.
 * A click reported by the adapter finishes the activity.
 */
package com.dratalio.lockuchat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.lockuchat.adapter.ScanImageAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a chat picture (an image, private photo or strategy image message); a tap
 * closes it.
 */
public class ScanImageActivity extends AppCompatActivity {
    /**
     * Key under which start stores the serializable message and onCreate reads it back.
     */
    public static final String EXTRA_MESSAGE = "message";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ScanImageActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // Android needs the new-task flag to start an activity from a non-Activity context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code, with no layout file, filling the window on a black background.
        ViewPager2 pager = new ViewPager2(this);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setBackgroundColor(0xFF000000);
        setContentView(pager);
        ScanImageAdapter adapter = new ScanImageAdapter();
        // The adapter's click closes the viewer.
        adapter.setClickListener(this::finish);
        List<IMMessage> messages = new ArrayList<>();
        // Only the passed message is listed, so the pager holds a single page.
        messages.add((IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE));
        adapter.setNewInstance(messages);
        pager.setAdapter(adapter);
    }
}

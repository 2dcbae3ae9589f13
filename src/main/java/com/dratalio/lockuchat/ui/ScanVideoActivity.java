/*
 * Plays one chat message's video full screen. start passes the message in the intent, and onCreate
 * picks a source from its attachment and starts the player at once. Playback is released whenever
 * the screen pauses, and back is offered to the player before the activity closes.
 */
package com.dratalio.lockuchat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dratalio.lockuchat.attach.PrivateVideoAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import app.chat.binding.ScanVideoBinding;
import cn.jzvd.Jzvd;

/**
 * Full-screen player of a chat video (a video or private video message): the local file when
 * there is one, else its URL.
 */
public class ScanVideoActivity extends AppCompatActivity {
    /**
     * Key shared by start and onCreate for the serialized message.
     */
    public static final String EXTRA_MESSAGE = "message";

    public ScanVideoBinding binding;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ScanVideoActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScanVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        String source = null;
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            // A local file is played when its path exists; otherwise the attachment's URL is used.
            source = file.getPath() != null && new File(file.getPath()).exists() ? file.getPath() : file.getUrl();
        } else if (message.getAttachment() instanceof PrivateVideoAttachment) {
            // A private video supplies only a URL.
            source = ((PrivateVideoAttachment) message.getAttachment()).getUrl();
        }
        // Hidden before playback, since no separate download step runs here.
        binding.pbDowning.setVisibility(View.GONE);
        // The title is left empty; source stays null when the attachment matches neither type.
        binding.jzVideo.setUp(source, "");
        binding.jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees all jzvd players, so playback does not continue after the screen is
        // left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave its own full-screen mode; the
        // activity closes only when the player did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Plays the video whose address comes in the "video_url" extra, with standard media controls,
 * starting as soon as the player is prepared.
 */
package com.dalnolix.natasha.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.MediaController;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityVideoBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * Plays the tutorial video given by the "video_url" extra.
 */
public class VideoActivity extends BaseActivity {

    ActivityVideoBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.headG0proView.invisibleCond();
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // Playback begins only after preparation; calling start earlier would have nothing loaded.
        binding.videoView.setOnPreparedListener(mp -> binding.videoView.start());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player when the page is destroyed.
        binding.videoView.stopPlayback();
    }
}

/*
 * Lists the tutorial videos. A tapped row picks its video address by view id and opens
 * VideoActivity with it in the "video_url" extra.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityVideoCourseBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * The video course list of the after-sales page. Each row plays its tutorial in VideoActivity;
 * the rows are bound to OnClick by VideoCourseActivity_ViewBinding (ButterKnife, through
 * BaseActivity).
 */
public class VideoCourseActivity extends BaseActivity {

    LinearLayout ll_g0pro;
    ActivityVideoCourseBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityVideoCourseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.headLoopView.invisibleCond();
    }

    /**
     * G0Pro1 to G0Pro8 each map to their own video; any other id, including G0Pro9, falls through
     * to the last video.
     */
    public void OnClick(View view) {
        int id = view.getId();
        String url;
        if (id == R.id.G0Pro1) {
            url = "https://bucket.media.example/other/G0Pro.m4v";
        } else if (id == R.id.G0Pro2) {
            url = "https://bucket.media.example/other/G0Pro2.m4v";
        } else if (id == R.id.G0Pro3) {
            url = "https://bucket.media.example/other/G0Pro3.m4v";
        } else if (id == R.id.G0Pro4) {
            url = "https://bucket.media.example/other/G0Pro4.mp4";
        } else if (id == R.id.G0Pro5) {
            url = "https://bucket.media.example/other/G0Pro5.mp4";
        } else if (id == R.id.G0Pro6) {
            url = "https://bucket.media.example/other/G0Pro6.mp4";
        } else if (id == R.id.G0Pro7) {
            url = "https://bucket.media.example/other/G0Pro7.mp4";
        } else if (id == R.id.G0Pro8) {
            url = "https://bucket.media.example/other/G0Pro8.mp4";
        } else {
            url = "https://bucket.media.example/other/G0Pro9.mp4";
        }
        Intent intent = new Intent(this, VideoActivity.class);
        // VideoActivity reads this key, so the two must stay the same.
        intent.putExtra("video_url", url);
        startActivity(intent);
    }
}

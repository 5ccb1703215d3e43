/*
 * Lists fourteen fixed drum groups, with ids 0 to 13, and marks the one whose id equals the
 * "selectId" extra, which defaults to 0. Tapping a row posts a MessageBean through the default
 * EventBus and closes the screen. The choice therefore reaches only subscribers registered on that
 * bus, not onActivityResult.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.GroupListAapter;
import com.dalnolix.natasha.bean.DrumGroup;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.databinding.ActivityDroumGroupBinding;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DroumGroupActivity extends BaseActivity {

    ActivityDroumGroupBinding binding;
    HeaderViewBgWhiteBack head_drum_view;
    RecyclerView rv_drum_group;
    /**
     * Groups are added in id order, so an adapter position equals the group's id.
     */
    private final List<DrumGroup> mDrumsGroup = new ArrayList<>();

    private void bindViews() {
        head_drum_view = binding.headDrumView;
        rv_drum_group = binding.rvDrumGroup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_droum_group;
    }
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityDroumGroupBinding.inflate(getLayoutInflater());
        return binding;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        head_drum_view.invisibleCond();
        rv_drum_group.setLayoutManager(new LinearLayoutManager(this));

        // The third constructor argument marks the selected group. An id outside 0 to 13 leaves
        // every row unmarked, and a missing extra selects Standard1.
        int currentId = getIntent().getIntExtra("selectId", 0);
        DrumGroup standard1 = new DrumGroup("Standard1", 0, currentId == 0);
        DrumGroup standard2 = new DrumGroup("Standard2", 1, currentId == 1);
        DrumGroup room = new DrumGroup("Room", 2, currentId == 2);
        DrumGroup power = new DrumGroup("Power", 3, currentId == 3);
        DrumGroup electronotic = new DrumGroup("Electronotic", 4, currentId == 4);
        DrumGroup tr808 = new DrumGroup("TR808/TR909", 5, currentId == 5);
        DrumGroup dance = new DrumGroup("Dance", 6, currentId == 6);
        DrumGroup jazz = new DrumGroup("Jazz", 7, currentId == 7);
        DrumGroup brush = new DrumGroup("Brush", 8, currentId == 8);
        DrumGroup orchestra = new DrumGroup("Orchestra", 9, currentId == 9);
        DrumGroup ethnic = new DrumGroup("Ethnic", 10, currentId == 10);
        DrumGroup kickSmare = new DrumGroup("Kick & Smare", 11, currentId == 11);
        DrumGroup sfx = new DrumGroup("SFX", 12, currentId == 12);
        DrumGroup rhythmFx = new DrumGroup("Rhythm FX", 13, currentId == 13);


        mDrumsGroup.add(standard1);
        mDrumsGroup.add(standard2);
        mDrumsGroup.add(room);
        mDrumsGroup.add(power);
        mDrumsGroup.add(electronotic);
        mDrumsGroup.add(tr808);
        mDrumsGroup.add(dance);
        mDrumsGroup.add(jazz);
        mDrumsGroup.add(brush);
        mDrumsGroup.add(orchestra);
        mDrumsGroup.add(ethnic);
        mDrumsGroup.add(kickSmare);
        mDrumsGroup.add(sfx);
        mDrumsGroup.add(rhythmFx);
        GroupListAapter groupListAapter = new GroupListAapter();
        groupListAapter.setNewData(mDrumsGroup);
        rv_drum_group.setAdapter(groupListAapter);
        // Reads the group at the tapped position and posts its id and getDroupDrun value with 1,
        // then finishes. With "Jazz" tapped, position 7 posts id 7.
        groupListAapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new MessageBean(mDrumsGroup.get(position).getId(), mDrumsGroup.get(position).getDroupDrun(), 1));
            finish();
        });
    }
}

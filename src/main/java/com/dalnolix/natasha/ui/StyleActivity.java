/*
 * Shows a list of twelve drum styles, built from three parallel arrays that share one index.
 * Tapping the first entry posts a MessageBean on the default EventBus and closes the screen.
 * Tapping any other entry opens MeterActivity with that style's code string in the "title" extra,
 * then closes this screen.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.StyleListAapter;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.bean.StyleBean;
import com.dalnolix.natasha.databinding.ActivityStyleBinding;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StyleActivity extends BaseActivity {

    HeaderViewBgWhiteBack head_style_view;

    RecyclerView rv_style;
    private final List<StyleBean> styleBeanList = new ArrayList<>();
    /**
     * Index 0 is the no-drum entry. This array, style_name and drum_style_name must keep the same
     * order and length, because the loop in initView walks this array's length and indexes the
     * other two with it.
     */
    private final int[] style_img = {R.mipmap.pop_image_no, R.mipmap.pop_image_select,
            R.mipmap.ballad_image_select, R.mipmap.blues_image_select,
            R.mipmap.country_image_select, R.mipmap.funk_image_select,
            R.mipmap.hiphop_image_select, R.mipmap.jazz_image_select,
            R.mipmap.metal_image_select, R.mipmap.punk_image_select,
            R.mipmap.rnb_image_select, R.mipmap.rock_image_select
    };
    /**
     * Filled in initView, once the activity has a Context.
     */
    private String[] style_name;

    /**
     * Code strings passed to MeterActivity. The "-1" at index 0 is never sent, because position 0
     * is handled separately in the click listener.
     */
    private final String[] drum_style_name = {"-1","POP", "BALLAD", "BLUES", "COUNTRY", "FUNK", "HIPHOP", "JAZZ", "METAL","PUNK","RNB", "ROCK"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_style;
    }

    ActivityStyleBinding binding;


    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivityStyleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        head_style_view = binding.headStyleView;
        rv_style = binding.rvStyle;

        head_style_view.invisibleCond();
        // Built here rather than at the field because getString needs the activity. Index 10 is
        // the literal "R&B", not a resource.
        style_name = new String[]{mActivity.getString(R.string.no_pop), mActivity.getString(R.string.pop), mActivity.getString(R.string.ballad), mActivity.getString(R.string.blues),
            mActivity.getString(R.string.country), mActivity.getString(R.string.funk), mActivity.getString(R.string.hiphop), mActivity.getString(R.string.jazz),
            mActivity.getString(R.string.metal), mActivity.getString(R.string.punk), "R&B", mActivity.getString(R.string.rock)};

        // One bean per index, for example i = 2 gives the ballad image, the ballad name and
        // "BALLAD".
        for (int i = 0; i < style_img.length; i++) {
            StyleBean styleBean = new StyleBean();
            styleBean.setImgIcom(style_img[i]);
            styleBean.setTitle(style_name[i]);
            styleBean.setLocal(drum_style_name[i]);
            styleBeanList.add(styleBean);
        }

        StyleListAapter aapter = new StyleListAapter(R.layout.item_style, 0);
        aapter.setNewData(styleBeanList);
        rv_style.setLayoutManager(new LinearLayoutManager(this));
        rv_style.setAdapter(aapter);
        aapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the no-drum entry; it sends no style code and opens no new screen.
                if (position == 0) {
                    //无鼓机
                    EventBus.getDefault().post(new MessageBean(position, "无鼓机模式", 0));
                    finish();
                } else {
                    Intent intent1 = new Intent(StyleActivity.this, MeterActivity.class);
                    // Example: position 11 passes "ROCK".
                    intent1.putExtra("title",styleBeanList.get(position).getLocal());
                    startActivity(intent1);
                    // Closing here means going back from MeterActivity does not return to this
                    // list.
                    finish();
                }
            }
        });

    }


}

/*
 * Lists ten numbered entries for a style and returns the user's pick with a chosen meter. initView
 * reads the "title" extra and, if it matches a name in drum_style_name, fills mtitle with that
 * name followed by 0 to 9. The four meter buttons update playType and the adapter's label
 * together. Tapping a row posts a MessageBean over EventBus with the row index, its title and the
 * current playType, then closes the screen.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MeterListAapter;
import com.dalnolix.natasha.bean.MessageBean;
import com.dalnolix.natasha.databinding.ActivityMeteBinding;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeterActivity extends BaseActivity {
    ActivityMeteBinding binding;
    HeaderViewBgWhiteBack head_mete_view;
    RecyclerView rv_meter;
    TextView tv_34, tv_38, tv_44, tv_68;
    /**
     * Filled once in initView. Row positions index straight into it, so it must stay in step with
     * the adapter's data.
     */
    private final List<String> mtitle = new ArrayList<>();
    private MeterListAapter meterListAapter;
    LinearLayout ll_type;
    /**
     * Only an exact, case-sensitive match creates rows. For example, "JAZZ" gives "JAZZ0" through
     * "JAZZ9", while "jazz", an unknown name or a missing extra leaves the list empty.
     */
    private final String[] drum_style_name = new String[]{"POP", "BALLAD", "BLUES", "COUNTRY", "FUNK", "HIPHOP", "JAZZ", "METAL", "PUNK", "RNB", "ROCK"};

    /**
     * Starts at "44" and is sent with every pick until another meter button is tapped.
     */
    private String playType="44";

    private void bindViews() {
        head_mete_view = binding.headMeteView;
        rv_meter = binding.rvMeter;
        tv_34 = binding.tv34;
        tv_38 = binding.tv38;
        tv_44 = binding.tv44;
        tv_68 = binding.tv68;
        ll_type=binding.llType;
    }

    /**
     * Each button does the same four steps: highlight itself, store its code in playType, hand the
     * adapter a label such as "(3/8)", and redraw every row so the new label shows. The listeners
     * only touch meterListAapter when clicked, which is after initView has created it.
     */
    public void onClickView(){
        tv_34.setOnClickListener(v -> {
            setBackground("34");
            playType = "34";
            meterListAapter.setType("(3/4)");
            meterListAapter.notifyDataSetChanged();
        });

        tv_38.setOnClickListener(v -> {
            setBackground("38");
            playType = "38";
            meterListAapter.setType("(3/8)");
            meterListAapter.notifyDataSetChanged();
        });

        tv_44.setOnClickListener(v -> {
            setBackground("44");
            playType = "44";
            meterListAapter.setType("(4/4)");
            meterListAapter.notifyDataSetChanged();
        });

        tv_68.setOnClickListener(v -> {
            setBackground("68");
            playType = "68";
            meterListAapter.setType("(6/8)");
            meterListAapter.notifyDataSetChanged();
        });
    }

    /**
     * Exactly one of the four buttons gets the selected drawable and the rest get the normal one.
     * An unrecognised code leaves all four as they were.
     */
    private void setBackground(String type) {
        switch (type){
            case "34":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "38":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "44":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "68":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();

        head_mete_view.invisibleCond();
        String drum_style = getIntent().getStringExtra("title");
        ll_type.setVisibility(View.VISIBLE);
        meterListAapter = new MeterListAapter();

        for (String temp : drum_style_name) {
            if (temp.equals(drum_style)){
                // Each matching name adds entries 0 to 9, so a match always yields ten rows.
                for (int i = 0; i < 10; i++) {
                    String drum_name = temp+i;
                    mtitle.add(drum_name);
                }
            }
        }
        meterListAapter.setNewData(mtitle);
        rv_meter.setLayoutManager(new LinearLayoutManager(this));
        rv_meter.setAdapter(meterListAapter);
        meterListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // EventBus delivers the bean to subscribers that are registered at this moment.
                // finish() then returns to the screen that opened this one.
                EventBus.getDefault().post(new MessageBean(position, mtitle.get(position), 0, playType));
                finish();
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMeteBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mete;
    }
}

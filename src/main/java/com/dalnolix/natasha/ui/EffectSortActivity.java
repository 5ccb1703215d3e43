/*
 * Lets the user reorder a list of effects. The list arrives as a JSON array under the "effectList"
 * extra and is shown through EffectSortAdapter. EffectItemTouchHelper receives the same list
 * object and adapter, so any reordering it applies to that list is what gets returned. Releasing
 * the confirm button serializes effectList back to JSON under the same key and finishes with
 * RESULT_OK.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.EffectSortAdapter;
import com.dalnolix.natasha.databinding.ActivityEffectSortBinding;
import com.dalnolix.natasha.utils.effect.EffectDTO;
import com.dalnolix.natasha.utils.effect.EffectItemTouchHelper;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class EffectSortActivity extends BaseActivity {

    ActivityEffectSortBinding binding;
    HeaderViewBgWhiteBack effect_sort_header;
    RecyclerView rv_effects_sort;

    EffectSortAdapter effectSortAdapter;
    List<EffectDTO> effectList;
    private ItemTouchHelper mItemTouchHelper;

    private void bindViews() {
        effect_sort_header = binding.effectSortHeader;
        rv_effects_sort = binding.rvEffectsSort;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effect_sort;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectSortBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * On the main thread, AutoSize's global density conversion is reapplied before the resources
     * are returned, so layouts are scaled by its settings. Calls from other threads get the
     * resources unchanged.
     */
    @Override
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_effects_sort.setLayoutManager(layoutManager);
        rv_effects_sort.setNestedScrollingEnabled(true);
        effectSortAdapter = new EffectSortAdapter();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // fastjson parses the extra into a list of EffectDTO. This one list is shared by the
            // adapter, the touch helper and the result.
            effectList = JSON.parseArray(bundle.getString("effectList"), EffectDTO.class);
        }
        effectSortAdapter.setNewData(effectList);
        rv_effects_sort.setAdapter(effectSortAdapter);
        // A touch listener rather than a click listener dims the button to half alpha on press and
        // restores it on release. Returning true consumes every event, so only the release sends
        // the result.
        effect_sort_header.findViewById(R.id.tv_confirm).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println(event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1.0f);
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString("effectList", JSON.toJSONString(effectList));
                        intent.putExtras(b);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
                return true;
            }
        });
        // Attaching the helper to the list is what enables dragging rows.
        mItemTouchHelper = new ItemTouchHelper(new EffectItemTouchHelper(this, effectList, effectSortAdapter));
        mItemTouchHelper.attachToRecyclerView(rv_effects_sort);
    }
}

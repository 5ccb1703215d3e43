/*
 * Each LoopBean row holds a nested grid of num numbered cells built fresh on every bind, plus a
 * progress bar spanning the item's start to end time. Taps on any inner cell go to
 * meterNumListener. A Timer field is replaced or cancelled through startTimer and stopTimer.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.LoopBean;
import com.dalnolix.natasha.bean.LoopItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class LoopAdapter extends BaseQuickAdapter<LoopBean, BaseViewHolder> {
    int max = 24;
    /**
     * Cells per row and the grid's span count; setItemNum affects only rows bound after the
     * change.
     */
    int num = 4;

    public LoopAdapter(Context context, IListener listener, MeterNumListener meterNumListener) {
        super(R.layout.item_loop_list);
        this.context = context;
        this.listener = listener;
        this.meterNumListener = meterNumListener;
    }

    public void setItemNum(int num) {
        this.num = num;
    }

    Context context;
    IListener listener;
    Timer timer;
    MeterNumListener meterNumListener;

    @Override
    protected void convert(BaseViewHolder helper, LoopBean item) {
        int pos = helper.getAdapterPosition();
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ProgressBar progressBar = helper.getView(R.id.loop_progress);
        // A new GridLayoutManager on every bind keeps the span count in step with num.
        recyclerView.setLayoutManager(new GridLayoutManager(context, num));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        List<LoopItemBean> list = new ArrayList<>();
        // Only the first cell gets the row's showAdd flag; every cell gets the row number pos + 1.
        for (int i = 0; i < num; i++) {
            LoopItemBean loopItemBean = new LoopItemBean();
            loopItemBean.setNum(pos + 1);
            if (i == 0) {
                loopItemBean.setShowAdd(item.isShowAdd());
            }
            list.add(loopItemBean);
        }
        // A new inner adapter is made for each bind, so no inner state carries over between rows.
        LoopItemAdapter adapter = new LoopItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps report no position or row, only that some inner cell was tapped.
                meterNumListener.callBack();
            }
        });
        // setMin needs API 26 or newer. Min is lowered first so max is not clamped to the previous
        // row's min. Progress restarts at 0 on each bind.
        progressBar.setMin(Math.min(progressBar.getMin(), item.getStartTime()));
        progressBar.setMax(item.getEndTime());
        progressBar.setMin(item.getStartTime());
        progressBar.setProgress(0);
        if (item.isShowProgress()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled and a fresh one is made next
     * time.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startTimer() {
        // Cancelling first keeps at most one Timer, each of which owns its own background thread.
        stopTimer();
        timer = new Timer();
    }

    public void setMax(int max, double a) {
        // Zero leaves the previous value unchanged.
        if (max == 0) return;
        // max * 4 / 50 is int division done before Math.round sees it, so 100 gives 8 and 60 gives
        // 4 (240 / 50).
        this.max = Math.round(max * 4 / 50);
    }


    public interface IListener {
        void callBack(Boolean isFirst, int pos);
    }

    public interface MeterNumListener {
        void callBack();
    }
}

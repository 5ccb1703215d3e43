/*
 * Binds each PlayLoopBean to a row with a play/pause icon, a title, a selection checkbox and a
 * minus/number/plus counter that is shown only while the bean is selected. Each user action writes
 * straight into the bean, then passes the row's adapter position and the bean to one of three
 * callbacks: IListen for selection, LListen for play toggles and CListen for count changes. A
 * host-set play state, stored by setPlayState and read in convert, decides whether the counter and
 * checkbox accept input.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.PlayLoopBean;

public class PlayLoopAdapter extends BaseQuickAdapter<PlayLoopBean, BaseViewHolder> {
    /**
     * The three callbacks are called from click handlers without null checks, so each must be
     * non-null before a row is clicked.
     */
    IListen listen;
    LListen lListen;
    CListen cListen;
    /**
     * Defaults to 0, which leaves the controls enabled until setPlayState stores a nonzero value.
     */
    int playStat;

    public PlayLoopAdapter(IListen listen, LListen lListen, CListen cListen) {
        super(R.layout.item_loop_play);
        this.listen = listen;
        this.lListen = lListen;
        this.cListen = cListen;
    }

    /**
     * Only stores the state; rows already on screen change once they are bound again.
     */
    public void setPlayState(int state) {
        this.playStat = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayLoopBean bean) {
        ImageView ivPlay = helper.getView(R.id.iv_play);
        TextView tvTitle = helper.getView(R.id.tv_title);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        LinearLayout llNum = helper.getView(R.id.ll_num);

        ShapeTextView tvJian = helper.getView(R.id.tv_jian);
        ShapeTextView tvNum = helper.getView(R.id.tv_num);
        ShapeTextView tvJia = helper.getView(R.id.tv_jia);

        // The controls are disabled while playStat is nonzero and enabled again once it is back
        // to 0, so a recycled row does not keep a stale state.
        if (playStat != 0) {
            tvJian.setEnabled(false);
            tvJia.setEnabled(false);
            cbSelect.setEnabled(false);
        } else {
            tvJian.setEnabled(true);
            tvJia.setEnabled(true);
            cbSelect.setEnabled(true);
        }

        if (bean.isSelect()) {
            llNum.setVisibility(View.VISIBLE);
        } else {
            llNum.setVisibility(View.GONE);
        }
        tvNum.setText(String.valueOf(bean.getCount()));

        // A count of 1 stops here with no callback, so the counter never drops below 1 from this
        // button; for example 3 becomes 2 and is reported, while 1 stays 1 silently.
        tvJian.setOnClickListener(v -> {
            if(bean.getCount() == 1){
                return;
            }
            if (bean.getCount() > 1) {
                bean.setCount(bean.getCount() - 1);
                tvNum.setText(String.valueOf(bean.getCount()));
            }
            cListen.update(helper.getAdapterPosition(), bean);
        });

        // There is no upper bound: 5 becomes 6 and is reported through CListen.
        tvJia.setOnClickListener(v -> {
            bean.setCount(bean.getCount() + 1);
            tvNum.setText(String.valueOf(bean.getCount()));
            cListen.update(helper.getAdapterPosition(), bean);
        });


        if (bean.isPlay()) {
            ivPlay.setImageResource(R.mipmap.metronome_pause_icon);
        } else {
            ivPlay.setImageResource(R.mipmap.metronome_pay_icon);
        }

        // Clearing the listener first stops a recycled view's old handler from firing on
        // setChecked and writing this row's state into the previous row's bean.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(bean.isSelect());
        tvTitle.setText(bean.getTitle());
        // The handler does not show or hide ll_num itself; that follows isSelect the next time the
        // row is bound.
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setSelect(isChecked);
            listen.update(helper.getAdapterPosition(), bean);
        });


        // The play icon is not affected by playStat, so it stays clickable while the counter and
        // checkbox are disabled.
        ivPlay.setOnClickListener(v -> {
            if (bean.isPlay()) {
                bean.setPlay(false);
                ivPlay.setImageResource(R.mipmap.metronome_pay_icon);
            } else {
                bean.setPlay(true);
                ivPlay.setImageResource(R.mipmap.metronome_pause_icon);
            }
            lListen.play(helper.getAdapterPosition(), bean);
        });
    }

    public interface IListen {
        void update(int position, PlayLoopBean bean);
    }


    public interface LListen {
        void play(int position, PlayLoopBean bean);
    }

    public interface CListen {
        void update(int position, PlayLoopBean bean);
    }


}

/*
 * Binds CustomBean presets into item_new_preset rows with a one-based number, the preset name, and
 * a background drawable for the disabled, selected or plain state. An optional colorList tints
 * each row's number by its position.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.utils.MyLog;

import java.util.List;

public class NewPresetAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {

    public NewPresetAdapter() {
        super(R.layout.item_new_preset);
    }

    private List<Integer> colorList;
    public void setColorList(List<Integer> colorList){
        this.colorList = colorList;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomBean item) {

        RelativeLayout bg = holder.getView(R.id.bg);
        TextView tv_number = holder.getView(R.id.tv_number);

        TextView tv_effect = holder.getView(R.id.tv_type);
        // The layout position gives the shown number: position 4 shows "5".
        int position = holder.getLayoutPosition();
        tv_number.setVisibility(View.VISIBLE);
        tv_number.setText(String.valueOf(position + 1));
        tv_effect.setText(item.getPresetName());

        // If colorList is shorter than the data, get throws for the later rows; the exception is
        // swallowed and the number keeps whatever colour the recycled view had.
        if(colorList != null && !colorList.isEmpty()){
            try{
                tv_number.setTextColor(colorList.get(position));
            }catch (Exception e){

            }
        }
        // enable is checked first, so a disabled item shows the disabled background even when it
        // is selected; the text stays white in all three states.
        if (item.getEnable() == 0) {
            MyLog.e("adapter:------" + holder.getAdapterPosition());
            tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
            bg.setBackgroundResource(R.drawable.bg_item_style_uneable);

        } else if (item.isSelect()) {
            tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
            bg.setBackgroundResource(R.drawable.bg_item_style_select);
        } else {
            tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
            bg.setBackgroundResource(R.drawable.bg_item_style_unselect);
        }

    }


}

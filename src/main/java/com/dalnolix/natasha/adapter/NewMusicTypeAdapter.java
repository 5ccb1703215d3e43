/*
 * Binds CustomBean presets into item_music_type rows with a one-based number, the preset name, and
 * a background image for the disabled, selected or plain state. In "preset" mode, the light1 strip
 * of each row is coloured from colorList by position. In "custom" mode, row 0 turns into an add
 * button whose left margin is widened by marginLeft. In every mode except "preset", the other rows
 * get the cached default left margin back. The whole bind runs inside a try block that swallows
 * exceptions, so a failure stops the rest of that row's setup without notice.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.utils.MyLog;

import java.util.List;

public class NewMusicTypeAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {
    private String modeType;
    /**
     * Starts at -1 and is only stored and returned here, for callers.
     */
    private int oldPosition = -1;

    public NewMusicTypeAdapter(String modeType) {
        super(R.layout.item_music_type);
        this.modeType = modeType;
    }

    /**
     * Indexed by row position; a list shorter than the adapter throws for the later rows, the
     * exception is swallowed, and light1 keeps its previous colour.
     */
    private List<Integer> colorList;
    public void setColorList(List<Integer> colorList){
        this.colorList = colorList;
    }

    public String getModeType() {
        return modeType;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    /**
     * Extra pixels added to row 0's left margin in "custom" mode only.
     */
    private int marginLeft = 0;
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    /**
     * -1 means the layout's left margin has not been captured yet; it is read when row 0 is first
     * bound in "custom" mode.
     */
    private int defaultMarginLeft = -1;
    /**
     * 获取右侧marginRight
     */
    private final int defaultMarginRight = -1;
    @Override
    protected void convert(BaseViewHolder holder, CustomBean item) {
        TextView tv_effect = holder.getView(R.id.tv_type);
        ImageView light = holder.getView(R.id.light);
        LinearLayout ll_bg_type = holder.getView(R.id.ll_bg_type);
        LinearLayout light1 = holder.getView(R.id.light1);
        ImageView bg = holder.getView(R.id.bg);
        ImageView addIcon = holder.getView(R.id.add_icon);
        TextView tv_number = holder.getView(R.id.tv_number);
        FrameLayout fl_l = holder.getView(R.id.fl_l);
        // In this layout the position is shown as a number, so the light icon is always hidden.
        light.setVisibility(View.GONE);
        int position = holder.getLayoutPosition();
        tv_number.setVisibility(View.VISIBLE);
        // Position 0 shows "1", position 1 shows "2", and so on.
        tv_number.setText(String.valueOf(position + 1));
        try {
            tv_effect.setText(item.getPresetName());
            addIcon.setVisibility(View.GONE);
            // A null modeType throws here; the outer catch swallows it, so that row keeps only its
            // number and name.
            if(modeType.equals("preset")){
                if(colorList != null && !colorList.isEmpty()){
                    try{
                        light1.setBackgroundColor(colorList.get(position));
                    }catch (Exception e){

                    }
                }
            }else{
                //实现居中逻辑
                if (position == 0 && modeType.equals("custom")) {
                    // 为第一项添加左侧间距
                    tv_effect.setText("");
                    addIcon.setVisibility(View.VISIBLE);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                    if (defaultMarginLeft < 0) {
                        defaultMarginLeft = layoutParams.leftMargin;
                    }
                    // For example, a default of 12 and a marginLeft of 30 give 42; the value is
                    // based on the cached default, so repeated binds do not accumulate.
                    layoutParams.leftMargin = defaultMarginLeft + marginLeft;
                    ll_bg_type.setLayoutParams(layoutParams);

                } else if (defaultMarginLeft >= 0) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                    layoutParams.leftMargin = defaultMarginLeft;
                    ll_bg_type.setLayoutParams(layoutParams);
                }
            }
            // A disabled item takes the unenabled background even when it is also selected,
            // because enable is checked first.
            if (item.getEnable() == 0) {
                MyLog.e("adapter:------" + holder.getAdapterPosition());
                tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
                bg.setImageResource(R.mipmap.bg_unenable);
                bg.setTag(R.mipmap.bg_unenable);

            } else if (item.isSelect()) {
                // Only a selected, enabled row uses black text; the tag records the shown resource
                // id for later reads through getTag.
                tv_effect.setTextColor(mContext.getResources().getColor(R.color.black));
                bg.setImageResource(R.mipmap.preset_selected);
                bg.setTag(R.mipmap.preset_selected);

            } else {
                tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
                bg.setImageResource(R.mipmap.preset_default);
                bg.setTag(R.mipmap.preset_default);

            }
        }catch (Exception e){

        }
    }

    // 根据位置返回图标资源ID的方法
    private int getIconResourceId(int position) {
        // Positions 0 to 4 map to light1 to light5; every other position falls to light5.
        switch (position) {
            case 0:
                return R.mipmap.light1;
            case 1:
                return R.mipmap.light2;
            case 2:
                return R.mipmap.light3;
            case 3:
                return R.mipmap.light4;
            case 4:
                return R.mipmap.light5;
            default:
                return R.mipmap.light5;
        }
    }

}

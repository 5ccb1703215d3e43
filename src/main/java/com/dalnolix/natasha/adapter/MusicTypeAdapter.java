/*
 * Binds EQEntity items into item_music_type rows, setting each row's label and a background image
 * chosen by the item's selected flag. The modeType given to the constructor picks one of two
 * layouts. With "preset", each row gets a light icon chosen by its position. With any other value,
 * row 0 becomes an add button, and the first and last rows have their outer margins widened by
 * marginLeft. The layout's own margins are cached the first time they are read, so recycled rows
 * can be put back to them.
 */
package com.dalnolix.natasha.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.entity.EQEntity;

public class MusicTypeAdapter extends BaseQuickAdapter<EQEntity, BaseViewHolder> {
    /**
     * Compared with "preset" in convert; a null value falls into the non-preset branch, because
     * "preset".equals(null) is false.
     */
    private String modeType;
    /**
     * Starts at -1 and is only stored and returned here, for callers to track a position.
     */
    private int oldPosition = -1;

    public MusicTypeAdapter(String modeType) {
        super(R.layout.item_music_type);
        this.modeType = modeType;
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
     * Extra pixels added to the first row's left margin and the last row's right margin. It must
     * be set before rows are bound, or the rows refreshed after, to take effect.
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
     * -1 means the layout's original left margin has not been read yet; it is captured when row 0
     * is first bound in non-preset mode.
     */
    private int defaultMarginLeft = -1;
    /**
     * 获取右侧marginRight
     */
    private int defaultMarginRight = -1;
    /**
     * Every view state is reassigned on each bind because holders are recycled: the add icon is
     * hidden first and shown again only for row 0 in non-preset mode.
     */
    @Override
    protected void convert(BaseViewHolder holder, EQEntity item) {
        TextView tv_effect = holder.getView(R.id.tv_type);
        ImageView light = holder.getView(R.id.light);
        LinearLayout ll_bg_type = holder.getView(R.id.ll_bg_type);
        ImageView bg = holder.getView(R.id.bg);
        ImageView addIcon = holder.getView(R.id.add_icon);
        int position = holder.getLayoutPosition();
        tv_effect.setText(item.getName());
        addIcon.setVisibility(View.GONE);
        if("preset".equals(modeType)){
            // For example, row 2 gets light3, and every row from 4 onward gets light5.
            light.setImageResource(getIconResourceId(position));

        }else{
            //实现居中逻辑
            if (position == 0) {
                // 为第一项添加左侧间距
                tv_effect.setText("");
                addIcon.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                // Capture only once, so later binds add marginLeft to the original margin rather
                // than to an already widened one.
                if (defaultMarginLeft < 0) {
                    defaultMarginLeft = layoutParams.leftMargin;
                }
                // For example, an original margin of 8 and a marginLeft of 40 give 48 on every
                // bind, not a growing sum.
                layoutParams.leftMargin = defaultMarginLeft + marginLeft;
                ll_bg_type.setLayoutParams(layoutParams);
            } else if (position == getItemCount() - 1) {
                // 为最后一项添加右侧间距
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                // With a single-item list, position 0 is also the last position; the first branch
                // wins, so the right margin is not widened.
                if (defaultMarginRight < 0) {
                    defaultMarginRight = layoutParams.rightMargin;
                }

                layoutParams.rightMargin = defaultMarginRight +  marginLeft;
                ll_bg_type.setLayoutParams(layoutParams);
            }else{
                // 其余项恢复默认间距
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_bg_type.getLayoutParams();
                // A default is restored only once a positive value has been captured; with a
                // captured default of 0, the margin the view already carries is kept.
                if (defaultMarginLeft > 0) {
                    layoutParams.leftMargin = defaultMarginLeft;
                }
                if (defaultMarginRight > 0) {
                    layoutParams.rightMargin = defaultMarginRight;
                }
                ll_bg_type.setLayoutParams(layoutParams);
            }
        }

        // The tag stores the same resource id as the image, so other code can read which
        // background is showing through bg.getTag().
        if (item.isSelected()) {
            tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
            bg.setImageResource(R.mipmap.preset_selected);
            bg.setTag(R.mipmap.preset_selected);

        } else {
            tv_effect.setTextColor(mContext.getResources().getColor(R.color.white));
            bg.setImageResource(R.mipmap.preset_default);
            bg.setTag(R.mipmap.preset_default);

        }

    }

    // 根据位置返回图标资源ID的方法
    private int getIconResourceId(int position) {
        // Positions 0 to 4 map to light1 to light5; any other position, including negative ones,
        // falls to light5.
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

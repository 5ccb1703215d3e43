/*
 * Builds a tab strip for a MagicIndicator and binds it to a ViewPager, with one scaling title view
 * per string in the list and a rounded line under the selected tab. The colour arguments are
 * colour resource ids, resolved through ContextCompat when each view is built. A CommonNavigator
 * gets an anonymous adapter that creates the title views and the indicator on demand, and the
 * navigator's title container is then given fixed-width transparent dividers. Tapping a tab only
 * reports its index to the listener; moving the pager is left to the caller.
 */
package com.dalnolix.natasha.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalnolix.natasha.view.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicIndicatorUtil {
    public static void initMagicIndicator(Context mContext, MagicIndicator magic_indicator, ViewPager ViewPager, int tabColor, boolean adjust_mode, List<String> mDataList, float tabTextSize, int normalColor, int selectedColor, int lineColor, boolean selectedTextBold, int lineHeight, int lineWidth, HandlePageListener listener) {
        magic_indicator.setBackgroundColor(ContextCompat.getColor(mContext, tabColor));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(adjust_mode);
        commonNavigator.setScrollPivotX(0.75f);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs, so getTitleView is never asked for an index and
                // never reads the list.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(tabTextSize);
                // 设置选中时字体是否加粗
                titleView.setSelectedBold(selectedTextBold);
                titleView.setNormalColor(ContextCompat.getColor(mContext, normalColor));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, selectedColor));
                // The click does not switch pages itself; with a null listener a tap does nothing.
                titleView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.handleSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed lineWidth instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // lineHeight and lineWidth are given in dp and converted to pixels here, so a
                // lineWidth of 20 on a density-2 screen draws about 40 px.
                indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(ContextCompat.getColor(mContext, lineColor));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        // The title container is read only after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers go between tabs only, not before the
        // first or after the last.
        titleContainer.setShowDividers(2);
        // A ColorDrawable with no colour set is transparent; overriding its intrinsic width turns
        // each divider into an empty 15 dp gap between tabs.
        ColorDrawable colorDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext, 15);
            }
        };
        titleContainer.setDividerDrawable(colorDrawable);
        // Binding last lets the pager's scroll and selection events drive the navigator once it is
        // fully set up.
        ViewPagerHelper.bind(magic_indicator, ViewPager);
    }

    /**
     * Receives the index of the tab the user tapped, counted from 0 in the order of the title
     * list.
     */
    public interface HandlePageListener {
        void handleSelected(int index);
    }
}

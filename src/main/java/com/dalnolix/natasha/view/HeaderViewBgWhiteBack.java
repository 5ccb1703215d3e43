/*
 * Inflates the title bar layout into this frame and sets the title and control visibility from the
 * titleView attributes. It then wires the back area to finish whichever Activity hosts the view.
 * After that, screens use the setters to change texts, icons, visibility and click listeners; each
 * setter touches a single child of the binding. Two ways of hiding are in use. show() uses GONE,
 * which frees the space, while the invisible-style methods keep the space so neighbouring controls
 * do not shift.
 */
package com.dalnolix.natasha.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ViewActivityHeadWhiteBackBinding;

/**
 * Title bar of the screens: the back arrow closes the hosting activity, the title sits in the
 * middle and the right-hand controls (condition button, confirm, sort, more, add, loop setting,
 * audio source) are shown by the titleView attributes or by the setters below. The condition
 * button shows unless hidden.
 */
public class HeaderViewBgWhiteBack extends FrameLayout {
    private final ViewActivityHeadWhiteBackBinding binding;

    public HeaderViewBgWhiteBack(Context context) {
        this(context, null);
    }

    public HeaderViewBgWhiteBack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewBgWhiteBack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewActivityHeadWhiteBackBinding.inflate(LayoutInflater.from(context), this, true);
        // Defaults when an attribute is absent: back and condition are shown, and confirm, sort
        // and more are hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleView);
        String title = a.getString(R.styleable.titleView_titleName);
        // Without a titleName attribute, the title text from the layout is kept.
        if (title != null) {
            binding.tvTitle.setText(title);
        }
        show(binding.layoutBack, a.getBoolean(R.styleable.titleView_isShowBack, true));
        show(binding.layoutCondition, a.getBoolean(R.styleable.titleView_isCondition, true));
        // 0 means no conditionImg was given, so the layout's own image stays.
        int conditionImg = a.getResourceId(R.styleable.titleView_conditionImg, 0);
        if (conditionImg != 0) {
            binding.ivCondition.setImageResource(conditionImg);
        }
        show(binding.tvConfirm, a.getBoolean(R.styleable.titleView_isConfirm, false));
        show(binding.ivSortBtn, a.getBoolean(R.styleable.titleView_isSortBtn, false));
        show(binding.llMoreOption, a.getBoolean(R.styleable.titleView_isMoreOption, false));
        a.recycle();

        binding.layoutBack.setOnClickListener(v -> {
            // getContext() can be a wrapper around the activity rather than the activity itself,
            // so it is unwrapped. If no Activity is found, the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Follows getBaseContext() through the wrappers until an Activity turns up. Returns null once
     * the chain ends at a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * GONE removes the view from layout, unlike the INVISIBLE setters below, which keep its space.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * INVISIBLE keeps the title's space, so the side controls stay in place.
     */
    public void invibleTitle() {
        binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    public void invisableLeft() {
        binding.layoutBack.setVisibility(View.INVISIBLE);
    }

    public void invisibleCond() {
        binding.layoutCondition.setVisibility(View.INVISIBLE);
    }

    public void visibleCond() {
        binding.layoutCondition.setVisibility(View.VISIBLE);
    }

    public void setConditionListener(View.OnClickListener listener) {
        binding.layoutCondition.setOnClickListener(listener);
    }

    /**
     * Registering the listener also shows the confirm text, so no separate visibility call is
     * needed.
     */
    public void setCondtionSureListener(View.OnClickListener listener) {
        binding.tvConfirm.setVisibility(View.VISIBLE);
        binding.tvConfirm.setOnClickListener(listener);
    }

    public void SetSureVisibility(boolean visible) {
        show(binding.tvConfirm, visible);
    }

    public void SetAddVisibility(boolean visible) {
        show(binding.ivAddLoop, visible);
    }

    public void setAddListener(View.OnClickListener listener) {
        binding.ivAddLoop.setOnClickListener(listener);
    }

    public void setLoopSettingVisibly(boolean visible) {
        show(binding.rlLoopSetting, visible);
    }

    public void setLoopListener(View.OnClickListener listener) {
        binding.rlLoopSetting.setOnClickListener(listener);
    }

    /**
     * Hides or shows the title and the condition area, which the loop setting replaces.
     */
    public void setOtherVisibly(boolean visible) {
        show(binding.tvTitle, visible);
        // Both use GONE, so the space they held is freed.
        show(binding.layoutCondition, visible);
    }

    public void SetConnectVisibility(boolean visible) {
        // Shows or hides the area that holds the no-connection text set by SetConnectText.
        show(binding.llNoConnection, visible);
    }

    public void SetConnectText(String text) {
        binding.tvConnectNo.setText(text);
    }

    public void setConnectNoListener(View.OnClickListener listener) {
        binding.llNoConnection.setOnClickListener(listener);
    }

    public void setConnectionName(String name) {
        binding.tvConnectionName.setText(name);
    }

    /**
     * 1: no line-in cable, the loop plays from the phone; 2: the line-in cable is plugged in.
     */
    public void setConnectionType(int type) {
        // Any value other than 2, including 1, shows the bluetooth icon.
        binding.ivConnectionType.setImageResource(type == 2 ? R.mipmap.pickup_normal_icon : R.mipmap.bluetooth_icon);
    }
}

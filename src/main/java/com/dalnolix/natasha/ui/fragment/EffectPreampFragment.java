/*
 * Shows and edits one preamp pedal of the current preset, using one of three layout variants that
 * each hold five knobs with labels, an enable light, a touch area and a preamp-name label. init
 * picks the preset data from InitializedEntity, registers a receiver for "enableChange", fills the
 * knobs from the pedal with effect type 13 and wires them so user turns are broadcast as "Update"
 * messages. Choosing a name in the dialog swaps the layout in place through switchToLayout, which
 * rebinds the view fields and runs initData again. A shared Handler clears the status text 300 ms
 * after the last knob or toggle change, and onDestroyView nulls the view fields so later callbacks
 * can tell the views are gone.
 */
package com.dalnolix.natasha.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EffectBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentPreampEffect1Binding;
import com.dalnolix.natasha.databinding.FragmentPreampEffect2Binding;
import com.dalnolix.natasha.databinding.FragmentPreampEffectBinding;
import com.dalnolix.natasha.utils.CustomUtils;
import com.dalnolix.natasha.view.KnobView;
import com.ziyouapp.basic_lib.base.BaseFragment;

import java.util.List;

/**
 * init reads its views through bindViews, so initViewBinding must already have stored binding when
 * init runs.
 */
public class EffectPreampFragment extends BaseFragment {

    //接受 信息
    private int index;
    //覆写bind 进行控制
    ViewBinding binding;
    /**
     * View references copied out of whichever binding is current by bindViews, so the rest of the
     * class works the same for all three layouts; onDestroyView sets them back to null.
     */
    ImageView iv_light;
    KnobView kv_1;
    TextView tv_1;
    KnobView kv_2;
    TextView tv_2;
    KnobView kv_3;
    TextView tv_3;
    KnobView kv_4;
    TextView tv_4;
    KnobView kv_5;
    TextView tv_5;
    /**
     * Status text: shows the rounded knob value or the open/close string until runnable clears it.
     */
    TextView tv_state;
    /**
     * Tapping it flips the enabled flag of pedalsBean.
     */
    LinearLayout ll_touch;
    /**
     * Shows the current preamp name and opens the picker dialog when tapped.
     */
    TextView tv_ir;

    //连接芯片所需要的
    private InitializedEntity initializedEntity;
    /**
     * Preset whose pedals are read and edited, chosen in init from either the custom bean or the
     * stored preset list.
     */
    private CustomBean allEffectData;
    /**
     * Used both to listen for enableChange and to send Update, UpdateIR and updateEnable messages.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());

    //接受广播
    private final String[] broadcastActions = {
            "enableChange",
    };


    /**
     * index selects the layout in initViewBinding; for example 2 inflates
     * FragmentPreampEffect2Binding.
     */
    public EffectPreampFragment(int index) {
        this.index = index;

    }

    /**
     * Leaves index at 0, so the default layout is inflated.
     */
    public EffectPreampFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preamp_effect;
    }

    /**
     * The three generated bindings expose views with the same names, so each branch copies the
     * same set of fields; if binding matches none of them, as when it is null, the fields keep
     * their previous values.
     */
    private void bindViews() {


        // 防御性
        if (binding instanceof FragmentPreampEffectBinding) {
            FragmentPreampEffectBinding localBinding = (FragmentPreampEffectBinding) binding;
            iv_light = localBinding.llLight;
            kv_1 = localBinding.kv1;
            tv_1 = localBinding.tv1;
            kv_2 = localBinding.kv2;
            tv_2 = localBinding.tv2;
            kv_3 = localBinding.kv3;
            tv_3 = localBinding.tv3;
            kv_4 = localBinding.kv4;
            tv_4 = localBinding.tv4;
            kv_5 = localBinding.kv5;
            tv_5 = localBinding.tv5;
            tv_state = localBinding.tvState;
            ll_touch = localBinding.llTouch;
            tv_ir = localBinding.tvIr;
        } else if (binding instanceof FragmentPreampEffect1Binding) {
            FragmentPreampEffect1Binding localBinding = (FragmentPreampEffect1Binding) binding;
            iv_light = localBinding.llLight;
            kv_1 = localBinding.kv1;
            tv_1 = localBinding.tv1;
            kv_2 = localBinding.kv2;
            tv_2 = localBinding.tv2;
            kv_3 = localBinding.kv3;
            tv_3 = localBinding.tv3;
            kv_4 = localBinding.kv4;
            tv_4 = localBinding.tv4;
            kv_5 = localBinding.kv5;
            tv_5 = localBinding.tv5;
            tv_state = localBinding.tvState;
            ll_touch = localBinding.llTouch;
            tv_ir = localBinding.tvIr;
        } else if (binding instanceof FragmentPreampEffect2Binding) {
            FragmentPreampEffect2Binding localBinding = (FragmentPreampEffect2Binding) binding;
            iv_light = localBinding.llLight;
            kv_1 = localBinding.kv1;
            tv_1 = localBinding.tv1;
            kv_2 = localBinding.kv2;
            tv_2 = localBinding.tv2;
            kv_3 = localBinding.kv3;
            tv_3 = localBinding.tv3;
            kv_4 = localBinding.kv4;
            tv_4 = localBinding.tv4;
            kv_5 = localBinding.kv5;
            tv_5 = localBinding.tv5;
            tv_state = localBinding.tvState;
            ll_touch = localBinding.llTouch;
            tv_ir = localBinding.tvIr;
        }

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Stores the result in binding as well as returning it, so bindViews and switchToLayout
        // see the new binding; an index of 0, 3 or any other value outside 1 and 2 gets the
        // default layout.
        switch (index) {
            case 1:
                return binding = FragmentPreampEffect1Binding.inflate(inflater, container, false);
            case 2:
                return binding = FragmentPreampEffect2Binding.inflate(inflater, container, false);
            default:
                return binding = FragmentPreampEffectBinding.inflate(inflater, container, false);

        }
    }

    private void registerBroadcastManager() {
        // The receiver stays registered until onDestroy, which runs after onDestroyView has nulled
        // the views, hence the iv_light check inside.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("enableChange".equals(action)) {
                    if (allEffectData.getPedals() == null) {
                        return;
                    }
                    // Each selected pedal becomes pedalsBean and sets the light from its enabled
                    // flag; if several are selected, the last one wins.
                    for (CustomBean.PedalsBean pedal : allEffectData.getPedals()) {
                        if (pedal.isSelect()) {
                            pedalsBean = pedal;
                            if (iv_light == null) {
                                LogUtils.e("iv_light == null");
                                return;
                            }
                            if (pedal.isEnabled()) {
                                iv_light.setVisibility(View.VISIBLE);
                            } else {
                                iv_light.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        // Views must be bound before initData and the tv_ir setup below touch them.
        bindViews();
        LogUtils.e("init");
        initializedEntity = InitializedEntity.getInstance(getActivity());
        // When presetIndex equals presetNumber the custom preset is used, otherwise the list entry
        // at presetIndex; with presetNumber 10, index 10 means the custom bean and index 3 the
        // fourth stored preset.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            allEffectData = initializedEntity.getMyCustomBean();
        } else {
            allEffectData = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        // Registered whether or not a device is connected, since initData may return early.
        registerBroadcastManager();
        initData();

        String[] allIR = CustomUtils.getAllPreamp(getActivity());
        int preampIndex = initializedEntity.getPreampIndex();
        // An out-of-range saved index falls back to the first name; with 5 names, index 7 becomes
        // 0.
        if (preampIndex > (allIR.length - 1)) {
            preampIndex = 0;
        }
        String irName = allIR[preampIndex];
        tv_ir.setText(irName);
        tv_ir.setOnClickListener(v -> {
            showIRDialog();
        });
    }

    /**
     * Replaces the inflated layout inside the same parent instead of recreating the fragment; the
     * dialog row position is the new index.
     */
    private void switchToLayout(int newIndex) {
        LogUtils.e(newIndex + "=====" + this.index);

        // Same index means the current views already match, so nothing is rebuilt.
        if (this.index == newIndex) {
            return; // 如果索引未更改，则不执行布局切换
        }
        this.index = newIndex;

        // 1. 获取当前视图的父视图
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();

        // 2. 移除当前视图
        if (parent != null) {
            // The old root is detached before the replacement is inflated and added.
            parent.removeView(binding.getRoot());
        }

        // 3. 调用 `initViewBinding()` 方法来inflate新的布局
        binding = initViewBinding(LayoutInflater.from(getContext()), parent);

        if (binding == null) {
            return; // 如果 initViewBinding 返回 null，则不执行后续操作
        }

        // 4. 将新的视图添加到父视图中
        // 确保 binding 实例绑定了新的视图
        if (parent != null && binding.getRoot().getParent() == null) {
            // The new root is inflated without being attached, so it is added here; the parent
            // check stops a view that already has a parent from being added, which Android
            // rejects.
            parent.addView(binding.getRoot());
        }

        // 5. 重新初始化与新视图相关的视图组件
        // 由于布局已更改，需要重新获取所有视图组件的引用
        bindViews();

        // 6. 重新设置与新视图相关的数据和监听器
        initData();
        // Sends the new index to UpdateIR listeners, then the same index picks the name for tv_ir,
        // falling back to 0 when it is past the last name.
        broadcastManager.sendBroadcast("UpdateIR", index);
        String[] allIR = CustomUtils.getAllPreamp(getActivity());
        if (index > (allIR.length - 1)) {
            index = 0;
        }
        String irName = allIR[index];
        tv_ir.setText(irName);
        // The listener is set again because tv_ir now refers to the view in the new layout.
        tv_ir.setOnClickListener(v -> {
            showIRDialog();
        });
    }

    /**
     * With no BLE device the toast shows and the method returns before any knob or the touch
     * listener is wired.
     */
    private void initData() {

        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        for (CustomBean.PedalsBean content : allEffectData.getPedals()) {
            // Only the pedal with effect type 13 is shown here; it is marked selected and kept as
            // pedalsBean, and the light follows its enabled flag.
            if (content.getEffeType() == 13) {
                content.setSelect(true);
                pedalsBean = content;
                if (content.isEnabled()) {
                    iv_light.setVisibility(View.VISIBLE);
                } else {
                    iv_light.setVisibility(View.INVISIBLE);
                }
                // Per-variant knob metadata: each DataBean gives a label, a value range and a
                // position in the pedal's control list.
                EffectBean preampInitialData = CustomUtils.getPreampInitialData(index);
                List<EffectBean.DataBean> dataBeans = preampInitialData.getDataBeans();
                tv_1.setText(dataBeans.get(0).getName());
                tv_1.setTextColor(getResources().getColor(preampInitialData.getTextColor()));
                kv_1.setValueRange(dataBeans.get(0).getMinValue(), dataBeans.get(0).getMaxValue());
                // The knob starts at the stored control at that position; position 2 reads
                // getControls().get(2).
                kv_1.setValue(content.getControls().get(dataBeans.get(0).getPosition()).getValue());
                kv_1.setKnobImageResource(preampInitialData.getButtonImage());
                kv_1.setOnValueChangeListener((value, fromUser) -> {

                    // Rounds the value and shows it; only calls with fromUser set send Update as
                    // "position,value", so position 2 turned to 47.6 sends "2,48".
                    int position = dataBeans.get(0).getPosition();
                    value = Math.round(value);
                    tv_state.setText(String.valueOf((int) value));
                    // Removing before posting pushes the clear back on each change, so the text
                    // clears 300 ms after the last one.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 300);
                    // 当手动移动滑块时触发
                    if (fromUser) {
                        broadcastManager.sendBroadcast("Update", position + "," + (int) value);
                    }
                });
                // Knobs 2 to 5 repeat the first knob's pattern with DataBeans 1 to 4, so the
                // variant's data must hold at least five entries or get throws.
                tv_2.setText(dataBeans.get(1).getName());
                tv_2.setTextColor(getResources().getColor(preampInitialData.getTextColor()));
                kv_2.setValueRange(dataBeans.get(1).getMinValue(), dataBeans.get(1).getMaxValue());
                kv_2.setValue(content.getControls().get(dataBeans.get(1).getPosition()).getValue());
                kv_2.setKnobImageResource(preampInitialData.getButtonImage());
                kv_2.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(1).getPosition();
                    value = Math.round(value);
                    tv_state.setText(String.valueOf((int) value));
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 300);
                    // 当手动移动滑块时触发
                    if (fromUser) {
                        broadcastManager.sendBroadcast("Update", position + "," + (int) value);
                    }
                });
                LogUtils.e((dataBeans.get(2).getPosition() + "====" + content.getControls().get(dataBeans.get(2).getPosition()).getValue()));
                tv_3.setText(dataBeans.get(2).getName());
                tv_3.setTextColor(getResources().getColor(preampInitialData.getTextColor()));
                kv_3.setValueRange(dataBeans.get(2).getMinValue(), dataBeans.get(2).getMaxValue());
                kv_3.setKnobImageResource(preampInitialData.getButtonImage());
                kv_3.setValue(content.getControls().get(dataBeans.get(2).getPosition()).getValue());
                kv_3.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(2).getPosition();
                    value = Math.round(value);
                    tv_state.setText(String.valueOf((int) value));
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 300);
                    // 当手动移动滑块时触发
                    if (fromUser) {
                        broadcastManager.sendBroadcast("Update", position + "," + (int) value);
                    }
                });
                tv_4.setText(dataBeans.get(3).getName());
                tv_4.setTextColor(getResources().getColor(preampInitialData.getTextColor()));
                kv_4.setValueRange(dataBeans.get(3).getMinValue(), dataBeans.get(3).getMaxValue());
                kv_4.setValue(content.getControls().get(dataBeans.get(3).getPosition()).getValue());
                kv_4.setKnobImageResource(preampInitialData.getButtonImage());
                kv_4.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(3).getPosition();
                    value = Math.round(value);
                    tv_state.setText(String.valueOf((int) value));
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 300);
                    // 当手动移动滑块时触发
                    if (fromUser) {
                        broadcastManager.sendBroadcast("Update", position + "," + (int) value);
                    }
                });
                tv_5.setText(dataBeans.get(4).getName());
                tv_5.setTextColor(getResources().getColor(preampInitialData.getTextColor()));
                kv_5.setValueRange(dataBeans.get(4).getMinValue(), dataBeans.get(4).getMaxValue());
                kv_5.setValue(content.getControls().get(dataBeans.get(4).getPosition()).getValue());
                kv_5.setKnobImageResource(preampInitialData.getButtonImage());
                kv_5.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(4).getPosition();
                    value = Math.round(value);
                    tv_state.setText(String.valueOf((int) value));
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 300);
                    // 当手动移动滑块时触发
                    if (fromUser) {
                        broadcastManager.sendBroadcast("Update", position + "," + (int) value);
                    }
                });
            }
        }
        // Flips the enabled flag of the pedal held in pedalsBean, mirrors it on the light and in
        // tv_state, then broadcasts updateEnable.
        ll_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEnable = !pedalsBean.isEnabled();
                pedalsBean.setEnabled(isEnable);
                LogUtils.e(isEnable);
                if (isEnable) {
                    iv_light.setVisibility(View.VISIBLE);
                } else {
                    iv_light.setVisibility(View.INVISIBLE);
                }

                // Shows the open or close string, cleared after 300 ms like the knob values.
                tv_state.setText(isEnable ? getActivity().getResources().getString(R.string
                        .open) : getActivity().getResources().getString(R.string.close));
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 300);
                LogUtils.e("updateEnable");
                broadcastManager.sendBroadcast("updateEnable");

            }
        });
    }

    /**
     * Lists every preamp name; picking row which shows that name and switches to layout which.
     */
    private void showIRDialog() {
        String[] allIR = CustomUtils.getAllPreamp(getActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(allIR, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String irName = allIR[which];
                tv_ir.setText(irName);
                switchToLayout(which);
            }
        });

        // 创建并显示 AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
        //设置dialog显示的大小根据内容决定
        Window window = dialog.getWindow();
        // The window is sized after show so the wrap-content size applies to the dialog as shown.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Pedal the toggle acts on: set by initData to the type 13 pedal and by the enableChange
     * receiver to the selected pedal.
     */
    CustomBean.PedalsBean pedalsBean;

    /**
     * Detaches the root and drops binding and all view references, so runnable and the
     * still-registered receiver find null views rather than ones from a discarded layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            View root = binding.getRoot();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
            binding = null;

        }

        iv_light = null;
        kv_1 = null;
        tv_1 = null;
        kv_2 = null;
        tv_2 = null;
        kv_3 = null;
        tv_3 = null;
        kv_4 = null;
        tv_4 = null;
        kv_5 = null;
        tv_5 = null;
        tv_state = null;
        ll_touch = null;
        tv_ir = null;
        LogUtils.e("preampOnDestroy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, so the receiver stays in place across
        // view recreation.
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Created with no Looper argument, so it runs runnable on the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler();
    /**
     * Clears the status text; does nothing once onDestroyView has nulled tv_state.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //显示状态控件 修改
            if (tv_state == null) {
                return;
            }
            tv_state.setText("");
        }
    };
}

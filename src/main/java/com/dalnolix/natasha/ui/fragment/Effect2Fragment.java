/*
 * Shows the selected pedal of the current preset as a panel of three or four knobs and an on/off
 * light, and reports every change as a broadcast. init picks the preset data, registers an
 * "enableChange" receiver, then initData configures each knob from the effect type's initial data.
 * A knob move shows its rounded value in tv_state, and it sends "Update" with "position,value"
 * only when the user made the move. Tapping the touch area flips the selected pedal's enabled flag
 * and sends "updateEnable". pedalsBean is shared by initData, the receiver and the click handler,
 * and one handler and runnable clear the status label for all of them.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EffectBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentEffect2Binding;
import com.dalnolix.natasha.utils.CustomUtils;
import com.dalnolix.natasha.view.KnobView;
import com.ziyouapp.basic_lib.base.BaseFragment;

import java.util.List;

public class Effect2Fragment extends BaseFragment {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * The same array is used to register in registerBroadcastManager and to unregister in
     * onDestroy, so the two calls stay in step.
     */
    private final String[] broadcastActions = {"enableChange"};
    private InitializedEntity initializedEntity;
    /**
     * Assigned in init before the receiver is registered, because onReceive reads its pedals
     * without a null check on the bean itself.
     */
    private CustomBean allEffectData;

    FragmentEffect2Binding binding;

    LinearLayout ll_left, ll_right;
    ImageView effect_bg;
    ImageView iv_light;

    KnobView kv_1;
    TextView tv_1;

    KnobView kv_2;
    TextView tv_2;

    KnobView kv_3;
    TextView tv_3;

    KnobView kv_4;
    TextView tv_4;

    TextView tv_state;

    LinearLayout ll_touch;

    /**
     * Refers to an element of allEffectData's pedal list, so toggling its enabled flag changes the
     * preset data in place. When several pedals are selected, the last one in list order wins
     * because the loops never break.
     */
    CustomBean.PedalsBean pedalsBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_2;
    }

    /**
     * Copies the binding's views into fields. It must run after initViewBinding has set binding,
     * which is why init calls it first.
     */
    private void bindViews() {
        ll_left = binding.llLeft;
        ll_right = binding.llRight;
        effect_bg = binding.effectBg;

        iv_light = binding.ivLight1;
        kv_1 = binding.kv1;
        tv_1 = binding.tv1;
        kv_2 = binding.kv2;
        tv_2 = binding.tv2;
        kv_3 = binding.kv3;
        tv_3 = binding.tv3;
        kv_4 = binding.kv4;
        tv_4 = binding.tv4;
        tv_state = binding.tvState;
        ll_touch = binding.llTouch;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        binding = FragmentEffect2Binding.inflate(layoutInflater, container, false);
        return binding;
    }

    /**
     * On "enableChange" the receiver finds the selected pedal again and sets the light from its
     * current enabled flag, so the light follows changes made elsewhere.
     */
    private void registerBroadcastManager() {

        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("enableChange".equals(intent.getAction())) {
                    if (allEffectData.getPedals() == null) {
                        return;
                    }
                    for (CustomBean.PedalsBean bean : allEffectData.getPedals()) {
                        if (bean.isSelect()) {
                            pedalsBean = bean;
                            // This return leaves onReceive entirely, so any later selected pedals
                            // are not checked.
                            if (iv_light == null) {
                                LogUtils.e("iv_light == null");
                                return;
                            }
                            if (bean.isEnabled()) {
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
        bindViews();
        initializedEntity = InitializedEntity.getInstance(getActivity());
        // A preset index equal to the preset count selects the custom bean instead of indexing the
        // list. For example, with 4 presets an index of 4 gives getMyCustomBean(), while an index
        // of 2 gives getAllEffectData().get(2).
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            allEffectData = initializedEntity.getMyCustomBean();
        } else {
            allEffectData = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        // Registration comes before initData, so the receiver is active even when initData returns
        // early because no device is connected.
        registerBroadcastManager();
        initData();
    }


    private void initData() {

        // With no BLE device the method shows a toast and returns, leaving the knobs, the touch
        // listener and pedalsBean unset.
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }

        if (allEffectData.getPedals() == null) {
            return;
        }

        // Converts 25 dp to pixels for the outer padding used when a fourth knob is shown. At a
        // density of 2.0 this is 50 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, getResources().getDisplayMetrics());

        for (CustomBean.PedalsBean b : allEffectData.getPedals()) {
            if (b.isSelect()) {
                pedalsBean = b;
                int effeType = b.getEffeType();

                if (b.isEnabled()) {
                    iv_light.setVisibility(View.VISIBLE);
                } else {
                    iv_light.setVisibility(View.INVISIBLE);
                }

                //初始数值
                EffectBean initialData = CustomUtils.getInitialData(effeType);

                // Each data bean gives a knob's label, range and position. The position is an
                // index into the pedal's controls list, not the knob's own number.
                List<EffectBean.DataBean> dataBeans = initialData.getDataBeans();

                effect_bg.setImageResource(initialData.getBackgroundImage());


                tv_1.setText(dataBeans.get(0).getName());
                tv_1.setTextColor(getResources().getColor(initialData.getTextColor()));
                // The shown value comes from the control at the data bean's position. If
                // dataBeans.get(0).getPosition() is 2, kv_1 starts at controls.get(2)'s value. The
                // value and range are set before the listener is attached, so this setup sends
                // nothing.
                kv_1.setValue(b.getControls().get(dataBeans.get(0).getPosition()).getValue());
                kv_1.setValueRange(dataBeans.get(0).getMinValue(), dataBeans.get(0).getMaxValue());
                kv_1.setKnobImageResource(initialData.getButtonImage());
                // Rounds the knob value, shows it and schedules the label to clear. For example,
                // 42.6 becomes 43, and with position 2 a user move sends "2,43".
                kv_1.setOnValueChangeListener((value, fromUser) -> {

                    LogUtils.e(value);
                    int position = dataBeans.get(0).getPosition();
                    int val = Math.round(value);
                    tv_state.setText(String.valueOf(val));
                    // Removing the pending task before posting a new one means that, during a
                    // burst of moves, the label clears only 300 ms after the last move.
                    handler.removeCallbacks(runnable); // 取消之前安排的任务
                    handler.postDelayed(runnable, 300); // 安排新的任务

                    // Changes set from code report fromUser as false and are not broadcast, so a
                    // programmatic value doesn't get sent back out as an "Update".
                    if (fromUser){
                        broadcastManager.sendBroadcast("Update", position + "," + val);
                    }
                });


                tv_2.setText(dataBeans.get(1).getName());
                tv_2.setTextColor(getResources().getColor(initialData.getTextColor()));
                kv_2.setValue(b.getControls().get(dataBeans.get(1).getPosition()).getValue());
                kv_2.setValueRange(dataBeans.get(1).getMinValue(), dataBeans.get(1).getMaxValue());
                kv_2.setKnobImageResource(initialData.getButtonImage());
                // Works the same way as kv_1's listener, using data bean 1's position.
                kv_2.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(1).getPosition();
                    int val = Math.round(value);
                    tv_state.setText(String.valueOf(val));
                    handler.removeCallbacks(runnable); // 取消之前安排的任务
                    handler.postDelayed(runnable, 300); // 安排新的任务
                    if (fromUser){
                        broadcastManager.sendBroadcast("Update", position+","+val);
                    }
                });


                tv_3.setText(dataBeans.get(2).getName());
                tv_3.setTextColor(getResources().getColor(initialData.getTextColor()));
                kv_3.setValue(b.getControls().get(dataBeans.get(2).getPosition()).getValue());
                kv_3.setValueRange(dataBeans.get(2).getMinValue(), dataBeans.get(2).getMaxValue());
                kv_3.setKnobImageResource(initialData.getButtonImage());
                // Works the same way as kv_1's listener, using data bean 2's position.
                kv_3.setOnValueChangeListener((value, fromUser) -> {

                    int position = dataBeans.get(2).getPosition();
                    int val = Math.round(value);
                    tv_state.setText(String.valueOf(val));
                    handler.removeCallbacks(runnable); // 取消之前安排的任务
                    handler.postDelayed(runnable, 300); // 安排新的任务
                    if (fromUser){
                        broadcastManager.sendBroadcast("Update", position+","+val);
                    }
                });
                // Effect types with more than three data beans show the right column with the
                // fourth knob and pad both columns by dp. Otherwise the padding is reset to zero
                // and the column is removed from layout.
                if (initialData.getDataBeans().size() > 3) {
                    ll_left.setPadding(dp, 0, 0, 0);
                    ll_right.setPadding(0, 0, dp, 0);
                    ll_right.setVisibility(View.VISIBLE);

                    tv_4.setText(dataBeans.get(3).getName());
                    tv_4.setTextColor(getResources().getColor(initialData.getTextColor()));
                    kv_4.setValue(b.getControls().get(dataBeans.get(3).getPosition()).getValue());
                    kv_4.setValueRange(dataBeans.get(3).getMinValue(), dataBeans.get(3).getMaxValue());
                    kv_4.setKnobImageResource(initialData.getButtonImage());
                    // Works the same way as kv_1's listener, using data bean 3's position.
                    kv_4.setOnValueChangeListener((value, fromUser) -> {

                        int position = dataBeans.get(3).getPosition();
                        int val = Math.round(value);
                        tv_state.setText(String.valueOf(val));
                        handler.removeCallbacks(runnable); // 取消之前安排的任务
                        handler.postDelayed(runnable, 300); // 安排新的任务
                        if (fromUser){
                            broadcastManager.sendBroadcast("Update", position + "," + val);
                        }
                    });

                } else {
                    ll_left.setPadding(0, 0, 0, 0);
                    ll_right.setPadding(0, 0, 0, 0);
                    ll_right.setVisibility(View.GONE);
                }
            }
        }

        ll_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e(GsonUtils.toJson(pedalsBean));
                // Flips the flag on the shared pedal object, so the preset data changes directly.
                // The broadcast below carries no payload.
                boolean enabled = !pedalsBean.isEnabled();
                pedalsBean.setEnabled(enabled);
                LogUtils.e(enabled);
                if (enabled) {
                    iv_light.setVisibility(View.VISIBLE);
                } else {
                    iv_light.setVisibility(View.INVISIBLE);
                }

                // The status label briefly shows the open or close string, then the same 300 ms
                // runnable clears it.
                tv_state.setText(enabled ? getActivity().getResources().getString(R.string.open) : getActivity().getResources().getString(R.string.close));
                handler.removeCallbacks(runnable); // 取消之前安排的任务
                handler.postDelayed(runnable, 300); // 安排新的任务
                LogUtils.e("updateEnable");
                broadcastManager.sendBroadcast("updateEnable");

            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The knob
     * and click callbacks post to it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            // 更新UI的代码
            if (tv_state==null)
                return;
            // Only clears the status label. The null check covers a run after the views are gone.
            tv_state.setText("");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the "enableChange" action added in registerBroadcastManager.
        broadcastManager.destroy(broadcastActions);
    }


}

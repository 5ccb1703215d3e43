/*
 * Lists the selected pedal's controls in a RecyclerView and reports edits as "Update" broadcasts
 * with "position,value". Preset choice follows the same rule as the knob panel: when the preset
 * index equals the preset count, the custom bean is used. For effect types 5, 10 and 12, control 4
 * is shown inverted as 100 minus its value, and the adapter callback inverts it back before
 * sending. For effect type 13 a row lists preamp names, and for type 6 it lists IR names; picking
 * an item in the dialog sends "UpdateIR" with the chosen index.
 */
package com.dalnolix.natasha.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.CustomAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentEffectBinding;
import com.dalnolix.natasha.utils.CustomUtils;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.ziyouapp.basic_lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import util.Config;

public class EffectFragment extends BaseFragment {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    private final String[] broadcastActions = {};
    private InitializedEntity initializedEntity;

    FragmentEffectBinding binding;
    /**
     * Holds the controls list the adapter shows. In init a local variable of the same name holds
     * the whole preset, so this.customBean is used to reach the field.
     */
    private List<CustomBean.PedalsBean.ControlsBean> customBean;

    RecyclerView recycler_view;

    private CustomAdapter adapter;

    LinearLayout ll_ir;
    TextView tv_ir;

    /**
     * Index of the item last picked in the IR dialog. It is written only by the dialog's click
     * handler.
     */
    private int index = 0;
    /**
     * Set by init for effect types 5, 10 and 12. It makes the adapter callback invert position 4
     * before broadcasting.
     */
    public boolean isBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect;
    }

    private void bindViews() {
        recycler_view = binding.recyclerEffect;
        ll_ir = binding.llIr;
        tv_ir = binding.tvIr;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        binding = FragmentEffectBinding.inflate(layoutInflater, container, false);
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("Update".equals(intent.getAction())) {
                }
            }
        });
    }

    @Override
    protected void init() {
        bindViews();
        CustomBean customBean;
        initializedEntity = InitializedEntity.getInstance(getActivity());
        if(initializedEntity.getPresetIndex()== initializedEntity.getPresetNumber()){
            customBean = initializedEntity.getMyCustomBean();
        }else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        // Returning here leaves the RecyclerView without an adapter and skips receiver
        // registration.
        if (initializedEntity.getBleDevice()==null){
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        // When several pedals are selected, the last selected one supplies the controls, since the
        // loop never breaks.
        for (CustomBean.PedalsBean b : customBean.getPedals()) {
            if (b.isSelect()) {
                this.customBean = b.getControls();

                // The inversion maps a stored 30 to a shown 70. This needs at least five controls,
                // because index 4 is read.
                if (b.getEffeType() == 5||b.getEffeType() == 10||b.getEffeType() == 12){
                    this.isBack = true;
                   // The shown value lives in a copy of control 4, so the shared control bean keeps
                   // the stored scale however often init runs.
                   this.customBean = new ArrayList<>(this.customBean);
                   // A Gson round trip produces a separate ControlsBean with the same fields, so
                   // the inversion below changes only the displayed copy.
                   this.customBean.set(4, GsonUtils.fromJson(GsonUtils.toJson(this.customBean.get(4)), CustomBean.PedalsBean.ControlsBean.class));
                   this.customBean.get(4).setValue(100-this.customBean.get(4).getValue());
                }
            }
        }

        // Landscape gives two columns and portrait gives one. Any other orientation value leaves
        // the layout manager null.
        GridLayoutManager gridLayoutManager;

        // 获取当前的设备方向
        int orientation = getResources().getConfiguration().orientation;

        // 根据方向设置 GridLayoutManager 的列数
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("Fragment", "当前是横屏");

            // Anonymous subclasses that report vertical scrolling as always allowed.
            gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("Fragment", "当前是竖屏");
            gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
        } else {
            gridLayoutManager = null;
        }

        recycler_view.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recycler_view.getItemAnimator(); // 用来处理item位置发生变化时候的定义。设置为false能够避免在notifyItemChanged的时候效果图一闪一闪的情况
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new CustomAdapter(new CustomAdapter.IListen() {
            @Override
            public void update(int position, int val) {
                // Undoes the display inversion. A shown 70 on position 4 is sent as "4,30", the
                // stored scale.
                if (isBack&&position==4){
                    val = 100-val;
                }
                broadcastManager.sendBroadcast("Update", position+","+val);
            }
        });

        recycler_view.setAdapter( adapter);
        // The adapter is installed on the RecyclerView before its data is set.
        adapter.setNewData(this.customBean);
        registerBroadcastManager();
        // Loops over the same preset again to set up the IR row, which stays in its layout default
        // for other effect types.
        for (CustomBean.PedalsBean b : customBean.getPedals()) {
            if (b.isSelect()) {
                if (b.getEffeType() == 13) {
                    ll_ir.setVisibility(View.VISIBLE);
                    String[] value = CustomUtils.getAllPreamp(getActivity());
                    int preampIndex = initializedEntity.getPreampIndex();
                    // A stored index past the end of the list falls back to the first name. With 5
                    // names and an index of 7, value[0] is shown.
                    if (preampIndex>value.length-1){
                        preampIndex = 0;
                    }
                    String s = value[preampIndex];
                    tv_ir.setText(s);
                    ll_ir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               showIRDialog(0);
                        }
                    });
                }else if (b.getEffeType() == 6){
                    ll_ir.setVisibility(View.VISIBLE);
                    String[] value;
                    // Devices whose name is in Config.NEBULA_2 use the second IR list.
                    // showIRDialog makes the same choice, so the label and dialog stay consistent.
                    if (MyArrayUtils.contains(Config.NEBULA_2,initializedEntity.getDeviceName())){
                        value = CustomUtils.getAllIR2(getActivity());
                    }else {
                        value = CustomUtils.getAllIR(getActivity());
                    }

                    int irIndex = initializedEntity.getIrIndex();
                    if (irIndex>value.length-1){
                        irIndex = 0;
                    }
                    String s = value[irIndex];
                    tv_ir.setText(s);
                    ll_ir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               showIRDialog(1);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the same list the row shows, then on a pick updates the label and broadcasts the
     * index. The index is not written to initializedEntity here.
     */
    private void showIRDialog(int type) {
        String[] allIR;
        //0前级，1,箱体
        if (type==0){
            allIR = CustomUtils.getAllPreamp(getActivity());
        }else {
            if (MyArrayUtils.contains(Config.NEBULA_2,initializedEntity.getDeviceName())){
                allIR = CustomUtils.getAllIR2(getActivity());

            }else {
                allIR = CustomUtils.getAllIR(getActivity());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(allIR, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String s = allIR[which];
                tv_ir.setText(s);
                index = which;
                broadcastManager.sendBroadcast("UpdateIR", index);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // This is called after show() so the wrap-content size applies to the dialog's shown
        // window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters using the same action array that was passed to addAction.
        broadcastManager.destroy(broadcastActions);
    }

}

/*
 * Drives the IR cabinet page for the preset being edited. init finds the selected type-6 pedal in
 * that preset; without a connection or such a pedal the page stays inert and registers nothing.
 * Otherwise it wires the on/off image, the cabinet picker and the level sliders, each reporting
 * changes by broadcast. The "enableChange" receiver refreshes the on/off image when the state is
 * changed elsewhere, and onDestroyView removes it only if it was registered.
 */
package com.dalnolix.natasha.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.CustomAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentIrEffectBinding;
import com.dalnolix.natasha.utils.CustomUtils;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.ziyouapp.basic_lib.base.BaseFragment;

import util.Config;

/**
 * IR cabinet page (pedal type 6, DEVICE_IR) of the selected preset: the cabinet picked from the
 * IR list goes out as "UpdateIR", the level sliders as "Update" and the on/off tap as
 * "updateEnable", which NewEffectorActivity sends to the pedal.
 */
public class EffectIRFragment extends BaseFragment {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    private final String[] broadcastActions = {"enableChange"};
    private InitializedEntity initializedEntity;
    /**
     * The selected type-6 pedal of the edited preset; it stays null when none is selected, and
     * then nothing is wired.
     */
    private CustomBean.PedalsBean pedalsBean;

    FragmentIrEffectBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ir_effect;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        binding = FragmentIrEffectBinding.inflate(layoutInflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        initializedEntity = InitializedEntity.getInstance(getActivity());
        CustomBean customBean;
        // When the preset index equals the preset count, the custom preset is being edited rather
        // than an entry of the stored list.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }
        if (initializedEntity.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        // Does not stop at the first match: if several selected type-6 pedals exist, the last one
        // is used.
        for (CustomBean.PedalsBean b : customBean.getPedals()) {
            if (b.isSelect() && b.getEffeType() == 6) {
                pedalsBean = b;
            }
        }
        // This return skips the receiver, which is why onDestroyView only unregisters when
        // pedalsBean is set.
        if (pedalsBean == null) {
            return;
        }
        registerBroadcastManager();
        showEnabled();
        binding.ivIr.setOnClickListener(v -> {
            // The flag changes in the shared bean before the broadcast, so whoever handles
            // "updateEnable" reads the new state.
            pedalsBean.setEnabled(!pedalsBean.isEnabled());
            showEnabled();
            broadcastManager.sendBroadcast("updateEnable");
        });

        String[] allIR = getAllIR();
        int irIndex = initializedEntity.getIrIndex();
        // An index past the list falls back to the first cabinet, e.g. 25 with 20 names shows name
        // 0.
        if (irIndex > allIR.length - 1) {
            irIndex = 0;
        }
        binding.tvIr.setText(allIR[irIndex]);
        binding.llIr.setOnClickListener(v -> showIRDialog());

        binding.recyclerEffect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each slider change goes out as "position,value", e.g. "2,57".
        CustomAdapter adapter = new CustomAdapter((position, value) -> broadcastManager.sendBroadcast("Update", position + "," + value));
        binding.recyclerEffect.setAdapter(adapter);
        adapter.setNewData(pedalsBean.getControls());
    }

    /**
     * NEBULA 2 pedals carry their own cabinet list.
     */
    private String[] getAllIR() {
        // Pedals whose name is in Config.NEBULA_2 use the second cabinet list.
        if (MyArrayUtils.contains(Config.NEBULA_2, initializedEntity.getDeviceName())) {
            return CustomUtils.getAllIR2(getActivity());
        }
        return CustomUtils.getAllIR(getActivity());
    }

    private void showIRDialog() {
        String[] allIR = getAllIR();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(allIR, (d, which) -> {
                    // The chosen row's index is both shown and sent as the cabinet number, so both
                    // lists must keep the pedal's order.
                    binding.tvIr.setText(allIR[which]);
                    broadcastManager.sendBroadcast("UpdateIR", which);
                })
                .create();
        dialog.show();
        // The size is set after show, because before that the dialog window does not have its
        // layout applied.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showEnabled() {
        binding.ivIr.setImageResource(pedalsBean.isEnabled() ? R.mipmap.ir_cover_on1 : R.mipmap.ir_cover_off1);
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // the pedal's state was switched from the chain above
                if ("enableChange".equals(intent.getAction()) && binding != null) {
                    showEnabled();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pedalsBean != null) {
            broadcastManager.destroy(broadcastActions);
        }
        binding = null;
    }
}

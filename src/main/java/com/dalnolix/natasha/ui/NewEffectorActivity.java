/*
 * Edits the pedal chain of one device preset and pushes every change to the device as encoded
 * commands. The preset comes from the shared InitializedEntity: it is getMyCustomBean() when
 * getPresetIndex() equals getPresetNumber(), and otherwise the getAllEffectData() entry at the
 * preset index. Pedals are shown in a horizontal RecyclerView, and the fragment below is swapped
 * by the selected pedal's effect type. Taps, dialogs, sliders and incoming broadcasts change the
 * pedal beans, send commands through BroadcastManager.sendBlueBroadcast and write customBean back
 * into its InitializedEntity slot. onDestroy stores the bean one last time and unregisters the
 * broadcast actions.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.NewCustomAdapter;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.SendData;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewEffectorBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.ui.fragment.Effect2Fragment;
import com.dalnolix.natasha.ui.fragment.EffectFragment;
import com.dalnolix.natasha.ui.fragment.EffectIRFragment;
import com.dalnolix.natasha.ui.fragment.EffectPreampFragment;
import com.dalnolix.natasha.ui.fragment.HowlFragment1;
import com.dalnolix.natasha.ui.fragment.MasterFragment1;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.CustomUtils;
import com.dalnolix.natasha.utils.HttpUtils;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.DeleteRecycleViewOnDragListener;
import com.dalnolix.natasha.view.VerticalSeekBar;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import util.Config;
import util.LocaleHelper;
import util.LocaleManager;

/**
 * Implements ColorPickerDialogListener so that the picker opened by showColorDialog reports the
 * chosen colour back to onColorSelected on this activity.
 */
public class NewEffectorActivity extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Receives a layout type from initRecycleView that depends on the device revision. Its data
     * list is the pedal list of customBean, set with setNewData.
     */
    private NewCustomAdapter adapter;
    private FragmentManager fragmentManager;
    /**
     * The preset being edited. Nearly every handler reads its pedals and writes the bean back to
     * InitializedEntity, using the same index test between the custom slot and the preset list.
     */
    private CustomBean customBean;
    /**
     * Holds "new" or "old" and is persisted under the SPUtils key "model". It picks
     * Effect2Fragment or EffectFragment for position 0, and only "new" gives type 6 and type 13
     * pedals their own fragments.
     */
    String model;

    /**
     * Built in a field initializer with this activity as context, so it exists before initView
     * registers the receiver.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * One array serves both registerBroadcastManager and broadcastManager.destroy in onDestroy, so
     * the set of registered actions and the set removed always match.
     */
    private final String[] broadcastActions = new String[]{
            "updateEnable",
            "nextPosition",
            "Update",
            "UpdateIR",
            "ACTION_DEVICE_VERSION_UPDATE",
            "updateData"
    };

    TextView tv_title_name;
    RelativeLayout eq_remove_bar;
    RecyclerView custom_recycle;
    ShapeImageView sp_iv;
    ShapeTextView tv_index;
    TextView tvMyMusic;
    VerticalSeekBar vInputVolume, vOutputVolume;
    LinearLayout llInput, llOutput;

    TextView tv_input, tv_output;

    /**
     * A queue of command codes and payloads built by HttpUtils.setCustomData when tvMyMusic is
     * clicked. sendData sends one entry per call at nowPosition.
     */
    private SendData sendDataList;
    private final int IRIndex = 0;

    private InitializedEntity instance;

    /**
     * Mirror the current preset's input and output volume. They are loaded in initView and
     * reloaded by the "updateData" broadcast.
     */
    private int inputVolume, outputVolume;
    ActivityNewEffectorBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_effector;
    }

    /**
     * Stores the inflated binding in a field. bindViews reads every view from it, so this must run
     * before initView.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding= ActivityNewEffectorBinding.inflate(inflater);
        return binding;
    }

    /**
     * Copies the views out of the binding into fields. It must run before any listener or
     * broadcast handler touches those fields.
     */
    private void bindViews() {
        custom_recycle = binding.customRecycle;
        eq_remove_bar = binding.eqRemoveBar;
        sp_iv = binding.spIv;
        tv_title_name = binding.tvTitleName;
        tv_index = binding.tvIndex;
        tvMyMusic = binding.tvMyMusic;
        vInputVolume = binding.inputVolume;
        vOutputVolume = binding.outputVolume;

        tv_input = binding.tvInput;
        tv_output = binding.tvOutput;

        llInput = binding.llInput;
        llOutput = binding.llOutput;
    }

    /**
     * Index of the next sendDataList entry to send. The tvMyMusic click resets it to 0, and each
     * successful sendData call moves it forward by one.
     */
    private int nowPosition = 0;

    /**
     * The order of steps matters here. bindViews runs before onClickView, whose listeners use the
     * views. fragmentManager is set before initRecycleView, because initRecycleView may call
     * setCurrentFragment, which commits through it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        instance = InitializedEntity.getInstance(this);
        // The first time the screen opens, no "model" key is stored yet, so "new" is used and
        // saved for later runs.
        model = SPUtils.getInstance().getString("model");
        if (StringUtils.isEmpty(model)) {
            model = "new";
            SPUtils.getInstance().put("model", model);
        }
        // The receiver is registered before the preset is loaded. Its updateEnable and Update
        // branches return early if customBean or its pedals are still null.
        registerBroadcastManager();
        fragmentManager = getSupportFragmentManager();
        // Any exception while building the list is caught and dropped. If it is thrown before
        // customBean is assigned, the null check below ends the activity.
        try {
            initRecycleView();
        } catch (Exception e) {

        }
        // initRecycleView may already have called finish when pedals are missing. This check
        // covers a null bean, so no volume code runs on it.
        if (customBean == null) {
            finish();
            return;
        }

        // Input and output volume controls appear only for Nebula 2 devices at revision 19 or
        // above. customBean has been set by initRecycleView at this point.
        if (MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName()) && instance.getReviseVersion() >= 19) {
            llInput.setVisibility(View.VISIBLE);
            llOutput.setVisibility(View.VISIBLE);
            inputVolume = customBean.getInputVolume();
            outputVolume = customBean.getOutVolume();
            vInputVolume.setProgress(inputVolume);
            vOutputVolume.setProgress(outputVolume);
            tv_input.setText(String.valueOf(inputVolume));
            tv_output.setText(String.valueOf(outputVolume));
            // The listeners are attached only after the sliders get their starting values. Because
            // of this, the setProgress calls above do not post messages or send commands.
            showProgress();
        } else {
            llOutput.setVisibility(View.GONE);
            llInput.setVisibility(View.GONE);
        }
    }

    /**
     * Debounces both sliders. Each change removes any pending message with the same what (1 for
     * input, 2 for output) and posts a new one 100 ms later. Example: a drag through 10, 11 and 12
     * within 100 ms leaves a single message carrying 12. fromUser is not checked, so changes made
     * in code also send once they settle.
     */
    private void showProgress() {
        vInputVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                Message message = new Message();
                message.what = 1;
                // The progress is boxed into an Integer. handleMessage unboxes it with an (int)
                // cast.
                message.obj = seekBar.getProgress();
                mHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e("onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        vOutputVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mHandler.hasMessages(2)) {
                    mHandler.removeMessages(2);
                }
                Message message = new Message();
                message.what = 2;
                message.obj = seekBar.getProgress();
                mHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e("onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so
     * messages run on that thread's looper. The preset index is read when a message is handled,
     * not when it was posted. Each message updates the label and sends a DEVICE_PRESET command
     * with option DATA_09 (input) or DATA_10 (output). The payload is two single-byte arrays:
     * preset index, then volume.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int progress = (int) msg.obj;
            int index = instance.getPresetIndex();
            switch (msg.what) {
                case 1:
                    tv_input.setText(String.valueOf(progress));
                    // The command byte is the code plus 128, masked to 8 bits. Example: a code of
                    // 3 gives (3 + 128) & 0xff = 131. The same pattern is used for every command
                    // in this activity.
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff, EnumOptions.DATA_09.getCode(), new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(progress)});
                    // The volume is written into the preset list at the preset index, or into
                    // getMyCustomBean() when the index equals the preset number (the custom slot).
                    if (index == instance.getPresetNumber()) {
                        instance.getMyCustomBean().setInputVolume(progress);
                    } else {
                        instance.getAllEffectData().get(index).setInputVolume(progress);
                    }
                    break;
                case 2:
                    tv_output.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff, EnumOptions.DATA_10.getCode(), new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(progress)});
                    if (index == instance.getPresetNumber()) {
                        instance.getMyCustomBean().setOutVolume(progress);
                    } else {
                        instance.getAllEffectData().get(index).setOutVolume(progress);
                    }
                    break;
            }
        }
    };

    /**
     * Shows eq_remove_bar while a pedal drag is open and hides it when the drag ends. Items can
     * only be dropped on the bar while it is visible.
     */
    private final DeleteRecycleViewOnDragListener.DragListenerCallback switchRemoveBar = new DeleteRecycleViewOnDragListener.DragListenerCallback() {
        @Override
        public void call(boolean isOpen) {
            if (isOpen)
                eq_remove_bar.setVisibility(View.VISIBLE);
            else
                eq_remove_bar.setVisibility(View.GONE);
        }
    };

    /**
     * Times of the previous and current pedal tap. A tap more than 500 ms after the last one
     * selects the pedal; a tap within 500 ms toggles its enabled state. Because oldTime starts at
     * 0, the first tap always selects.
     */
    private long oldTime;
    private long nowTime;

    /**
     * Chooses the adapter type from the device. The default is 6; revision 17 or above gives 7; a
     * Config.NEBULA_2 device at revision 19 or above gives 9. Example: a NEBULA_2 device at
     * revision 19 first gets 7, and the second test then replaces it with 9. It then loads the
     * preset, fills the list and picks the first fragment.
     */
    private void initRecycleView() {
        custom_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((DefaultItemAnimator) custom_recycle.getItemAnimator()).setSupportsChangeAnimations(false);
        int type = 6;
        if (instance.getReviseVersion() >= 17) {
            type = 7;
        }
        if (MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName()) && instance.getReviseVersion() >= 19) {
            type = 9;
        }
        adapter = new NewCustomAdapter(this, type);
        custom_recycle.setAdapter(adapter);
        // For the custom slot, the title badge keeps its layout colour and number. For a preset,
        // the colour comes from getColorList at the preset index, and the number is shown 1-based,
        // so index 0 shows "1".
        if (instance.getPresetIndex() == instance.getPresetNumber()) {
            customBean = instance.getMyCustomBean();
        } else {
            customBean = instance.getAllEffectData().get(instance.getPresetIndex());
            //设置标题背景色和数字
            sp_iv.getShapeDrawableBuilder().setSolidColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
            tv_index.setText(String.valueOf(instance.getPresetIndex() + 1));
            tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
            tv_index.setTextColor(instance.getColorList().get(instance.getPresetIndex()));
        }
        // Without preset data, a toast is shown and the screen closes.
        if (customBean == null || customBean.getPedals() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            finish();
            return;
        }
        // The save button is shown only when the preset has an id.
        binding.customSave.setVisibility(customBean.getId() == null ? View.GONE : View.VISIBLE);
        // Both drag listeners are static members of DeleteRecycleViewOnDragListener. The list
        // handles reordering drops and the remove bar handles drops meant for removal; drags start
        // from the long-click listener below.
        eq_remove_bar.setOnDragListener(DeleteRecycleViewOnDragListener.onDragRemoveListener);
        custom_recycle.setOnDragListener(DeleteRecycleViewOnDragListener.onDragListener);
        tv_title_name.setText(customBean.getPresetName());
        // Records the preamp index of every type 13 pedal in both InitializedEntity and the
        // adapter. If several exist, the last one in the list wins.
        for (int i = 0; i < customBean.getPedals().size(); i++) {
            if (customBean.getPedals().get(i) != null) {
                if (customBean.getPedals().get(i).getEffeType() == 13) {
                    instance.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                    adapter.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                }
            }
        }
        // Opens the fragment for the first selected pedal: type 7 gives 1, type 9 gives 3, type 6
        // gives 2 in "new" mode, type 13 gives 4 in "new" mode, and anything else gives 0. If the
        // loop reaches the last pedal without finding a selection, it selects the first pedal
        // whose type is not 0, 6, 7, 9 or 13 and shows fragment 0. If no pedal qualifies, no
        // fragment is set.
        for (int i = 0; i < customBean.getPedals().size(); i++) {
            if (!customBean.getPedals().get(i).isSelect()) {
                // nothing selected: select the first ordinary effect
                if (i == customBean.getPedals().size() - 1) {
                    for (int j = 0; j < customBean.getPedals().size(); j++) {
                        if (customBean.getPedals().get(j).getEffeType() != 0 && customBean.getPedals().get(j).getEffeType() != 6 && customBean.getPedals().get(j).getEffeType() != 7 && customBean.getPedals().get(j).getEffeType() != 9 && customBean.getPedals().get(j).getEffeType() != 13) {
                            customBean.getPedals().get(j).setSelect(true);
                            setCurrentFragment(0);
                            break;
                        }
                    }
                }
            } else {
                if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                    setCurrentFragment(1);
                } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                    setCurrentFragment(3);
                } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                    if (model.equals("new")) {
                        setCurrentFragment(2);
                    } else {
                        setCurrentFragment(0);
                    }
                } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 13) {
                    instance.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                    adapter.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                    if (model.equals("new")) {
                        setCurrentFragment(4);
                    } else {
                        setCurrentFragment(0);
                    }
                } else {
                    setCurrentFragment(0);
                }
                break;
            }
        }
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the device revision to startDrag together with the pressed row's
                // ViewHolder and the callback that toggles the remove bar.
                DeleteRecycleViewOnDragListener.startDrag(NewEffectorActivity.this,
                        custom_recycle,
                        custom_recycle.getChildViewHolder(view),
                        switchRemoveBar, instance.getReviseVersion());
                return false;
            }
        });
        adapter.setNewData(customBean.getPedals());
        // A type 0 slot opens the effect picker and a type 8 slot only shows a toast. Neither
        // changes oldTime. For any other pedal, the 500 ms gap decides between selecting it and
        // toggling its enabled state.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            nowTime = System.currentTimeMillis();

            if (customBean.getPedals().get(position).getEffeType() == 0) {
                showCustomDialog(position);
            } else if (customBean.getPedals().get(position).getEffeType() == 8) {
                ToastUtils.show(getResources().getString(R.string.recover_data));
            } else if (nowTime - oldTime > 500) {
                oldTime = nowTime;
                // A tap on the pedal that is already selected returns here. oldTime has already
                // been updated, so a second quick tap still reaches the toggle branch.
                for (int i = 0; i < customBean.getPedals().size(); i++) {
                    if (customBean.getPedals().get(i).isSelect() && i == position) {
                        return;
                    }
                }
                // Leaves exactly one pedal selected and redraws each row, so both the old and the
                // new selection are repainted.
                for (int i = 0; i < customBean.getPedals().size(); i++) {
                    customBean.getPedals().get(i).setSelect(i == position);
                    adapter1.notifyItemChanged(i);
                }
                // Writes the bean back into its slot before the fragment is swapped.
                if (instance.getPresetIndex() == instance.getPresetNumber()) {
                    instance.setMyCustomBean(customBean);
                } else {
                    instance.getAllEffectData().set(instance.getPresetIndex(), customBean);
                }
                if (7 == customBean.getPedals().get(position).getEffeType()) {
                    setCurrentFragment(1);
                } else if (9 == customBean.getPedals().get(position).getEffeType()) {
                    setCurrentFragment(3);
                } else if (customBean.getPedals().get(position).getEffeType() == 6) {
                    // The pedal's IR index is stored in InitializedEntity before the IR fragment
                    // is created.
                    instance.setIrIndex(customBean.getPedals().get(position).getIrIndex());
                    if (model.equals("new")) {
                        setCurrentFragment(2);
                    } else {
                        setCurrentFragment(0);
                    }
                } else if (customBean.getPedals().get(position).getEffeType() == 13) {
                    // The preamp index is stored first, because setCurrentFragment(4) reads
                    // getPreampIndex() when it builds EffectPreampFragment.
                    instance.setPreampIndex(customBean.getPedals().get(position).getPreampIndex());
                    if (model.equals("new")) {
                        setCurrentFragment(4);
                    } else {
                        setCurrentFragment(0);
                    }
                } else {
                    setCurrentFragment(0);
                }
            } else {
                oldTime = nowTime;
                // state is the value before the toggle. The payload sends the new value: a pedal
                // that was enabled (true) sends 0, and a disabled one sends 1. The option is
                // REVERB_ENABLE for every pedal; only the command byte, built from the pedal's
                // effect id, changes.
                boolean state = adapter.getData().get(position).isEnabled();
                adapter.getData().get(position).setEnabled(!state);
                // Stores the adapter's list as the pedals, so customBean holds the list on which
                // the toggle was made.
                customBean.setPedals(adapter1.getData());
                int index = instance.getPresetIndex();
                if (instance.getPresetIndex() == instance.getPresetNumber()) {
                    instance.setMyCustomBean(customBean);
                } else {
                    instance.getAllEffectData().set(instance.getPresetIndex(), customBean);
                }
                broadcastManager.sendBlueBroadcast((adapter.getData().get(position).getEffectId() + 128) & 0xff, EnumOptions.REVERB_ENABLE.getCode(), new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(state ? 0 : 1)});
                adapter1.notifyItemChanged(position);
                // Broadcasts the whole preset as JSON under "enableChange" so other listeners can
                // read the new enabled states.
                broadcastManager.sendBroadcast("enableChange", GsonUtils.toJson(this.customBean));
            }
        });
    }

    /**
     * One receiver handles all the registered actions. index is read from InitializedEntity when
     * each broadcast arrives, and every command built below uses it as the first payload byte.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final String action = intent.getAction();
                int index = instance.getPresetIndex();
                // Sends the current enabled state of the selected pedal again, without toggling
                // it: true becomes 1 and false becomes 0. It then redraws that row and stores the
                // bean back.
                if ("updateEnable".equals(action)) {
                    if (customBean == null || customBean.getPedals() == null) return;
                    for (int i = 0; i < customBean.getPedals().size(); i++) {
                        if (customBean.getPedals().get(i).isSelect()) {
                            final boolean enabled = customBean.getPedals().get(i).isEnabled();
                            LogUtils.e(customBean.getPedals().get(i).isEnabled());
                            broadcastManager.sendBlueBroadcast((customBean.getPedals().get(i).getEffectId() + 128) & 0xff, EnumOptions.REVERB_ENABLE.getCode(), new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(enabled ? 1 : 0)});
                            adapter.notifyItemChanged(i);
                        }
                    }
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        instance.getAllEffectData().set(instance.getPresetIndex(), customBean);
                    }
                } else if ("Update".equals(action)) {
                    MyLog.e("Update");
                    String[] datas = intent.getStringExtra("data").split(",");
                    int position = Integer.parseInt(datas[0]);
                    int newValue = Integer.parseInt(datas[1]);
                    if (customBean == null || customBean.getPedals() == null) return;
                    for (CustomBean.PedalsBean p : customBean.getPedals()) {
                        if (p.isSelect()) {
                            // If the selected pedal has no controls list, the handler returns
                            // before anything is sent or stored.
                            if (p.getControls() == null) return;
                            p.getControls().get(position).setValue(newValue);
                            int value = p.getControls().get(position).getValue();
                            // The option and width depend on the type. Type 6 uses position + 4
                            // and one byte of value & 0xff. Types 5, 10 and 12 at control 3, and
                            // type 1 at control 0, use position + 2 with a two-byte short. Type 13
                            // uses position + 3 and one byte. All others use position + 2 and one
                            // byte. Example: control 2 of a type 6 pedal goes out with option 6.
                            if (p.getEffeType() == 6) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 4, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(value & 0xff)});
                            } else if (p.getEffeType() == 5 && position == 3) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 2, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.short2BytesLower((short) value)});
                                // The type 5, 10, 12 and 13 branches return here, before the
                                // write-back below; the value has already been set on the pedal
                                // bean.
                                return;
                            } else if (p.getEffeType() == 10 && position == 3) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 2, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.short2BytesLower((short) value)});
                                return;
                            } else if (p.getEffeType() == 13) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 3, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(value & 0xff)});
                                return;
                            } else if (p.getEffeType() == 12 && position == 3) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 2, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.short2BytesLower((short) value)});
                                return;
                            } else if (p.getEffeType() == 1 && position == 0) {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 2, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.short2BytesLower((short) value)});
                            } else {
                                broadcastManager.sendBlueBroadcast((p.getEffectId() + 128) & 0xff, position + 2, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(value)});
                            }
                        }
                    }
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        instance.getAllEffectData().set(instance.getPresetIndex(), customBean);
                    }
                } else if ("UpdateIR".equals(action)) {
                    int position = Integer.parseInt(intent.getStringExtra("data"));
                    for (int i = 0; i < customBean.getPedals().size(); i++) {
                        if (customBean.getPedals().get(i).isSelect()) {
                            if (customBean.getPedals().get(i).getEffeType() == 6) {
                                customBean.getPedals().get(i).setIrIndex(position);
                                instance.setIrIndex(position);
                            } else {
                                customBean.getPedals().get(i).setPreampIndex(position);
                                adapter.setPreampIndex(position);
                                adapter.notifyItemChanged(i);
                                instance.setPreampIndex(position);
                            }
                            broadcastManager.sendBlueBroadcast((customBean.getPedals().get(i).getEffectId() + 128) & 0xff, 0x02, new byte[][]{ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(position)});
                        }
                    }
                    for (CustomBean.PedalsBean p : customBean.getPedals()) {
                        if (p.isSelect()) {
                            if (p.getEffeType() == 6) {
                                p.setIrIndex(position);
                                instance.setIrIndex(position);
                            } else {
                                p.setPreampIndex(position);
                                adapter.setPreampIndex(position);
                                instance.setPreampIndex(position);
                            }
                        }
                    }
                    if (instance.getPresetIndex() == instance.getPresetNumber()) {
                        instance.setMyCustomBean(customBean);
                    } else {
                        instance.getAllEffectData().set(instance.getPresetIndex(), customBean);
                    }
                } else if ("updateData".equals(action)) {
                    customBean = instance.getAllEffectData().get(instance.getPresetIndex());
                    for (CustomBean.PedalsBean p : customBean.getPedals()) {
                        p.setSelect(false);
                    }
                    inputVolume = customBean.getInputVolume();
                    outputVolume = customBean.getOutVolume();
                    vInputVolume.setProgress(inputVolume);
                    vOutputVolume.setProgress(outputVolume);
                    tv_input.setText(String.valueOf(inputVolume));
                    tv_output.setText(String.valueOf(outputVolume));
                    for (int i = 0; i < customBean.getPedals().size(); i++) {
                        if (customBean.getPedals().get(i).getEffeType() == 13) {
                            instance.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                            adapter.setPreampIndex(customBean.getPedals().get(i).getPreampIndex());
                        }
                        if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() != 7 && customBean.getPedals().get(i).getEffeType() != 9 && customBean.getPedals().get(i).getEffeType() != 6 && customBean.getPedals().get(i).getEffeType() != 13) {
                            customBean.getPedals().get(i).setSelect(true);
                            setCurrentFragment(0);
                            break;
                        }
                    }
                    adapter.setNewData(customBean.getPedals());
                    // The title, badge colour and 1-based number are updated only when sp_iv is
                    // bound. Otherwise the handler stops after refreshing the list.
                    if(sp_iv == null) return;
                    tv_title_name.setText(customBean.getPresetName());
                    //设置标题背景色和数字
                    sp_iv.getShapeDrawableBuilder().setSolidColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
                    tv_index.setText(String.valueOf(instance.getPresetIndex() + 1));
                    tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(instance.getColorList().get(instance.getPresetIndex())).intoBackground();
                    tv_index.setTextColor(instance.getColorList().get(instance.getPresetIndex()));
                } else if ("nextPosition".equals(action)) {
                    sendData();
                }
            }
        });
    }

    public void onClickView() {
        // Switches between "new" and "old", saves the choice and reopens the fragment for the
        // selected pedal with the same type-to-fragment mapping as initRecycleView. If no pedal is
        // selected, pedal 0 is selected and fragment 0 is shown.
        binding.qiehuan.setOnClickListener(v -> {
            model = model.equals("new") ? "old" : "new";
            SPUtils.getInstance().put("model", model);
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                if (customBean.getPedals().get(i).isSelect()) {
                    if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 7) {
                        setCurrentFragment(1);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 9) {
                        setCurrentFragment(3);
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 6) {
                        if (model.equals("new")) {
                            setCurrentFragment(2);
                        } else {
                            setCurrentFragment(0);
                        }
                    } else if (customBean.getPedals().get(i) != null && customBean.getPedals().get(i).getEffeType() == 13) {
                        if (model.equals("new")) {
                            setCurrentFragment(4);
                        } else {
                            setCurrentFragment(0);
                        }
                    } else {
                        setCurrentFragment(0);
                    }
                    break;
                } else {
                    if (i == customBean.getPedals().size() - 1) {
                        customBean.getPedals().get(0).setSelect(true);
                        setCurrentFragment(0);
                        break;
                    }
                }
            }
        });
        // Builds the upload queue for this device revision and name, and sends its first entry. It
        // then shows the custom slot bean, with the title number still taken from getPresetIndex()
        // + 1. InitializedEntity receives pedal 0's controls before fragment 0 is shown.
        tvMyMusic.setOnClickListener(v -> {
            nowPosition = 0;
            sendDataList = HttpUtils.setCustomData(this, instance.getReviseVersion(), instance.getDeviceName());
            sendData();
            customBean = instance.getMyCustomBean();
            tv_title_name.setText(customBean.getPresetName());
            tv_index.setText(String.valueOf(instance.getPresetIndex() + 1));
            adapter.setNewData(customBean.getPedals());
            instance.setCustomBean(customBean.getPedals().get(0).getControls());
            setCurrentFragment(0);
        });
        // Save and upload act the same way. Logged in, they open UploadActivity; otherwise they
        // show a login toast and open SmsCodeActivity.
        binding.customSave.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
            } else {
                startActivity(new Intent(this, UploadActivity.class));
            }
        });
        binding.spLl.setOnClickListener(v -> {
            showColorDialog();
        });
        binding.customEdit.setOnClickListener(v -> {
            showEditDialog();
        });
        binding.customVolume.setOnClickListener(v -> {
            showVolumeDialog();
        });
        binding.customUpload.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                ToastUtils.show(getResources().getString(R.string.please_login));
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
            } else {
                startActivity(new Intent(this, UploadActivity.class));
            }
        });
        binding.customBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Returns without sending when no queue exists or every entry has been sent, so extra
     * "nextPosition" broadcasts do nothing. The negative codes -1 to -5 are replaced in the list
     * with the DEVICE_PRESET code and choose options DATA_01, DATA_02, DATA_04, DATA_09 and
     * DATA_10; any other code is sent with DATA_00. Example: controls [-1, 12] first send
     * DEVICE_PRESET with DATA_01, then (12 + 128) & 0xff = 140 with DATA_00.
     */
    private void sendData() {
        try {
            if (sendDataList == null || nowPosition >= sendDataList.getControls().size())
                return;
            int id = EnumOptions.DATA_00.getCode();
            List<byte[]> datas = sendDataList.getBytes();
            List<Integer> controls = sendDataList.getControls();
            if (controls.get(nowPosition) == -1) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                id = EnumOptions.DATA_01.getCode();
            } else if (controls.get(nowPosition) == -2) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                id = EnumOptions.DATA_02.getCode();
            } else if (controls.get(nowPosition) == -3) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                id = EnumOptions.DATA_04.getCode();
            } else if (controls.get(nowPosition) == -4) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                id = EnumOptions.DATA_09.getCode();
            } else if (controls.get(nowPosition) == -5) {
                controls.set(nowPosition, EnumControl.DEVICE_PRESET.getCode());
                id = EnumOptions.DATA_10.getCode();
            }
            broadcastManager.sendBlueBroadcast((controls.get(nowPosition) + 128) & 0xff, id, datas.get(nowPosition));
            nowPosition++;
            // After the last entry has gone out, a toast reports that loading is done. Exceptions
            // are only logged.
            if (nowPosition >= controls.size()) {
                ToastUtils.show(getResources().getString(R.string.loading_ok));
            }
        } catch (Exception e) {
            MyLog.e(e.getMessage());
        }
    }

    /**
     * Returns without any change when InitializedEntity has no BLE service, so neither the
     * fragment nor setIsLand is updated. Otherwise it forces landscape and maps 0 to the
     * model-dependent effect fragment, 1 to MasterFragment1, 2 to EffectIRFragment, 3 to
     * HowlFragment1 and 4 to EffectPreampFragment. commitNow runs the replace at once, so the new
     * fragment is attached before the caller goes on.
     */
    private void setCurrentFragment(int position) {
        if (instance.getBleService() == null) return;
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Fragment fragment = null;
        if (position == 0) {
            fragment = model.equals("new") ? new Effect2Fragment() : new EffectFragment();
        } else if (position == 1) {
            fragment = new MasterFragment1();
        } else if (position == 3) {
            fragment = new HowlFragment1();
        } else if (position == 2) {
            fragment = new EffectIRFragment();
        } else if (position == 4) {
            // The preamp fragment gets its index through its constructor, which is why callers set
            // the preamp index before asking for position 4.
            int index = instance.getPreampIndex();
            fragment = new EffectPreampFragment(index);
        }
        // Records the requested position in InitializedEntity before the transaction.
        instance.setIsLand(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.custom_fragment, fragment);
        transaction.commitNow();
    }

    /**
     * Needs a connected BLE device. The picker starts at the preset's stored colour, or at 0 for
     * the custom slot, which has no entry in getColorList. Dialog id 0 is the only one used.
     */
    private void showColorDialog() {
        if (instance.getBleDevice() == null) {
            return;
        }
        Integer color = 0;
        if (instance.getPresetIndex() != instance.getPresetNumber()) {
            color = instance.getColorList().get(instance.getPresetIndex());
        }

        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowCustom(true)
                .setShowAlphaSlider(true)
                .setDialogId(0)
                .setColor(color)
                .show(this);
    }

    /**
     * Does nothing for the custom slot. Otherwise it stores the colour, repaints the badge and
     * sends DEVICE_PRESET with DATA_06 and the payload [preset index, red, green, blue]. Alpha is
     * dropped. Example: 0xFF336699 sends 51, 102 and 153.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        MyLog.e("asdasdasdsasa");
        if (instance.getPresetIndex() == instance.getPresetNumber()) return;
        instance.getColorList().set(instance.getPresetIndex(), color);
        byte[][] datas = new byte[][]{ByteUtils.writeToInt8(instance.getPresetIndex()), ByteUtils.writeToInt8(Color.red(color)), ByteUtils.writeToInt8(Color.green(color)), ByteUtils.writeToInt8(Color.blue(color))};
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff, EnumOptions.DATA_06.getCode(), datas);
        sp_iv.getShapeDrawableBuilder().setSolidColor(color).intoBackground();
        tv_index.getShapeDrawableBuilder().setStrokeSize(6).setStrokeColor(color).intoBackground();
        tv_index.setTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Set to 0 or 1 by showCustomDialog and read later inside the item-click lambda. It picks
     * which list CustomUtils.getCustomList returns, so item positions must match that list.
     */
    int num = 0;
    /**
     * Opens the effect picker for an empty slot. Devices listed in Config.NEBULA_2 at revision 19
     * or above get an extra preamp entry, which gives 11 items instead of 10. An effect whose name
     * already appears in the chain is refused with a toast. Otherwise the slot is replaced and
     * selected, the new chain layout is sent, and the new pedal's parameters follow 800 ms later.
     */
    private void showCustomDialog(int position) {
        MyLog.e("" + position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        num = 0;
        CharSequence[] items = new CharSequence[]{
                getResources().getString(R.string.compressor),
                getResources().getString(R.string.noisegate),
                getResources().getString(R.string.overdrive),
                getResources().getString(R.string.distortion),
                "IR",
                "EQ",
                getResources().getString(R.string.chorus),
                getResources().getString(R.string.delay),
                getResources().getString(R.string.reverb),
                getResources().getString(R.string.notch)};

        if (MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName()) && instance.getReviseVersion() >= 19) {
            num = 1;
            items = new CharSequence[]{
                    getResources().getString(R.string.compressor),
                    getResources().getString(R.string.noisegate),
                    getResources().getString(R.string.overdrive),
                    getResources().getString(R.string.distortion),
                    getResources().getString(R.string.preamp),
                    "IR",
                    "EQ",
                    getResources().getString(R.string.chorus),
                    getResources().getString(R.string.delay),
                    getResources().getString(R.string.reverb),
                    getResources().getString(R.string.notch)};
        }

        builder.setItems(items, (dialog, which) -> {
            CustomBean.PedalsBean pedalsBean = CustomUtils.getCustomList(this, num).get(which);
            if (customBean.getPedals() != null) {
                for (CustomBean.PedalsBean pedals : customBean.getPedals()) {
                    if (pedals.getName() != null && pedals.getName().equals(pedalsBean.getName())) {
                        com.blankj.utilcode.util.ToastUtils.showShort("当前效果已存在");
                        return;
                    }
                }
            }
            customBean.getPedals().set(position, pedalsBean);
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                customBean.getPedals().get(i).setSelect(i == position);
            }
            // The preset index here comes from customBean, not from InitializedEntity as in the
            // other handlers.
            int index = customBean.getPresetIndex();
            byte[] preset;
            // The layout payload lists pedal types in chain order followed by a trailing 8.
            // Revision 17 or above reads pedals 0 to 10, so it needs at least 11 pedals; older
            // revisions read pedals 0 to 6.
            if (instance.getReviseVersion() >= 17) {
                preset = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(), customBean.getPedals().get(2).getEffeType(), customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(), customBean.getPedals().get(6).getEffeType(), customBean.getPedals().get(7).getEffeType(), customBean.getPedals().get(8).getEffeType(), customBean.getPedals().get(9).getEffeType(), customBean.getPedals().get(10).getEffeType(), 8);
            } else {
                preset = ByteUtils.intToByte(customBean.getPedals().get(0).getEffeType(), customBean.getPedals().get(1).getEffeType(), customBean.getPedals().get(2).getEffeType(), customBean.getPedals().get(3).getEffeType(), customBean.getPedals().get(4).getEffeType(), customBean.getPedals().get(5).getEffeType(), customBean.getPedals().get(6).getEffeType(), 8);
            }
            MyLog.e(ByteUtils.toHexString(preset));
            instance.setCustomBean(customBean.getPedals().get(position).getControls());
            // The layout goes out first with PRESET_POSITION and the payload [preset index, layout
            // bytes]. The parameter command posted below follows it 800 ms later.
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff, EnumOptions.PRESET_POSITION.getCode(), new byte[][]{ByteUtils.writeToInt8(index), preset});
            byte[] id = ByteUtils.writeToInt8(index);
            byte[] constant = ByteUtils.writeToInt8(1);
            // Filled only inside the delayed runnable, then packed into one array by
            // ByteUtils.toBytes as the third payload part, after the preset index and the constant
            // 1.
            List<byte[]> datas = new ArrayList<>();
            // Type 7 gets a fresh main EQ. Each band packs a type byte, the centre frequency as a
            // short, Q as a byte and gain as a byte masked with 0xff, so a gain of -3 is sent as
            // 253.
            if (pedalsBean.getEffeType() == 7) {
                pedalsBean.setMainEQ(CustomBean.setMainEQ());
                setCurrentFragment(1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int j = 0; j < pedalsBean.getMainEQ().size(); j++) {
                            datas.add(ByteUtils.writeToInt8(pedalsBean.getMainEQ().get(j).getType()));
                            datas.add(ByteUtils.short2BytesLower((short) pedalsBean.getMainEQ().get(j).getCenterFreq()));
                            datas.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(j).getQ()));
                            datas.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(j).getGainDB() & 0xff));
                        }
                        broadcastManager.sendBlueBroadcast((pedalsBean.getEffectId() + 128) & 0xff, EnumOptions.PRESET_NUMBER.getCode(), new byte[][]{id, constant, ByteUtils.toBytes(datas)});
                    }
                }, 800);
            } else if (pedalsBean.getEffeType() == 9) {
                setCurrentFragment(3);
                pedalsBean.setMainEQ(MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName()) && instance.getReviseVersion() >= 19 ? CustomBean.setNotchEQ() : CustomBean.setNotchEQ1());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int j = 0; j < pedalsBean.getMainEQ().size(); j++) {
                            datas.add(ByteUtils.short2BytesLower((short) pedalsBean.getMainEQ().get(j).getCenterFreq()));
                            datas.add(ByteUtils.writeToInt8((int) pedalsBean.getMainEQ().get(j).getQ()));
                            datas.add(ByteUtils.writeToInt8(pedalsBean.getMainEQ().get(j).getEnable()));
                        }
                        broadcastManager.sendBlueBroadcast((pedalsBean.getEffectId() + 128) & 0xff, EnumOptions.PRESET_NUMBER.getCode(), new byte[][]{id, constant, ByteUtils.toBytes(datas)});
                    }
                }, 800);
            } else {
                if (pedalsBean.getEffeType() == 6) {
                    if (model.equals("new")) {
                        setCurrentFragment(2);
                    } else {
                        setCurrentFragment(0);
                    }
                } else if (pedalsBean.getEffeType() == 13) {
                    instance.setPreampIndex(pedalsBean.getPreampIndex());
                    adapter.setPreampIndex(pedalsBean.getPreampIndex());
                    if (model.equals("new")) {
                        setCurrentFragment(4);
                    } else {
                        setCurrentFragment(0);
                    }
                } else {
                    setCurrentFragment(0);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Types 6 and 13 get a leading 0 byte. Each control then uses the same
                        // widths as the "Update" broadcast: a short for types 5, 10 and 12 at
                        // control 3 and for type 1 at control 0, and one byte otherwise (masked
                        // with 0xff for type 6).
                        if (pedalsBean.getEffeType() == 6 || pedalsBean.getEffeType() == 13) {
                            datas.add(ByteUtils.writeToInt8(0));
                        }
                        for (int j = 0; j < pedalsBean.getControls().size(); j++) {
                            int value = pedalsBean.getControls().get(j).getValue();
                            if (pedalsBean.getEffeType() == 6) {
                                datas.add(ByteUtils.writeToInt8(value & 0xff));
                            } else if ((pedalsBean.getEffeType() == 5 || pedalsBean.getEffeType() == 10) && j == 3) {
                                datas.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(j).getValue()));
                            } else if (pedalsBean.getEffeType() == 12 && j == 3) {
                                datas.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(j).getValue()));
                            } else if (pedalsBean.getEffeType() == 1 && j == 0) {
                                datas.add(ByteUtils.short2BytesLower((short) pedalsBean.getControls().get(j).getValue()));
                            } else {
                                datas.add(ByteUtils.writeToInt8(value));
                            }
                        }
                        broadcastManager.sendBlueBroadcast((pedalsBean.getEffectId() + 128) & 0xff, EnumOptions.PRESET_NUMBER.getCode(), new byte[][]{id, constant, ByteUtils.toBytes(datas)});
                    }
                }, 800);
            }
            MyLog.e(GsonUtils.toJson(customBean));
            adapter.notifyItemChanged(position);
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The layout is applied after show(), once the dialog window exists, so the list sizes to
        // its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Needs a connected BLE device. The Bluetooth slider drives the phone's STREAM_MUSIC volume
     * through AudioManager, with its maximum taken from the stream. The other sliders send
     * DEVICE_SYSTEM commands with one-byte payloads (drum DATA_07, main DATA_09, input DATA_12,
     * output DATA_13, OTG DATA_15) and store the value in InitializedEntity.
     */
    private void showVolumeDialog() {
        if (instance.getBleDevice() == null) {
            return;
        }
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_volume, null, false);
        final Dialog customDialog = new Dialog(this, R.style.self_dialog);
        customDialog.setContentView(view);
        customDialog.create();
        TextView main_value = view.findViewById(R.id.main_value);
        TextView input_value = view.findViewById(R.id.input_value);
        TextView out_value = view.findViewById(R.id.out_value);
        TextView otg_value = view.findViewById(R.id.otg_value);
        final TextView bluetooth_value = view.findViewById(R.id.bluetooth_value);
        TextView drum_value = view.findViewById(R.id.drum_value);
        final TextView tv_max = view.findViewById(R.id.tv_max);
        SeekBar seekbar_main = view.findViewById(R.id.seekbar_main);
        SeekBar seekbar_out = view.findViewById(R.id.seekbar_out);
        SeekBar seekbar_input = view.findViewById(R.id.seekbar_input);
        SeekBar seekbar_otg = view.findViewById(R.id.seekbar_otg);
        SeekBar seekbar_bluetooth = view.findViewById(R.id.seekbar_bluetooth);
        SeekBar seekbar_drum = view.findViewById(R.id.seekbar_drum);

        //获取AudioManager
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //获取设备当前音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekbar_bluetooth.setMax(maxVolume);
        seekbar_bluetooth.setProgress(streamVolume);

        tv_max.setText(String.valueOf(maxVolume));
        bluetooth_value.setText(String.valueOf(streamVolume));

        // Starting values come from InitializedEntity. The sliders are set before their listeners
        // exist, and the listeners also check fromUser, so opening the dialog sends nothing.
        int main = instance.getSoundVolume();
        int input = instance.getInputVolume();
        int out = instance.getOutVolume();
        int otg = instance.getOtgVolume();
        int drum = instance.getDrumVolume();
        main_value.setText(String.valueOf(main));
        input_value.setText(String.valueOf(input));
        out_value.setText(String.valueOf(out));
        otg_value.setText(String.valueOf(otg));
        drum_value.setText(String.valueOf(drum));
        seekbar_main.setProgress(main);
        seekbar_input.setProgress(input);
        seekbar_out.setProgress(out);
        seekbar_otg.setProgress(otg);
        seekbar_drum.setProgress(drum);

        seekbar_drum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    drum_value.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff, EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8(progress));
                    instance.setDrumVolume(progress);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_bluetooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean
                    fromUser) {
                if (fromUser) { //判断是否由用户操作的
                    bluetooth_value.setText(String.valueOf(progress));
                    //系统设备当前音量
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekbar_main.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    main_value.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff, EnumOptions.DATA_09.getCode(), ByteUtils.writeToInt8(progress));
                    instance.setSoundVolume(progress);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_input.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    input_value.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff, EnumOptions.DATA_12.getCode(), ByteUtils.writeToInt8(progress));
                    instance.setInputVolume(progress);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_out.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    out_value.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff, EnumOptions.DATA_13.getCode(), ByteUtils.writeToInt8(progress));
                    instance.setOutVolume(progress);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_otg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    otg_value.setText(String.valueOf(progress));
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff, EnumOptions.DATA_15.getCode(), ByteUtils.writeToInt8(progress));
                    instance.setOtgVolume(progress);
                } else {
                    return;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        customDialog.show();
        Window window = customDialog.getWindow();
        if (window != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Display display = windowManager.getDefaultDisplay();
            // The dialog width is 80% of the display width. Example: a 1080 px wide display gives
            // 864 px.
            layoutParams.width = (int) (display.getWidth() * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Needs a connected BLE device and a non-null bean from the custom slot or the preset list.
     * Confirming renames the bean and sends DEVICE_PRESET with DATA_01 and the payload [preset
     * index, name bytes from ByteUtils.getBytes]. The title on screen is not changed here.
     */
    private void showEditDialog() {
        if (instance.getBleDevice() == null) {
            return;
        }
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        CustomBean custom;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.preset_name));
        if (instance.getPresetNumber() == instance.getPresetIndex()) {
            custom = instance.getMyCustomBean();
        } else {
            custom = instance.getAllEffectData().get(instance.getPresetIndex());
        }
        if (custom == null) return;
        final EditText input = new EditText(this);
        input.setText(custom.getPresetName());
        builder.setView(input);
        CustomBean finalCustom = custom;
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputName = input.getText().toString();
                finalCustom.setPresetName(inputName);
                broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_PRESET.getCode() + 128) & 0xff, EnumOptions.DATA_01.getCode(), new byte[][]{ByteUtils.writeToInt8(instance.getPresetIndex()), ByteUtils.getBytes(inputName)});
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Display display = manager.getDefaultDisplay();
            layoutParams.width = (int) (display.getWidth() * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Stores customBean back into its slot, either the preset list or the custom bean, and then
     * unregisters the same action array that was registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<CustomBean> data = instance.getAllEffectData();
        if (instance.getPresetIndex() != instance.getPresetNumber()) {
            data.set(instance.getPresetIndex(), customBean);
        } else {
            instance.setMyCustomBean(customBean);
        }
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Posts the delayed parameter commands in showCustomDialog. It is separate from mHandler, so
     * the removeMessages calls for the volume sliders never cancel these runnables.
     */
    Handler handler = new Handler();

}

/*
 * Hosts an equalizer editor as fragments in a ViewPager under a MagicIndicator tab bar, with tabs
 * chosen by the connected device name from InitializedEntity. NSX names get one guitar tab and
 * hide the revoke and save buttons. Other names get a guitar tab and a second tab (paster for NS3,
 * mic otherwise), plus a howl tab for NS3 and an electric guitar tab for Rocker. The shared
 * toolbar's revoke, recover and reset buttons forward to the fragment at selectIndex, which the
 * tab listener keeps current. Save either keeps a name matching one of four presets or prompts for
 * a new name, stores it through EQManager and finishes. A broadcast receiver, added in initView
 * and removed in onDestroy, updates the point readout and saves EQ params.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.TabViewPagerAdapter;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityCustomeEqBinding;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.ui.fragment.ElectricGuitarFragment;
import com.dalnolix.natasha.ui.fragment.HowlFragment;
import com.dalnolix.natasha.ui.fragment.MasterFragment;
import com.dalnolix.natasha.ui.fragment.MusicFragment;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.FunctionUtil;
import com.dalnolix.natasha.utils.MagicIndicatorUtil;
import com.dalnolix.natasha.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.Config;

public class CustomeEqActivity extends BaseActivity implements CancelAdapt {
    ActivityCustomeEqBinding binding;
    private final int nowPreset = 0;
    /**
     * Set by initMagicIndicator during initView and refreshed by saveEQName and saveEQ. The click
     * handlers read it, so they rely on initView having run first.
     */
    private InitializedEntity initializedEntity;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array goes to addAction and to destroy, so the actions registered and the actions
     * removed always match.
     */
    private final String[] broadcastActions = {
            "ACTION_EQ_UPDATE",
            "ACTION_SET_EQ_CUSTOM_NAME",
    };
    /**
     * Parallel to values: index i holds the page whose tab title is values[i]. For a name with
     * both NS3 and Rocker, index 2 is howl and index 3 is electric guitar.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    /**
     * Starts at 0 to match the pager's first page. Only the tab listener in initMagicIndicator
     * changes it.
     */
    private int selectIndex = 0;

    ViewPager viewpager;
    MagicIndicator title_view;
    TextView textView4;
    TextView eq_data;
    MasterFragment masterFragment;
    MusicFragment musicFragment;
    HowlFragment howlFragment;
    ElectricGuitarFragment electricGuitarFragment;

    /**
     * Its background is tinted with the colour picked by each ACTION_EQ_UPDATE flag.
     */
    View eq_point;
    TabViewPagerAdapter tabViewPagerAdapter;

    private void bindViews() {
        viewpager = binding.viewpager;
        title_view = binding.titleView;

        textView4 = binding.communityView.textView4;
        eq_data = binding.communityView.eqData;
        eq_point = binding.communityView.eqPoint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_eq;
    } //布局 id

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        // Must run before initMagicIndicator: that method hides eqRevoke and eqSaveBth for NSX
        // only if these fields are already assigned.
        onClickView();
        registerBroadcastManager();
        initMagicIndicator();
        textView4.setText(getResources().getString(R.string.equalizer));
    }

    ShapeLinearLayout eqRevoke;// 撤销
    ShapeLinearLayout eqSaveBth;// 保存
    public void onClickView(){
        eqRevoke = binding.communityView.eqRevoke;
        ShapeLinearLayout eqRecover = binding.communityView.eqRecover;
        ImageView ivBack = binding.communityView.ivBack;
        ShapeLinearLayout eqResetBth = binding.communityView.eqResetBth;
        eqSaveBth = binding.communityView.eqSaveBth;

        // Revoke goes to whichever page is selected. Index 0 is always MasterFragment. An NSX name
        // has a single tab, so only other names can reach index 1 and above.
        eqRevoke.setOnClickListener(view -> {
            if (selectIndex == 0){
                MasterFragment fragment = (MasterFragment)tabViewPagerAdapter.getItem(selectIndex);
                fragment.setActivityName("eqActivity");
                fragment.revoke();
            }else if(selectIndex == 1){
                MusicFragment fragment = (MusicFragment)tabViewPagerAdapter.getItem(selectIndex);
                fragment.setActivityName("eqActivity");
                fragment.revoke();
            }else if(selectIndex >=2){
                // Tabs from 2 on hold a HowlFragment for NS3 names and an ElectricGuitarFragment for
                // Rocker names; each cast only runs when the selected page has the matching type.
                String deviceName = initializedEntity.getDeviceName();
                if (deviceName!=null && deviceName.contains("NS3") && tabViewPagerAdapter.getItem(selectIndex) instanceof HowlFragment){
                    HowlFragment fragment = (HowlFragment)tabViewPagerAdapter.getItem(selectIndex);
                    fragment.revoke();
                }
                if (deviceName!=null && deviceName.contains("Rocker") && tabViewPagerAdapter.getItem(selectIndex) instanceof ElectricGuitarFragment){
                    ElectricGuitarFragment fragment = (ElectricGuitarFragment)tabViewPagerAdapter.getItem(selectIndex);
                    fragment.setActivityName("eqActivity");
                    fragment.revoke();
                }
            }
        });

        eqRecover.setOnClickListener(view -> {
            if (selectIndex == 0){
                MasterFragment fragment = (MasterFragment)tabViewPagerAdapter.getItem(selectIndex);
                fragment.setActivityName("eqActivity");
                fragment.recover();
            }else if(selectIndex == 1){
                MusicFragment fragment = (MusicFragment)tabViewPagerAdapter.getItem(selectIndex);
                fragment.setActivityName("eqActivity");
                fragment.recover();
            }else if(selectIndex >=2){
                // Same name and type checks as revoke. A page that matches neither check gets no
                // call.
                String deviceName = initializedEntity.getDeviceName();
                if (deviceName!=null && deviceName.contains("NS3") && tabViewPagerAdapter.getItem(selectIndex) instanceof HowlFragment){
                    HowlFragment fragment = (HowlFragment)tabViewPagerAdapter.getItem(selectIndex);
                    fragment.recover();
                }
                if (deviceName!=null && deviceName.contains("Rocker") && tabViewPagerAdapter.getItem(selectIndex) instanceof ElectricGuitarFragment){
                    ElectricGuitarFragment fragment = (ElectricGuitarFragment)tabViewPagerAdapter.getItem(selectIndex);
                    fragment.setActivityName("eqActivity");
                    fragment.recover();
                }
            }
        });

        // Back saves EQ params before closing. saveEQ writes only while a BLE device is held, so
        // with no device the screen just closes.
        ivBack.setOnClickListener(view -> {
            saveEQ();
            finish();
        });

        // Reset acts only after the positive button is pressed. The negative button just dismisses
        // the dialog.
        eqResetBth.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.reset_eq);
            builder.setPositiveButton(R.string.confirm_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (selectIndex == 0){
                        MasterFragment fragment = (MasterFragment)tabViewPagerAdapter.getItem(selectIndex);
                        fragment.setActivityName("eqActivity");
                        fragment.reset();
                    }else if(selectIndex == 1){
                        // Tab 1 always holds the MusicFragment; its reset picks the defaults for
                        // the output model itself.
                        MusicFragment fragment = (MusicFragment)tabViewPagerAdapter.getItem(selectIndex);
                        fragment.setActivityName("eqActivity");
                        fragment.reset();
                    }else if(selectIndex >=2){
                        String deviceName = initializedEntity.getDeviceName();
                        if (deviceName!=null && deviceName.contains("NS3") && tabViewPagerAdapter.getItem(selectIndex) instanceof HowlFragment){
                            HowlFragment fragment = (HowlFragment)tabViewPagerAdapter.getItem(selectIndex);
                            fragment.reset();
                        }
                        if (deviceName!=null && deviceName.contains("Rocker") && tabViewPagerAdapter.getItem(selectIndex) instanceof ElectricGuitarFragment){
                            ElectricGuitarFragment fragment = (ElectricGuitarFragment)tabViewPagerAdapter.getItem(selectIndex);
                            fragment.setActivityName("eqActivity");
                            fragment.reset();
                        }

                    }
                }
            }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        });

        eqSaveBth.setOnClickListener(view -> { // 保存当前均衡模式
            final EditText editText = new EditText(this);
            // The current EQ name is compared with the four preset names stored on the
            // connected-device object. A match saves the name without prompting, except on NSX,
            // and then closes the screen.
            String currentEQName = EQManager.getInstance(this).getCurrentEQ().getName();
            String eqPreset1 = initializedEntity.getEQPreset1();
            String eqPreset2 = initializedEntity.getEQPreset2();
            String eqPreset3 = initializedEntity.getEQPreset3();
            String eqPreset4 = initializedEntity.getEQPreset4();
            MyLog.e(eqPreset1);
            MyLog.e(currentEQName);
            List<String> eqPreset = new ArrayList<>();
            eqPreset.add(eqPreset1);
            eqPreset.add(eqPreset2);
            eqPreset.add(eqPreset3);
            eqPreset.add(eqPreset4);
            // An empty current name skips the preset comparison and goes straight to the rename
            // dialog.
            if(!StringUtils.isEmpty(currentEQName)){
                for (String eqstr: eqPreset) {
                    if (currentEQName.equals(eqstr)){
                        // On NSX a preset match only shows the success toast and finishes; no name
                        // is saved.
                        if (!initializedEntity.getDeviceName().contains("NSX")){
                            saveEQName(currentEQName);
                        }
                        ToastUtils.show(getResources().getString(R.string.motify_sucess)); // 修改成功
                        finish();
                        return;
                    }
                }
            }
            final EQManager instance = EQManager.getInstance(this);
            String name = instance.getCurrentEQ().getName();
            // The dialog edits this list in place. The same list object is later written back by
            // saveLocalCustomEQList.
            final ArrayList customEQList = instance.getCustomEQList();
            // The dialog opens with the current EQ name already filled in, so pressing confirm
            // without edits keeps that name.
            editText.setText(name);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            LogUtils.e(instance.getCurrentEQ().getPersetNo());
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(editText);
            builder.setPositiveButton(R.string.confirm_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String name1 = editText.getText().toString();
                    EQEntity currentEQ = instance.getCurrentEQ();
                    currentEQ.setName(name1);
                    // Replaces the entry at the current EQ's nowIndex with the renamed entity,
                    // then persists the list locally.
                    customEQList.set(instance.getCurrentEQ().getNowIndex(), currentEQ);
                    instance.saveLocalCustomEQList(true);

                    // Also pushes the new name to the device when one is connected, and updates
                    // the current EQ's name in memory.
                    saveEQName(name1);
                    ToastUtils.show(getResources().getString(R.string.motify_sucess)); // 修改成功
                    finish();
                }
            }).show();

            // 延时打开键盘弹窗
            FunctionUtil functionUtil = new FunctionUtil();
            functionUtil.debounce(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText,0);
                }
            },80);
        });
    }

    /**
     * Re-fetches the connected-device object so the check below sees the latest BLE state. The
     * name goes to the device only when getBleDevice is non-null, but the in-memory current EQ is
     * renamed in every case.
     */
    private void saveEQName(String currentEQName) {  // 保存均衡模式 名称
        EQManager instance = EQManager.getInstance(this);
        initializedEntity = InitializedEntity.getInstance(this); //获取连接对象
        if (initializedEntity.getBleDevice() != null){
            instance.saveEQName(currentEQName);
        }
        instance.getCurrentEQ().setName(currentEQName);
    }

    /**
     * Saves EQ params only while a BLE device is present; otherwise it does nothing.
     */
    private void saveEQ() {
        initializedEntity = InitializedEntity.getInstance(this); //获取连接对象
        if (initializedEntity.getBleDevice() != null){
            EQManager instance = EQManager.getInstance(this);
            instance.saveEQParams();
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(
                broadcastActions,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if ("ACTION_EQ_UPDATE".equals(action)) {
                            Bundle bundle = intent.getExtras();
                            Gson gson = new Gson();
                            // The "data" extra is a JSON object carrying an integer flag and
                            // string fields x and y.
                            JSONObject json = JSONObject.parseObject(intent.getStringExtra("data"));
                            int flag = json.getInteger("flag");
                            Drawable drawable = getResources().getDrawable(R.drawable.eq_point);
                            // flag indexes Config.colors, and the same colour is passed as both
                            // multiplier and additive term of the filter.
                            drawable.setColorFilter(new LightingColorFilter(Color.parseColor(Config.colors[flag]),Color.parseColor(Config.colors[flag])));
                            eq_point.setBackground(drawable);
                            // Shows y as DB and x as Hz, each rounded to two decimals. For
                            // example, y "3.456" and x "100" display as "DB: 3.46 Hz: 100.00".
                            eq_data.setText("DB: " + String.format("%.2f", Float.valueOf(json.getString("y"))) + " Hz: " +String.format("%.2f", Float.valueOf(json.getString("x"))));
                        }else if("ACTION_SET_EQ_CUSTOM_NAME".equals(action)){
                            // A custom-name broadcast pushes the current EQ params, through the
                            // same BLE check as the back button.
                            saveEQ();
                        }
                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCustomeEqBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView, so no broadcasts reach the destroyed views.
        unRegisterBroadcastManager();
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Master and music are tagged only when both exist, which happens only for names without NSX.
     * On NSX the revoke, recover and reset handlers tag MasterFragment themselves. The howl
     * fragment is never tagged here.
     */
    private void setFragmentActivityName(){
        if (masterFragment!=null && musicFragment!=null){
            masterFragment.setActivityName("eqActivity");
            musicFragment.setActivityName("eqActivity");
        }
        if (electricGuitarFragment!=null){
            electricGuitarFragment.setActivityName("eqActivity");
        }
    }

    private void initMagicIndicator() { //设备id  NSX, NBSG ,NS3 Rocker
        initializedEntity = InitializedEntity.getInstance(this); //获取连接对象
        String deviceName = initializedEntity.getDeviceName();
        // An NSX name takes this branch first, even if it also contains NS3 or Rocker.
        if (deviceName.contains("NSX")) {
            if (eqRevoke!=null){
                eqRevoke.setVisibility(View.GONE);
            }
            if (eqSaveBth!=null){
                eqSaveBth.setVisibility(View.GONE);
            }
            values.add(getResources().getString(R.string.guitar));// 吉他模式
            masterFragment = new MasterFragment();
            fragments.add(masterFragment);
        }else{
            values.add(getResources().getString(R.string.guitar));// 吉他模式
            // The second tab is labelled paster for NS3 and mic for every other non-NSX name.
            // Either way it is backed by MusicFragment.
            if (deviceName.contains("NS3")){
                values.add(getResources().getString(R.string.paster));// 贴片
            }else{
                values.add(getResources().getString(R.string.mic));
            }
            if (deviceName.contains("NS3")){
                values.add(getResources().getString(R.string.howl));// 啸叫
            }
            if (deviceName.contains("Rocker")){
                // This tab title is a literal string, not a resource.
                values.add("电吉他");
            }

            masterFragment = new MasterFragment();
            musicFragment = new MusicFragment();
            // All four fragments are created, but the howl and electric guitar ones join the pager
            // only for matching names.
            howlFragment = new HowlFragment();
            electricGuitarFragment = new ElectricGuitarFragment();

            fragments.add(masterFragment);
            fragments.add(musicFragment);
            // Each name check is the same one used for the titles above, which keeps fragments and
            // values the same length.
            if (deviceName.contains("NS3")){
                fragments.add(howlFragment);
            }
            if (deviceName.contains("Rocker")){
                fragments.add(electricGuitarFragment);
            }
        }

        LogUtils.e(deviceName);

        // Tags the fragments before the adapter is created, so they carry the activity name from
        // the start.
        setFragmentActivityName();

        // The adapter gets both lists, so tab titles come from values by the same index as the
        // pages.
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, values);
        viewpager.setAdapter(tabViewPagerAdapter);
        MagicIndicatorUtil.initMagicIndicator(this, title_view, viewpager,
                R.color.new_main_bg,
                false,
                values,
                16, R.color.color86858A,
                R.color.white,
                R.color.white,
                true,
                3,
                15,
                new MagicIndicatorUtil.HandlePageListener() {
                    @Override
                    public void handleSelected(int index) {
                        // Records the tab, re-tags the fragments, then moves the pager. The
                        // toolbar handlers depend on this index to find the visible page.
                        selectIndex = index;
                        setFragmentActivityName();
                        viewpager.setCurrentItem(index);
                    }
                });
    }
}

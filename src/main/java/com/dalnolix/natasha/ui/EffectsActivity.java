/*
 * Runs an effects screen with a four-column grid of effect tiles. Above the grid sits a large
 * picture of the selected effect, overlaid with touch areas for its on/off switch and its knobs.
 * Tile swipes, switch taps and knob drags change an EffectDTO's state or angle, write the result
 * into the shared EQEntity in eq, and send it out through BroadcastManager.sendBlueBroadcast.
 * Incoming broadcasts reload the preset or copy on/off flags reported in a string, and the sort
 * screen's result is sent back as an effect chain order. effectList, currentPosition and
 * currentIndicator are shared by all these paths, and a one-second timer counts time on screen
 * from onStart until onStop reports it.
 */
package com.dalnolix.natasha.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.EffectAdapter;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityEffectsBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.VibratorUtils;
import com.dalnolix.natasha.utils.effect.EffectDTO;
import com.dalnolix.natasha.view.BottomPopupWindowView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.IntStream;

import me.jessyan.autosize.AutoSizeCompat;

public class EffectsActivity extends BaseActivity {

    /**
     * Filled by initViewBinding; bindViews then copies its children into the view fields below.
     */
    ActivityEffectsBinding binding;

    //大于该距离就上下滑动
    private static final int SCROLL_MIN_DISTANCE = 70;
    /**
     * These view fields stay null until bindViews runs, so initView calls it before anything that
     * touches them, such as onClickView.
     */
    RecyclerView rv_bottom_pic;
    HeaderViewBgWhiteBack eff_a_view;
    RelativeLayout indicator_wrapper;
    LinearLayout effect_space;
    TextView switch_state_text;
    TextView tv_yd, tv_em; //tip  移动端、麦克风
    LinearLayout ll_em;
    BottomPopupWindowView bottom_popup;

    /**
     * Current EQ settings from EQManager. Effect lists are built from it, switch and knob changes
     * write into it, and a preset broadcast replaces it.
     */
    private EQEntity eq;
    private InitializedEntity initializedEntity;
    /**
     * effectList is the list the adapter shows and every touch handler reads, so it must be
     * replaced together with a setNewData or replaceData call.
     */
    private List<EffectDTO> effectList, emList;
    private EffectAdapter effectAdapter;
    /**
     * handler runs the delayed indicator clears and the preset reload; popup_handler only releases
     * popup_lock.
     */
    private Handler handler, popup_handler;
    /**
     * runnable is reassigned for each switch item that createImageView builds, so it holds the one
     * made last; execSwitchLogic and knob UP post it 200 ms later to clear the hover image and the
     * value text.
     */
    private Runnable runnable, popup_runnable;
    /**
     * The large image of the selected effect; showItem replaces it, and the switch and broadcast
     * handlers repaint it on or off.
     */
    private ImageView currentIndicator;

    /**
     * Set by a popup button and cleared 200 ms later by popup_runnable, so a second tap inside
     * that window is ignored.
     */
    private Boolean popup_lock = false;
    /**
     * Preferred by the tab buttons over a freshly built list whenever they are non-empty.
     */
    private final List<EffectDTO> saveList = new ArrayList<>();
    private final List<EffectDTO> saveMicList = new ArrayList<>();

    private int type = 0;//0、移动端 ;2、麦克风;
    /**
     * -1 means no item has been shown yet; showItem only clears old overlays and deselects other
     * items when this is above -1.
     */
    private int currentPosition = -1;

    private VibratorUtils vibratorUtils;

    private double mPosY = 0;//滑动起点的y坐标
    private double mCurPosY = 0;//滑动终点的y坐标

    /**
     * Created at field initialization with this activity, so it exists before initView registers
     * receivers on it.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    /**
     * Applies AutoSizeCompat's density conversion before returning resources, but only on the main
     * thread.
     */
    @Override
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }


    /**
     * Each start resets the count and creates a new timer, which onStop cancels, so the reported
     * time covers one visible period.
     */
    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    /**
     * Tab buttons: type 0 and type 2 select which list EffectDTO.getList builds from eq, and the
     * chosen tab gets the rounded background while the other loses it.
     */
    public void onClickView() {
        tv_yd.setOnClickListener(v -> {
            type = 0;
            if (saveList.size() > 0) {
                effectList = saveList;
            } else {
                effectList = EffectDTO.getList(eq, type);

            }
            effectAdapter.setNewData(effectList);
            tv_em.setBackground(null);
            tv_yd.setBackground(getDrawable(R.drawable.background_radius));
            // Reselects the first tile; currentPosition is already set here, so showItem also
            // clears the old overlays.
            showItem(0);
        });
        tv_em.setOnClickListener(v -> {
            type = 2;
            if (saveMicList.size() > 0) {
                effectList = saveMicList;
            } else {
                effectList = EffectDTO.getList(eq, type);

            }
            effectAdapter.setNewData(effectList);
            tv_yd.setBackground(null);
            tv_em.setBackground(getDrawable(R.drawable.background_radius));
            showItem(0);
        });
    }

    /**
     * Stops counting, then reports timeCount seconds under the stored "doubleId" with the code
     * "4"; an empty id skips the request, and a failure is only logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        if (!StringUtils.isEmpty(doubleId)) {
            HomeRepository.get().statisticalDuration(doubleId, "4", timeCount + "")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onFailure(ApiException e) {
                            Log.e("请求失败:", e.getMessage());
                        }

                        @Override
                        public void onSuccess(Result tempBookBean) {

                        }
                    });
        }
    }

    /**
     * Incremented on the Timer's own thread once per tick.
     */
    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * The task first runs at once and then every 1000 ms, so a stay of 2.5 s gives ticks at 0, 1
     * and 2 seconds and a count of 3.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    timeCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * cancel stops further ticks; nulling the field makes a repeated call skip cancel.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private final boolean isShowMic = false;

    /**
     * The same array is passed to addAction and to destroy, so every action registered here is
     * also removed in onDestroy.
     */
    private final String[] broadcastActions = new String[]{
            "ACTION_EQ_PRESET_PARAMS",
            "ACTION_EFFECT_SWITCH_CHANGE"
    };

    /**
     * One receiver handles both actions. A preset change reloads everything from EQManager; a
     * switch change only flips on/off flags in the current list.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // initView registers this receiver before it creates the adapter, so broadcasts
                // that arrive earlier are dropped here.
                if (EffectsActivity.this.effectAdapter == null) return;
                if (action.equals("ACTION_EQ_PRESET_PARAMS")) {
                    // Reloads the current EQ after a 200 ms delay, rebuilds the list for the
                    // active tab, and reselects the first tile.
                    Runnable refreshRunnable = new Runnable() {
                        public void run() {
                            MyLog.e("postDelayed");

                            EQManager eqManager = EQManager.getInstance(EffectsActivity.this);
                            eq = eqManager.getCurrentEQ();//重新获取
                            effectList = EffectDTO.getList(eq, type);
                            // Repaints the indicator only if currentPosition is a valid index in
                            // the rebuilt list.
                            for (int i = 0; i < effectList.size(); i++) {
                                if (i == currentPosition) {
                                    if (effectList.get(i).getState()) {
                                        currentIndicator.setImageResource(effectList.get(i).getLargeOnPic());
                                    } else {
                                        currentIndicator.setImageResource(effectList.get(i).getLargeOffPic());
                                    }
                                }
                            }
                            effectAdapter.setNewData(effectList);
                            showItem(0);
                        }
                    };
                    handler.postDelayed(refreshRunnable, 200);

                } else if (action.equals("ACTION_EFFECT_SWITCH_CHANGE")) {
                    String states = intent.getStringExtra("data");
                    MyLog.e("states: " + states);
                    // Walks the list currently shown, so only items of the active tab can be
                    // updated.
                    for (int i = 0; i < effectList.size(); i++) {
                        EffectDTO item = effectList.get(i);
                        String enName = item.getEnName();
                        int location = -1;
                        switch (enName) {
                            case "DELAY":
                                location = 4;
                                break;
                            case "CHORUS":
                                location = 5;
                                break;
                            case "REVERB":
                                location = 6;
                                break;
                            case "COMP":
                                location = 7;
                                break;
                        }
                        // Each effect's on/off flag sits at a fixed character of the "data" extra:
                        // DELAY at 4, CHORUS at 5, REVERB at 6 and COMP at 7. Any other name
                        // leaves location at -1, and that item is skipped. The string needs at
                        // least eight characters.
                        if (location < 0) continue;
                        boolean isOpen = states.charAt(location) == '1';
                        if (isOpen != item.getState()) {
                            // Only a real change gets the animate flag, so repeated reports of the
                            // same state do not replay the tile animation.
                            item.setAnimate(true);
                        }
                        item.setState(isOpen);
                        if (i == currentPosition) {
                            if (item.getState()) {
                                currentIndicator.setImageResource(item.getLargeOnPic());
                            } else {
                                currentIndicator.setImageResource(item.getLargeOffPic());
                            }
                        }
                    }
                    // Vibrates once per broadcast, then refreshes all tiles.
                    execVibration();
                    effectAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Copies the binding's children into fields; it must run before any listener setup that reads
     * them.
     */
    private void bindViews() {
        rv_bottom_pic = binding.rvBottomPic;
        eff_a_view = binding.effAView;
        indicator_wrapper = binding.indicatorWrapper;
        effect_space = binding.effectSpace;
        switch_state_text = binding.switchStateText;
        tv_yd = binding.tvYd;
        tv_em = binding.tvEm;
        ll_em = binding.llEm;
        bottom_popup = binding.bottomPopup;
    }

    /**
     * Order matters here: views are bound first, then eq is read, the popup and handlers are made,
     * receivers are registered, and the adapter is built and filled before the first showItem(0).
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        eq = EQManager.getInstance(this).getCurrentEQ();
        String jsonString = GsonUtils.toJson(eq);
        MyLog.e(jsonString);

        initializedEntity = InitializedEntity.getInstance(this);
        String deviceName = null;
        // Any exception from getDeviceName leaves deviceName null, which skips both device-name
        // checks below.
        try {
            deviceName = initializedEntity.getDeviceName();
        } catch (Exception ignored) {

        }
        //NS3
        MyLog.e(deviceName);
        // A device whose name contains "NS3" gets the R.string.paster label on the second tab.
        if (deviceName != null && deviceName.contains("NS3")) {
            tv_em.setText(getResources().getString(R.string.paster));
        }

        MyLog.e("" + initializedEntity.getOutputModel());

        // The second tab is shown for names containing "Rocker", for "NATASHA-NS3" with output
        // model 2 and revise version above 1, and for any device where isNBSGDevice holds,
        // whatever its hart version. Every other named device hides it, and an empty name leaves
        // the layout's default.
        if (!StringUtils.isEmpty(deviceName)) {
            if (deviceName.contains("Rocker")) {
                ll_em.setVisibility(View.VISIBLE);
            } else if (deviceName.contains("NATASHA-NS3") && initializedEntity.getOutputModel() == 2 && initializedEntity.getReviseVersion() > 1) {
                ll_em.setVisibility(View.VISIBLE);
            } else if (initializedEntity.isNBSGDevice() && initializedEntity.getHartVersion() >= 6) {
                ll_em.setVisibility(View.VISIBLE);
            } else if (initializedEntity.isNBSGDevice() && initializedEntity.getHartVersion() < 6) {
                ll_em.setVisibility(View.VISIBLE);
            } else {
                ll_em.setVisibility(View.GONE);
            }
        }

        // Starts on tab 0, because type is 0 at this point.
        effectList = EffectDTO.getList(eq, type);


        // The no-argument Handler is bound to the looper of the thread that runs initView.
        handler = new Handler();
        vibratorUtils = new VibratorUtils(this);
        // Inflates the popup's content, which holds the save, reset and cancel buttons, and gives
        // it to bottom_popup before their listeners are attached.
        View view = LayoutInflater.from(this).inflate(R.layout.effect_option_view, null);
        bottom_popup.setContextView(view, null);
        saveListener(view);
        resetListener(view);
        cancelListener(view);

        setSortBtn();
        setMoreOptionBtn();

        // This runnable releases popup_lock, and the popup buttons post it 200 ms after each
        // accepted tap.
        popup_handler = new Handler();
        //点击事件防抖
        popup_runnable = new Runnable() {
            @Override
            public void run() {
                popup_lock = false;
            }
        };

        registerBroadcastManager();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The grid of four columns is what the recycler actually uses.
        rv_bottom_pic.setLayoutManager(new GridLayoutManager(this, 4));
        eff_a_view.invisibleCond();

        effectAdapter = new EffectAdapter();
        effectAdapter.setNewData(effectList);
        rv_bottom_pic.setAdapter(effectAdapter);
        // currentPosition is still -1 here, so this first call only adds the indicator and its
        // overlays.
        showItem(0);
        // A tap selects a tile; a vertical swipe over a tile turns its effect on or off without
        // opening it first.
        rv_bottom_pic.addOnItemTouchListener(new RecyclerItemClickListener(rv_bottom_pic) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                execVibration();
                showItem(vh.getAdapterPosition());
            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder) {

            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {
                // getAdapterPosition returns -1 when the holder has no position, and the swipe is
                // then ignored.
                int index = vh.getAdapterPosition();
                if (index < 0) return;
                EffectDTO effectDTO = effectList.get(index);
                // 合唱和延时不能同时打开
                switch (effectDTO.getCnName()) {
                    case "合唱":
                        for (EffectDTO dto : effectList) {
                            if (dto.getCnName().equals("延时") && dto.getState()) {
                                ToastUtils.show(getResources().getString(R.string.same_open));
                                return;
                            }
                        }
                        break;
                    case "延时":
                        for (EffectDTO dto : effectList) {
                            if (dto.getCnName().equals("合唱") && dto.getState()) {
                                ToastUtils.show(getResources().getString(R.string.same_open));
                                return;
                            }
                        }
                        break;
                }
                if (index > -1) {
                    float dY = e2.getY() - e1.getY();//滑动距离

                    // A swipe needs more than 70 px. Example: start y 300 and end y 220 give dY =
                    // -80, which is upward and turns the effect on; a 50 px swipe does nothing.
                    if (dY < 0f && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {//向上滑
                        if (!effectDTO.getState()) {//没有打开
                            effectDTO.setAnimate(true);
                            effectDTO.setState(true);
                            // Sends the change, then either refreshes the grid for the already
                            // selected item or selects this tile, which builds its own indicator.
                            execSwitchLogic(effectDTO, currentIndicator);
                            if (effectDTO.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                            } else {
                                showItem(index);
                            }
                        }

                    } else if (dY > 0f && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {//向下滑
                        if (effectDTO.getState()) {//已经打开
                            effectDTO.setAnimate(true);
                            effectDTO.setState(false);
                            execSwitchLogic(effectDTO, currentIndicator);
                            if (effectDTO.getSelected()) {
                                effectAdapter.notifyDataSetChanged();
                            } else {
                                showItem(index);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * The sort and more-option buttons react to raw touches through setBtnEvent rather than to
     * clicks.
     */
    private void setSortBtn() {
        eff_a_view.findViewById(R.id.iv_sort_btn).setOnTouchListener(setBtnEvent(this::sortCallback));
    }

    private void setMoreOptionBtn() {
        eff_a_view.findViewById(R.id.ll_more_option).setOnTouchListener(setBtnEvent(this::moreOptionCallback));
    }

    private void moreOptionCallback() {
        bottom_popup.showPopouView();
    }

    /**
     * Sorting is only offered while the BLE device reports connected; otherwise a full-width
     * dialog offers to open BluthPageActivity.
     */
    private void sortCallback() {
        InitializedEntity initializedEntity = InitializedEntity.getInstance(this);
        if (initializedEntity.getBleDevice() == null || !initializedEntity.getBleDevice().isConnected()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.connect_tips)
                    .setPositiveButton(R.string.confirm_text,
                            (dialog, which) -> startActivity(new Intent(this, BluthPageActivity.class)))
                    .setNegativeButton(R.string.cancel_text, null).create();
            alertDialog.show();
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            Intent intent = new Intent(EffectsActivity.this, EffectSortActivity.class);
            // The list travels to EffectSortActivity as JSON, and request code 0 is the one
            // onActivityResult checks.
            intent.putExtra("effectList", JSON.toJSONString(effectList));
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Action run by setBtnEvent when the finger lifts.
     */
    @FunctionalInterface
    interface Callback {
        void callback();
    }

    /**
     * Dims the view to half opacity on ACTION_DOWN and, on ACTION_UP, restores full opacity and
     * runs the callback. Returning true keeps the gesture's later events coming to this listener
     * so that the UP arrives.
     */
    private View.OnTouchListener setBtnEvent(Callback callback) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println(event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        callback.callback();
                        break;
                }

                return true;
            }
        };
    }

    /**
     * Saves the EQ params through EQManager and closes the popup, guarded by popup_lock against
     * double taps.
     */
    private void saveListener(View view) {
        TextView tv_save_effect = view.findViewById(R.id.tv_save_effect);
        //region 保存参数

        tv_save_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;
                    EQManager eqManager = EQManager.getInstance(EffectsActivity.this);
                    eqManager.saveEQParams();
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });

        //endregion
    }

    /**
     * Closes the popup under the same 200 ms popup_lock guard as the save button.
     */
    private void resetListener(View view) {
        //region 重置参数
        TextView tv_reset_effect = view.findViewById(R.id.tv_reset_effect);
        tv_reset_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;

                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
        //endregion
    }

    /**
     * Closes the popup under the same popup_lock guard as the other two buttons.
     */
    private void cancelListener(View view) {
        //region 取消参数
        TextView tv_cancel_effect = view.findViewById(R.id.tv_cancel_effect);
        tv_cancel_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;

                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
        //endregion
    }

    private void execVibration() {
        vibratorUtils.vibrate();
    }

    /**
     * Builds a fresh indicator for position and marks that item selected. When something was
     * already shown, it clears the wrapper, deselects every other item and refreshes the grid,
     * then stores position, adds the indicator and builds the overlays. Any exception, such as
     * from position -1 or a position past the end, is swallowed at effectList.get, before any
     * state changes.
     */
    private void showItem(int position) {
        MyLog.e("" + position);
        try {
            EffectDTO effectDTO = effectList.get(position);
            currentIndicator = switchIndicatorPic(effectDTO);
            effectDTO.setSelected(true);
            if (currentPosition > -1) {
                indicator_wrapper.removeAllViews();
                effectList.forEach(dto -> {
                    if (dto != effectDTO) {
                        dto.setSelected(false);
                    }
                });
                effectAdapter.notifyDataSetChanged();
            }
            currentPosition = position;
            // The indicator is added first, so the switch and knob areas added by createImageView
            // come after it in the wrapper.
            indicator_wrapper.addView(currentIndicator);
            createImageView(effectDTO, currentIndicator);

        } catch (Exception e) {

        }
    }

    /**
     * Sends an effect's full state in one message: the three knob values picked by the item's
     * index string, plus an int8 on/off flag. It also updates the value text, vibrates, saves the
     * EQ, sets the local enable flag and repaints childImage.
     */
    public void execSwitchLogic(EffectDTO effectDTO, ImageView childImage) {
        List<EffectDTO.Switch> switchList = effectDTO.getSwitchList();
        switch_state_text.setText(effectDTO.getState() ? getResources().getString(R.string.open) : getResources().getString(R.string.close));
        execVibration();
        int onOrOff = effectDTO.getState() ? 1 : 0;
        String index = effectDTO.getIndex();
        // The index string's first two characters pick switch entries, and the rest picks the
        // third; "012" gives entries 0, 1 and 2.
        int index1 = Integer.parseInt(index.substring(0, 1));
        int index2 = Integer.parseInt(index.substring(1, 2));
        int index3 = Integer.parseInt(index.substring(2));

        byte[] byte1 = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(index1).getAngle()));
        byte[] byte2 = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(index2).getAngle()));
        byte[] byte3;

        // For 延时, the third value is scaled to 50–500: if calculateValueFloat gives 0.5, the value
        // sent is 0.5 * 450 + 50 = 275.
        if (effectDTO.getCnName().equals("延时")) {//延时的值范围 50-500
            float newValue = EffectDTO.calculateValueFloat(switchList.get(index3).getAngle()) * 450 + 50;
            MyLog.e(newValue + "<<<<<<<>>>>>>>");
            byte3 = ByteUtils.writeToFloat32(newValue);
        } else {
            byte3 = ByteUtils.writeToFloat32(EffectDTO.calculateValueFloat(switchList.get(index3).getAngle()));
        }

        // Payload order is value 1, value 2, value 3, then the on/off byte, sent as option
        // EFFECT_SWITCH to the item's effect control.
        byte[][] dataParams = {
                byte1,
                byte2,
                byte3,
                ByteUtils.writeToInt8(onOrOff)
        };

        // EQ params are saved before the local enable flag below is set.
        EQManager.getInstance(this).saveEQParams();
        broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), EnumOptions.EFFECT_SWITCH.getCode(), dataParams);

        //更新本地数据
        switch (effectDTO.getEnName()) {
            case "DISTOR":
                eq.setDistorntion_enable(onOrOff);
                break;
            case "DELAY":
                eq.setDelay_enable(onOrOff);
                break;
            case "CHORUS":
                eq.setChrous_enable(onOrOff);
                break;
            case "REVERB":
                eq.setReverb_enable(onOrOff);
                break;
            case "COMP":
                eq.setCompres_enable(onOrOff);
                break;
            case " REVERB ":
                eq.setMic_reverb_enable(onOrOff);
                break;
        }
        if (effectDTO.getState()) {
            childImage.setImageResource(effectDTO.getLargeOnPic());
        } else {
            childImage.setImageResource(effectDTO.getLargeOffPic());
        }
        // Clears the hover image and the value text 200 ms later through whatever runnable
        // createImageView stored last.
        handler.postDelayed(runnable, 200);
    }

    /**
     * Returns a new 223×340 dp image showing the item's large on or off picture; it is not yet
     * attached to a parent.
     */
    public ImageView switchIndicatorPic(EffectDTO effectDTO) {
        ImageView switchImageView = new ImageView(this);
        switchImageView.setLayoutParams(new ViewGroup.LayoutParams((int) CustomSeekBarUtils.dp2px(223), (int) CustomSeekBarUtils.dp2px(340)));
        if (effectDTO.getState()) {
            switchImageView.setImageResource(effectDTO.getLargeOnPic());
        } else {
            switchImageView.setImageResource(effectDTO.getLargeOffPic());
        }
        return switchImageView;
    }


    // 创建开关和旋钮
    public void createImageView(EffectDTO effectDTO, ImageView childImage) {
        List<EffectDTO.Switch> switchList = effectDTO.getSwitchList();//获取开关的配置项,包括knob
        // Each Switch entry becomes one touch area placed over the indicator at the entry's own
        // size and offset.
        for (int i = 0; i < switchList.size(); i++) {
            EffectDTO.Switch item = switchList.get(i);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item.getW(), item.getH());
            layoutParams.setMargins(item.getX(), item.getY(), 0, 0);
            ImageView imageView_hover = new ImageView(this);
            imageView_hover.setImageResource(R.mipmap.switch_hover);
            // A knob value of 0 marks the on/off switch; any other value is used as the knob's
            // drawable resource.
            if (item.getKnob() == 0) { // 开关, 需要动态创建的部分

                LinearLayout state_area = new LinearLayout(this);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        state_area.removeAllViews();
                        switch_state_text.setText("");
                    }
                };

                state_area.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Same 合唱/延时 rule as the tile swipe: the toggle is refused while the other
                        // effect is on.
                        switch (effectDTO.getCnName()) {
                            case "合唱":
                                for (EffectDTO dto : effectList) {
                                    if (dto.getCnName().equals("延时") && dto.getState()) {
                                        ToastUtils.show(getResources().getString(R.string.same_open));
                                        return false;
                                    }
                                }
                                break;
                            case "延时":
                                for (EffectDTO dto : effectList) {
                                    if (dto.getCnName().equals("合唱") && dto.getState()) {
                                        ToastUtils.show(getResources().getString(R.string.same_open));
                                        return false;
                                    }
                                }
                                break;
                        }

                        // The 110×110 px hover image is centred on the touch: a touch at (200,
                        // 150) gives margins of 145 and 95.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(110, 110);
                        layoutParams.setMargins((int) event.getX() - 55, (int) event.getY() - 55, 0, 0);
                        state_area.removeAllViews();
                        state_area.addView(imageView_hover, layoutParams);
                        //更新状态
                        effectDTO.setState(!effectDTO.getState());
                        effectDTO.setAnimate(true);
                        effectAdapter.notifyDataSetChanged();
                        execSwitchLogic(effectDTO, childImage);

                        // Returning false on the down event means this listener does not take the
                        // gesture, so the toggle fires once per touch.
                        return false;
                    }
                });
                indicator_wrapper.addView(state_area, layoutParams);


            } else { // 旋钮

                // A knob shows its drawable rotated to the stored angle, and a vertical drag turns
                // it.
                LinearLayout state_area = new LinearLayout(this);
                ImageView onoff = new ImageView(this);
                onoff.setImageResource(item.getKnob());
                onoff.setRotation((int) item.getAngle());
                // Holds the angle being dragged. It is an array so the touch listener can write to
                // it. If UP comes without a MOVE, the stored angle is kept and sent.
                final double[] angle = {item.getAngle()};
                final int finalI = i;
                state_area.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            //按下 记录Y坐标
                            case MotionEvent.ACTION_DOWN:
                                // mPosY and mCurPosY are activity fields shared by every knob and
                                // hold only the gesture in progress.
                                mPosY = event.getY();
                                break;
                            //移动 计算移动距离 松手 判断上滑还是下滑
                            case MotionEvent.ACTION_MOVE:
                                mCurPosY = event.getY();
                                double dy_double = mCurPosY - mPosY;
                                //dy_double 正数：往下滑动，盒负数：往上滑动
                                // 把滑动转换为角度值（-120~120）
                                double dy_to_purn = dy_double / -100 * 360 * 0.3;
                                // Offsets from the angle stored at the last UP, not the last MOVE,
                                // so the whole drag counts. Example: stored 80, drag up 50 px
                                // gives dy -50, +54 degrees and temp 134, which is clamped to 120.
                                double temp = item.getAngle() + dy_to_purn;
                                if (temp >= -120 && temp <= 120) angle[0] = temp;
                                else if (temp < -120) angle[0] = -120;
                                else if (temp > 120) angle[0] = 120;

                                switch_state_text.setText(EffectDTO.calculateValueString(angle[0]));


                                // The knob's list position maps to EFFECT_ONE, EFFECT_TWO or
                                // EFFECT_THREE; position 2 and above all map to EFFECT_THREE.
                                int tempIndex = finalI == 0 ? EnumOptions.EFFECT_ONE.getCode() : finalI == 1 ? EnumOptions.EFFECT_TWO.getCode() : EnumOptions.EFFECT_THREE.getCode();
                                // For control 5 with option code 1, the text shows the 50–500
                                // scaled value instead of the raw one.
                                if (effectDTO.getEffectControl() == 5 && tempIndex == 1) {//延时的值在这里变化
                                    float newValue = Float.parseFloat(EffectDTO.calculateValueString(angle[0])) * 450 + 50;
                                    switch_state_text.setText(String.valueOf(newValue));
                                } else {
                                    switch_state_text.setText(EffectDTO.calculateValueString(angle[0]));

                                }
                                onoff.setRotation((int) angle[0]);
                                break;
                            //弹起 结束当前动作
                            case MotionEvent.ACTION_UP:
                                // Stores the final angle and sends one value per drag, so MOVE
                                // events only change the display.
                                item.setAngle(angle[0]);
                                handler.postDelayed(runnable, 200);
                                float value = EffectDTO.calculateValueFloat(item.getAngle());
                                int index = finalI == 0 ? EnumOptions.EFFECT_ONE.getCode() : finalI == 1 ? EnumOptions.EFFECT_TWO.getCode() : EnumOptions.EFFECT_THREE.getCode();

                                // When type is 1 and control is 8, the first two option codes are
                                // swapped before sending.
                                if (type == 1 && effectDTO.getEffectControl() == 8) {// 第一个参数和第二个参数对调
                                    index = finalI == 0 ? EnumOptions.EFFECT_TWO.getCode() : finalI == 1 ? EnumOptions.EFFECT_ONE.getCode() : EnumOptions.EFFECT_THREE.getCode();
                                }

                                //延时
                                if (effectDTO.getEffectControl() == 5 && index == 1) {
                                    // The if/else-if applies only one swap for control 5, so code
                                    // 1 becomes 3 and code 3 becomes 1.
                                    index = 3;

                                } else if (effectDTO.getEffectControl() == 5 && index == 3) { //延时 第一个和第三个效果颠倒了
                                    index = 1;
                                }
                                LogUtils.e(effectDTO.getEffectControl() + "===" + index + "===" + value);

                                // After that swap, option code 3 of control 5 is sent as the
                                // 50–500 scaled value; every other option is sent as the raw
                                // value.
                                if (effectDTO.getEffectControl() == 5 && index == 3) {
                                    // 延时的值范围 50-500
                                    float newValue = EffectDTO.calculateValueFloat(item.getAngle()) * 450 + 50;
                                    broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), index, ByteUtils.writeToFloat32(newValue));
                                } else {
                                    broadcastManager.sendBlueBroadcast(effectDTO.getEffectControl(), index, ByteUtils.writeToFloat32(value));
                                }
                                //更新本地数据
                                String name = item.getName();
                                // Writes the unscaled value into eq, including for the delay
                                // field, picked by effect name and then knob name; unknown names
                                // change nothing.
                                switch (effectDTO.getEnName()) {
                                    case "REVERB":
                                        switch (name) {
                                            case "mix":
                                                eq.setReverb_mix(value);
                                                break;
                                            case "tone":
                                                eq.setReverb_tone(value);
                                                break;
                                            case "fadeback":
                                                eq.setReverb_fadeback(value);
                                                break;
                                        }
                                        break;
                                    case "DELAY":
                                        switch (name) {
                                            case "time":
                                                eq.setDelay_time(value);
                                                break;
                                            case "fadeback":
                                                eq.setDelay_fadeback(value);
                                                break;
                                            case "level":
                                                eq.setDelay_level(value);
                                                break;
                                        }
                                        break;
                                    case "CHORUS":
                                        switch (name) {
                                            case "depth":
                                                eq.setChrous_depth(value);
                                                break;
                                            case "rate":
                                                eq.setChrous_rate(value);
                                                break;
                                            case "mix":
                                                eq.setChrous_mix(value);
                                                break;
                                        }
                                        break;
                                    case "DISTOR":
                                        switch (name) {
                                            case "level":
                                                eq.setDistorntion_level(value);
                                                break;
                                            case "drive":
                                                eq.setDistorntion_drive(value);
                                                break;
                                            case "tone":
                                                eq.setDistorntion_tone(value);
                                                break;
                                        }
                                        break;
                                    case " REVERB ":
                                        switch (name) {
                                            case "tone":
                                                eq.setMic_reverb_tone(value);
                                                break;
                                            case "mix":
                                                eq.setMic_reverb_mix(value);
                                                break;
                                            case "fadeback":
                                                eq.setMic_reverb_fadeback(value);
                                                break;
                                        }
                                        break;
                                    case "COMP":
                                        switch (name) {
                                            case "threshold":
                                                eq.setCompres_threshold(value);
                                                break;
                                            case "rate":
                                                eq.setCompres_rate(value);
                                                break;
                                            case "gainup":
                                                eq.setCompres_gainup(value);
                                                break;
                                        }
                                        break;
                                }
                                break;
                        }
                        return true;
                    }
                });
                state_area.addView(onoff);
                indicator_wrapper.addView(state_area, layoutParams);
            }
        }
    }


    /**
     * Handles the list returned by EffectSortActivity. It shows the list, reselects the item
     * marked selected, sends the new chain order and stores it in eq.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            Bundle extras = data.getExtras();
            if (extras == null) return;
            // The returned JSON replaces effectList; a null parse result ends the handling before
            // the adapter is touched.
            List<EffectDTO> effectResultList = JSON.parseArray(extras.getString("effectList"), EffectDTO.class);
            effectList = effectResultList;
            if (effectResultList == null) return;
            effectAdapter.replaceData(effectList);
            // Index of the first selected item, or -1 when none is. showItem(-1) then throws
            // inside its try, so the wrapper is left empty.
            int selectedIndex = IntStream.range(0, effectList.size())
                    .filter(i -> effectList.get(i).getSelected())
                    .findFirst()
                    .orElse(-1);
            // currentPosition is reset to -1, so showItem skips removeAllViews. The old indicator
            // views are cleared here instead.
            currentPosition = -1;
            indicator_wrapper.removeAllViews();
            showItem(selectedIndex);
            // Joins each item's sort number in list order and appends "5".
            StringBuffer sb = new StringBuffer();
            effectList.forEach(dto -> {
                sb.append(dto.getSortNum());
            });
            String order = sb.toString() + "5";

            try {
                // Swaps each pair of the first four characters and puts "0" before the fifth:
                // "12345" becomes "214305". With fewer than four items charAt throws, and order
                // keeps its unswapped form.
                order = "" + order.charAt(1) + order.charAt(0) + order.charAt(3) + order.charAt(2) + "0" + order.charAt(4);
            } catch (Exception e) {
                // 不做任何处理
            }

            // Pads order with zeros to eight characters before converting it to bytes: "214305"
            // plus "%02d" of 0 gives "21430500".
            byte[] sortNumBytes = ByteUtils.writeToHex(order + String.format("%0" + (8 - order.length()) + "d", 0));
            broadcastManager.sendBlueBroadcast(EnumControl.EFFECT_DEVICE_SWITCH.getCode(), EnumOptions.SET_EFFECT_CHAIN_ORDER.getCode(), sortNumBytes);
            eq.setEffectSeq(sb.toString() + "5"); // unswapped, as EQManager.saveAllEQParams and EffectDTO.getList read it
        }
    }

    /**
     * Every way of closing the screen saves the EQ params first.
     */
    @Override
    public void finish() {
        EQManager eqManager = EQManager.getInstance(this);
        eqManager.saveEQParams();
        super.finish();
    }

    /**
     * Inflates the screen's binding and keeps it in binding for bindViews.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectsBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Removes the receivers that initView registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effects;
    }

}

/*
 * Shows a four-column grid of audio effects, each with an on/off state and knob parameters. The
 * user toggles an effect by swiping its grid item up or down, or by tapping a switch area on the
 * large indicator image, and turns a knob by dragging it vertically. Every change is written into
 * the shared EQEntity, then encoded by setSendData into byte arrays and sent through
 * BroadcastManager.sendBlueBroadcast. showItem rebuilds indicator_wrapper with the selected
 * effect's image and one touch container per switch. An "NSXUPDATE" broadcast reloads the list,
 * and onStart/onStop time how long the screen is visible and report that duration.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.EffectAdapter;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityEffectsNewBinding;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.EQ.RecyclerItemClickListener;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;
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

import me.jessyan.autosize.AutoSizeCompat;

public class EffectsNSXActivity extends BaseActivity {
    private final int type = 0;
    /**
     * Vertical distance, in the pixel units MotionEvent.getY returns, that a swipe on a grid item
     * must exceed before it changes the effect's state.
     */
    private static final int SCROLL_MIN_DISTANCE = (int) 70;
    /**
     * Backs the grid adapter and is indexed by adapter position. The "NSXUPDATE" receiver replaces
     * it with a list built from EQManager's current EQ.
     */
    private List<EffectDTO> effectList;
    private List<EffectDTO> emList;
    /**
     * EQ settings read once in initView. Toggles and knobs write into it, and setSendData reads
     * from it when building the payload.
     */
    private EQEntity eq;
    /**
     * Stays -1 until showItem succeeds once, so the first call does not clear indicator_wrapper or
     * other items' selection.
     */
    private int currentPosition = -1;
    /**
     * Large image of the selected effect. Swipe handlers pass it to execSwitchLogic so its on/off
     * picture can be swapped.
     */
    private ImageView currentIndicator;
    /**
     * Finger Y at ACTION_DOWN on a knob. mCurPosY holds the latest ACTION_MOVE Y, and the rotation
     * is derived from the difference.
     */
    private double mPosY = 0;
    private double mCurPosY = 0;
    private Handler handler;
    /**
     * Posted 200 ms after each change to clear the status text and the hover overlay.
     * createImageView replaces it for every on/off switch it builds, so the last one built is the
     * one that runs.
     */
    private Runnable runnable;
    private EffectAdapter effectAdapter;
    private VibratorUtils vibratorUtils;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private InitializedEntity initializedEntity;
    /**
     * Set when a popup option is tapped and cleared by popup_runnable 200 ms later, so repeated
     * taps during dismissal are ignored.
     */
    private Boolean popup_lock = false;
    private Handler popup_handler;
    private Runnable popup_runnable;
    private final List<EffectDTO> saveList = new ArrayList<>();
    private final List<EffectDTO> saveMicList = new ArrayList<>();

    ActivityEffectsNewBinding binding;

    RecyclerView rv_bottom_pic;
    HeaderViewBgWhiteBack eff_a_view;
    RelativeLayout indicator_wrapper;
    LinearLayout effect_space;
    TextView switch_state_text;
    BottomPopupWindowView bottom_popup;
    LinearLayout inner_content;

    /**
     * Action run by setBtnEvent's touch listener when the finger is lifted.
     */
    @FunctionalInterface
    interface Callback {
        void callback();
    }

    /**
     * 是否显示麦克风
     */
    private final boolean isShowMic = false;


    /**
     * Copies views out of the binding into fields. initView calls it first, because every later
     * step reads these fields.
     */
    private void bindViews() {
        rv_bottom_pic = binding.rvBottomPic;
        eff_a_view = binding.effAView;
        indicator_wrapper = binding.indicatorWrapper;
        effect_space = binding.effectSpace;
        switch_state_text = binding.switchStateText;
        bottom_popup = binding.bottomPopup;
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEffectsNewBinding.inflate(inflater);
        return binding;
    }

    /**
     * Applies AutoSize's density conversion only on the main thread before returning resources.
     * Calls from other threads get the resources unchanged.
     */
    @Override
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }
    
    /**
     * On "NSXUPDATE", rebuilds effectList from EQManager's current EQ, gives it to the adapter,
     * vibrates, and selects the first item again.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction("NSXUPDATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EQEntity eq = EQManager.getInstance(EffectsNSXActivity.this).getCurrentEQ();
                effectList = EffectDTO.getList(eq);
                effectAdapter.setNewData(effectList);
                execVibration();
                showItem(0);
            }
        });
    }

    /**
     * Called from onDestroy so the "NSXUPDATE" receiver does not outlive the activity.
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy("NSXUPDATE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effects_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        eq = EQManager.getInstance(this).getCurrentEQ();
        MyLog.e(GsonUtils.toJson(eq));
        initializedEntity = InitializedEntity.getInstance(this);
        // A device name that throws while being read becomes null. It is only logged.
        String deviceName;
        try {
            deviceName = initializedEntity.getDeviceName();
        }catch (Exception e){
            deviceName = null;
        }
        MyLog.e(deviceName);
        effectList = EffectDTO.getList(eq);
        handler = new Handler();
        vibratorUtils = new VibratorUtils(this);

        // The options popup is inflated once, and its save, reset and cancel entries are wired
        // here. Each one only dismisses the popup under popup_lock.
        View popupView = LayoutInflater.from(this).inflate(R.layout.effect_option_view, null);
        bottom_popup.setContextView(popupView, null);
        saveListener(popupView);
        resetListener(popupView);
        cancelListener(popupView);
        setSortBtn();
        setMoreOptionBtn();
        popup_handler = new Handler();
        popup_runnable = new Runnable() {
            @Override
            public void run() {
                popup_lock = false;
            }
        };

        registerBroadcastManager();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bottom_pic.setLayoutManager(new GridLayoutManager(this, 4));

        eff_a_view.invisibleCond();
        effectAdapter = new EffectAdapter();
        effectAdapter.setNewData(effectList);
        rv_bottom_pic.setAdapter(effectAdapter);

        // Selects the first effect. Because currentPosition is still -1, nothing is cleared first.
        showItem(0);

        rv_bottom_pic.addOnItemTouchListener(new RecyclerItemClickListener(rv_bottom_pic) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                execVibration();
                showItem(vh.getAdapterPosition());
            }

            @Override
            public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2) {
                int pos = vh.getAdapterPosition();
                if (pos < 0) return;
                EffectDTO effectDTO = effectList.get(pos);
                // The "延时" and "合唱" items cannot both be on: switching one on while the other is
                // on shows a toast and stops. Switching either one off is always allowed.
                switch (effectDTO.getCnName()) {
                    case "延时":
                        for (EffectDTO dto :
                                effectList) {
                            if (dto.getCnName().equals("合唱") && dto.getState()) {
                                if (!effectDTO.getState()) {
                                    ToastUtils.show(getResources().getString(R.string.same_open));
                                    return;
                                }
                            }
                        }
                        break;
                    case "合唱":
                        for (EffectDTO dto :
                                effectList) {
                            if (dto.getCnName().equals("延时") && dto.getState()) {
                                if (!effectDTO.getState()) {
                                    ToastUtils.show(getResources().getString(R.string.same_open));
                                    return;
                                }
                            }
                        }
                        break;
                }

                if (pos > -1) {
                    // Example: e1.y = 500 and e2.y = 400 gives -100, whose size 100 is over 70, so
                    // this is an upward swipe and the effect turns on. A drag of -50 is ignored.
                    if ((e2.getY() - e1.getY() < 0) && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {
                        if (!effectDTO.getState()) {
                            effectDTO.setAnimate(true);
                            effectDTO.setState(true);
                            execSwitchLogic(effectDTO, currentIndicator);

                            // If the swiped item is already selected, a redraw is enough.
                            // Otherwise showItem makes it the selected item and builds its
                            // indicator from the new state.
                            if (effectDTO.getSelected())
                                effectAdapter.notifyDataSetChanged();
                            else showItem(pos);
                        }
                    } else if ((e2.getY() - e1.getY() > 0) && Math.abs(e2.getY() - e1.getY()) > SCROLL_MIN_DISTANCE) {
                        if (effectDTO.getState()) {
                            effectDTO.setAnimate(true);
                            effectDTO.setState(false);
                            execSwitchLogic(effectDTO, currentIndicator);

                            if (effectDTO.getSelected())
                                effectAdapter.notifyDataSetChanged();
                            else showItem(pos);
                        }
                    }

                }
            }

            @Override
            public void onItemLongClick(RecyclerView vg, RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * Hides the header's sort button, since this screen has no sorting.
     */
    private void setSortBtn() {
        View sort_view = eff_a_view.findViewById(R.id.iv_sort_btn);
        sort_view.setVisibility(View.GONE);
    }

    private void setMoreOptionBtn() {
        View more_option_view = eff_a_view.findViewById(R.id.ll_more_option);
        Callback callback = this::moreOptionCallback;
        more_option_view.setOnTouchListener(setBtnEvent(callback));
    }

    private void moreOptionCallback() {
        bottom_popup.showPopouView();
    }

    /**
     * Dims the view to half alpha on ACTION_DOWN, then restores it and runs the callback on
     * ACTION_UP. It returns true for every event, so this listener consumes the whole gesture.
     */
    private View.OnTouchListener setBtnEvent(Callback callback) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                System.out.println(e.getAction());
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1);
                        callback.callback();
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
    }

    /**
     * Dismisses the popup and holds popup_lock for 200 ms. resetListener and cancelListener follow
     * the same pattern.
     */
    private void saveListener(View popupView) {
        TextView save_view = popupView.findViewById(R.id.tv_save_effect);

        save_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    private void resetListener(View popupView) {
        TextView reset_view = popupView.findViewById(R.id.tv_reset_effect);
        reset_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    private void cancelListener(View popupView) {
        TextView cancel_view = popupView.findViewById(R.id.tv_cancel_effect);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popup_lock) {
                    popup_lock = true;
                    bottom_popup.disMissPopupView();
                    popup_handler.postDelayed(popup_runnable, 200);
                }
            }
        });
    }

    private void execVibration() {
        vibratorUtils.vibrate();
    }


    /**
     * Builds the large indicator for the item at position and marks it selected. On later calls it
     * also empties indicator_wrapper and clears the other items' selection. It then adds the
     * indicator plus one container per switch. A bad position, such as -1 from getAdapterPosition,
     * makes effectList.get throw before any state changes, and the catch swallows it.
     */
    private void showItem(int position) {
        MyLog.e(position + "");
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
            indicator_wrapper.addView(currentIndicator);
            createImageView(effectDTO, currentIndicator);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the open/close text, vibrates, and writes 1 or 0 into the eq enable field chosen by
     * the English name. It then swaps the indicator picture, schedules the clearing runnable, and
     * sends the payload for that effect.
     */
    public void execSwitchLogic(EffectDTO effectDTO, ImageView imageView) {
        switch_state_text.setText(effectDTO.getState() ? getResources().getString(R.string.open) : getResources().getString(R.string.close));
        execVibration();
        int flag = effectDTO.getState() ? 1 : 0;
        switch (effectDTO.getEnName()) {
            case "REVERB":
                eq.setReverb_enable(flag);
                break;
            case "COMP":
                eq.setCompres_enable(flag);
                break;
            case "CHORUS":
                eq.setChrous_enable(flag);
                break;
            case "DELAY":
                eq.setDelay_enable(flag);
                break;
        }
        if (effectDTO.getState()) {
            imageView.setImageResource(effectDTO.getLargeOnPic());
        } else {
            imageView.setImageResource(effectDTO.getLargeOffPic());
        }
        handler.postDelayed(runnable, 200);
        setSendData(effectDTO.getEnName());
    }

    /**
     * Creates a fresh 223 x 340 dp image showing the effect's large on or off picture, depending
     * on its current state.
     */
    public ImageView switchIndicatorPic(EffectDTO effectDTO) {
        ImageView imageView = new ImageView(EffectsNSXActivity.this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) CustomSeekBarUtils.dp2px(223), (int) CustomSeekBarUtils.dp2px(340)));
        if (effectDTO.getState()) {
            imageView.setImageResource(effectDTO.getLargeOnPic());
        } else {
            imageView.setImageResource(effectDTO.getLargeOffPic());
        }
        return imageView;
    }

    /**
     * Each switch in the effect's list becomes a container in indicator_wrapper, sized by its w
     * and h and offset by x and y margins. A knob value of 0 makes it an on/off tap area; any
     * other value is used as the knob's image resource.
     */
    public void createImageView(EffectDTO effectDTO, ImageView child) {
        List<EffectDTO.Switch> switchList = effectDTO.getSwitchList();
        for (int i = 0; i < switchList.size(); i++) {
            EffectDTO.Switch aSwitch = switchList.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(aSwitch.getW(), aSwitch.getH());
            layoutParams.setMargins(aSwitch.getX(), aSwitch.getY(), 0, 0);
            ImageView hoverImage = new ImageView(EffectsNSXActivity.this);
            hoverImage.setImageResource(R.mipmap.switch_hover);
            if (aSwitch.getKnob() == 0) {
                //开关
                LinearLayout linearLayout = new LinearLayout(EffectsNSXActivity.this);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        linearLayout.removeAllViews();
                        switch_state_text.setText("");
                    }
                };
                // Toggles on the first touch only. The listener returns false, so after
                // ACTION_DOWN Android stops sending this container the rest of the gesture, and a
                // single tap flips the state once.
                linearLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (effectDTO.getCnName()) {
                            case "延时":
                                for (EffectDTO dto :
                                        effectList) {
                                    if (dto.getCnName().equals("合唱") && dto.getState()) {
                                        if (!effectDTO.getState()) {
                                            ToastUtils.show(getResources().getString(R.string.same_open));
                                            return false;
                                        }
                                    }
                                }
                                break;
                            case "合唱":
                                for (EffectDTO dto :
                                        effectList) {
                                    if (dto.getCnName().equals("延时") && dto.getState()) {
                                        if (!effectDTO.getState()) {
                                            ToastUtils.show(getResources().getString(R.string.same_open));
                                            return false;
                                        }
                                    }
                                }
                                break;
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(110, 110);
                        // Centres the 110 x 110 px hover image on the touch point. For example, a
                        // touch at (200, 150) gives margins (145, 95).
                        layoutParams.setMargins((int) event.getX() - 55, (int) event.getY() - 55, 0, 0);
                        linearLayout.removeAllViews();
                        linearLayout.addView(hoverImage, layoutParams);
                        effectDTO.setState(!effectDTO.getState());
                        effectDTO.setAnimate(true);
                        effectAdapter.notifyDataSetChanged();
                        execSwitchLogic(effectDTO, child);
                        return false;
                    }
                });
                indicator_wrapper.addView(linearLayout, layoutParams);
            } else {
                //旋钮
                LinearLayout linearLayout = new LinearLayout(EffectsNSXActivity.this);
                ImageView knobImage = new ImageView(EffectsNSXActivity.this);
                knobImage.setImageResource(aSwitch.getKnob());
                knobImage.setRotation((int) aSwitch.getAngle());
                // A one-element array, so the anonymous listener can update the angle being
                // dragged. It is committed to aSwitch only on ACTION_UP.
                double[] temp = new double[]{aSwitch.getAngle()};
                int finalI = i;
                linearLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                mPosY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                mCurPosY = event.getY();
                                // Maps the drag to degrees as -dy / 100 * 360 * 0.3. For example,
                                // a drag from y 300 up to 250 gives 0.5 * 108 = 54 degrees, added
                                // to the angle stored when the drag began.
                                double ds = ((mCurPosY - mPosY) / -100 * 360 * 0.3);
                                double newAngle = aSwitch.getAngle() + ds;
                                // The knob angle is kept within -120 to 120 degrees.
                                if (newAngle >= -120 && newAngle <= 120) {
                                    //未超过界限
                                    temp[0] = newAngle;
                                } else {
                                    if (ds < -120) {
                                        temp[0] = -120;
                                    } else if (ds > 120) {
                                        temp[0] = 120;
                                    }
                                }
                                switch_state_text.setText(EffectDTO.calculateValueString(temp[0]));
                                EnumOptions option = null;
                                // The switch index selects the option: 0 gives EFFECT_ONE, 1 gives
                                // EFFECT_TWO, and any later index gives EFFECT_THREE.
                                switch (finalI) {
                                    case 0:
                                        option = EnumOptions.EFFECT_ONE;
                                        break;
                                    case 1:
                                        option = EnumOptions.EFFECT_TWO;
                                        break;
                                    default:
                                        option = EnumOptions.EFFECT_THREE;
                                        break;
                                }
                                // For effects with control type 3, the knob whose option code is 1
                                // shows its value multiplied by 1000. For example, "0.5" is
                                // displayed as 500.0.
                                if (effectDTO.getEffectControl() == 3 && option.getCode() == 1) {
                                    String s = EffectDTO.calculateValueString(temp[0]);
                                    float parseFloat = Float.parseFloat(s) * 1000;
                                    switch_state_text.setText(String.valueOf(parseFloat));
                                } else {
                                    switch_state_text.setText(EffectDTO.calculateValueString(temp[0]));
                                }
                                knobImage.setRotation((int) temp[0]);
                                break;
                            case MotionEvent.ACTION_UP:
                                // Releasing the finger commits the angle and schedules the text
                                // clearing. The angle is converted to a float and stored in the eq
                                // field matching the effect and knob names; unmatched names leave
                                // eq unchanged before the send.
                                aSwitch.setAngle(temp[0]);
                                handler.postDelayed(runnable, 200);
                                float floatValue = EffectDTO.calculateValueFloat(aSwitch.getAngle());
                                String name = aSwitch.getName();
                                switch (effectDTO.getEnName()) {
                                    case "REVERB":
                                        switch (name) {
                                            case "tone":
                                                eq.setReverb_tone(floatValue);
                                                break;
                                            case "mix":
                                                eq.setReverb_mix(floatValue);
                                                break;
                                            case "fadeback":
                                                eq.setReverb_fadeback(floatValue);
                                                break;
                                        }
                                        break;
                                    case "COMP":
                                        switch (name) {
                                            case "gainup":
                                                eq.setCompres_gainup(floatValue);
                                                break;
                                            case "threshold":
                                                eq.setCompres_threshold(floatValue);
                                                break;
                                            case "rate":
                                                eq.setCompres_rate(floatValue);
                                                break;
                                        }
                                        break;
                                    case "CHORUS":
                                        switch (name) {
                                            case "rate":
                                                eq.setChrous_rate(floatValue);
                                                break;
                                            case "depth":
                                                eq.setChrous_depth(floatValue);
                                                break;
                                            case "mix":
                                                eq.setChrous_mix(floatValue);
                                                break;
                                        }
                                        break;
                                    case "DELAY":
                                        switch (name) {
                                            case "level":
                                                eq.setDelay_level(floatValue);
                                                break;
                                            case "time":
                                                eq.setDelay_time(floatValue);
                                                break;
                                            case "fadeback":
                                                eq.setDelay_fadeback(floatValue);
                                                break;
                                        }
                                        break;
                                }
                                setSendData(effectDTO.getEnName());
                                break;
                            default:
                                break;
                        }
                        // Returns true so the container keeps receiving ACTION_MOVE and ACTION_UP
                        // for the drag.
                        return true;
                    }
                });

                linearLayout.addView(knobImage);
                indicator_wrapper.addView(linearLayout, layoutParams);
            }
        }
    }

    /**
     * Converts the eq fields of one effect into byte arrays and sends them with a type code: 4 for
     * REVERB, 5 for COMP, 2 for CHORUS and 3 for DELAY. Mix and level values are multiplied by 100
     * and truncated to int, so a mix of 0.359 is sent as 35.
     */
    private void setSendData(String en) {
        byte[] lt = new byte[]{};
        byte[] ct = new byte[]{};
        byte[] rt = new byte[]{};
        byte[] en_flag = new byte[]{};
        int type = 2;
        switch (en) {
            case "REVERB":
                type = 4;
                lt = ByteUtils.floatToByteArray(Utils.mapValue(eq.getReverb_tone(), 0, 1, 0,5000));
                ct = ByteUtils.writeToInt8((int)(eq.getReverb_mix() * 100));
                rt = ByteUtils.writeToInt8((int) Utils.mapValue(eq.getReverb_fadeback(), 0, 1, 0,85));
                en_flag = ByteUtils.writeToInt8(eq.getReverb_enable());
                break;
            case "COMP":
                type = 5;
                lt = ByteUtils.floatToByteArray(Utils.mapValue(eq.getCompres_gainup(), 0, 1, 0x0fff,8173));
                ct = ByteUtils.floatToByteArray(Utils.mapValue(eq.getCompres_threshold(), 0, 1, 0,5000));
                // The compressor rate is scaled by 1000 as a float. For example, 0.25 is sent as
                // 250.0.
                rt = ByteUtils.floatToByteArray(eq.getCompres_rate() * 1000);
                en_flag = ByteUtils.writeToInt8(eq.getCompres_enable());
                break;
            case "CHORUS":
                type = 2;
                // CHORUS uses its own call, with a fixed range pair and ct, lt and rt repeated,
                // and returns early so the shared send below does not also run.
                byte[] range = new byte[]{0, 90};
                ct = ByteUtils.writeToInt8((int) (eq.getChrous_mix() * 100));
                lt = ByteUtils.writeToInt8((int) Utils.mapValue(eq.getChrous_depth(), 0, 1, 0,20));
                // The mapped chorus rate is cast to int before conversion, so any fractional part
                // is dropped.
                rt = ByteUtils.floatToByteArray((int) Utils.mapValue(eq.getChrous_rate(), 0, 1, 0,200));
                en_flag = ByteUtils.writeToInt8(eq.getChrous_enable());
                broadcastManager.sendBlueBroadcast(type, 0, range, ct, ct, lt, rt, lt, rt, en_flag);
                return;
            case "DELAY":
                type = 3;
                lt = ByteUtils.floatToByteArray(Utils.mapValue(eq.getDelay_fadeback(), 0, 1, 823,19989));
                ct = ByteUtils.floatToByteArray(eq.getDelay_time() * 1000);
                rt = ByteUtils.writeToInt8((int) (eq.getDelay_level() * 100));
                en_flag = ByteUtils.writeToInt8(eq.getDelay_enable());
                break;
        }
        broadcastManager.sendBlueBroadcast(type, 0, lt, ct, rt, en_flag);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
    }
    /**
     * Seconds counted while the screen is visible. onStart resets it, and onStop reports it.
     */
    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    /**
     * The task runs at once and then every 1000 ms, so the count includes the first tick. For
     * example, 2.5 s visible gives ticks at 0, 1 and 2, so the count is 3.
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
     * 停止计时
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Stops counting, then reports timeCount under category "4" for the stored "doubleId". If that
     * id is empty, nothing is reported. A failure is only logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTime();

        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId",doubleId);
        if (!StringUtils.isEmpty(doubleId)){
            HomeRepository.get().statisticalDuration(doubleId, "4", timeCount + "")
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onFailure(ApiException e) {
                            Log.e("请求失败:",e.getMessage());
                        }

                        @Override
                        public void onSuccess(Result result) {

                        }
                    });

        }
    }

}

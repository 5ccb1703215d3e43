/*
 * Shows the current microphone EQ as a draggable curve and sends each band change to a connected
 * device. The layout's views and context are bound first, then initChartData turns the eight
 * stored bands into curve points, each flagged with its list index. When a point moves,
 * onTouchPointPositionListener records it, broadcasts it as JSON and hands it to saveEQParams,
 * which writes it back into the current EQ and, if connected, sends it as a preset command. The
 * vertical seek bar adjusts the touch rate of the last point and resends it; reset replaces all
 * bands from tables chosen by output model and preset name.
 */
package com.dalnolix.natasha.ui.fragment;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnolix.natasha.view.EQPoint;
import com.aa.viewdemo.HomeBezierView;
import com.dalnolix.natasha.view.Point;
import com.google.gson.Gson;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.MicEQDTO;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class HomeMusicFragment extends Fragment implements CustomAdapt {

    /**
     * Log tag; not read anywhere in this class.
     */
    private static final String TAG = "MusicFragment";
    private Context mContext;
    /**
     * Obtained in onViewCreated; every outgoing command and broadcast goes through it, so it must
     * be set before any point or seek bar event arrives.
     */
    private BroadcastManager broadcastManager;

    HomeBezierView bezierView;

    LinearLayout toolView;

    VerticalSeekBar spring_voice_progress_view;
    Button rateRaiseButton;
    Button rateReduceButton;
    TextView positionTextView;

    /**
     * Last point reported by the curve view; the seek bar listener resends it, and does nothing
     * while it is still null.
     */
    Point currntPoint;

    /**
     * Touch rate changed by the two rate buttons in steps of 0.1, with no lower or upper bound
     * applied here.
     */
    private float rate = 1.0f;

    /**
     * Writes a static field, so the name is shared by every instance of this fragment, not just
     * this one.
     */
    public void setActivityName(String activityName) {
        HomeMusicFragment.activityName = activityName;
    }

    /**
     * Only the value "homeActivity" lets mainActivityHanlder hide the tool bar and pass the name
     * to the curve view.
     */
    private static String activityName = "homeActivity";

    public HomeMusicFragment() {

    }


    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }


    /**
     * Replaces the current EQ's eight bands with fixed values chosen by output model and
     * lower-cased preset name, persists all EQ params, then redraws the curve. If no branch
     * matches, the list from a fresh EQEntity is stored unchanged.
     */
    public void reset() {
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity nowEQ = eqManager.getCurrentEQ();
        // Locale.ROOT keeps the lower-casing independent of the device language, so the English
        // preset names compare the same everywhere.
        String nowEQName = nowEQ.getName().toLowerCase(Locale.ROOT);
        // Only models 1 and 2 have tables; model 2 has no branch for the j200 and hd28 presets.
        int deviceDType = initializedEntity.getOutputModel();
        EQEntity entity = new EQEntity();
        // Taken from a new entity rather than the current one, so the current EQ's list is
        // replaced, not edited in place.
        ArrayList<MicEQDTO> list = entity.getMicEQLIST();

        // Each table holds eight entries in a fixed order, and that order is the band index used
        // as the point flag and preset number elsewhere in this class.
        if (deviceDType == 1) {
            if (nowEQName.equals("指弹") || nowEQName.equals("fingerstyle")) {
                // Clearing first ensures the list ends with exactly the eight entries below,
                // whatever the fresh entity started with.
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(2.8502712f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("弹唱") || nowEQName.equals("singing")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.3398685f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("扫弦") || nowEQName.equals("strumming")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.3398685f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("solo")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.3398685f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("j200")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.3398685f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("hd28")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.3398685f, 2.8502712f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            }
        } else if (deviceDType == 2) {
            if (nowEQName.equals("指弹") || nowEQName.equals("fingerstyle")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.9183002f, 1.7947155f, 326.24997f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-2.810457f, 0.7070000f, 726.6339f)); //中高频
                list.add(new MicEQDTO(-4.2843137f, 2.1165314f, 6859.621f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("弹唱") || nowEQName.equals("singing")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(2.5457528f, 0.95799476f, 102.82188f)); //低频
                list.add(new MicEQDTO(-1.7320256f, 0.707f, 373.72003f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-4.607843f, 1.4535908f, 739.7385f)); //中高频
                list.add(new MicEQDTO(-4.1764708f, 1.6466802f, 6835.1436f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("扫弦") || nowEQName.equals("strumming")) {
                list.clear();
                list.add(new MicEQDTO(0f, 0.707f, 20.000f)); //低切滤波器 20 Hz
                list.add(new MicEQDTO(3.9117646f, 0.707f, 6884.1865f)); //高切滤波器
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-3.8529413f, 0.707f, 213.96996f)); //中低频
                list.add(new MicEQDTO(-6.22549f, 1.537263f, 506.41998f)); //中频
                list.add(new MicEQDTO(-4.4640512f, 2.0457318f, 721.4573f)); //中高频
                list.add(new MicEQDTO(-3.8529413f, 1.904133f, 3079.8882f)); //高频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //极高频

            } else if (nowEQName.equals("solo")) {
                list.clear();
                list.add(new MicEQDTO(-12f, 0.707f, 42.068283f)); //低切滤波器
                list.add(new MicEQDTO(0f, 0.707f, 10000.000f)); //高切滤波器 10kHz
                list.add(new MicEQDTO(0f, 0.707f, 100.000f)); //低频
                list.add(new MicEQDTO(-2.8823528f, 1.5436993f, 204.98520f)); //中低频
                list.add(new MicEQDTO(0f, 0.707f, 500.000f)); //中频
                list.add(new MicEQDTO(-7.2320256f, 1.9491870f, 737.098900f)); //中高频
                list.add(new MicEQDTO(0f, 0.707f, 3000.000f)); //高频
                list.add(new MicEQDTO(-4.2124176f, 1.9684961f, 6786.4487f)); //极高频

            }
        }

        // The new list is stored on the current EQ before saving, so saveAllEQParams writes the
        // replaced bands and initChartData reads them back.
        nowEQ.setMicEQLIST(list);
        eqManager.saveAllEQParams();
        initChartData();
    }


    /**
     * Adapts the view for the home screen: hides the tool bar and tells the curve view which
     * screen it is on. Both views are null-checked because this can run before onCreateView has
     * bound them.
     */
    private void mainActivityHanlder() {
        if (activityName != "homeActivity") {
            return;
        }
        if (toolView != null) {
            toolView.setVisibility(View.GONE);
        }
        if (bezierView != null) {
            bezierView.setActivityName(activityName);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_master, container, false);
        // The hosting activity is used as the context for every singleton lookup in this class, so
        // the fragment must be attached before those calls.
        mContext = getActivity();
        bezierView = view.findViewById(R.id.homeBezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        spring_voice_progress_view = (VerticalSeekBar) view.findViewById(R.id.spring_voice_progress_view);
        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetched before initChartData so the listeners it installs already have a manager to send
        // through.
        broadcastManager = BroadcastManager.getInstance(mContext);

        initChartData();

        // Each tap adds 0.1 to the shared rate and pushes it to the curve view; for example three
        // taps from 1.0 give about 1.3.
        rateRaiseButton.setOnClickListener(v -> {
            rate += 0.1f;
            bezierView.setTouchRate(rate);
        });

        // Mirrors the raise button with a step of -0.1, so the rate can fall to zero or below.
        rateReduceButton.setOnClickListener(v -> {
            rate -= 0.1f;
            bezierView.setTouchRate(rate);
        });

    }


    /**
     * Builds one EQPoint per stored band, in list order, and hands them to the curve view under
     * the name "mic". Each point's flag is its index as a string ("0" to "7" for eight bands),
     * which the listeners later parse back to choose the preset command and the list slot. With an
     * empty list, or before the view exists, nothing is drawn and no listeners are installed.
     */
    public void initChartData() {
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity nowEQ = eqManager.getCurrentEQ();
        ArrayList<EQPoint> listPoints = new ArrayList<>();
        ArrayList<MicEQDTO> list = nowEQ.getMicEQLIST();
        for (int i = 0; i < list.size(); i++) {
            MicEQDTO micEQDTO = list.get(i);
            // Gain, Q and centre frequency come back later as the point's y, rate and x, the order
            // saveEQParams uses to rebuild a band.
            listPoints.add(new EQPoint(String.valueOf(i), micEQDTO.getGainDB(), micEQDTO.getQ(), micEQDTO.getCenterFreq()));
        }

        if (listPoints.size() > 0) {
            if (bezierView != null) {
                bezierView.setInitPoint("mic", listPoints);
                // Every curve movement now goes to onTouchPointPositionListener, which keeps
                // currntPoint and the stored band in step.
                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);

                mainActivityHanlder();

                // Installed again on each call; the seek bar keeps only one listener, so this one
                // replaces the previous one.
                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

                        if (currntPoint != null) {
                            if (bezierView != null) {
                                // Maps progress to touch rate as 1 - progress/100: progress 0
                                // gives 1.0 and progress 25 gives 0.75.
                                bezierView.setTouchRate(1 - (progress/100f));

                                // The rate, y and x of the last reported point are packed as
                                // 32-bit float bytes in that order, the same order saveEQParams
                                // sends.
                                byte[] R1byte = ByteUtils.writeToFloat32(currntPoint.getRate());
                                byte[] R2byte = ByteUtils.writeToFloat32(currntPoint.getY());
                                byte[] R3byte = ByteUtils.writeToFloat32(currntPoint.getX());
                                // The flag is the band index set in initChartData; values 0 to 7
                                // pick SET_EQ_PRESET_1 to SET_EQ_PRESET_8, and any other value
                                // sends nothing.
                                int indexF = Integer.parseInt(currntPoint.getFlag());
                                // Unlike saveEQParams, this path does not check the Bluetooth
                                // connection before sending.
                                if (indexF == 0) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 1) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 2) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 3) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 4) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 5) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 6) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), R1byte, R2byte, R3byte);
                                } else if (indexF == 7) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), R1byte, R2byte, R3byte);
                                }

                                EQManager eqManager = EQManager.getInstance(mContext);
                                EQEntity nowEQ = eqManager.getCurrentEQ();
                                MicEQDTO eqdto = new MicEQDTO(currntPoint.getY(), currntPoint.getRate(), currntPoint.getX());
                                // Updates only the in-memory band; nothing here calls
                                // saveAllEQParams, so the change is written only when something
                                // else saves all EQ params.
                                nowEQ.getMicEQLIST().set(indexF, eqdto);
                            }
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {

                    }
                });
            }
        }
    }


    /**
     * Callback for curve point changes; it returns Unit.INSTANCE because the curve view takes a
     * Kotlin function. It syncs the seek bar, records the point, broadcasts it as JSON and stores
     * it through saveEQParams.
     */
    private Unit onTouchPointPositionListener(Point bePoint) {

        if (spring_voice_progress_view != null) {
            // The seek bar is moved only when the point is not being touched. Rate 0.25 maps to
            // progress 100 and rate 5.0 to 0; for example rate 1.0 gives (1 - 0.75/4.75) * 100 ≈
            // 84.2, truncated to 84.
            if (!bePoint.isTouch()) {
                Float rateDouble = bePoint.getRate();
                int progress = (int) ((1 - ((rateDouble - 0.25) / 4.75)) * 100);
                spring_voice_progress_view.setProgress(progress);
            }
        }

        // Stored after the seek bar update, so the seek bar listener resends this point on later
        // progress changes.
        currntPoint = bePoint;

        bePoint.getX();
        bePoint.getY();

        //发送eq更改广播
        Gson gson = new Gson();
        String msg = gson.toJson(bePoint);
        // The whole point goes out under the "ACTION_EQ_UPDATE" action as Gson JSON, so receivers
        // depend on the point's field names.
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", msg);


        // Runs whether or not the point is being touched, so every reported move updates the
        // stored band and, if connected, the device.
        saveEQParams(bePoint);

        return Unit.INSTANCE;
    }

    /**
     * Sends the point's band to the device as a preset command, but only when a BLE device is
     * known and in the connected state; the stored band is updated either way. The flag must be a
     * numeric string, or parseInt throws before anything is sent or stored.
     */
    public void saveEQParams(Point bePoint) {
        int indexF = Integer.parseInt(bePoint.getFlag());

        InitializedEntity deviceDTO = InitializedEntity.getInstance(mContext);
        if (deviceDTO.getBleDevice() != null) {
            int state = deviceDTO.getBleDevice().getConnectionState();
            // BluetoothProfile.STATE_CONNECTED is the standard connected value; in any other
            // state, such as connecting or disconnected, the command is skipped without retrying.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                byte[] R1byte = ByteUtils.writeToFloat32(bePoint.getRate());
                byte[] R2byte = ByteUtils.writeToFloat32(bePoint.getY());
                byte[] R3byte = ByteUtils.writeToFloat32(bePoint.getX());
                if (indexF == 0) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 1) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 2) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 3) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 4) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 5) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 6) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), R1byte, R2byte, R3byte);
                } else if (indexF == 7) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), R1byte, R2byte, R3byte);
                }
            }
        }

        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity nowEQ = eqManager.getCurrentEQ();
        // The point's y, rate and x become the band's gain, Q and frequency, replacing the entry
        // at the same index the command used.
        MicEQDTO eqdto = new MicEQDTO(bePoint.getY(), bePoint.getRate(), bePoint.getX());
        nowEQ.getMicEQLIST().set(indexF, eqdto);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redraws the curve each time the fragment becomes visible to the user, so edits made
     * elsewhere to the current EQ show up; the null checks in initChartData cover calls that
     * arrive before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initChartData();
        }
    }


    /**
     * Tells the AutoSize library to scale this fragment against a width rather than a height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Picks the design size by orientation: when the screen is wider than tall, such as 1920 by
     * 1080, the design width in dp is used, otherwise the design height.
     */
    @Override
    public float getSizeInDp() {
        return AutoSizeConfig.getInstance().getScreenWidth() > AutoSizeConfig.getInstance().getScreenHeight()
                ? AutoSizeConfig.getInstance().getDesignWidthInDp() : AutoSizeConfig.getInstance().getDesignHeightInDp();
    }

}

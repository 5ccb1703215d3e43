/*
 * Shows and edits the notch filters of the current preset on a curve view, and on listed devices
 * also draws a live microphone spectrum. initChartData picks the preset to use: the custom preset
 * when the preset index equals the preset number, otherwise a stored effect preset. From it, it
 * takes the filter list of the pedal with effect type 9, turns each filter into an EQPoint and
 * wires the curve callbacks and the vertical seek bar. Pressing a point selects it through
 * nowIndex and currntPoint and syncs the enable switch and the seek bar. Moving a point or the
 * seek bar sends notch frames through BroadcastManager and writes the new values back into the
 * shared InitializedEntity model. setRecordInit starts the audio dispatcher on its own thread once
 * the record permission is granted, and onDestroyView stops it.
 */
package com.dalnolix.natasha.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.CustomBean.PedalsBean;
import com.dalnolix.natasha.bean.EQBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.PermissionUtils;
import com.dalnolix.natasha.utils.RealtimeAnalyzer;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.NewBezierView;
import com.dalnolix.natasha.view.Point;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import util.Config;

public class HowlFragment1 extends Fragment {
    private static final String TAG = "HowlFragment";
    private Context mContext;

    NewBezierView bezierView;
    LineChart lineChart;
    LinearLayout toolView;
    TextView positionTextView;
    Switch switch_;
    VerticalSeekBar spring_voice_progress_view;
    View shade_view;


    /**
     * Touch rate passed to bezierView; each button press adds or subtracts 0.1, so starting at
     * 1.0, two raises give about 1.2 after float rounding.
     */
    private float rate = 1.0f;
    Button rateRaiseButton;
    Button rateReduceButton;

    /**
     * Filter list of the type-9 pedal, replaced by initChartData; if no pedal has that type it
     * keeps its earlier contents and no points are added for an empty list.
     */
    List<EQBean> mainEQ = new ArrayList<>();
    /**
     * Position of the type-9 pedal in the preset's pedal list; if none matches it keeps its
     * earlier value, starting at 0.
     */
    private int dataIndex = 0;

    /**
     * Filter index of the last pressed point, parsed from its flag; the enable switch writes to
     * this filter.
     */
    private int nowIndex = 0;

    private InitializedEntity initializedEntity;

    private BroadcastManager broadcastManager;
    EQManager eqManager;


    /**
     * Only inflates the layout and looks up views; mContext is the host activity and is null if
     * the fragment is not attached.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_howl1, container, false);
        mContext = getActivity();
        bezierView = view.findViewById(R.id.bezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        switch_ = view.findViewById(R.id.switch_t);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);

        shade_view = view.findViewById(R.id.shade_view);

        lineChart = view.findViewById(R.id.lineChart);

        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eqManager = EQManager.getInstance(mContext);

        initializedEntity = InitializedEntity.getInstance(mContext);

        // The switch and the spectrum are set up only for device names in Config.DEVICE_NAMES; the
        // curve points are still loaded for every device.
        if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {
            switch_.setVisibility(View.VISIBLE);
            switch_.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // When the preset index equals the preset number, the custom preset is used, as in
                // the other methods.
                int presetIndex = initializedEntity.getPresetIndex();
                CustomBean customBean = presetIndex == initializedEntity.getPresetNumber()
                        ? initializedEntity.getMyCustomBean()
                        : initializedEntity.getAllEffectData().get(presetIndex);

                // Before any point is pressed, nowIndex is 0, so the switch toggles filter 0; only
                // the in-memory enable flag changes and no frame is sent here.
                PedalsBean pedalsBean = customBean.getPedals().get(dataIndex);
                int enable = isChecked ? 1 : 0;

                pedalsBean.getMainEQ().get(nowIndex).setEnable(enable);
            });

            setRecordInit();
        }

        broadcastManager = BroadcastManager.getInstance(mContext);

        // Must run after broadcastManager is set, since the seek bar and move callbacks it
        // installs send through it.
        initChartData();

        shade_view.setVisibility(View.GONE);

        rateRaiseButton.setOnClickListener(v -> {
            rate += 0.1f;
            bezierView.setTouchRate(rate);
        });
        rateReduceButton.setOnClickListener(v -> {
            rate -= 0.1f;
            bezierView.setTouchRate(rate);
        });

        bezierView.setLockYAxis(true);
    }

    @SuppressLint("MissingPermission")
    private void setRecordInit() {
        // Axes fixed to 0–1000 with labels, legend, highlighting, drag and scaling all turned off,
        // so the chart only displays the spectrum.
        lineChart.setVisibility(View.VISIBLE);
        XAxis xAxis = this.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis axis = this.lineChart.getAxisLeft();
        axis.setAxisMaximum(1000.0f);
        axis.setAxisMinimum(0.0f);
        lineChart.getXAxis().setDrawLabels(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.invalidate();

        PermissionUtils.getRecordPermission(getActivity(), new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean b) {
                if (b) {
                    startAnalysis();
                } else {
                    ToastUtils.showShort("未获取录音权限");
                }
            }
        });
    }

    //声音振幅
    private AudioDispatcher dispatcher;
    /**
     * The same rate is given to both the dispatcher and the analyser; BUFFER_SIZE matches the
     * analyser size used in process.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int BUFFER_SIZE = 2048;
    private Thread audioThread;

    private void startAnalysis() {
        // Zero overlap means each buffer holds 2048 new samples, about 46 ms of audio at 44100 Hz
        // (2048 / 44100 ≈ 0.0464 s).
        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, BUFFER_SIZE, 0);
        dispatcher.addAudioProcessor(new AudioProcessor() {
            @Override
            public boolean process(AudioEvent audioEvent) {
                float[] buf = audioEvent.getFloatBuffer();
                // A new analyser is built for every buffer, with a size equal to BUFFER_SIZE.
                RealtimeAnalyzer audioFFT = new RealtimeAnalyzer(2048);
                float[][] analyse = audioFFT.analyse(buf, 44100);

                // Each buffer posts a task to the UI thread that rebuilds and replaces the whole
                // chart data set, so only the first row of the analysis result is plotted.
                lineChart.post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<Entry> lineEntries = new ArrayList<>();
                        // One entry per value in the first row, with the value index as x.
                        for (int i = 0; i < analyse[0].length; i++) {
                            lineEntries.add(new Entry(i, analyse[0][i]));
                        }

                        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");

                        lineDataSet.setColor(Color.BLUE);
                        lineDataSet.setDrawCircles(false);
                        lineDataSet.setLineWidth(1f);
                        lineDataSet.setMode(LineDataSet.Mode.STEPPED);
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{Color.GREEN, Color.TRANSPARENT});

                        lineDataSet.setFillDrawable(gradientDrawable);
                        lineDataSet.setDrawFilled(true);

                        LineData data = new LineData(lineDataSet);
                        lineChart.setData(data);
                        lineChart.invalidate();
                    }
                });

                // Returning true lets the dispatcher pass the event on to any later processors.
                return true;
            }

            @Override
            public void processingFinished() {

            }
        });

        // The dispatcher runs its blocking read loop on its own named thread; onDestroyView
        // interrupts it and stops the dispatcher.
        audioThread = new Thread(dispatcher, "Audio Dispatcher");
        audioThread.start();
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);

    }

    /**
     * Runs when a point is pressed. If the point is not already being touched, it reads that
     * filter's enable flag from the custom or stored preset, then syncs the switch and maps the
     * point's rate from 0.25–5.00 onto the seek bar's 0–100.
     */
    private Unit onDownTouchListener(Point point) {
        if (spring_voice_progress_view != null && !point.isTouch()) {
            int mainEQ0Enable;
            int presetIndex = initializedEntity.getPresetIndex();
            if (presetIndex == initializedEntity.getPresetNumber()) {
                PedalsBean pedalsBean = initializedEntity.getMyCustomBean().getPedals().get(dataIndex);
                // The flag must be a decimal index string, which initChartData sets; any other
                // string makes parseInt throw.
                int filterNowInt = Integer.parseInt(point.getFlag());
                mainEQ0Enable = pedalsBean.getMainEQ().get(filterNowInt).getEnable();
            } else {
                CustomBean customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
                PedalsBean pedalsBean = customBean.getPedals().get(dataIndex);
                int filterNowInt = Integer.parseInt(point.getFlag());
                mainEQ0Enable = pedalsBean.getMainEQ().get(filterNowInt).getEnable();
            }
            nowIndex = Integer.parseInt(point.getFlag());
            currntPoint = point;
            // setChecked fires the switch listener, which writes this same enable value to filter
            // nowIndex, so nowIndex must already be updated above.
            switch_.setChecked(mainEQ0Enable == 1);
            float currentProgress = Utils.mapValue(point.getRate(), 0.25f, 5.00f, 0, 100);
            spring_voice_progress_view.setProgress((int) currentProgress);
        }
        // Also set when the point is already touched, so the seek bar always acts on the latest
        // point.
        currntPoint = point;
        return Unit.INSTANCE;
    }

    /**
     * Nothing happens on release; Unit is returned only to satisfy the Kotlin callback type.
     */
    private Unit onUpTouchListener(Point point) {
        return Unit.INSTANCE;
    }

    private void initChartData() {
        // Fetched again because this method also runs from setUserVisibleHint.
        initializedEntity = InitializedEntity.getInstance(getActivity());

        CustomBean customBean;
        int p = initializedEntity.getPresetIndex();
        if (p == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(p);
        }

        // If several pedals have effect type 9, the last one wins for both mainEQ and dataIndex.
        for (int i = 0; i < customBean.getPedals().size(); i++) {
            if (customBean.getPedals().get(i).getEffeType() == 9) {
                mainEQ = customBean.getPedals().get(i).getMainEQ();
                dataIndex = i;
            }
        }


        //初始化控制点
        ArrayList<EQPoint> eqPoints = new ArrayList<>();
        //滤波器数据
        for (int filterNowInt = 0; filterNowInt < mainEQ.size(); filterNowInt++) {
            EQBean eqBean = mainEQ.get(filterNowInt);
            // Stored Q is on a 0–100 scale and is converted to the curve's 0.25–5.00 rate, the
            // reverse of the seek bar mapping in the listener below.
            float rate = Utils.mapValue(eqBean.getQ(), 0, 100, 0.25f, 5.00f);
            eqPoints.add(new EQPoint(String.valueOf(filterNowInt), eqBean.getGainDB(), rate, eqBean.getCenterFreq()));
        }

        // Callbacks and the seek bar listener are installed only when at least one filter exists;
        // each reload replaces the earlier ones.
        if (eqPoints.size() > 0 && bezierView != null) {
            bezierView.setInitPoint("notch", eqPoints);
            bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
            bezierView.setUpPointListener1(this::onUpTouchListener);
            bezierView.setDownPointListener1(this::onDownTouchListener);

            spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress changes made before any point has been pressed or moved are
                    // ignored.
                    if (currntPoint != null && bezierView != null) {
                        float rate = Utils.mapValue(progress, 0, 100, 0.25f, 5.00f);
                        currntPoint.setRate(rate);
                        bezierView.setTouchRate(rate);

                        int filterNowInt = Integer.parseInt(currntPoint.getFlag());
                        if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {

                            // Payload of preset index, filter index and raw progress, each as one
                            // byte; progress 0–100 fits in a single byte.
                            byte[][] bytes = {
                                    ByteUtils.writeToInt8(initializedEntity.getPresetIndex()),
                                    ByteUtils.writeToInt8(filterNowInt),
                                    ByteUtils.writeToInt8(progress)
                            };

                            // The control code is the notch code plus 0x80, masked to 0–255; for
                            // example, a code of 0x10 gives 0x90. This frame uses option DATA_04.
                            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_NOTCH.getCode() + 0x80) & 0xFF, EnumOptions.DATA_04.getCode(), bytes);

                            // When connected, saveEQParams sends a second frame with option
                            // DATA_02, so one seek bar move can send two frames.
                            saveEQParams(currntPoint);
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * Last point pressed or moved; read by the seek bar listener and set by both touch callbacks.
     */
    Point currntPoint;

    /**
     * Runs while a point is dragged: it broadcasts the point as JSON under ACTION_EQ_UPDATE, then
     * sends and saves it.
     */
    private Unit onTouchPointPositionListener(Point point) {
        this.currntPoint = point;
        Gson gson = new Gson();
        String json = gson.toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);

        saveEQParams(point);
        return Unit.INSTANCE;
    }

    /**
     * Works only while a BLE device is connected and its name is listed. It sends preset, filter,
     * frequency and seek bar Q, then replaces the filter's EQBean in the model.
     */
    public void saveEQParams(Point point) {
        int filterNowInt = Integer.parseInt(point.getFlag());
        InitializedEntity mInitializedEntity = InitializedEntity.getInstance(mContext);

        // connection state 2: connected
        if (mInitializedEntity.getBleDevice() != null && mInitializedEntity.getBleDevice().getConnectionState() == 2
                && MyArrayUtils.contains(Config.DEVICE_NAMES, mInitializedEntity.getDeviceName())) {

            int presetIndex = mInitializedEntity.getPresetIndex();


            PedalsBean pedalsBean;
            if (presetIndex == mInitializedEntity.getPresetNumber()) {
                pedalsBean = mInitializedEntity.getMyCustomBean().getPedals().get(dataIndex);
            } else {
                pedalsBean = mInitializedEntity.getAllEffectData().get(mInitializedEntity.getPresetIndex()).getPedals().get(dataIndex);
            }

            byte[][] bytes = new byte[][]{
                    ByteUtils.writeToInt8(mInitializedEntity.getPresetIndex()),
                    ByteUtils.writeToInt8(filterNowInt),
                    ByteUtils.short2BytesLower((short) (((int) point.getX()))),
                    ByteUtils.writeToInt8(spring_voice_progress_view.getProgress())
            };
            broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_NOTCH.getCode() + 0x80) & 0xFF, EnumOptions.DATA_02.getCode(), bytes);

            // A new bean replaces the stored one; only the enable flag is copied from the old
            // entry, so dragging never changes whether a filter is on.
            EQBean mEqBean = new EQBean();
            // The saved model's Q is the seek bar progress, the same value the device receives.
            mEqBean.setQ(spring_voice_progress_view.getProgress());
            mEqBean.setCenterFreq(point.getX());
            mEqBean.setGainDB(point.getY());
            EQBean old = pedalsBean.getMainEQ().get(filterNowInt);
            mEqBean.setEnable(old.getEnable());
            pedalsBean.getMainEQ().set(filterNowInt, mEqBean);
            // Stores the pedal back at dataIndex in the same preset it was read from.
            if (presetIndex == mInitializedEntity.getPresetNumber()) {
                mInitializedEntity.getMyCustomBean().getPedals().set(dataIndex, pedalsBean);
            } else {
                mInitializedEntity.getAllEffectData().get(mInitializedEntity.getPresetIndex()).getPedals().set(dataIndex, pedalsBean);
            }

        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads points each time the page becomes visible; the bezierView null check in
        // initChartData covers calls made before the view exists.
        if (isVisibleToUser) {
            initChartData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Interrupts the thread, then stops the dispatcher; any exception is swallowed so teardown
        // completes.
        try {
            if (audioThread != null) {
                audioThread.interrupt();
                audioThread = null;
            }
            if (dispatcher != null) {
                dispatcher.stop();
                dispatcher = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}

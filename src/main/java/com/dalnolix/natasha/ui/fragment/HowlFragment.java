/*
 * Lets the user drag notch EQ points on a BezierView, writes each change into the current EQEntity
 * held by EQManager, and sends the point's values as float32 bytes through BroadcastManager for
 * presets 1 to 4. Touch callbacks drive the flow: a press pushes the points as they were before
 * the edit onto the undo stacks, each move broadcasts and stores the point, and release captures
 * the state after it. revoke and recover swap snapshots between the undo and redo stacks and
 * resend the restored point. A vertical seek bar sets the view's touch rate and resends the last
 * pressed point. initChartData draws and registers every listener, but only once the views are
 * bound and the EQ has points.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import be.tarsos.dsp.AudioDispatcher;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.Point;
import com.blankj.utilcode.util.GsonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.NotchEQDTO;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

public class HowlFragment extends Fragment implements CancelAdapt {

    private static final String TAG = "HowlFragment";
    private static final int BUFFER_SIZE = 2048;
    private static final int SAMPLE_RATE = 44100;
    /**
     * Fixed at false and read only by setRecordInit.
     */
    private final boolean isMax = false;

    BezierView bezierView;
    LinearLayout toolView;
    Switch switch_;
    TextView positionTextView;
    VerticalSeekBar spring_voice_progress_view;
    View shade_view;
    LineChart lineChart;
    Button rateRaiseButton;
    Button rateReduceButton;
    EQManager eqManager;

    /**
     * Undo history: each entry holds every notch point as it was when a press began. The entry at
     * the same index of jsonList is the pressed point as JSON, and the two lists are always pushed
     * and popped together.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    /**
     * Redo history, paired index for index with recoverJsonList in the same way. A new press
     * clears both lists.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();
    /**
     * Filled by onUpTouchListener. revoke and recover read these fields right after snapshot and
     * push them onto the opposite stack.
     */
    private String upJson;
    private ArrayList<EQPoint> upPoints;
    private AudioDispatcher dispatcher;
    private Thread audioThread;
    /**
     * The two buttons step this by 0.1 with no clamp. The seek bar sets the view's touch rate
     * directly without changing this field, so the next button press steps from the old value.
     */
    private float rate = 1.0f;
    private Context mContext;
    private InitializedEntity initializedEntity;
    private BroadcastManager broadcastManager;

    /**
     * The last point pressed or moved. The seek bar does nothing while this is null; otherwise it
     * sends and stores the point under its flag.
     */
    Point currntPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        bezierView = view.findViewById(R.id.bezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        switch_ = view.findViewById(R.id.switch_t);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view = view.findViewById(R.id.shade_view);
        lineChart = view.findViewById(R.id.lineChart);

        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = (Button) view.findViewById(R.id.rateReduceButton);

        // This is the hosting Activity, or null if the fragment is not attached. initChartData and
        // saveEQParams pass it to singletons.
        mContext = getActivity();
        return view;
    }

    /**
     * Styles the line chart as a bare plot. The left axis is fixed to 0 to 1000, every axis,
     * label, legend and description is hidden, and tapping, dragging and scaling are turned off.
     */
    private void setRecordInit() {
        lineChart.setVisibility(View.VISIBLE);
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        if (isMax) {
            axisLeft.setAxisMaximum(1000);
        } else {
            axisLeft.setAxisMaximum(1000);
        }

        axisLeft.setAxisMinimum(0f);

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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initChartData, because the listeners registered there send through
        // it.
        broadcastManager = BroadcastManager.getInstance(mContext);
        // 初始化数据
        initChartData();

        shade_view.setVisibility(View.GONE);
        // 增大触控速率
        rateRaiseButton.setOnClickListener(v -> bezierView.setTouchRate(rate = rate + 0.1f));
        // 减小触控速率
        rateReduceButton.setOnClickListener(v -> bezierView.setTouchRate(rate = rate - 0.1f));
    }


    /**
     * 撤销
     */
    public void revoke() {
        // Undo does nothing when the history is empty. Otherwise it redraws the last snapshot,
        // puts the points as they are now on the redo stacks, and resends the point stored in its
        // JSON.
        if (eqList.size() > 0) {
            bezierView.setInitPoint("notch", eqList.get(eqList.size() - 1));
            // snapshot has to run before saveEQParams overwrites this point in the EQ list. That
            // way upPoints and upJson hold the values from before the undo, and those go onto the
            // redo stacks.
            snapshot(jsonList.get(jsonList.size() - 1));
            recoverList.add(upPoints);
            recoverJsonList.add(upJson);
            // Only this one point is sent and stored. The other points in the restored list are
            // redrawn by setInitPoint but not written back.
            Point f = new Gson().fromJson(jsonList.get(jsonList.size() - 1), Point.class);
            saveEQParams(f);
            eqList.remove(eqList.size() - 1);
            jsonList.remove(jsonList.size() - 1);
        }
    }

    /**
     * 恢复
     */
    public void recover() {
        // Mirror of revoke. It redraws the newest redo snapshot, puts the points as they are now
        // on the undo stacks, and resends its point.
        if (recoverList.size() > 0) {
            bezierView.setInitPoint("notch", recoverList.get(recoverList.size() - 1));
            // The same ordering as revoke: the state is captured before saveEQParams changes the
            // EQ, so the undo stacks receive the values from before the redo.
            snapshot(recoverJsonList.get(recoverJsonList.size() - 1));
            eqList.add(upPoints);
            jsonList.add(upJson);
            Point f = new Gson().fromJson(recoverJsonList.get(recoverJsonList.size() - 1), Point.class);
            saveEQParams(f);
            recoverList.remove(recoverList.size() - 1);
            recoverJsonList.remove(recoverJsonList.size() - 1);
        }
    }

    /**
     * Runs when a press begins. Any new edit empties the redo stacks. It then pushes every current
     * notch point, plus the pressed point as JSON, as one undo entry.
     */
    private Unit onDownTouchListener(Point point) {
        recoverJsonList.clear();
        recoverList.clear();
        EQEntity eqEntity = eqManager.getCurrentEQ();
        ArrayList<EQPoint> points = new ArrayList<>();
        ArrayList<NotchEQDTO> list = eqEntity.getNotchEQLIST();
        for (int i = 0; i < list.size(); i++) {
            NotchEQDTO notchEQDTO = list.get(i);
            // Each EQPoint is named by its list index as a string.
            EQPoint point1 = new EQPoint(String.valueOf(i), notchEQDTO.getGainDB(), notchEQDTO.getQ(), notchEQDTO.getCenterFreq());
            points.add(point1);
        }

        String downJson = new Gson().toJson(point);
        jsonList.add(downJson);
        eqList.add(points);

        currntPoint = point;
        // The seek bar is moved to match the pressed point only when the point is not marked as
        // touched.
        if (spring_voice_progress_view != null && !point.isTouch()) {
            float rate = 0f;
            // Maps rate to progress. First r = (rate - 5) / 2, then percent = 1 - (r - 0.25) /
            // 4.75. A rate of 5.5 gives r 0.25 and progress 100. A rate of 15 gives r 5 and
            // progress 0. A rate of 10 gives r 2.5, percent about 0.526, and progress 52 after
            // truncation.
            rate = (point.getRate() - 5) / 2.0f;

            double precent = 0;
            precent = 1.0 - ((rate - 0.25) / 4.75);
            spring_voice_progress_view.setProgress((int) (precent * 100));
        }

        MyLog.e("===" + new Gson().toJson(jsonList));
        MyLog.e("===" + new Gson().toJson(eqList));
        return Unit.INSTANCE;
    }

    /**
     * Takes the points as they are now into upPoints, and the point the JSON names, with its
     * values now, into upJson.
     */
    private void snapshot(String json) {
        Point point = new Gson().fromJson(json, Point.class);
        // The flag is parsed as an index into the notch list. A non-numeric flag throws
        // NumberFormatException, and a flag past the end of the list throws
        // IndexOutOfBoundsException.
        NotchEQDTO notchEQDTO = eqManager.getCurrentEQ().getNotchEQLIST().get(Integer.parseInt(point.getFlag()));
        // Rebuilds the point from the values stored under that flag, with both boolean arguments
        // false. So onUpTouchListener captures what the EQ holds now, not what the JSON held.
        onUpTouchListener(new Point(notchEQDTO.getCenterFreq(), notchEQDTO.getGainDB(), point.getFlag(), false, false, notchEQDTO.getQ()));
    }

    /**
     * Runs when a press ends, and for undo and redo. It takes the state after the edit.
     */
    private Unit onUpTouchListener(Point point) {
        EQEntity eqEntity = eqManager.getCurrentEQ();
        // A new list is made on each call, so lists already pushed onto a stack are not changed by
        // later captures.
        upPoints = new ArrayList<>();
        ArrayList<NotchEQDTO> list = eqEntity.getNotchEQLIST();
        for (int i = 0; i < list.size(); i++) {
            NotchEQDTO notchEQDTO = list.get(i);
            EQPoint point1 = new EQPoint(String.valueOf(i), notchEQDTO.getGainDB(), notchEQDTO.getQ(), notchEQDTO.getCenterFreq());
            upPoints.add(point1);
        }

        upJson = new Gson().toJson(point);

        MyLog.e("---" + new Gson().toJson(upPoints));
        MyLog.e("---" + upJson);
        return Unit.INSTANCE;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * 重置
     */
    public void reset() {
        // Swaps in the notch list of a freshly built EQEntity, persists it with saveAllEQParams,
        // drops all undo and redo history, then redraws. Nothing is sent to the device here.
        EQEntity eqEntity = eqManager.getCurrentEQ();
        EQEntity eqEntity1 = new EQEntity();
        ArrayList<NotchEQDTO> list = eqEntity1.getNotchEQLIST();
        eqEntity.setNotchEQLIST(list);
        eqManager.saveAllEQParams();
        eqList.clear();
        jsonList.clear();
        recoverList.clear();
        recoverJsonList.clear();
        initChartData();
    }

    /**
     * 初始化图表数据
     */
    private void initChartData() {
        // The manager is fetched on first use, and later calls reuse it.
        if (eqManager == null) {
            eqManager = EQManager.getInstance(mContext);
        }
        EQEntity eqEntity = eqManager.getCurrentEQ();
        ArrayList<EQPoint> list = new ArrayList<>();
        ArrayList<NotchEQDTO> notchEQDTOs = eqEntity.getNotchEQLIST();
        MyLog.e("++++" + GsonUtils.toJson(notchEQDTOs));
        for (int i = 0; i < notchEQDTOs.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQDTOs.get(i);
            list.add(new EQPoint(String.valueOf(i), notchEQDTO.getGainDB(), notchEQDTO.getQ(), notchEQDTO.getCenterFreq()));
        }
        // If there are no notch points or no view yet, nothing is drawn and no listener is set, so
        // touches and the seek bar do nothing.
        if (list.size() > 0) {
            if (bezierView != null) {
                // 设置初始点
                bezierView.setInitPoint("notch", list);
                // Binds the three touch callbacks: position during a drag, release, and press.
                bezierView.setTouchPointPositionListener1(HowlFragment.this::onTouchPointPositionListener);
                bezierView.setUpPointListener1(HowlFragment.this::onUpTouchListener);
                bezierView.setDownPointListener1(HowlFragment.this::onDownTouchListener);

                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (currntPoint == null) {
                            return;
                        }
                        if (bezierView == null) {
                            return;
                        }
                        // Progress 0 gives a touch rate of 1.0, and progress 100 gives 0.0.
                        bezierView.setTouchRate(1.0f - (progress / 100.f));
                        // Each value is encoded as four bytes, and they are sent in the order
                        // rate, y, x.
                        byte[] rate = ByteUtils.writeToFloat32(currntPoint.getRate());
                        byte[] y = ByteUtils.writeToFloat32(currntPoint.getY());
                        byte[] x = ByteUtils.writeToFloat32(currntPoint.getX());

                        // Flags 0 to 3 select presets 1 to 4. Any other flag sends nothing but is
                        // still used as the list index below. This path sends without checking the
                        // BLE connection state, unlike saveEQParams.
                        int flag = Integer.parseInt(currntPoint.getFlag());
                        if (flag == 0) {//EQ1
                            broadcastManager.sendBlueBroadcast(
                                    EnumControl.NOTCH_EQ.getCode(),
                                    EnumOptions.SET_EQ_PRESET_1.getCode(),
                                    new byte[][]{rate, y, x}
                            );
                        } else if (flag == 1) {//EQ2
                            broadcastManager.sendBlueBroadcast(
                                    EnumControl.NOTCH_EQ.getCode(),
                                    EnumOptions.SET_EQ_PRESET_2.getCode(),
                                    new byte[][]{rate, y, x}
                            );
                        } else if (flag == 2) {//EQ3
                            broadcastManager.sendBlueBroadcast(
                                    EnumControl.NOTCH_EQ.getCode(),
                                    EnumOptions.SET_EQ_PRESET_3.getCode(),
                                    new byte[][]{rate, y, x}
                            );
                        } else if (flag == 3) {//EQ4
                            broadcastManager.sendBlueBroadcast(
                                    EnumControl.NOTCH_EQ.getCode(),
                                    EnumOptions.SET_EQ_PRESET_4.getCode(),
                                    new byte[][]{rate, y, x}
                            );
                        }
                        // Writes the point back into the current EQ in memory only. Nothing here
                        // calls saveAllEQParams.
                        EQEntity eqEntity = eqManager.getCurrentEQ();
                        NotchEQDTO notchEQDTO = new NotchEQDTO(currntPoint.getY(), currntPoint.getRate(), currntPoint.getX());
                        eqEntity.getNotchEQLIST().set(flag, notchEQDTO);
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
    }


    /**
     * 触点位置监听
     */
    private Unit onTouchPointPositionListener(Point point) {
        // Called for each move. It broadcasts the point as JSON under ACTION_EQ_UPDATE, then sends
        // and stores it through saveEQParams.
        currntPoint = point;
        float x = point.getX();
        float y = point.getY();

        String json = new Gson().toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);

        saveEQParams(point);
        return Unit.INSTANCE;
    }

    /**
     * 保存EQ参数
     */
    public void saveEQParams(Point point) {
        // The flag picks both the preset and the list slot. A non-numeric flag throws before
        // anything is sent or stored.
        int flag = Integer.parseInt(point.getFlag());
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        // Values are sent only if a device exists and its connection state equals 2. Without that,
        // they still go into the EQ list below.
        if (initializedEntity.getBleDevice() != null) {
            if (initializedEntity.getBleDevice().getConnectionState() == 2) {
                // 已连接做相应操作
                byte[] rate = ByteUtils.writeToFloat32(point.getRate());
                byte[] y = ByteUtils.writeToFloat32(point.getY());
                byte[] x = ByteUtils.writeToFloat32(point.getX());

                if (flag == 0) {//EQ1
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.NOTCH_EQ.getCode(),
                            EnumOptions.SET_EQ_PRESET_1.getCode(),
                            new byte[][]{rate, y, x}
                    );
                } else if (flag == 1) {//EQ2
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.NOTCH_EQ.getCode(),
                            EnumOptions.SET_EQ_PRESET_2.getCode(),
                            new byte[][]{rate, y, x}
                    );
                } else if (flag == 2) {//EQ3
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.NOTCH_EQ.getCode(),
                            EnumOptions.SET_EQ_PRESET_3.getCode(),
                            new byte[][]{rate, y, x}
                    );
                } else if (flag == 3) {//EQ4
                    broadcastManager.sendBlueBroadcast(
                            EnumControl.NOTCH_EQ.getCode(),
                            EnumOptions.SET_EQ_PRESET_4.getCode(),
                            new byte[][]{rate, y, x}
                    );
                }

            }
        }

        // Replaces the entry at the flag's index in memory. Of the methods here, only reset
        // persists the list, through saveAllEQParams.
        EQEntity eqEntity = eqManager.getCurrentEQ();
        NotchEQDTO notchEQDTO = new NotchEQDTO(point.getY(), point.getRate(), point.getX());
        eqEntity.getNotchEQLIST().set(flag, notchEQDTO);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from EQManager each time the fragment becomes visible, so the curve shows the
        // current EQ whenever the page is shown.
        if (isVisibleToUser) {
            // 当前Fragment显示出来的时候的操作
            initChartData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

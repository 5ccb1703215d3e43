/*
 * Shows the current EQ's microphone filters as draggable points on a BezierView and keeps each
 * filter in step with the chart, the EQManager's current EQ and, when connected, the device
 * through BroadcastManager. A drag reports touch-down, each position change and touch-up through
 * listeners registered in initChartData. Position changes write the filter back through
 * saveEQParams, while touch-down and touch-up fill paired undo and redo stacks that revoke and
 * recover pop. A vertical slider and two buttons change the chart's touch rate, and the slider
 * also resends the last reported point. reset loads fixed tables chosen by output model and preset
 * name, and a receiver registered in onViewCreated and removed in onDestroyView shows or hides a
 * shade when the work mode changes.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.view.EQPoint;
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
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

public class MusicFragment extends Fragment {
    private static final String TAG = "MusicFragment";
    BezierView bezierView;
    LinearLayout toolView;
    TextView positionTextView;
    /**
     * Static, so setActivityName changes the name for every instance. Only "homeActivity" changes
     * behaviour, in mainActivityHanlder, and it must be set before initChartData runs to take
     * effect.
     */
    private static String activityName = "eqActivity";
    VerticalSeekBar spring_voice_progress_view;
    /**
     * The last point the chart reported through onTouchPointPositionListener; the slider resends
     * its values and does nothing while it is null.
     */
    Point currntPoint;
    private Context mContext;
    View shade_view;
    private InitializedEntity initializedEntity;
    private BroadcastManager broadcastManager;
    /**
     * Actions the receiver from registerBroadcastManager listens for; the same array is passed to
     * destroy in onDestroyView.
     */
    private final String[] broadcastActions = new String[]{
            "ACTION_WORK_MODE_CHANGE",
    };
    /**
     * Touch rate stepped by the two buttons, 0.1 per press with no bounds: from 1, two raises give
     * about 1.2. The slider sets the chart's rate from its own local value and leaves this field
     * alone, so the buttons go on from the value they last set.
     */
    private float rate = 1;
    Button rateRaiseButton;
    Button rateReduceButton;
    public void setActivityName(String name){
        activityName = name;
    }
    
    /**
     * Undo stack: each entry is every filter's values at the moment a drag began. jsonList holds,
     * at the same index, the JSON of the touched point, so the two are always pushed and popped
     * together and stay the same size.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<ArrayList<EQPoint>>();
    /**
     * Redo stacks, kept pairwise in the same way; a new drag clears them in onDownTouchListener.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<ArrayList<EQPoint>>();
    private final ArrayList<String> jsonList = new ArrayList<String>();
    private final ArrayList<String> recoverJsonList = new ArrayList<String>();
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        bezierView = (BezierView)view.findViewById(R.id.bezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = (TextView)view.findViewById(R.id.positionTextView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view = view.findViewById(R.id.shade_view);
        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        // Set here because onViewCreated, which runs after this, needs it for BroadcastManager,
        // and every later method reads it.
        mContext = getActivity();
        
        return view;
    }
    /**
     * Runs when a drag starts. A new edit discards the redo history, then the current filters and
     * the touched point as JSON are pushed onto the undo stacks, so undo later restores that point
     * to the values it had at touch-down. Returns Unit.INSTANCE to fit the chart's listener type.
     */
    private Unit onDownTouchListener(Point point){
        recoverJsonList.clear();
        recoverList.clear();
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        ArrayList<EQPoint> points = new ArrayList<>();
        ArrayList<MicEQDTO> eqparams = currentEQ.getMicEQLIST();
        for (int i = 0;i<eqparams.size();i++) {
            MicEQDTO eqparam = eqparams.get(i);
            // Each EQPoint's flag is its list index as a string, which saveEQParams later parses
            // back to pick the filter and the preset code.
            EQPoint point1 = new EQPoint(String.valueOf(i),eqparam.getGainDB(),eqparam.getQ(),eqparam.getCenterFreq());
            points.add(point1);
        }
        String json =  new Gson().toJson(point);
        jsonList.add(json);
        eqList.add(points);
        MyLog.e("==="+new Gson().toJson(jsonList));
        MyLog.e("==="+new Gson().toJson(eqList));
        return Unit.INSTANCE;
    }
    /**
     * Undo; nothing happens when the undo stack is empty. The chart gets the whole snapshot, but
     * only the one filter named by the stored JSON is written back and sent, through saveEQParams.
     */
    public void revoke(){
        if(eqList.size() > 0){
            bezierView.setInitPoint("mic",eqList.get((eqList.size() - 1)));
            // The redo stacks get the filters as they are now, before the undo changes them.
            snapshot(jsonList.get((jsonList.size() - 1)));
            recoverList.add(upPoints);
            recoverJsonList.add(upJson);
            // saveEQParams parses the flag, sends this point when a device is connected and writes
            // it into the current EQ's list.
            Point currntPoint = new Gson().fromJson(jsonList.get((jsonList.size() - 1)), Point.class);
            saveEQParams(currntPoint);
            // Popped last, since the lines above read the top entries.
            eqList.remove((eqList.size() - 1));
            jsonList.remove((jsonList.size() - 1));
        }
    }
    /**
     * Redo. It mirrors revoke: it takes the last recover snapshot, shows it, pushes the filters as
     * they are now onto the undo stacks and resends it. Nothing happens when empty.
     */
    public void recover(){
        if(recoverList.size() > 0){
            bezierView.setInitPoint("mic",recoverList.get((recoverList.size() - 1)));
            // snapshot must run before saveEQParams below, which overwrites the named filter in
            // the current EQ; swapping them would push the redone values onto the undo stack
            // instead of the current ones.
            snapshot(recoverJsonList.get((recoverJsonList.size() - 1)));
            eqList.add(upPoints);
            jsonList.add(upJson);
            Point currntPoint = new Gson().fromJson(recoverJsonList.get((recoverJsonList.size() - 1)), Point.class);
            saveEQParams(currntPoint);
            recoverList.remove((recoverList.size() - 1));
            recoverJsonList.remove((recoverJsonList.size() - 1));
        }
    }
    /**
     * Scratch results of onUpTouchListener. revoke and recover read them straight after snapshot;
     * a drag's own touch-up also sets them, but nothing reads them then.
     */
    private ArrayList<EQPoint> upPoints;
    private String upJson;
    /**
     * Takes the filters as they are now into upPoints, and the filter the JSON names, with its
     * values now, into upJson.
     */
    private void snapshot(String json) {
        Point point = new Gson().fromJson(json, Point.class);
        // The flag is the filter index; a flag that is not a number, or is past the list's end,
        // makes parseInt or get throw.
        MicEQDTO eqparam = EQManager.getInstance(mContext).getCurrentEQ().getMicEQLIST().get(Integer.parseInt(point.getFlag()));
        // Builds the point from the filter's stored centre frequency, gain and Q rather than from
        // the JSON, so the entry holds what the filter has now, not what it had at touch-down.
        onUpTouchListener(new Point(eqparam.getCenterFreq(), eqparam.getGainDB(), point.getFlag(), false, false, eqparam.getQ()));
    }
    /**
     * Runs when a drag ends, and for undo and redo. It takes the state after the drag.
     */
    private Unit onUpTouchListener(Point point){
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        // A new list on each call, so a list already pushed by revoke or recover is not changed by
        // later calls.
        upPoints = new ArrayList<>();
        ArrayList<MicEQDTO> eqparams = currentEQ.getMicEQLIST();
        for (int i = 0;i<eqparams.size();i++) {
            MicEQDTO eqparam = eqparams.get(i);
            EQPoint point1 = new EQPoint(String.valueOf(i),eqparam.getGainDB(),eqparam.getQ(),eqparam.getCenterFreq());
            upPoints.add(point1);
        }
        upJson =  new Gson().toJson(point);
      
        MyLog.e("---"+new Gson().toJson(upPoints));
        MyLog.e("---"+upJson);
    
        return Unit.INSTANCE;
    }
    /**
     * Runs after onCreateView, so mContext and the views are set. The receiver registered here
     * must stay paired with unRegisterBroadcastManager in onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializedEntity = InitializedEntity.getInstance(getContext());
        broadcastManager = BroadcastManager.getInstance(mContext);
        
        initChartData();
        
        registerBroadcastManager();
    
        // Output model 1 shows the shade; any other value hides it. The receiver repeats this
        // check on each work mode change.
        if(initializedEntity.getOutputModel() == 1){
            Log.e(TAG, "加振");
            shade_view.setVisibility(View.VISIBLE);
        }else{
            Log.e(TAG, "舞台");
            shade_view.setVisibility(View.GONE);
        }
        // Each press moves the rate by 0.1 with no limit, so ten reduces from 1 reach about zero
        // and more go below it.
        rateRaiseButton.setOnClickListener(v -> {
            rate+=0.1f;
            bezierView.setTouchRate(rate);
        });
        rateReduceButton.setOnClickListener(v -> {
            rate-=0.1f;
            bezierView.setTouchRate(rate);
        });
    }
    
    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }
    
    /**
     * 重置
     */
    public void reset(){
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        // 获取当前模式对应的预设名称
        String name = currentEQ.getName().toLowerCase(Locale.ROOT);
        int outputModel = initializedEntity.getOutputModel();
        // Starting list, kept when no branch below matches: the one a new EQEntity builds. The
        // name is lowercased, so "Solo" or "HD28" still match; model 2 has no j200 or hd28 branch,
        // so those names keep this list there, as does any model other than 1 or 2.
        ArrayList<MicEQDTO> eqdtoList = new EQEntity().getMicEQLIST();
        // Model 1 tables; each branch clears the starting list first so exactly eight entries
        // remain.
        if(outputModel == 1){
            if(name.equals("指弹") || name.equals("fingerstyle")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(2.8502712f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("弹唱") || name.equals("singing")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.3398685f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("扫弦") || name.equals("strumming")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.3398685f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("solo") ){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.3398685f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("j200") ){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.3398685f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("hd28") ){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.3398685f, 2.8502712f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }
        }else if(outputModel == 2){
            if(name.equals("指弹") || name.equals("fingerstyle")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.9183002f, 1.7947155f,326.24997f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-2.810457f, 0.707f,726.6339f));
                eqdtoList.add(new MicEQDTO(-4.2843137f, 2.1165314f,6859.621f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("弹唱") || name.equals("singing")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(2.5457528f, 0.95799476f,102.82188f));
                eqdtoList.add(new MicEQDTO(-1.7320256f, 0.707f,373.72003f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-4.607843f, 1.4535908f,739.7385f));
                eqdtoList.add(new MicEQDTO(-4.1764708f, 1.6466802f,6835.1436f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("扫弦") || name.equals("strumming")){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,20.0f));
                eqdtoList.add(new MicEQDTO(3.9117646f, 0.707f,6884.1865f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-3.8529413f, 0.707f,213.96996f));
                eqdtoList.add(new MicEQDTO(-6.22549f, 1.537263f,506.41998f));
                eqdtoList.add(new MicEQDTO(-4.4640512f, 2.0457318f,721.4573f));
                eqdtoList.add(new MicEQDTO(-3.8529413f, 1.904133f,3079.8882f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
            }else if(name.equals("solo") ){
                eqdtoList.clear();
                eqdtoList.add(new MicEQDTO(-12.0f, 0.707f,42.068283f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,10000.0f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,100.0f));
                eqdtoList.add(new MicEQDTO(-2.8823528f, 1.5436993f,204.9852f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,500.0f));
                eqdtoList.add(new MicEQDTO(-7.2320256f, 1.949187f,737.0989f));
                eqdtoList.add(new MicEQDTO(0.0f, 0.707f,3000.0f));
                eqdtoList.add(new MicEQDTO(-4.2124176f, 1.9684961f,6786.4487f));
            }
        }
        // The new table is set and saved before initChartData, which reloads the chart from the
        // current EQ; in the other order the chart would show the old filters.
        currentEQ.setMicEQLIST(eqdtoList);
        eqManager.saveAllEQParams();
        initChartData(); // 更新数据
    }
    
    /**
     * Only for the "homeActivity" name: hides the tool row and passes the name to the chart. Any
     * other name changes nothing, and a tool row hidden earlier stays hidden.
     */
    private void mainActivityHanlder() {
        if(!"homeActivity".equals(activityName)){
            return ;
        }
        
        if(toolView != null){
            toolView.setVisibility(View.GONE);
        }
        
        if(bezierView != null){
            bezierView.setActivityName(activityName);
        }
    }
    
    /**
     * Loads the current EQ's filters into the chart and wires the listeners. Called from
     * onViewCreated, reset and when the fragment turns visible. Before the view exists bezierView
     * is null, and with an empty filter list nothing is set, so the chart keeps its old points and
     * listeners; each later call replaces the slider listener.
     */
    public void initChartData(){
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        // 初始化各个滤波器的数据
        ArrayList<EQPoint> points = new ArrayList<>();
        ArrayList<MicEQDTO> eqparams = currentEQ.getMicEQLIST();
        for (int i = 0;i<eqparams.size();i++) {
            MicEQDTO eqparam = eqparams.get(i);
            EQPoint point = new EQPoint(String.valueOf(i),eqparam.getGainDB(),eqparam.getQ(),eqparam.getCenterFreq());
            points.add(point);
        }
        if(points.size() > 0 && bezierView != null){
            bezierView.setInitPoint("mic",points);
            bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
            bezierView.setUpPointListener1(this::onUpTouchListener);
            bezierView.setDownPointListener1(this::onDownTouchListener);
            mainActivityHanlder();
            spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(fromUser && currntPoint != null && bezierView != null){
                        // Only user moves are read back. The slider gives the 0..1 share that
                        // setTouchRate maps onto the Q range, the inverse of the point listener's
                        // formula: progress 84 gives 0.16, which is Q 1.01.
                        float rate = 1.0f - progress/100f;
                        bezierView.setTouchRate(rate);
                        // Sends currntPoint's values as three float32 arrays in the order rate, y,
                        // x, the same order saveEQParams uses.
                        byte[] gainData = ByteUtils.writeToFloat32(currntPoint.getRate());
                        byte[] frequencyData = ByteUtils.writeToFloat32(currntPoint.getY());
                        byte[] qualityData = ByteUtils.writeToFloat32(currntPoint.getX());
                        int flag = Integer.parseInt(currntPoint.getFlag());
                        // Flags 0 to 7 map to SET_EQ_PRESET_1 to _8. Any other flag sends nothing,
                        // yet the set below still runs and throws if the flag is past the list's
                        // end.
                        if(flag == 0){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 1){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 2){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 3){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 4){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 5){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 6){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }else if(flag == 7){
                            broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{gainData, frequencyData, qualityData});
                        }
                        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
                        // Writes the point into the current EQ's list at its flag index, so the
                        // next snapshot or initChartData sees it.
                        MicEQDTO eqparam = new MicEQDTO(currntPoint.getY(), currntPoint.getRate(), currntPoint.getX());
                        currentEQ.getMicEQLIST().set(flag, eqparam);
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
     * Called for each move of a point. Syncs the slider to the point's rate, stores the point for
     * the slider, broadcasts it as JSON under ACTION_EQ_UPDATE and writes it through saveEQParams,
     * so every move reaches the device when connected.
     */
    private Unit onTouchPointPositionListener(Point point) {
        if(spring_voice_progress_view !=null && !point.isTouch()){
            Float rate = point.getRate();
            // Maps rate 0.25..5.0 onto progress 100..0: rate 1.0 gives (1 - 0.75/4.75) * 100 =
            // 84.2, cut to 84. Skipped while isTouch() is true. setProgress from code reports
            // fromUser false, so the slider listener does not send again.
            spring_voice_progress_view.setProgress((int) ((1.0-(rate-0.25)/4.75)*100));
        }
        currntPoint = point;
        float x = point.getX();
        float y = point.getY();
        String json = new Gson().toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE",json);
        saveEQParams(point);
        return Unit.INSTANCE;
    }
    
    /**
     * Writes one filter, chosen by the point's flag, to the device and the current EQ. The send
     * happens only when a device is present with connection state 2; the list update always
     * happens. The flag must parse as an int and index an existing entry, or parseInt or set
     * throws.
     */
    public void saveEQParams(Point point){
        int flag = Integer.parseInt(point.getFlag());
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        if(initializedEntity.getBleDevice() != null && initializedEntity.getBleDevice().getConnectionState() == 2 ){
            // Payload order is rate, y, x; the slider listener sends the same order.
            byte[] gainData = ByteUtils.writeToFloat32(point.getRate());
            byte[] frequencyData = ByteUtils.writeToFloat32(point.getY());
            byte[] qualityData = ByteUtils.writeToFloat32(point.getX());
            // Flag i goes out as SET_EQ_PRESET_(i+1) for i from 0 to 7; other flags send nothing
            // but still reach the set below.
            if(flag == 0){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 1){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 2){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 3){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 4){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 5){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 6){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }else if(flag == 7){
                broadcastManager.sendBlueBroadcast(EnumControl.MIC_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{gainData, frequencyData, qualityData});
            }
        }
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        MicEQDTO eqparam = new MicEQDTO(point.getY(), point.getRate(), point.getX());
        currentEQ.getMicEQLIST().set(flag, eqparam);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the chart each time the fragment turns visible, so it picks up any change to the
        // current EQ made while hidden; before onCreateView the null chart makes initChartData
        // skip the chart.
        if(isVisibleToUser){
            initChartData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        // Removes the receiver before the view goes, since it sets visibility on shade_view, which
        // belongs to this view.
        unRegisterBroadcastManager();
        super.onDestroyView();
    }
    private void registerBroadcastManager() {
        // The receiver reads initializedEntity, set in onViewCreated before this call, and
        // reapplies the shade rule for output model 1.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                if("ACTION_WORK_MODE_CHANGE".equals(intent.getAction())){
                    Log.e(TAG, "onDestroy: ACTION_WORK_MODE_CHANGE");
                    if(initializedEntity.getOutputModel() == 1){
                        Log.e(TAG, "加振");
                        shade_view.setVisibility(View.VISIBLE);
                    }else{
                        Log.e(TAG, "舞台");
                        shade_view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }
}

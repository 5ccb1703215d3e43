/*
 * Shows the current preset's main equaliser as draggable points on a BezierView and sends each
 * edit to the connected device through BroadcastManager. initChartData reads the preset's pedal
 * whose effect type is 7, turns each band into an EQPoint, and wires the view and the vertical
 * slider to this fragment's handlers. Touching a point makes it current and moves the slider to
 * its rate. Dragging a point broadcasts it as JSON and calls saveEQParams, while moving the slider
 * changes the current point's rate and sends it to the device. reset rebuilds default bands for
 * the current EQ and then redraws through initChartData. The views and mContext are assigned in
 * onCreateView, so the handlers assume it has run.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.Point;
import com.google.gson.Gson;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.EQBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.MainEQDTO;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import util.Config;

public class MasterFragment1 extends Fragment {
    private static final String TAG = "MasterFragment";
    /**
     * Static, so a name set through setActivityName on one instance is seen by every instance.
     */
    private static String activityName = "eqActivity";
    EQManager eqManager = EQManager.getInstance(getActivity());
    Button rateRaiseButton, rateReduceButton;
    VerticalSeekBar spring_voice_progress_view;
    LinearLayout toolView;
    View shade_view;
    TextView positionTextView;
    private BroadcastManager broadcastManager;
    /**
     * Step value for the raise and reduce buttons, which change it by 0.1 per press before handing
     * it to setTouchRate. Starting from 1, two raises give about 1.2, with float rounding.
     */
    private float rate = 1f;
    private final ArrayList<EQPoint> nowPoints = new ArrayList<>();
    private final ArrayList<String> nowJson = new ArrayList<>();
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();
    BezierView bezierView;
    List<EQBean> mainEQ = new ArrayList<>();
    /**
     * Last point touched or dragged on the chart. The slider handler edits and sends this point,
     * and does nothing while it is null.
     */
    Point currntPoint;
    /**
     * Position, within the preset's pedal list, of the pedal whose effect type is 7, found by
     * initChartData. saveEQParams uses it to write the edited band back into the same pedal. If
     * several pedals match, the last one wins.
     */
    private int dataIndex=0;
    private InitializedEntity initializedEntity;
    private Context mContext;

    public void setActivityName(String n) {
        activityName = n;
    }

    /**
     * Runs when a point is pressed. Returning Unit.INSTANCE lets this method be passed as a Kotlin
     * function from Point to Unit, which is the form the view's listener setters take.
     */
    private Unit onDownTouchListener(Point point) {
        MyLog.e("downTouch");

        recoverJsonList.clear();
        recoverList.clear();

        // The bar moves only for a point not already marked as touched. It shows the rate mapped
        // from 0.25..5 onto the bar's 0..100, so a rate of 0.25 gives 0 and 5 gives 100, truncated
        // to an int.
        if (spring_voice_progress_view!=null && !point.isTouch()){
            MyLog.e("downTouch"+point.getRate());
            float progress = Utils.mapValue(point.getRate(),0.25f,5f,0f,100f);
            spring_voice_progress_view.setProgress((int) progress);
        }

        // From here on, slider moves made by the user edit this point.
        currntPoint=point;
        return Unit.INSTANCE;
    }

    /**
     * Registered for release events but takes no action.
     */
    private Unit onUpTouchListener(Point point) {
        return Unit.INSTANCE;
    }

    /**
     * Runs after onCreateView, so mContext and the views are already set when the broadcast
     * manager is fetched and initChartData wires them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        broadcastManager=BroadcastManager.getInstance(mContext);

        initChartData();
        shade_view.setVisibility(View.GONE);
        // The buttons change only the view's touch rate. No band is changed and nothing is sent to
        // the device.
        rateRaiseButton.setOnClickListener(view1 -> {
            rate+=0.1f;
            bezierView.setTouchRate(rate);
        });

        rateReduceButton.setOnClickListener(view12 -> {
            rate-=0.1f;
            bezierView.setTouchRate(rate);
        });
    }

    /**
     * Looks up every view the other methods use and keeps the activity as mContext; until this
     * runs, those fields are null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_master, container, false);
        bezierView=view.findViewById(R.id.bezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view = view.findViewById(R.id.shade_view);
        rateRaiseButton=view.findViewById(R.id.rateRaiseButton);
        rateReduceButton=view.findViewById(R.id.rateReduceButton);
        mContext= getActivity();
        return view;

    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Replaces the current EQ's bands with built-in defaults chosen by the device's output model
     * and the EQ's name, saves all EQ parameters and redraws the chart. Each entry gives gain,
     * rate and centre frequency, the same order the slider handler uses when it stores a band.
     */
    public void reset() {
        InitializedEntity entity =InitializedEntity.getInstance(mContext);
        EQEntity currentEq = eqManager.getCurrentEQ();
        // Lowercased with the root locale so that matching ignores case in the same way on any
        // device locale. The Chinese names have no case and match as they are.
        String eqName = currentEq.getName().toLowerCase(Locale.ROOT);
        int outputModel=entity.getOutputModel();

        // If the output model or the name matches no branch below, this list from a fresh EQEntity
        // is saved unchanged.
        ArrayList<MainEQDTO> cList = new EQEntity().getMainEQLIST();
        // Under output model 1, every recognised name gets the same eight bands.
        if (outputModel==1){
            if (eqName.equals("指弹") || eqName.equals("fingerstyle")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (eqName.equals("弹唱") || eqName.equals("singing")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));

            } else if (eqName.equals("扫弦") || eqName.equals("strumming")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));

            } else if (eqName.equals("solo")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            }else if (eqName.equals("j200")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            }else if (eqName.equals("hd28")) {
                cList.clear();
                cList.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                cList.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                cList.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                cList.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                cList.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                cList.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                cList.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                cList.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            }
        }else if (outputModel==2){
            if (eqName.equals("指弹") || eqName.equals("fingerstyle")) {
                cList.clear();
                cList.add(new MainEQDTO(0f, 0.707f, 20f));
                cList.add(new MainEQDTO(0f, 0.707f, 10000f));
                cList.add(new MainEQDTO(4.7385626f, 1.4535908f, 84.16747f));
                cList.add(new MainEQDTO(-2.810457f, 1.6917347f, 314.79315f));
                cList.add(new MainEQDTO(0f, 0.707f, 500f));
                cList.add(new MainEQDTO(0f, 0.707f, 1000f));
                cList.add(new MainEQDTO(-2.810457f, 0.707f, 2669.5254f));
                cList.add(new MainEQDTO(-5.5424824f, 2.5091465f, 814.69745f));
            } else if (eqName.equals("弹唱") || eqName.equals("singing")) {
                cList.clear();
                cList.add(new MainEQDTO(0f, 0.707f, 20f));
                cList.add(new MainEQDTO(2.761439f, 0.707f, 5360.139f));
                cList.add(new MainEQDTO(4.954249f, 0.707f, 99.5664f));
                cList.add(new MainEQDTO(-1.9117647f, 0.707f, 300.4986f));
                cList.add(new MainEQDTO(0f, 0.707f, 500f));
                cList.add(new MainEQDTO(-4.1764708f, 1.3248647f, 887.68097f));
                cList.add(new MainEQDTO(-3.745098f, 1.556572f, 2641.049f));
                cList.add(new MainEQDTO(0f, 0.707f, 500f));
            } else if (eqName.equals("扫弦") || eqName.equals("strumming")) {
                cList.clear();
                cList.add(new MainEQDTO(0f, 0.707f, 20f));
                cList.add(new MainEQDTO(0f, 0.707f, 10000f));
                cList.add(new MainEQDTO(3.1209157f, 1.5243903f, 80.63322f));
                cList.add(new MainEQDTO(-4.0326786f, 0.707f, 317.05185f));
                cList.add(new MainEQDTO(-5.5784316f, 1.5243903f, 716.31744f));
                cList.add(new MainEQDTO(-3.3137255f, 1.395664f, 1092.2029f));
                cList.add(new MainEQDTO(0f, 0.707f, 3000f));
                cList.add(new MainEQDTO(-4.8594766f, 2.0843496f, 4612.858f));
            } else if (eqName.equals("solo")) {
                cList.clear();
                cList.add(new MainEQDTO(-12f, 0.707f, 41.918167f));
                cList.add(new MainEQDTO(0f, 0.707f, 10000f));
                cList.add(new MainEQDTO(0f, 0.707f, 100f));
                cList.add(new MainEQDTO(-5.183006f, 1.9298781f, 312.5505f));
                cList.add(new MainEQDTO(-2.3071885f, 1.9363143f, 502.81213f));
                cList.add(new MainEQDTO(-6.0816984f, 1.8719513f, 724.0409f));
                cList.add(new MainEQDTO(-5.0392156f, 1.5501355f, 3203.4114f));
                cList.add(new MainEQDTO(0f, 0.707f, 5000f));
            }
        }else {
            // Any other output model gets eight flat bands at 0 gain, built with the four-argument
            // constructor, whatever the EQ's name.
            cList.clear();
            cList.add(new MainEQDTO(0f, 0.707f, 100f,6));
            cList.add(new MainEQDTO(0f, 0.707f, 16000f,7));
            cList.add(new MainEQDTO(0f, 0.707f, 300f,4));
            cList.add(new MainEQDTO(0f, 1.9298781f, 1000f,4));
            cList.add(new MainEQDTO(0f, 1.9363143f, 3000f,4));
            cList.add(new MainEQDTO(0f, 1.8719513f, 5000f,4));
            cList.add(new MainEQDTO(0f, 1.5501355f, 6000f,4));
            cList.add(new MainEQDTO(0f, 0.707f, 8000f,4));
        }

        // The new bands are stored on the current EQ and persisted through saveAllEQParams before
        // the chart is rebuilt.
        currentEq.setMainEQLIST(cList);
        eqManager.saveAllEQParams();
        initChartData();
    }

    /**
     * Rebuilds the chart from the active preset and attaches every listener again. Each call
     * replaces the slider's listener, since a SeekBar holds only one.
     */
    public void initChartData() {
        initializedEntity = InitializedEntity.getInstance(getActivity());
        CustomBean customBean;
        int currentPreset = initializedEntity.getPresetIndex();
        // A preset index equal to the preset count stands for the user's own custom preset; any
        // other index selects a stored effect preset.
        if (currentPreset == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(currentPreset);
        }

        // Effect type 7 marks the main EQ pedal. If no pedal matches, mainEQ keeps its previous
        // list, which is empty on the first call, and nothing is drawn.
        for (int i=0;i<customBean.getPedals().size();i++){
            if ( customBean.getPedals().get(i).getEffeType()==7){
                mainEQ=customBean.getPedals().get(i).getMainEQ();
                dataIndex=i;
            }
        }
        ArrayList<EQPoint> list = new ArrayList<>();
        for (int i = 0; i <mainEQ.size() ; i++) {
            EQBean pedalsBean = mainEQ.get(i);
            // Each band's stored Q, on a 0..100 scale, becomes the point's rate on the view's
            // 0.25..5 scale. The point's flag is its band index as text, which the handlers later
            // parse back.
            float progress = Utils.mapValue(pedalsBean.getQ(),0f,100f,0.25f,5f);
            list.add(new EQPoint(String.valueOf(i), pedalsBean.getGainDB(), progress, pedalsBean.getCenterFreq()));
        }

        if (list.size() > 0) {
            // bezierView is null until onCreateView runs, for example when setUserVisibleHint
            // calls this method first. In that case the chart is left for a later call.
            if (bezierView != null) {
                bezierView.setInitPoint("main", list);
                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
                bezierView.setUpPointListener1(this::onUpTouchListener);
                bezierView.setDownPointListener1(this::onDownTouchListener);

                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only the user's own slider moves act, and not before a point is
                        // selected: onDownTouchListener sets the bar for a newly touched point
                        // while the previous point is still current.
                        if (!fromUser || currntPoint==null)return;
                        if (bezierView==null)return;

                        // The slider's 0..100 is mapped back to the 0.25..5 rate, the reverse of
                        // the mapping in onDownTouchListener. setTouchRate takes the slider's
                        // share, 0..1, and maps it onto the same 0.25..5 itself.
                        float progress1 = Utils.mapValue(progress,0f,100f,0.25f,5f);
                        currntPoint.setRate(progress1);
                        bezierView.setTouchRate(progress / 100f);


                        // Three float32 encodings of the point, used as the payload only for
                        // devices whose names are not listed.
                        byte [] rate= ByteUtils.writeToFloat32(currntPoint.getRate());
                        byte [] y= ByteUtils.writeToFloat32(currntPoint.getY());
                        byte [] x= ByteUtils.writeToFloat32(currntPoint.getX());
                        // The flag is the band index set in initChartData, so it parses back to a
                        // value from 0 to the band count minus one.
                        int pre= Integer.parseInt(currntPoint.getFlag());
                        if (initializedEntity!=null &&initializedEntity.getDeviceName()!=null){
                            // Devices whose name is in Config.DEVICE_NAMES get a short message of
                            // preset index, band and the raw 0..100 slider value, each as int8.
                            // The band is then also saved through saveEQParams.
                            if (MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())){
                                byte [][] data ={ByteUtils.writeToInt8(initializedEntity.getPresetIndex()),
                                        ByteUtils.writeToInt8(pre), ByteUtils.writeToInt8(progress)};
                                // Adding (byte)0x80, which is -128, and masking with 0xFF sets the
                                // high bit of a code below 0x80. For example, a code of 0x10 gives
                                // -112, which masks to 0x90.
                                int address=EnumControl.DEVICE_EQUALIZER.getCode()+(byte)0x80;
                                broadcastManager.sendBlueBroadcast(address &0xFF, EnumOptions.DATA_05.getCode(), data);

                                saveEQParams(currntPoint);
                            }else {
                                // Other devices get the band's rate, gain and frequency under a
                                // per-band option: SET_EQ_PRESET_1 for band 0 through
                                // SET_EQ_PRESET_8 for band 7. A higher index sends nothing.
                                if (pre==0){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==1){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==2){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==3){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==4){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==5){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==6){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{rate,y,x});

                                }else if (pre==7){
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{rate,y,x});
                                }
                                // The local name hides the field eqList. The band is stored in the
                                // current EQ held by EQManager, in gain, rate, frequency order.
                                EQEntity eqList = eqManager.getCurrentEQ();
                                MainEQDTO eqdto = new MainEQDTO(currntPoint.getY(),currntPoint.getRate(),currntPoint.getX());
                                eqList.getMainEQLIST().set(pre,eqdto);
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
    }

    /**
     * Runs while a point is dragged. The point becomes current, is sent to other listeners as JSON
     * under ACTION_EQ_UPDATE, and is written to the device and the preset through saveEQParams.
     */
    private Unit onTouchPointPositionListener(Point point) {
        currntPoint = point;

        float x = point.getX();
        float y = point.getY();

        String value = new Gson().toJson(point);

        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE",value);
        saveEQParams(point);

        return Unit.INSTANCE;
    }

    /**
     * Sends one band to the device and stores it in the active preset's main EQ pedal. It needs
     * initializedEntity, mainEQ and dataIndex as set by initChartData, and the point's flag must
     * be a band index valid both in mainEQ and in that pedal's list.
     */
    public void saveEQParams(Point point){
        int pre=Integer.parseInt(point.getFlag());
        // Nothing is sent or stored unless a BLE device is present with connection state 2 and its
        // name is in Config.DEVICE_NAMES.
        if (initializedEntity.getBleDevice()!=null&&initializedEntity.getBleDevice().getConnectionState()==2){
            if (MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())) {
                CustomBean.PedalsBean eqBean;
                int preset = initializedEntity.getPresetIndex();
                // Uses the same preset choice as initChartData: an index equal to the preset count
                // means the custom preset.
                if (preset == initializedEntity.getPresetNumber()) {
                    eqBean = initializedEntity.getMyCustomBean().getPedals().get(dataIndex);
                } else {
                    eqBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex()).getPedals().get(dataIndex);
                }
                byte[] pre1 = ByteUtils.writeToInt8(preset);
                byte[] bandIndex = ByteUtils.writeToInt8(pre);
                // Despite its name, centerFreq holds the band's filter type, read from mainEQ and
                // used both in the message and in the stored band.
                int centerFreq = mainEQ.get(pre).getType();
                byte[] filterType = ByteUtils.writeToInt8(centerFreq);
                // The frequency is cast to a short, which drops the fraction, so 1215.85 Hz goes
                // out as 1215.
                byte[] frequencyFloat32 = ByteUtils.short2BytesLower((short) point.getX());
                // The Q that is sent and stored is the slider's current 0..100 value, not a value
                // taken from the point.
                byte[] Q_value = ByteUtils.writeToInt8(spring_voice_progress_view.getProgress());
                // Gain is truncated to an int and kept in its low byte as two's complement, so
                // -7.4 becomes -7 and is sent as 249.
                byte[] gain_value = ByteUtils.writeToInt8((int) point.getY() & 0xff);
                byte[][] data = {pre1,bandIndex,filterType,frequencyFloat32,Q_value,gain_value};
                int Q_value1 = spring_voice_progress_view.getProgress();
                EQBean eqBean2=new EQBean();
                eqBean2.setType(centerFreq);
                eqBean2.setQ(Q_value1);
                eqBean2.setCenterFreq(point.getX());
                eqBean2.setGainDB(point.getY());
                int address = EnumControl.DEVICE_EQUALIZER.getCode() + (byte) 0x80;

                broadcastManager.sendBlueBroadcast(address & 0xFF, EnumOptions.DATA_02.getCode(), data);

                // The new band replaces the old one at its index, and the pedal is set back at
                // dataIndex in the same list it was read from.
                eqBean.getMainEQ().set(pre,eqBean2);
                if (preset == initializedEntity.getPresetNumber()) {
                    initializedEntity.getMyCustomBean().getPedals().set(dataIndex, eqBean);
                } else {
                    initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex()).getPedals().set(dataIndex, eqBean);
                }
            }

        }

    }

    /**
     * Rebuilds the chart each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initChartData();

        }
    }


    /**
     * Refreshes initializedEntity from mContext; saveEQParams and the slider handler read it.
     */
    @Override
    public void onResume() {
        super.onResume();
        initializedEntity= InitializedEntity.getInstance(mContext);
    }


}

/*
 * Lets the user edit a notch EQ by dragging points on a BezierView. Each move is written into the
 * current EQ from EQManager and sent through BroadcastManager as an ELECTRIC_EQ preset command
 * carrying the band's Q, gain and frequency. initChartData builds the curve from the current EQ's
 * notch list and wires three drag callbacks: touch-down pushes the whole curve and the touched
 * point onto the undo stacks, each move stores and sends that point, and release snapshots the
 * curve. revoke and recover move entries between the paired undo and redo stacks and re-send the
 * restored point through saveEQParams. A vertical seek bar follows the touched point's Q, and
 * reset loads built-in bands chosen by output model and EQ name.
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
import java.util.Locale;

import kotlin.Unit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Notch EQ curve editor for the electric guitar output.
 */
public class ElectricGuitarFragment extends Fragment implements CustomAdapt {

    private static final String TAG = "MasterFragment";
    /**
     * Touch rate the raise and reduce buttons hand to the curve view. It starts at 1, each press
     * moves it by 0.1, and this class sets no limit on it. The seek bar also sets the view's touch
     * rate without changing this field, so the next button press starts from this field's value.
     * For example, one raise gives 1.1 even if the bar had set the view to 0.7.
     */
    private float rate=1;
    /**
     * Undo stack of whole curves. Each entry is the notch list as EQPoints at the moment a drag
     * began, taken in onDownTouchListener. It grows and shrinks together with jsonList, so the
     * same index in both lists belongs to one edit, and the last entry is the newest.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList=new ArrayList<>();
    /**
     * Redo stack that revoke fills with the curve as it was before the undo. It is kept in step
     * with recoverJsonList and emptied when a new drag starts or reset runs.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList=new ArrayList<>();
    /**
     * JSON of the Point touched at the start of each drag, one per eqList entry. revoke parses its
     * flag to know which band to restore, and re-sends the values it holds.
     */
    private final ArrayList<String> jsonList=new ArrayList<>();
    /**
     * JSON of the point each redo entry restores, paired by index with recoverList.
     */
    private final ArrayList<String> recoverJsonList=new ArrayList<>();

    TextView positionTextView;


    View shade_view;

    LinearLayout toolView;

    /**
     * Set to the hosting activity in onCreateView. It is the context for every EQManager,
     * InitializedEntity and BroadcastManager lookup here, so those lookups depend on onCreateView
     * having run.
     */
    private Context mContext;
    BezierView bezierView;

    /**
     * Latest snapshot, rebuilt by onUpTouchListener as a new list and a new string each time.
     * revoke and recover read these right after snapshot fills them, so an entry pushed onto a
     * stack is never the same list object as a later snapshot.
     */
    private String upJson;
    private ArrayList<EQPoint> upPoints;
    Button rateRaiseButton,rateReduceButton;

    /**
     * Static, so a name set on any instance applies to every instance of this fragment. Only
     * "homeActivity" changes behaviour, in mainActivityHanlder.
     */
    static private String activityName="eqActivity";
    private BroadcastManager broadcastManager;
    public void setActivityName(String name){
        activityName=name;
    }

    /**
     * Inflates the layout and looks up the views. No listener is set here; onViewCreated and
     * initChartData do that once the broadcast manager exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_master, container, false);
        mContext = getActivity();
        bezierView =  view.findViewById(R.id.bezierView);
        toolView =  view.findViewById(R.id.toolView);
        positionTextView =  view.findViewById(R.id.positionTextView);

        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view=view.findViewById(R.id.shade_view);


        rateRaiseButton=view.findViewById(R.id.rateRaiseButton);
        rateReduceButton=view.findViewById(R.id.rateReduceButton);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The broadcast manager must exist before initChartData registers callbacks, because the
        // move and seek bar callbacks send through it.
        broadcastManager=BroadcastManager.getInstance(mContext);
        initChartData();
        shade_view.setVisibility(View.GONE);

        // Each press changes the rate field and pushes it to the curve view. Two raises from 1
        // give about 1.2; float steps of 0.1 are not exact.
        rateRaiseButton.setOnClickListener(view1 -> {
            rate+=0.1f;
            bezierView.setTouchRate(rate);
        });
        rateReduceButton.setOnClickListener(view2 -> {
            rate-=0.1f;
            bezierView.setTouchRate(rate);
        });
    }


    /**
     * Undo. It shows the newest pre-drag snapshot and puts the curve as it is now onto the redo
     * stacks. It then re-applies the point stored with it. It does nothing when the undo stack is
     * empty.
     */
    public void revoke() {

        // The last entries of eqList and jsonList belong to the same drag, so both are read here
        // and removed together at the end.
        if(eqList.size()>0){
            bezierView.setInitPoint("notch",eqList.get(eqList.size()-1));
            // snapshot must run before saveEQParams. It reads the band's present values from the
            // current EQ, which saveEQParams then overwrites. In the other order, the redo stack
            // would get the restored value instead of the one being undone.
            snapshot(jsonList.get(jsonList.size()-1));
            recoverList.add(upPoints);
            recoverJsonList.add(upJson);

            // Only the band named by the point's flag is written back and sent; the other bands of
            // the shown curve are only redrawn.
            Point point = new Gson().fromJson(jsonList.get(jsonList.size() - 1), Point.class);
            saveEQParams(point);

            // Removed last, after every step above has read the top entries.
            eqList.remove(eqList.size()-1);
            jsonList.remove(jsonList.size()-1);
        }


    }


    /**
     * Redo. It is the mirror of revoke: it shows the newest redo entry, puts the curve as it is
     * now onto the undo stacks and applies its point. It does nothing when the redo stack is empty.
     */
    public void recover() {

        // Same steps as revoke with the stacks swapped. snapshot again runs before saveEQParams,
        // so the undo stack receives the values this redo replaces.
        if(recoverList.size()>0){
            bezierView.setInitPoint("notch",recoverList.get(recoverList.size()-1));
            snapshot(recoverJsonList.get(recoverJsonList.size()-1));
            eqList.add(upPoints);
            jsonList.add(upJson);

            Point point = new Gson().fromJson(recoverJsonList.get(recoverJsonList.size() - 1), Point.class);
            saveEQParams(point);

            recoverList.remove(recoverList.size()-1);
            recoverJsonList.remove(recoverJsonList.size()-1);
        }
    }

    /**
     * Runs on touch-down, before any move changes the model. A new edit leaves the redo history
     * stale, so both redo stacks are emptied. Then the whole current curve and the touched point,
     * as JSON, are pushed as one undo entry. EQPoint ids are the band index as text, the form
     * saveEQParams later parses back from a point's flag. Returning Unit lets the method be passed
     * to the view as a Kotlin function reference.
     */
    private Unit onDownTouchListener(Point point) {
        recoverJsonList.clear();
        recoverList.clear();
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        ArrayList<EQPoint> list=new ArrayList<>();
        ArrayList<NotchEQDTO> notchEQLIST = currentEQ.getNotchEQLIST();
        for (int i = 0; i < notchEQLIST.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQLIST.get(i);
            list.add(new EQPoint(String.valueOf(i),notchEQDTO.getGainDB(),notchEQDTO.getQ(),notchEQDTO.getCenterFreq()));
        }
        String pointJson=new Gson().toJson(point);
        jsonList.add(pointJson);
        eqList.add(list);
        return Unit.INSTANCE;
    }

    /**
     * Takes the curve as it is now into upPoints, and the point the JSON names, with its values
     * now, into upJson.
     */
    private void snapshot(String json) {
        // The flag must be an integer index into the current notch list; otherwise parseInt or get
        // throws.
        Point point = new Gson().fromJson(json, Point.class);
        NotchEQDTO notchEQDTO = EQManager.getInstance(mContext).getCurrentEQ().getNotchEQLIST().get(Integer.parseInt(point.getFlag()));
        // Builds a new Point from the band's stored frequency, gain and Q, keeping the flag.
        // upJson then describes the band as it is now, not as it was when the JSON was recorded.
        onUpTouchListener(new Point(notchEQDTO.getCenterFreq(), notchEQDTO.getGainDB(), point.getFlag(), false, false, notchEQDTO.getQ()));
    }

    /**
     * This runs when a drag ends, and for undo and redo. It takes the curve after the drag and the
     * released point.
     */
    private Unit onUpTouchListener(Point point) {
        // Copies every band of the current EQ into a new list, using its index as the id. The
        // EQPoints are built from the values, so a later replacement of a slot in the notch list
        // does not alter this snapshot. Both results are also logged.
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        upPoints =new ArrayList<>();
        ArrayList<NotchEQDTO> notchEQLIST = currentEQ.getNotchEQLIST();
        for (int i = 0; i < notchEQLIST.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQLIST.get(i);
            EQPoint eqPoint = new EQPoint(String.valueOf(i),notchEQDTO.getGainDB(),notchEQDTO.getQ(),notchEQDTO.getCenterFreq());
            upPoints.add(eqPoint);
        }
        upJson =new Gson().toJson(point);
        MyLog.e("---"+new Gson().toJson(upPoints));
        MyLog.e("---"+ upJson);
        return Unit.INSTANCE;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Replaces the current EQ's notch bands with built-in values. The values are picked by the
     * device output model and by the EQ name lower-cased with Locale.ROOT, so "Solo" and "SOLO"
     * both match "solo". Each band is given as gain, Q and centre frequency, the NotchEQDTO order
     * used elsewhere in this class. The list starts as a new EQEntity's own notch list, so an
     * output model other than 1 or 2, or an unlisted name, stores that default list. Afterwards
     * the four history stacks are cleared and the curve is rebuilt.
     */
    public void reset() {
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        String name = currentEQ.getName().toLowerCase(Locale.ROOT);
        int outputModel = initializedEntity.getOutputModel();

        EQEntity eqEntity = new EQEntity();
        ArrayList<NotchEQDTO> notchEQLIST = eqEntity.getNotchEQLIST();
        // Output model 1: all six name checks below load the same eight bands.
        if(outputModel==1){
            if(name.equals("指弹")||name.equals("fingerstyle")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.707f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.707f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f,0.707f,258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f,1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f,0.7070000f,2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f,567.79504f));
            }else  if(name.equals("弹唱")||name.equals("singing")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.7070000f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.7070000f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f, 0.7070000f, 258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f, 1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f, 0.7070000f, 2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f, 567.79504f));
            }else  if(name.equals("扫弦")||name.equals("strumming")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.7070000f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.7070000f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f, 0.7070000f, 258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f, 1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f, 0.7070000f, 2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f, 567.79504f));
            }else  if(name.equals("solo")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.7070000f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.7070000f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f, 0.7070000f, 258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f, 1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f, 0.7070000f, 2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f, 567.79504f));
            }else  if(name.equals("j200")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.7070000f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.7070000f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f, 0.7070000f, 258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f, 1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f, 0.7070000f, 2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f, 567.79504f));
            }else  if(name.equals("hd28")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(4.7385626f,0.7070000f,70.643234f));
                notchEQLIST.add(new NotchEQDTO(9.232027f,0.7070000f,11194.271f));
                notchEQLIST.add(new NotchEQDTO(-7.447712f,1.4535908f,157.33878f));
                notchEQLIST.add(new NotchEQDTO(-6.5130706f,1.6917347f,395.71884f));
                notchEQLIST.add(new NotchEQDTO(-7.4117646f, 0.7070000f, 258.60474f));
                notchEQLIST.add(new NotchEQDTO(-8.921569f,1.2991192f, 1215.8472f));
                notchEQLIST.add(new NotchEQDTO(-0.6895414f, 0.7070000f, 2650.507f));
                notchEQLIST.add(new NotchEQDTO(-8.4183f,2.5091465f, 567.79504f));
            }
        }else if(outputModel==2){
            if(name.equals("指弹")||name.equals("fingerstyle")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,20.0f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,10000.0f));
                notchEQLIST.add(new NotchEQDTO(4.7385626f,1.4535908f,84.16747f));
                notchEQLIST.add(new NotchEQDTO(-2.810457f,1.6917347f,314.79315f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,500.0f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,1000.0f));
                notchEQLIST.add(new NotchEQDTO(-2.810457f,0.707f,2669.5254f));
                notchEQLIST.add(new NotchEQDTO(-5.5424824f,2.5091465f,814.69745f));
            }else  if(name.equals("弹唱")||name.equals("singing")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,20.0f));
                notchEQLIST.add(new NotchEQDTO(2.761439f,0.707f,5360.139f));
                notchEQLIST.add(new NotchEQDTO(4.954249f,0.707f,99.5664f));
                notchEQLIST.add(new NotchEQDTO(-1.9117647f,0.707f,300.4986f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,500.0f));
                notchEQLIST.add(new NotchEQDTO(-4.1764708f,1.3248647f,887.68097f));
                notchEQLIST.add(new NotchEQDTO(-3.745098f,1.556572f,2641.049f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,500.0f));
            }else  if(name.equals("扫弦")||name.equals("strumming")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,20.0f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,10000.0f));
                notchEQLIST.add(new NotchEQDTO(3.1209157f,1.5243903f,80.63322f));
                notchEQLIST.add(new NotchEQDTO(-4.0326786f,0.707f,317.05185f));
                notchEQLIST.add(new NotchEQDTO(-5.5784316f,1.5243903f,716.31744f));
                notchEQLIST.add(new NotchEQDTO(-3.3137255f,1.395664f,1092.2029f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,3000.0f));
                notchEQLIST.add(new NotchEQDTO(-4.8594766f,2.0843496f,4612.858f));
            }else  if(name.equals("solo")){
                notchEQLIST.clear();
                notchEQLIST.add(new NotchEQDTO(-12.0f,0.707f,41.918167f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,10000.0f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,100.0f));
                notchEQLIST.add(new NotchEQDTO(-5.183006f,1.9298781f,312.5505f));
                notchEQLIST.add(new NotchEQDTO(-2.3071885f,1.9363143f,502.81213f));
                notchEQLIST.add(new NotchEQDTO(-6.0816984f,1.8719513f,724.0409f));
                notchEQLIST.add(new NotchEQDTO(-5.0392156f,1.5501355f,3203.4114f));
                notchEQLIST.add(new NotchEQDTO(0.0f,0.707f,5000.0f));
            }

        }
        // Only the notch list is swapped in. saveAllEQParams stores it before the history is
        // cleared and the view is rebuilt from it.
        currentEQ.setNotchEQLIST(notchEQLIST);
        eqManager.saveAllEQParams();
        eqList.clear();
        jsonList.clear();
        recoverList.clear();
        recoverJsonList.clear();
        initChartData();


    }


    /**
     * Called from initChartData, so it runs again each time the curve is rebuilt.
     */
    private  void mainActivityHanlder() {
        // only on the home screen: hide the tool bar and tell the curve view where it is shown
        if(!"homeActivity".equals(activityName))
            return;
        if(toolView!=null){
            toolView.setVisibility(View.GONE);
        }
        if(bezierView!=null){
            bezierView.setActivityName(activityName);
        }
    }

    /**
     * Builds the EQPoint list from the current EQ. Only when the list has at least one band and
     * the view exists does it show the list and wire the drag callbacks and the seek bar. It is
     * called from onViewCreated, reset and setUserVisibleHint, so the listeners are set again each
     * time; the seek bar keeps only the latest listener.
     */
    public void initChartData() {
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();

        ArrayList<EQPoint > list=new ArrayList<>();
        ArrayList<NotchEQDTO> notchEQLIST = currentEQ.getNotchEQLIST();
        for (int i = 0; i < notchEQLIST.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQLIST.get(i);
            list.add(new EQPoint(String.valueOf(i),notchEQDTO.getGainDB(),notchEQDTO.getQ(),notchEQDTO.getCenterFreq()));
        }
        if(list.size()>0&&bezierView!=null){
            bezierView.setInitPoint("notch",list);
            bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
            bezierView.setUpPointListener1(this::onUpTouchListener);
            bezierView.setDownPointListener1(this::onDownTouchListener);
            mainActivityHanlder();

            spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Nothing happens until a point has been moved, so moving the bar first does
                    // not change the touch rate.
                    if(currntPoint!=null){
                        if (bezierView != null) {
                            /**Rate   0.25-5*/
                            float dt = (float) progress / 100.0f;
                            float touchRate = 1 - dt;
                            bezierView.setTouchRate(touchRate);

                            // The bar does not change the point. It re-sends the last moved
                            // point's Q, gain and frequency, in that order, each as a float32 byte
                            // array.
                            byte[]Qf=ByteUtils.writeToFloat32(currntPoint.getRate());
                            byte[]dbf=ByteUtils.writeToFloat32(currntPoint.getY());
                            byte[]FcHz=ByteUtils.writeToFloat32(currntPoint.getX());

                            // The flag is the band index. Indexes 0 to 7 map to SET_EQ_PRESET_1 to
                            // 8, and any other index sends nothing.
                            int progresss=Integer.parseInt(currntPoint.getFlag());
                            if(progresss==0){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_1.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==1){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_2.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==2){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_3.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==3){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_4.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==4){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_5.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==5){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_6.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==6){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_7.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }else if(progresss==7){
                                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_8.getCode(),new byte[][]{Qf, dbf,FcHz});
                            }

                            // The model is updated as well, so the band matches what was sent. An
                            // index past the end of the list throws here.
                            EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
                            NotchEQDTO eqdto = new NotchEQDTO(currntPoint.getY(),currntPoint.getRate(),currntPoint.getX() );
                            currentEQ.getNotchEQLIST().set(progresss,eqdto);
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
     * Point last reported by the curve view during a move. It is null until the first move, which
     * the seek bar callback checks for.
     */
    Point currntPoint;
    VerticalSeekBar spring_voice_progress_view;

    /**
     * Runs for each move of a point. When isTouch is false, the point's Q is shown on the seek
     * bar. The point is then kept for the seek bar, sent as JSON in an ACTION_EQ_UPDATE broadcast,
     * and applied to the device and the model through saveEQParams.
     */
    private  Unit onTouchPointPositionListener(Point point) {


        if(spring_voice_progress_view!=null){
            if(!point.isTouch()){
                Float rate = point.getRate();
                // Maps Q from 0.25 to 5 onto progress 100 to 0. For Q 0.707: (0.707 - 0.25) / 4.75
                // ≈ 0.096, and (1 - 0.096) * 100 truncates to 90.
                double drate = (rate - 0.25) / 4.75;
                int progress = (int) ((1 - drate) * 100);
                spring_voice_progress_view.setProgress(progress);
            }
        }
        currntPoint =point;
        float x = point.getX();
        float y = point.getY();
        String voicePacket =new Gson().toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE",voicePacket );
        saveEQParams(point);
        return Unit.INSTANCE;
    }

    /**
     * pos:滑块的位置
     * x:为频率值
     * y：为dB
     */
    public void saveEQParams(Point point){

        // The flag must parse as an int. It is the band index and picks both the preset option and
        // the list slot.
        int pos= Integer.parseInt(point.getFlag());
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        // The device is sent to only when a BLE device is held and its connection state is 2. The
        // model below is updated either way.
        if(initializedEntity.getBleDevice()!=null&&initializedEntity.getBleDevice().getConnectionState()==2){
            // Payload order is Q, gain in dB, then frequency in Hz, each turned into bytes by
            // ByteUtils.writeToFloat32.
            byte[]Qf=ByteUtils.writeToFloat32(point.getRate());
            byte[]dbf=ByteUtils.writeToFloat32(point.getY());
            byte[]FcHz=ByteUtils.writeToFloat32(point.getX());
            // Indexes 0 to 7 map to SET_EQ_PRESET_1 to 8; other values send nothing.
            if(pos==0){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_1.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==1){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_2.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==2){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_3.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==3){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_4.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==4){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_5.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==5){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_6.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==6){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_7.getCode(),new byte[][]{Qf, dbf,FcHz});
            }else if(pos==7){
                broadcastManager.sendBlueBroadcast(EnumControl.ELECTRIC_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_8.getCode(),new byte[][]{Qf, dbf,FcHz});
            }
        }

        // A new NotchEQDTO replaces the slot. For a pos outside the list, set throws after any
        // send above has already gone out.
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        NotchEQDTO eqdto = new NotchEQDTO(point.getY(),point.getRate(),point.getX() );
        currentEQ.getNotchEQLIST().set(pos,eqdto);
    }




    /**
     * Each time the fragment becomes visible, the curve is rebuilt from the current EQ's values.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            initChartData();
        }
    }

    @Override

    public void onResume() {
        super.onResume();
    }

    /**
     * AutoSize uses this design size: the design width in dp when the screen is wider than tall,
     * otherwise the design height.
     */
    @Override
    public float getSizeInDp() {
        /**
         * 基于宽度还是高度适配
         */
        return AutoSizeConfig.getInstance().getScreenWidth() > AutoSizeConfig.getInstance().getScreenHeight()
                ? AutoSizeConfig.getInstance().getDesignWidthInDp() : AutoSizeConfig.getInstance().getDesignHeightInDp();
    }

    /**
     * Always true, so AutoSize adapts this fragment by width, using the size getSizeInDp returns.
     */
    @Override
    public boolean isBaseOnWidth() {
        /**
         * 基于宽度还是高度适配
         */
        return true;
    }
}

/*
 * Shows the current EQ's main bands as draggable points on a curve view and sends each edited band
 * out through BroadcastManager. initChartData turns the list of the EQ that EQManager reports as
 * current into indexed EQPoints, draws them and wires the curve and seek-bar listeners. A touch on
 * the curve reaches onTouchPointPositionListener, which syncs the seek bar, broadcasts the point
 * as JSON and hands it to saveEQParams. The seek bar changes the touch rate and resends the
 * current point, and reset swaps in built-in band tables and persists them. mContext and the views
 * are set in onCreateView, so calls before that find them null.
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
import com.dalnolix.natasha.entity.MainEQDTO;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so the AutoSize library takes this fragment's screen-adaptation basis
 * from getSizeInDp and isBaseOnWidth rather than its global setting.
 */
public class HomeMasterFragment extends Fragment implements CustomAdapt{

    /**
     * Static, so setActivityName on any instance changes the value seen by every instance; only
     * the default "homeActivity" makes mainActivityHanlder act.
     */
    private static String activityName = "homeActivity";
    private static final String TAG = "MasterFragment";
    /**
     * Taken from getActivity() in onCreateView; reset, initChartData and saveEQParams all pass it
     * to the singletons, so they need the view to have been created first.
     */
    private Context mContext;

    /**
     * Has effect only on the next initChartData, because mainActivityHanlder reads the static
     * field there.
     */
    public void setActivityName(String name) {
        activityName = name;
    }
    
    
    HomeBezierView bezierView;

    LinearLayout toolView;

    TextView positionTextView;
    /**
     * Holds the Q ("rate") of the selected point: progress 0..100, with 100 at the narrow end, as
     * traced in onTouchPointPositionListener.
     */
    VerticalSeekBar spring_voice_progress_view;

    private BroadcastManager broadcastManager;


    Button rateRaiseButton, rateReduceButton;

    /**
     * Step value for the raise and reduce buttons; it starts at 1.0 and is neither clamped nor
     * shared with the seek bar, so three presses of raise give about 1.3 with float rounding.
     */
    private float rate = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_master, container, false);
        // The activity is kept as the context for every later singleton lookup; on a detached
        // fragment this would be null.
        mContext = getActivity();
        bezierView = view.findViewById(R.id.homeBezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);

        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initChartData, because the listeners it registers broadcast through
        // this manager.
        broadcastManager = BroadcastManager.getInstance(mContext);
        initChartData();
        // Each press shifts the curve view's touch rate by 0.1 from the running value, with no
        // lower or upper limit; reduce can drive it to zero or below.
        rateRaiseButton.setOnClickListener(v -> {
            rate = rate + 0.1f;
            bezierView.setTouchRate(rate);
        });
        rateReduceButton.setOnClickListener(v -> {
            rate = rate - 0.1f;
            bezierView.setTouchRate(rate);
        });
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Last point reported by the curve view; it stays null until the first touch event, and until
     * then the seek-bar listener ignores changes.
     */
    Point currntPoint;

    /**
     * 重置
     */
    public void reset(){
        // Builds a replacement band list from the current EQ's name and the device output model,
        // stores it, persists every EQ and redraws. Nothing is sent to the device here; the device
        // only gets values when bands are later dragged or moved with the seek bar.
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity myEQ = eqManager.getCurrentEQ();
        // Lower-casing with Locale.ROOT lets "Solo" or "HD28" match the English keys regardless of
        // the phone's language; the Chinese keys are unaffected by case.
        String name = myEQ.getName().toLowerCase(Locale.ROOT);
        int model = initializedEntity.getOutputModel();
        // Starts from the band list of a freshly built EQEntity, so an EQ whose name or model
        // matches no branch below is reset to that default list rather than left as it was.
        ArrayList<MainEQDTO> mainEQLIST = new EQEntity().getMainEQLIST();
        // In model 1 every named preset, from fingerstyle to hd28, gets the same eight bands; each
        // MainEQDTO takes gain, Q, then centre frequency, the order initChartData reads back.
        if(model == 1){
            if(name.equals("指弹") || name.equals("fingerstyle")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }else if(name.equals("弹唱") || name.equals("singing")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }else if(name.equals("扫弦") || name.equals("strumming")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }else if(name.equals("solo")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }else if(name.equals("j200")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }else if(name.equals("hd28")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f,  2.5091465f,  567.79504f));
            }
        }else if(model == 2){
            // Model 2 has its own table per name and no j200 or hd28 entries, so those two names
            // fall through to the default list.
            if(name.equals("指弹") || name.equals("fingerstyle")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.00f,        0.707f,        20f));
                mainEQLIST.add(new MainEQDTO(0.00f,        0.707f,        10000f));
                mainEQLIST.add(new MainEQDTO(4.7385626f, 1.4535908f,  84.16747f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 1.6917347f,  314.79315f));
                mainEQLIST.add(new MainEQDTO(0.00f,        0.707f,        500f));
                mainEQLIST.add(new MainEQDTO(0.00f,        0.707f,        1000f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 0.707f,       2669.5254f));
                mainEQLIST.add(new MainEQDTO(-5.5424824f,2.5091465f,   814.69745f));
            }else if(name.equals("弹唱") || name.equals("singing")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.00f,       0.707f,      20f));
                mainEQLIST.add(new MainEQDTO(2.761439f,   0.707f,      5360.139f));
                mainEQLIST.add(new MainEQDTO(4.954249f,   0.707f,      99.5664f));
                mainEQLIST.add(new MainEQDTO(-1.9117647f, 0.707f,      300.4986f));
                mainEQLIST.add(new MainEQDTO(0.00f,       0.707f,      500f));
                mainEQLIST.add(new MainEQDTO(-4.1764708f, 1.3248647f,  887.68097f));
                mainEQLIST.add(new MainEQDTO(-3.745098f,  1.556572f,   2641.049f));
                mainEQLIST.add(new MainEQDTO(0.00f,       0.707f,      500f));
            }else if(name.equals("扫弦") || name.equals("strumming")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.00f,      0.707f,       20f));
                mainEQLIST.add(new MainEQDTO(0.00f,      0.707f,      10000f));
                mainEQLIST.add(new MainEQDTO(3.1209157f, 1.5243903f,  80.63322f));
                mainEQLIST.add(new MainEQDTO(-4.0326786f,0.707f,     317.05185f));
                mainEQLIST.add(new MainEQDTO(-5.5784316f,1.5243903f,  716.31744f));
                mainEQLIST.add(new MainEQDTO(-3.3137255f,1.395664f,  1092.2029f));
                mainEQLIST.add(new MainEQDTO(0.00f,      0.707f,      3000f));
                mainEQLIST.add(new MainEQDTO(-4.8594766f,2.0843496f, 4612.858f));
            }
            else if(name.equals("solo")){
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(-12.00f,            0.707f,            41.918167f));
                mainEQLIST.add(new MainEQDTO(0.00f,              0.707f,            10000f));
                mainEQLIST.add(new MainEQDTO(0.00f,              0.707f,            100f));
                mainEQLIST.add(new MainEQDTO(-5.183006f,         1.9298781f,        312.5505f));
                mainEQLIST.add(new MainEQDTO(-2.3071885f,        1.9363143f,        502.81213f));
                mainEQLIST.add(new MainEQDTO(-6.0816984f,        1.8719513f,        724.0409f));
                mainEQLIST.add(new MainEQDTO(-5.0392156f,        1.5501355f,        3203.4114f));
                mainEQLIST.add(new MainEQDTO(0.00f,              0.707f,            5000f));
            }
        }

        // The new list replaces the current EQ's bands in memory; without saveAllEQParams the
        // change would not outlive EQManager's copy.
        myEQ.setMainEQLIST(mainEQLIST);
        eqManager.saveAllEQParams();
        // Redraws so the curve shows the reset bands; the seek bar is only resynced by the next
        // callback from the curve.
        initChartData();
    }

    /**
     * Adjusts the screen only when the static activityName is "homeActivity": it hides the tool
     * row that holds the rate buttons and passes the name on to the curve view; the null checks
     * cover calls made before onCreateView.
     */
    private void mainActivityHanlder(){
        if(!"homeActivity".equals(activityName)){
            return;
        }
        if(toolView != null){
            toolView.setVisibility(View.GONE);
        }
        if(bezierView != null){
            bezierView.setActivityName(activityName);
        }
    }

    /**
     * Turns the current EQ's bands into EQPoints tagged "0", "1", … by list index; these tags come
     * back as Point flags, and saveEQParams uses them as list indexes and preset codes. It can run
     * many times (onViewCreated, reset, becoming visible); each run re-registers the same
     * listeners, and since Android keeps one seek-bar listener per view, the old one is replaced.
     */
    public void initChartData(){
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity entity = eqManager.getCurrentEQ();

        ArrayList<EQPoint> eqPointList = new ArrayList<>();
        ArrayList<MainEQDTO> list = entity.getMainEQLIST();

        // For example a band with gain -2.81, Q 1.69 and centre 314.79 at index 3 becomes
        // EQPoint("3", -2.81, 1.69, 314.79).
        for (int i = 0; i < list.size(); i++) {
            MainEQDTO mainEQDTO = list.get(i);
            eqPointList.add(new EQPoint(String.valueOf(i), mainEQDTO.getGainDB(), mainEQDTO.getQ(), mainEQDTO.getCenterFreq()));
        }

        // Leaves without touching the views when the EQ has no bands or the view is not built yet,
        // such as when setUserVisibleHint(true) arrives before onCreateView.
        if(eqPointList.isEmpty() || bezierView == null) return;
        bezierView.setInitPoint("main", eqPointList);
        // Points are loaded before the listener is attached, so the callback refers to points that
        // are already on the curve.
        bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);

        mainActivityHanlder();

        spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags with a selected point do anything; the setProgress call in
                // onTouchPointPositionListener passes fromUser false and so does not loop back
                // here.
                if(!fromUser || currntPoint == null || bezierView == null) return;
                // Progress maps straight to a touch rate: 0 gives 1.0, 84 gives 0.16 and 100 gives
                // 0.
                bezierView.setTouchRate(1 - progress / 100.f);
                // Each value is encoded as a float32 byte array and sent as Q, gain, frequency in
                // that order; unlike saveEQParams, no device-connection check is made before
                // sending.
                byte[] q = ByteUtils.writeToFloat32(currntPoint.getRate());
                byte[] gain = ByteUtils.writeToFloat32(currntPoint.getY());
                byte[] feq = ByteUtils.writeToFloat32(currntPoint.getX());
                // The flag is the index tag set in initChartData; flags 0 to 7 pick
                // SET_EQ_PRESET_1 to _8, any other value sends nothing, and a non-numeric flag
                // would throw NumberFormatException.
                int flag = Integer.parseInt(currntPoint.getFlag());
                if(flag == 0){
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 1){
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 2){
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 3){
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 4){
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 5) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 6) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{q, gain, feq});
                }else if(flag == 7) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{q, gain, feq});
                }
                // The edited band is written into the current EQ's in-memory list at the flag's
                // index; it is not persisted here, and an index past the list's end throws
                // IndexOutOfBoundsException.
                EQManager eqManager = EQManager.getInstance(mContext);
                EQEntity myEQ = eqManager.getCurrentEQ();
                MainEQDTO mainEQDTO = new MainEQDTO(currntPoint.getY(), currntPoint.getRate(), currntPoint.getX());
                myEQ.getMainEQLIST().set(flag, mainEQDTO);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Callback from the curve view, returning Unit so it fits a Kotlin function-typed listener.
     * Each call selects the point, broadcasts it as JSON and then stores and sends it through
     * saveEQParams.
     */
    private Unit onTouchPointPositionListener(Point point) {
        if(spring_voice_progress_view != null){
            // Only when the point is not being dragged is the seek bar moved to match its Q, so
            // the bar is not rewritten on every move while a finger is down.
            if(!point.isTouch()){
                Float rate = point.getRate();
                // Maps Q from 0.25..5.0 onto progress 100..0: Q 0.25 gives 100, Q 1.0 gives (1 -
                // 0.75/4.75)*100 ≈ 84, and Q 5.0 gives 0; values outside that range yield progress
                // outside 0..100.
                spring_voice_progress_view.setProgress((int) ((1.0 - (rate - 0.25) / 4.75) * 100.0));
            }
        }

        // Stored before any sending so the seek-bar listener works on the point last reported by
        // the curve.
        currntPoint = point;
        float x = currntPoint.getX();
        float y = currntPoint.getY();
        Gson gson = new Gson();
        String json = gson.toJson(currntPoint);
        // Sends the whole point serialised by Gson under the "ACTION_EQ_UPDATE" action, apart from
        // the device send done by saveEQParams.
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);

        saveEQParams(point);
        return Unit.INSTANCE;
    }



    /**
     * Sends one band's Q, gain and frequency for the point's flag, then writes it into the current
     * EQ's list whatever the send outcome; the list update runs even when no device is attached.
     */
    public void saveEQParams(Point point){
        int flag = Integer.parseInt(point.getFlag());
        InitializedEntity initializedEntity = InitializedEntity.getInstance(mContext);
        // Sends only when a device object exists and its connection state equals 2; otherwise the
        // edit is kept in memory only.
        if(initializedEntity.getBleDevice() != null && initializedEntity.getBleDevice().getConnectionState() == 2){
            byte[] q = ByteUtils.writeToFloat32(point.getRate());
            byte[] gain = ByteUtils.writeToFloat32(point.getY());
            byte[] feq = ByteUtils.writeToFloat32(point.getX());
            // Flags 0 to 7 map one-to-one to SET_EQ_PRESET_1 to _8; any other flag sends nothing,
            // and the list update below then throws if the flag is past the list's end.
            if(flag == 0){
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 1){
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 2){
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 3){
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 4){
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 5) {
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 6) {
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{q, gain, feq});
            }else if(flag == 7) {
                broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{q, gain, feq});
            }
        }

        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity myEQ = eqManager.getCurrentEQ();
        MainEQDTO mainEQDTO = new MainEQDTO(point.getY(), point.getRate(), point.getX());
        // Changes only the in-memory list; it reaches storage when eqManager.saveAllEQParams next
        // runs, as in reset.
        myEQ.getMainEQLIST().set(flag, mainEQDTO);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the chart each time the fragment is marked visible, so bands changed elsewhere
        // show when a pager brings it back into view.
        if (isVisibleToUser) {
            initChartData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With the screen wider than high it returns the design width in dp, otherwise the design
     * height; because isBaseOnWidth is true, AutoSize always treats this value as the width basis.
     */
    @Override
    public float getSizeInDp() {
        return (float) (AutoSizeConfig.getInstance().getScreenWidth() > AutoSizeConfig.getInstance().getScreenHeight() ? AutoSizeConfig.getInstance().getDesignWidthInDp() : AutoSizeConfig.getInstance().getDesignHeightInDp());
    }
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

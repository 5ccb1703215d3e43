/*
 * Shows the current EQ's bands as a curve on a BezierView and sends each change to the connected
 * device through BroadcastManager. It also keeps undo and redo history and offers a vertical seek
 * bar that sets the view's touch rate and resends the last touched band. initChartData reads the
 * band list of EQManager's current EQ, draws it and registers the view's down, position and up
 * callbacks. A down pushes a full-band snapshot and the touched point's JSON onto the undo lists,
 * each position change is broadcast and handed to a debounced saveEQParams, and an up records the
 * state after the drag. revoke and recover move entries between the undo and redo lists, redraw
 * the chosen snapshot and resend the restored band, while reset swaps in a preset band list.
 * mContext is only set in onCreateView, and every manager lookup here passes it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.Point;
import com.blankj.utilcode.util.GsonUtils;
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
import com.dalnolix.natasha.utils.FunctionUtil;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimerTask;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt, the AutoSize library's marker for screens left out of its automatic
 * density adaptation.
 */
public class MasterFragment extends Fragment implements CancelAdapt {

    private static final String TAG = "MasterFragment";
    BezierView bezierView;
    LinearLayout toolView;
    TextView positionTextView;
    private BroadcastManager broadcastManager;
    View shade_view;
    /**
     * Touch rate stepped by the raise and reduce buttons, starting at 1; the seek bar calls
     * setTouchRate directly and never changes this field, so the next button press starts from
     * this value, not the seek bar's.
     */
    private float rate = 1f;
    Button rateRaiseButton;
    Button rateReduceButton;
    /**
     * Last point reported by the view's position callback; the seek bar listener does nothing
     * while it is null and resends its values otherwise.
     */
    Point currntPoint;
    private InitializedEntity initializedEntity;
    /**
     * Static, so a value set through any instance holds for every MasterFragment; only
     * "homeActivity" changes behaviour, in mainActivityHanlder.
     */
    private static String activityName = "eqActivity";

    /**
     * Writes the static field, so the value outlives this instance and applies to fragments
     * created later; it takes effect the next time initChartData runs.
     */
    public void setActivityName(String activityName) {
        MasterFragment.activityName = activityName;
    }

    /**
     * Snapshot of all bands taken when a drag ends, or by undo and redo. It is replaced each time
     * rather than appended to.
     */
    private ArrayList<EQPoint> nowPoints = new ArrayList<>();
    /**
     * Holds at most one entry, the JSON of the point given to the last onUpTouchListener call;
     * revoke and recover read index 0 right after snapshot fills it.
     */
    private ArrayList<String> nowJson = new ArrayList<>();
    /**
     * Undo stack of all-band snapshots, one pushed per drag start; its entries pair by index with
     * jsonList, and the two are pushed and popped together.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    /**
     * Redo stacks, filled only by revoke and cleared whenever a new drag starts, so a fresh edit
     * drops any redo history.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    /**
     * Undo stack of point JSON taken at drag start, so each entry holds the touched band's flag
     * and its values before the drag.
     */
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();

    /**
     * Vertical seek bar whose progress runs inverse both to the touch rate it sets and to the Q of
     * the point it displays.
     */
    VerticalSeekBar spring_voice_progress_view;

    /**
     * A single instance, so every debounced save from onTouchPointPositionListener goes through
     * the same FunctionUtil.
     */
    private final FunctionUtil functionUtil = new FunctionUtil();
    private Context mContext;

    /**
     * Undo; does nothing unless both undo lists have entries. It redraws the last pre-drag
     * snapshot, records the bands as they are now for redo, then parses the pre-drag point JSON
     * and passes it to saveEQParams, which resends that one band and writes it back into the
     * current EQ. The top entries are popped last.
     */
    public void revoke() {
        MyLog.e(eqList.size() + "eqList");
        MyLog.e(GsonUtils.toJson(eqList));
        if (!eqList.isEmpty() && !jsonList.isEmpty()) {
            // The whole view is redrawn from the snapshot, but only the band named in the JSON is
            // changed in the EQ model and on the device.
            bezierView.setInitPoint("main", eqList.get(eqList.size() - 1));
            // The redo stacks get the bands as they are now, before the undo changes them.
            snapshot(jsonList.get(jsonList.size() - 1));
            // onUpTouchListener assigns a new list to nowPoints on each call, so the list pushed
            // here is not changed by later drags or snapshots.
            recoverList.add(nowPoints);
            recoverJsonList.add(nowJson.get(0));
            Point point = new Gson().fromJson(jsonList.get(jsonList.size() - 1), Point.class);
            // Must run after snapshot: saveEQParams overwrites the band in the current EQ that
            // snapshot has just read.
            saveEQParams(point);
            eqList.remove(eqList.size() - 1);
            jsonList.remove(jsonList.size() - 1);
        }
    }

    /**
     * Redo, the mirror of revoke. It pops from the recover lists and pushes the bands as they are
     * now onto eqList and jsonList, keeping the paired lists the same length.
     */
    public void recover() {
        MyLog.e(recoverList.size() + "");
        MyLog.e(recoverJsonList.size() + "");
        MyLog.e(GsonUtils.toJson(recoverList));
        MyLog.e(GsonUtils.toJson(recoverJsonList));
        if (recoverList.size() > 0 && recoverJsonList.size() > 0) {
            bezierView.setInitPoint("main", recoverList.get(recoverList.size() - 1));
            // snapshot reads the band from the current EQ before saveEQParams overwrites it, so
            // the undo entry pushed here holds the values being replaced.
            snapshot(recoverJsonList.get(recoverJsonList.size() - 1));
            eqList.add(nowPoints);
            jsonList.add(nowJson.get(0));
            Point point = new Gson().fromJson(recoverJsonList.get(recoverJsonList.size() - 1), Point.class);
            // The redo entries are popped only after both the snapshot and the save have read the
            // top JSON.
            saveEQParams(point);
            recoverList.remove(recoverList.size() - 1);
            recoverJsonList.remove(recoverJsonList.size() - 1);
        }
    }

    /**
     * Takes the bands as they are now into nowPoints, and the band the JSON names, with its
     * values now, into nowJson.
     */
    private void snapshot(String json) {
        // Integer.parseInt means a non-numeric flag throws NumberFormatException, and a flag
        // outside the band list throws from get.
        Point point = new Gson().fromJson(json, Point.class);
        MainEQDTO band = EQManager.getInstance(mContext).getCurrentEQ().getMainEQLIST().get(Integer.parseInt(point.getFlag()));
        // The new Point carries that band's frequency, gain, flag and Q plus two false flags, and
        // goes through onUpTouchListener so nowPoints and nowJson are refilled the way a drag end
        // refills them.
        onUpTouchListener(new Point(band.getCenterFreq(), band.getGainDB(), point.getFlag(), false, false, band.getQ()));
    }

    /**
     * Drag start. A new edit clears both redo lists, then pushes the bands as they are now onto
     * eqList and the touched point as JSON onto jsonList, so the two undo lists grow together.
     * Returns Unit.INSTANCE because it is registered as a BezierView callback through a method
     * reference.
     */
    private Unit onDownTouchListener(Point point) {
        MyLog.e("downTouch");
        recoverJsonList.clear();
        recoverList.clear();
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        ArrayList<EQPoint> list = new ArrayList<>();
        ArrayList<MainEQDTO> mainEQLIST = currentEQ.getMainEQLIST();
        for (int i = 0; i < mainEQLIST.size(); i++) {
            MainEQDTO msg = mainEQLIST.get(i);
            // Each band's flag is its list index as a string, e.g. the third band gets "2";
            // saveEQParams and snapshot parse it back to that index.
            EQPoint p = new EQPoint(String.valueOf(i), msg.getGainDB(), msg.getQ(), msg.getCenterFreq());
            list.add(p);
        }
        String json = new Gson().toJson(point);
        jsonList.add(json);
        eqList.add(list);
        return Unit.INSTANCE;
    }

    /**
     * Drag end, also called by snapshot. Builds fresh nowPoints and nowJson rather than clearing
     * them, so lists already pushed onto the undo or redo stacks keep their contents.
     */
    private Unit onUpTouchListener(Point point) {
        MyLog.e("upTouch");
        nowPoints = new ArrayList<>();
        nowJson = new ArrayList<>();
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        ArrayList<MainEQDTO> mainEQLIST = currentEQ.getMainEQLIST();
        for (int i = 0; i < mainEQLIST.size(); i++) {
            MainEQDTO msg = mainEQLIST.get(i);
            EQPoint p = new EQPoint(String.valueOf(i), msg.getGainDB(), msg.getQ(), msg.getCenterFreq());
            nowPoints.add(p);
        }
        String json = new Gson().toJson(point);
        nowJson.add(json);
        return Unit.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        bezierView = view.findViewById(R.id.bezierView);
        toolView = view.findViewById(R.id.toolView);
        positionTextView = view.findViewById(R.id.positionTextView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view = view.findViewById(R.id.shade_view);
        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        // mContext is first set here; onViewCreated, the callbacks and the public methods all take
        // it from this field.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // broadcastManager must be set before any callback fires, since the position callback, the
        // seek bar and saveEQParams all send through it.
        broadcastManager = BroadcastManager.getInstance(mContext);
        initChartData();
        shade_view.setVisibility(View.GONE);
        rateRaiseButton.setOnClickListener(v -> {
            // The compound assignment updates rate before passing it, so two raises from 1 give
            // about 1.2; no bound is applied in either direction.
            bezierView.setTouchRate(rate += 0.1f);
        });
        rateReduceButton.setOnClickListener(v -> {
            bezierView.setTouchRate(rate -= 0.1f);
        });
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Restores the current EQ's bands to a preset chosen by the device's output model and the EQ's
     * name, lower-cased with Locale.ROOT so matching does not depend on the phone's locale. For
     * output models 1 and 2, a name with no matching branch keeps the list from a new EQEntity.
     * The result replaces the current EQ's list, saveAllEQParams is called and the chart is
     * rebuilt.
     */
    public void reset() {
        InitializedEntity instance = InitializedEntity.getInstance(mContext);
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        String name = currentEQ.getName().toLowerCase(Locale.ROOT);
        int outputModel = instance.getOutputModel();
        // Start from a fresh default list; it is then stored on the current EQ
        ArrayList<MainEQDTO> mainEQLIST = new EQEntity().getMainEQLIST();
        if (outputModel == 1) {
            // Three branches accept either an escaped non-ASCII name or an ASCII name; the rest
            // match one ASCII name only.
            if (name.equals("\u6307\u5f39") || name.equals("fingerstyle")) {
                mainEQLIST.clear();
                // Each entry takes three floats in the order saveEQParams passes a point's y, rate
                // and x. For output model 1, every named branch adds the same eight bands.
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("\u5f39\u5531") || name.equals("singing")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("\u626b\u5f26") || name.equals("strumming")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("solo")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("j200")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("hd28")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            }
        } else if (outputModel == 2) {
            if (name.equals("\u6307\u5f39") || name.equals("fingerstyle")) {
                mainEQLIST.clear();
                // For output model 2, each matched name gets its own set of eight bands.
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(4.7385626f, 1.4535908f, 84.16747f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 1.6917347f, 314.79315f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 1000.0f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 0.707f, 2669.5254f));
                mainEQLIST.add(new MainEQDTO(-5.5424824f, 2.5091465f, 814.69745f));
            } else if (name.equals("\u5f39\u5531") || name.equals("singing")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(2.761439f, 0.707f, 5360.139f));
                mainEQLIST.add(new MainEQDTO(4.954249f, 0.707f, 99.5664f));
                mainEQLIST.add(new MainEQDTO(-1.9117647f, 0.707f, 300.4986f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));
                mainEQLIST.add(new MainEQDTO(-4.1764708f, 1.3248647f, 887.68097f));
                mainEQLIST.add(new MainEQDTO(-3.745098f, 1.556572f, 2641.049f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));
            } else if (name.equals("\u626b\u5f26") || name.equals("strumming")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(3.1209157f, 1.5243903f, 80.63322f));
                mainEQLIST.add(new MainEQDTO(-4.0326786f, 0.707f, 317.05185f));
                mainEQLIST.add(new MainEQDTO(-5.5784316f, 1.5243903f, 716.31744f));
                mainEQLIST.add(new MainEQDTO(-3.3137255f, 1.395664f, 1092.2029f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 3000.0f));
                mainEQLIST.add(new MainEQDTO(-4.8594766f, 2.0843496f, 4612.858f));
            } else if (name.equals("solo")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(-12.0f, 0.707f, 41.918167f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 100.0f));
                mainEQLIST.add(new MainEQDTO(-5.183006f, 1.9298781f, 312.5505f));
                mainEQLIST.add(new MainEQDTO(-2.3071885f, 1.9363143f, 502.81213f));
                mainEQLIST.add(new MainEQDTO(-6.0816984f, 1.8719513f, 724.0409f));
                mainEQLIST.add(new MainEQDTO(-5.0392156f, 1.5501355f, 3203.4114f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 5000.0f));
            }
        } else {
            // Any output model other than 1 or 2 gets this list whatever the EQ name: eight bands
            // with 0 as first value and a fourth integer argument each.
            mainEQLIST.clear();
            mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 100.0f, 6));
            mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 16000.0f, 7));
            mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 300.0f, 4));
            mainEQLIST.add(new MainEQDTO(0.0f, 1.9298781f, 1000.0f, 4));
            mainEQLIST.add(new MainEQDTO(0.0f, 1.9363143f, 3000.0f, 4));
            mainEQLIST.add(new MainEQDTO(0.0f, 1.8719513f, 5000.0f, 4));
            mainEQLIST.add(new MainEQDTO(0.0f, 1.5501355f, 6000.0f, 4));
            mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 8000.0f, 4));
        }
        currentEQ.setMainEQLIST(mainEQLIST);
        // Saves every EQ through the manager; saveEQParams never does this step.
        eqManager.saveAllEQParams();
        // Redraws the curve and registers the callbacks again from the new list.
        initChartData();
    }

    /**
     * Acts only when the static activityName is "homeActivity": it hides the tool row and passes
     * the name to BezierView. Its null checks let it run before the views are bound.
     */
    private void mainActivityHanlder() {
        if (!"homeActivity".equals(activityName)) {
            return;
        }
        if (toolView != null) {
            toolView.setVisibility(View.GONE);
        }
        if (bezierView != null) {
            bezierView.setActivityName(activityName);
        }
    }

    /**
     * Converts the current EQ's band list to EQPoints, each flagged with its index, and loads them
     * into BezierView as the "main" curve. With an empty list, or before the view is bound,
     * nothing is drawn or registered. It runs from onViewCreated, reset and setUserVisibleHint, so
     * the listeners are registered again on each call.
     */
    public void initChartData() {
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        ArrayList<EQPoint> list = new ArrayList<>();
        ArrayList<MainEQDTO> mainEQLIST = currentEQ.getMainEQLIST();
        MyLog.e(GsonUtils.toJson(mainEQLIST));
        for (int i = 0; i < mainEQLIST.size(); i++) {
            MainEQDTO msg = mainEQLIST.get(i);
            EQPoint p = new EQPoint(String.valueOf(i), msg.getGainDB(), msg.getQ(), msg.getCenterFreq());
            MyLog.e(msg.getGainDB() + "==" + msg.getQ() + "==" + msg.getCenterFreq());
            list.add(p);
        }
        if (list.size() > 0) {
            if (bezierView != null) {
                bezierView.setInitPoint("main", list);
                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
                bezierView.setUpPointListener1(this::onUpTouchListener);
                bezierView.setDownPointListener1(this::onDownTouchListener);
                mainActivityHanlder();

                // A new anonymous listener is built on each initChartData call.
                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (currntPoint != null) {
                            if (bezierView != null) {
                                // Progress runs opposite to the touch rate: progress 0 gives 1.0,
                                // 40 gives 0.6 and 100 gives 0.
                                bezierView.setTouchRate(1 - (progress / 100f));

                                // Q, gain and frequency of the last touched point are encoded here
                                // for the non-NSX branch; the NSX branch below uses its own
                                // encoding.
                                byte[] q = ByteUtils.writeToFloat32(currntPoint.getRate());
                                byte[] db = ByteUtils.writeToFloat32(currntPoint.getY());
                                byte[] hz = ByteUtils.writeToFloat32(currntPoint.getX());
                                int flag = Integer.parseInt(currntPoint.getFlag());
                                initializedEntity = InitializedEntity.getInstance(mContext);
                                // Devices whose name contains "NSX" get command 0x01 with the band
                                // index as option. Q goes through Utils.mapValue from 0.25..5.0 to
                                // 0..10240, gain is rounded up to a whole short (e.g. -2.3 becomes
                                // -2), and frequency is sent as float bytes. The early return
                                // skips the band-list update below.
                                if (initializedEntity.getDeviceName().contains("NSX")) {
                                    byte[][] data = new byte[][]{
                                            ByteUtils.floatToByteArray(Utils.mapValue(currntPoint.getRate(), 0.25f, 5.0f, 0.0f, 10240.0f)),
                                            ByteUtils.convertFromNegativeNine((short) Math.ceil(currntPoint.getY())),
                                            ByteUtils.floatToByteArray(currntPoint.getX())
                                    };
                                    broadcastManager.sendBlueBroadcast(0x01, flag, data);
                                    return;
                                }
                                // Other devices use MAIN_EQ with a per-band option: index 0 takes
                                // SET_EQ_PRESET_1, and so on up to index 7 taking SET_EQ_PRESET_8;
                                // any other index sends nothing.
                                if (flag == 0) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 1) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 2) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 3) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 4) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 5) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 6) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{q, db, hz});
                                } else if (flag == 7) {
                                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{q, db, hz});
                                }
                                EQManager eqManager1 = EQManager.getInstance(mContext);
                                EQEntity currentEQ1 = eqManager1.getCurrentEQ();
                                MainEQDTO mainEQDTO = new MainEQDTO(
                                        currntPoint.getY(),
                                        currntPoint.getRate(),
                                        currntPoint.getX()
                                );
                                ArrayList<MainEQDTO> mainEQLIST = currentEQ1.getMainEQLIST();
                                // Replaces the band object at the point's index in the current EQ,
                                // as saveEQParams does.
                                mainEQLIST.set(flag, mainEQDTO);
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
     * Called by BezierView while a point moves. When the point is not being touched, its Q is
     * shown on the seek bar. The point then becomes currntPoint, is broadcast as JSON under
     * "ACTION_EQ_UPDATE", and a task calling saveEQParams is handed to functionUtil.debounce with
     * 80 ms.
     */
    private Unit onTouchPointPositionListener(Point point) {
        if (spring_voice_progress_view != null && !point.isTouch()) {
            // Map Q range 0.25..5.0 onto an inverted 0..100 progress
            Float rate = point.getRate();
            // Q 5.0 gives progress 0 and 0.25 gives 100. For 0.707, (0.707 - 0.25) / 4.75 is about
            // 0.096, so the value is about 90.4 and the int cast, which truncates toward zero,
            // gives 90.
            spring_voice_progress_view.setProgress((int) ((1.0 - (rate - 0.25) / 4.75) * 100.0));
        }
        currntPoint = point;
        point.getX();
        point.getY();

        String json = new Gson().toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);

        // The task captures this point, so the save that runs sends the values of the point it was
        // made for.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                saveEQParams(point);
            }
        };
        functionUtil.debounce(timerTask, 80L);
        return Unit.INSTANCE;
    }

    /**
     * Sends one band to the device and writes it into the current EQ; the band is picked by the
     * point's flag parsed as an int. Sending happens only when a BLE device is set and its
     * getConnectionState() returns 2, but the model update at the end runs either way.
     */
    public void saveEQParams(Point point) {
        int flag = Integer.parseInt(point.getFlag());
        initializedEntity = InitializedEntity.getInstance(mContext);
        if (initializedEntity.getBleDevice() != null) {
            if (initializedEntity.getBleDevice().getConnectionState() == 2) {
                // These float encodings are used only by the non-NSX branches below.
                byte[] q = ByteUtils.writeToFloat32(point.getRate());
                byte[] db = ByteUtils.writeToFloat32(point.getY());
                byte[] hz = ByteUtils.writeToFloat32(point.getX());
                MyLog.e("qBtye:" + point.getRate()
                        + "dbBtye:" + point.getY()
                        + "hzBtye:" + point.getX()
                );
                // NSX devices take command 0x01 with the flag as option and the same encoding as
                // in the seek bar listener; e.g. a gain of 4.7 is rounded up and sent as 5.
                if (initializedEntity.getDeviceName().contains("NSX")) {
                    byte[][] data = new byte[][]{
                            ByteUtils.floatToByteArray(Utils.mapValue(point.getRate(), 0.25f, 5.0f, 0.0f, 10240.0f)),
                            ByteUtils.convertFromNegativeNine((short) Math.ceil(point.getY())),
                            ByteUtils.floatToByteArray(point.getX())
                    };
                    broadcastManager.sendBlueBroadcast(0x01, flag, data);
                } else if (flag == 0) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 1) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 2) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 3) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 4) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 5) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 6) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), new byte[][]{q, db, hz});
                } else if (flag == 7) {
                    broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), new byte[][]{q, db, hz});
                }
            }
        }
        EQManager eqManager1 = EQManager.getInstance(mContext);
        EQEntity currentEQ1 = eqManager1.getCurrentEQ();
        // Built from y, rate and x in that order and set at the flag's index, replacing the object
        // already there.
        MainEQDTO mainEQDTO = new MainEQDTO(
                point.getY(),
                point.getRate(),
                point.getX()
        );
        ArrayList<MainEQDTO> mainEQLIST = currentEQ1.getMainEQLIST();
        mainEQLIST.set(flag, mainEQDTO);
    }

    /**
     * Redraws from the EQ manager's current data each time the fragment becomes visible;
     * initChartData checks bezierView for null, so a call before the view exists draws nothing.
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
}

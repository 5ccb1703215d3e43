/*
 * Shows how long each feature was used on one day, fetched from the server for the stored
 * doubleId. initView binds the views, fills yStr, mStr and dStr with today's date and calls
 * getData. Picking a date in the dialog overwrites those three fields and calls getData again.
 * getData sends the three strings to HomeRepository.trackerRecord and, on code 4000, parses the
 * result into a TrackerRecordReponse. Each of the seven sections (total time, effector, drum,
 * metronome, loop, EQ, tuner) gets an "Xh Ymin" text and a progress value in minutes, and all but
 * total time also get a rounded percentage label.
 */
package com.dalnolix.natasha.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Cell;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.TrackerRecordReponse;
import com.dalnolix.natasha.databinding.ActivityUsingDataBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.LRCalendarView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 使用数据
 */
public class UsingDataActivity extends BaseActivity {
    ActivityUsingDataBinding binding;
    HeaderViewBgWhiteBack using_head_view;
    LRCalendarView rv_bottom_bar; // 日
    TextView date_text;
    TextView timeTV, effectorTV, drumTV, metronomeTV, loopTV, eQTV, tunerTV;
    TextView effectorLab, drumLab, metronomeLab, loopLab, eQLab, tunerLab;
    ProgressBar timePro, drumPro, loopPro, tunerPro, eqPro, metronomePro, effectorPro;

    private final List<Cell> cellList = new ArrayList<>();

    /**
     * Copies the binding's views into the fields that getData uses. initView calls it first,
     * before any view field is read.
     */
    private void bindViews(){
        using_head_view = binding.usingHeadView;
        rv_bottom_bar = binding.bottomBar;
        date_text = binding.dateText;
        timeTV = binding.TimeTV;
        effectorTV = binding.EffectorTV;
        drumTV = binding.DrumTV;
        metronomeTV = binding.MetronomeTV;
        loopTV = binding.LoopTV;
        eQTV = binding.EQTV;
        tunerTV = binding.TunerTV;
        effectorLab = binding.EffectorLab;
        drumLab = binding.DrumLab;
        metronomeLab = binding.MetronomeLab;
        loopLab = binding.LoopLab;
        eQLab = binding.EQLab;
        tunerLab = binding.TunerLab;
        timePro = binding.progressBar;
        drumPro = binding.DrumPro;
        loopPro = binding.LoopPro;
        tunerPro = binding.TunerPro;
        eqPro = binding.EQPro;
        metronomePro = binding.MetronomePro;
        effectorPro = binding.EffectorPro;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityUsingDataBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_using_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        using_head_view.invisibleCond();
        // 确定当日时间
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
        // These formatters give zero-padded strings, so March is "03" here. The date picker later
        // writes unpadded numbers such as "3", and trackerRecord receives whichever form is
        // current.
        SimpleDateFormat monthSdf = new SimpleDateFormat("MM");
        SimpleDateFormat daySdf = new SimpleDateFormat("dd");
        final Calendar c = Calendar.getInstance();
        yStr = yearSdf.format(c.getTime());
        mStr = monthSdf.format(c.getTime());
        dStr = daySdf.format(c.getTime());
        String dateStr = yStr + "-" + mStr + "-" + dStr;
        date_text.setText(dateStr);
        date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date chosen last, because a
                // fresh Calendar is read on each tap.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(UsingDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        yStr = year + "";
                        // DatePicker months are zero-based, so adding one turns 0 into "1" for
                        // January, matching the month number used at start-up.
                        mStr = (monthOfYear + 1) + "";
                        dStr = dayOfMonth + "";
                        String dateStr = yStr + "-" + mStr + "-" + dStr;
                        // The text is updated before the request, so it shows the new date even
                        // while the response is pending.
                        date_text.setText(dateStr);
                        getData();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // The first request runs once with today's date; later requests come only from the date
        // picker.
        getData();
    }

    public void getData() {
        // The id is read on every call, so a value changed in SPUtils takes effect on the next
        // date pick.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId1:", doubleId);
        Log.e("ymd:", yStr + " - " + mStr + " - " + dStr);
        HomeRepository.get().trackerRecord(doubleId, yStr, mStr, dStr).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Any code other than 4000 leaves the views unchanged.
                        if (result.getCode() == 4000) {
                            // The result's string form is parsed into TrackerRecordReponse, and
                            // each section exposes getH and getMin, which the lines below combine.
                            // If timeTV is still null, the method returns before touching any
                            // view, leaving every section as it was.
                            TrackerRecordReponse trackerRecordReponse = new Gson().fromJson(result.getResult().toString(), TrackerRecordReponse.class);
                            // 使用时长
                            if (timeTV == null) return;
                            timeTV.setText(trackerRecordReponse.getTime().getH() + "h" + trackerRecordReponse.getTime().getMin() + "min");
                            // Progress is the total in minutes: 1h 30min gives 1 * 60 + 30 = 90.
                            timePro.setProgress(trackerRecordReponse.getTime().getH() * 60 + trackerRecordReponse.getTime().getMin());
                            // 效果器
                            effectorTV.setText(trackerRecordReponse.getEffector().getH() + "h" + trackerRecordReponse.getEffector().getMin() + "min");
                            effectorPro.setProgress(trackerRecordReponse.getEffector().getH() * 60 + trackerRecordReponse.getEffector().getMin());
                            // one holds the current section's total minutes and is reused for each
                            // section below.
                            int one = trackerRecordReponse.getEffector().getH() * 60 + trackerRecordReponse.getEffector().getMin();
                            DecimalFormat decimalFormat = new DecimalFormat("#");//不保留小数
                            // Dividing by 14.4 is the same as multiplying by 100 and dividing by
                            // 1440. For example, 90 minutes gives 6.25, and the "#" pattern drops
                            // the fraction using half-even rounding, so the label reads 6%.
                            String s = decimalFormat.format(one / 14.4);
                            effectorLab.setText(s + "%");
                            // 鼓面
                            drumTV.setText(trackerRecordReponse.getDrum().getH() + "h" + trackerRecordReponse.getDrum().getMin() + "min");
                            drumPro.setProgress(trackerRecordReponse.getDrum().getH() * 60 + trackerRecordReponse.getDrum().getMin());
                            one = trackerRecordReponse.getDrum().getH() * 60 + trackerRecordReponse.getDrum().getMin();
                            // A fresh DecimalFormat with the same pattern is made for each
                            // section, so the rounding matches the effector label.
                            decimalFormat = new DecimalFormat("#");
                            s = decimalFormat.format(one / 14.4);
                            drumLab.setText(s + "%");
                            // 节拍器
                            metronomeTV.setText(trackerRecordReponse.getMetronome().getH() + "h" + trackerRecordReponse.getMetronome().getMin() + "min");
                            metronomePro.setProgress(trackerRecordReponse.getMetronome().getH() * 60 + trackerRecordReponse.getMetronome().getMin());
                            one = trackerRecordReponse.getMetronome().getH() * 60 + trackerRecordReponse.getMetronome().getMin();
                            decimalFormat = new DecimalFormat("#");//不保留小数
                            s = decimalFormat.format(one / 14.4);
                            metronomeLab.setText(s + "%");
                            // 循环
                            loopTV.setText(trackerRecordReponse.getLoop().getH() + "h" + trackerRecordReponse.getLoop().getMin() + "min");
                            loopPro.setProgress(trackerRecordReponse.getLoop().getH() * 60 + trackerRecordReponse.getLoop().getMin());
                            one = trackerRecordReponse.getLoop().getH() * 60 + trackerRecordReponse.getLoop().getMin();
                            decimalFormat = new DecimalFormat("#");//不保留小数
                            s = decimalFormat.format(one / 14.4);
                            loopLab.setText(s + "%");
                            // 均衡器
                            eQTV.setText(trackerRecordReponse.getEQ().getH() + "h" + trackerRecordReponse.getEQ().getMin() + "min");
                            // The EQ section reads getEQ and updates eQTV, eqPro and eQLab with
                            // the same minutes and percentage steps.
                            eqPro.setProgress(trackerRecordReponse.getEQ().getH() * 60 + trackerRecordReponse.getEQ().getMin());
                            one = trackerRecordReponse.getEQ().getH() * 60 + trackerRecordReponse.getEQ().getMin();
                            decimalFormat = new DecimalFormat("#");//不保留小数
                            s = decimalFormat.format(one / 14.4);
                            eQLab.setText(s + "%");
                            // 调音器
                            tunerTV.setText(trackerRecordReponse.getTuner().getH() + "h" + trackerRecordReponse.getTuner().getMin() + "min");
                            tunerPro.setProgress(trackerRecordReponse.getTuner().getH() * 60 + trackerRecordReponse.getTuner().getMin());
                            one = trackerRecordReponse.getTuner().getH() * 60 + trackerRecordReponse.getTuner().getMin();
                            decimalFormat = new DecimalFormat("#");//不保留小数
                            s = decimalFormat.format(one / 14.4);
                            tunerLab.setText(s + "%");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Failures are only logged, and the figures from the last successful
                        // response stay on screen.
                        Log.e("获取记录 onFailure", e.getMessage());
                    }
                });
    }

    /**
     * Set in initView and in onDateSet, and read by getData as the year, month and day of the
     * request.
     */
    String yStr; // 这一年
    String mStr; // 一年中的第几个月
    String dStr; // 一月中的第几天
}

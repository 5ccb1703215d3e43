/*
 * Listens to the microphone, estimates pitch and shows how far it sits from a reference entry,
 * highlighting the matching string button and showing the perfect string with a sound when the
 * reading is close enough. A TarsosDSP YIN processor on the dispatcher thread batches eleven
 * readings, keeps those within 1.5 Hz of their median and posts them to the main-thread handler,
 * which feeds getPitchAndSet, setviewinfo and caleinfo in turn. setSelectList fills SelectList,
 * slist, alist and inlist for the instrument in selectindex, and manindex holds a manually chosen
 * button. initViewBinding must run before initView, and onStop reports the seconds counted since
 * onStart.
 */
package com.dalnolix.natasha.ui;

import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchProcessor;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.GetConfigReq;
import com.dalnolix.natasha.bean.ParmBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.StEndBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityTurnerBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.service.MetronomeService;
import com.dalnolix.natasha.service.PlayService;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.PermissionUtils;
import com.dalnolix.natasha.utils.ServiceUtils;
import com.dalnolix.natasha.utils.TurnerInfo;
import com.dalnolix.natasha.view.CommonPopWindow;
import com.dalnolix.natasha.view.DashboardView;
import com.dalnolix.natasha.view.DhImageView;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.PickerScrollView;
import com.dalnolix.natasha.view.SwitchButton;
import com.dalnolix.natasha.view.TiltView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TurnerActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    /**
     * Samples per analysis frame, passed both to the dispatcher and to the YIN processor so the
     * two agree on frame length.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Samples shared by consecutive frames; with 4096-sample frames each new frame advances 1024
     * samples, about 23 ms at 44100 Hz.
     */
    private static final int OVERLAP = 3072;
    private static final int SAMPLE_RATE = 44100;
    /**
     * Request code that onRequestPermissionsResult matches before starting analysis.
     */
    private static final int PERMISSION_AUDIORECORD = 2;
    /**
     * Batch threshold: the detection handler processes its buffer once it holds more than ten
     * readings, that is eleven, which makes index 5 the median after sorting.
     */
    private static final int MIN_ITEMS_COUNT = 10;
    PickerScrollView addressSelector;
    Thread audioThread;

    TextView scc_view;
    TextView sj_view;
    TextView stype_view;
    TextView sinfo_view;
    DashboardView dashboard_view;
    DhImageView dbImageview;
    TextView snumber_view;

    TextView left_1;
    TextView left_2;
    TextView left_3;

    TextView aleft_1;
    TextView aleft_2;
    TextView aleft_3;
    TextView aleft_4;


    TextView right_1;
    TextView right_2;
    TextView right_3;

    TextView tv_guitar;

    HeaderViewBgWhiteBack tur_a_view;
    LinearLayout r_3_button_layout;
    LinearLayout l_3_button_layout;
    LinearLayout l_4_button_layout;

    ImageView bgImageview;
    ImageView gtBgImageview;
    TiltView sbgImageview;

    /**
     * Sorted boundary values of the current ranges; its first and last entries decide whether an
     * automatic reading is below or above every range.
     */
    private List<Double> slist;
    /**
     * alist holds each usable range's start and inlist, at the same position, that range's index
     * in SelectList, so a start found in slist can be mapped back to a button index.
     */
    private List<Double> alist;
    private List<Integer> inlist;
    /**
     * One range list per instrument position, indexed by selectindex in setSelectList.
     */
    private List<List<StEndBean>> parList = new ArrayList<>();
    /**
     * Comma-separated button labels per instrument position, read by setdefviewinfo.
     */
    private List<String> infoList = new ArrayList<>();
    /**
     * True while readings are matched automatically against all ranges; false while the user picks
     * a single button, whose position is kept in manindex.
     */
    private boolean isauto = true;
    private Handler handler2;
    /**
     * SelectList position of the manually chosen button, or -1 when none is chosen; reset to -1
     * whenever a button is toggled off or switchButton turns automatic mode off.
     */
    private int manindex = -1;

    ActivityTurnerBinding binding;
    SwitchButton switchButton;
    /**
     * One toggle flag per button: slots 0 to 5 for left_1 to right_3 and 6 to 9 for aleft_1 to
     * aleft_4; clicking a button sets its own slot and clears all others, so at most one is true.
     */
    private final List<Boolean> btnstatus = new ArrayList<>();
    /**
     * Last offset shown on the gauge, clamped to -50..50 by calecc or caleNoAuto.
     */
    private double fcc = 0.0;
    private final int pitchIndex = 0;
    private final float[] floatPitch = new float[10];
    private final List<Float> floatList = new ArrayList<>();


    /**
     * Created with the no-argument constructor on the thread that builds the activity, so its
     * messages run on that looper and may touch views. What 1 carries a Float pitch from the audio
     * thread; what 2 ends the perfect display that setwm started.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    float audioData = (float) msg.obj;
                    getPitchAndSet(audioData);
                    break;

                case 2:
                    // Clearing iswm lets setviewinfo and caleinfo update the display again; until
                    // then every reading is ignored.
                    iswm = false;
                    wmImageview.setVisibility(View.GONE);
                    break;
            }

        }
    };


    /**
     * Stops and releases any earlier player before creating a new one, so a new match does not
     * leave the previous player allocated; MediaPlayer.create returns null when it cannot prepare
     * the resource, and the exception that start then raises is caught and printed.
     */
    private void playwm() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.perfect);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the reference entry whose band contains cc and converts cc's distance from that
     * entry's cent value into gauge units. Each band runs from halfway to the previous entry to
     * halfway to the next, both ends open, so the first and last entries never own a band and a
     * reading outside all bands yields 0. The offset is the n for which cc equals cent times
     * 1.00057779 to the power n; a cc exactly 1.00057779^10 times the cent value gives 10.
     */
    private synchronized void calecc(double cc) {
        double fn = 0;
        for (int i = 1; i < parmBeanList.size() - 1; i++) {

            // Lower edge lies midway to the previous entry and upper edge midway to the next, so
            // cents 100, 110 and 120 give 110 the band 105..115; this reading relies on
            // parmBeanList being ascending by cent.
            double fcc1 = parmBeanList.get(i).getCent() - (parmBeanList.get(i).getCent() - parmBeanList.get(i - 1).getCent()) / 2;
            double fcc2 = parmBeanList.get(i).getCent() + (parmBeanList.get(i + 1).getCent() - parmBeanList.get(i).getCent()) / 2;

            if (cc > fcc1 && cc < fcc2) {
                fn = Math.log(cc / parmBeanList.get(i).getCent()) / Math.log(1.00057779);
                break;
            }
        }

        fcc = fn;

        // Clamping keeps the needle inside the dial; a computed 73 is shown as 50.00.
        if (fn > 50) {
            fcc = 50;
        } else if (fn < -50) {
            fcc = -50;
        }


        scc_view.setText(String.format("%.2f", fcc) + "c");
        //第一步:算出具体的刻度
        double it = fcc / 50 * 90;

        // Maps -50..50 onto -90..90 and rounds; fcc 25 gives 45, so the needle position becomes
        // 135, while 0 gives the centre position 90.
        int n = Math.round((float) it);

        MyLog.e("round:" + n);
        dbImageview.setPostion(n + 90);

        // Negative offsets paint the texts orange with the tighten message; zero and positive
        // offsets paint them red with the relax message.
        if (it < 0) {//紧张
            sinfo_view.setTextColor(getResources().getColor(R.color.orange_cc));
            stype_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sj_view.setTextColor(getResources().getColor(R.color.orange_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sinfo_view.setText(getResources().getString(R.string.tighten));
        } else {//放松
            sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
            stype_view.setTextColor(getResources().getColor(R.color.red_cc));
            sj_view.setTextColor(getResources().getColor(R.color.red_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
            sinfo_view.setText(getResources().getString(R.string.relax));
        }
    }

    /**
     * Same gauge update as calecc, but against a reference the caller already picked, so no band
     * search is done; caleinfo calls it once for each parmBeanList entry inside the chosen range,
     * and with several such entries the last call decides what stays on screen.
     */
    private synchronized void caleNoAuto(double realpitch, double prpitch) {
        double n = Math.log(realpitch / prpitch) / Math.log(1.00057779);
        fcc = n;

        if (fcc > 50) {
            fcc = 50;
        } else if (fcc < -50) {
            fcc = -50;
        }


        scc_view.setText(String.format("%.2f", fcc) + "c");
        //第一步:算出具体的刻度
        double it = fcc / 50 * 90;

        int n1 = Math.round((float) it);
        dbImageview.setPostion(n1 + 90);

        if (it < 0) {//紧张
            sinfo_view.setTextColor(getResources().getColor(R.color.orange_cc));
            stype_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sj_view.setTextColor(getResources().getColor(R.color.orange_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sinfo_view.setText(getResources().getString(R.string.tighten));
        } else {//放松
            sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
            stype_view.setTextColor(getResources().getColor(R.color.red_cc));
            sj_view.setTextColor(getResources().getColor(R.color.red_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
            sinfo_view.setText(getResources().getString(R.string.relax));
        }

    }


    //判断当前cc在列表中属于哪个音
    private void caleinfo(double cachePitch, double p1, double p2, double cc1) {
        // While the perfect display is active, readings leave the screen untouched until handler
        // message 2 clears iswm.
        if (iswm) {
            return;
        }
        //自动
        if (isauto) {
            //换算刻度cc
            calecc(cc1);
            //判断音符是否正确
            if (SelectList == null || SelectList.isEmpty()) {

                // With no ranges for the current instrument, only the closeness test runs, against
                // the reference and its neighbours p1 and p2.
                setwm(cachePitch, p1, p2, cc1);
                return;

            } else {
                // The body runs once; every inner path returns, and when slist is empty nothing
                // after calecc happens.
                do {

                    if (!slist.isEmpty()) {
                        // Below every boundary: slist's first value is looked up among the range
                        // starts and that range's button is highlighted. With ranges (100,120) and
                        // (150,150), slist is [100,120,150], alist [100,150] and inlist [0,1], so
                        // cc 90 highlights index 0.
                        if (cc1 < slist.get(0)) {

                            int index = -1;
                            for (int i = 0; i < alist.size(); i++) {
                                if (Objects.equals(slist.get(0), alist.get(i))) {
                                    index = inlist.get(i);
                                    break;
                                }
                            }

                            if (index > -1) {
                                setbtnview(index);
                            } else {
                                setdefviewinfo();
                            }
                            return;
                        }

                        // Above every boundary: the top value maps to a button only if it is also
                        // some range's start, as with a single-point range; in the example cc 160
                        // finds 150 and highlights index 1, while a top value that is only an end
                        // leaves index -1 and restores the default view.
                        if (cc1 > slist.get(slist.size() - 1)) {

                            int index = -1;
                            for (int i = 0; i < alist.size(); i++) {
                                if (Objects.equals(slist.get(slist.size() - 1), alist.get(i))) {
                                    index = inlist.get(i);
                                    break;
                                }
                            }

                            if (index > -1) {
                                setbtnview(index);
                            } else {
                                setdefviewinfo();
                            }
                            return;
                        } else {
                            MyLog.e("caleinfo   else");
                            int index = -1;
                            // Inside the overall span the first usable range containing cc1,
                            // bounds included, wins, and only this case also runs the closeness
                            // test; a reading in a gap between ranges restores the default view.
                            for (StEndBean bean : SelectList) {
                                if (bean.getSt() > 0 && bean.getEnd() > 0) {

                                    if (!Objects.equals(bean.getSt(), bean.getEnd())) {
                                        if (cc1 >= bean.getSt() && cc1 <= bean.getEnd()) {
                                            index = SelectList.indexOf(bean);
                                            break;
                                        }
                                    } else {
                                        // Single-point ranges are matched as text against the end
                                        // value; for selectindex 1 the pitch is truncated and
                                        // given a ".0" suffix, so 392.8 becomes "392.0" and
                                        // matches an end of 392.0.
                                        String truePitch = String.format("%.2f", cc1);
                                        if (selectindex == 1) {
                                            truePitch = (int) cc1 + ".0";
                                        }
                                        if (truePitch.equals("" + bean.getEnd())) {
                                            index = SelectList.indexOf(bean);
                                            break;
                                        }
                                    }
                                }
                            }

                            if (index > -1) {
                                setbtnview(index);
                                setwm(cachePitch, p1, p2, cc1);
                            } else {
                                setdefviewinfo();
                            }
                            return;
                        }
                    }
                } while (false);
            }
        } else {

            try {
                // Manual mode without a chosen button only runs the closeness test.
                if (manindex == -1) {
                    setwm(cachePitch, p1, p2, cc1);
                    return;
                }

                StEndBean bean = SelectList.get(manindex);
                ParmBean parmBean = null;
                // Updates the gauge against every reference entry strictly inside the chosen
                // range; parmBean keeps the last one found.
                for (int i = 0; i < parmBeanList.size(); i++) {
                    if (parmBeanList.get(i).getCent() > bean.getSt() && parmBeanList.get(i).getCent() < bean.getEnd()) {
                        parmBean = parmBeanList.get(i);
                        caleNoAuto(cc1, parmBeanList.get(i).getCent());
                    }
                }

                Log.e("ZT", "caleinfo: " + selectindex + " mainindex:" + manindex + " st:" + bean.getSt() + " end:" + bean.getEnd() + " center:" + cachePitch + " cc:" + cc1);
                // The button image and closeness test follow only when the reading lies within the
                // chosen range, bounds included; any exception in this manual branch is dropped by
                // the empty catch.
                if (bean.getSt() > 0 && bean.getEnd() > 0) {
                    if (!Objects.equals(bean.getSt(), bean.getEnd())) {
                        if (cc1 >= bean.getSt() && cc1 <= bean.getEnd()) {
                            if (parmBean == null) {
                                LogUtils.e("parmBean==null");
                            }
                            setbtnviewimg(manindex);
                            setwm(parmBean.getCent(), p1, p2, cc1);
                        }

                    }
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Shows the perfect state when cc1 falls in an asymmetric window around cachePitch: the lower
     * edge is 0.025 times index of the gap down to p1, the upper edge 0.1 times index of the gap
     * up to p2. With cachePitch 110, p1 100, p2 120 and index 1 the window is 109.75..111;
     * selectindex 1 doubles index, giving 109.5..112. A hit sets iswm, plays the sound, centres
     * the needle and schedules message 2 after 1500 ms.
     */
    private void setwm(double cachePitch, double p1, double p2, double cc1) {
        int index = 1;
        if (selectindex == 1) {
            index = 2;
        }

        double theshold1 = cachePitch - (cachePitch - (cachePitch - (cachePitch - p1) / 2)) / 2 * (0.1 * index);
        double theshold2 = cachePitch + ((p2 - cachePitch) / 2 + cachePitch - cachePitch) / 2 * (index * 0.4);
        if (cc1 >= theshold1 && cc1 <= theshold2) {
            sinfo_view.setTextColor(getResources().getColor(R.color.green_cc));
            stype_view.setTextColor(getResources().getColor(R.color.green_cc));
            sj_view.setTextColor(getResources().getColor(R.color.green_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.green_cc));
            sinfo_view.setText(getResources().getString(R.string.perfect));
            iswm = true;
            playwm();
            dbImageview.setPostion(90);
            wmImageview.setVisibility(View.VISIBLE);
            // Dropping any pending message 2 first leaves exactly one clear queued, 1500 ms after
            // this hit.
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1500);
        }
    }

    /**
     * 判断频率落在列表的哪一段，然后设置
     *
     * @param cachePitch 频率
     */
    private void setviewinfo(double cachePitch) {

        // Nothing is updated while the perfect display is active.
        if (iswm) {
            return;
        }

        //大于最高音
        if (cachePitch > 1920.0) {

            // Above 1920 the labels are fixed to B and 6 with the relax message, without
            // consulting parmBeanList; getPitchAndSet clamps input to 1975, so a reading of 2500
            // lands here.
            stype_view.setText("B");
            sj_view.setText("");
            snumber_view.setText("6");
            sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
            stype_view.setTextColor(getResources().getColor(R.color.red_cc));
            sj_view.setTextColor(getResources().getColor(R.color.red_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
            sinfo_view.setText(getResources().getString(R.string.relax));
        } else {
            if (parmBeanList.isEmpty())
                return;
            // Uses the first entry whose number is at least the pitch, so the list is read as
            // ascending; if no entry qualifies the loop ends without changing anything.
            for (int i = 0; i < parmBeanList.size(); i++) {

                if (cachePitch <= parmBeanList.get(i).getNumber()) {
                    Log.e("ZT", "setviewinfo: " + i + " selectIndex:" + selectindex + " cc:" + cachePitch + " data:" + parmBeanList.get(i).getNumber() + " info:" + parmBeanList.get(i).getInfo());

                    // For a manual choice with selectindex 1 the entry found above is not used;
                    // the labels follow every entry whose cent lies strictly inside the chosen
                    // range, and caleinfo gets that entry's neighbours.
                    if (!isauto && selectindex == 1 && manindex != -1) {
                    StEndBean bean = SelectList.get(manindex);

                    for (int j = 0; j < parmBeanList.size(); j++) {
                        if (parmBeanList.get(j).getCent() > bean.getSt() && parmBeanList.get(j).getCent() < bean.getEnd()) {


                            int tis = j;
                            // Info is comma-separated: three parts fill the type, number and sj
                            // views, two parts leave the sj view empty, and other lengths change
                            // none of them.
                            String[] arr = parmBeanList.get(j).getInfo().split(",");


                            //设置弦数和音声
                            dbImageview.setInfo(String.format("%.2f", cachePitch));
                            if (arr.length == 3) {
                                if (!iswm) {
                                    stype_view.setText(arr[0]);
                                    sj_view.setText(arr[2]);
                                    snumber_view.setText(arr[1]);
                                }
                            }

                            if (arr.length == 2) {
                                if (!iswm) {
                                    stype_view.setText(arr[0]);
                                    sj_view.setText("");
                                    snumber_view.setText(arr[1]);
                                }
                            }

                            //计算得出相应的信息

                            caleinfo(parmBeanList.get(j).getCent(), parmBeanList.get(tis - 1).getCent(), parmBeanList.get(tis + 1).getCent(), cachePitch);

                        }
                    }
                    return;
                } else {

                        String[] arr = parmBeanList.get(i).getInfo().split(",");
                        //设置弦数和音声
                        dbImageview.setInfo(String.format("%.2f", cachePitch));
                        if (arr.length == 3) {
                            if (!iswm) {
                                stype_view.setText(arr[0]);
                                sj_view.setText(arr[2]);
                                snumber_view.setText(arr[1]);
                            }
                        }

                        if (arr.length == 2) {
                            if (!iswm) {
                                stype_view.setText(arr[0]);
                                sj_view.setText("");
                                snumber_view.setText(arr[1]);
                            }
                        }

                        // Entry 0 has no previous neighbour, so readings mapped to it update the
                        // labels but skip caleinfo.
                        if (i > 0) {
                            //计算得出相应的信息

                            caleinfo(parmBeanList.get(i).getCent(), parmBeanList.get(i - 1).getCent(), parmBeanList.get(i + 1).getCent(), cachePitch);
                        }
                      return;
                    }
                }
            }
        }
    }


    //调音
    private void setbtnview(int index) {

        // Highlights one button with blue_stroke, resets the others and shows that string's image;
        // index is a position in SelectList. selectindex 1 uses 0, 1, 4, 5 for left_1, left_3,
        // right_1, right_3; selectindex 3 uses 0 to 3 for aleft_1 to aleft_4; any other value uses
        // 0, 1, 2, 4, 5, 6 for the six buttons and draws on the overlay image. Unlisted indexes
        // change nothing.
        if (selectindex == 1) {
            switch (index) {
                case 0:
                    left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_c));
                    break;
                case 4:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_e));
                    break;

                case 1:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_g));
                    break;
                case 5:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.blue_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_a));
                    break;

                default:
                    break;
            }
        } else if (selectindex == 3) {
            switch (index) {
                case 0:
                    aleft_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_g));
                    break;
                case 2:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_a));
                    break;
                case 3:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.blue_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_e));
                    break;
                case 1:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));

                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_d));
                    break;
                default:
                    break;
            }
        } else {
            // The overlay is made visible before the switch, so it is shown even when the index
            // matches no case.
            gtBgImageview.setVisibility(View.VISIBLE);
            switch (index) {
                case 0:
                    left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_1));
                    break;
                case 4:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_4));
                    break;

                case 1:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_2));
                    break;

                case 2:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));

                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_3));
                    break;

                case 5:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));


                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_5));
                    break;

                case 6:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.blue_stroke));

                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_6));
                    break;


                default:
                    break;
            }
        }

    }


    /**
     * Same highlighting as setbtnview, used when the user picks a button, with the image then
     * chosen by setbtnviewimg; in the last branch piano_default is set first, so an unlisted index
     * leaves that image on the overlay.
     */
    private void setbtnviewinfo(int index) {

        if (selectindex == 1) {
            switch (index) {
                case 0:
                    left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                case 4:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;

                case 1:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                case 5:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    break;

                default:
                    break;
            }
        } else if (selectindex == 3) {
            switch (index) {
                case 0:
                    aleft_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                case 2:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                case 3:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.blue_stroke));
                    break;
                case 1:
                    aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                    aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                default:
                    break;
            }
        } else {
            gtBgImageview.setVisibility(View.VISIBLE);
            gtBgImageview.setImageDrawable(getDrawable(R.mipmap.piano_default));
            switch (index) {
                case 0:
                    left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;
                case 4:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;

                case 1:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;

                case 2:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;

                case 5:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.blue_stroke));
                    right_3.setBackground(getDrawable(R.drawable.white_stroke));
                    break;

                case 6:
                    left_1.setBackground(getDrawable(R.drawable.white_stroke));
                    left_2.setBackground(getDrawable(R.drawable.white_stroke));
                    left_3.setBackground(getDrawable(R.drawable.white_stroke));
                    right_1.setBackground(getDrawable(R.drawable.white_stroke));
                    right_2.setBackground(getDrawable(R.drawable.white_stroke));
                    right_3.setBackground(getDrawable(R.drawable.blue_stroke));
                    break;


                default:
                    break;
            }
        }

        setbtnviewimg(index);

    }

    /**
     * Image-only counterpart of setbtnview with the same index mapping; caleinfo calls it in
     * manual mode so a matched range updates the picture without touching the highlights.
     */
    private void setbtnviewimg(int index) {
        if (selectindex == 1) {
            switch (index) {
                case 0:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_c));
                    break;
                case 4:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_e));
                    break;
                case 1:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_g));
                    break;
                case 5:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_a));
                    break;

                default:
                    break;
            }
        } else if (selectindex == 3) {
            switch (index) {
                case 0:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_g));
                    break;
                case 2:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_a));
                    break;
                case 3:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_e));
                    break;
                case 1:
                    bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_d));
                    break;
                default:
                    break;
            }
        } else {
            gtBgImageview.setVisibility(View.VISIBLE);
            switch (index) {
                case 0:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_1));
                    break;
                case 4:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_4));
                    break;

                case 1:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_2));
                    break;

                case 2:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_3));
                    break;

                case 5:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_5));
                    break;

                case 6:
                    gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_6));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Copies views out of binding into fields; binding is set in initViewBinding and the other
     * methods read these fields, so this runs first in initView.
     */
    private void bindViews() {
        tur_a_view = binding.turAView;
        dashboard_view = binding.dashboardView;
        left_1 = binding.left1;
        left_2 = binding.left2;
        left_3 = binding.left3;

        aleft_1 = binding.aleft1;
        aleft_2 = binding.aleft2;
        aleft_3 = binding.aleft3;
        aleft_4 = binding.aleft4;

        right_1 = binding.right1;
        right_2 = binding.right2;
        right_3 = binding.right3;
        tv_guitar = binding.tvGuitar;
        switchButton = binding.swVibrationPage;
        r_3_button_layout = binding.r3ButtonLayout;
        l_3_button_layout = binding.l3ButtonLayout;
        l_4_button_layout = binding.l4ButtonLayout;

        bgImageview = binding.ivBg;
        gtBgImageview = binding.ivSsbg;
        stype_view = binding.stypeView;
        sj_view = binding.sjView;
        snumber_view = binding.snumberView;
        scc_view = binding.sccView;
        sinfo_view = binding.sinfoView;

        dbImageview = binding.dbImageview;

        switch_open = binding.switchOpen;
        switch_close = binding.switchClose;
        ll_switch = binding.llSwitch;

        sbgImageview = binding.bgImage;
        wmImageview = binding.wmImageview;

        ll_top_switch = binding.llTopSwitch;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //控件的初始化
        bindViews();
        //设置点击事件
        onClickView();

        tur_a_view.invisibleCond();

        gtBgImageview.setVisibility(View.GONE);

        stype_view.setText("-");
        sj_view.setText("-");
        snumber_view.setText("-");
        scc_view.setText("");
        sinfo_view.setText("");

        handler2 = new Handler(Looper.getMainLooper());
        initializedEntity = InitializedEntity.getInstance(this);
        // A running metronome or playback service is told to stop through broadcasts before
        // listening begins, and the metronome flag in InitializedEntity is cleared first.
        boolean boolPlayService = ServiceUtils.isServiceRunning(this, PlayService.class.getName());
        boolean boolMetronomeService = ServiceUtils.isServiceRunning(this, MetronomeService.class.getName());
        if (boolMetronomeService) {
            initializedEntity.setRunning(false);
            broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        }
        if (boolPlayService) {
            broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
        }

        // Analysis starts only when record permission is reported; a refusal closes the activity.
        PermissionUtils.getRecordPermission(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean isRecord) {
                if (isRecord) {
                    startAnalysis();
                } else {
                    TurnerActivity.this.finish();
                }
            }
        });

        // Builds the picker entries from the turner_type array with ID equal to position, so a
        // picked ID can be used directly as selectindex; the first name becomes the initial label.
        String[] stringArray = getResources().getStringArray(R.array.turner_type);
        if (stringArray.length > 0) {
            categoryName = stringArray[0];
            for (int i = 0; i < stringArray.length; i++) {
                GetConfigReq.DatasBean model = new GetConfigReq.DatasBean();
                model.setID(i);
                model.setCategoryName(stringArray[i]);
                model.setState("1");
                datasBeanList.add(model);
            }
        }

        // Reference tables come from TurnerInfo; setSelectList at the end reads parList, so it
        // must run after this assignment.
        infoList = TurnerInfo.getInfoList();
        parmBeanList = TurnerInfo.getParBeanList();
        btnstatus.clear();
        parList = TurnerInfo.getParList();

        // Eleven false flags, covering every slot the button listeners read and write.
        for (int i = 0; i < 11; i++) {
            btnstatus.add(false);
        }

        // The header's back action finishes and stops analysis; stopAnalysis nulls its fields, so
        // the later call from onDestroy does nothing.
        tur_a_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TurnerActivity.this.finish();
                stopAnalysis();
            }
        });

        // checked means automatic; turning it off clears all flags, restores the default view and
        // forgets the manual choice.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                isauto = checked;
                if (!checked) {
                    btnstatus.clear();
                    for (int i = 0; i < 11; i++) {
                        btnstatus.add(false);
                    }
                    setdefviewinfo();
                    manindex = -1;
                }
            }
        });

        insertDummyContactWrapper();
        // Loads the ranges for the starting selectindex of 2.
        setSelectList(selectindex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // startAnalysis runs once for each granted entry in the result.
        if (requestCode == PERMISSION_AUDIORECORD) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startAnalysis();
                }
            }
        }
    }

    ImageView switch_open;
    ImageView switch_close;
    ImageView wmImageview;
    LinearLayout ll_switch;
    LinearLayout ll_top_switch;

    /**
     * Click target of TurnerActivity_ViewBinding. onClickView() sets the listeners after
     * ButterKnife has bound, so they replace the ones that would call this.
     */
    public void onClick(View v) {
    }

    public void onClickView() {
        // Toggles the same isauto flag as switchButton and swaps the two indicator images; unlike
        // switchButton it leaves btnstatus and manindex as they were.
        ll_switch.setOnClickListener(view -> {
            setdefviewinfo();
            if (isauto) {
                isauto = false;
                switch_open.setVisibility(View.VISIBLE);
                switch_close.setVisibility(View.GONE);
            } else {
                isauto = true;
                switch_open.setVisibility(View.GONE);
                switch_close.setVisibility(View.VISIBLE);
            }
        });

        binding.llGuitar.setOnClickListener(view -> setAddressSelectorPopup(binding.llGuitar));

        // Buttons do nothing in automatic mode. A second click on the selected button deselects
        // it; otherwise it becomes the only selected one and manindex takes its SelectList
        // position.
        left_1.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(0)) {
                setdefviewinfo();
                btnstatus.set(0, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 0) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                manindex = 0;
                setbtnviewinfo(0);
            }


        });

        left_2.setOnClickListener(view -> {
            if (isauto) {
                return;
            }


            if (btnstatus.get(1)) {
                setdefviewinfo();
                btnstatus.set(1, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 1) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                manindex = 1;
                setbtnviewinfo(1);
            }

        });
        left_3.setOnClickListener(view -> {
            if (isauto) {
                return;
            }


            if (btnstatus.get(2)) {
                setdefviewinfo();
                btnstatus.set(2, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 2) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                // left_3 maps to position 1 for selectindex 1 and 2 otherwise, matching the case
                // numbers in setbtnview.
                if (selectindex == 1) {
                    manindex = 1;
                } else {
                    manindex = 2;
                }
                setbtnviewinfo(manindex);
            }

        });

        right_1.setOnClickListener(view -> {
            if (isauto) {
                return;
            }


            if (btnstatus.get(3)) {
                setdefviewinfo();
                btnstatus.set(3, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 3) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                // right_1 is position 4 in every layout.
                manindex = 4;
                setbtnviewinfo(4);
            }

        });

        right_2.setOnClickListener(view -> {
            if (isauto) {
                return;
            }
            if (btnstatus.get(4)) {
                setdefviewinfo();
                btnstatus.set(4, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 4) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                manindex = 5;
                setbtnviewinfo(5);
            }

        });

        right_3.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(5)) {
                setdefviewinfo();
                btnstatus.set(5, false);
                manindex = -1;

            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 5) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                // right_3 maps to position 5 for selectindex 1 and 6 otherwise.
                if (selectindex == 1) {
                    manindex = 5;
                } else {
                    manindex = 6;
                }
                setbtnviewinfo(manindex);
            }


        });

        aleft_1.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(6)) {
                setdefviewinfo();
                btnstatus.set(6, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 6) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }


                // The aleft buttons use slots 6 to 9 but positions 0 to 3.
                manindex = 0;
                setbtnviewinfo(0);
            }

        });

        aleft_2.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(7)) {
                setdefviewinfo();
                btnstatus.set(7, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 7) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }


                manindex = 1;
                setbtnviewinfo(1);
            }

        });

        aleft_3.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(8)) {
                setdefviewinfo();
                btnstatus.set(8, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 8) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                manindex = 2;
                setbtnviewinfo(2);
            }


        });
        aleft_4.setOnClickListener(view -> {
            if (isauto) {
                return;
            }

            if (btnstatus.get(9)) {
                setdefviewinfo();
                btnstatus.set(9, false);
                manindex = -1;
            } else {
                for (int i = 0; i < 11; i++) {
                    if (i == 9) {
                        btnstatus.set(i, true);
                    } else {
                        btnstatus.set(i, false);
                    }
                }
                manindex = 3;
                setbtnviewinfo(3);
            }

        });

    }

    /**
     * Opens the default microphone at 44100 Hz and runs a YIN processor on a new Audio Dispatcher
     * thread, where the handler lambda runs for every frame. Each call adds the estimate to
     * floatList; once eleven are collected they are sorted, those within 1.5 Hz of the median are
     * kept and, if at least five remain, each is posted as message 1.
     */
    private void startAnalysis() {

        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, BUFFER_SIZE, OVERLAP);
        PitchDetectionHandler pitchDetectionHandler = (res, e) -> {


            final float pitchInHz = res.getPitch();
            // -1 marks a frame without a detected pitch; such frames are not counted toward the
            // batch.
            if (pitchInHz != -1) {
                floatList.add(pitchInHz);
            } else {
                return;
            }

            if (floatList.size() > MIN_ITEMS_COUNT) {
                MyLog.e("pitchInHz:" + GsonUtils.toJson(floatList));
                Collections.sort(floatList);

                // Index 5 is the median of the eleven sorted readings; a median of 110.0 keeps
                // values from 108.5 to 111.5.
                float middleValue = floatList.get(5);

                // Calculate the range for values around the median
                float range = 1.5f;
                float lowerBound = middleValue - range;
                float upperBound = middleValue + range;

                // Create a new list to store elements around the median
                List<Float> floats = new ArrayList<>();

                // Iterate through the original list and add elements within the range
                for (Float item : floatList) {
                    if (item >= lowerBound && item <= upperBound) {
                        floats.add(item);
                    }
                }

                // At least five readings must agree with the median, otherwise the whole batch is
                // discarded.
                if (!floats.isEmpty() && floats.size() > 4) {
                    for (Float item : floats) {

                        try {
                            // Each 50 ms pause blocks the dispatcher thread between posts, so up
                            // to eleven updates are spread over about half a second.
                            Thread.sleep(50);
                        } catch (Exception ex) {

                        }
                        Message message = new Message();
                        message.what = 1;
                        message.obj = item;
                        handler.sendMessage(message);
                    }
                }

                // Clearing starts the next batch from empty whether or not this one was posted.
                floatList.clear();
            }

        };


        PitchProcessor pitchProcessor = new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.YIN, SAMPLE_RATE, BUFFER_SIZE, pitchDetectionHandler);
        dispatcher.addAudioProcessor(pitchProcessor);
        audioThread = new Thread(dispatcher, "Audio Dispatcher");
        audioThread.start();
    }


    private double currentFrequency;

    /**
     * Runs on the main thread through message 1. Non-positive values are dropped, values above
     * 1975 are clamped to 1975, and any exception from the display chain is printed instead of
     * propagated, so one bad reading does not end later updates.
     */
    public synchronized void getPitchAndSet(float pitcgInput) {
        double pitch = pitcgInput;
        if (dbImageview != null)
            if (pitch > -1) {
                currentFrequency = pitch;
                if (currentFrequency > 0.0f) {
                    if (currentFrequency > 1975.0f) {
                        currentFrequency = 1975.0f;
                    }

                    try {
                        setviewinfo(currentFrequency);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    AudioDispatcher dispatcher;

    /**
     * Interrupts the thread and stops the dispatcher, then nulls both so repeated calls do
     * nothing; exceptions are ignored.
     */
    private void stopAnalysis() {
        try {
            //停止分析
            if (audioThread != null) {
                audioThread.interrupt();
                audioThread = null;
            }
            if (dispatcher != null) {
                dispatcher.stop();
                dispatcher = null;
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_turner;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // binding must be set here before initView, because bindViews reads it.
        binding = ActivityTurnerBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    protected void onDestroy() {

        // Pending pitch and clear messages are removed first so none of them reaches the views
        // after destruction.
        handler.removeMessages(1);
        handler.removeMessages(2);

        stopAnalysis();

        super.onDestroy();
    }

    /**
     * Restores the idle layout for selectindex: 1 shows four buttons in the three-button rows with
     * left_2 and right_2 hidden, 2 hides all rows, 3 shows the four-button row, and any other
     * value shows all six. Labels come from infoList at selectindex and are applied only when the
     * part count fits, four for 1 and 3 and six otherwise; every highlight is reset.
     */
    private void setdefviewinfo() {
        if (selectindex == 1) {
            bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.VISIBLE);
            r_3_button_layout.setVisibility(View.VISIBLE);
            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

            // infoList needs an entry at selectindex; an empty entry leaves the labels as they
            // were.
            String infoi = infoList.get(selectindex);
            if (!infoi.isEmpty()) {
                String[] arr = infoi.split(",");
                if (arr.length == 4) {
                    left_1.setText(arr[0]);
                    left_3.setText(arr[1]);
                    right_1.setText(arr[2]);
                    right_3.setText(arr[3]);
                }
            }

            left_1.setBackground(getDrawable(R.drawable.white_stroke));
            left_2.setBackground(getDrawable(R.drawable.white_stroke));
            left_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_1.setBackground(getDrawable(R.drawable.white_stroke));
            right_2.setBackground(getDrawable(R.drawable.white_stroke));
            right_3.setBackground(getDrawable(R.drawable.white_stroke));

        } else if (selectindex == 2) {
            bgImageview.setImageDrawable(getDrawable(R.mipmap.piano_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.GONE);
            r_3_button_layout.setVisibility(View.GONE);
            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

        } else if (selectindex == 3) {
            bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.VISIBLE);
            l_3_button_layout.setVisibility(View.GONE);
            r_3_button_layout.setVisibility(View.GONE);
            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

            String infoi = infoList.get(selectindex);
            if (!infoi.isEmpty()) {
                String[] arr = infoi.split(",");
                if (arr.length == 4) {
                    aleft_1.setText(arr[0]);
                    aleft_2.setText(arr[1]);
                    aleft_3.setText(arr[2]);
                    aleft_4.setText(arr[3]);
                }
            }

            aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_4.setBackground(getDrawable(R.drawable.white_stroke));

        } else {
            bgImageview.setImageDrawable(getDrawable(R.mipmap.piano_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.VISIBLE);
            r_3_button_layout.setVisibility(View.VISIBLE);
            left_2.setVisibility(View.VISIBLE);
            right_2.setVisibility(View.VISIBLE);

            String infoi = infoList.get(selectindex);
            if (!infoi.isEmpty()) {
                String[] arr = infoi.split(",");
                if (arr.length == 6) {
                    left_1.setText(arr[0]);
                    left_2.setText(arr[1]);
                    left_3.setText(arr[2]);
                    right_1.setText(arr[3]);
                    right_2.setText(arr[4]);
                    right_3.setText(arr[5]);

                }
            }

            left_1.setBackground(getDrawable(R.drawable.white_stroke));
            left_2.setBackground(getDrawable(R.drawable.white_stroke));
            left_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_1.setBackground(getDrawable(R.drawable.white_stroke));
            right_2.setBackground(getDrawable(R.drawable.white_stroke));
            right_3.setBackground(getDrawable(R.drawable.white_stroke));

        }
    }

    /**
     * Picker label and, with selectID, the picked position, both pending until confirm; onSelect
     * updates them as the user scrolls, so after a cancel they keep the last scrolled value.
     */
    private String categoryName;
    private final List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        // Only the bottom picker layout is wired here; other layouts get no listeners.
        if (layoutResId == R.layout.pop_picker_selector_bottom) {
            TextView img_guanbi = view.findViewById(R.id.img_guanbi);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);

            addressSelector = view.findViewById(R.id.address);

            addressSelector.setData(datasBeanList);

            Log.e("TAG", "getChildView: " + selectindex);
            addressSelector.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean model) {
                    categoryName = model.getCategoryName();
                    selectID = model.getID();
                }
            });
            // Shows the current instrument in the picker before the user scrolls.
            addressSelector.setSelected(selectindex);

            img_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm commits the pending ID as selectindex, hides ll_top_switch when it
                    // is 2, reloads the ranges and restores the idle view for the new layout;
                    // manindex and btnstatus are not reset.
                    selectindex = selectID;
                    if (selectindex == 2) {
                        ll_top_switch.setVisibility(View.GONE);
                    } else {
                        ll_top_switch.setVisibility(View.VISIBLE);
                    }
                    popupWindow.dismiss();
                    setSelectList(selectindex);
                    tv_guitar.setText(categoryName);
                    addressSelector.setSelected(selectindex);
                    Log.e("TAG", "onClick: " + selectindex);
                    setdefviewinfo();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    private List<StEndBean> SelectList;

    /**
     * Derives slist, alist and inlist from parList at index, using only ranges whose bounds are
     * both above 0: a range adds both bounds to slist, a single point adds one, and each adds its
     * start and position to alist and inlist. SelectList then refers to parList's own list,
     * replacing the empty list made first, and slist is sorted so its ends give the overall span.
     */
    private void setSelectList(int index) {
        SelectList = new ArrayList<>();
        slist = new ArrayList<>();
        // index must be a valid parList position, otherwise get throws.
        List<StEndBean> curlist = parList.get(index);
        alist = new ArrayList<>();
        inlist = new ArrayList<>();

        //刷新列表
        for (int i = 0; i < curlist.size(); i++) {
            StEndBean bean = curlist.get(i);
            if (bean.getSt() > 0 && bean.getEnd() > 0) {
                if (!Objects.equals(bean.getSt(), bean.getEnd())) {
                    slist.add(bean.getSt());
                    slist.add(bean.getEnd());

                    alist.add(bean.getSt());
                    inlist.add(i);
                } else {
                    slist.add(bean.getSt());
                    alist.add(bean.getSt());

                    inlist.add(i);
                }
            }
        }

        SelectList = parList.get(index);
        Collections.sort(slist);
        LogUtils.e(slist);
    }


    /**
     * The counter restarts each time the activity becomes visible, so onStop reports only the
     * latest visible stretch.
     */
    @Override
    public void onStart() {
        super.onStart();
        timeCount = 0;
        startTime();
    }

    /**
     * Stops counting and, when a doubleId is stored, reports timeCount with type "6" through
     * HomeRepository; success is ignored and failures are only logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId", doubleId);
        if (StringUtils.isEmpty(doubleId)) return;
        HomeRepository.get().statisticalDuration(doubleId, "6", timeCount + "")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result o) {

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        Log.e("请求失败:", e.getMessage());
                    }
                });
    }

    /**
     * Seconds counted by the timer thread between startTime and stopTime.
     */
    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * The task first runs with no delay and then every second, so about 10.5 seconds of visibility
     * gives a count of 11; a fresh Timer is made each time because a cancelled one cannot schedule
     * again.
     */
    private void startTime() {
        timer = new Timer();//定时器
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
        timer.schedule(task, 0, 1000);// 两个参数的作用：延迟多长时间后启动，任务间隔运行间隔时间
    }

    /**
     * Cancelling discards the scheduled task, and nulling the field lets startTime build a new
     * Timer on the next onStart.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void insertDummyContactWrapper() {
    }

    /**
     * Opens the instrument picker at the bottom of parentView at 30% of screen height, 720 px on a
     * 2400 px screen, with this activity as the child-view callback so getChildView wires its
     * controls.
     */
    private void setAddressSelectorPopup(View parentView) {
        int mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(mScreenHeight * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(parentView);

    }

    /**
     * Current instrument position; starts at 2 and changes only when the picker is confirmed. It
     * selects the parList ranges, the infoList labels and the button layout.
     */
    private int selectindex = 2;

    private int selectID = 0;
    private MediaPlayer mMediaPlayer;
    /**
     * Set while the perfect display is shown; blocks display updates until message 2 clears it.
     */
    private boolean iswm = false;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(TurnerActivity.this);
    private InitializedEntity initializedEntity;
    /**
     * Reference entries from TurnerInfo; setviewinfo reads number and info, calecc and caleinfo
     * read cent, each in list order.
     */
    private List<ParmBean> parmBeanList = new ArrayList<>();
}

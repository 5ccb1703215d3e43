/*
 * Shows a full-width popup at the bottom of an Activity. In it the user picks one entry in each of
 * three single-choice groups: eight sound tiles with icons, six effect labels and eight metronomer
 * labels. It also has cancel and sure buttons. The constructor inflates the layout, binds every
 * view and sends all clicks to this object. show() places the popup and dims the host window, and
 * the dismiss listener undoes the dimming. When a listener is set, each click first restyles the
 * clicked view's group through updateStyle and then passes the view to OnItemClick. No index is
 * stored: the selection exists only in the views' backgrounds, icons and text colours.
 */
package com.dalnolix.natasha.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnolix.natasha.R;

/**
 * The popup is also the one OnClickListener for all 24 interactive views, so a single onClick
 * method dispatches them by id. A new clickable view needs two things: it must be registered in
 * initView, and if it belongs to a group it needs its own case in updateStyle. Without that case a
 * click only reaches the callback.
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity. It supplies the inflation context, the drawables, the colours and the window
     * that show() anchors to and setAlpha dims. It is held for as long as the popup exists.
     */
    private final Activity mContext;
    /**
     * Host window's attributes object, read once in the constructor. Every setAlpha call reuses
     * it: the call changes only alpha and then writes the whole object back to the window.
     */
    private final WindowManager.LayoutParams windowLayoutParams;
    /**
     * Stays null until setOnItemClick is called. While it is null, onClick returns at once, so
     * clicks neither restyle views nor reach any caller.
     */
    private OnItemClick onItemClick;
    /**
     * Metronomer group, labels 1 to 8. updateStyle shows at most one of them as chosen (blue
     * background, white text) and the rest gray with black text.
     */
    private TextView tv_metronomer1;
    private TextView tv_metronomer2;
    private TextView tv_metronomer3;
    private TextView tv_metronomer4;
    private TextView tv_metronomer5;
    private TextView tv_metronomer6;
    private TextView tv_metronomer7;
    private TextView tv_metronomer8;
    /**
     * Sound group containers. These, not the icons inside them, receive the clicks, so updateStyle
     * switches on their ids.
     */
    private LinearLayout ll_sound1;
    private LinearLayout ll_sound2;
    private LinearLayout ll_sound3;
    private LinearLayout ll_sound4;
    private LinearLayout ll_sound5;
    private LinearLayout ll_sound6;
    private LinearLayout ll_sound7;
    private LinearLayout ll_sound8;
    /**
     * Icons inside the sound containers. They are not click targets; updateStyle only repaints
     * them so the chosen tile's image differs from the others'.
     */
    private ImageView iv_sound1;
    private ImageView iv_sound2;
    private ImageView iv_sound3;
    private ImageView iv_sound4;
    private ImageView iv_sound5;
    private ImageView iv_sound6;
    private ImageView iv_sound7;
    private ImageView iv_sound8;
    /**
     * Effect group, six labels. They use the same chosen versus unchosen colours as the metronomer
     * group but are restyled independently of it.
     */
    private TextView tv_effect1;
    private TextView tv_effect2;
    private TextView tv_effect3;
    private TextView tv_effect4;
    private TextView tv_effect5;
    private TextView tv_effect6;

    /**
     * Order matters here. mContext and windowLayoutParams must be assigned before initView, which
     * inflates from mContext. The dismiss listener is installed before show() can run. The first
     * visual selection comes from the layout file until a click or resetSelect changes it.
     */
    public SharePopWindow(final Activity context) {
        super(context);
        mContext = context;
        windowLayoutParams = context.getWindow().getAttributes();
        initView();
        initListener();
    }

    /**
     * The decor view gives showAtLocation a window to attach to. Gravity BOTTOM|CENTER_HORIZONTAL
     * with offsets 0,0 puts the popup flush against the bottom edge of that window.
     */
    public void show() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity behind the popup to half opacity once the popup is on screen. The
        // OnDismissListener from initListener later sets it back to 1.0.
        setAlpha(0.5f);
    }

    /**
     * Builds the popup from R.layout.window_merter_popup and wires every clickable view to this
     * object. Each findViewById cast assumes the layout declares that id with that view type; a
     * missing id or a different type makes construction fail at the cast or at the following
     * setOnClickListener.
     */
    private void initView() {
        // The parent is null because a PopupWindow has no parent view at inflation time. As a
        // result the root's layout_width and layout_height are not applied, and the setWidth and
        // setHeight calls below size the popup instead.
        View view = View.inflate(mContext, R.layout.window_merter_popup, null);
        setContentView(view);
        // Full screen width, with height fitting the content, so the sheet spans the window and is
        // only as tall as its rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events, so the back key can dismiss it. Every
        // dismissal path ends in the same listener, which restores the window alpha.
        setFocusable(true);
        // The enter and exit animations come from the BottomInBottomOut style resource.
        setAnimationStyle(R.style.BottomInBottomOut);
        // Semi-transparent black fill behind the content. In ARGB, the alpha byte 0xb0 is 176 of
        // 255, about 69 percent opaque.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Cancel and sure are kept only as locals. After this method they can be reached only
        // through the View that onClick receives.
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // All group views are stored in fields because updateStyle must repaint every member of a
        // group, not only the one clicked.
        tv_metronomer1 = (TextView) view.findViewById(R.id.tv_metronomer1);
        tv_metronomer2 = (TextView) view.findViewById(R.id.tv_metronomer2);
        tv_metronomer3 = (TextView) view.findViewById(R.id.tv_metronomer3);
        tv_metronomer4 = (TextView) view.findViewById(R.id.tv_metronomer4);
        tv_metronomer5 = (TextView) view.findViewById(R.id.tv_metronomer5);
        tv_metronomer6 = (TextView) view.findViewById(R.id.tv_metronomer6);
        tv_metronomer7 = (TextView) view.findViewById(R.id.tv_metronomer7);
        tv_metronomer8 = (TextView) view.findViewById(R.id.tv_metronomer8);
        ll_sound1 = (LinearLayout) view.findViewById(R.id.ll_sound1);
        ll_sound2 = (LinearLayout) view.findViewById(R.id.ll_sound2);
        ll_sound3 = (LinearLayout) view.findViewById(R.id.ll_sound3);
        ll_sound4 = (LinearLayout) view.findViewById(R.id.ll_sound4);
        ll_sound5 = (LinearLayout) view.findViewById(R.id.ll_sound5);
        ll_sound6 = (LinearLayout) view.findViewById(R.id.ll_sound6);
        ll_sound7 = (LinearLayout) view.findViewById(R.id.ll_sound7);
        ll_sound8 = (LinearLayout) view.findViewById(R.id.ll_sound8);
        iv_sound1 = (ImageView) view.findViewById(R.id.iv_sound1);
        iv_sound2 = (ImageView) view.findViewById(R.id.iv_sound2);
        iv_sound3 = (ImageView) view.findViewById(R.id.iv_sound3);
        iv_sound4 = (ImageView) view.findViewById(R.id.iv_sound4);
        iv_sound5 = (ImageView) view.findViewById(R.id.iv_sound5);
        iv_sound6 = (ImageView) view.findViewById(R.id.iv_sound6);
        iv_sound7 = (ImageView) view.findViewById(R.id.iv_sound7);
        iv_sound8 = (ImageView) view.findViewById(R.id.iv_sound8);
        tv_effect1 = (TextView) view.findViewById(R.id.tv_effect1);
        tv_effect2 = (TextView) view.findViewById(R.id.tv_effect2);
        tv_effect3 = (TextView) view.findViewById(R.id.tv_effect3);
        tv_effect4 = (TextView) view.findViewById(R.id.tv_effect4);
        tv_effect5 = (TextView) view.findViewById(R.id.tv_effect5);
        tv_effect6 = (TextView) view.findViewById(R.id.tv_effect6);
        // Cancel and sure also pass through updateStyle when clicked. No case matches their ids,
        // so only the callback reacts to them.
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_metronomer1.setOnClickListener(this);
        tv_metronomer2.setOnClickListener(this);
        tv_metronomer3.setOnClickListener(this);
        tv_metronomer4.setOnClickListener(this);
        tv_metronomer5.setOnClickListener(this);
        tv_metronomer6.setOnClickListener(this);
        tv_metronomer7.setOnClickListener(this);
        tv_metronomer8.setOnClickListener(this);
        // The containers are registered rather than the iv_sound icons, so a tap anywhere on a
        // tile reports the container's id.
        ll_sound1.setOnClickListener(this);
        ll_sound2.setOnClickListener(this);
        ll_sound3.setOnClickListener(this);
        ll_sound4.setOnClickListener(this);
        ll_sound5.setOnClickListener(this);
        ll_sound6.setOnClickListener(this);
        ll_sound7.setOnClickListener(this);
        ll_sound8.setOnClickListener(this);
        tv_effect1.setOnClickListener(this);
        tv_effect2.setOnClickListener(this);
        tv_effect3.setOnClickListener(this);
        tv_effect4.setOnClickListener(this);
        tv_effect5.setOnClickListener(this);
        tv_effect6.setOnClickListener(this);
    }

    /**
     * Pairs with show(). However the popup closes (back key, an explicit dismiss() from the
     * listener, or otherwise), this resets the host window to full opacity.
     */
    private void initListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
    }

    /**
     * Applies single-choice highlighting to whichever group owns the given view id and leaves the
     * other two groups as they were. Each case rewrites every member of its group, not just the
     * old and new choice. So no previous state is needed, and calling it twice with the same id
     * gives the same look. Ids that belong to no group, such as tv_cancel or tv_sure, change
     * nothing.
     */
    private void updateStyle(int vesid) {
        // Example: vesid R.id.tv_effect3 makes tv_effect3 blue with white text and tv_effect1, 2,
        // 4, 5 and 6 gray with black text. No sound tile or metronomer label is touched.
        switch (vesid) {
            // Sound group. Only the clicked container gets blue_bg_shape, and the other seven get
            // gray_bg_shape. Every icon is set explicitly, so a tile chosen earlier loses its
            // chosen image.
            case R.id.ll_sound1:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                // When slot 1 is chosen it shows subversion_blue1_icon. In every other sound case
                // slot 1 shows subverdsion_blue1 instead.
                iv_sound1.setImageResource(R.mipmap.subversion_blue1_icon);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Slot 2 chosen: its container turns blue and iv_sound2 switches from
            // subnversion_music_white_icon to subnversion_music_blue_icon. Slots 3 to 8 keep their
            // white-named images.
            case R.id.ll_sound2:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_blue_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Trace for ll_sound3: backgrounds 1, 2 and 4 to 8 become gray and 3 becomes blue.
            // iv_sound3 becomes subversion_music_blue1_icon, and the other seven icons return to
            // the images they have when not chosen.
            case R.id.ll_sound3:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_blue1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Slot 4 chosen: only ll_sound4 and iv_sound4 take their blue variants. Everything
            // else in the group gets its unchosen look.
            case R.id.ll_sound4:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_blue2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Slot 5 chosen: iv_sound5 switches to subversion_music_blue3_icon. The rest of the
            // group matches the other cases.
            case R.id.ll_sound5:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_blue3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Slots 6 to 8 use the *_selected_icon image family. Here the white-named image marks
            // an unchosen tile and the blue-named one the chosen tile, so the word selected in the
            // name does not tell the state.
            case R.id.ll_sound6:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_blue3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;
            // Slot 7 chosen: iv_sound7 shows subversion_blue4_selected_icon, while slots 6 and 8
            // keep their white selected-family images.
            case R.id.ll_sound7:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_blue4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_white5_selected_icon);
                break;

            // Slot 8 chosen: iv_sound8 shows subversion_blue5_selected_icon, and the other seven
            // tiles get the same unchosen images as in the slot 7 case.
            case R.id.ll_sound8:
                ll_sound1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                ll_sound8.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                iv_sound1.setImageResource(R.mipmap.subverdsion_blue1);
                iv_sound2.setImageResource(R.mipmap.subnversion_music_white_icon);
                iv_sound3.setImageResource(R.mipmap.subversion_music_white1_icon);
                iv_sound4.setImageResource(R.mipmap.subversion_music_white2_icon);
                iv_sound5.setImageResource(R.mipmap.subversion_music_white3_icon);
                iv_sound6.setImageResource(R.mipmap.subversion_white3_selected_icon);
                iv_sound7.setImageResource(R.mipmap.subversion_white4_selected_icon);
                iv_sound8.setImageResource(R.mipmap.subversion_blue5_selected_icon);
                break;

            // Effect group. Background and text colour change together, so the chosen label reads
            // white on blue and the others black on gray.
            case R.id.tv_effect1:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                // getColor resolves the colour resource through the activity's resources on each
                // call. White and black are the only text colours this method uses.
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            // Effect 2 chosen: the same six background and six colour assignments, with the blue
            // and white pair moved to tv_effect2.
            case R.id.tv_effect2:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            // Effect 3 chosen, as traced in the example at the top of this switch.
            case R.id.tv_effect3:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            // Effect 4 chosen: tv_effect4 becomes blue with white text and the other five become
            // gray with black text.
            case R.id.tv_effect4:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.black));

                break;
            // Effect 5 chosen, same scheme with tv_effect5 highlighted.
            case R.id.tv_effect5:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.black));

                break;
            // Effect 6 chosen, same scheme with tv_effect6 highlighted.
            case R.id.tv_effect6:
                tv_effect1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                tv_effect6.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                tv_effect1.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect2.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect3.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect4.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect5.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_effect6.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            // Metronomer ids are handled in a second switch nested under default, which works like
            // more top-level cases. An id that matches none of its cases, such as tv_cancel,
            // leaves without changing any view.
            default:
                switch (vesid) {
                    // Metronomer group: the same blue/white versus gray/black scheme as the
                    // effects, over eight labels. The order of statements differs from case to
                    // case, but each label gets exactly one background and one text colour per
                    // case.
                    case R.id.tv_metronomer1:
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 2 chosen: tv_metronomer2 turns blue with white text, and labels 1
                    // and 3 to 8 turn gray with black text.
                    case R.id.tv_metronomer2:
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 3 chosen. The chosen label's background is set first, and the
                    // other seven follow in ascending order.
                    case R.id.tv_metronomer3:
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 4 chosen: only tv_metronomer4 ends up blue with white text.
                    case R.id.tv_metronomer4:
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 5 chosen, same scheme with tv_metronomer5 highlighted.
                    case R.id.tv_metronomer5:
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));

                        break;
                    // Metronomer 6 chosen, same scheme with tv_metronomer6 highlighted.
                    case R.id.tv_metronomer6:
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 7 chosen, same scheme with tv_metronomer7 highlighted.
                    case R.id.tv_metronomer7:
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Metronomer 8 chosen. The text colours run 2, 1, 8, 3, 4, 5, 7, 6, and each
                    // label is still set once.
                    case R.id.tv_metronomer8:
                        tv_metronomer8.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                        tv_metronomer1.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer3.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer4.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer5.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer6.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer7.setBackground(mContext.getDrawable(R.drawable.gray_bg_shape));
                        tv_metronomer2.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer1.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer8.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_metronomer3.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer4.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer5.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer7.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_metronomer6.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                }
                // Ends the default branch. Any id listed in neither switch leaves every view
                // unchanged.
                break;
        }
    }

    /**
     * Public entry to updateStyle that skips both the callback and the null-listener check. A
     * caller can use it to show a stored choice: for example, resetSelect(R.id.tv_metronomer4)
     * highlights label 4 without firing onItemClick. One id restyles only one group, so restoring
     * all three groups takes three calls.
     */
    public void resetSelect(int vesid) {
        updateStyle(vesid);
    }

    /**
     * Receives clicks from every view registered in initView.
     */
    @Override
    public void onClick(View v) {
        // This check runs first, so until setOnItemClick is called, clicks are ignored completely,
        // including the highlighting.
        if (onItemClick == null)
            return;
        // Styling runs before the callback. The listener therefore sees the new selection and can
        // override it with resetSelect.
        updateStyle(v.getId());
        // The popup does not dismiss itself here, so closing on cancel or sure is up to the
        // listener. Calling dismiss() restores the window alpha through the listener from
        // initListener.
        onItemClick.onItemClick(v);
    }

    // Dims or restores the host activity's window behind the popup
    private void setAlpha(float alpha) {
        // Writes into the attributes object read in the constructor and applies it as a whole.
        // Every other field held in that object is written back too, not just alpha.
        windowLayoutParams.alpha = alpha;
        mContext.getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Replaces any earlier listener. Passing null turns off both highlighting and callbacks,
     * because onClick tests this field first.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the exact View that was clicked. The implementer tells cancel, sure and each group
     * member apart by comparing v.getId() with the same R.id values that updateStyle uses.
     */
    public interface OnItemClick {
        void onItemClick(View v);
    }

}

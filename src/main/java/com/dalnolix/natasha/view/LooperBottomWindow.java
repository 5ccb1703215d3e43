/*
 * Shows a bottom-anchored popup over an Activity that offers a single-choice set of labelled
 * options plus a numeric counter, and reports each tap to one registered callback. The constructor
 * captures the Activity window's layout attributes, inflates and wires the views, then installs a
 * dismiss listener; show() places the popup and dims the Activity window, and dismissal restores
 * it. Every child view funnels into onClick, which updates backgrounds so exactly one option looks
 * selected, records that option's label in selectedText, or adjusts the counter. After any handled
 * tap the callback receives the clicked view and the current selectedText.
 */
package com.dalnolix.natasha.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnolix.natasha.R;

/**
 * The popup is its own click listener, so one onClick handles every child view and tells them
 * apart by resource id.
 */
public class LooperBottomWindow extends PopupWindow  implements View.OnClickListener{

    /**
     * The Activity is used to inflate the layout, load drawables and reach the window that gets
     * dimmed, so it must outlive the popup.
     */
    private final Activity mContext;
    /**
     * If this is null, onClick does nothing, including the counter and highlight updates.
     */
    private OnItemClick onItemClick;
    /**
     * These option views are the single-choice group; each selection case in onClick resets all of
     * them to their unselected drawable and then highlights one.
     */
    private TextView tv_a_guitar;
    private TextView tv_a_guitar_b;
    private TextView tv_fill_a1;
    private TextView tv_fills_B2;
    private TextView tv_move_door;
    private TextView tv_move_door_b;
    private TextView tv_prelude;
    private TextView tv_postlude;
    private LinearLayout accent;
    private TextView tv_a3;
    private TextView tv_b3;
    private LinearLayout tapo;
    private LinearLayout empty;
    /**
     * Holds the trimmed label of the most recently selected option and persists across taps, so
     * counter and default-case taps pass the previous choice to the callback; it is null until an
     * option is picked.
     */
    private String selectedText;
    private String midiaName;
    /**
     * The two buttons handled by the counter cases in onClick.
     */
    private View ll_reduce;
    private TextView tv_fill_b2;
    private TextView tv_fills_a2;
    private View ll_increase;
    /**
     * Shows count as decimal text, updated only by the increase and reduce cases.
     */
    private TextView tv_value;
    /**
     * Starts at 0 and is kept for the popup's lifetime, so reopening the same instance with show()
     * keeps the previous value.
     */
    private  int count=0;
    /**
     * The same attributes object is changed and reapplied by setAlpha, so dimming and restoring
     * both act on this one instance.
     */
    private final WindowManager.LayoutParams windowLayoutParams;
    /**
     * Assigned only when the tapo row is tapped, by looking up its child label view.
     */
    private TextView tv_tapo;


    /**
     * mContext and windowLayoutParams are assigned before initView because inflation and drawable
     * loading need the Activity; the Activity's window must already exist for
     * getWindow().getAttributes() to be used here.
     */
    public LooperBottomWindow(Activity context) {
        super(context);
        mContext = context;
        windowLayoutParams = context.getWindow().getAttributes();
        initView();
        initListener();
    }

    /**
     * Anchors to the decor view with zero offsets so the popup sits at the bottom edge, centered
     * horizontally, then halves the Activity window's alpha; the dismiss listener from
     * initListener undoes this.
     */
    public void show() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setAlpha(0.5f);
    }

    /**
     * Inflating with a null root drops the layout root's own size parameters, which is why width
     * and height are set explicitly to full width and content height right after.
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.window_looper_popup, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take input focus, so key events such as back go to it
        // while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.BottomInBottomOut);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The cancel and confirm views are kept only as locals; their clicks reach onClick's
        // default case.
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure =  view.findViewById(R.id.tv_sure);
        tv_a_guitar = view.findViewById(R.id.tv_a_guitar);
        tv_a_guitar_b = view.findViewById(R.id.tv_a_guitar_b);
        tv_fill_a1 = view.findViewById(R.id.tv_fill_a1);
        tv_fills_B2 = view.findViewById(R.id.tv_fills_B2);
        tv_move_door =  view.findViewById(R.id.tv_move_door);
        tv_move_door_b =  view.findViewById(R.id.tv_move_door_b);
        tv_prelude =  view.findViewById(R.id.tv_prelude);
        tv_postlude =  view.findViewById(R.id.tv_postlude);
        accent =  view.findViewById(R.id.accent);
        tv_a3 =  view.findViewById(R.id.tv_a3);
        tv_b3 =  view.findViewById(R.id.tv_b3);
        tapo =  view.findViewById(R.id.tapo);
        empty =  view.findViewById(R.id.empty);
        ll_reduce =  view.findViewById(R.id.ll_reduce);
        // The resource ids differ in case from these field names: tv_fill_b2 holds R.id.tv_fill_B2
        // and tv_fills_a2 holds R.id.tv_fills_A2, and those ids are what the onClick cases match
        // on.
        tv_fill_b2 = view.findViewById(R.id.tv_fill_B2);
        tv_fills_a2 = view.findViewById(R.id.tv_fills_A2);
        ll_increase = view.findViewById(R.id.ll_increase);
        tv_value = view.findViewById(R.id.tv_value);
        // Every view found above is registered with this popup as its listener, so a view left out
        // here would never reach onClick.
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_a_guitar.setOnClickListener(this);
        tv_a_guitar_b.setOnClickListener(this);
        tv_fill_a1.setOnClickListener(this);
        tv_fills_B2.setOnClickListener(this);
        tv_move_door.setOnClickListener(this);
        tv_move_door_b.setOnClickListener(this);
        tv_fills_a2.setOnClickListener(this);
        tv_fill_b2.setOnClickListener(this);
        tv_prelude.setOnClickListener(this);
        tv_postlude.setOnClickListener(this);
        tv_a3.setOnClickListener(this);
        tv_b3.setOnClickListener(this);
        accent.setOnClickListener(this);
        empty.setOnClickListener(this);
        tapo.setOnClickListener(this);
        ll_increase.setOnClickListener(this);
        ll_reduce.setOnClickListener(this);
    }



    /**
     * The dismiss listener runs however the popup closes, so the Activity window goes back to full
     * opacity whatever caused the dismissal.
     */
    private void initListener() {
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
    }

    /**
     * Each selection case applies a fixed pattern: read the option's trimmed label into
     * selectedText, give every option its unselected drawable, and give the tapped one its
     * selected drawable. The counter cases change only count and tv_value. Whatever the case, the
     * callback then fires once with the tapped view. For example, tapping the prelude option and
     * then increase twice produces three callbacks, each carrying the prelude label, while
     * tv_value ends at "2".
     */
    @Override
    public void onClick(View v) {
        if(onItemClick!=null){
            switch (v.getId()) {
                // The accent row is a layout, so its label comes from the child tv_accent found
                // inside the tapped view. Selected, it uses center_blue_bg; empty and tapo go back
                // to increase_bg and reduce_bg, and every text option turns gray.
                case R.id.accent:
                    TextView tv_accent = v.findViewById(R.id.tv_accent);
                    selectedText = tv_accent.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    this.accent.setBackground(mContext.getDrawable(R.drawable.center_blue_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // The empty row's label comes from its child tv_empty. Its selected drawable is
                // increase_blue_bg, while accent returns to center_bg and tapo to reduce_bg.
                case   R.id.empty:
                    TextView tv_empty = v.findViewById(R.id.tv_empty);
                    selectedText = tv_empty.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    this.accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    this.empty.setBackground(mContext.getDrawable(R.drawable.increase_blue_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // No upper limit is applied, and selectedText is untouched; with count at 2 a tap
                // makes it 3 and tv_value shows "3".
                case  R.id.ll_increase:
                    count+=1;
                    tv_value.setText(count+"");
                    break;
                // The floor is 0: with count at 0 a tap first gives -1, the check resets it to 0,
                // and tv_value shows "0". With count at 3 the result is 2.
                case  R.id.ll_reduce:
                    count-=1;
                    if(count<0){
                        count=0;
                    }
                    tv_value.setText(count+"");
                    break;

                // The tapo row's label is read from its child tv_tapo. Selected, it uses
                // blue_top_left_bg_shape, while accent and empty return to center_bg and
                // increase_bg.
                case    R.id.tapo:
                    tv_tapo = v.findViewById(R.id.tv_tapo);
                    selectedText = tv_tapo.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    this.tapo.setBackground(mContext.getDrawable(R.drawable.blue_top_left_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;

                // This is the only text option whose selected drawable is blue_top_left_bg_shape;
                // every other text option uses blue_bg_shape when chosen.
                case R.id.tv_a_guitar:
                    selectedText = tv_a_guitar.getText().toString().trim();
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.blue_top_left_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // Selecting this option gives it blue_bg_shape and returns tv_a_guitar to the gray
                // shape, so the two guitar options never both look selected.
                case R.id.tv_a_guitar_b:
                    selectedText = tv_a_guitar_b.getText().toString().trim();
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // Highlights tv_b3 and clears tv_a3 along with every other option, so only one of
                // the pair looks selected.
                case R.id.tv_b3:
                    selectedText = tv_b3.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // The mirror of the tv_b3 case: tv_a3 becomes blue and tv_b3 gray.
                case R.id.tv_a3:
                    selectedText = tv_a3.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // The label passed on is the postlude view's current text, trimmed, so a label
                // changed at runtime is what the callback receives.
                case  R.id.tv_postlude:
                    selectedText = tv_postlude.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));

                    break;
                // Highlights the prelude option and grays the postlude option with the rest of the
                // group.
                case R.id.tv_prelude:
                    selectedText = tv_prelude.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // Selecting this fill option also grays the other three fill views, tv_fill_b2,
                // tv_fills_a2 and tv_fills_B2.
                case R.id.tv_fill_a1:
                    selectedText = tv_fill_a1.getText().toString().trim();
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // This id belongs to the tv_fill_b2 field, not tv_fills_B2, so the label and blue
                // highlight come from tv_fill_b2 while tv_fills_B2 is reset to gray.
                case   R.id.tv_fill_B2:
                    selectedText = tv_fill_b2.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;

                // This case changes the highlight to tv_fills_a2 and assigns its label to
                // selectedText, which the callback below receives.
                case R.id.tv_fills_A2:
                    selectedText = tv_fills_a2.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    break;
                // This id belongs to the tv_fills_B2 field, which becomes blue while tv_fill_b2
                // turns gray.
                case R.id.tv_fills_B2:
                    selectedText = tv_fills_B2.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;

                // Highlights tv_move_door and grays its companion tv_move_door_b along with the
                // rest.
                case R.id.tv_move_door:
                    selectedText = tv_move_door.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // The mirror of the tv_move_door case: the b variant becomes blue and the plain
                // one gray.
                case R.id.tv_move_door_b:
                    selectedText = tv_move_door_b.getText().toString().trim();
                    tv_fills_B2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar_b.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_move_door_b.setBackground(mContext.getDrawable(R.drawable.blue_bg_shape));
                    tv_prelude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_postlude.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_a3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_b3.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    accent.setBackground(mContext.getDrawable(R.drawable.center_bg));
                    empty.setBackground(mContext.getDrawable(R.drawable.increase_bg));
                    tapo.setBackground(mContext.getDrawable(R.drawable.reduce_bg));
                    tv_a_guitar.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_b2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fill_a1.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    tv_fills_a2.setBackground(mContext.getDrawable(R.drawable.gray_lop_bg_shape));
                    break;
                // Cancel and confirm taps end up here, so they change neither backgrounds nor
                // selectedText, and nothing in onClick dismisses the popup. The callback still
                // gets the last selection, or null if nothing has been picked since construction.
                default:
                    break;
            }
            // Runs after every case, including the counter and default cases, so a listener that
            // needs to tell taps apart must check the view's id rather than rely on the string
            // changing.
            onItemClick.onItemClick(v,selectedText);
        }
    }

    /**
     * Alpha applies to the whole Activity window, not the popup: show() passes 0.5 to dim it and
     * the dismiss listener passes 1.0 to restore it. Changing the cached params alone has no
     * effect, so they are reapplied through setAttributes.
     */
    private void setAlpha(float alpha) {
        windowLayoutParams.alpha = alpha;
        mContext.getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Replaces any earlier listener; passing null turns onClick into a no-op.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the tapped view and the current selectedText, which may be null and only changes on
     * option taps, not on counter, cancel or confirm taps.
     */
    public interface OnItemClick {
        void onItemClick(View view,String str);
    }
}

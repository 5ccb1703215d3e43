/*
 * A bottom pop-up with a counter that the user lowers or raises, then confirms or cancels. Showing
 * it dims the host activity's window to half opacity, and dismissing it restores full opacity.
 * Both buttons send a choice code and the current count to the listener; neither button closes the
 * pop-up itself.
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

public class SelectLoopPopWindow extends PopupWindow {

	private final Activity mContext;
	private final WindowManager.LayoutParams windowLayoutParams;
	private LinearLayout ll_reduce, ll_increase;
	private TextView tv_value, tv_sure, tv_cancel;
	IListener ilistener;
	/**
	 * The counter starts at 4 and keeps its value across showings of the same instance.
	 */
	private int count = 4;

	public SelectLoopPopWindow(Activity mContext, IListener ilistener) {
		super(mContext);
		this.mContext = mContext;
		this.ilistener = ilistener;
		windowLayoutParams = mContext.getWindow().getAttributes();
		initView();
		initListener();
	}

	public void show() {
		showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				0);
        setAlpha(0.5f);
	}

	private void initListener() {
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				setAlpha(1f);
			}

		});

	}

	private void initView() {
		View view = View.inflate(mContext, R.layout.window_select_loop, null);
		setContentView(view);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the pop-up takes input and a tap outside can dismiss it.
		setFocusable(true);
		setAnimationStyle(R.style.BottomInBottomOut);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		ll_reduce = view.findViewById(R.id.ll_reduce);
		tv_value = view.findViewById(R.id.tv_value);
		ll_increase = view.findViewById(R.id.ll_increase);
		tv_sure = view.findViewById(R.id.tv_sure);
		tv_cancel = view.findViewById(R.id.tv_cancel);
		ll_reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is floored at 0 and has no upper limit.
				count--;
				if (count < 0)
					count = 0;
				tv_value.setText(count + "");
			}
		});
		ll_increase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				count++;
				tv_value.setText(count + "");
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Choice 1 means confirm and 0 means cancel; the count is sent either way.
				ilistener.callBack(1, count);
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ilistener.callBack(0, count);
			}
		});

	}

	private void setAlpha(float alpha) {
		// Changes the alpha of the activity window, not the pop-up's own background.
		windowLayoutParams.alpha = alpha;
		mContext.getWindow().setAttributes(windowLayoutParams);
	}

	public interface IListener {
		void callBack(int choice,int value);
	}
}

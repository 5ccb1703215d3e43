/*
 * Shows a bottom-anchored dialog that lists tones in a two-column grid under a header showing a
 * cloud record's avatar, name and user. onCreate binds the header views, styles the window, wires
 * the buttons and only then creates the adapter. A tap on an item moves the single selection
 * unless that tone is disabled. Confirm passes the selected index back to the caller and closes
 * the dialog, while cancel reports cancellation and closes it.
 */
package com.dalnolix.natasha.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.shape.view.ShapeButton;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.ToneListAdapter;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.CustomBean;

import java.util.List;

public class ToneSelectorDialog extends Dialog {

    private Context context;
    private ToneListAdapter adapter;
    private List<CustomBean> toneList;
    /**
     * Header source: avatar, name and user name are read once in initView.
     */
    private CloudBean.ResultBean.RecordsBean cloudRecord;
    /**
     * May be null; both buttons check it before calling back.
     */
    private OnToneSelectListener listener;

    private RecyclerView listView;
    private ImageView iv_header;
    private TextView tv_cloud_name;
    private TextView tv_cloud_user;
    private ShapeButton btnCancel;
    private ShapeButton btnConfirm;

    public interface OnToneSelectListener {
        void onToneSelected(int position);
        void onCancel();
    }

    public ToneSelectorDialog(Context context, CloudBean.ResultBean.RecordsBean cloudRecord,
                              List<CustomBean> toneList,
                              OnToneSelectListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.cloudRecord = cloudRecord;
        this.toneList = toneList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tone_selector);

        initView();
        setupDialogStyle();
        setupListeners();
        loadData();
    }

    private void initView() {
        listView = findViewById(R.id.listView);
        iv_header = findViewById(R.id.iv_header);
        tv_cloud_name = findViewById(R.id.tv_cloud_name);
        tv_cloud_user = findViewById(R.id.tv_cloud_user);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);

        // An empty or null avatar falls back to a fixed default image, so the header is never left
        // unloaded.
        String header = cloudRecord.getAvatar();
        if (StringUtils.isEmpty(header)) {
            header = "https://cdn.example/user-header/pic_avatar_default@2x.png";
        } else {
            header = cloudRecord.getAvatar();
        }
        Glide.with(context).load(header).transform(new CircleCrop()).into(iv_header);
        tv_cloud_user.setText(context.getResources().getString(R.string.this_by) + " - " + cloudRecord.getUserName());
        tv_cloud_name.setText(cloudRecord.getName());
    }

    private void setupDialogStyle() {
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;  // 显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Slide animation, width and dim are set here because the translucent theme from the
        // constructor gives none of them.
        params.windowAnimations = R.style.DialogBottomAnimation;  // 关键：自定义动画
        params.dimAmount = 0.5f;

        window.setAttributes(params);
        // FLAG_DIM_BEHIND is what makes the 0.5 dimAmount take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void setupListeners() {
        // 取消按钮
        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        // 确定按钮
        btnConfirm.setOnClickListener(v -> {
            // adapter is only assigned in loadData, which onCreate runs after this method; the
            // lambda reads it at click time, so onCreate must keep this order.
            int selectedPosition = adapter.getSelectedPosition();
            // -1 is treated as no selection, and a disabled tone (enable == 0) is also rejected,
            // so the listener only ever receives the index of an enabled entry.
            if (selectedPosition == -1 || toneList.get(selectedPosition).getEnable() == 0) {
                ToastUtils.show(context.getResources().getString(R.string.select_tone));
                return;
            }

            if (listener != null) {
                listener.onToneSelected(selectedPosition);
            }
            dismiss();
        });
    }

    private void loadData() {
        adapter = new ToneListAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        // A zero change duration makes the full refresh after each selection redraw instantly
        // instead of cross-fading every cell.
        listView.getItemAnimator().setChangeDuration(0);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener((adpater, view, position) -> {
            // Disabled tones only show a toast and never become selected.
            if (adapter.getData().get(position).getEnable() == 0) {
                ToastUtils.show(context.getResources().getString(R.string.preset_off));
                return;
            }
            adapter.setSelectedPosition(position);
            // A full refresh is used so the previously selected cell also redraws as unselected.
            adapter.notifyDataSetChanged();
        });
        adapter.setNewData(toneList);
    }
}

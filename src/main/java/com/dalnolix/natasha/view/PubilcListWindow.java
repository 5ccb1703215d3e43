/*
 * Shows a bottom-anchored dialog holding an optional title, a list of strings and a cancel label,
 * and reports taps to an OnPopListItemListener. The constructor inflates the layout and sizes the
 * window once, so a window height only applies if it is passed to the constructor;
 * setListViewHeight resizes just the list. Chained setters fill in the title, rows and cancel text
 * after construction. The adapter shows each row with a leading +86 or 86 removed, while
 * getDataPositionStr returns the stored string unchanged.
 */
package com.dalnolix.natasha.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.R;

import java.util.ArrayList;

public class PubilcListWindow extends Dialog {

    private String title = "";
    private TextView tvTitle;
    private TextView tvCancle;
    private ListView listView;

    private ArrayList<String> datas;

    /**
     * This default is never written to tvCancle. The label shows the layout's own text until
     * setCancleStr replaces it.
     */
    private String cancleStr = "取消";

    private final Activity baseActivity;
    private final OnPopListItemListener listener;
    /**
     * Zero means no fixed height, so the window wraps its content.
     */
    private int height = 0;

    public PubilcListWindow(Activity baseActivity, OnPopListItemListener listener) {
        super(baseActivity, R.style.bottom_dialog);
        this.baseActivity = baseActivity;
        this.listener = listener;
        intView();
    }

    public PubilcListWindow(Activity baseActivity, OnPopListItemListener listener, int height) {
        super(baseActivity, R.style.bottom_dialog);
        this.baseActivity = baseActivity;
        this.listener = listener;
        // Assigned before intView runs, because intView reads it when sizing the window.
        this.height = height;
        intView();
    }

    private void intView() {
        View contentView = baseActivity.getLayoutInflater().inflate(R.layout.popup_list_window, null);
        tvTitle = contentView.findViewById(R.id.pop_list_title);
        tvCancle = contentView.findViewById(R.id.pop_list_cancle);
        listView = contentView.findViewById(R.id.pop_list_listView);

        // A tap on the content area reports cancel to the listener. Nothing here dismisses the
        // dialog; that is left to the listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancleClick(PubilcListWindow.this);
            }
        });

        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // -1 is MATCH_PARENT, so the window spans the full width; the -2 below is WRAP_CONTENT.
        layoutParams.width = -1;
        if (height != 0) {
            layoutParams.height = height;
        } else {
            layoutParams.height = -2;
        }
        dialogWindow.setAttributes(layoutParams);

        dialogWindow.setGravity(Gravity.BOTTOM);
    }


    public PubilcListWindow setTitle(String titleStr) {
        // Empty titles are ignored, and the title view keeps whatever visibility the layout gives
        // it.
        if (!StringUtils.isEmpty(titleStr)) {
            this.title = titleStr;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    public void setListViewHeight(int height) {
        // New LinearLayout params with full width and the given height replace whatever params the
        // list had before.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        listView.setLayoutParams(layoutParams);
    }

    public PubilcListWindow setListData(ArrayList<String> dataList) {
        // An empty list leaves the previous adapter, data and click handler in place. A non-empty
        // list is kept by reference, so later changes to it affect getDataPositionStr.
        if (dataList.size() > 0) {
            this.datas = dataList;
            listAdapter adapter = new listAdapter(datas);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes datas, so the listener can fetch the unstripped text
                    // with getDataPositionStr.
                    listener.onPopItemClick(PubilcListWindow.this, position);
                }
            });
        }
        return this;
    }

    public String getDataPositionStr(int dataPosition) {
        // Throws if setListData has never received a non-empty list, because datas is then still
        // null.
        return datas.get(dataPosition);
    }

    public PubilcListWindow setCancleStr(String cancle){
        if (!StringUtils.isEmpty(cancle)) {
            this.cancleStr = cancle;
            tvCancle.setText(cancleStr);
        }
       return this;
    }


    class listAdapter extends BaseAdapter {
        ArrayList<String> data;

        public listAdapter(ArrayList<String> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled: the holder caches the TextView, so findViewById runs only when a
            // new row is inflated.
            if (convertView == null) {
                convertView = baseActivity.getLayoutInflater().inflate(R.layout.item_pop_listwindow, null);
                holder = new Holder();
                holder.textView = convertView.findViewById(R.id.pop_list_item);
                holder.textView.setGravity(Gravity.CENTER);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            if (data.size() > 0) {
                // 去掉号码前的国家码 86
                String str = data.get(position);
                // Only the leading prefix is removed. For example, +86123 shows as 123 and 8612
                // shows as 12; other strings are shown as stored.
                if (str.startsWith("+86")){
                    str= str.replaceFirst("\\+86","");
                }else if (str.startsWith("86")){
                    str= str.replaceFirst("86","");
                }
                holder.textView.setText(str);
            }

            return convertView;
        }

        class Holder {
            TextView textView;
        }
    }

}

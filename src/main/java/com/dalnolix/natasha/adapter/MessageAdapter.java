/*
 * Binds a message row: title and content in the chosen language, the creation time, and a panel
 * chosen by message type. The "App" type shows an update row whose tap calls back only when code
 * is 1 and otherwise shows a toast. The second named type shows a service-record panel filled from
 * getTdoubleService, and tapping it opens DialogueActivity with the item as JSON. Other types hide
 * both panels.
 */
package com.dalnolix.natasha.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.MessageActivityBean;
import com.dalnolix.natasha.ui.DialogueActivity;
import com.dalnolix.natasha.utils.MyLog;

public class MessageAdapter extends BaseQuickAdapter<MessageActivityBean.ResultBean, BaseViewHolder> {
    private final Activity activity;
    private final IListener iListener;
    /**
     * Read when the update row is tapped, not at bind time; 1 routes the tap to iListener.
     */
    private int code = 0;
    /**
     * Only the exact value "zh" picks the Cn fields; any other value uses the base fields.
     */
    private String language = "zh";

    public void setCode(int code) {
        this.code = code;
    }

    public MessageAdapter(Activity activity, IListener iListener) {
        super(R.layout.item_message);
        this.activity = activity;
        this.iListener = iListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageActivityBean.ResultBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        LinearLayout ll_open = helper.getView(R.id.ll_open);
        LinearLayout tr_update = helper.getView(R.id.ll_to_update);
        LinearLayout ll_ti_open = helper.getView(R.id.ll_ti_open);
        TextView tv_open = helper.getView(R.id.tv_open);
        ImageView iv_open = helper.getView(R.id.iv_open);
        TextView historyTitle = helper.getView(R.id.history_title);
        TextView historyName = helper.getView(R.id.history_name);
        TextView historyState = helper.getView(R.id.history_state);
        TextView historyPhone = helper.getView(R.id.history_phone);
        TextView historyTime = helper.getView(R.id.history_time);
        TextView historyDescription = helper.getView(R.id.history_description);
        MyLog.e(language);
        // In "zh" mode each Cn field wins when non-empty, and StringUtils.isEmpty counts null as
        // empty, so either missing falls back to the base field.
        if (language.equals("zh")){
            if (StringUtils.isEmpty(item.getMessageTitleCn())){
                tv_title.setText(item.getMessageTitle());
            }else {
                tv_title.setText(item.getMessageTitleCn());
            }
            if(StringUtils.isEmpty(item.getMessageContentCn())){
                tv_content.setText(item.getMessageContent());
            }else {
                tv_content.setText(item.getMessageContentCn());
            }
        }else {
            tv_title.setText(item.getMessageTitle());
            tv_content.setText(item.getMessageContent());
        }

        tv_time.setText(item.getCreateTime());
        // getMessageType is called with equals, so it must not be null.
        if (item.getMessageType().equals("App")) {
            tr_update.setVisibility(View.VISIBLE);
            ll_open.setVisibility(View.GONE);
        } else if (item.getMessageType().equals("预约")) {
            tr_update.setVisibility(View.GONE);
            ll_open.setVisibility(View.VISIBLE);
            // Items of this type must carry a non-null service record, since every line here reads
            // from it.
            historyTitle.setText(item.getTdoubleService().getDeviceName());
            historyName.setText(item.getTdoubleService().getCustomerName());
            // Same status mapping as the history list: "0", "1", then processed for anything else.
            historyState.setText(item.getTdoubleService().getState().equals("0") ? mContext.getResources().getString(R.string.untreated) : item.getTdoubleService().getState().equals("1") ? mContext.getResources().getString(R.string.being_processed) : mContext.getResources().getString(R.string.processed));
            historyPhone.setText(item.getTdoubleService().getPhone());
            historyTime.setText(item.getTdoubleService().getCreateTime());
            historyDescription.setText(item.getTdoubleService().getProblemDescription());
        } else {
            tr_update.setVisibility(View.GONE);
            ll_open.setVisibility(View.GONE);
        }
        // Set on every bind whatever the row's visibility; because code is read at tap time,
        // setCode takes effect without rebinding.
        tr_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e("onClick" + code);
                if (code == 1) {
                    iListener.callBack();
                } else {
                    // Shows a fixed message when code is anything other than 1.
                    ToastUtils.show("当前已经是最新版本啦");
                }
            }
        });
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DialogueActivity.class);
                // The whole item is sent as a JSON string under the "data" extra.
                intent.putExtra("data", GsonUtils.toJson(item));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Affects only rows bound after the call; no refresh is triggered here.
     */
    public void setLanguage(String language) {
        this.language = language;
    }
    public interface IListener {
        void callBack();
    }
}

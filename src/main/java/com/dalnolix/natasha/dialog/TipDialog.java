/*
 * Shows a message in a dialog that has a close icon. The text and a close callback come in through
 * the constructors or the chained setters, and they are held in fields until onCreate runs.
 * onCreate inflates R.layout.my_dialog, stops taps outside the dialog from closing it, wires the
 * close icon to onClick and puts the stored content into tv_content. A tap on the close icon
 * notifies the listener, if one is set, and then dismisses the dialog.
 */
package com.dalnolix.natasha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.view.ComposeTextView;

public class TipDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept apart from the inherited context and assigned in every constructor.
     */
    private final Context mContext;
    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private TextView mTitle;
    private TextView mContent;
    private TipDialog.OncloseListener listener;
    private ImageView iv_close;
    private TextView tv_content;
    private ComposeTextView cv_content;

    public TipDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public TipDialog(Context mContext, int themeResId, String content) {
        super(mContext, themeResId);
        this.mContext = mContext;
        // Content is only read in onCreate, which Android runs once, on the first show; later
        // changes do not reach the text view.
        this.content=content;
    }

    public TipDialog(Context mContext, int themeResId, OncloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener=listener;
    }

    public TipDialog(Context mContext, int themeResId, String content, OncloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content=content;
        this.listener=listener;
    }

    protected TipDialog(Context mContext, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before show().
     */
    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public TipDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        // Outside taps are ignored, but the Dialog default still lets the back key cancel, and
        // that path does not call the listener.
        setCanceledOnTouchOutside(false);
        iv_close = findViewById(R.id.iv_close);
        // The dialog itself handles the click, which routes the close icon through onClick below.
        iv_close.setOnClickListener(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // String.valueOf turns a null content into the text "null", so the log call always gets a
        // real message.
        Log.e("content===============>",String.valueOf(content));
        // A null content leaves the text view empty.
        tv_content.setText(content);

    }

    /**
     * Wraps the body in an HTML page styled as black 34px text and declares UTF-8 twice: in a meta
     * tag and as the WebView default encoding. It then loads the page with a null base URL, so
     * relative links in the body have no base to resolve against. The body is inserted as raw
     * markup.
     */
    private void setWebString(WebView wv_client, String body) {
        //、文档内容字符以utf-8字符编码集合的格式进行显示
        //、设置标签的样式信息
        String content = "<html>" +
                "<head>" +
                "<meta http-equiv='content-type' content='text/html; charset=utf-8'>" +
                "<meta charset='utf-8'  content='1'>" +
                "</head>" +
                "<body style='color: black;font-size:34px;'>" +
                "<p></p>" + body + "</body>" + "</html>";
        //使用WebView显示内容：设置WebView展示内容的编码字符集
        wv_client.getSettings().setDefaultTextEncodingName("utf-8");
        //loadDataWithBaseURL :  baseUrl 为空、data : 文档的主体内容信息、 mimeType : MiME类型信息 、 encoding : 编码格式
        wv_client.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    @Override
    public void onClick(View v) {
        // Only the close icon's id is matched, and clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    // The listener always receives true here, and it runs before dismiss() closes
                    // the dialog.
                    listener.onClick(true);
                }
                dismiss();
                break;
        }
    }


    /**
     * Callback for the close icon, and the only caller shown passes true.
     */
    public interface OncloseListener {
        void onClick(boolean node);
    }

}

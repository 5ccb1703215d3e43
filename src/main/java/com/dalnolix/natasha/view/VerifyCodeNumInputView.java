/*
 * Collects one character per EditText and steers focus so that input always fills the fields left
 * to right and deletes right to left. Every edit, delete key or focus move runs through
 * requestEditTextFocus, which places focus on the first empty field. Touches on the fields are
 * swallowed, so the user cannot jump between them. After each text change the listener learns
 * whether every field is filled.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnolix.natasha.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeNumInputView extends LinearLayout {
    /**
     * Fields in the order they appear as direct children after inflation; this order defines the
     * digit order of getText.
     */
    private final List<EditText> editTextList = new ArrayList<>();
    private VerifyCodeNumInputView.TextCompletedListener textCompletedListener;


    public VerifyCodeNumInputView(Context context) {
        super(context);
        init();
    }

    public VerifyCodeNumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifyCodeNumInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //将自定义的布局文件设置给该控件
        LayoutInflater.from(getContext()).inflate(R.layout.view_verify_code_num_et, this, true);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editTextList.add(editText);
                editText.addTextChangedListener(textWatcher);
                editText.setOnKeyListener(onKeyListener);
                editText.setOnTouchListener(onTouchListener);

                // Called inside the loop, so by the end the first empty field holds focus.
                requestEditTextFocus();
            }
        }
    }

    /**
     * True when no field is empty, including the case of no fields at all.
     */
    public boolean getAllTextCompleted() {
        boolean allTextCompleted = true;
        for (EditText editText : editTextList) {
            if (editText.getText().length() == 0) {
                allTextCompleted = false;
                break;
            }
        }
        return allTextCompleted;
    }

    public void setTextCompletedListener(VerifyCodeNumInputView.TextCompletedListener textCompletedListener) {
        this.textCompletedListener = textCompletedListener;
    }

    public String getText() {
        StringBuilder result = new StringBuilder();
        for (EditText editText : editTextList) {
            result.append(editText.getText());
        }
        return result.toString();
    }

    /**
     * Clears the rightmost non-empty field whatever field has focus; for example, with 1, 2 and 3
     * typed into four fields it clears the third. Does nothing when every field is empty.
     */
    private void requestEditTextDel() {
        for (int i = editTextList.size() - 1; i >= 0; i--) {
            EditText editText = editTextList.get(i);
            if (editText.getText().length() > 0) {
                editText.setText(null);
                break;
            }
        }
    }

    /**
     * Focuses the first empty field and opens the keyboard, or, when all are filled, focuses the
     * last one without opening it. Returns whether all fields are filled, which is true for an
     * empty list.
     */
    private boolean requestEditTextFocus() {
        boolean allTextCompleted = true;
        for (EditText editText : editTextList) {
            if (editText.getText().length() == 0) {
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
                allTextCompleted = false;
                break;
            }
        }
        if (allTextCompleted) {
            int lastIndex = editTextList.size() - 1;
            if (lastIndex >= 0) {
                editTextList.get(lastIndex).requestFocus();
            }
        }
        return allTextCompleted;
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean allTextCompleted = requestEditTextFocus();
            if (textCompletedListener != null) {
                textCompletedListener.textCompleted(allTextCompleted);
                // Runs again because the callback may change field contents, so focus matches the
                // state after it returns.
                requestEditTextFocus();
            }
        }
    };

    private final OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down event is handled, so a single press deletes one character.
            // Clearing a field also triggers afterTextChanged, which reports the new incomplete
            // state.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                requestEditTextDel();
                requestEditTextFocus();
                return true;
            }
            return false;
        }
    };

    // Consumes all touches so the user cannot move focus between the fields directly
    private final OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    public interface TextCompletedListener {
        void textCompleted(boolean allTextCompleted);
    }
}

/*
 * Builds an Android bottom sheet of text rows under a full-width cancel row. builder() must come
 * first, because it inflates the layout and creates the Dialog that the setters and show() use.
 * addSheetItem only records items. show() turns them into TextViews and then displays the dialog.
 * Tapping a row calls that item's listener with its 1-based position and then dismisses. Cancel
 * just dismisses.
 */
package com.dalnolix.natasha.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ViewActionsheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices sliding up from the bottom, with a cancel row under them. A tapped item closes
 * the sheet and reports its number, counted from 1.
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        /**
         * The only row colour; colorRes is a colour resource id resolved with ContextCompat when
         * rows are built.
         */
        Blue(R.color.actionsheet_blue);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    /**
     * Both this and binding stay null until builder(); calling setCancelable,
     * setCanceledOnTouchOutside or show earlier fails on them.
     */
    private Dialog dialog;
    private ViewActionsheetBinding binding;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        // The sheet is forced to at least the screen width, so it spans the screen even when the
        // dialog window would wrap its content.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        binding.txtTitle.setVisibility(View.GONE);
        // Cancel dismisses without calling any item listener.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom-start gravity with zero x and y offsets pins the window to the bottom-left
            // corner.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Rows appear in the order added; the first added reports 1.
        items.add(new SheetItem(text, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        LinearLayout content = binding.lLayoutContent;
        // Rows are rebuilt from items on every show, so clearing first keeps a second show from
        // duplicating them.
        content.removeAllViews();
        content.setOrientation(LinearLayout.VERTICAL);
        TypedValue pressed = new TypedValue();
        // Resolves the theme's selectableItemBackground so each row gets the platform's pressed
        // feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true);
        // A fixed 45 dp row height converted to pixels, e.g. 135 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                context.getResources().getDisplayMetrics());
        int size = items.size();
        for (int i = 0; i < size; i++) {
            SheetItem item = items.get(i);
            // Captured per row because the click lambda needs a final copy of the index, shifted
            // to count from 1.
            final int which = i + 1;
            TextView textView = new TextView(context);
            textView.setText(item.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, item.color.colorRes));
            textView.setBackgroundResource(pressed.resourceId);
            textView.setOnClickListener(v -> {
                // The listener runs before the dismiss, while the dialog is still showing.
                item.listener.onClick(which);
                dialog.dismiss();
            });
            content.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    private static class SheetItem {
        final String text;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }
}

/*
 * Builds a two-button dialog. Builder collects the title, message, button texts and click
 * listeners, and build() hands the whole builder to the private constructor, which inflates the
 * layout and copies the texts into the views. The click handlers keep a reference to the builder
 * and look up its listener on each click, so a listener set on the builder after build() still
 * takes effect, while later text changes do not. A typical chain is Builder(context), the setters,
 * build(), then shown().
 */
package com.dalnolix.natasha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.UsualDialogBinding;

/**
 * Confirm / cancel dialog with a title and a message. The listeners decide when it closes.
 */
public class UsualDialogger extends Dialog {
    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    private UsualDialogger(Builder builder) {
        super(builder.context, R.style.MyUsualDialog);
        UsualDialogBinding binding = UsualDialogBinding.inflate(LayoutInflater.from(builder.context));
        setContentView(binding.getRoot());
        binding.tvTitle.setText(builder.title);
        binding.tvMessage.setText(builder.message);
        binding.btnConfirm.setText(builder.confirmText);
        binding.btnCancel.setText(builder.cancelText);
        binding.btnConfirm.setOnClickListener(v -> {
            // With no listener set, the click does nothing and the dialog stays open.
            if (builder.confirmListener != null) builder.confirmListener.onClick(v);
        });
        binding.btnCancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) builder.cancelListener.onClick(v);
        });
    }

    /**
     * A static factory named like the nested class; it is the only way to get a Builder, since the
     * Builder constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Returns the dialog after showing it so a chain can keep the reference, for example to
     * dismiss it from a listener.
     */
    public UsualDialogger shown() {
        show();
        return this;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private onConfirmClickListener confirmListener;
        private onCancelClickListener cancelListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, onConfirmClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public UsualDialogger build() {
            return new UsualDialogger(this);
        }
    }
}

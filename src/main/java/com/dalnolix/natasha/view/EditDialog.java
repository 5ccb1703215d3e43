/*
 * Shows a one-field input layout in a dialog styled with MyDialog. Both buttons pass the field's
 * trimmed text to the registered listener. Text can be preset with setEtText before the dialog is
 * shown.
 */
package com.dalnolix.natasha.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ViewEnterEditBinding;

/**
 * Dialog with one text field: sure hands the entered text on and closes, cancel hands it on and
 * leaves closing to the listener.
 */
public class EditDialog extends Dialog {
    /**
     * Both callbacks receive the trimmed field text. The method names are used as declared.
     */
    public interface OnPosNegClickListener {
        void posClickListener(String info);

        void negCliclListener(String info);
    }

    private final ViewEnterEditBinding binding;
    private OnPosNegClickListener listener;

    public EditDialog(Context context) {
        super(context, R.style.MyDialog);
        binding = ViewEnterEditBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvSure.setOnClickListener(v -> {
            if (listener != null) listener.posClickListener(text());
            // Sure always closes the dialog, whether or not a listener is set.
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            // With a listener set, cancel does not close the dialog itself, so the listener must
            // dismiss it. Without a listener, cancel() closes it.
            if (listener != null) {
                listener.negCliclListener(text());
            } else {
                cancel();
            }
        });
    }

    private String text() {
        // Leading and trailing whitespace is removed, so blank input arrives as an empty string.
        return binding.etInput.getText().toString().trim();
    }

    public void setEtText(String text) {
        binding.etInput.setText(text);
        // Moves the cursor to the end of the preset text.
        binding.etInput.setSelection(binding.etInput.getText().length());
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.listener = listener;
    }
}

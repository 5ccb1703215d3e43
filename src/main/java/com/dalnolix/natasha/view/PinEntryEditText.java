/*
 * Hides the normal EditText look and draws, in onDraw, one slot per allowed character, either as a
 * line or as slotBackground, with the typed character or the mask centred in it. The length filter
 * keeps the text at most pinLength long. onSelectionChanged pins the caret to the end, so input
 * only appends or deletes there. onTextChanged tells the listener once the text grows to
 * pinLength. One slot state (selected, focused or none) drives both the line colour and the
 * background drawable.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalnolix.natasha.R;

/**
 * Code entry field drawn as one slot per character (android:maxLength slots, 4 when not given),
 * each with a line or a background under it. When the last slot is filled the listener gets the
 * whole code.
 */
public class PinEntryEditText extends AppCompatEditText {
    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int pinLength;
    private final float space;
    private final float lineStroke;
    private final float lineStrokeSelected;
    private final float textBottomPadding;
    private final String mask;
    private final Drawable slotBackground;
    private final ColorStateList lineColors;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slot = new RectF();
    private OnPinEnteredListener listener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // maxLength is read straight from the android namespace because the same number sets how
        // many slots are drawn; 4 is used when it is absent or no attributes are passed.
        pinLength = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        // Replaces any filters from XML, so the code can never be longer than the number of slots.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText);
        // All four sizes are pixels, with defaults of 24, 1, 2 and 8 dp converted through dp().
        space = a.getDimension(R.styleable.PinEntryEditText_pinCharacterSpacing, dp(24));
        lineStroke = a.getDimension(R.styleable.PinEntryEditText_pinLineStroke, dp(1));
        lineStrokeSelected = a.getDimension(R.styleable.PinEntryEditText_pinLineStrokeSelected, dp(2));
        textBottomPadding = a.getDimension(R.styleable.PinEntryEditText_pinTextBottomPadding, dp(8));
        // A null mask draws the real characters; otherwise this string is drawn in every filled
        // slot.
        mask = a.getString(R.styleable.PinEntryEditText_pinCharacterMask);
        slotBackground = a.getDrawable(R.styleable.PinEntryEditText_pinBackgroundDrawable);
        ColorStateList colors = a.getColorStateList(R.styleable.PinEntryEditText_pinLineColors);
        a.recycle();
        // ColorStateList takes the first matching entry, so selected wins over focused, and the
        // empty state set, placed last, matches every other case.
        lineColors = colors != null ? colors : new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_focused}, {}},
                new int[]{Color.parseColor("#FC5368"), Color.parseColor("#86858A"), Color.parseColor("#4D4D55")});
        // The field draws its own slots: no cursor, no text selection, no background.
        setBackgroundResource(0);
        setCursorVisible(false);
        setTextIsSelectable(false);
        setLongClickable(false);
        // Returning false from onCreateActionMode stops the copy and paste bar from opening.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the focus and opens the keyboard on this field.
     */
    public void focus() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, 0);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore means characters were added. Deleting from a full code, or
        // replacing it with text of equal length, therefore does not fire; with pinLength 4,
        // typing the fourth digit fires with all four.
        if (listener != null && text.length() == pinLength && lengthAfter > lengthBefore) {
            listener.onPinEntered(text);
        }
        // Slots are drawn from the text, so every change redraws them.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays behind the last character.
        Editable text = getText();
        // The setSelection call comes back here with the caret at the end and then reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Free width minus the gaps, shared among the slots. For example, width 300, no padding, 4
        // slots and space 24 give (300 - 72) / 4 = 57 px each, and slot 2 starts at 2 * (57 + 24)
        // = 162.
        float charSize = (available - space * (pinLength - 1)) / pinLength;
        float bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < pinLength; i++) {
            float left = getPaddingLeft() + i * (charSize + space);
            slot.set(left, getPaddingTop(), left + charSize, bottom);
            // The slot the next character goes in is the selected one while the field has focus.
            boolean selected = isFocused() && i == Math.min(length, pinLength - 1);
            // The same state array drives the background drawable and the line colour, so both
            // follow one rule.
            int[] state = selected ? new int[]{android.R.attr.state_selected}
                    : isFocused() ? new int[]{android.R.attr.state_focused} : new int[]{};
            if (slotBackground != null) {
                slotBackground.setState(state);
                slotBackground.setBounds((int) slot.left, (int) slot.top, (int) slot.right, (int) slot.bottom);
                slotBackground.draw(canvas);
            } else {
                // Without a background drawable, a line runs along the slot's bottom, thicker for
                // the selected slot.
                linePaint.setStrokeWidth(selected ? lineStrokeSelected : lineStroke);
                linePaint.setColor(lineColors.getColorForState(state, Color.GRAY));
                canvas.drawLine(slot.left, bottom, slot.right, bottom, linePaint);
            }
            if (i < length) {
                String c = mask != null ? mask : String.valueOf(text.charAt(i));
                float width = textPaint.measureText(c);
                // The character is centred across the slot, with its baseline textBottomPadding
                // above the bottom line.
                canvas.drawText(c, left + (charSize - width) / 2, bottom - textBottomPadding, textPaint);
            }
        }
    }
}

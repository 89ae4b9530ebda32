/*
 * Draws a numeric, six-character-capped EditText as six rounded boxes with one digit centred in
 * each, in place of the usual text, caret and background. Every text change goes through the
 * TextWatcher to the listener, and a change that leaves six characters also sends the whole code.
 * The caret is pinned to the end, so digits are only appended or deleted.
 */
package com.evbero.showme.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for a 6-digit code drawn as six boxes, one digit in each. The listener hears every change
 * and, once all six digits are in, the whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    /**
     * Converts dp to px for the stroke, the gaps and the corner radius.
     */
    private final float density;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputListener onInputListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The LengthFilter keeps the text at six characters or fewer, so onDraw never has more
        // digits than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1 * density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onInputListener != null) {
                    onInputListener.OnEdittextChange(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, so replacing one full
                // code with another reports again.
                if (s.length() == CODE_LENGTH && onInputListener != null) {
                    onInputListener.OnInputOk(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** The digits typed so far. */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Keep the caret at the end: digits are only added or removed there.
        int end = getText() == null ? 0 : getText().length();
        // setSelection calls back into this method with both ends equal to end, and that call
        // reaches super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the only thing drawn is the boxes and their digits.
        String code = getCode();
        float gap = 8 * density;
        // Box side is the smaller of the width share and the height less the stroke. For example,
        // width 380, height 60 and density 2 give gap 16, size min(50, 58) = 50, startX 0 and top
        // 5.
        float size = Math.min((getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, getHeight() - boxPaint.getStrokeWidth());
        float startX = (getWidth() - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        digitPaint.setTextSize(getTextSize());
        digitPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = startX + i * (size + gap);
            box.set(left, top, left + size, top + size);
            // The box waiting for the next digit is highlighted.
            boxPaint.setColor(i == code.length() && isFocused() ? Color.parseColor("#6E62FF") : Color.parseColor("#C5C9CE"));
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < code.length()) {
                // Subtracting half of ascent plus descent puts the glyph's vertical middle on the
                // box centre.
                canvas.drawText(code.substring(i, i + 1), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, digitPaint);
            }
        }
    }

    public interface OnInputListener {

        void OnEdittextChange(CharSequence s, int start, int before, int count);

        /** All six digits have been entered. */
        void OnInputOk(String code);
    }
}

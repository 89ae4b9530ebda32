package com.evbero.showme.android.widget.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose background is a rounded, filled or gradient shape driven by
 * {@link RoundViewDelegate}, e.g. {@code view.getDelegate().setBackgroundColor(color)}.
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is built after super, so it can read the background from the layout. With
        // styling attributes it restyles at once.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}

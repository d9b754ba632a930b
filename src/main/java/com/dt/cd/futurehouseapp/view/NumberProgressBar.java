/*
 * Draws a thin two-colour bar split by its percentage text. The reached part runs from the left
 * padding up to the text, the text follows after a small gap, and the unreached part fills the
 * rest. The height comes from the text's font metrics, and setProgress stores the value and
 * redraws.
 */
package com.dt.cd.futurehouseapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar with the percentage drawn at the end of the reached part, e.g. "42%".
 */
public class NumberProgressBar extends View {

    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(0xFF3072F6);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF3072F6);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one line of text plus vertical padding; the bar is thinner than the text, so
        // the text decides the height.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        // Width takes whatever the parent offers; resolveSize honours an exact or at-most height
        // from the parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Bar space excludes the text and a gap on each side, so at 100 the text ends at the right
        // edge. With width 300, text 30 and offset 6, the span is 258, and at 50 the text starts
        // at 129.
        float textStart = left + (right - left - textWidth - 2 * textOffset) * progress / 100;
        // At 0, textStart equals left, so no reached segment is drawn.
        if (textStart > left) {
            canvas.drawRect(left, centerY - barHeight / 2, textStart, centerY + barHeight / 2, reachedPaint);
        }
        // This baseline centres the text's glyphs on centerY.
        canvas.drawText(text, textStart + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + 2 * textOffset;
        // At 100, unreachedStart equals right, so no grey segment is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}

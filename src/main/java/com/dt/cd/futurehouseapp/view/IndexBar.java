/*
 * Draws a column of index letters and maps touches to them. onDraw and onTouchEvent both use
 * getGap and getTopOfIndex, so a touched y lands in the same slot where its letter is drawn. On
 * down or move, the letter goes to the hint TextView, and getPosByTag finds the first source row
 * with that tag for the LinearLayoutManager to scroll to; up or cancel hides the hint.
 * setNeedRealIndex has to be called before setmSourceDatas, because the letter list is rebuilt
 * only inside setmSourceDatas.
 */
package com.dt.cd.futurehouseapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dt.cd.futurehouseapp.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A–Z side index. Touching a letter shows it in the hint view and scrolls the list to the first
 * row whose tag is that letter. With setNeedRealIndex(true) only the tags present in the data are
 * listed, in data order (the data arrive sorted, "#" last).
 */
public class IndexBar extends View {

    /**
     * These are the default letters, kept unless real-index mode replaces them from the data.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The list is a mutable copy, so the constant array itself is never changed.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Preferred distance between letter slots: 18dp converted to pixels.
     */
    private final float mGapHeight;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is 12sp via scaledDensity, which follows the user's font scale, while the gap
        // uses plain density.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFF666666);
        mGapHeight = 18 * getResources().getDisplayMetrics().density;
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            // Keeps first-seen order and drops repeats; tags A, A, C, # give A, C, #.
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.getTag())) {
                    mIndexDatas.add(bean.getTag());
                }
            }
        }
        // Only a redraw is needed, because the view's measured size does not depend on the letter
        // list.
        invalidate();
        return this;
    }

    /**
     * The letters sit centred in the view, one gap apart, closer together if they do not fit.
     */
    private float getGap() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // An empty list falls back to mGapHeight, which avoids a division by zero. Otherwise the
        // gap shrinks to fit: with mGapHeight 54px, 27 letters and 400px available, the gap is
        // min(54, 14.8) = 14.8.
        return mIndexDatas.isEmpty() ? mGapHeight : Math.min(mGapHeight, (float) available / mIndexDatas.size());
    }

    private float getTopOfIndex() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the block of letters vertically; with 500px available, 10 letters and a 36px
        // gap, top is paddingTop + (500 - 360) / 2 = paddingTop + 70.
        return getPaddingTop() + (available - getGap() * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getGap();
        float top = getTopOfIndex();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            // Centres each glyph in its slot. It takes the slot middle and subtracts the midpoint
            // of ascent and descent; ascent is negative.
            float baseline = top + gap * i + gap / 2 - (metrics.ascent + metrics.descent) / 2;
            // Each letter is centred horizontally by its own measured width.
            canvas.drawText(index, (getWidth() - mPaint.measureText(index)) / 2, baseline, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                // With top 70 and gap 36, a touch at y 150 gives (150 - 70) / 36 = 2, the third
                // letter. A touch at y 50 gives -0.55, which the int cast truncates to 0.
                int pressI = (int) ((event.getY() - getTopOfIndex()) / getGap());
                // The clamp means dragging past either end keeps selecting the first or last
                // letter.
                pressI = Math.max(0, Math.min(mIndexDatas.size() - 1, pressI));
                String text = mIndexDatas.get(pressI);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                int position = getPosByTag(text);
                // A letter with no matching row, possible in the default A–Z mode, still shows in
                // the hint but does not scroll the list.
                if (mLayoutManager != null && position != -1) {
                    // Offset 0 puts the matched row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture's move
        // and up events.
        return true;
    }

    /**
     * The first row with that tag, or -1.
     */
    private int getPosByTag(String tag) {
        if (mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                // Linear scan where the first match wins, so the list scrolls to the first row of
                // each group.
                if (tag.equals(mSourceDatas.get(i).getTag())) {
                    return i;
                }
            }
        }
        return -1;
    }
}

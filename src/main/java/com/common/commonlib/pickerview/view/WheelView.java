/*
 * Draws a vertical list of adapter items around a centre band and scrolls it by a pixel offset,
 * totalScrollY, counted from initPosition. Touch drags change the offset directly. A fling hands
 * the wheel to an InertiaTimerTask on a shared background executor, and the main-thread handler
 * turns MSG_INVALIDATE into a redraw and MSG_SETTLE into a settle. Settling picks a row, clamps it
 * when the wheel is not cyclic, eases the offset towards it on the main thread, then reports
 * getCurrentItem() to the listener. cancelFuture() runs before every new motion, so a fling and a
 * settle never move the offset together.
 */
package com.common.commonlib.pickerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.commonlib.R;
import com.common.commonlib.pickerview.adapter.WheelAdapter;
import com.common.commonlib.pickerview.interfaces.IPickerViewData;
import com.common.commonlib.pickerview.listener.OnItemSelectedListener;
import com.common.commonlib.pickerview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of items: drag or fling it, and it settles on the item nearest the centre.
 */
public class WheelView extends View {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SETTLE = 2000;

    /**
     * One daemon thread, shared by every wheel, runs the fling tasks, so it never keeps the
     * process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so invalidate() and settling run on the UI thread whichever thread
     * sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_INVALIDATE) {
            invalidate();
        } else if (msg.what == MSG_SETTLE) {
            smoothScroll(0);
        }
        return true;
    });

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int touchSlop;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ScheduledFuture<?> future;

    private int gravity;
    private float textSize;
    private float lineSpacingMultiplier;
    private int itemsVisible = 7;
    private boolean isLoop = true;
    /**
     * Pixel height of one row. It is never below 1, so the divisions by it in drawing and settling
     * cannot divide by zero.
     */
    private float itemHeight;

    /** Index at scroll offset 0; totalScrollY counts pixels from there. */
    private int initPosition;
    /**
     * Volatile because the public getter and setter can be used from the executor thread the fling
     * task runs on, while drawing reads the value on the UI thread.
     */
    private volatile float totalScrollY;
    /**
     * Offset the settle animation eases towards; always a whole multiple of itemHeight.
     */
    private float settleTarget;
    private float lastY;
    private float downY;
    /**
     * Set once the finger has strayed more than touchSlop from the down point; on release it
     * decides between tap and drag.
     */
    private boolean moved;

    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            // Each step closes a third of the gap. From 90 px the gap shrinks to 60, 40, 26.7 and
            // so on, and is within 1 px after 12 steps, so the 13th run snaps onto the target.
            float rest = settleTarget - totalScrollY;
            if (Math.abs(rest) <= 1f) {
                totalScrollY = settleTarget;
                invalidate();
                // The listener fires only at the end of a settle, never during drags or
                // setCurrentItem.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return;
            }
            totalScrollY += rest / 3;
            invalidate();
            handler.postDelayed(this, 10);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unset attributes fall back to the library colours, a 2 px divider, the library text size
        // and 1.6 line spacing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pickerview);
        gravity = a.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER);
        paintOuter.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorOut,
                getResources().getColor(R.color.pickerview_wheelview_textcolor_out)));
        paintCenter.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorCenter,
                getResources().getColor(R.color.pickerview_wheelview_textcolor_center)));
        paintDivider.setColor(a.getColor(R.styleable.pickerview_wheelview_dividerColor,
                getResources().getColor(R.color.pickerview_wheelview_textcolor_divider)));
        paintDivider.setStrokeWidth(a.getDimension(R.styleable.pickerview_wheelview_dividerWidth, 2f));
        textSize = a.getDimension(R.styleable.pickerview_wheelview_textSize,
                getResources().getDimension(R.dimen.pickerview_textsize));
        lineSpacingMultiplier = a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, 1.6f);
        a.recycle();
        // Only LEFT and RIGHT are matched exactly; any other gravity, including START or combined
        // flags, centres the text.
        Paint.Align align = gravity == Gravity.LEFT ? Paint.Align.LEFT
                : gravity == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER;
        paintOuter.setTextAlign(align);
        paintCenter.setTextAlign(align);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Any running fling or settle is stopped first, so only one task moves the wheel.
                cancelFuture();
                // The task starts at once and reruns 5 ms after each run ends, until it is
                // cancelled.
                future = EXECUTOR.scheduleWithFixedDelay(
                        new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        updateItemHeight();
    }

    /** Item text size in sp. */
    public final void setTextSize(float size) {
        // Converts sp to px. For example, 18 sp at scaledDensity 3 gives 54 px text and, at 1.6
        // spacing, 86.4 px rows.
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        updateItemHeight();
    }

    public final void setItemsVisibleCount(int visibleCount) {
        // At least one row is shown. The measured height depends on this count, hence
        // requestLayout.
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    /** Row height as a multiple of the text size (at least 1). */
    public final void setLineSpacingMultiplier(float multiplier) {
        // Not clamped here; updateItemHeight treats anything below 1 as 1.
        lineSpacingMultiplier = multiplier;
        updateItemHeight();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the items; the current item is kept, within the new item count. */
    public final void setAdapter(WheelAdapter adapter) {
        // With no scroll offset the raw initPosition is kept as is, because getCurrentItem would
        // wrap or clamp it against the old adapter's count.
        int current = totalScrollY == 0 ? initPosition : getCurrentItem();
        cancelFuture();
        this.adapter = adapter;
        totalScrollY = 0;
        int count = getItemsCount();
        // Clamped into the new range, so item 7 with 5 new items becomes 4. With no items the
        // value is kept for a later adapter.
        initPosition = count == 0 ? current : Math.max(0, Math.min(current, count - 1));
        invalidate();
    }

    public final int getCurrentItem() {
        // Rounds the offset to whole rows. With 64 px rows, an offset of 100 px is 1.56, which
        // rounds to 2 rows on.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        int count = getItemsCount();
        if (count == 0) {
            return index;
        }
        // Cyclic wheels wrap, and the extra + count handles negatives: -1 with 5 items gives 4.
        // Other wheels clamp to 0..count-1. An empty adapter returns the unwrapped index.
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        // Not clamped and the listener is not called. Drawing skips indexes outside the items
        // unless the wheel is cyclic.
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void cancelFuture() {
        if (future != null) {
            // cancel(false) does not interrupt a run already in progress.
            future.cancel(false);
            future = null;
        }
        // Also drops any pending settle step.
        handler.removeCallbacks(settleStep);
    }

    /** Handles {@link #MSG_INVALIDATE} (redraw) and {@link #MSG_SETTLE} (settle on the nearest item). */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private void updateItemHeight() {
        paintOuter.setTextSize(textSize);
        paintCenter.setTextSize(textSize);
        // For example, 40 px text at 1.6 gives 64 px rows; multipliers below 1 count as 1.
        itemHeight = Math.max(1f, textSize * Math.max(1f, lineSpacingMultiplier));
        requestLayout();
        invalidate();
    }

    /** Settles on the item nearest the centre, moved on by {@code items}. */
    private void smoothScroll(int items) {
        cancelFuture();
        // Takes the nearest row by rounding, then adds the extra rows. An offset of 150 px with 64
        // px rows is 2 rows, plus items.
        int steps = Math.round(totalScrollY / itemHeight) + items;
        if (!isLoop) {
            // Non-cyclic targets stay on real items. With initPosition 2 and 5 items, steps is
            // held in -2..2.
            steps = Math.max(-initPosition, Math.min(steps, getItemsCount() - 1 - initPosition));
        }
        settleTarget = steps * itemHeight;
        // The first step runs synchronously; each later one is posted 10 ms apart.
        settleStep.run();
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for exactly itemsVisible rows, for example 7 × 64 = 448 px, which
        // resolveSize trims to the parent's limit; the width follows the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * itemsVisible), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        // The two dividers bound a centre band one row tall.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintDivider);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintDivider);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float x = gravity == Gravity.LEFT ? getPaddingLeft()
                : gravity == Gravity.RIGHT ? getWidth() - getPaddingRight() : getWidth() / 2f;
        // position is the fractional row under the centre. The first row drawn is half the visible
        // rows above it plus one more, and the loop draws itemsVisible + 3 rows, so rows half out
        // of view at both edges are covered. With 7 visible rows at position 3.4, that is rows -1
        // through 9.
        float position = initPosition + totalScrollY / itemHeight;
        int first = (int) Math.floor(position) - itemsVisible / 2 - 1;
        for (int i = first; i <= first + itemsVisible + 2; i++) {
            int index = isLoop ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            // Only the row whose centre lies within half a row of the middle uses the centre
            // paint.
            Paint paint = Math.abs(y - centerY) < half ? paintCenter : paintOuter;
            // Shifting the baseline by half of descent plus ascent (ascent is negative) centres
            // the glyphs vertically on y.
            canvas.drawText(getContentText(adapter.getItem(index)), x,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without items the wheel does not consume touches.
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every event is fed to the detector. flung is true only for the up event that triggered
        // onFling, since the other listener callbacks keep their default false.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = downY = event.getRawY();
                moved = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from intercepting the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the offset grow, which brings later items to the
                // centre.
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                moved |= Math.abs(event.getRawY() - downY) > touchSlop;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Clamps the offset between the first and last item. With initPosition 2, 5
                    // items and 64 px rows, the range is -128..128.
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // After a fling no settle starts here. For a tap 130 px below the centre with 64
                // px rows, round(2.03) = 2 rows on. Cancel events always settle without moving.
                if (!flung) {
                    // A tap moves the tapped row to the centre; a drag settles on the nearest row.
                    smoothScroll(moved || event.getActionMasked() == MotionEvent.ACTION_CANCEL
                            ? 0 : Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                break;
        }
        return true;
    }
}

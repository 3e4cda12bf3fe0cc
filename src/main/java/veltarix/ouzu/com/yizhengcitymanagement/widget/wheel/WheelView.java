/*
 * Draws adapter-supplied views without attaching any as children: each row view is measured, laid
 * out at the origin and painted through a translated canvas. The position is the pair currentItem
 * and scrollingOffset. doScroll turns every whole row of offset into a change of currentItem, so
 * the offset stays under one row. onTouchEvent feeds drags to the GestureDetector and, on release,
 * snaps the offset to zero or to a neighbouring row. Adapter changes reach dataObserver, which
 * re-measures and redraws without moving currentItem.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import veltarix.ouzu.com.yizhengcitymanagement.widget.wheel.adapters.WheelViewAdapter;

/**
 * Wheel picker: draws the adapter's item views in a column of visibleItems rows with the current
 * item in the centre row, under a centre foreground and top/bottom shadows. Dragging scrolls the
 * items (wrapping round when cyclic); on release it snaps to the nearest row.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * Sets the measured height, itemHeight times this count plus padding.
     */
    private int visibleItems = 5;
    private boolean isCyclic = false;
    /**
     * Starts at 40 dp, is replaced in onMeasure by the first item's measured height when that is
     * positive, and is the step size for scrolling.
     */
    private int itemHeight;
    /**
     * How far the drag has moved the column from its rest position, under one row in size.
     */
    private int scrollingOffset = 0;
    private Drawable centerDrawable;
    private int[] shadowColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private GestureDetector gestureDetector;
    /**
     * Parent handed to the adapter for inflating; it is never attached.
     */
    private LinearLayout itemsLayout;
    /**
     * The item view drawn in each row slot, passed back to the adapter for reuse.
     */
    private View[] slotViews = new View[0];

    /**
     * Both callbacks re-measure, since the item height may change with the data, and redraw.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // Converts 40 dp to pixels, for example 120 px at density 3.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so negating it gives
                // the finger's own movement: dragging down moves the column down, towards earlier
                // items.
                doScroll((int) -distanceY);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Detaches from the old adapter so its changes no longer redraw this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Cached slot views came from the old adapter and are not handed to the new one.
        slotViews = new View[0];
        currentItem = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // With an odd count the centre row lines up with the row grid: 5 rows of 40 px give height
        // 200 with the centre row at 80.
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        centerDrawable = getContext().getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * Colours of the shadow gradients, from the outer edge towards the centre row.
     */
    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (getItemsCount() > 0) {
            // Only item 0 is measured, so every row is assumed to share its height. No convertView
            // is passed, so each measure pass gets a fresh view.
            View first = viewAdapter.getItem(0, null, itemsLayout);
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (first.getMeasuredHeight() > 0) {
                itemHeight = first.getMeasuredHeight();
            }
        }
        // resolveSize keeps the wanted height unless the parent's spec forbids it, for example 5 ×
        // 40 + 0 padding = 200.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count > 0) {
            drawItems(canvas, count);
        }
        // The centre row is centred in the full height, so padding is not considered here.
        int centerTop = (getHeight() - itemHeight) / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
        // Both gradients run from the outer edge towards the centre row, which is why the bottom
        // one uses BOTTOM_TOP.
        GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        topShadow.setBounds(0, 0, getWidth(), centerTop);
        topShadow.draw(canvas);
        GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        bottomShadow.setBounds(0, centerTop + itemHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /**
     * Draws the rows around the current item, moved by the drag offset; out-of-range rows of a
     * non-cyclic wheel stay blank.
     */
    private void drawItems(Canvas canvas, int count) {
        // One extra row on each side covers rows sliding in during a drag. For example,
        // visibleItems 5 gives half 3 and 7 slots, current-3 to current+3.
        int half = visibleItems / 2 + 1;
        // The slot array is only rebuilt when the slot count changes, which keeps the cached views
        // for reuse.
        if (slotViews.length != half * 2 + 1) {
            slotViews = new View[half * 2 + 1];
        }
        int centerTop = (getHeight() - itemHeight) / 2 + scrollingOffset;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                // The double modulo maps negative indexes into range: count 10, index -2 gives (-2
                // % 10 + 10) % 10 = 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Slots are keyed by distance from the centre, not by item index, so a slot's previous
            // view is reused for whichever item now sits there.
            View view = viewAdapter.getItem(index, slotViews[i + half], itemsLayout);
            if (view == null) {
                // The adapter may return null, for example for an out-of-range index; the row is
                // left blank.
                continue;
            }
            slotViews[i + half] = view;
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            // Laid out at the origin; its place on screen comes only from the canvas translation
            // below.
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Row i's top is centerTop + i * itemHeight. For example, centerTop 95 (80 plus an
            // offset of 15) puts row -1 at 55.
            canvas.translate(0, centerTop + i * itemHeight);
            view.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Moves the column by delta pixels (positive is downwards, towards earlier items); each whole
     * row moved changes the current item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates towards zero, so steps counts whole rows in either direction
        // and the remainder keeps its sign. For example, offset 95 with itemHeight 40 gives steps
        // 2 and leaves 15.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // steps is reset to the rows actually moved so that the subtraction below stays
            // consistent. For example, current 1 and offset 95 give pos 0, steps 1 and offset 55,
            // which the check below then zeroes.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            // steps is negative or zero here: the rows moved towards the last item.
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= steps * itemHeight;
        currentItem = pos;
        if (!isCyclic) {
            // The first item cannot be dragged below the centre, nor the last above it.
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            }
            if (currentItem == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel still consumes touches but never scrolls.
        if (getItemsCount() == 0) {
            return true;
        }
        // The detector runs first so that the final movement is applied before the snap.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Snap to the nearest row.
            if (Math.abs(scrollingOffset) > itemHeight / 2) {
                // Past half a row, the scroll finishes the move. With itemHeight 40, offset 25
                // scrolls by 15 to 40, which becomes one row earlier and offset 0; offset -25
                // scrolls by -15 to -40, one row later.
                doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
            } else {
                scrollingOffset = 0;
                invalidate();
            }
        }
        // Every touch is consumed, so a drag is not handed on to other views.
        return true;
    }
}

/*
 * Reserves a strip of mDividerHeight pixels after every item and fills it with one colour.
 * getItemOffsets makes the room by adding to each item's bottom inset (vertical) or right inset
 * (otherwise). onDraw then paints into that room, measuring from each child's edge plus its
 * margin. Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a given thickness and colour after each item: below it for a VERTICAL list, to its
 * right for a HORIZONTAL one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mDividerHeight;
    private int mOrientation;

    /**
     * dividerHeight is in pixels and dividerColor is a colour int. orientation is only compared
     * with LinearLayoutManager.VERTICAL.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the inset, the last one included, so a divider also follows the
            // final row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children attached to the RecyclerView are counted, so only the rows currently laid
        // out get a divider.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The inset starts just past the child's margin, so the strip starts there too:
                // for example, bottom 200, bottomMargin 8 and height 2 paint rows 208 to 210.
                int top = child.getBottom() + lp.bottomMargin;
                // The strip spans the list's width inside its left and right padding, not the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}

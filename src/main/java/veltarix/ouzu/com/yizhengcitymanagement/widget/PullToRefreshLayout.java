/*
 * Runs a pull-to-refresh and pull-up load-more gesture around one content view. dispatchTouchEvent
 * turns finger movement into pullDownY or pullUpY and steps the header through the INIT,
 * RELEASE_TO_REFRESH, REFRESHING and DONE states. onLayout then shifts the header and content by
 * the difference of the two offsets. After onRefresh, the header stays open in REFRESHING until
 * the caller calls refreshFinish. That shows the result, and hideHead collapses the header 500 ms
 * later.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

/**
 * Pull-to-refresh container. It adds its own state header; the content is its other child, which
 * should implement Pullable. Dragging down when the content can pull down and releasing past the
 * header height calls onRefresh and keeps the header shown until refreshFinish. Dragging up when
 * the content can pull up and releasing past the header height calls onLoadMore.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * refreshFinish compares only with SUCCEED; any other value shows the fail text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;

    private int state = INIT;
    private OnRefreshListener mListener;
    private TextView headView;
    private int headHeight;
    /**
     * Current downward offset of the content (header shown above it) and upward offset.
     */
    private float pullDownY;
    private float pullUpY;
    private float lastY;

    /**
     * Collapses the header after a refresh result has been shown.
     */
    private Runnable hideHead = new Runnable() {
        @Override
        public void run() {
            pullDownY = 0;
            changeState(INIT);
            requestLayout();
        }
    };

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        headView = new TextView(context);
        headView.setGravity(Gravity.CENTER);
        headView.setTextColor(0xff666666);
        headView.setText(R.string.pull_to_refresh);
        // The header is added before any children inflated from XML. getContent therefore returns
        // the first non-header child.
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Shows the header in the refreshing state and calls onRefresh.
     */
    public void autoRefresh() {
        // Cancels a pending collapse from an earlier refreshFinish so it cannot close this new
        // refresh.
        removeCallbacks(hideHead);
        pullDownY = headHeight;
        pullUpY = 0;
        changeState(REFRESHING);
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /**
     * Shows the result (SUCCEED or FAIL) briefly, then hides the header.
     */
    public void refreshFinish(int refreshResult) {
        headView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
        // DONE has no text of its own in changeState, so it is set directly and the result text
        // stays visible.
        state = DONE;
        removeCallbacks(hideHead);
        postDelayed(hideHead, 500);
    }

    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                headView.setText(R.string.pull_to_refresh);
                break;
            case RELEASE_TO_REFRESH:
                headView.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                headView.setText(R.string.refreshing);
                break;
        }
    }

    /**
     * Returns null when only the header exists; touches are then not treated as pulls.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        Pullable pullable = content instanceof Pullable ? (Pullable) content : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, so the pull feels resisted.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // A running refresh or a result on show ignores drags.
                if (pullable == null || state == REFRESHING || state == DONE) {
                    break;
                }
                // An open header keeps taking moves in either direction, even upward, until
                // pullDownY is clamped back to 0. With a 100 px header, 200 px of finger travel
                // reaches RELEASE_TO_REFRESH.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && pullable.canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    changeState(pullDownY >= headHeight ? RELEASE_TO_REFRESH : INIT);
                    requestLayout();
                    // While pulling, the content must not scroll or take a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                } else if (pullUpY > 0 || (dy < 0 && pullable.canPullUp())) {
                    // dy is negative when dragging up, so subtracting it grows pullUpY.
                    pullUpY = Math.max(0, pullUpY - dy);
                    requestLayout();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release past the header height parks the header at exactly headHeight and starts
                // the refresh.
                if (state == RELEASE_TO_REFRESH) {
                    pullDownY = headHeight;
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                }
                // Load-more fires once per release when the upward pull reached the header height,
                // and the content then always springs back.
                if (pullUpY >= headHeight && mListener != null) {
                    mListener.onLoadMore(this);
                }
                pullUpY = 0;
                requestLayout();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // When both offsets are 0, the header lies just above the top edge and is hidden. A
        // positive offset reveals it, and pulling up moves the content above the top.
        int offset = (int) (pullDownY - pullUpY);
        int width = right - left;
        headView.layout(0, offset - headHeight, width, offset);
        View content = getContent();
        if (content != null) {
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
    }
}

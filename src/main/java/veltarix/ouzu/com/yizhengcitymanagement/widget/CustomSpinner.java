/*
 * A text field with an arrow button that opens a SpinerPopWindow list below itself. Lifting a
 * finger on the text, or pressing the button, calls showList. showList hides the keyboard, tells
 * the listener whether the list is empty, shows the progress bar when it is, sizes the popup and
 * flips the arrow up. Picking an item records its position, closes the popup and forwards the
 * item, but does not write it into the text field; callers do that with setText. Any dismissal
 * restores the down arrow and notifies onDismissListener.
 */
package veltarix.ouzu.com.yizhengcitymanagement.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.telladex.yizhengcitymanagement.R;

import veltarix.ouzu.com.yizhengcitymanagement.utils.CommonUtils;

public class CustomSpinner extends FrameLayout {
    private Drawable up;
    private Drawable down;
    private int paddingRight;
    /**
     * Stays -1 until an item is picked, and getPos returns it as is.
     */
    private int resPos = -1;

    private SpinerPopWindow mWindow;
    private BaseAdapter adapter;

    private EditText edtUserName;
    private ImageButton mImbSelect;
    private OnClickListener mOnClickListener;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * When set, this view sets the popup's width and is passed to the keyboard-hiding call, but
     * the popup is still anchored below this spinner.
     */
    private View dropDownTarget=null;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cs_view_spinner, this, true);
        paddingRight = CommonUtils.dip2px(context, 10);
        mWindow = new SpinerPopWindow(context);
        down = context.getResources().getDrawable(R.drawable.ic_down);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        up = context.getResources().getDrawable(R.drawable.ic_arrow);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        edtUserName = (EditText) findViewById(R.id.cs_login_edtUsername);
        mImbSelect = (ImageButton) findViewById(R.id.cs_login_imbSelect);
        edtUserName.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_UP){
                    showList(dropDownTarget==null?CustomSpinner.this:dropDownTarget);
                }
                // Returning false lets the EditText handle the touch as well, so it still takes
                // focus and places the cursor.
                return false;
            }
        });
        mImbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(dropDownTarget==null?CustomSpinner.this:dropDownTarget);
            }
        });
        mWindow.setOnItemClick(new SpinerPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int pos) {
                // Recorded before the listener runs, so getPos already gives the new position
                // inside onItemClick.
                resPos = pos;
                mWindow.dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(item);
                }
            }
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from an item pick, an outside touch or a tap on
                // the popup's background.
                mImbSelect.setImageDrawable(down);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void setDropDownTarget(View v){
        this.dropDownTarget=v;
    }
    public void loadSuccess() {
        try {
            // Hides the progress bar once the caller has loaded items after an empty open.
            mWindow.setLoadStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFail() {
        try {
            // A failed load does not close the popup; hideList only moves it.
            hideList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showList(View target) {
        CommonUtils.heidInputMethod(getContext(), target);
        int itemCount = mWindow.getItemCount();
        // The listener hears isEmpty before the popup opens, so it can start loading and later
        // call loadSuccess or loadFail.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(itemCount == 0);
        }
        if (itemCount == 0) {
            mWindow.setLoadStatus(false);
        } else {
            mWindow.setLoadStatus(true);
        }
        // For example, a 300px-wide dropDownTarget gives a 300px popup; without a target the
        // spinner's own width is used.
        mWindow.setWidth(dropDownTarget == null ? getWidth() : dropDownTarget.getWidth());

        // Opens 5dp below the spinner and turns the arrow to point up.
        mWindow.showAsDropDown(CustomSpinner.this, 0, CommonUtils.dip2px(getContext(), 5));
        mImbSelect.setImageDrawable(up);
    }

    public void hideList() {
        try {
            // Moves the open popup so its top sits 1dp below the parent's bottom edge, keeping its
            // size. For example, a parent at y=200 that is 100px tall, with 1dp = 3px, gives
            // y=303. The parent must be a ViewGroup, and failures are only printed.
            if (mWindow != null && mWindow.isShowing()) {
                int[] location = new int[2];
                ViewGroup vg = (ViewGroup) getParent();
                vg.getLocationOnScreen(location);
                mWindow.update(location[0], location[1] + vg.getHeight() + CommonUtils.dip2px(getContext(), 1), mWindow.getWidth(), mWindow.getHeight(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getValue() {
        return edtUserName.getText().toString();
    }

    public int getPos() {
        return resPos;
    }

    public void setText(String text) {
        edtUserName.setText(text);
        // Puts the cursor at the end; a null text throws at length().
        edtUserName.setSelection(text.length());
    }

    public void setTextSize(float sp) {
        edtUserName.setTextSize(sp);
    }


    public void setTextRes(int resId) {
        edtUserName.setText(getResources().getString(resId));
    }

    public void setAdapter(BaseAdapter adapter) {
        mWindow.setAdapter(adapter);
    }

    /**
     * Takes this class's own OnClickListener, which hides View.OnClickListener inside the class,
     * so this overloads View's setter rather than overriding it.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        /**
         * isEmpty is true when the popup opens with no items.
         */
        void onClick(boolean isEmpty);

        void onItemClick(Object item);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}

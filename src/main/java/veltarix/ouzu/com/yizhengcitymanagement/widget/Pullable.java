package veltarix.ouzu.com.yizhengcitymanagement.widget;

/**
 * Pullable view interface.<br>
 * <br>
 * If you want to pull in the view which by default doesn't pulled, you have to
 * make the view implements Pullable and override canPullDown() and canPullUp().<br>
 * <br>
 * Example ScrollView:
 *
 * <pre>
 * public class PullableScrollView extends ScrollView implements Pullable
 * {
 * 	public PullableScrollView(Context context)
 *      {
 * 	  super(context);
       }
 *
 * 	public PullableScrollView(Context context,AttributeSet attrs)
 *     {
 * 	  super(context, attrs);
       }
 *
 * 	public PullableScrollView(Context context, AttributeSet attrs, int defStyle)
 *      {
 * 	  super(context, attrs, defStyle);
       }
 *
 * 	@Override
 * 	public boolean canPullDown()
 *      {
 * 	  if (getScrollY() == 0)
 * 		return true;
 * 	  else
 * 		return false;
       }
 *
 * 	@Override
 * 	public boolean canPullUp()
 *      {
 * 	   if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()))
 * 		return true;
 * 	   else
 * 		return false;
       }
 * }
 * </pre>
 *
 */
public interface Pullable {
	/**
	 * Check whether view can scroll down.
	 *
	 * @return true if can, otherwise false.
	 */
	boolean canPullDown();

	/**
	 * Check whether view can scroll up.
	 *
	 * @return true if can, otherwise false.
	 */
	boolean canPullUp();
}

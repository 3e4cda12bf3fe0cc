/*
 * Shows a list of image URLs in a swipeable pager, one ImageDetailFragment per page, with an
 * "n/total" indicator, and can optionally delete images. The URLs arrive in the "iamge" extra and
 * the start page in "position"; a page saved in a restored state overrides it. Whenever the screen
 * ends, through back or by deleting the last image, the current list goes back under "images" with
 * result code 11.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.fragment.ImageDetailFragment;

public class ImageLookActivity extends BaseActivity {
	private static final String STATE_POSITION = "STATE_POSITION";
	private static final String STATE_URLS = "STATE_URLS";
	ImagePagerAdapter mAdapter ;
	private ViewPager mPager;
	private int pagerPosition;
	private TextView indicator;
	private ImageView iv_delete;
	/**
	 * Set from the "delete" extra; only controls whether the delete button is shown.
	 */
	private boolean delete = false;
	Intent intent;
	ArrayList<String> urls = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_look);

		delete = getIntent().getBooleanExtra("delete",false);
		pagerPosition = getIntent().getIntExtra("position", 0);
		urls = savedInstanceState != null ? savedInstanceState.getStringArrayList(STATE_URLS) : getIntent().getStringArrayListExtra("iamge");

		mPager = (ViewPager) findViewById(R.id.pager);

		mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),urls);
		mPager.setAdapter(mAdapter);

		indicator = (TextView)findViewById(R.id.indicator);

		iv_delete = (ImageView)findViewById(R.id.iv_delete);
		if (delete){
			iv_delete.setVisibility(View.VISIBLE);
		}else {
			iv_delete.setVisibility(View.GONE);
		}
		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the current page's URL. If none are left, the screen returns the empty
				// list. Otherwise a new adapter is set, which restarts the pager at the first
				// page, so the indicator is reset to "1/n".
				int item = mPager.getCurrentItem();
				urls.remove(item);
				if (urls.size() == 0){
					intent = new Intent();
					intent.putStringArrayListExtra("images",urls);
					setResult(11,intent);
					finish();
				}else {
					mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
					mPager.setAdapter(mAdapter);
					indicator.setText("1/" + urls.size());
				}
			}
		});
		
		// Position counts from one: with position 2 and five URLs the text is "3/5". The addition
		// runs before the string joins because the expression is evaluated left to right.
		CharSequence text = pagerPosition+1 + "/" + urls.size();
		indicator.setText(text);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				CharSequence text = arg0+1 + "/" + urls.size();
				indicator.setText(text);
			}

		});

		// A restored position replaces the one taken from the intent.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
			indicator.setText(pagerPosition+1 + "/" + urls.size());
		}

		mPager.setCurrentItem(pagerPosition);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current page and list, so a recreated screen returns to them.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
		outState.putStringArrayList(STATE_URLS, urls);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted so the possibly shortened list is always returned with code 11.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
			intent = new Intent();
			intent.putStringArrayListExtra("images",urls);
			setResult(11,intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pages over the list it is given. It holds the same list object as urls, so getCount follows
	 * removals.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> fileList;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
			super(fm);
			this.fileList = fileList;
		}

		@Override
		public int getCount() {
			// A null list gives zero pages.
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = fileList.get(position);
			return ImageDetailFragment.newInstance(url);
		}

	}

}

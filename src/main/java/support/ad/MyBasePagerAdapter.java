/*
 * Feeds a ViewPager with banner pages built from a list of ads, reusing page views through a
 * per-position stack cache. destroyItem detaches a page and pushes it onto the stack for its
 * folded position, and instantiateItem pops from that stack or inflates a new view. newView then
 * rebinds the view to its ad, loading the image with Glide and showing or hiding the corner icon.
 * Clicks go through one shared listener that reads the position stored in the image's tag and
 * forwards it to the registered OnItemClickListener. The list must be non-empty whenever pages are
 * created or destroyed, since positions are folded modulo its size.
 */
package support.ad;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import txkj.support.R;

/**自定义pagerAdapter
 */
public class MyBasePagerAdapter<T extends IAd> extends PagerAdapter {
	public static String TAG = "MyBasePagerAdapter";
	protected List<T> ads;
	protected Context context;
	protected int defaultPlaceHolder = 0;

	/**
	 * Keyed by folded ad position; each stack holds detached views waiting to be reused for that
	 * position.
	 */
	HashMap<Integer, Stack<View>> mapCache = new HashMap<Integer, Stack<View>>();

	public MyBasePagerAdapter(Context context, List<T> ads) {
		this.context = context;
		this.ads = ads;
	}
	public void setDefaultPlaceHolder(int id){
		defaultPlaceHolder = id;
	}
	public List<T> getAds() {
		return ads;
	}

	public void setAds(List<T> ads) {
		this.ads = ads;
		// Makes ViewPager query getCount again; cached views keep their old keys and are rebound
		// to the current ad when reused.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return ads.size();
	}

	/**
	 * 无限轮播效果实现是根据 instantiateItem 方法和 mapCache 进行 view 的缓存实现，同时需要在
	 * destroy 中及时进行 view 的回收
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Log.d(TAG, "destroyItem:"+position);
		View view = (View) object;
		container.removeView(view);
		// Folds any index into 0..count-1: with count 3, position 7 gives (3+1)%3 = 1, and -1
		// gives (3-1)%3 = 2.
		int newPosition = (getCount() + position % getCount()) % getCount();
		Stack<View> map = mapCache.get(newPosition);
		// The first view destroyed for a position creates its stack.
		if (map == null) {
			map = new Stack<View>();
		}
		map.push(view);
		mapCache.put(newPosition, map);
	}

	/**
	 * 获得 view 生成 view
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int index) {

		// Uses the same folding as destroyItem so a popped view matches its ad; cached views are
		// rebound to the current ad.
		int newPosition = (getCount() + index % getCount()) % getCount();
		View view;
		Stack<View> pv = mapCache.get(newPosition);

		if (pv == null || pv.empty()) {
			Log.d(TAG, "instantiateItem New:"+newPosition);
			view = this.newView(null, newPosition);

		} else {
			Log.d(TAG, "instantiateItem from Cache:"+newPosition);
			view = this.newView(pv.pop(), newPosition);
		}

		container.addView(view);
		// ViewPager pairs this returned object with the page through isViewFromObject, which
		// compares by identity.
		return view;
	}

	/**
	 * Reuses the given view if it is non-null, otherwise inflates the banner layout; position must
	 * already be folded, because it indexes ads directly.
	 */
	protected View newView(View view, int position) {
		T bean = ads.get(position);
		Log.i("ZSQC_LOG", "广告"+position+"被创建!");
		 if (view == null){
			 view = View.inflate(context, R.layout.view_banner, null);
		 }
		RelativeLayout relativeLayout = (RelativeLayout) view;
		ImageView imageView = (ImageView) relativeLayout
				.findViewById(R.id.iv_ad);
		ImageView ivAdIcon = (ImageView) relativeLayout.findViewById(R.id.iv_ad_icon);

		// The click listener reads the position from this keyed tag; the ad itself goes in the
		// default tag.
		imageView.setTag(R.id.tag_view_position, position);
		imageView.setTag(bean);
		imageView.setOnClickListener(onClickListener);
		
		Object imgsrc ;
		// A resource id of 0 means none, so the URL is loaded instead; a nonzero id wins even when
		// a URL is also set.
		if (bean.getImageRes() == 0) {
			imgsrc = bean.getImageUrl() ; 
		} else {
			imgsrc = bean.getImageRes(); 
		}
		// 0 means no placeholder has been configured.
		if (defaultPlaceHolder != 0){
			Glide.with(context).load(imgsrc).placeholder(defaultPlaceHolder).into(imageView);
		} else {
			Glide.with(context).load(imgsrc).into(imageView);
		}
		
		// Visibility is set both ways because a recycled view may still carry the previous ad's
		// state.
		if (bean.getAd_corner() == 0) {
			ivAdIcon.setVisibility(View.GONE);
		} else {
			ivAdIcon.setVisibility(View.VISIBLE);
		}

		return view;
	}

	/**
	 * Detaches a view from the ViewGroup holding it; null views and parents that are not
	 * ViewGroups are left alone.
	 */
	public static void removeSelfFromParent(View view) {
		if (view != null) {

			ViewParent paent = view.getParent();
			if (paent != null && paent instanceof ViewGroup) {
				((ViewGroup) paent).removeView(view);
			}

		}
	}

	// ViewPager 需要根据这个方法判断 instantiateItem 返回的 view 和 destroyItem 需要的参数 object
	// 是不是对应的
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	protected OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	protected View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The listener is attached only to the ImageView that newView tags with its position.
			int position = (Integer) v.getTag(R.id.tag_view_position);
			onItemClick(position, v);
		}
	};

	public void onItemClick(int position, View item) {
		// With no listener registered, clicks are ignored.
		if (mOnItemClickListener != null){
			mOnItemClickListener.OnItemClick(position, item);
		}
	}

	public interface OnNextPageStayTime {
		void onNexPageStayTime(double NextPageStayTimeMs);
	}

	public interface OnItemClickListener {
		void OnItemClick(final int position, final View item);
	}
}

/*
 * Builds a standalone banner ImageView for one ad, loading its drawable resource or URL through
 * Glide with an optional placeholder.
 */
package support.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import txkj.support.R;

/**
 * description：返回一个ImageVIew
 */
public class ViewFactory {

	/**
	 * 获取ImageView视图的同时加載顯示url
	 */
	public static ImageView getImageView(Context c, IAd ad, int placeholder) {
		// The banner layout's image, taken out of its frame, so the caller must attach it.
		ImageView imageView = (ImageView) LayoutInflater.from(c).inflate(
				R.layout.view_banner, null).findViewById(R.id.iv_ad);
		((ViewGroup) imageView.getParent()).removeView(imageView);
		
		// The source precedence matches the pager adapter: a nonzero resource id is used,
		// otherwise the URL.
		Object imgsrc ;
		
		if (ad.getImageRes() == 0) {
			imgsrc = ad.getImageUrl(); 
		} else {
			imgsrc = ad.getImageRes(); 
		}
		// A placeholder of 0 means none is shown.
		if (placeholder !=0 ){
			Glide.with(c).load(imgsrc).placeholder(placeholder).into(imageView);   
		} else {
			Glide.with(c).load(imgsrc).into(imageView);   
		}
		 
		return imageView;
	}
}

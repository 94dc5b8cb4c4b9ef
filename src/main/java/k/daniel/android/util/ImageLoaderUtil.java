/*
 * Thin wrappers over the shared Universal Image Loader singleton, plus one preset of display
 * options for photos.
 */
package k.daniel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.priritro.zsgj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {

	public static ImageLoader getImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		return imageLoader;
	}

	public static DisplayImageOptions getPhotoImageOption() {
		// Memory and disk caching are on, and the same bus icon shows while loading, for an empty
		// URI and on failure; RGB_565 uses two bytes per pixel instead of four.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.menu_bus_icon)
				.showImageOnFail(R.drawable.menu_bus_icon)
				.showImageOnLoading(R.drawable.menu_bus_icon)
				.extraForDownloader(1)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		return options;
	}

	public static void displayImage(Context context, ImageView imageView,
			String uri, DisplayImageOptions options) {
		// The options are passed through unchanged; callers who want the preset must pass
		// getPhotoImageOption() themselves.
		getImageLoader(context).displayImage(uri, imageView, options);
	}

	public static void displayImage(Context context, ImageView imageView,
			String uri, DisplayImageOptions options, ImageLoadingListener listener) {
		getImageLoader(context).displayImage(uri, imageView, options, listener);
	}
	

}

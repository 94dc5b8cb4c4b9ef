/*
 * Holds one banner's image as either a drawable resource id or a URL, depending on the
 * constructor; the other source stays 0 or null.
 */
package support.ad;

public class BannerBaseModel implements IAd {
	String imageUrl = null;
	int imageRes = 0;
	int ad_corner = 0;

	public BannerBaseModel(int draw) {
		imageRes = draw;
		
	}
	public BannerBaseModel(String imagePath) {
		imageUrl = imagePath;
	}
	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int getImageRes() {
		return imageRes;
	}
	
	@Override
	public int getAd_corner() {
		return ad_corner;
	}

	public void setImageUrl(String url) {
		imageUrl = url;
	}
}

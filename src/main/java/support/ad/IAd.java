/*
 * Exposes a banner's image source and corner-badge flag, 0 meaning none.
 */
package support.ad;

/**资源接口
 */
public interface IAd {
	
	public String getImageUrl();
	public int getImageRes(); 
	public int getAd_corner();
}

/*
 * Bridges JavaScript running in a DCloud web view to native app services. Each method receives the
 * calling web view and a JSON array of arguments, then reads or changes native state: cache, user
 * data, notices, updates and settings. Most methods return a value wrapped for JavaScript at once,
 * while login code and SMS counts arrive later through a stored callback ID. login and
 * notifyLoginCode share two static fields, so login must run before any code is sent.
 */
package k.daniel.android.util.plus;

import android.content.Intent;
import android.net.Uri;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.priritro.zsgj.core.cache.TXCacheManager;
import com.priritro.zsgj.module.util.TXSettingActivity;
import com.priritro.zsgj.service.DataCenter;
import com.priritro.zsgj.service.PrivacyHelper;
import com.priritro.zsgj.v50.notice.NoticeManager;
import com.priritro.zsgj.v50.user.User;
import com.priritro.zsgj.v50.user.UserCenter;
import com.priritro.zsgj.v50.user.UserDataSource;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.SMSVerifyCountHandler;
import k.daniel.android.util.ToastUtil;

import org.json.JSONArray;

import support.json.my.JSON;
import support.update.AppVersion;
import support.update.UpdateManager;

public class HyPlusPlugin extends StandardFeature {

	
	/**
	 * Static so notifyLoginCode can reach them without a plugin instance; each login call
	 * overwrites both.
	 */
	static IWebview mWebView;
	static String mCallBackID;
	
	/**
	 * Returns nothing at once; it only records where the login code should go. Argument 0 is the
	 * JavaScript callback ID.
	 */
	public void login(IWebview pWebview, JSONArray array) {
		String CallBackID = array.optString(0);
		mWebView = pWebview;
		mCallBackID =CallBackID;
	}

	/**
	 * Before any login call both fields are null. The code is delivered with OK status and false
	 * as the last argument.
	 */
	public static void notifyLoginCode(String code){
		JSUtil.execCallback(mWebView, mCallBackID,code , JSUtil.OK, false);
	}
	
	
	/**
	 * Serializes the cached share content to JSON, prints it to standard output and returns it as
	 * a wrapped string.
	 */
	public String getShareContent(IWebview pWebview, JSONArray array) {
		String content = JSON.toJSONString(TXCacheManager.getInstance()
				.getShareContent());

		System.out.println(content);

		return JSUtil.wrapJsVar(content, true);

	}

	public String getServerHost(IWebview pWebview, JSONArray array) {
		String ret = NetEnvironment.SERVER_URL;
		return JSUtil.wrapJsVar(ret, true);
	}

	public String getDeviceId(IWebview pWebview, JSONArray array) {


		String ret = DeviceInfoUtil.getDeviceId(AppContext.getContext());
		return JSUtil.wrapJsVar(ret, true);
	}

	public String getUserInfo(IWebview pWebview, JSONArray array) {
		User user = UserCenter.getInstance().getUser();
		String str = JSON.toJSONString(user);
		return JSUtil.wrapJsVar(str, true);
	}

		/**
		 * Argument 0 is the callback ID and argument 1 the phone number. The handler may report
		 * several counts, and each one is forwarded as JSON. The last argument is true only while
		 * the count is above zero: a count of 3 passes true, and 0 passes false.
		 */
		public void sendSMS(final IWebview pWebview, JSONArray array) {

			SMSVerifyCountHandler handler = new SMSVerifyCountHandler(pWebview.getActivity(), null);
			final String callbackid = array.optString(0);
			final String phone  = array.optString(1);

			handler.setCallback(integer -> {

					JSUtil.execCallback(pWebview, callbackid, JSON.toJSONString(integer), JSUtil.OK, integer > 0);

			});

			handler.getCode(phone);

		}
		
		
		public String checkAppUpdate(IWebview pWebview, JSONArray array) {

			// A one-element array lets the anonymous callback read the URL, which is fetched once
			// before the check starts.
			final String[] downloadUrl = {OtherUrl.getDownLoadAppUrl()};
			DataCenter.getInstance(AppContext.getContext()).checkUpdateAppV(new DataCenter.OnNewAppCallback() {
				@Override
				public void onNewApp(AppVersion version) {
					if (version == null) {
						ToastUtil.show("已经是最新版");
					} else {
						UpdateManager.showDownloadDialog(pWebview.getActivity(), version, downloadUrl[0]);
					}
				}
			});

			// Returns "true" at once, before the check finishes. A null version later shows a
			// toast, and any other version opens the download dialog.
			return JSUtil.wrapJsVar("true", true);
		}

		public String rateApp(IWebview pWebview, JSONArray array){
			 try {
			 // Builds a market link from the app's own package name. NEW_TASK is needed because
			 // the activity is started from the application context, not an activity. On failure a
			 // toast is shown, and "true" is still returned.
			 Uri marketUri = Uri.parse("market://details?id="+AppContext.getContext().getPackageName());
		 Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
	     marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 AppContext.getContext().startActivity(marketIntent);
			 } catch(Exception e) {
				 ToastUtil.show("您的手机没有安装Android应用市场");
				 e.printStackTrace();
			 }

			return JSUtil.wrapJsVar("true", true);
		}

		public String toDevMode(IWebview pWebview, JSONArray array){
			try {
				Intent intent = new Intent(AppContext.getContext(), TXSettingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContext.getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return JSUtil.wrapJsVar("true", true);
		}

		/**
		 * Argument 0 is a user JSON string, parsed into User and passed to UserDataSource. Parse
		 * errors are printed, and "true" is still returned.
		 */
		public String updateUserInfo(IWebview pWebview, JSONArray array){
			try {
				String user = array.optString(0);
				UserDataSource.getInstance().onDataUpdate(JSON.parseObject(user, User.class));
			} catch (Exception e) {
				e.printStackTrace();
			}

			return JSUtil.wrapJsVar("true", true);
		}



		public String noticeAll(IWebview pWebview, JSONArray array){
			try{
				Object noticeList = NoticeManager.getInstance().getAllNotices();
				return JSUtil.wrapJsVar(JSON.toJSONString(noticeList), true);
			}catch (Exception e){
				e.printStackTrace();
			}

			// Reached only on an exception; the raw "[]" is returned unwrapped.
			return "[]";
		}

		public String noticeClear(IWebview pWebview, JSONArray array){
			try{
				// optInt yields 0 when argument 0 is missing. The delete result is turned into
				// text, and "0" is returned on an exception.
				int noticeType = array.optInt(0);
				return JSUtil.wrapJsVar(""+NoticeManager.getInstance().deleteNoticeByType(noticeType), true);
			}catch (Exception e){
				e.printStackTrace();
			}

			return "0";
		}

	    public String noticeRead(IWebview pWebview, JSONArray array){
			try{
				int messageId = array.optInt(0);
			  return JSUtil.wrapJsVar(NoticeManager.getInstance().setRead(messageId));
			}catch (Exception e){
				e.printStackTrace();
			}

			return "false";
		}

		/**
		 * Package-private. The dialog callback ignores the agreement result, and "true" is
		 * returned as soon as the dialog is requested.
		 */
		String showPrivacy(IWebview pWebview, JSONArray array){
			try {
				PrivacyHelper.showPrivacyDialog(pWebview.getActivity(), (isAgree) -> {

				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return JSUtil.wrapJsVar("true", true);
		}

}

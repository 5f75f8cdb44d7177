package com.jalrenia.pingping.vivo.util;

/**
 * The app's ids in the vivo console (placeholders: the real ones are not known here), the address
 * of the ad-switch reply and the addresses of the agreement pages in the assets.
 */
public class Constant {

	public static final String VIVO_APPID = "100000000";
	public static final String VIVO_AD_MEDIAID = "media-placeholder";
	public static final String VIVO_SPLASH_SID = "splash-placeholder";
	public static final String VIVO_FULL_VIDEO_SID = "fullvideo-placeholder";
	public static final String VIVO_REWARD_VIDEO_SID = "rewardvideo-placeholder";
	public static final String VIVO_BANNER_SID = "banner-placeholder";

	public static final String VIVO_SPLASH_DESC = "轻松好玩的乒乓球小游戏";

	/** Ad-switch reply; the system property app.server.url points it elsewhere. */
	public static String APP_SERVER_URL = System.getProperty("app.server.url", "http://localhost:8000/ad.json");

	public static final String yonghuxieyi = "file:///android_asset/yonghuxieyi.html";
	public static final String yingsi = "file:///android_asset/yingsi.html";
}

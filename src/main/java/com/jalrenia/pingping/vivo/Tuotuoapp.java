/*
 * Sets up SDKs for the process. onCreate stores the application context in a static field, starts
 * the vivo union SDK and then the vivo ad SDK. Analytics and the StrictMode policy are not started
 * here: they begin in appInit, which SplashActivity calls only after the user has agreed. Failures
 * in ad setup are logged and do not stop the app.
 */
package com.jalrenia.pingping.vivo;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.jalrenia.pingping.vivo.util.Constant;

public class Tuotuoapp extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();

		VivoConfigInfo info = new VivoConfigInfo();
		info.setPassPrivacy(false);
		VivoUnionSDK.initSdk(context, Constant.VIVO_APPID, false,info);

		initVivoAdSdk();
	}


	/***
	 * init全部操作
	 */
	public static void appInit(Context self){
		//初始化友盟所有组件
		initUmeng(self);

		//初始化StrictMode
		initStrictMode();
	}




	public void initVivoAdSdk() {
		try {
			// The custom controller allows the phone state, location, Wi‑Fi, external storage and
			// personalised recommendation checks by returning true, and it returns null for the
			// IMEI and the location.
			VAdConfig adConfig = new VAdConfig.Builder()
					.setMediaId(Constant.VIVO_AD_MEDIAID)
					.setDebug(false)//是否开启调试模式
					.setCustomController( // 合规接口，设置自定义隐私控制
							new VCustomController() {
								/**
								 * @return 是否允许获取设备标识
								 */
								@Override
								public boolean isCanUsePhoneState() { return true; }

								/**
								 * @return 设定的IMEI
								 */
								@Override
								public String getImei() { return null; }


								@Override
								public boolean isCanUseLocation() { return true; }//定位权限

								@Override
								public VLocation getLocation(){return null;}


								/**
								 * @return 是否允许获取WIFI状态
								 */
								@Override
								public boolean isCanUseWifiState() { return true; }


								/**
								 * @return 是否允许获取外部存储权限
								 */
								@Override
								public boolean isCanUseWriteExternal() { return true; }

								/**
								 * @return 是否允许获取个性化推荐
								 */
								@Override
								public boolean isCanPersonalRecommend() {
									return true;
								}
							})
					.build();
			// The result comes back through the callback, which only logs it, so a failed init
			// does not block startup; ad loads then fail and SplashActivity moves on to the home
			// screen.
			VivoAdManager.getInstance().init(this, adConfig, new VInitCallback() {
				@Override
				public void suceess() {
					Log.d("TAG1","广告sdk初始化成功");
				}
				@Override
				public void failed(VivoAdError vivoAdError) {
					Log.d("TAG1","广告sdk初始化失败:"+vivoAdError.getMsg());
				}});

			VivoAdManager.getInstance().repairNavigationBar(false);
		}catch(Throwable ex){
			// Catching Throwable rather than Exception also keeps errors raised by the ad library
			// from crashing Application.onCreate.
			Log.d("TAG1","广告sdk初始化失败:"+ex.getMessage());
		}
	}

	/**
	 * UMENG SDK
	 *
	 */
	public static void initUmeng(Context context){
		// Reached through appInit, so the analytics SDK is set up only once consent has been
		// stored.
		UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		UMConfigure.setLogEnabled(false);
	}

	/**
	 * StrictMode
	 *
	 */
	public static void initStrictMode(){
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
	}




	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}

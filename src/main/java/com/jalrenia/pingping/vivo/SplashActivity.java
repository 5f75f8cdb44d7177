/*
 * Runs the startup screen. On first launch it shows a consent dialog that cannot be cancelled; the
 * choice is saved through T.putSP under "IS_AGREE_YINGSI". It then calls Tuotuoapp.appInit and
 * asks a server, on a worker thread, whether ads should show, saving the answer as the "AD" flag.
 * The worker posts message 0 to handler, so the decision runs on the main thread. Every outcome
 * leads to goToHomeScene, which opens AndroidActivity and finishes this activity: ads turned off,
 * ad skipped, ad timed out, ad failed, or an exception while loading.
 */
package com.jalrenia.pingping.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.carbs.android.library.MDDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.jalrenia.pingping.vivo.util.Constant;
import com.jalrenia.pingping.vivo.util.FindYouHttpPost;
import com.jalrenia.pingping.vivo.util.T;

import org.json.JSONObject;

public class SplashActivity extends Activity{

	/**
	 * Static reference to the running activity, set in onCreate; the dialog callbacks and the
	 * worker thread in getServerIsAd reach the activity through it.
	 */
	static Context self;
	
	static Tuotuoapp app;
	
	/**
	 * False until the first onResume finishes, so the first resume stays on this screen and any
	 * later resume jumps home. The agreement links reset it to false, so coming back from an
	 * agreement page does not skip the dialog.
	 */
	boolean isGoToHomeScene=false;
	
	/**
	 * Built on the main thread with the activity, so handleMessage runs there and can touch views;
	 * message 0 comes from the worker thread in getServerIsAd.
	 */
	Handler handler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				howToShowSplash();
			}
			super.handleMessage(msg);
		}
		
	};

	public AdParams.Builder builder;
	public UnifiedVivoSplashAd vivoSplashAd;
    public ViewGroup mContainerView;
    public  View adView;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		self=this;
		app=(Tuotuoapp) getApplication();
		initYingSiDialog(self);
	}

	
	public void initView(){
		mContainerView = findViewById(R.id.container_splash_ad_view);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
		// Example: onCreate then onResume leaves the flag true; if the user leaves and returns,
		// this second resume goes straight home even while the dialog or the ad is showing.
		if(isGoToHomeScene){
			goToHomeScene();
		}
		isGoToHomeScene=true;
    }
	
	@Override
    protected void onPause() {
        super.onPause();
	}
    
	@Override
    protected void onStop() {
        super.onStop();
    }
    
	
	
	
	
	
	/**
	 * 启动用户协议和隐私
	 */
	public void initYingSiDialog(final Context self){
		// The default "false" means that when nothing has been saved yet, the dialog is shown.
		if(T.getSP(self, "IS_AGREE_YINGSI", "is_agree_yingsi", "false").equals("false")){
			new MDDialog.Builder(self)
				.setContentView(R.layout.dialog_yingsi)
				.setContentViewOperator(new MDDialog.ContentViewOperator() {
					@Override
					public void operate(Dialog dialog,View cv) {
						dialog.setCancelable(false);
						TextView dialog_txt=cv.findViewById(R.id.dialog_yingsi_txt);
						SpannableStringBuilder builder = new SpannableStringBuilder();
						builder.append("欢迎和感谢下载使用我们的app，我们公司非常重视对用户的隐私保护和个人信息保护，在使用本软件前请用户先认真阅读《用户协议》和《隐私政策》中的全部条款，如您同意，请点击“同意”并接受全部条款，开始使用我们的软件。");
				        ClickableSpan yonghuxieyiSpan = new ClickableSpan() {
				            @Override
				            public void onClick(View view) {
				            	//点击个协
								isGoToHomeScene = false;
								 Intent intent = new Intent();
								 intent.setClass(self, GameSettingDetail.class);
								 intent.putExtra("html", Constant.yonghuxieyi);
					             self.startActivity(intent);
				            }
				            @Override
				            public void updateDrawState(TextPaint ds) {
				                super.updateDrawState(ds);
				                ds.setColor(Color.parseColor("#3698fd"));//文字
				                ds.setUnderlineText(false);//去掉下划线
				                ds.bgColor=Color.parseColor("#FFFFFF");//点击文字的背景颜色
				            }
				        };
				        ClickableSpan yingsiSpan = new ClickableSpan() {
				            @Override
				            public void onClick(View view) {
				            	//点击隐私
								isGoToHomeScene = false;
								 Intent intent = new Intent();
								 intent.setClass(self, GameSettingDetail.class);
								 intent.putExtra("html", Constant.yingsi);
					             self.startActivity(intent);
				            }
				            @Override
				            public void updateDrawState(TextPaint ds) {
				                super.updateDrawState(ds);
				                ds.setColor(Color.parseColor("#3698fd"));//文字
				                ds.setUnderlineText(false);//去掉下划线
				                ds.bgColor=Color.parseColor("#FFFFFF");//点击文字的背景颜色
				            }
				        };
						// The offsets are fixed character positions in the text appended above,
						// with the end excluded; any change to the wording must move these ranges.
						builder.setSpan(yonghuxieyiSpan, 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						builder.setSpan(yingsiSpan, 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// Without LinkMovementMethod the TextView does not send taps to
						// ClickableSpan.onClick.
						dialog_txt.setMovementMethod(LinkMovementMethod.getInstance());
						dialog_txt.setText(builder);
					}
				})
				.setTitle("用户协议和隐私政策")
				.setNegativeButton("暂不使用", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.setPositiveButton("同意使用", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
					@Override
					public void onClick(Dialog dialog, View clickedView,View window) {
						dialog.dismiss();
						// Saving consent before moving on means the next launch goes straight to
						// getServerIsAd.
						T.putSP(self, "IS_AGREE_YINGSI", "is_agree_yingsi", "true");
						getServerIsAd();
					}
				})
				.setNegativeButtonMultiListener(new MDDialog.OnMultiClickListener() {
					@Override
					public void onClick(Dialog dialog, View clickedView,View window) {
						dialog.dismiss();
						// Declining ends the process without saving consent, so the dialog appears
						// again on the next launch.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				})
				.setWidthMaxDp(600)
				.setShowTitle(true)
				.setShowButtons(true)
				.setCancelable(false)
				.create()
				.show();
		}else{
			getServerIsAd();
		}
	}
	
	
	/**
	 * 判断状态
	 */
	public void getServerIsAd(){
		// Runs only after consent, whether it was given now or on an earlier launch.
		Tuotuoapp.appInit(self);
		initView();
		// The network request runs off the main thread; views are touched only later, through
		// handler.
		new Thread() { 
		public void run() { 
				try {
					PackageManager manager = self.getPackageManager();
		            PackageInfo info = manager.getPackageInfo(self.getPackageName(), 0);
		            int  version_code = info.versionCode; 
					JSONObject serJson=FindYouHttpPost.get(Constant.APP_SERVER_URL);
					if(serJson!=null){
						// Example: with ad "true" and a versionCode of 12, a noadvalue of 12 saves
						// AD "false" and a noadvalue of 13 saves AD "true". A null reply or a
						// blank "ad" leaves the saved flag unchanged.
						int noadvalue=T.intValue(serJson.optString("noadvalue"), 0);
						String adString=serJson.optString("ad");
						if(!T.isBlank(adString)){
							if("true".equals(adString)){//条件一通过，再判断版本号
								if(version_code==noadvalue){
									T.putSP(self, "AD", "ad", "false");
								}else{
									T.putSP(self, "AD", "ad", "true");
								}
							}else{
								T.putSP(self, "AD", "ad", "false");
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sits outside the try, so the decision step runs even after an exception or a
				// null reply.
				handler.sendEmptyMessage(0);
			} 
		}.start();
	}
	
	
	
	
	/**
	 * 判断怎样显示
	 */
	public void howToShowSplash(){
		// The default "true" means a device that has never received a server answer tries to load
		// the ad.
		if(T.getSP(self, "AD", "ad", "true").equals("true")){
			loadSplashAd();
		}else{
			goToHomeScene();
		}
	}
	
	
	
	
	public void loadSplashAd(){

		try {
		
		   mContainerView = findViewById(R.id.container_splash_ad_view);
	       builder=new AdParams.Builder(Constant.VIVO_SPLASH_SID);
	       // The ad fetch timeout is 4000 ms.
	       builder.setFetchTimeout(4000);
	       builder.setAppTitle(self.getString(R.string.app_name));
	       builder.setAppDesc(Constant.VIVO_SPLASH_DESC);
	       builder.setSplashOrientation(1);

           // self is cast to Activity because this activity is what it holds; the listener places
           // the ad view into the container and leaves on skip, time-over or failure.
           vivoSplashAd = new UnifiedVivoSplashAd((Activity) self, new UnifiedVivoSplashAdListener() {
		        @Override
		        public void onAdReady(View view) {
		        	SplashActivity.this.adView = view;
		            if (adView != null) {
		            	Log.d("TAG1", "开屏展示成功");
		            	// The container is emptied before adding the view, so a repeated onAdReady
		            	// does not stack views.
		            	mContainerView.setVisibility(View.VISIBLE);
		            	mContainerView.removeAllViews();
		            	mContainerView.addView(adView);
		            }
		        }
		
		        @Override
		        public void onAdShow() {
		
		        }
		
		        @Override
		        public void onAdClick() {
		
		        }
		
		        @Override
		        public void onAdSkip() {
		        	goToHomeScene();
		        }
		
		        @Override
		        public void onAdTimeOver() {
		        	goToHomeScene();
		        }
               
		        @Override
		        public void onAdFailed(VivoAdError error) {
		        	Log.d("TAG1", "开屏失败:" + error.getMsg());
		        	goToHomeScene();
		        }
           }, builder.build());
           vivoSplashAd.loadAd();
		
		}catch(Exception e) {
			Log.i("TAG1", "", e);
			goToHomeScene();
		}

	}

	
	
	/**
	 * 跳转主页面
	 */
	private void goToHomeScene(){
		startActivity(new Intent(this, AndroidActivity.class));
		// Disables the transition animation, and finish removes the splash screen from the back
		// stack.
		overridePendingTransition(0, 0);
		finish();
	}
	
	
	
	
}

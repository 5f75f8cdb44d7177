/*
 * Hosts the Unity game view in a layout that also holds an ad container, and offers public methods
 * for vivo ads, the exit dialog and opening other screens. onCreate stores the activity and both
 * layouts in static fields, mounts the Unity view, reports privacy consent to the vivo union SDK
 * and preloads the interstitial and reward videos. Each video ad runs a load/show cycle: a load
 * creates the ad object, onAdReady sets a ready flag, a show uses up the object, and closing the
 * ad starts the next load. View changes are posted with runOnUiThread so these methods can be
 * called from another thread.
 */
package com.jalrenia.pingping.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.jalrenia.pingping.vivo.util.Constant;

public class AndroidActivity extends UnityPlayerActivity {

    /**
     * The running activity, cast to Activity by every method and used as the Context for toasts
     * and intents; it is set in onCreate, so no other method works before onCreate has run.
     */
    static Context self;
    /**
     * Holds the Unity player's view.
     */
    static RelativeLayout gameview_rl;
    /**
     * Holds banner views; it is hidden at start-up and made visible by showBanner.
     */
    static RelativeLayout adview_rl;

    public UnifiedVivoBannerAd banner;
    /**
     * Together with fullVideoIsLoad this is the interstitial state: null and false means idle,
     * non-null and false means a load is in flight, and non-null and true means an ad is ready to
     * show.
     */
    public static UnifiedVivoInterstitialAd fullVideo;
    public static boolean fullVideoIsLoad;
    /**
     * Same three states as fullVideo, paired with rewardVideoIsLoad.
     */
    public UnifiedVivoRewardVideoAd rewardVideo;
    public boolean rewardVideoIsLoad = false;


    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must come before the findViewById calls, or they find no views.
        setContentView(R.layout.android_activity);

        self = this;
        gameview_rl = findViewById(R.id.gameview_rl);
        adview_rl = findViewById(R.id.adview_rl);

        // Adds the game's view to gameview_rl, so the game shares the layout with the ad
        // container.
        gameview_rl.addView(mUnityPlayer.getView());

        // Reports privacy consent before either ad load below is requested.
        doGameCenterInit();

        // Preloading means a later show call can succeed at once instead of only starting a load.
        loadFullVideo();
        loadRewardVideo();

    }

    /**
     * The hide is posted to the UI thread, so it may run after onPrivacyAgreed has returned.
     */
    public void doGameCenterInit() {
        ((Activity)self).runOnUiThread(new Runnable(){
            public void run() {
                try {
                    adview_rl.setVisibility(View.GONE);
                } catch(Exception ex) {
                    Log.d("TAG1", ex.getMessage());
                }
            }
        });
        
        VivoUnionSDK.onPrivacyAgreed((Activity)self);
    }

    public void doGameCenterExit() {
        // Shows the vivo exit dialog; only a confirm ends the app, and a cancel leaves the game
        // running unchanged.
        VivoUnionSDK.exit((Activity)self, new VivoExitCallback() {
            @Override public void onExitConfirm() {
                // Umeng analytics is told about the shutdown first, because once killProcess runs
                // nothing further executes.
                MobclickAgent.onKillProcess(self);
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override public void onExitCancel() {
                
            }
        });
    }


    /**
     * Skips a new request while an ad is still loading or loaded and unshown; fullVideoIsLoad only
     * becomes true in onAdReady, and a failed load drops the object so the next request retries.
     */
    public void loadFullVideo() {
        // Example: a second call before onAdReady sees a non-null fullVideo and returns without
        // sending a request.
        if(!fullVideoIsLoad && fullVideo == null) {
            AdParams.Builder builder = new AdParams.Builder(Constant.VIVO_FULL_VIDEO_SID);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
            // The object is assigned before loadVideoAd runs, which is what lets the guard above
            // see a pending load.
            fullVideo = new UnifiedVivoInterstitialAd((Activity)self, builder.build(), new UnifiedVivoInterstitialAdListener() {
				@Override 
				public void onAdReady() {
                    Log.i("TAG1","全屏视频加载成功");
                    fullVideoIsLoad = true;
				}
 
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.i("TAG1","全屏视频加载失败:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
                    fullVideo = null;
                }
 
                @Override 
                public void onAdClose() {
                    // showFullVideo has already cleared the object and flag, so this call passes
                    // the guard and requests the next ad.
                    loadFullVideo();
                }
 
                @Override
                public void onAdClick() {
                }
 
                 @Override
                public void onAdShow() {
                     
                }
            });
 
            // Playback callbacks only log errors and never change the state, so a playback error
            // leaves it as showFullVideo set it.
            fullVideo.setMediaListener(new MediaListener() {
              @Override public void onVideoStart() {
              }
  
              @Override public void onVideoPlay() {
              }
  
             @Override public void onVideoPause() { 
             }
  
             @Override public void onVideoCompletion() {
             }
  
             @Override public void onVideoError(VivoAdError vivoAdError) {
                Log.i("TAG1","全屏视频播放失败:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
             }
  
             @Override public void onVideoCached() {
             }
            });

            fullVideo.loadVideoAd();
        }
    }


    /**
     * An ad object is shown once, so the reference and flag are dropped right after showing. If
     * nothing is ready, this only starts a load (unless one is pending) and shows nothing; the
     * caller must ask again later.
     */
    public void showFullVideo() {
        if (fullVideo != null && fullVideoIsLoad) {
            fullVideo.showVideoAd((Activity)self);
            Log.i("TAG1","插屏开始播放");
            fullVideo = null;
            fullVideoIsLoad = false;
        } else {
            loadFullVideo();
        }
    }


    /**
     * Follows the same guard and lifecycle as loadFullVideo, using the reward slot ID and the
     * rewardVideo fields.
     */
    public void loadRewardVideo() {
        if(!rewardVideoIsLoad && rewardVideo == null) {
            AdParams.Builder builder = new AdParams.Builder(Constant.VIVO_REWARD_VIDEO_SID);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
            rewardVideo = new UnifiedVivoRewardVideoAd((Activity)self, builder.build(), new UnifiedVivoRewardVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        Log.i("TAG1","激励视频加载成功");
                        rewardVideoIsLoad = true;
                    }
 
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.i("TAG1","激励视频加载失败:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
                        // Dropping the object lets the next loadRewardVideo or showRewardVideo
                        // call retry.
                        rewardVideo = null;
                    }
 
                    @Override
                    public void onAdClick() {
                    }
 
                    @Override
                    public void onAdShow() {
                    }
 
                    @Override
                    public void onAdClose() {
                        // Runs after showRewardVideo has cleared the fields, so a fresh ad is
                        // requested.
                        loadRewardVideo();
                    }
 
                    // The reward is granted only here: a toast is shown and the Unity object DDO
                    // receives rewardVideoAdComplete with an empty argument. Closing the ad
                    // without this callback sends nothing.
                    @Override
                    public void onRewardVerify() {
                        Toast.makeText(self, "恭喜，你已获得奖励", Toast.LENGTH_SHORT).show();
                        UnityPlayer.UnitySendMessage("DDO", "rewardVideoAdComplete", "");
                    }
             });
  
             rewardVideo.setMediaListener(new MediaListener() {
                 @Override
                 public void onVideoStart() {
                 }
 
                 @Override
                 public void onVideoPlay() {
                 }
 
                 @Override
                 public void onVideoPause() {
                 }
 
                 @Override
                 public void onVideoCompletion() {
                 }
 
                 @Override
                 public void onVideoError(VivoAdError vivoAdError) {
                    Log.i("TAG1","激励视频播放失败:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
                 }
 
                 @Override
                 public void onVideoCached() {
                 }
              });
 
             // Both listeners are attached before loadAd, so no ready or failure callback can be
             // missed.
             rewardVideo.loadAd();
         }
    }

    /**
     * Same one-shot rule as showFullVideo: clear after showing, or start a load when none is
     * ready or pending.
     */
    public void showRewardVideo() {
        if (rewardVideo != null && rewardVideoIsLoad ) {
            rewardVideo.showAd((Activity)self);
            rewardVideo = null;
            rewardVideoIsLoad = false;
        } else {
            loadRewardVideo();
        }
    }


    /**
     * Makes the container visible and creates a new banner ad on each call; the banner view is
     * added only when onAdReady delivers it.
     */
    public void showBanner() {
        ((Activity)self).runOnUiThread(new Runnable(){
            public void run() {
                try {
                    adview_rl.setVisibility(View.VISIBLE);
                } catch(Exception ex) {
                    Log.d("TAG1", ex.getMessage());
                }
            }
        });

        AdParams.Builder builder = new AdParams.Builder(Constant.VIVO_BANNER_SID);
        // The SDK rotates the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
 
        banner = new UnifiedVivoBannerAd((Activity)self, builder.build(), new UnifiedVivoBannerAdListener() {
                @Override
                public void onAdReady(View banner) {
                    ((Activity)self).runOnUiThread(new Runnable(){
                        public void run() {
                            try {
                                adview_rl.addView(banner);
                            } catch(Exception ex) {
                                Log.d("TAG1", ex.getMessage());
                            }
                        }
                    });
                }
 
                @Override
                public void onAdShow() {
                }
 
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // A failed banner is only logged, so the container stays visible but empty.
                    Log.d("TAG1", "横幅加载失败 onAdFailed , msg:" + vivoAdError.getMsg());
                }
 
                @Override
                public void onAdClick() {
                }
 
                @Override
                public void onAdClose() {
                }
            });
        banner.loadAd();
    }


    /**
     * Opens BrowserActivity with the given url passed as the "url" extra.
     */
    public void kan(String url) {
        ((Activity)self).runOnUiThread(new Runnable(){
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.setClass(self, BrowserActivity.class);
                    ((Activity)self).startActivity(intent);
                } catch(Exception ex) {
                    Log.d("TAG1", ex.getMessage());
                }
            }
        });
    }

    /**
     * Opens the GameSetting screen with no extras, launched from the UI thread.
     */
    public void goGameSetting() {
        ((Activity)self).runOnUiThread(new Runnable(){
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.setClass(self, GameSetting.class);
                    ((Activity)self).startActivity(intent);
                } catch(Exception ex) {
                    Log.d("TAG1", ex.getMessage());
                }
            }
        });
    }

}

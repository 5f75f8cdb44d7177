/*
 * Drives AndroidActivity under Robolectric against the Unity and vivo classes on the test
 * classpath, whose ad callbacks are posted to the main looper rather than run at once. idle()
 * drains those posts, so every assertion placed after it sees the callbacks' effects. logs counts
 * matching log lines to prove how many times a step ran. next and loadedUrl follow a started
 * intent into the screen it names and read what its WebView loaded.
 */
package com.jalrenia.pingping.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import com.jalrenia.pingping.vivo.util.Constant;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidActivityTest {

	private AndroidActivity activity;

	@Before
	public void launch() {
		// Statics outlive an activity within one test run, as they do within one process.
		AndroidActivity.fullVideo = null;
		AndroidActivity.fullVideoIsLoad = false;
		// setup() runs create, start and resume, so the ad loads begun in creation are posted but
		// not delivered until a test calls idle().
		activity = Robolectric.buildActivity(AndroidActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long logs(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
	}

	/**
	 * Reads the oldest intent that from started and no test has read yet, checks that it names the
	 * expected class and launches that class with the same intent, so the new screen sees the same
	 * extras.
	 */
	private <A extends Activity> A next(Activity from, Class<A> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Both browser screens use the web layout, so this reads the address last passed to loadUrl on
	 * its WebView.
	 */
	private static String loadedUrl(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
	}

	@Test
	public void homeHostsUnityViewAndPreloadsAds() {
		assertSame(UnityPlayer.currentActivity, activity);
		// The Unity view must be the first child of the game container.
		assertEquals("Unity", ((android.widget.TextView) AndroidActivity.gameview_rl.getChildAt(0)).getText());
		assertEquals(View.GONE, AndroidActivity.adview_rl.getVisibility());
		assertEquals(1, logs("VivoUnionSDK", "onPrivacyAgreed"));
		idle();
		// The two ready flags turn true only once the looper has delivered the posted onAdReady
		// callbacks.
		assertTrue(AndroidActivity.fullVideoIsLoad);
		assertTrue(activity.rewardVideoIsLoad);
	}

	@Test
	public void showFullVideoShowsOnceThenLoadsNext() {
		activity.showFullVideo();
		// No idle has run yet, so the preload has not reported ready; this call leaves fullVideo
		// null.
		assertNull(AndroidActivity.fullVideo);
		idle();
		assertTrue(AndroidActivity.fullVideoIsLoad);
		activity.showFullVideo();
		activity.showFullVideo();
		// Across all three calls the play message is logged twice, and a new ad object is left in
		// place afterwards.
		assertEquals(2, logs("TAG1", "插屏开始播放"));
		assertNotNull(AndroidActivity.fullVideo);
	}

	@Test
	public void showRewardVideoGivesReward() {
		// This idle lets the reward ad report ready before it is shown.
		idle();
		activity.showRewardVideo();
		assertNull(activity.rewardVideo);
		idle();
		assertEquals("恭喜，你已获得奖励", ShadowToast.getTextOfLatestToast());
		// UnitySendMessage logs as object.method(argument), so this shows the reward-complete
		// message reached DDO exactly once.
		assertEquals(1, logs("Unity", "DDO.rewardVideoAdComplete()"));
		assertTrue(activity.rewardVideoIsLoad);
	}

	@Test
	public void showRewardVideoWhileLoadingKeepsPendingAd() {
		activity.showRewardVideo();
		activity.showRewardVideo();
		Object pending = activity.rewardVideo;
		activity.showRewardVideo();
		// The extra calls made during a load keep the same pending ad object, and the load that
		// then finishes is reported for that object.
		assertSame(pending, activity.rewardVideo);
		idle();
		assertTrue(activity.rewardVideoIsLoad);
		assertSame(pending, activity.rewardVideo);
	}

	@Test
	public void showBannerAddsBannerView() {
		activity.showBanner();
		idle();
		assertEquals(View.VISIBLE, AndroidActivity.adview_rl.getVisibility());
		// The banner callback adds exactly one view and makes the ad container visible.
		assertEquals(1, AndroidActivity.adview_rl.getChildCount());
	}

	@Test
	public void kanOpensBrowser() {
		activity.kan("https://example.com/page");
		// Lets any work that kan posted run before the started intent is read.
		idle();
		assertEquals("https://example.com/page", loadedUrl(next(activity, BrowserActivity.class)));
	}

	@Test
	public void gameSettingOpensPrivacyPolicy() throws Exception {
		activity.goGameSetting();
		idle();
		GameSetting setting = next(activity, GameSetting.class);
		setting.findViewById(R.id.game_setting_yingsi).performClick();
		assertEquals(Constant.yingsi, loadedUrl(next(setting, GameSettingDetail.class)));
		setting.getAssets().open(Constant.yingsi.substring("file:///android_asset/".length())).close();
	}

	@Test
	public void exitAsksAndConfirmEndsGame() {
		activity.doGameCenterExit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		activity.doGameCenterExit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Only the positive button finishes the activity and kills the process.
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

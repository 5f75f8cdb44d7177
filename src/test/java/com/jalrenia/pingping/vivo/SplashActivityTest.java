/*
 * Tests the splash flow: a consent dialog on first launch, consent and the server's ad flag kept
 * in SharedPreferences, then a splash ad or a direct move to AndroidActivity. A local HttpServer
 * answers every request with the current reply. Each test starts at NO_SERVER, so launches that
 * never set a server get no reply. awaitReply alternates sleeps and looper runs until a splash ad
 * exists or the activity finishes.
 */
package com.jalrenia.pingping.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jalrenia.pingping.vivo.util.Constant;
import com.jalrenia.pingping.vivo.util.T;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Port 1 normally has no listener, so the connection fails and FindYouHttpPost.get returns
	 * null.
	 */
	private static final String NO_SERVER = "http://localhost:1/ad.json";

	private final Context context = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Written by the test thread and read by the server's handler thread, hence volatile.
	 */
	private volatile String reply;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which adAfter reads back through
		// getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// reply must be set before any request reaches this server; only adAfter points the
			// app here, and it sets reply first.
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// APP_SERVER_URL is static and adAfter changes it, so each test resets it to the
		// unreachable address.
		Constant.APP_SERVER_URL = NO_SERVER;
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static ActivityController<SplashActivity> launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup();
	}

	private static View find(Dialog dialog, String text) {
		ArrayList<View> views = new ArrayList<>();
		// Finds views whose text contains the given text, ignoring case; views.get(0) throws when
		// none match, so a missing label fails the test.
		dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views.get(0);
	}

	/** Runs the main looper until the reply of getServerIsAd has been handled. */
	private static SplashActivity awaitReply(SplashActivity splash) throws InterruptedException {
		// At most 200 rounds of 25 ms each, so about 5 s of waiting before giving up.
		for (int i = 0; i < 200 && splash.vivoSplashAd == null && !splash.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash;
	}

	private static void assertHome(SplashActivity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AndroidActivity.class.getName(), next.getComponent().getClassName());
	}

	private void agree() {
		// Stores consent ahead of launch so the consent dialog is skipped, as the later assertion
		// that no dialog appeared relies on.
		T.putSP(context, "IS_AGREE_YINGSI", "is_agree_yingsi", "true");
	}

	@Test
	public void firstLaunchAgreeStoresConsentAndGoesOn() throws Exception {
		SplashActivity splash = launch().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A dialog that cannot be cancelled cannot be dismissed with back; the user must pick a
		// button.
		assertFalse(shadowOf(dialog).isCancelable());
		find(dialog, "用户协议和隐私政策");
		find(dialog, "同意使用").performClick();
		assertFalse(dialog.isShowing());
		assertEquals("true", T.getSP(context, "IS_AGREE_YINGSI", "is_agree_yingsi", "false"));
		awaitReply(splash);
		// Advances 5 s of looper time so any delayed move to the home screen has already run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertHome(splash);
	}

	@Test
	public void declineClosesDialogAndEndsProcess() {
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		find(dialog, "暂不使用").performClick();
		assertFalse(dialog.isShowing());
		// A null default tells a missing entry apart from a stored "false": declining must store
		// nothing.
		assertNull(T.getSP(context, "IS_AGREE_YINGSI", "is_agree_yingsi", null));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void agreementLinkOpensPageAndDialogStays() {
		ActivityController<SplashActivity> controller = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView txt = dialog.findViewById(R.id.dialog_yingsi_txt);
		// indexOf gives the start of 《用户协议》, and its six characters bound the clickable span taken
		// next.
		int start = txt.getText().toString().indexOf("《用户协议》");
		((Spanned) txt.getText()).getSpans(start, start + 6, ClickableSpan.class)[0].onClick(txt);
		Intent next = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameSettingDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(Constant.yonghuxieyi, next.getStringExtra("html"));
		// A pause and resume must start no further screen and must leave the dialog up.
		controller.pause().resume();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertTrue(dialog.isShowing());
	}

	/**
	 * Serves the given reply, points the app at the local server, launches and waits, then returns
	 * the ad flag that was stored.
	 */
	private String adAfter(String reply) throws Exception {
		this.reply = reply;
		Constant.APP_SERVER_URL = "http://localhost:" + server.getAddress().getPort() + "/ad.json";
		awaitReply(launch().get());
		return T.getSP(context, "AD", "ad", null);
	}

	@Test
	public void serverReplySetsStoredAdFlag() throws Exception {
		agree();
		// The manifest's versionCode is 1.
		assertEquals("false", adAfter("{\"ad\":\"false\",\"noadvalue\":\"5\"}"));
		assertEquals("true", adAfter("{\"ad\":\"true\",\"noadvalue\":\"5\"}"));
		assertEquals("true", adAfter("{\"ad\":\" \",\"noadvalue\":\"5\"}"));
		assertEquals("false", adAfter("{\"ad\":\"true\",\"noadvalue\":\"1\"}"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void splashAdThenHomeOrHomeAtOnce() throws Exception {
		agree();
		SplashActivity splash = awaitReply(launch().get());
		// No server reply and no stored flag: the splash ad view fills the container, and home is
		// not started yet.
		assertEquals(1, splash.mContainerView.getChildCount());
		assertNull(shadowOf(splash).getNextStartedActivity());
		// After 4 s of looper time the splash hands over to AndroidActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertHome(splash);

		T.putSP(context, "AD", "ad", "false");
		// A stored "false" skips the splash ad and goes home as soon as the reply is handled.
		assertHome(awaitReply(launch().get()));
	}

	@Test
	public void intValueFallsBackToDefault() {
		// intValue trims first: "" and "x" fail to parse and give the default 7, while " 12" gives
		// 12.
		assertEquals(7, T.intValue("", 7));
		assertEquals(7, T.intValue("x", 7));
		assertEquals(12, T.intValue(" 12", 7));
	}
}

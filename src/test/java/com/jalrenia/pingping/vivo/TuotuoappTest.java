/*
 * Checks that starting the application under Robolectric initialises the ad SDK. Once the main
 * looper runs the posted init callback, the success message must appear in the TAG1 log.
 */
package com.jalrenia.pingping.vivo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TuotuoappTest {

	@Test
	public void appStartLogsAdSdkStarted() {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("TAG1").stream().anyMatch(l -> l.msg.equals("广告sdk初始化成功")));
	}
}

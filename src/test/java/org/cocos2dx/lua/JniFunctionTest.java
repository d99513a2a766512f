/*
 * Tests JniFunction's static helpers under Robolectric after AppActivity has been created: the
 * device id, image encoding, logging, network checks and the app version.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class JniFunctionTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void macIdIsOneUuidPerDevice() {
		String id = JniFunction.getMacID();
		// Round-tripping through UUID.fromString must give the same text, so the id is a canonical
		// UUID string; a second call must return it unchanged.
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals(id, JniFunction.getMacID());
	}

	@Test
	public void imageIsUrlEncodedBase64OrNull() throws Exception {
		File file = new File(activity.getFilesDir(), "image.png");
		FileOutputStream out = new FileOutputStream(file);
		// The bits of 0xfb 0xff are 111110 111111 1111(00), which in Base64 are +, / and 8 plus
		// one = pad; the expected %0A shows a newline after the Base64 text, and URL encoding
		// turns +, /, = and the newline into %2B, %2F, %3D and %0A.
		out.write(new byte[] { (byte) 0xfb, (byte) 0xff });
		out.close();

		assertEquals("%2B%2F8%3D%0A", JniFunction.getByteFromImage(file.getPath()));
		// A missing file gives null rather than an empty string.
		assertNull(JniFunction.getByteFromImage(new File(activity.getFilesDir(), "none.png").getPath()));
	}

	@Test
	public void logsGoToLuaCclogAtErrorLevel() {
		assertEquals("", JniFunction.cclog("hello"));
		assertEquals("", JniFunction.logtofile("hello"));

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("lua --cclog");
		// Both calls return an empty string, but only one entry is expected under this tag, so
		// logtofile must not log under it.
		assertEquals(1, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("hello", logs.get(0).msg);
	}

	@Test
	public void networkAnswersFollowConnectivity() {
		ShadowConnectivityManager connectivity = shadowOf(
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));

		// Robolectric's shadow connectivity manager answers the per-type network lookups with
		// these NetworkInfo objects.
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		assertTrue(JniFunction.isLocalWiFiAvailable());
		assertTrue(JniFunction.isInternetConnectionAvailable());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
		assertFalse(JniFunction.isLocalWiFiAvailable());
		assertTrue(JniFunction.isInternetConnectionAvailable());

		// Wi-Fi is still disconnected from the step before, so with mobile now down too, no
		// network is connected.
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		assertFalse(JniFunction.isInternetConnectionAvailable());
	}

	@Test
	public void versionIsManifestVersionName() {
		// Expects versionName 1.0 in the manifest that Robolectric loads.
		assertEquals("1.0", JniFunction.getVersion());
	}

	private static NetworkInfo network(int type, boolean connected) {
		// Detailed state and state both follow the flag; the subtype is 0 and the network is
		// always marked available.
		return ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}
}

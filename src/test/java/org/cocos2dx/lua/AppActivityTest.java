/*
 * Checks what AppActivity.onCreate leaves behind: a start request for PushService, the engine's
 * static context, and RankGoogleServer's context and client.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startSetsUpServicesAndStartsPushService() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		// No service is faked as running here, so onCreate's check lets the start through and
		// Robolectric records the intent.
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(PushService.class.getName(), started.getComponent().getClassName());
		assertSame(activity, AppActivity.getContext());
		assertSame(activity, RankGoogleServer.context);
		assertNotNull(RankGoogleServer.mGoogleApiClient);
	}
}

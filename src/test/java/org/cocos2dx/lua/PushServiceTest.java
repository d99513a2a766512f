/*
 * Tests PushService's start-up: started from AppActivity's request it records a start time and its
 * worker thread ends on destroy; text given to setPushcontent is split into content on the next
 * create; and AppActivity skips the start only when PushService is listed as running.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	@Test
	public void pushContentIsKeptForTheNextStart() throws InterruptedException {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		Intent started = shadowOf(activity).getNextStartedService();
		// Built from the exact intent AppActivity asked for, then created and given one start
		// command with flags 0 and start id 1.
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
		assertTrue(activity.getSharedPreferences("preference_piano_push", Context.MODE_PRIVATE)
				.getLong("start_time", 0) > 0);
		service.destroy();
		// Waits up to one second for the worker thread, which must have ended after destroy.
		service.get().myThread.join(1000);
		assertFalse(service.get().myThread.isAlive());

		PushService.setPushcontent("a|b|c");
		// Clearing the static array first makes the next assertion depend on create reading the
		// saved text back.
		PushService.content = new String[0];
		PushService next = Robolectric.buildService(PushService.class).create().get();

		// "a|b|c" splits on | into three items, and maxindex must match that count of 3.
		assertArrayEquals(new String[] { "a", "b", "c" }, PushService.content);
		assertEquals(3, next.maxindex);
	}

	@Test
	public void startSkipsPushServiceOnlyWhenItRuns() {
		running("com.example.OtherService");
		assertNotNull(shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get()).getNextStartedService());

		running(PushService.class.getName());
		assertNull(shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get()).getNextStartedService());
	}

	private static void running(String className) {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		// Fakes a running-services list holding just this class name, which the shadow
		// ActivityManager then returns as the running services.
		info.service = new ComponentName(app, className);
		ArrayList<ActivityManager.RunningServiceInfo> services = new ArrayList<ActivityManager.RunningServiceInfo>();
		services.add(info);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
	}
}

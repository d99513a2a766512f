/*
 * Background service that, once started, runs one worker thread which wakes every two minutes and
 * posts a notification when more than 24 hours have passed since the last start or post. The
 * notification texts come from a '|'-separated string kept in the "preference_piano_push"
 * preferences and are used in turn through index. The start time is saved to the same preferences
 * on each start and each post. setPushcontent replaces the texts and calls through the static
 * instance field, so the service must have been created first.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import pianoninodev.music.piano.pink.tiles.R;

public class PushService extends Service {
	/**
	 * Set in onCreate; setPushcontent needs it non-null.
	 */
	private static PushService instance;
	/**
	 * Replaced in onCreate by the stored texts, so these defaults are only seen before the service
	 * is created.
	 */
	public static String[] content = {
			"Go back and continue your adventure",
			"Rescue the squirrel and be hero",
			"New levels is unlocked,Go back challenge it" };
	public static String title = "";

	Thread myThread = null;
	long startTime = 0;

	int notificationCount = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	int maxindex = 3;
	
	int index = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		SharedPreferences preference = getSharedPreferences(
				"preference_piano_push", Context.MODE_PRIVATE);
		String contentStr = preference.getString("piano_push", "");
		startTime = preference.getLong("start_time", 0);
		// With nothing stored, splitting the empty default gives one empty string, so maxindex
		// becomes 1.
		content = contentStr.split("\\|");
		maxindex = content.length;
		Log.e("push_service","push_service onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		super.onStart(intent, startId);
		Log.e("push_service","push_service start");
		// Each start resets the 24-hour countdown, so starting the service more often than daily
		// means no post is made.
		startTime = System.currentTimeMillis();
		SharedPreferences preference = getSharedPreferences("preference_piano_push",
				Context.MODE_PRIVATE);
		preference.edit().putLong("start_time", startTime).commit();
		// Only the first start creates the thread; later starts just reset startTime.
		if (myThread == null) {
			myThread = new Thread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					
					try {
						while (true) {
							// Checking every 2 minutes means a post comes at most about 2 minutes
							// after the 24-hour mark.
							Thread.sleep(2 * 60 * 1000);
							Log.e("push_service","push_service foreach");
							Log.e("---->",(System.currentTimeMillis()-startTime)+"");
							// 24*60*60*1000 is 86,400,000 ms, which fits in int arithmetic before
							// being widened for the long comparison.
							if (System.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000) {
								
								startTime = System.currentTimeMillis();
								
								SharedPreferences preference = getSharedPreferences(
										"preference_piano_push",
										Context.MODE_PRIVATE);
								preference.edit()
										.putLong("start_time", startTime)
										.commit();
								
								NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
								
								int drawable = R.drawable.icon;
								
								// Compares references, so this matches the field's initial empty
								// literal, which is interned.
								if (title == "") {
									title = "Black PianoTiles";
								}
								CharSequence tickerText = title;
								long when = System.currentTimeMillis();
								Notification notification = new Notification(
										drawable, tickerText, when);
								notification.defaults = Notification.DEFAULT_ALL;
								notification.flags = Notification.FLAG_AUTO_CANCEL;
								Context context = getApplicationContext();
								
								Intent notificationIntent = new Intent(context, AppActivity.class);
	                            // 声明一个 PendingIntent，在用户点击通知时，由系统调用，启动 AppActivity
								PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0); 
								
								// Wraps the index, e.g. with three texts it goes 0, 1, 2, 0; it
								// also resets the index when setPushcontent has shortened the
								// list.
								if (index >= maxindex) {
									index = 0;
								}
								
								notification.setLatestEventInfo(context, title, content[index], contentIntent);

								index++;
								
								if (null != notification) {
									Log.e("notifacation", "notifacation is ok");
									// Each post gets a new id, 1000, 1001 and so on, so earlier
									// notifications are not replaced.
									mNotificationManager.notify(1000 + notificationCount, notification);
									notificationCount++;
								}
								
							}
						}
					} catch (InterruptedException e) {
						// Interrupting the thread in onDestroy breaks the sleep and ends the loop
						// here.
						e.printStackTrace();
					}
				}
			});
			myThread.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (myThread != null) {
			myThread.interrupt();
		}
		Log.e("push_service","push_service destroy");
	}

	// 辨别当前service在不在运行
	public static boolean isServiceRunning(Context context, String sName) {
		// Looks at up to 500 running services and matches on the full class name.
		ActivityManager lActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> lService = lActivityManager
				.getRunningServices(500);
		Log.i("RestartPlayerServiceReceiver", "运行的服务数量" + lService.size());
		for (int i = 0; i < lService.size(); i++) {
			if (lService.get(i).service.getClassName().equals(sName)) {
				return true;
			}
		}
		return false;
	}

	public void _setPushcontent(String s) {
		// Takes effect from the next post and is also stored so the next onCreate reloads it.
		content = s.split("\\|");
		maxindex = content.length;
		SharedPreferences preference = getSharedPreferences("preference_piano_push",
				Context.MODE_PRIVATE);
		preference.edit().putString("piano_push", s).commit();
	}

	public static void setPushcontent(final String s) {
		instance._setPushcontent(s);
	}

}

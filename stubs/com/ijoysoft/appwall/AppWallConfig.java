/*
 * Stand-in for ijoysoft's app wall: there is no wall to open and no new title.
 */
package com.ijoysoft.appwall;

import android.content.Context;

public class AppWallConfig {
	public static void init(Context context) {
	}

	public static void IntentActivity(Context context) {
	}

	public static int getTitleNum(Context context) {
		return 0;
	}
}

/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: no GL view and no Lua VM here,
 * only the members that the game's Java side calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	// 没有GL线程，在UI线程上执行
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}

/*
 * Hands this activity to the ad, app-wall and leaderboard helpers on creation and may start
 * PushService; toLua later passes a string to a Lua function id.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdvertisementFactory.getInstance().init(this);
		AppWall_SDK.getInstance().init(this);
		RankGoogleServer.init(this);
		// 推送服务没有运行时启动它
		if (!PushService.isServiceRunning(this, PushService.class.getName())) {
			startService(new Intent(this, PushService.class));
		}
	}

	// 把结果交给lua的回调函数
	public void toLua(final int funcID, final String value) {
		// Posted to the engine's GL thread so the Lua function runs there, whatever thread calls
		// toLua.
		runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcID, value);
			}
		});
	}
}

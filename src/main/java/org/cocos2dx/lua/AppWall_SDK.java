/*
 * Bridges the app-wall library: init registers the library and keeps the context, which must be a
 * Cocos2dxActivity, in a static field that IntentActivity and getNum rely on. getNum asks the
 * library again on each call and caches the answer in num before returning it.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.ijoysoft.appwall.AppWallConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppWall_SDK {
	/**
	 * Starts at 1 and is replaced by each getNum call.
	 */
	private static int num = 1;
    private static AppWall_SDK instance;
    
    private static Cocos2dxActivity activity;

    public static AppWall_SDK getInstance() {
        if (instance == null) {
            instance = new AppWall_SDK();
        }
        return instance;
    }

    public void setNum(int count) {
        if (count != num) {
            num = count;
        }
    }

    public AppWall_SDK() {

    }

    public void init(Context context) {
        AppWallConfig.init(context);
        activity = (Cocos2dxActivity)context;
    }

    public static void IntentActivity() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppWallConfig.IntentActivity(activity);
			}
		});
	}

    public static int getNum() {
        AppWall_SDK.getInstance().setNum(AppWallConfig.getTitleNum(activity));
        return num;
    }

}

/*
 * Stand-in for ijoysoft's ad SDK: there is no ad network here, so no ad ever loads,
 * nothing is shown, and every question about an ad answers false.
 */
package com.ijoysoft.adv;

import android.app.Activity;
import android.content.Context;

public class AdvManager {
	private static AdvManager instance;
	private Context context;
	private AdvConfigure configure;
	private boolean advEnabled;

	public static AdvManager getInstance() {
		if (instance == null) {
			instance = new AdvManager();
		}
		return instance;
	}

	public void init(Context context, AdvConfigure configure) {
		this.context = context;
		this.configure = configure;
		this.advEnabled = configure.advEnabled;
	}

	public void setAdvEnabled(boolean enabled) {
		advEnabled = enabled;
	}

	public void loadInterstitialAdv(Activity activity) {
	}

	public boolean isInterstitialAdvLoaded() {
		return false;
	}

	public boolean isEnterAdvExcuted() {
		return false;
	}

	public void showRectAdvDialogSync(Activity activity, boolean cancelable) {
	}

	public void showInterstitialAdv(Activity activity, boolean force) {
	}

	public boolean canShowRateDialog() {
		return false;
	}

	public void showRateDialog(Activity activity, Runnable onExit) {
	}

	public boolean showExitInterstitialAdv(Activity activity, Runnable onExit, boolean force) {
		return false;
	}
}

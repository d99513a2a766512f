/*
 * Stand-in for ijoysoft's ad SDK configuration: the chained setters keep their values.
 */
package com.ijoysoft.adv;

public class AdvConfigure {
	boolean advEnabled;
	float rateProbability;
	boolean showRateAdv;
	boolean showRemindButton;
	boolean interstitialRepeatLoadAllowed;
	boolean rectFirstShow;
	boolean interstitialFirstShow;
	boolean interstitialFirstRepeatLoadAllowed;

	public AdvConfigure setAdvEnabled(boolean advEnabled) {
		this.advEnabled = advEnabled;
		return this;
	}

	public AdvConfigure setRateProbability(float rateProbability) {
		this.rateProbability = rateProbability;
		return this;
	}

	public AdvConfigure setShowRateAdv(boolean showRateAdv) {
		this.showRateAdv = showRateAdv;
		return this;
	}

	public AdvConfigure setShowRemindButton(boolean showRemindButton) {
		this.showRemindButton = showRemindButton;
		return this;
	}

	public AdvConfigure setInterstitialRepeatLoadAllowed(boolean allowed) {
		this.interstitialRepeatLoadAllowed = allowed;
		return this;
	}

	public AdvConfigure setRectFirstShow(boolean rectFirstShow) {
		this.rectFirstShow = rectFirstShow;
		return this;
	}

	public AdvConfigure setInterstitialFirstShow(boolean interstitialFirstShow) {
		this.interstitialFirstShow = interstitialFirstShow;
		return this;
	}

	public AdvConfigure setInterstitialFirstRepeatLoadAllowed(boolean allowed) {
		this.interstitialFirstRepeatLoadAllowed = allowed;
		return this;
	}
}

/*
 * Tests AdvertisementFactory's static ad calls against the stub ad SDK, which has no ads: the exit
 * call must fall through to Lua, the banner must show a black placeholder dialog, and the query
 * methods must give the same answers as the SDK.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ijoysoft.adv.AdvManager;
import com.ijoysoft.appwall.AppWallConfig;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementFactoryTest {
	private AppActivity activity;

	@Before
	public void start() {
		// Setting up AppActivity runs onCreate, which hands the activity to AdvertisementFactory
		// and AppWall_SDK before the static calls below.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void exitWithoutRateDialogOrExitAdvCallsLua() {
		AdvertisementFactory._showExitAdv(7);

		// Exactly one Lua call is expected: function 7 with an empty value, in the bridge stub's
		// id:value form.
		assertEquals(Arrays.asList("7:"), LuaBridgeLog.calls());
	}

	@Test
	public void bannerShowsBlackPlaceholderDialog() {
		AdvertisementFactory._showBannerAdv(3);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The casts fail with ClassCastException if the first child of the content view is not a
		// LinearLayout with a plain colour background.
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		LinearLayout placeholder = (LinearLayout) content.getChildAt(0);
		assertEquals(Color.BLACK, ((ColorDrawable) placeholder.getBackground()).getColor());
	}

	@Test
	public void adAndAppWallCallsAnswerFromTheSdk() {
		AdvertisementFactory._showAdvDialog();
		AdvertisementFactory._showfullScreenAdv();
		AdvertisementFactory._showEnterAdv();
		AdvertisementFactory._showRateDialog(0);
		AppWall_SDK.IntentActivity();

		// With the stub SDK these answers are false, false and 0.
		assertEquals(AdvManager.getInstance().isInterstitialAdvLoaded(), AdvertisementFactory.isInterstitialAdvLoaded());
		assertEquals(AdvManager.getInstance().isEnterAdvExcuted(), AdvertisementFactory.isEnterAdvExcuted());
		assertEquals(AppWallConfig.getTitleNum(activity), AppWall_SDK.getNum());
	}
}

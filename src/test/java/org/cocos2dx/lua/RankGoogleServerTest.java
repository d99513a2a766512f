/*
 * Tests RankGoogleServer against the in-memory games stub: after login, scores and player counts
 * reach Lua as id:value strings, and while disconnected each call connects instead of touching the
 * service or Lua.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RankGoogleServerTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void scoresReachLuaAfterLogin() {
		RankGoogleServer.login();
		RankGoogleServer.commit("board-a", 120);
		// The stub keeps only the best score per board, so 90 leaves board-a at 120, and board-b's
		// 300 stays separate.
		RankGoogleServer.commit("board-a", 90);
		RankGoogleServer.commit("board-b", 300);

		RankGoogleServer.getMyScore("board-a", 5);
		RankGoogleServer.getAllPlayerScore("board-a", 6);

		// Each value is the name, an empty image URL and the score, joined by commas; the stub
		// player has no image.
		assertEquals(Arrays.asList("5:Local player,,120", "6:Local player,,120"), LuaBridgeLog.calls());
		assertTrue(RankGoogleServer.getAndoidImageSrc().endsWith("/pianotitlesimage"));
	}

	@Test
	public void withoutConnectionCallsConnectInstead() {
		RankGoogleServer.commit("board-c", 50);
		assertFalse(RankGoogleServer.getConnectedPlayers(9));
		RankGoogleServer.getMyScore("board-c", 10);
		// The stub Leaderboards throws on a disconnected client, so getting here also shows no
		// request was sent before connecting.
		assertTrue(RankGoogleServer.mGoogleApiClient.isConnected());
		RankGoogleServer.disconnect();
		RankGoogleServer.getAllPlayerScore("board-c", 8);
		assertTrue(RankGoogleServer.mGoogleApiClient.isConnected());
		// Connecting by itself sent nothing to Lua.
		assertEquals(Collections.emptyList(), LuaBridgeLog.calls());

		RankGoogleServer.disconnect();
		RankGoogleServer.showLeaderboards("board-c");
		RankGoogleServer.disconnect();
		RankGoogleServer.getAllLeaderboards();
		// Neither leaderboard screen was started, but the client was connected again.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(RankGoogleServer.mGoogleApiClient.isConnected());
	}

	@Test
	public void leaderboardScreensStartForResult() {
		RankGoogleServer.login();
		RankGoogleServer.showLeaderboards("board-d");
		RankGoogleServer.getAllLeaderboards();

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(10001, shadow.getNextStartedActivityForResult().requestCode);
		ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
		assertEquals(10001, board.requestCode);
		// In the stub, only showLeaderboards' intent carries a leaderboardId extra.
		assertEquals("board-d", board.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void connectedPlayersCountReachesLua() {
		RankGoogleServer.login();

		assertTrue(RankGoogleServer.getConnectedPlayers(11));
		List<String> calls = LuaBridgeLog.calls();
		// The stub has no connected players, so function 11 gets 0; only the last logged call is
		// checked, so earlier calls do not affect it.
		assertEquals("11:0", calls.get(calls.size() - 1));
	}
}

/*
 * Stand-in for Google Play games services' entry point: an in-memory service on this device.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final String API = "games";
	public static final String SCOPE_GAMES = "games";
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Players Players = new Players();
}

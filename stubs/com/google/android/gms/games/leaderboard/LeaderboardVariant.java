/*
 * Stand-in for Google Play games services' LeaderboardVariant: the time span and collection
 * names that RankGoogleServer asks for. The stand-in service keeps one all-time score list.
 */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
	int TIME_SPAN_ALL_TIME = 2;
	int COLLECTION_PUBLIC = 0;
}

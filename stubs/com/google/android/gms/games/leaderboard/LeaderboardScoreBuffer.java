/*
 * Stand-in for Google Play games services' LeaderboardScoreBuffer.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;

public class LeaderboardScoreBuffer extends ArrayList<LeaderboardScore> {
}

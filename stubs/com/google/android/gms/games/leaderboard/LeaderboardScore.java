/*
 * Stand-in for Google Play games services' LeaderboardScore: a score of the local player.
 */
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	private final String holderName;
	private final long rawScore;

	LeaderboardScore(String holderName, long rawScore) {
		this.holderName = holderName;
		this.rawScore = rawScore;
	}

	public long getRawScore() {
		return rawScore;
	}

	public String getDisplayScore() {
		return String.valueOf(rawScore);
	}

	public String getScoreHolderDisplayName() {
		return holderName;
	}

	// 本地玩家没有头像
	public String getScoreHolderHiResImageUrl() {
		return "";
	}
}

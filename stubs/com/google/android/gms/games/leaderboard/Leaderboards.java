/*
 * Stand-in for Google Play games services' Leaderboards: an in-memory service on this device
 * that keeps the local player's best score of each leaderboard.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	private static final String LOCAL_PLAYER = "Local player";
	private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	private final Map<String, Long> bestScores = new HashMap<String, Long>();

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		checkConnected(client);
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		checkConnected(client);
		return new Intent(ACTION_SHOW_LEADERBOARD);
	}

	/**
	 * Keeps only the higher score, in this object's map, unlike Play services, which submits the
	 * score to its server.
	 */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		checkConnected(client);
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	/**
	 * Span and collection are ignored here and in loadTopScores, unlike Play services; the result
	 * holds null until a score is submitted for this id.
	 */
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
			GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
		checkConnected(client);
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(best(leaderboardId)));
	}

	// 只有一个本地玩家，最多一条记录
	public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client,
			String leaderboardId, int span, int leaderboardCollection, int maxResults) {
		checkConnected(client);
		LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer();
		LeaderboardScore score = best(leaderboardId);
		if (score != null && maxResults > 0) {
			scores.add(score);
		}
		return new PendingResult<LoadScoresResult>(new LoadScoresResult(scores));
	}

	// 未连接的客户端不能使用服务
	private static void checkConnected(GoogleApiClient client) {
		if (!client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected");
		}
	}

	private LeaderboardScore best(String leaderboardId) {
		Long best = bestScores.get(leaderboardId);
		return best == null ? null : new LeaderboardScore(LOCAL_PLAYER, best);
	}

	public static class LoadPlayerScoreResult {
		private final LeaderboardScore score;

		LoadPlayerScoreResult(LeaderboardScore score) {
			this.score = score;
		}

		public LeaderboardScore getScore() {
			return score;
		}
	}

	public static class LoadScoresResult {
		private final LeaderboardScoreBuffer scores;

		LoadScoresResult(LeaderboardScoreBuffer scores) {
			this.scores = scores;
		}

		public LeaderboardScoreBuffer getScores() {
			return scores;
		}
	}
}

/*
 * Stand-in for Google Play games services' Players: no other player is on this device.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class Players {
	public PendingResult<LoadPlayersResult> loadConnectedPlayers(GoogleApiClient client,
			boolean forceReload) {
		// Always empty, unlike the real service.
		return new PendingResult<LoadPlayersResult>(new LoadPlayersResult(new PlayerBuffer()));
	}

	public static class LoadPlayersResult {
		private final PlayerBuffer players;

		LoadPlayersResult(PlayerBuffer players) {
			this.players = players;
		}

		public PlayerBuffer getPlayers() {
			return players;
		}
	}
}

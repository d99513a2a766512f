/*
 * Drives Google Play Games leaderboards for the script side through one static GoogleApiClient
 * that init builds and that must exist before any other call. Leaderboard screens and score
 * queries call connect and return without acting when the client isn't connected, so the caller
 * has to ask again; commit and getConnectedPlayers just skip. Score queries answer asynchronously:
 * the Lua function id is stored in a static field and the answer is sent through AppActivity.toLua
 * as comma-separated text. Because each id is a single field, a second query of the same kind
 * started before the first answers sends both answers to the newer id.
 */
package org.cocos2dx.lua;

import android.content.IntentSender;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;

public class RankGoogleServer {
	static GoogleApiClient mGoogleApiClient;
	static AppActivity context;
	/**
	 * Used as the request code when a connection failure launches its resolution; it has the same
	 * value as REQUEST_LEADERBOARD.
	 */
	static int RC_SIGN_IN = 10001;
	private static final int REQUEST_LEADERBOARD = 10001;
	static String mAccountName;
	
	//----lua start
	public static String imageSrc = Environment.getExternalStorageDirectory()+"/pianotitlesimage";
	/**
	 * Gives Lua the external-storage folder path, computed once when the class loads.
	 */
	public static String getAndoidImageSrc(){
		return imageSrc;
	}
	//----lua end

	static int functionID = -1;

	public static void init(final AppActivity activity) {
		// Requests Games, Plus and Drive app-folder access; the client is only built here, not
		// connected, so login or another call must connect it.
		mGoogleApiClient = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

					@Override
					public void onConnectionSuspended(int i) {
						Log.e("---->", "onConnectionSuspended");
						// Reconnects straight away after a suspension.
						mGoogleApiClient.connect();
					}

					@Override
					public void onConnected(Bundle connectionHint) {

						Log.e("---->", "onConnected");

					}
				})
				.addOnConnectionFailedListener(
						new GoogleApiClient.OnConnectionFailedListener() {

							@Override
							public void onConnectionFailed(
									ConnectionResult result) {
								Log.e("--->",
										"onConnectionFailed  getErrorCode:"
												+ result.getErrorCode());
								// When the failure has a resolution, such as sign-in, the system
								// UI is launched with request code 10001; if that intent can't be
								// sent, connect is retried.
								if (result.hasResolution()) {
									try {
										result.startResolutionForResult(
												activity,
												RC_SIGN_IN);
									} catch (IntentSender.SendIntentException e) {
										mGoogleApiClient.connect();
									}
								}
								// A toast is shown on every failure, including when a resolution
								// was launched.
								if(result.getErrorCode() == ConnectionResult.SERVICE_MISSING){
									Toast.makeText(activity, "This device is not installed google server", Toast.LENGTH_SHORT).show();
								}else {
									Toast.makeText(activity, "Connect google server fail.", Toast.LENGTH_SHORT).show();
								}
							}
						}).addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
				.addApi(Drive.API).addScope(Drive.SCOPE_APPFOLDER).build();
		context = activity;
	}

	public static void login() {
		if (!mGoogleApiClient.isConnected()) {
			Log.e("google", "login  2");
			mGoogleApiClient.connect();
		}
	}

	public static void disconnect() {
		if (mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
	}

	public static void showLeaderboards(String id) {
		Log.e("", "showLeaderboards");

		// When disconnected this only starts connecting; the screen needs a second call.
		if (mGoogleApiClient.isConnected()) {

			context.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
							id), REQUEST_LEADERBOARD);
		} else {
			mGoogleApiClient.connect();
		}

	}
	static int myScoreFuncID = -1;
	public static void getMyScore(String id,int funcID) {
		if (!mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
			return;
		}
		// Stored before the asynchronous load; the callback reads this field, not funcID, so a
		// later call overwrites it.
		myScoreFuncID = funcID;
		
		Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, id,
						LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(
						new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
							@Override
							public void onResult(Leaderboards.LoadPlayerScoreResult result) {
								LeaderboardScore leaderboardScore = result.getScore();
								// When the player has no score, no callback reaches Lua.
								if (leaderboardScore != null) {
									Log.e("------>", "onResult "
											+ leaderboardScore
													.getDisplayScore()
											+ " rawScore:"
											+ leaderboardScore.getRawScore());
									// Fields are joined with commas in the order holder name,
									// hi-res image URL, display score.
									String rankStr = leaderboardScore.getScoreHolderDisplayName();
									rankStr += "," + leaderboardScore.getScoreHolderHiResImageUrl();
									rankStr += ","
											+ leaderboardScore.getDisplayScore();
									context.toLua(myScoreFuncID, rankStr);
								}
							}
						});
	}

	
	public static void getAllPlayerScore(String leaderboard_id,int funcid) {
		
		if (!mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}else{
			
			functionID = funcid;
			
			// Loads at most 10 top all-time public scores.
			Games.Leaderboards
			.loadTopScores(mGoogleApiClient,leaderboard_id, LeaderboardVariant.TIME_SPAN_ALL_TIME,
					LeaderboardVariant.COLLECTION_PUBLIC,10)
			.setResultCallback(
					new ResultCallback<Leaderboards.LoadScoresResult>() {
						@Override
						public void onResult(Leaderboards.LoadScoresResult result) {
							Log.e("---onResult>","getAllPlayerScore onResult");
							LeaderboardScoreBuffer scoreBuffer = result.getScores();
							if(scoreBuffer != null){

								// 每条记录为 "名字,头像地址,分数"，记录之间以 "|" 分隔
								String rankStr = "";
								for (LeaderboardScore leaderboardScore : scoreBuffer) {
									// Reference comparison with the empty literal, true only
									// before the first record is added, so '|' goes between
									// records, e.g. "A,u1,10|B,u2,8".
									if(rankStr != ""){
										rankStr += "|";
									}
									rankStr += leaderboardScore.getScoreHolderDisplayName()+",";
									rankStr += leaderboardScore.getScoreHolderHiResImageUrl()+","
											+ leaderboardScore.getDisplayScore();
									
									Log.e("-getAllPlayerScore----->", "onResult "
											+ leaderboardScore
													.getDisplayScore()
											+ " rawScore:"
											+ leaderboardScore.getRawScore());
								}
								
								Log.e("---rankStr>",rankStr);
								// An empty buffer sends an empty string to Lua.
								context.toLua(functionID,rankStr);

							}
							
						}
					});
			
		}
		
	}

	public static void getAllLeaderboards() {
		
		if (!mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}else{
			context.startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient),
					REQUEST_LEADERBOARD);
		}
		
	}

	public static void commit(String id, float score) {
		if (mGoogleApiClient.isConnected()) {
			
			Log.e("------>",score+"");
			// The cast truncates toward zero, e.g. 12.9 submits 12.
			Games.Leaderboards.submitScore(mGoogleApiClient, id, (long)score);
		}
	}
	
	static int connectedPlayersFuncID = 0;
	/**
	 * 取得在线的人数，结果通过lua回调返回
	 * @param funcID
	 * @return  是否已发起查询
	 */
	public static boolean getConnectedPlayers(int funcID) {
		boolean isSuccess = false;
		if(!mGoogleApiClient.isConnected()){
			Log.e("", "getConnectedPlayers --- > 11");
		} else {
			Log.e("", "getConnectedPlayers --- > ");
			isSuccess = true;
			connectedPlayersFuncID = funcID;
			// Lua first gets a placeholder, "unknow" plus the current time in ms modulo 100 (0 to
			// 99), e.g. "unknow37", before the real count arrives on the same id.
			context.toLua(connectedPlayersFuncID, "unknow"+System.currentTimeMillis()%100);
			Games.Players.loadConnectedPlayers(mGoogleApiClient, false).setResultCallback(new ResultCallback<Players.LoadPlayersResult>() {
				@Override
				public void onResult(Players.LoadPlayersResult result) {
					// Counts by iterating the buffer, so the second callback gets the number of
					// connected players loaded, e.g. "3".
					int num = 0;
					
					PlayerBuffer playerBuffer = result.getPlayers();
					for (Player player : playerBuffer) {
						num++;
					}
					
					Log.e("", "num --- > "+num);
					context.toLua(connectedPlayersFuncID, String.valueOf(num));
				}
			});
		}

		// True only means the query was started; false when not connected, and in that case no
		// connect is attempted.
		return isSuccess;
	}
}

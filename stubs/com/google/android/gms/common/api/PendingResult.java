/*
 * Stand-in for Google Play services' PendingResult: the in-memory service answers at once,
 * so the callback gets the result as soon as it is set.
 */
package com.google.android.gms.common.api;

public class PendingResult<R> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	public void setResultCallback(ResultCallback<? super R> callback) {
		// The callback runs inside this call; the real class may deliver it later.
		callback.onResult(result);
	}
}

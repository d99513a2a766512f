/*
 * Stand-in for Google+'s API names, which RankGoogleServer adds to its client.
 */
package com.google.android.gms.plus;

public final class Plus {
	public static final String API = "plus";
	public static final String SCOPE_PLUS_LOGIN = "plus.login";
}

/*
 * Stand-in for Google Drive's API names, which RankGoogleServer adds to its client.
 */
package com.google.android.gms.drive;

public final class Drive {
	public static final String API = "drive";
	public static final String SCOPE_APPFOLDER = "drive.appfolder";
}

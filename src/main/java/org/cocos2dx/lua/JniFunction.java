/*
 * Static helpers for the script side: a device identifier, a file read into URL-encoded Base64,
 * logging, network checks and the app version name. Every method that needs a context takes it
 * from AppActivity.getContext, so they only work once that returns the running context.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;

public class JniFunction {

	// 获得设备唯一标识
	static String getMacID() {
		// A new DeviceUuidFactory is built on every call and returns the id as text.
		return new DeviceUuidFactory(AppActivity.getContext()).getDeviceUuid().toString();
	}

	// 取到图片编码，失败时返回null
	public static String getByteFromImage(String path) {
		File file = new File(path);
		try {
			FileInputStream fis = new FileInputStream(file);
			// The buffer is sized from available() and filled by a single read call.
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);

			// Base64.DEFAULT adds line breaks; URL-encoding then escapes them along with '+', '/'
			// and '=', e.g. '+' becomes %2B and a newline %0A.
			String image = URLEncoder.encode(
					Base64.encodeToString(buffer, Base64.DEFAULT), "UTF-8");

			fis.close();
			return image;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached after either exception, so the caller gets null.
		return null;
	}

	public static String cclog(String message) {
		Log.e("lua --cclog", message);
		// Always returns an empty string; the message itself goes to the error log under the tag
		// "lua --cclog".
		return "";
	}

	public static String logtofile(String sth) {
		return "";
	}

	// 判断WiFi是否已连接
	public static boolean isLocalWiFiAvailable() {
		boolean is_wifi_con = false;
		ConnectivityManager mConnManager = (ConnectivityManager) AppActivity.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != mConnManager)
		{
			NetworkInfo wifiInfo = mConnManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wifi = wifiInfo.getState();
			if (NetworkInfo.State.CONNECTED == wifi) {
				is_wifi_con = true;
			}
		}
		return is_wifi_con;
	}

	public static boolean isInternetConnectionAvailable() {
		boolean is_net_con = false;
		ConnectivityManager mConnManager = (ConnectivityManager) AppActivity.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != mConnManager) {

			// Wi-Fi is checked first; mobile data is checked only when Wi-Fi isn't connected, and
			// any exception there counts as no connection.
			if (isLocalWiFiAvailable()) {
				is_net_con = true;
			} else {

				try {
					NetworkInfo mobileInfo = mConnManager
							.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					NetworkInfo.State mobile = mobileInfo.getState();
					if (NetworkInfo.State.CONNECTED == mobile) {
						is_net_con = true;
					}

				} catch (Exception e) {
				}
			}
		}
		return is_net_con;
	}

	public static String getVersion() {
		String versionName = "";
		try {
			PackageManager pm = AppActivity.getContext().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(AppActivity.getContext().getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays empty when the package lookup throws.
		return versionName;
	}
}

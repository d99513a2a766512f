/*
 * Keeps one UUID per app install in private preferences: it is built from ANDROID_ID, or at
 * random, on first use, then read back on every later construction.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidFactory {
	private static final String PREFS_FILE = "device_id";
	private static final String PREFS_DEVICE_ID = "device_id";
	private final UUID uuid;

	public DeviceUuidFactory(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		if (id == null) {
			// 第一次：由ANDROID_ID生成，没有时随机生成，然后保存
			String androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// A version 3 UUID from the MD5 of ANDROID_ID's bytes, so the same ANDROID_ID always
			// gives the same id.
			id = (androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
					: UUID.randomUUID()).toString();
			prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
		}
		// Throws IllegalArgumentException if the saved string is not in UUID form.
		uuid = UUID.fromString(id);
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}

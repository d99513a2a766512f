/*
 * Stand-in for the cocos2d-x Lua bridge: there is no Lua VM here, so the call is logged
 * under the tag Cocos2dxLuaJavaBridge, and what reached Lua is read from the log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionId + ":" + value);
		return 0;
	}
}

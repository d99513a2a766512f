/*
 * Lists the messages logged under the bridge tag during the current test, in order, one per Lua
 * call.
 */
package org.cocos2dx.lua;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

// 读取桥接替身记录下的lua调用："函数id:值"
class LuaBridgeLog {
	static List<String> calls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
			calls.add(item.msg);
		}
		return calls;
	}
}

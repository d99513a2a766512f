/*
 * Wraps the advertising library's AdvManager singleton behind static entry points that the Lua
 * side can call. init must run first: it stores the activity in a static field, configures the
 * manager and starts loading an interstitial. Each underscore-prefixed static method posts to the
 * UI thread and forwards to the shared instance, so getInstance and init must both have run. The
 * exit flow tries the rate dialog first, then an exit interstitial, and hands exitRunnable to
 * whichever is tried; Lua is notified on the GL thread only when neither is shown.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ijoysoft.adv.AdvConfigure;
import com.ijoysoft.adv.AdvManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

@SuppressLint("NewApi")
public class AdvertisementFactory {
	private static AdvertisementFactory instance;
	/**
	 * Shared by every static entry point; null until init runs.
	 */
	private static Activity activity;
	/**
	 * Written only by isInterstitialAdvLoaded, holding the last answer it got.
	 */
	private static boolean advloaded = false;

	/**
	 * Given to the rate and exit-interstitial dialogs as their exit action; it finishes the
	 * activity and then ends the whole process.
	 */
	Runnable exitRunnable = new Runnable() {// 按返回按钮的监听器

				@Override
				public void run() {
					activity.finish();
					System.exit(0);
				}
			};

	public static AdvertisementFactory getInstance() {
		if (instance == null) {
			instance = new AdvertisementFactory();
		}
		return instance;
	}

	public void init(AppActivity context) {
		activity = context;
		AdvManager
				.getInstance()
				.init(activity.getApplicationContext(),
						new AdvConfigure()
								.setAdvEnabled(true)// 应用广告总开关
								.setRateProbability(1.0F)
								// 设置评论对话框弹出概率
								.setShowRateAdv(false)
								// 退出评论对话框中是否启用插屏广告
								.setShowRemindButton(false)
								// 设置评论对话框是否显示稍候提醒按钮false:不显示，true：显示
								.setInterstitialRepeatLoadAllowed(true)
								// 设置连续加载
								.setRectFirstShow(true)
								// 启动后的第一次矩形广告是否显示（true,false）
								.setInterstitialFirstShow(true)
								// 启动后的第一次插屏广告是否显示（true,false）
								.setInterstitialRepeatLoadAllowed(true)
								// 是否允许插屏广告连续加载（true,false）
								.setInterstitialFirstRepeatLoadAllowed(true));
		// 是否允许第一张插屏广告连续加载（true,false）
		// 开始加载插屏广告
		AdvManager.getInstance().loadInterstitialAdv(activity);

	}

	// 显示矩形广告对话框
	public static void _showAdvDialog() {
		// Posting to the UI thread lets callers on any thread, such as the Lua side, show the
		// dialog.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdvManager.getInstance().showRectAdvDialogSync(activity, false);
			}
		});
	}

	// 显示全屏广告
	public void showfullScreenAdv() {
		AdvManager.getInstance().showInterstitialAdv(activity, false); // 对外展示封装函数
	}

	/**
	 * Relies on instance having been created by getInstance before Lua calls this.
	 */
	public static void _showfullScreenAdv() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.showfullScreenAdv();
			}
		});
	}

	// 退出广告
	public void showExitAdv(final int returnId) {
		// 优先检查是否可以展示评论
		if (AdvManager.getInstance().canShowRateDialog()) {
			// The rate dialog takes priority; once it is chosen, no exit interstitial is tried and
			// Lua is not notified.
			AdvManager.getInstance().showRateDialog(activity, exitRunnable);
			return;
		}
		// 如果评论对话框无法弹出，再访问是否可以展示退出插屏
		boolean isExitAdvOk = AdvManager.getInstance().showExitInterstitialAdv(
				activity, exitRunnable, true);
		// 如果退出广告没有展示成功，通知lua
		if (!isExitAdvOk) {
			((Cocos2dxActivity) activity).runOnGLThread(new Runnable(){
	            public void run() {
	            	// Lua callbacks are run on the GL thread; the empty string only signals that
	            	// no exit ad was shown.
	            	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(returnId,"");
	            }
	        });
		}
	}

	public static void _showExitAdv(final int returnId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.showExitAdv(returnId);
			}
		});
	}

	// 进入游戏广告
	public void showEnterAdv() {
		// When already on the UI thread, as under _showEnterAdv, runOnUiThread runs the action at
		// once rather than queuing it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.showfullScreenAdv();
			}
		});
	}

	public static void _showEnterAdv() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.showEnterAdv();
			}
		});
	}
	
	//返回一个boolean值 判断广告是否已经加载
	public static boolean isInterstitialAdvLoaded(){
		// Asks the manager on every call instead of trusting the cached value.
		advloaded = AdvManager.getInstance().isInterstitialAdvLoaded();
		return advloaded;
	}
	//返回一个bolean值,判断是否再次进入游戏
	public static boolean isEnterAdvExcuted(){
		
		return AdvManager.getInstance().isEnterAdvExcuted();
	}

	// 显示评论对话框
	public void showRateDialog() {
		// The empty runnable means nothing extra happens when the dialog ends.
		AdvManager.getInstance().showRateDialog(activity, new Runnable() {

			@Override
			public void run() {

			}
		});
	}

	public static void _showRateDialog(int i) {

		// Only toggles the library's ad master switch: 1 enables ads, any other value disables
		// them.
		if (i == 1) {
			AdvManager.getInstance().setAdvEnabled(true);
		} else {
			AdvManager.getInstance().setAdvEnabled(false);
		}
	}

	// 显示一个占位对话框
	public void showBannerAdv(int return_id) {
		
		LinearLayout lin = new LinearLayout(activity);
		lin.setBackgroundColor(android.graphics.Color.BLACK);
		lin.setVisibility(View.VISIBLE);
		lin.setX(100);
		lin.setY(100);

		// The constructor's height of 100 is overwritten, so the black view is requested at 500 by
		// 500 pixels, offset 100,100 within the dialog.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(500, 100);
		lp.width = 500;
		lp.height = 500;

		lin.setLayoutParams(lp);
		Dialog d = new Dialog(activity);
		d.setContentView(lin);
		d.show();
		
	}

	public static void _showBannerAdv(final int return_id) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				instance.showBannerAdv(return_id);
			}
		});
	}
}

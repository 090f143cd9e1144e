package com.appsflyer.plugin.unity.v1903;

import EllaTec.ActivityLifecycleManager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import dTAbUes_jewelhunter.StringDecoder;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
	protected UnityPlayer mUnityPlayer;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if (!isTaskRoot()
				&& (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
			finish();
			return;
		}

		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra(StringDecoder.decode(new byte[] {}, "")));
		getIntent().putExtra(StringDecoder.decode(new byte[] {}, ""), cmdLine);

		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		ActivityLifecycleManager.getInstance().init(this, new az8cjnj_jewelhunter.UnityGameListener(), mUnityPlayer);
		ActivityLifecycleManager.getInstance().onActivityCreated(this, savedInstanceState);

	}

	@Override public void onUnityPlayerUnloaded() {
		moveTaskToBack(true);

	}

	@Override public void onUnityPlayerQuitted() {
		Process.killProcess(Process.myPid());
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
		if (mUnityPlayer != null) {
			mUnityPlayer.newIntent(intent);
		}
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		try {
			if (mUnityPlayer != null) {
				try {
					mUnityPlayer.destroy();
				} catch (Exception e) {
					try {
						mUnityPlayer.quit();
					} catch (Exception e1) {
					}
				}
			}

			super.onDestroy();
			ActivityLifecycleManager.getInstance().onActivityDestroyed(this);
		} catch (Exception e) {
		}

	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		if (mUnityPlayer != null) {
			mUnityPlayer.pause();
		}
		ActivityLifecycleManager.getInstance().onActivityPaused(this);
	}


	@Override protected void onStart() {
		super.onStart();
		ActivityLifecycleManager.getInstance().onActivityStarted(this);
	}

	@Override protected void onStop() {
		super.onStop();
		ActivityLifecycleManager.getInstance().onActivityStopped(this);
	}


	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		if (mUnityPlayer != null) {
			mUnityPlayer.resume();
		}
		ActivityLifecycleManager.getInstance().onActivityResumed(this);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityLifecycleManager.getInstance().onActivityResult(this, requestCode, resultCode,
				data);
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		if (mUnityPlayer != null) {
			mUnityPlayer.lowMemory();
		}
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			if (mUnityPlayer != null) {
				mUnityPlayer.lowMemory();
			}
		}
	}

	// This ensures the layout will be correct.
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (mUnityPlayer != null) {
			mUnityPlayer.configurationChanged(newConfig);
		}
	}

	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (mUnityPlayer != null) {
			mUnityPlayer.windowFocusChanged(hasFocus);
		}
	}

	// Multiple-type key events are injected into Unity directly.
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null) {
			return mUnityPlayer.injectEvent(event);
		}

		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}

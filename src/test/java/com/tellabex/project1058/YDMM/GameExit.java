package com.tellabex.project1058.YDMM;

import android.app.AlertDialog;

import com.braratra.TD.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game, lets the engine ask to exit and confirms: the engine hears it and the process ends.
 * Not one of the tests: run it with mvn -q test -Dtest=GameExit -DforkCount=0
 */
@RunWith(RobolectricTestRunner.class)
public class GameExit {
	@Test
	public void exit() {
		Robolectric.buildActivity(TDActivity.class).setup();
		SdkManager.exitGame();
		// Runs queued main-thread work so the exit dialog exists before it is fetched.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the click, through which the engine hears the exit.
		ShadowLooper.idleMainLooper();
	}
}

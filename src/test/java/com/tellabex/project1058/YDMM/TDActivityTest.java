/*
 * Checks TDActivity under Robolectric, with the engine's native calls replaced by shadows: the
 * launch result, focus forwarding, the exit dialog, the store link and the music flag. Before each
 * test, exitGameCalls is reset, the activity is built and set up, and the main looper is idled, so
 * the stub's posted init answer has already shown its toast and closed the progress dialog.
 */
package com.tellabex.project1058.YDMM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.braratra.TD.sdk.SdkManager;

import engine.ShadowGameJniSound;
import engine.ShadowSdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TDActivityTest {
	private ActivityController<TDActivity> controller;

	@Before
	public void launch() {
		// Reset before building, because the counter is static and keeps counts from earlier
		// tests.
		ShadowSdkManager.exitGameCalls = 0;
		controller = Robolectric.buildActivity(TDActivity.class).setup();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launchShowsInitResultAndDismissesProgress() {
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertFalse(progress.isShowing());
	}

	@Test
	public void focusReachesEngineSound() {
		// The static list is cleared first; false then true must then reach the engine as 0 then
		// 1, in call order.
		ShadowGameJniSound.focusChanges.clear();
		controller.windowFocusChanged(false);
		controller.windowFocusChanged(true);
		assertEquals(Arrays.asList(0, 1), ShadowGameJniSound.focusChanges);
	}

	@Test
	public void exitDialogCancelKeepsGame() {
		SdkManager.exitGame();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出塔防?", shadowOf(dialog).getTitle().toString());

		// Cancel must close the dialog without reaching the engine's exit callback, so the counter
		// stays 0.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals(0, ShadowSdkManager.exitGameCalls);
	}

	@Test
	public void openUrlStartsStorePage() {
		SdkManager.openUrl(0);
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http://mm.10086.cn/android/info/300003184035.html"));
	}

	@Test
	public void musicIsEnabled() {
		assertEquals(1, SdkManager.GetMusicEnabled());
	}
}

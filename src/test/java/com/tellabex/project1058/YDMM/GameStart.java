package com.tellabex.project1058.YDMM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android would and prints what the player then sees.
 * Not one of the tests: run it with mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		Robolectric.buildActivity(TDActivity.class).setup();
		// Delivers the posted init answer, which shows the Toast and dismisses the progress
		// dialog.
		ShadowLooper.idleMainLooper();
		System.out.println(ShadowToast.getTextOfLatestToast());
	}
}

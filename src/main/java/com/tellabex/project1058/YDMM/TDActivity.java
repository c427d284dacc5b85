/*
 * Loads the native game library when the class loads, then on create stores itself in the static
 * activity field, shows a "please wait" progress dialog and starts SDK initialization.
 * dismissProgressDialog closes that dialog later, and each window focus change is passed to the
 * native sound code as 1 or 0.
 */
package com.tellabex.project1058.YDMM;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.braratra.TD.sdk.SdkManager;
import com.braratra.sound.GameJniSound;

public class TDActivity extends Activity {
	public static TDActivity activity;

	private ProgressDialog progressDialog;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		progressDialog = ProgressDialog.show(this, null, "请稍候...");
		SdkManager.sdk_init();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GameJniSound.handleOnWindowFocusChanged(hasFocus ? 1 : 0);
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
}

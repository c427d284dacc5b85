/*
 * Shows the text of an INIT_FINISH message as a long toast on the main thread and dismisses the
 * activity's progress dialog; messages with any other code are ignored.
 */
package com.braratra.TD.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tellabex.project1058.YDMM.TDActivity;

public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	private Activity context;

	public IAPHandler(Activity context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			// msg.obj must be a String and context a TDActivity, or the casts throw
			// ClassCastException.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			((TDActivity) context).dismissProgressDialog();
		}
	}
}

/*
 * Links native game code to the purchase SDK through static state. sdk_init must run first,
 * because it sets context, handler, listener and the Purchase instance that every later call uses.
 * Native code calls sendSms, openUrl or exitGame, which post messages to PayHandler so that
 * dialogs and orders run on the handler's thread. A charge stores chargeSMSId, then either shows a
 * confirmation dialog or orders at once. The SDK result comes back through IAPListener to
 * onPaySuccess or onPayFailure, which pass the same id to native GetSmsResult. Calling sendSms
 * again before a result arrives changes which id is reported.
 */
package com.braratra.TD.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellabex.project1058.YDMM.R;
import com.tellabex.project1058.YDMM.TDActivity;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

public class SdkManager  {	
			
	
	/**
	 * Null until sdk_init runs.
	 */
	static Context context = null;	
	
	public static final int MSG_TYPE_SEND_SMS = 0;	
	public static final int MSG_TYPE_OPEN_URL = 1;	
	public static final int MSG_TYPE_EXIT_GAME = 2;
	
	
	/**
	 * Stays -1 until the first sendSms. It indexes the SmsInfo arrays, so it must be between 0 and
	 * 11 before a dialog or order runs.
	 */
	public static int chargeSMSId = -1;
	
	// msg
	public static Handler handler = null;	
	
	public static int GetMusicEnabled()
	{
		return 1;
	}
	
	private static IAPListener mListener;
	public static Purchase purchase;
	public static void sdk_init() {
		context = TDActivity.activity;
		
		// The Handler binds to the Looper of the calling thread, so sdk_init must run on a thread
		// that has one.
		handler = new PayHandler(TDActivity.activity);

		IAPHandler iapHandler = new IAPHandler((Activity)context);
		mListener = new IAPListener(context, iapHandler);
		
		purchase = Purchase.getInstance();
		// Exceptions are printed and swallowed, so initialisation goes on even when setting app
		// info fails.
		try {
			purchase.setAppInfo(SmsInfo.APPID, SmsInfo.APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Opens a fixed page with ACTION_VIEW and ignores url_open_type.
	 */
	public static void openUrl(){
		Intent intent=new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("http://mm.10086.cn/android/info/300003184035.html?from=www&stag=cT0lRTclODglQjElRTclOEUlQTklRTUlOEElQTglRTYlQkMlQUImcD0xJnQ9JUU1JTg1JUE4JUU5JTgzJUE4JnNuPTEmYWN0aXZlPTE%3D");
		
		intent.setData( content_url);
		TDActivity.activity.startActivity(intent);
	}
	
	public static void exitGameDialog()
	{
		AlertDialog.Builder ab = new AlertDialog.Builder(TDActivity.activity);
		ab.setIcon(R.drawable.icon);		
		// The Button only serves to load the app name string for the title.
		Button but = new Button(TDActivity.activity);
		but.setText(R.string.app_name);	
		ab.setTitle("退出" + but.getText().toString() + "?");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// The native callback runs before System.exit, so native code is told before the
				// process ends.
				exitGameCallBack();
				System.exit(0);
			}
		}).setNegativeButton("取消",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		// The created dialog is discarded; show() builds a new one after setCancelable, so the
		// back key cannot dismiss it.
		ab.create();
		ab.setCancelable(false);
		ab.show();
	}

	public static void onPaySuccess(){
		GetSmsResult(chargeSMSId, SmsInfo.smsResultSucc);
	}
	
	public static void onPayFailure(){
		GetSmsResult(chargeSMSId, SmsInfo.smsResultFailed);	
	}
	
	public static void checkFees()
	{
		try {
			// Orders the paycode for chargeSMSId with quantity 1; the outcome arrives later in
			// IAPListener.onBillingFinish.
			purchase.order(context, SmsInfo.SmsCode[chargeSMSId], 1, "0",true, mListener);
		} catch (Exception e) {			
			e.printStackTrace();	
		}
		
	}
	
	public static void showMySMSDialog(){

		// context is expected to be the activity, because a Dialog needs a window token.
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.aw_dialog);
		dialog.setCanceledOnTouchOutside(false);//点其他地方不消失
		dialog.setCancelable(false);//back键不消失
		
		//title
		String billingName = SmsInfo.SmsName[chargeSMSId];
		TextView titleView = (TextView)dialog.findViewById(R.id.title);
		titleView.setText(billingName);
		
		//content
		String billingDesc = SmsInfo.SmsDISC[chargeSMSId];
        TextView contentView= (TextView)dialog.findViewById(R.id.content);
        contentView.setText(billingDesc);  
        
        //background
		int allResID = R.drawable.aw_sms_bg_04;
		// Every slot holds the same drawable, so any id up to 23 gets the same background.
		int[] resID = {
				allResID, allResID, allResID, allResID, allResID, allResID,	allResID, allResID, allResID, allResID, allResID, allResID, 
				allResID, allResID, allResID, allResID, allResID, allResID, allResID, allResID, allResID, allResID, allResID, allResID,
				};
        View root = dialog.findViewById(R.id.root);
        root.setBackgroundResource(resID[chargeSMSId]); 

        View okButton = dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v) {
        		// Starts the order, then closes the dialog; the result is reported later through
        		// the listener.
        		checkFees();
				dialog.cancel();
        	}
        	
        });
        
        View closeBtn = dialog.findViewById(R.id.close);
        // Closing the dialog is reported to native code as a payment failure.
        closeBtn.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v) {
   		        //关闭
        		onPayFailure();
				dialog.cancel();
        	}
        	
        });
		
		dialog.show();

	}
	
	static void checkFeesDialog()
	{
		// isShowMyDialog starts all false, so unless an entry is set elsewhere, the order runs
		// without a dialog.
		if(SmsInfo.isShowMyDialog[chargeSMSId] == true)
			showMySMSDialog();
		else
			checkFees();
	} 
	
	public static void exitGame()
	{
		Message msg = new Message();
		msg.what = MSG_TYPE_EXIT_GAME;
		handler.sendMessage(msg);	
	}
	
	public static int sendSms(int chargeId)
	{
		Message msg = new Message();
		msg.what = MSG_TYPE_SEND_SMS;
		// The id is stored before posting so that the handler reads it. The return of 1 only
		// confirms the message was posted; the real result comes later through GetSmsResult.
		chargeSMSId = chargeId;
		handler.sendMessage(msg);	
		return 1;
	}

	public static int url_open_type = 0;
	public static void openUrl(int type)
	{
		Message msg = new Message();
		// Stored for callers, but openUrl() does not read it.
		url_open_type = type;
		msg.what = MSG_TYPE_OPEN_URL;
		handler.sendMessage(msg);	
	}
	
	//java调用c++的接口
    public static native void GetSmsResult(int planId,int resultCode);	 
    public static native void exitGameCallBack();
		
    
    static public class PayHandler extends Handler
    {
    	WeakReference<TDActivity> mActivity;
    	PayHandler(TDActivity activity)
		{
			mActivity = new WeakReference<TDActivity>(activity);
		}
    	@Override
		public void handleMessage(Message msg)
    	{
    		// Each message type maps to one UI action; any other what value is ignored.
    		switch(msg.what)
    		{
    			case MSG_TYPE_SEND_SMS:
    				checkFeesDialog();
				break;
			case MSG_TYPE_OPEN_URL:
				openUrl();
				break;
			case MSG_TYPE_EXIT_GAME:
				exitGameDialog();
			break;
    		}
    	}
    }
 
 	
}

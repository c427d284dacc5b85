/*
 * Receives the purchase SDK's callbacks and turns each result into text, game notifications and UI
 * cleanup. Init results go to the IAPHandler as an INIT_FINISH message carrying the reason text.
 * Billing results are sorted into success or failure by status code, and any order details in the
 * result map are added to the text. The outcome is then sent to SdkManager, which reports it to
 * native code, and the activity's progress dialog is dismissed. Query and unsubscribe results are
 * only printed, followed by the same dismissal.
 */
package com.braratra.TD.sdk;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.tellabex.project1058.YDMM.TDActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
		
	private TDActivity context;
	private IAPHandler iapHandler;	
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast needs the passed Context to be a TDActivity, or construction throws
		// ClassCastException; the typed reference is what allows dismissProgressDialog later.
		this.context = (TDActivity)context;
		this.iapHandler = iapHandler;
	}
	public void onAfterApply() {
		
	}
	public void onAfterDownload() {
	}
	public void onBeforeApply() {

	}
	public void onBeforeDownload() {

	}
	public void onInitFinish(String code) {
		String result = "";

		Log.d(TAG, "Init finish, status code = "	+ code);
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		result = "初始化结果：" + Purchase.getReason(code);
		// The handler receives the reason text in msg.obj.
		msg.obj = result;
		msg.sendToTarget();
	}

	public void onBillingFinish(String code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		
		// Starts as the success text and is replaced entirely in the failure branch.
		String result = "订购结果：订购成功"; 
		iapHandler.obtainMessage(10001);

		// 商品订购业务流程处理成功
		if ("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code) || "1090003".equalsIgnoreCase(code)) {
			// Any one of the three listed status codes counts as success. A null map leaves only
			// the success text, and blank fields are skipped; for example LeftDay "3" and OrderId
			// "A1" append ",剩余时间 ： 3,OrderID ： A1".
			if( arg1 != null )
			{
				String leftday = (String)arg1.get("LeftDay");
				if( leftday != null  && leftday.trim().length() != 0)
				{
					result += ",剩余时间 ： " + leftday; 
				}
				String orderID =(String) arg1.get("OrderId");
				if(orderID != null && orderID.trim().length() != 0 )
				{
					result += ",OrderID ： " + orderID;
				}
				
				String paycode = (String) arg1.get("Paycode");
				if(paycode!= null && paycode.trim().length()!= 0)
				{
					result +=",Paycode:"+paycode;
				}
								
				String tradeID = (String) arg1.get("TradeID");
								
				if(tradeID!= null && tradeID.trim().length()!= 0)
				{
					result +=",tradeID:"+tradeID;
				}
				
				String ordertype = (String) arg1.get("OrderType");
				if(ordertype!= null && ordertype.trim().length()!= 0)
				{
					result +=",ORDERTYPE:"+ordertype;
				}

			}
			// Reports the pending chargeSMSId to native code as succeeded.
			SdkManager.onPaySuccess();
		} else {
			// 商品订购取消或者订购失败
			result = "订购结果：" + Purchase.getReason(code);
			// Cancel and failure are not told apart; both are reported as failure.
			SdkManager.onPayFailure();
		}
		
		
		// Runs after either branch, so the progress dialog closes whatever the outcome.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	public void onQueryFinish(String code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
	
		String result = "查询成功,该商品已购买";
		// compareTo needs an exact, case-sensitive match, and a null code throws
		// NullPointerException here.
		if(code.compareTo("1050000")!=0)
		{
			result = "查询结果：" + Purchase.getReason(code);
		}
		else
		{
			// arg1 is read without a null check, so with this code the SDK must supply a map.
			String leftday = (String)arg1.get("LeftDay");
			if( leftday != null  && leftday.trim().length() != 0)
			{
				result += ",剩余时间 ： " + leftday; 
			}
			String orderID =(String) arg1.get("OrderId");
			if(orderID != null && orderID.trim().length() != 0 )
			{
				result += ",OrderID ： " + orderID;
			}
			
			String paycode = (String) arg1.get("Paycode");
			if(paycode!= null && paycode.trim().length()!= 0)
			{
				result +=",Paycode:"+paycode;
			}
		}	

		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * Only prints the reason and closes the dialog; nothing is reported to the game.
	 */
	public void onUnsubscribeFinish(String code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}


}

/*
 * Tests purchases run through SdkManager against the billing stub, with ShadowSdkManager recording
 * what reaches the engine as {chargeId, result} pairs. Each test starts with TDActivity launched,
 * the result list empty and System.out captured in printed. restore puts stdout back and resets
 * the stub to unpaid, because Purchase is a singleton shared by every test.
 */
package com.tellabex.project1058.YDMM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.braratra.TD.sdk.IAPHandler;
import com.braratra.TD.sdk.IAPListener;
import com.braratra.TD.sdk.SdkManager;
import com.braratra.TD.sdk.SmsInfo;

import engine.ShadowSdkManager;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private TDActivity activity;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(TDActivity.class).setup().get();
		// Idles before redirecting output, so text printed during init goes to the real stdout and
		// printed holds only this test's output.
		ShadowLooper.idleMainLooper();
		ShadowSdkManager.smsResults.clear();
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
		Purchase.getInstance().setPaidForTest(false);
	}

	/**
	 * Runs the stub's posted billing answer and returns the single {planId, resultCode} pair the
	 * engine received; the size check fails if none or several arrived.
	 */
	private int[] buy(int chargeId) {
		SdkManager.sendSms(chargeId);
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowSdkManager.smsResults.size());
		return ShadowSdkManager.smsResults.get(0);
	}

	@Test
	public void unpaidOrderTellsEngineFailure() {
		assertArrayEquals(new int[] { 0, SmsInfo.smsResultFailed }, buy(0));
		assertTrue(printed.toString().contains("订购结果：订购失败"));
	}

	@Test
	public void paidOrderTellsEngineSuccess() {
		Purchase.getInstance().setPaidForTest(true);
		assertArrayEquals(new int[] { 3, SmsInfo.smsResultSucc }, buy(3));
		assertTrue(printed.toString().contains("Paycode:" + SmsInfo.SmsCode[3]));
	}

	@Test
	public void confirmationDialogShowsItemAndCloseFails() {
		// Forces the confirmation dialog for charge 5; the finally resets this shared static array
		// so other tests order without the dialog.
		SmsInfo.isShowMyDialog[5] = true;
		try {
			SdkManager.sendSms(5);
			ShadowLooper.idleMainLooper();
		} finally {
			SmsInfo.isShowMyDialog[5] = false;
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("毒云", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("获得3瓶毒云，可让一定范围内的敌人持续掉血。只需4.0元，是否购买？",
				((TextView) dialog.findViewById(R.id.content)).getText().toString());

		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		// The result is read without idling, so the close click must report the failure at once.
		assertArrayEquals(new int[] { 5, SmsInfo.smsResultFailed }, ShadowSdkManager.smsResults.get(0));
	}

	@Test
	public void billingTextLeavesOutMissingAndEmptyFields() {
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("Paycode", "30000895340202");
		// Neither the blank OrderId nor the absent TradeID may appear, so the printed line must
		// end right after the Paycode.
		fields.put("OrderId", " ");
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(Purchase.ORDER_OK, fields);
		assertTrue(printed.toString().contains("订购结果：订购成功,Paycode:30000895340202" + System.lineSeparator()));
	}

	@Test
	public void queryAnswerIsPrintedAndDismissesProgress() {
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("Paycode", "30000895340201");
		// The first dialog shown is the launch progress dialog, which is already dismissed;
		// showing it again lets the test check that the query callback closes it.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		progress.show();
		new IAPListener(activity, new IAPHandler(activity)).onQueryFinish("1050000", fields);
		assertEquals("查询成功,该商品已购买,Paycode:30000895340201", printed.toString().trim());
		assertFalse(progress.isShowing());
	}
}

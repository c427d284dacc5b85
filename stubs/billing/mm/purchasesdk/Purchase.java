/*
 * Billing stand-in: replaces the carrier billing SDK, which no registry serves.
 * It charges nobody: every order answers unpaid, unless a test's own call to
 * setPaidForTest(true) makes it answer paid. Answers come on the main thread.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
	public static final String INIT_OK = "100";
	public static final String INIT_NO_APP_INFO = "101";
	public static final String ORDER_OK = "1030000";
	public static final String ORDER_UNPAID = "401";

	private static final Purchase instance = new Purchase();

	private String appId;
	private String appKey;
	private boolean paid;

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code))
			return "初始化成功";
		if (INIT_NO_APP_INFO.equals(code))
			return "初始化失败：未设置应用ID或密钥";
		if (ORDER_OK.equals(code))
			return "订购成功";
		if (ORDER_UNPAID.equals(code))
			return "订购失败：未付费";
		return "未知结果：" + code;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		final boolean hasAppInfo = appId != null && appId.length() != 0 && appKey != null && appKey.length() != 0;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(hasAppInfo ? INIT_OK : INIT_NO_APP_INFO);
			}
		});
	}

	public void order(Context context, String paycode, int count, String userData, boolean needInput,
			final OnPurchaseListener listener) {
		final HashMap<String, String> result = new HashMap<String, String>();
		if (paid) {
			result.put("Paycode", paycode);
			result.put("OrderId", UUID.randomUUID().toString());
			result.put("TradeID", UUID.randomUUID().toString());
		}
		final String code = paid ? ORDER_OK : ORDER_UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, result);
			}
		});
	}
}

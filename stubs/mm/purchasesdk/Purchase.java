/*
 * Stand-in for a carrier's billing SDK (China Mobile): no real billing service is reached, so every
 * order is unpaid unless a test's own call has set the next result.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int INIT_FAILED = 101;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static final Purchase instance = new Purchase();

	private String appId;
	private String appKey;
	private int nextCode = ORDER_UNPAID;
	private HashMap nextExtras;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/** Nothing is cached here. */
	public void clearCache(Context context) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean hasAppInfo = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
		listener.onInitFinish(hasAppInfo ? INIT_OK : INIT_FAILED);
	}

	public void order(Context context, String productId, int num, OnPurchaseListener listener) {
		int code = nextCode;
		HashMap extras = nextExtras;
		if (extras != null) {
			// The extras report which paycode was ordered.
			extras.put("Paycode", productId);
		}
		setNextResult(ORDER_UNPAID, null);
		listener.onBillingFinish(code, extras);
	}

	/** For tests only: the code and extras that the next order reports. */
	public void setNextResult(int code, HashMap extras) {
		nextCode = code;
		nextExtras = extras;
	}

	public static String getReason(int code) {
		switch (code) {
			case INIT_OK:
				return "初始化成功";
			case INIT_FAILED:
				return "初始化失败：未设置应用信息";
			case ORDER_UNPAID:
				return "订购失败：未支付";
			case ORDER_OK:
			case 104:
			case 1001:
				return "订购成功";
			default:
				return "未知结果：" + code;
		}
	}

}

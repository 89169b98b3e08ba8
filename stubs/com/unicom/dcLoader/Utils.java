/*
 * Stand-in for a carrier's billing SDK (China Unicom): no real billing service is reached, so every
 * payment fails unless the SDK was set up and a test's own call has set the next result.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCEL = 3;

	private static final Utils instance = new Utils();

	private boolean initialized;
	private int nextResult = FAILED;

	private Utils() {
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		initialized = true;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		int result = initialized ? nextResult : FAILED;
		nextResult = FAILED;
		String desc = result == SUCCESS ? "支付成功" : result == CANCEL ? "支付取消" : "支付失败";
		listener.PayResult(paycode, result, 0, desc);
	}

	/** For tests only: SUCCESS or CANCEL for the next payment; initialized as given. */
	public void setState(boolean initialized, int nextResult) {
		this.initialized = initialized;
		this.nextResult = nextResult;
	}

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, int flag, String desc);
	}

}

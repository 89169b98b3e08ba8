/*
 * Stand-in for a carrier's billing SDK (China Telecom): no real billing service is reached, so every
 * payment fails unless a test's own call has set the next result.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {

	public static final int SUCCESS = 0;
	public static final int CANCEL = 1;
	public static final int UNPAID = -1;

	private static int nextResult = UNPAID;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		int result = nextResult;
		nextResult = UNPAID;
		if (result == SUCCESS) {
			listener.paySuccess(params);
		} else if (result == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, result);
		}
	}

	/** For tests only: SUCCESS, CANCEL or a failure code for the next payment. */
	public static void setNextResult(int result) {
		nextResult = result;
	}

}

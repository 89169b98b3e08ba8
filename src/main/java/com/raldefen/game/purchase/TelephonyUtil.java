/*
 * Maps the SIM operator code that TelephonyManager reports to 0, 1 or 2 for the three listed
 * carriers, or -1 otherwise.
 */
package com.raldefen.game.purchase;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Tells the SIM's carrier from its operator code (MCC and MNC).
 */
public class TelephonyUtil {

	/**
	 * @return 0 China Mobile, 1 China Unicom, 2 China Telecom; -1 for no SIM or any other carrier
	 */
	public static int getSimType(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		// This guard is needed because a switch on a null String throws NullPointerException. An
		// empty code, as when there is no SIM, reaches default and gives -1.
		if (operator == null) {
			return -1;
		}
		switch (operator) {
			case "46000":
			case "46002":
			case "46004":
			case "46007":
			case "46008":
				return 0;
			case "46001":
			case "46006":
			case "46009":
				return 1;
			case "46003":
			case "46005":
			case "46011":
				return 2;
			default:
				return -1;
		}
	}

}

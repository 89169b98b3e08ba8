/*
 * At startup, this initialises the carrier SDK used by PlatformUnicom when the SIM type is 1,
 * because PlatformUnicom.init itself is empty. The registered listener ignores all results.
 */
package com.raldefen.game.purchase;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class PlatformSdkApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		int simType = TelephonyUtil.getSimType(this);
		if(simType == 1){	// 联通卡时初始化联通SDK
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener(){
				@Override
				public void PayResult(String paycode, int resultCode, int flag, String desc) {}
			});
		}
	}
	
}

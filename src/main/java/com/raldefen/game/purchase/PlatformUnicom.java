/*
 * Pays through the SDK used for SIM type 1, which PlatformSdkApplication initialises, so init,
 * moreGame and exitGame are empty. Result code 1 maps to success, 2 to failure and 3 to cancel.
 * Any other code reaches no callback, and num and desc are not sent.
 */
package com.raldefen.game.purchase;

import android.content.Context;

import com.unicom.dcLoader.Utils;

public class PlatformUnicom extends PlatformSdk {

	@Override
	public void init(Context context, String appId, String appKey) {

	}

	@Override
	public void payForProduct(Context context, String productId, String desc, int num, final PlatformSdkCallback callback) {
		Utils.getInstances().pay(context, productId, new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String paycode, int resultCode, int flag, String desc) {
				if(resultCode == 1) {
					callback.paySuccess(paycode, desc);
				} else if(resultCode == 2) {
					callback.payFailed(paycode, desc, resultCode);
				} else if(resultCode == 3) {
					callback.payCancel(paycode, desc);
				}
			}
		});
	}

	@Override
	public void moreGame() {
		
	}
	
	@Override
	public void exitGame() {
		
	}

}

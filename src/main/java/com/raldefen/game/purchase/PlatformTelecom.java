/*
 * Wraps the carrier SDK used for SIM type 2. init stores the Context and starts the SDK.
 * payForProduct sends the product id and description as a parameter map. The listener passes the
 * map's toolsAlias and toolsDesc values to the callback as the order id and message. moreGame and
 * exitGame use the Context saved by init, so init must run first.
 */
package com.raldefen.game.purchase;

import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.HashMap;
import java.util.Map;

public class PlatformTelecom extends PlatformSdk {
	
	private Context mContext;

	@Override
	public void init(Context context, String appId, String appKey) {
		mContext = context;
		EgamePay.init(context);
	}

	@Override
	public void payForProduct(Context context, String productId, String desc, final int num, final PlatformSdkCallback callback) {
		// num is not passed to the SDK; only the alias and description go into the map.
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", productId);
		payParams.put("toolsDesc", desc);
		
		EgamePay.pay(context, payParams, new EgamePayListener() {
			
			@Override
			public void paySuccess(Map<String, String> params) {
				callback.paySuccess(params.get("toolsAlias"),
						params.get("toolsDesc"));
			}
			
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				callback.payFailed(params.get("toolsAlias"),
						params.get("toolsDesc"), errorInt);
			}
			
			@Override
			public void payCancel(Map<String, String> params) {
				callback.payCancel(params.get("toolsAlias"),
						params.get("toolsDesc"));
			}
		});
	}

	@Override
	public void moreGame() {
		CheckTool.more(mContext);
	}
	
	@Override
	public void exitGame() {
		// The process ends with System.exit(0) only through the exit callback; cancel does
		// nothing.
		CheckTool.exit(mContext, new ExitCallBack() {
			
			@Override
			public void exit() {
				System.exit(0);
			}
			
			@Override
			public void cancel() {}
		});
	}
	
}

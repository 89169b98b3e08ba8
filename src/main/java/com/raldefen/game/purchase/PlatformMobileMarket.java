/*
 * Routes purchases through the carrier billing SDK that PlatformSdkManager picks for SIM type 0.
 * init must run before payForProduct: it stores the Context used by the init toast, registers the
 * app id and key, clears the SDK cache and starts initialisation. Each order gets its own
 * listener, which turns the SDK's billing status into a PlatformSdkCallback success or failure.
 * moreGame and exitGame do nothing here.
 */
package com.raldefen.game.purchase;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PlatformMobileMarket extends PlatformSdk {
	
	private static final String TAG = PlatformMobileMarket.class.getSimpleName();
	
	private Purchase purchase;
	private Context mContext;
	
	@Override
	public void init(Context context, String appId, String appKey) {
		mContext = context;
		// The shared SDK instance is kept in a field so that showPay places orders through the
		// same object that init set up.
		purchase = Purchase.getInstance();
		try {
			// A failure here is only logged, so init still goes on to clear the cache and
			// initialise.
			purchase.setAppInfo(appId, appKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Both calls share one try block, so if clearCache throws, the SDK init call is skipped.
		try {
			purchase.clearCache(context);
			purchase.init(context, new AbstractPurchaseListener() {
				
				@Override
				public void onInitFinish(int code) {
					super.onInitFinish(code);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void payForProduct(Context context, String productId, String desc, int num, PlatformSdkCallback callback) {
		// desc is not passed on, because only productId and num reach the SDK order.
		showPay(context, productId, desc, num, callback);
	}
	
	private void showPay(Context context, String productId, String desc, int num, final PlatformSdkCallback callback){
		try {
			// The result arrives later on the listener, not as a return value. An exception thrown
			// while placing the order is only logged, and nothing reaches the callback from that
			// path.
			purchase.order(context, productId, num, new AbstractPurchaseListener() {
				
				@Override
				public void onBillingFinish(int code, HashMap extras) {
					Log.d(TAG, "billing finish, status code = " + code);
					String result = "";

					String paycode = null;
					// Status 102, 104 and 1001 count as success. Every other code is a failure
					// whose message is the SDK's reason text and whose order id stays null.
					if (code == 102 || code == 104 || code == 1001) {
						// Builds a comma-prefixed summary from whichever extras are present and
						// non-blank. For example, OrderId X and Paycode P give ",OrderID ：
						// X,Paycode:P". The Paycode also becomes the order id passed to
						// paySuccess.
						if (extras != null) {
							String leftday = (String) extras.get("LeftDay");
							if (leftday != null && leftday.trim().length() != 0) {
								result += ",剩余时间 ： " + leftday;
							}
							String orderID = (String) extras.get("OrderId");
							if (orderID != null && orderID.trim().length() != 0) {
								result += ",OrderID ： " + orderID;
							}

							paycode = (String) extras.get("Paycode");
							if (paycode != null && paycode.trim().length() != 0) {
								result += ",Paycode:" + paycode;
							}
							String tradeID = (String) extras
									.get("TradeID");
							if (tradeID != null && tradeID.trim().length() != 0) {
								result += ",tradeID:" + tradeID;
							}
							String ordertype = (String) extras
									.get("OrderType");
							if (ordertype != null && ordertype.trim().length() != 0) {
								result += ",ORDERTYPE:" + ordertype;
							}
						}
						// With no usable extras, the message falls back to the numeric code, for
						// example "102".
						if (result == null || result.trim().equals("")) {
							result = Integer.toString(code);
						}
						callback.paySuccess(paycode, result);
					} else {
						result = Purchase.getReason(code);
						callback.payFailed(paycode, result, code);
					}

					System.out.println(result);					
								
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void moreGame() {
		
	}

	@Override
	public void exitGame() {

	}
	
	/**
	 * Supplies empty defaults for every listener method, so each use overrides only what it needs.
	 * onInitFinish shows the reason text for the init status in a long toast, using mContext,
	 * which init assigns before starting the SDK.
	 */
	abstract class AbstractPurchaseListener implements OnPurchaseListener {

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onBillingFinish(int code, HashMap extras) {

		}

		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);
			String result = "初始化结果：" + Purchase.getReason(code);
			Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onQueryFinish(int code, HashMap extras) {

		}

		@Override
		public void onUnsubscribeFinish(int code) {

		}
		
	}

}

/*
 * A singleton front end that picks one PlatformSdk by SIM type and maps game pay ids to each SDK's
 * own product ids. initSdk must run first: it chooses the SDK, reads the app id and key from
 * manifest metadata for SIM type 0, initialises the SDK and loads the item table from
 * PurchaseData.xml. Afterwards payForProduct, moreGame and exitGame delegate to the chosen SDK. If
 * no SDK was chosen, payForProduct reports a failure and the other two return.
 */
package com.raldefen.game.purchase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Map;

public class PlatformSdkManager {
	
	private static final String TAG = PlatformSdkManager.class.getSimpleName();
	
	private static PlatformSdkManager instance = new PlatformSdkManager();
	
	private PlatformSdk platformSdk;
	
	/**
	 * Holds the items keyed by game pay id, filled by initSdk. The field stays unset if opening or
	 * parsing PurchaseData.xml throws.
	 */
	private Map<String, PurchaseData> orders;
	
	private int simType;

	private PlatformSdkManager() {
		
	}
	
	public static PlatformSdkManager getInstance(){
		return instance;
	}
	
	public void initSdk(Context context){
		simType = TelephonyUtil.getSimType(context);
		// 0: 移动, 1: 联通, 2: 电信
		switch (simType) {
			case 0:
				platformSdk = new PlatformMobileMarket();
				break;
			case 1:
				platformSdk = new PlatformUnicom();
				break;
			case 2:
				platformSdk = new PlatformTelecom();
				break;
			// Any other SIM type leaves no SDK. Later payments then fail with code -50000, and
			// moreGame and exitGame return at once.
			default:
				platformSdk = null;
				break;
		}
		if(platformSdk == null){
			Log.e(TAG, "platformSdk must not be null.");
			return;
		}
		String appId = null;
		String appKey = null;
		try {
			String packageName = context.getPackageName();
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			// Only SIM type 0 reads credentials; the other SDKs get a null id and key. The first
			// character of APPID_MM is dropped, so "x123" becomes "123". If the metadata lookup
			// throws, both values stay null and init still runs.
			if(simType == 0){
				appId = applicationInfo.metaData.getString("APPID_MM").substring(1);
				appKey = applicationInfo.metaData.getString("APPKEY_MM");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		platformSdk.init(context, appId, appKey);
		
		try {
			InputStream instream = context.getAssets().open("PurchaseData.xml");
			orders = PurchaseDataParserService.getInstance().parseOrders(instream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void payForProduct(final Context context, String payId, int num, final PlatformSdkCallback callback){
		if(platformSdk == null){
			if(callback != null){
				callback.payFailed("", "SIM卡无效", -50000);
			}
			Log.e(TAG, "platformSdk must not be null.");
			return;
		}
		// payId must be a key in orders. The entry supplies the alias used as the description and
		// one product id per SDK.
		PurchaseData order = orders.get(payId);
		String desc = order.getAlias();
		String productId = null;
		if(simType == 0){
			productId = order.getMmPayId();
		} else if(simType == 2){
			productId = order.getEgamePayId();
		} else if(simType == 1){
			// For SIM type 1, only the last three characters of the configured id are sent, so
			// "ABC001" becomes "001". An id shorter than three characters makes substring throw.
			String woPayId = order.getWoPayId();
			productId = woPayId.substring(woPayId.length()-3);
		}
		platformSdk.payForProduct(context, productId, desc, num, callback);
	}
	
	public void moreGame(){
		if(platformSdk == null){
			return;
		}
		platformSdk.moreGame();
	}
	
	public void exitGame(){
		if(platformSdk == null){
			return;
		}
		platformSdk.exitGame();
	}

}

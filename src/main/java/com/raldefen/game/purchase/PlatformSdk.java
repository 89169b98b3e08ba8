package com.raldefen.game.purchase;

import android.content.Context;

/**
 * One subclass per billing backend. PlatformSdkManager picks it by SIM type and forwards calls to
 * it.
 */
public abstract class PlatformSdk {
	
	protected PurchaseData purchaseData;
	
	/**
	 * 初始化SDK
	 * @param context 初始化动作所在的Context
	 * @param appId SDK里面设置的应用标识
	 * @param appKey SDK里面设置的应用验证码
	 */
	public abstract void init(Context context, String appId, String appKey);
	
	/**
	 * 发起支付功能
	 * @param context 发起支付所在的Context
	 * @param productId 支付的产品标识
	 * @param desc 支付的产品描述信息
	 * @param num 支付的产品个数
	 * @param callback 支付回调
	 */
	public abstract void payForProduct(Context context, String productId, String desc, int num, PlatformSdkCallback callback);
	
	/**
	 * 更多游戏功能
	 */
	public abstract void moreGame();
	
	/**
	 * 退出游戏功能
	 */
	public abstract void exitGame();
	
	public void setPurchaseData(PurchaseData purchaseData){
		this.purchaseData = purchaseData;
	}

}

/*
 * Receives the outcome of one payment: success, cancellation, or failure with a numeric code.
 */
package com.raldefen.game.purchase;

public interface PlatformSdkCallback {
	
	// 支付成功接口
	void paySuccess(String orderId, String msg);
	
	// 支付取消接口
	void payCancel(String orderId, String msg);
	
	// 支付失败接口
	void payFailed(String orderId, String msg, int code);

}

/*
 * Stand-in for a carrier's billing SDK (China Mobile): no real billing service is reached.
 * Only the callbacks that the project overrides.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap extras);

	void onQueryFinish(int code, HashMap extras);

	void onUnsubscribeFinish(int code);

}

/*
 * Drives PlatformSdkManager under Robolectric, picking the carrier by setting the shadow
 * TelephonyManager's SIM operator before initSdk. Every payment callback is recorded as a
 * pipe-joined string in results, so each test compares the whole sequence at once. The carrier
 * classes keep static or singleton state; a test sets their next result just before a payment.
 * Each of them falls back to its default failure after one payment, so only the payment after the
 * setter sees that result.
 */
package com.raldefen.game.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Billing set-up, payment, more games and exit, through the app that the host creates from the
 * manifest and the shipped product list.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformSdkManagerTest {

	/**
	 * This is the application built from the manifest; the first test asserts it is a
	 * PlatformSdkApplication.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final PlatformSdkManager manager = PlatformSdkManager.getInstance();
	private final List<String> results = new ArrayList<String>();
	/**
	 * Entries read "kind|orderId|msg", with "|code" added for failures, so a null orderId shows as
	 * the text null.
	 */
	private final PlatformSdkCallback callback = new PlatformSdkCallback() {
		public void paySuccess(String orderId, String msg) {
			results.add("success|" + orderId + "|" + msg);
		}

		public void payCancel(String orderId, String msg) {
			results.add("cancel|" + orderId + "|" + msg);
		}

		public void payFailed(String orderId, String msg, int code) {
			results.add("failed|" + orderId + "|" + msg + "|" + code);
		}
	};

	/**
	 * The shadow changes what getSimOperator returns, which TelephonyUtil.getSimType reads.
	 */
	private void insertSim(String operator) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/**
	 * initSdk reads the carrier, so the SIM goes in first; calling this again switches the carrier
	 * for later payments.
	 */
	private void initSdkOn(String operator) {
		insertSim(operator);
		manager.initSdk(app);
	}

	@Test
	public void appStartOnUnicomSimSetsUpUnicomSdk() {
		assertTrue(app instanceof PlatformSdkApplication);
		// The Utils class in this test pays with its next result only once initSDK has run.
		// Setting it uninitialized with SUCCESS next means the expected success proves onCreate or
		// initSdk set up the Unicom SDK.
		Utils.getInstances().setState(false, Utils.SUCCESS);
		insertSim("46001");
		app.onCreate();
		manager.initSdk(app);
		manager.payForProduct(app, "1", 1, callback);
		// The order id is the paycode handed to Utils.pay; for product 1 that is 001, the last
		// three characters of its woPayId.
		assertEquals(List.of("success|001|支付成功"), results);
	}

	@Test
	public void initSdkOnMobileSimShowsInitResultOfManifestAppInfo() {
		initSdkOn("46000");
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payOnMobileHandsMmPayIdAndReportsExtras() {
		initSdkOn("46000");
		// With nothing set, the order reports 401, which arrives as a failure with null order id
		// and getReason's text.
		manager.payForProduct(app, "1", 1, callback);
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("OrderId", "9001");
		extras.put("TradeID", "T1");
		// Purchase.order adds the ordered paycode to these extras, here product 2's mmPayId
		// 30000000000102. The expected success message joins OrderId, that Paycode and TradeID.
		Purchase.getInstance().setNextResult(104, extras);
		manager.payForProduct(app, "2", 1, callback);
		assertEquals(List.of("failed|null|订购失败：未支付|401",
				"success|30000000000102|,OrderID ： 9001,Paycode:30000000000102,tradeID:T1"), results);
	}

	@Test
	public void payOnMobileWithoutExtrasReportsTheCode() {
		initSdkOn("46000");
		// Without extras the success carries a null order id and just the code as its message.
		Purchase.getInstance().setNextResult(1001, null);
		manager.payForProduct(app, "1", 1, callback);
		assertEquals(List.of("success|null|1001"), results);
	}

	@Test
	public void payOnUnicomHandsLastThreeOfWoPayId() {
		insertSim("46001");
		app.onCreate();
		manager.initSdk(app);
		manager.payForProduct(app, "2", 1, callback);
		// The payment before this used the default FAILED result, reported with code 2. setState
		// keeps the SDK initialized and makes the next payment a cancel.
		Utils.getInstances().setState(true, Utils.CANCEL);
		manager.payForProduct(app, "3", 1, callback);
		assertEquals(List.of("failed|002|支付失败|2", "cancel|003|支付取消"), results);
	}

	@Test
	public void payOnTelecomHandsEgamePayIdAndAlias() {
		initSdkOn("46003");
		// With no result set, Telecom's pay fails with -1. The order id is the egamePayId and the
		// message is the product's alias, for example TOOL3 and its alias for product 3.
		manager.payForProduct(app, "3", 1, callback);
		EgamePay.setNextResult(EgamePay.CANCEL);
		manager.payForProduct(app, "1", 1, callback);
		assertEquals(List.of("failed|TOOL3|解锁全部关卡|-1", "cancel|TOOL1|100金币"), results);
	}

	@Test
	public void payWithoutUsableSimFailsWithMinus50000AfterEarlierCarrier() {
		initSdkOn("46003");
		// An empty operator code maps to -1. The expected result shows the earlier Telecom set-up
		// no longer applies: an empty order id and code -50000.
		initSdkOn("");
		manager.payForProduct(app, "1", 1, callback);
		assertEquals(List.of("failed||SIM卡无效|-50000"), results);
	}

	@Test
	public void moreGameShowsDialogOnTelecomOnly() {
		initSdkOn("46000");
		manager.moreGame();
		// On the Mobile carrier moreGame shows no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		initSdkOn("46003");
		manager.moreGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("更多游戏", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void exitGameCancelKeepsTheGame() {
		initSdkOn("46003");
		manager.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		// Confirm would end the test JVM through System.exit.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the looper runs the queued dismissal that follows a button click; without it the
		// dialog would still show.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void simTypeFollowsOperatorCode() {
		// Operators and expected types pair by index. The last two codes are outside every listed
		// case and must give -1.
		String[] operators = {"46002", "46004", "46007", "46008", "46006", "46009", "46005", "46011", "46010", "31026"};
		int[] types = {0, 0, 0, 0, 1, 1, 2, 2, -1, -1};
		for (int i = 0; i < operators.length; i++) {
			insertSim(operators[i]);
			assertEquals(operators[i], types[i], TelephonyUtil.getSimType(app));
		}
		// A null operator exercises the null guard in getSimType.
		insertSim(null);
		assertEquals(-1, TelephonyUtil.getSimType(app));
	}

	@Test
	public void productListFillsEveryField() throws Exception {
		// This reads the product list shipped in the app's assets. Keys are id text, so product 2
		// is looked up as "2".
		Map<String, PurchaseData> orders = PurchaseDataParserService.getInstance().parseOrders(app.getAssets().open("PurchaseData.xml"));
		PurchaseData order = orders.get("2");
		assertEquals(3, orders.size());
		assertEquals(2, order.getId());
		assertEquals("30000000000102", order.getMmPayId());
		assertEquals("90012002", order.getWoPayId());
		assertEquals("TOOL2", order.getEgamePayId());
		assertEquals("600金币", order.getAlias());
		assertEquals(1000, order.getPrice());
	}

}

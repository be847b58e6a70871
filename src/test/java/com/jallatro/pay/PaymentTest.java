/*
 * Exercises Payment's channel choice and each channel's pay path against fake SDK classes whose
 * static answer fields set the outcome. Every result is recorded as "number code message", where
 * code 0 means paid, 1 cancelled and 2 failed. The unicom and ct189 tests also run a local
 * PayServer on the port of the configured notify address and check what it receives. Payment
 * pauses repeated requests, so tests call later() between pays that must all go through.
 */
package com.jallatro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import com.alipay.android.app.AlixPay;
import com.estore.ui.CTEStoreSDKActivity;
import com.jallatro.pay.alipay.Alipay;
import com.jallatro.pay.ct189.CT189Pay;
import com.jallatro.pay.ctestore.CTEstorePay;
import com.jallatro.pay.mm.MmPay;
import com.jallatro.pay.unicomwopay.UnicomWoPay;
import com.jallatro.pay.util.PubUtils;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import mm.sms.purchasesdk.SMSPurchase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payserver.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	Activity activity;
	final List<String> results = new ArrayList<String>();
	/**
	 * Recording results as strings lets a whole sequence of results be compared with one list.
	 */
	final PayCallback callback = (number, code, message) -> results.add(number + " " + code + " " + message);

	/** A fresh Payment for an Activity on a SIM of that operator, after the Looper has turned. */
	Payment start(String operator) throws ReflectiveOperationException {
		later();
		// Clearing the singleton makes getInstance build a new Payment for the new SIM.
		Payment.instance = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
		Payment payment = Payment.getInstance(activity);
		// The channel is not chosen yet; it is set once the main looper has run.
		assertNull(payment.payInstance);
		shadowOf(Looper.getMainLooper()).idle();
		return payment;
	}

	/** As if the throttle's 5 s had passed since the last request. */
	static void later() throws ReflectiveOperationException {
		for (String name : new String[] {"showTime", "showTime1"}) {
			Field time = Payment.class.getDeclaredField(name);
			time.setAccessible(true);
			// The fields are static, so the target is null, and 0 puts the last request far in the
			// past.
			time.setLong(null, 0);
		}
	}

	@After
	public void openAll() {
		// The close flags are static, so they are reset to keep one test's choice out of the next.
		Payment.setCloseAlipay(false);
		Payment.setCloseCT(false);
	}

	@Test
	public void readsTheSettingsAndPicksTheChannelOfTheSim() throws Exception {
		Payment payment = start("46000");
		assertEquals("fenghuangplane", payment.config.getGameName());
		assertEquals("xo10001", payment.getAppid());
		assertTrue(payment.payInstance instanceof MmPay);
		assertTrue(start("46001").payInstance instanceof UnicomWoPay);
		assertTrue(start("46003").payInstance instanceof CT189Pay);
		assertTrue(start("46020").payInstance instanceof Alipay);
		// With CT closed, the same operator falls to eStore, and with Alipay closed, operator
		// 46020 gets no channel.
		Payment.setCloseCT(true);
		assertTrue(start("46003").payInstance instanceof CTEstorePay);
		Payment.setCloseAlipay(true);
		assertNull(start("46020").payInstance);
	}

	@Test
	public void mmOrdersTheProductCode() throws Exception {
		Payment payment = start("46000");
		// No later() is needed between these MM pays, as the results show all three going through.
		for (int answer : new int[] {1001, 1201, 1203}) {
			SMSPurchase.answer = answer;
			payment.pay(1, 200, "coins2000", "", callback);
		}
		assertEquals("30000000000101", SMSPurchase.lastPaycode);
		// Success carries an empty message, cancellation 取消, and any other failure the SDK code.
		assertEquals(Arrays.asList("1 0 ", "1 1 取消", "1 2 ErrorCode:1203"), results);
	}

	@Test
	public void unicomPaysTheProductNumberAndNotifiesTheServer() throws Exception {
		Payment payment = start("46001");
		PayServer server = new PayServer(URI.create(payment.config.getUnicomWoPayClientNotifyUrl()).getPort());
		try {
			for (int flag : new int[] {9, 3, 2, 5}) {
				Utils.answer = flag;
				payment.pay(2, 600, "coins8000", "", callback);
				// Resetting the pause lets each flag reach the unicom SDK.
				later();
			}
			Utils.answer = 2;
			assertEquals("002", Utils.lastProductNum);
			assertEquals(Arrays.asList("2 0 002", "2 1 not paid", "2 2 not paid", "2 2 not paid"), results);
			// Four distinct statuses come from four notifications, and TreeSet sorts them as
			// strings, so -1 comes before -2 and 2 comes last.
			assertEquals("[-1, -2, -3, 2]", statuses(server, 4, payment.config.getUnicomWoPayAppKey()));
		} finally {
			server.stop();
		}
	}

	@Test
	public void ct189PaysTheProductAliasAndNotifiesTheServer() throws Exception {
		Payment payment = start("46003");
		PayServer server = new PayServer(URI.create(payment.config.getCT189PayClientNotifyUrl()).getPort());
		try {
			for (int answer : new int[] {EgamePay.SUCCESS, EgamePay.CANCEL, EgamePay.FAILED}) {
				EgamePay.answer = answer;
				payment.pay(3, 200, "coins2000", "", callback);
				later();
			}
			assertEquals("TOOL1", EgamePay.lastRequest.get("toolsAlias"));
			assertEquals(Arrays.asList("3 0 TOOL1", "3 1 TOOL1", "3 2 -1"), results);
			assertEquals("[-1, -2, 2]", statuses(server, 3, payment.config.getCT189PayAppKey()));
		} finally {
			server.stop();
		}
	}

	/** Waits for n notifications, checks the key each is signed with, and gives their statuses. */
	String statuses(PayServer server, int n, String appKey) throws InterruptedException {
		// Polls for at most 100 × 50 ms, which is five seconds.
		for (int i = 0; i < 100 && server.received.size() < n; i++) {
			Thread.sleep(50);
		}
		TreeSet<String> statuses = new TreeSet<String>();
		for (String request : server.received) {
			Map<String, String> q = new HashMap<String, String>();
			for (String pair : URI.create(request).getRawQuery().split("&")) {
				// The limit of 2 splits only at the first =, and values stay URL-encoded as sent.
				String[] kv = pair.split("=", 2);
				q.put(kv[0], kv[1]);
			}
			// The key must be the MD5 of amount, code, status, orderid, userid and appid joined
			// without separators, followed by the channel's app key.
			assertEquals(PubUtils.MD5(q.get("amount") + q.get("code") + q.get("status") + q.get("orderid")
					+ q.get("userid") + q.get("appid") + appKey), q.get("key"));
			assertTrue(q.get("orderid").startsWith("xo10001_"));
			statuses.add(q.get("status"));
		}
		// This is checked after the loop because the set drops repeats, so only the raw count
		// catches a duplicate or extra notification.
		assertEquals(n, server.received.size());
		return statuses.toString();
	}

	@Test
	public void estoreAnswersThroughOnActivityResult() throws Exception {
		Payment.setCloseCT(true);
		Payment payment = start("46003");
		for (int answer : new int[] {0, 3, 1}) {
			CTEStoreSDKActivity.answer = answer;
			payment.pay(4, 200, "coins2000", "", callback);
			// Each eStore pay starts an activity for result, and its intent carries the configured
			// app code.
			Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
			assertEquals("90001", request.getStringExtra("appcode"));
			Activity sdk = Robolectric.buildActivity(CTEStoreSDKActivity.class, request).setup().get();
			// The fake SDK activity's result is handed back as if returned for request code 0.
			payment.onActivityResult(0, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
			later();
		}
		// Backing out of the eStore screen gives no intent; another screen's answer is not this pay's.
		payment.pay(4, 200, "coins2000", "", callback);
		payment.onActivityResult(1, Activity.RESULT_OK, new Intent());
		payment.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("4 0 xo10001", "4 1 xo10001", "4 2 xo10001", "4 1 xo10001"), results);
	}

	@Test
	public void alipayNeedsItsClientAndAValidKey() throws Exception {
		Payment payment = start("46020");
		payment.pay(5, 200, "coins2000", "", callback);
		later();
		PackageInfo client = new PackageInfo();
		client.packageName = AlixPay.PACKAGE;
		shadowOf(activity.getPackageManager()).installPackage(client);
		payment.pay(5, 200, "coins2000", "", callback);
		// The first pay fails before ordering because the client is missing, and it is reported
		// with number -1; once the client is installed, the second pay still fails, with message
		// Exception.
		assertEquals(Arrays.asList("-1 2 AlipayPlugInitResult.plugInitFail", "5 2 Exception"), results);
	}

	@Test
	public void guardsRefuseWithoutChannelProductOrPause() throws Exception {
		Payment.setCloseAlipay(true);
		start("46020").pay(7, 200, "coins2000", "", callback);
		Payment payment = start("46001");
		// On this channel an unknown product is refused and still starts the pause, so the repeat
		// and even the configured product that follows are refused as too frequent.
		payment.pay(7, 100, "none", "", callback);
		payment.pay(7, 100, "none", "", callback);
		payment.pay(7, 200, "coins2000", "", callback);
		payment = start("46000");
		// MM refuses the unknown product both times without the pause.
		payment.pay(8, 100, "none", "", callback);
		payment.pay(8, 100, "none", "", callback);
		assertEquals(Arrays.asList("7 2 计费对象获取失败！", "7 2 计费代码获取失败！", "7 2 支付过于频繁",
				"7 2 支付过于频繁", "8 2 计费代码获取失败！", "8 2 计费代码获取失败！"), results);
	}
}

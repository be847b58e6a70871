/*
 * SMSPurchase calls these synchronously.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

/** Stand-in for the MM SMS billing SDK's listener: init and order results. */
public interface OnSMSPurchaseListener {

    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap result);
}

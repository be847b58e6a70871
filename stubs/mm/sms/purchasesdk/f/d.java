/*
 * Forwards to Log.d.
 */
package mm.sms.purchasesdk.f;

import android.util.Log;

/** Stand-in for the MM billing SDK's log. */
public class d {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}

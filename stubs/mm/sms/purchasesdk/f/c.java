/*
 * Tests toggle testMode.
 */
package mm.sms.purchasesdk.f;

/** Stand-in for the MM billing SDK's settings: whether it runs in test mode. */
public class c {
    public static boolean testMode;

    public static boolean c() {
        return testMode;
    }
}

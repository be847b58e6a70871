/*
 * Holds one string.
 */
package mm.sms.purchasesdk.e;

/** Stand-in for the MM billing SDK's dialog content: the text shown for one node id. */
public class e {
    public String mValue;

    public e(String value) {
        mValue = value;
    }
}

/*
 * Only holds the four constructor arguments and returns them unchanged.
 */
package mm.sms.purchasesdk.e;

import android.os.Handler;

import mm.sms.purchasesdk.b_2;

/** Stand-in for the MM billing SDK's dialog factory: the two handlers and SDK objects a dialog takes. */
public class b {
    private final Handler handlerA;
    private final Handler handlerB;
    private final b_2 sdkObjectA;
    private final mm.sms.purchasesdk.a.a sdkObjectB;

    public b(Handler handlerA, Handler handlerB, b_2 sdkObjectA, mm.sms.purchasesdk.a.a sdkObjectB) {
        this.handlerA = handlerA;
        this.handlerB = handlerB;
        this.sdkObjectA = sdkObjectA;
        this.sdkObjectB = sdkObjectB;
    }

    public Handler a() {
        return handlerA;
    }

    public Handler b() {
        return handlerB;
    }

    public b_2 a_4() {
        return sdkObjectA;
    }

    public mm.sms.purchasesdk.a.a b_4() {
        return sdkObjectB;
    }
}

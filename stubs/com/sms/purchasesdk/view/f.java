/*
 * Gives a LinearLayout that stacks children vertically.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's LinearLayout factory. */
public class f extends ViewFactory {

    public f(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}

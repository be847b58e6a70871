/*
 * Gives an empty RelativeLayout.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's RelativeLayout factory. */
public class i extends ViewFactory {

    public i(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        return new RelativeLayout(context);
    }
}

/*
 * Gives a default-styled ProgressBar.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's ProgressBar factory. */
public class h extends ViewFactory {

    public h(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        return new ProgressBar(context);
    }
}

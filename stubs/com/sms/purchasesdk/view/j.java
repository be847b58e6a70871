/*
 * Gives an empty ScrollView.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's ScrollView factory. */
public class j extends ViewFactory {

    public j(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        return new ScrollView(context);
    }
}

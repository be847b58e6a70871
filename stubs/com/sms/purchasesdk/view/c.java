/*
 * Gives a plain ImageView, no image.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's ImageView factory. */
public class c extends ViewFactory {

    public c(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        return new ImageView(context);
    }
}

/*
 * Changing l after construction replaces the node's text.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's TextView factory: l is the text, the node's own unless set. */
public class k extends ViewFactory {
    public String l;

    public k(d node, Context context) {
        super(node, context);
        l = node.getText();
    }

    @Override
    protected View create() {
        TextView text = new TextView(context);
        text.setText(l);
        return text;
    }
}

/*
 * Gives a Button showing the node's text.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import mm.sms.purchasesdk.e.d;

/** Stand-in for the MM billing SDK's Button factory. */
public class a extends ViewFactory {

    public a(d node, Context context) {
        super(node, context);
    }

    @Override
    protected View create() {
        Button button = new Button(context);
        button.setText(node.getText());
        return button;
    }
}

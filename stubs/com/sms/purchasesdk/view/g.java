/*
 * a(content) must precede a(); otherwise the node's own text shows.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mm.sms.purchasesdk.e.d;
import mm.sms.purchasesdk.e.e;

/** Stand-in for the MM billing SDK's product item factory: shows the content's text, or the node's. */
public class g extends ViewFactory {

    /** The product line of a purchase dialog. */
    public static class ProductItemView extends TextView {
        public ProductItemView(Context context) {
            super(context);
        }
    }

    private e content;

    public g(d node, Context context) {
        super(node, context);
    }

    public void a(e content) {
        this.content = content;
    }

    @Override
    protected View create() {
        ProductItemView view = new ProductItemView(context);
        view.setText(content != null ? content.mValue : node.getText());
        return view;
    }
}

/*
 * a() overrides any tag or layout params that create() set.
 */
package com.sms.purchasesdk.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mm.sms.purchasesdk.e.d;

/**
 * Stand-in base of the MM billing SDK's view factories: a() makes the Android view of one layout
 * node, sized as the node says and tagged with its id.
 */
public abstract class ViewFactory {
    protected final d node;
    protected final Context context;

    ViewFactory(d node, Context context) {
        this.node = node;
        this.context = context;
    }

    protected abstract View create();

    public View a() {
        View view = create();
        view.setTag(node.h_2());
        view.setLayoutParams(new ViewGroup.LayoutParams(node.getWidth(), node.getHeight()));
        return view;
    }
}

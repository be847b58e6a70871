/*
 * An abstract dialog that builds its content view from a tree of d nodes. b(d) dispatches on the
 * node's widget name to a factory method. Container methods loop over the node's children in a_8()
 * key order, fetch each child from the b_5() map and build it by recursing through a(d). Children
 * with id "backbutton" or "confirmButton" get listener b or a when f is true; otherwise they are
 * made unclickable. Text views take their strings from the b_4 map, keyed by node id. Subclasses
 * supply the root view through a(), which show() and b(HashMap) call to rebuild the content each
 * time.
 */
package mm.sms.purchasesdk.e;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.HashMap;

import mm.sms.purchasesdk.b_2;

public abstract class c extends Dialog {
    public Context mContext = null;
    private final String TAG = "IAPDialog";
    public View.OnClickListener b;
    public View.OnClickListener a;
    public b_2 a_7;
    public mm.sms.purchasesdk.a.a b_6;
    public Handler a_6;
    public Handler b_5;
    public b a_5;
    public d a_4;
    /**
     * Maps node ids to e entries whose mValue supplies text; while it is null every lookup misses
     * and text views fall back to their defaults.
     */
    public HashMap b_4;
    /**
     * Passed to getWindow().setLayout in show(), so they are the window width and height in pixels
     * unless changed before show().
     */
    public int p = 450;
    public int q = 280;
    /**
     * Gates button wiring: when false, back and confirm buttons get no listener and are set
     * unclickable.
     */
    public Boolean f = true;

    public c(Context context, int theme) {
        super(context, theme);
        // Window features must be requested before any content is set, which is why this comes
        // first in every constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
    }

    public c(Context context, d node,
            b viewFactory) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.a_4 = node;
        this.mContext = context;
        this.a_5 = viewFactory;
        // The handlers and the a_7 and b_6 objects are fetched once from viewFactory here; the
        // theme-less constructor skips them.
        this.a_6 = viewFactory.a();
        this.b_5 = viewFactory.b();
        this.a_7 = viewFactory.a_4();
        this.b_6 = viewFactory.b_4();
    }

    public c(Context context, d node, int theme,
            b viewFactory) {
        super(context, theme);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.a_4 = node;
        // Window alpha is changed only when the node's a() value differs from 1.0f, which leaves
        // the default fully opaque window attributes untouched.
        if (this.a_4.a() != 1.0f) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.alpha = this.a_4.a();
            getWindow().setAttributes(winParams);
        }
        this.mContext = context;
        this.a_5 = viewFactory;
        this.a_6 = viewFactory.a();
        this.b_5 = viewFactory.b();
        this.a_7 = viewFactory.a_4();
        this.b_6 = viewFactory.b_4();
    }

    protected abstract View a();

    /**
     * Kept as an overridable hook so subclasses can intercept child creation; by default it defers
     * to b(d).
     */
    protected View a(d subNode) {
        // 创建组件
        return b(subNode);
    }

    public LinearLayout a_4(d llNode) {
        com.sms.purchasesdk.view.f llFactory = new com.sms.purchasesdk.view.f(
                llNode, mContext);
        LinearLayout ll = (LinearLayout) llFactory.a();
        int count = llNode.b_5().size();
        for (int i = 0; i < count; i++) {
            String keyName = llNode.a_8().get(i);
            d subNode = llNode.b_5()
                    .get(keyName);

            String id = subNode.h_2();
            View subView = a(subNode);

            // A child whose id is null is built but never added to the layout.
            if (null != id) {
                if (id.equals("backbutton") && null != b) {
                    if (f) {
                        subView.setOnClickListener(b);
                    } else {
                        subView.setClickable(false);
                    }

                } else if (id.equals("confirmButton") && null != a) {
                    if (f) {
                        subView.setOnClickListener(a);
                    } else {
                        subView.setClickable(false);
                    }
                }
                if (null != subView) {
                    ll.addView(subView);
                }
            }
        }

        return ll;
    }

    public RelativeLayout a_5(d rlNode) {
        com.sms.purchasesdk.view.i rlFactory = new com.sms.purchasesdk.view.i(
                rlNode, mContext);
        RelativeLayout rl = (RelativeLayout) rlFactory.a();
        int count = rlNode.b_5().size();
        for (int i = 0; i < count; i++) {
            String keyName = rlNode.a_8().get(i);
            d subNode = rlNode.b_5()
                    .get(keyName);

            String id = subNode.h_2();
            View subView = a(subNode);
            if (id.equals("backbutton") && null != b) {
                if (f) {
                    subView.setOnClickListener(b);
                } else {
                    subView.setClickable(f);
                }

            } else if (id.equals("confirmButton") && null != a) {
                if (f) {
                    subView.setOnClickListener(a);
                } else {
                    subView.setClickable(f);
                }
            }
            if (null != subView) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        subNode.getWidth(), subNode.getHeight());
                // -1 equals RelativeLayout.TRUE, so every rule id from a_9() is applied as a
                // parent-relative verb with no anchor view.
                int[] ruleIds = subNode.a_9();
                for (int j = 0; j < ruleIds.length; j++) {
                    lp.addRule(ruleIds[j], -1);
                }
                rl.addView(subView, lp);
            } else {
                rl.addView(subView);
            }
        }

        return rl;
    }

    public View b(d subNode) {
        // Unrecognised widget names return null, and callers must handle that.
        String widgetName = subNode.a_7();
        View subView = null;
        if (widgetName.equals("LinearLayout")) {
            subView = a_4(subNode);
        } else if (widgetName.equals("Button")) {
            subView = d(subNode);
        } else if (widgetName.equals("TextView")) {
            subView = e(subNode);
        } else if (widgetName.equals("ScrollView")) {
            subView = g(subNode);
        } else if (widgetName.equals("ImageView")) {
            subView = h(subNode);
        } else if (widgetName.equals("RelativeLayout")) {
            subView = a_5(subNode);
        } else if (widgetName.equals("ProductItemView")) {
            subView = f(subNode);
        } else if (widgetName.equals("ProgressBar")) {
            subView = c(subNode);
        }
        return subView;
    }

    public void b(HashMap map) {
        // The map is stored before a() runs so that text views built during this pass can resolve
        // their ids.
        this.b_4 = map;
        View view = a();
        this.setContentView(view);
    }

    public View c(d subNode) {
        com.sms.purchasesdk.view.h pbFactory = new com.sms.purchasesdk.view.h(
                subNode, mContext);
        return pbFactory.a();
    }

    public View d(d subNode) {
        com.sms.purchasesdk.view.a bFactory = new com.sms.purchasesdk.view.a(
                subNode, mContext);
        return bFactory.a();
    }

    private e a(String id) {
        mm.sms.purchasesdk.f.d.c(TAG, "content =  " + id);
        e ret = null;
        // Returns null when no map has been supplied or the id is absent.
        if (b_4 != null) {
            ret = (e) b_4.get(id);
        }
        return ret;
    }

    public View e(d subNode) {
        com.sms.purchasesdk.view.k tFactory = new com.sms.purchasesdk.view.k(
                subNode, mContext);
        String id = subNode.h_2();
        e content = this.a(subNode.h_2());
        if (null != content) {
            tFactory.l = content.mValue;
        }
        // 查找子布局
        int count = subNode.b_5().size();
        // Children are concatenated only when the node's own text is non-blank: each child adds
        // its mapped value if one exists, else its getText(). Otherwise children are ignored.
        if (null != tFactory.l && tFactory.l.trim().length() > 0) {
            StringBuilder sb = new StringBuilder(tFactory.l);
            for (int i = 0; i < count; i++) {
                String keyName = subNode.a_8().get(i);
                d childNode = subNode
                        .b_5()
                        .get(keyName);
                content = this.a(childNode.h_2());
                if (null != content) {
                    sb.append(content.mValue);
                } else {
                    sb.append(childNode.getText());
                }
            }
            tFactory.l = sb.toString();
        }
        // 判断是否需要显示测试
        if (null != id && id.equals("SMALLTitle") && mm.sms.purchasesdk.f.c.c()) {
            tFactory.l += "(自测试)";
        }

        return tFactory.a();
    }

    public View f(d subNode) {
        com.sms.purchasesdk.view.g piFactory = new com.sms.purchasesdk.view.g(
                subNode, mContext);
        // The lookup result may be null and is passed to the factory unchanged.
        e content = this.a(subNode.h_2());
        piFactory.a(content);
        return piFactory.a();

    }

    public View g(d subNode) {
        com.sms.purchasesdk.view.j scrollFactory = new com.sms.purchasesdk.view.j(
                subNode, mContext);
        ScrollView sv = (ScrollView) scrollFactory.a();
        // ScrollView accepts only one direct child, so the node is expected to hold a single
        // entry.
        int count = subNode.b_5().size();
        for (int i = 0; i < count; i++) {
            String keyName = subNode.a_8().get(i);
            d subLayoutNode = subNode
                    .b_5().get(keyName);
            String id = subLayoutNode.h_2();
            View subLayout = a(subLayoutNode);
            if (id.equals("backbutton") && null != b) {
                if (f) {
                    subLayout.setOnClickListener(b);
                } else {
                    subLayout.setClickable(false);
                }
            } else if (id.equals("confirmButton") && null != a) {
                if (f) {
                    subLayout.setOnClickListener(a);
                } else {
                    subLayout.setClickable(false);
                }
            }
            if (null != subLayout) {
                sv.addView(subLayout);
            }
        }
        return sv;
    }

    public View h(d subNode) {

        com.sms.purchasesdk.view.c imFactory = new com.sms.purchasesdk.view.c(
                subNode, mContext);
        return imFactory.a();
    }

    @Override
    public void show() {
        // The view is rebuilt on every show(), so it reflects the current b_4 and listener fields.
        // The size is applied after setContentView, and cancelable is false, so back and outside
        // taps do not dismiss the dialog.
        View view = a();
        this.setContentView(view);
        this.getWindow().setLayout(p, q);
        this.setCancelable(false);
        super.show();
    }
}

/*
 * Builds a subclass of c under Robolectric from a node tree made with d, then checks the dialog it
 * shows. show() makes the tree, passes text keyed by node id to b, shows the dialog over a live
 * Activity and returns its decor view. The tests find widgets by tags equal to node ids, check
 * class, layout rule and text, then click both buttons.
 */
package mm.sms.purchasesdk.e;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sms.purchasesdk.view.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.sms.purchasesdk.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {

    /**
     * Gives c a b holding two new Handlers and two objects whose classes have empty bodies.
     */
    static class PurchaseDialog extends c {
        PurchaseDialog(Context context, d root) {
            super(context, root, new b(new Handler(), new Handler(), new b_2(), new mm.sms.purchasesdk.a.a()));
        }

        @Override
        protected View a() {
            return a(a_4);
        }
    }

    final List<String> clicks = new ArrayList<String>();

    /**
     * Makes a fresh dialog on each call and asserts that it is showing, with window width and
     * height equal to fields p and q, so every test also checks sizing.
     */
    View show() {
        // SMALLTitle, a TextView node, holds price and unit as children; the expected title below
        // joins all three texts.
        d root = new d("LinearLayout", "root", null, MATCH_PARENT, MATCH_PARENT)
                .add(new d("TextView", "SMALLTitle", "", MATCH_PARENT, WRAP_CONTENT)
                        .add(new d("TextView", "price", "", WRAP_CONTENT, WRAP_CONTENT))
                        .add(new d("TextView", "unit", "/次", WRAP_CONTENT, WRAP_CONTENT)))
                .add(new d("ScrollView", "scroll", null, MATCH_PARENT, 100)
                        .add(new d("RelativeLayout", "panel", null, MATCH_PARENT, WRAP_CONTENT)
                                .add(new d("ImageView", "icon", null, 40, 40, RelativeLayout.CENTER_IN_PARENT))))
                .add(new d("ProgressBar", "progress", null, WRAP_CONTENT, WRAP_CONTENT))
                .add(new d("ProductItemView", "product", "", MATCH_PARENT, WRAP_CONTENT))
                .add(new d("Button", "confirmButton", "确认", WRAP_CONTENT, WRAP_CONTENT))
                .add(new d("Button", "backbutton", "返回", WRAP_CONTENT, WRAP_CONTENT));
        // setup() runs the Activity through create, start and resume, so the dialog can be shown
        // over it.
        PurchaseDialog dialog = new PurchaseDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(), root);
        dialog.a = v -> clicks.add("a");
        dialog.b = v -> clicks.add("b");
        // product's node text is empty, so the text the test expects on it must come from this
        // map.
        HashMap<String, e> content = new HashMap<String, e>();
        content.put("SMALLTitle", new e("购买道具"));
        content.put("price", new e("2.00元"));
        content.put("product", new e("2000金币"));
        dialog.b(content);
        dialog.show();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        assertEquals(dialog.p, size.width);
        assertEquals(dialog.q, size.height);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void buildsTheNodeTreeWithContentAndListeners() {
        View dialog = show();
        assertTrue(dialog.findViewWithTag("root") instanceof LinearLayout);
        assertTrue(dialog.findViewWithTag("scroll") instanceof ScrollView);
        assertTrue(dialog.findViewWithTag("panel") instanceof RelativeLayout);
        assertTrue(dialog.findViewWithTag("progress") instanceof ProgressBar);
        ImageView icon = dialog.findViewWithTag("icon");
        // The cast fails unless the icon got RelativeLayout.LayoutParams, and the varargs rule
        // from its node must arrive as TRUE.
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) icon.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        // SMALLTitle's content, then price's content, then unit's own node text, since unit has no
        // content entry.
        assertEquals("购买道具2.00元/次", ((TextView) dialog.findViewWithTag("SMALLTitle")).getText().toString());
        assertEquals("2000金币", ((g.ProductItemView) dialog.findViewWithTag("product")).getText().toString());
        ((Button) dialog.findViewWithTag("confirmButton")).performClick();
        ((Button) dialog.findViewWithTag("backbutton")).performClick();
        assertEquals("[a, b]", clicks.toString());
    }

    @Test
    public void titleTellsTheTestMode() {
        // testMode is static, so finally resets it even if the assertion fails, keeping it off for
        // later tests.
        mm.sms.purchasesdk.f.c.testMode = true;
        try {
            assertEquals("购买道具2.00元/次(自测试)", ((TextView) show().findViewWithTag("SMALLTitle")).getText().toString());
        } finally {
            mm.sms.purchasesdk.f.c.testMode = false;
        }
    }
}

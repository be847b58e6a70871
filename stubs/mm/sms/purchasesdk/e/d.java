/*
 * add keys children by id: a repeated id replaces the earlier child yet is listed twice in order.
 */
package mm.sms.purchasesdk.e;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK's layout node: a widget name, id, text, size, layout rules,
 * window alpha, and children by id in the order they were added.
 */
public class d {
    private final String widget;
    private final String id;
    private final String text;
    private final int width;
    private final int height;
    private final int[] rules;
    public float alpha = 1.0f;
    private final HashMap<String, d> children = new HashMap<String, d>();
    private final ArrayList<String> order = new ArrayList<String>();

    public d(String widget, String id, String text, int width, int height, int... rules) {
        this.widget = widget;
        this.id = id;
        this.text = text;
        this.width = width;
        this.height = height;
        this.rules = rules;
    }

    public d add(d child) {
        order.add(child.id);
        children.put(child.id, child);
        return this;
    }

    public float a() {
        return alpha;
    }

    public String a_7() {
        return widget;
    }

    public String h_2() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] a_9() {
        return rules;
    }

    public HashMap<String, d> b_5() {
        return children;
    }

    public ArrayList<String> a_8() {
        return order;
    }
}

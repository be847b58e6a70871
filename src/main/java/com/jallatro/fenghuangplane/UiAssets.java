/*
 * Loads the four shared buttons once at startup. names pairs with buttons by index, so the two
 * arrays must keep the same length and order.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 公用界面图片
 */
public final class UiAssets {
    //0：返回 1：返回（按下） 2：开始 3：开始（按下）
    public static Texture[] buttons = new Texture[4];

    static void load() {
        String[] names = {"back", "back_pressed", "start", "start_pressed"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = TextureLoader.load("ui/button_" + names[i] + ".png");
        }
    }
}

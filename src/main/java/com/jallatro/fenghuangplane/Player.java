/*
 * Holds the player plane's image and position and draws it; reset needs texture loaded first,
 * because it centres the plane by the image width.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;

/**
 * 玩家的飞机
 */
public final class Player {
    Texture texture;
    float x;
    float y;

    //回到起始位置：屏幕下方正中
    public void reset() {
        x = 240 - texture.bitmap.getWidth() / 2f;
        y = 640;
    }

    void render() {
        Painter.drawImage(texture, x, y, 0xffffffff);
    }
}

/*
 * Scrolls a background image down the screen with a settable alpha by tiling two copies, and Game
 * advances it only in the menu state.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 滚动的背景
 */
public final class Background {
    public final Texture coinIcon = TextureLoader.load("ui/coin.png");
    private final Texture image = TextureLoader.load("ui/background.png");
    private int alpha = 255;
    private int scroll;

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void update() {
        // At one pixel per 40 ms frame, the image wraps every 800 frames, which is 32 seconds.
        scroll = (scroll + 1) % 800;
    }

    public void render() {
        int color = alpha | 0xffffff00;
        Painter.drawImage(image, 0, scroll - 800, color);
        Painter.drawImage(image, 0, scroll, color);
    }
}

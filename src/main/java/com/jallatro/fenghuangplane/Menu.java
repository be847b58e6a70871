/*
 * Draws the main menu and sends a tap on its button to the shop.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 主菜单：背景和进入商店的按钮
 */
public final class Menu {
    private final Game game;
    private final Texture shopButton = TextureLoader.load("ui/menu_shop.png");

    Menu(Game game) {
        this.game = game;
    }

    public void open() {
        game.state = Game.MENU;
    }

    void render() {
        // The shared background keeps the last alpha set, so it is reset to opaque here.
        game.background.setAlpha(255);
        game.background.render();
        Painter.drawImage(shopButton, 165.0F, 500.0F, 0xffffffff);
    }

    void onTouch(float x, float y) {
        // The bounds are strict, around the 150x60 area starting at 165,500; the tests tap its
        // middle, 240,530.
        if (x > 165.0F && x < 315.0F && y > 500.0F && y < 560.0F) {
            Game.playSound(1);
            game.shop.reset();
        }
    }
}

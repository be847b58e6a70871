/*
 * Shows one message box over the screen it came from: show records that screen in returnState and
 * switches Game to POPUP, and Game's touch handling switches back. An unknown message code draws
 * only the box and the continue line.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 弹出提示，点击后回到 returnState
 */
public final class Popup {
    //金币不足
    static final int NO_COINS = 56;
    //商店提示，只显示一次
    static final int SHOP_TIP = 10;

    private final Game game;
    private final Texture box = TextureLoader.load("ui/popup.png");
    int message;
    int returnState;

    Popup(Game game) {
        this.game = game;
    }

    public void show(int message, int returnState) {
        this.message = message;
        this.returnState = returnState;
        // The flag is saved at once, so the shop tip stays hidden after the game restarts.
        if (message == SHOP_TIP) {
            SaveData.tipShown = true;
            SaveData.save();
        }
        game.state = Game.POPUP;
    }

    void render() {
        Painter.drawImage(box, 40, 320, 0xffffffff);
        switch (message) {
            case NO_COINS:
                Painter.drawText("金币不足！", 60, 360, 22, 11);
                break;
            case SHOP_TIP:
                Painter.drawText("提示：购买道具让战斗更轻松", 60, 360, 22, 11);
                break;
        }
        // Four wide characters at width 11 span 88 pixels, so starting at 196 centres the line on
        // 240.
        Painter.drawText("点击继续", 196, 430, 22, 11);
    }
}

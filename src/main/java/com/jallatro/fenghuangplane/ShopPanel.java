/*
 * Runs a six-item shop screen as a small state machine driven by status: 0 fades in, 1 accepts
 * touches, 10 fades out and opens the menu, and 20 draws the freshly started stage under a fading
 * shop before switching game.state to STAGE. reset() starts each visit at status 0, update()
 * advances timers and status once per frame, render() draws according to status, and onTouch()
 * acts only in status 1 with no press pending. Purchases spend PlayerData.coins and add to the
 * static itemCounts array. Only slot 5 is mirrored into SaveData.rageCount and saved. Textures are
 * assigned only in loadImages, so it has to run before the first render.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 商店面板
 */
public final class ShopPanel {
    //ui/outBorder.png
    public static Texture frameTexture;
    /**
     * 0：淡入
     * 1：可操作
     * 10：淡出后返回
     * 20：淡出后进入游戏
     */
    int status;
    //各道具拥有数量
    public static int[] itemCounts = new int[6];
    //各道具价格
    final int[] itemPrices = new int[]{
            500, 500, 600, 500, 500, 500
    };
    /**
     * Six entries, one per slot, indexed the same way as itemPrices, powerText and itemIcons.
     */
    final int[] maxPower = new int[]{9, 9, 9, 6, 6, 9};
    final String[] powerText = new String[]{
            "额外获得50%金币", "自动吸取金币", "最强炮弹", "护甲", "炸弹", "暴走"
    };
    /**
     * Its length of 6 sets the row count for drawScreen's loop; loadImages fills it from zy_zi1 to
     * zy_zi6 for slots 0 to 5.
     */
    Texture[] itemIcons = new Texture[6];
    //ui/qh_buy_n.png 购买 ui/qh_buy_y.png 已购买
    Texture[] buyButtons = new Texture[2];
    /**
     * drawScreen overwrites this for every row: 125 for rows 0–3 and 200 for rows 4–5. Rows sit at
     * y1 + 80*i, so row 3 is at 365 and row 4 at 520, which leaves a 75-pixel gap between the two
     * groups.
     */
    int y1 = 125;
    int panelHeight = 80;
    Game game;

    public ShopPanel(Game game) {
        this.game = game;
    }

    /**
     * The alpha goes into the low byte, and OR-ing with 0xffffff00 sets every higher byte to FF.
     * alpha 55 gives 0xffffff37. Only the images fade this way; drawText calls take no color.
     */
    private void drawScreen(int alpha) {
        int color = alpha | 0xffffff00;
        Painter.drawImage(frameTexture, 27.5F, 35.0F, color);
        for (int i = 0; i < itemIcons.length; i++) {
            if (i < 4) {
                y1 = 125;
            } else {
                y1 = 200;
            }
            //绘制6条背景
            Painter.drawImage(slotBackground, 57.0F, y1 + panelHeight * i, color);
            Painter.drawImage(itemIcons[i], 65.0F, y1 + panelHeight * i + 10, color);
            Painter.drawText(powerText[i], 120, y1 + panelHeight * i + 10, 22, 11);
            Painter.drawImage(game.background.coinIcon, 170.0F, y1 + panelHeight * i + 42, color);
            Painter.drawText(itemPrices[i] + "", 200, y1 + panelHeight * i + 42 + 5, 16, 10);
            //绘制可购买槽位
            Painter.drawImage(buyButtons[0], 295.0F, y1 + panelHeight * i + 38, color);
            //绘制拥有数量
            if (itemCounts[i] > 99) {
                Painter.drawText("99+", 387, y1 + panelHeight * i + 20, 16, 8);
            } else {
                Painter.drawText(itemCounts[i] + "", 395, y1 + panelHeight * i + 20, 16, 8);
            }
        }
        //绘制已购买槽位
        if (boughtIndex < 4) {
            Painter.drawImage(buyButtons[1], 295.0F, boughtIndex * panelHeight + 125 + 38, color);
            boughtIndex = -10;
        } else {
            Painter.drawImage(buyButtons[1], 295.0F, boughtIndex * panelHeight + 200 + 38, color);
            boughtIndex = -10;
        }
        //框 ui/qh_21.png
        Painter.drawImage(topFrame, 181.0F, 70.0F, color);
        //框 ui/qh_jf11.png
        Painter.drawImage(bottomFrame, 181.0F, 470.0F, color);
        //金币
        Painter.drawImage(game.background.coinIcon, 210.0F, 730.0F, color);
        Painter.drawText((int) PlayerData.coins + "", 240, 735, 16, 10);
        //左侧按钮：返回
        Painter.drawImage(UiAssets.buttons[0], 30.0F, 715.0F, color);
        if (fadeTimer > 0 && selectedButton == 0 && status == 1) {
            // fadeTimer counts down from 4 after a press, so with alpha 255 the overlay alpha is
            // 4*60+15 = 255 on the first frame and 75 at fadeTimer 1.
            int pressedColor = (fadeTimer * 60 + 15) * alpha / 255 | 0xffffff00;
            Painter.drawImage(UiAssets.buttons[1], 30.0F, 715.0F, pressedColor);
        }
        //右侧按钮：进入游戏
        Painter.drawImage(UiAssets.buttons[2], 305.0F, 715.0F, color);
        if (fadeTimer > 0 && selectedButton == 1 && status == 1) {
            int pressedColor = (fadeTimer * 60 + 15) * alpha / 255 | 0xffffff00;
            Painter.drawImage(UiAssets.buttons[3], 305.0F, 715.0F, pressedColor);
        }
    }

    /**
     * Runs only for a positive price. With enough coins it deducts the price, adds one to the
     * slot's count, sets lastBought and highlightTimer, saves, and plays sound 2. Otherwise it
     * shows popup 56. Sound 1 plays in both cases. Example: 600 coins buying slot 2 (price 600)
     * leaves 0 coins and a count of one more.
     */
    private void buyItem(int index) {
        boughtIndex = index;
        if (itemPrices[index] > 0) {
            if (PlayerData.coins >= itemPrices[index]) {
                PlayerData.coins -= itemPrices[index];
                itemCounts[index]++;
                lastBought = index;
                highlightTimer = 5;
                // SaveData stores only slot 5's count; reset() copies it back into itemCounts[5].
                SaveData.rageCount = itemCounts[5];
                SaveData.save();
                Game.playSound(2);
            } else {
                game.popup.show(56, Game.SHOP);
            }
            Game.playSound(1);
        }
    }

    //ui/qh_jf11.png
    Texture bottomFrame;
    //ui/qh_21.png
    Texture topFrame;
    //ui/skillBackground.png
    Texture slotBackground;
    //淡入淡出计时
    int fadeTimer;
    //0：左侧按钮 1：右侧按钮
    int selectedButton;
    /**
     * Set to -10 by reset and drawScreen when no purchased row should be highlighted.
     */
    int boughtIndex;
    int lastBought;
    int highlightTimer;
    //闪烁透明度及其步长
    int blinkAlpha;
    int blinkStep;

    public final void loadImages() {
        bottomFrame = TextureLoader.load("ui/qh_jf11.png");
        for (int i = 0; i < itemIcons.length; i++) {
            itemIcons[i] = TextureLoader.load("ui/zy_zi" + (i + 1) + ".png");
        }
        topFrame = TextureLoader.load("ui/qh_21.png");
        frameTexture = TextureLoader.load("ui/outBorder.png");
        slotBackground = TextureLoader.load("ui/skillBackground.png");
        buyButtons[0] = TextureLoader.load("ui/qh_buy_n.png");
        buyButtons[1] = TextureLoader.load("ui/qh_buy_y.png");
    }

    /**
     * Touches count only in status 1 with fadeTimer 0, so a press is ignored until the previous
     * button's countdown ends. The bottom strip (y > 700) picks a button by x. Taps there with x
     * from 200 to 280 hit nothing.
     */
    public final void onTouch(float x, float y) {
        switch (status) {
            case 1:
                if (fadeTimer == 0) {
                    if (y > 700.0F && x > 280.0F) {
                        selectedButton = 1;
                        fadeTimer = 4;
                        Game.playSound(1);
                    } else if (y > 700.0F && x < 200.0F) {
                        selectedButton = 0;
                        fadeTimer = 4;
                        Game.playSound(1);
                    } else if (x > 275.0F && x < 430.0F && y > 115.0F && y < panelHeight * 4 + 125) {
                        buyItem((int) ((y - 125.0F) / panelHeight));
                    } else if (x > 275.0F && x < 430.0F && y > panelHeight * 4 + 200 - 10 && y < panelHeight * 6 + 200) {
                        // Rows 4 and 5 start at 200 + 80*i, so y = 530 gives row 4 and y = 610
                        // gives row 5. Counted from row 4's top, y from 510 to 520 truncates to
                        // row 4 as above, not row 3.
                        buyItem(4 + (int) ((y - 520.0F) / panelHeight));
                    }
                }
                break;
        }
    }

    /**
     * Has to be called before each visit. It restarts the fade-in and sets the pulse to full
     * brightness going down. It also reloads slot 5's count from SaveData, the reverse of the copy
     * made in buyItem.
     */
    public final void reset() {
        status = 0;
        fadeTimer = 0;
        selectedButton = 0;
        boughtIndex = -10;
        blinkAlpha = 255;
        blinkStep = 10;
        itemCounts[5] = SaveData.rageCount;
        this.game.state = Game.SHOP;
    }

    /**
     * For statuses 0, 10 and 20, the alpha fadeTimer*25+5 runs from 5 at fadeTimer 0 to 255 at 10.
     * In status 20 the stage is drawn first, so the fading background and panel lie over it.
     */
    public final void render() {
        switch (status) {
            case 0:
            case 10:
                game.background.setAlpha(255);
                game.background.render();
                drawScreen(fadeTimer * 25 + 5);
                break;
            case 1:
                game.background.setAlpha(255);
                game.background.render();
                drawScreen(255);
                break;
            case 20:
                {
                    game.stage.render();
                    game.background.setAlpha(fadeTimer * 25 + 5);
                    game.background.render();
                    drawScreen(fadeTimer * 25 + 5);
                    break;
                }
            default:
                break;
        }
    }

    public final void update() {
        // The blink pulse advances every frame whatever the status.
        game.background.update();
        blinkAlpha += blinkStep;
        if (blinkAlpha >= 255) {
            blinkAlpha = 255;
            blinkStep = -Math.abs(blinkStep);
        } else if (blinkAlpha <= 50) {
            blinkAlpha = 50;
            blinkStep = Math.abs(blinkStep);
        }
        switch (status) {
            //淡入
            case 0:
                // Ten frames of fade-in. fadeTimer ends at 0, which onTouch requires before it
                // accepts a press.
                fadeTimer++;
                if (fadeTimer >= 10) {
                    fadeTimer = 0;
                    status = 1;
                }
                break;
            //可操作
            case 1:
                // Checked on every frame of status 1 while the tip flag is false and
                // Records.counts[1] is positive.
                if (!SaveData.tipShown && Records.counts[1] > 0) {
                    game.popup.show(10, Game.SHOP);
                }
                if (fadeTimer > 0) {
                    fadeTimer--;
                    if (fadeTimer <= 0) {
                        switch (selectedButton) {
                            case 0:
                                fadeTimer = 10;
                                status = 10;
                                break;
                            case 1:
                                // The stage is loaded, started and its player reset before the
                                // fade-out, because status 20 renders the stage underneath.
                                game.stage.load();
                                game.stage.start();
                                game.stage.player.reset();
                                fadeTimer = 10;
                                status = 20;
                                break;
                        }
                    }
                }
                break;
            case 10:
                // Steps down by 2, so this fade takes 5 frames from 10 before the menu opens.
                fadeTimer -= 2;
                if (fadeTimer <= 0) {
                    switch (selectedButton) {
                        case 0:
                            game.menu.open();
                            break;
                    }
                }
                break;
            case 20:
                // Ten frames, then control passes to the stage.
                fadeTimer--;
                if (fadeTimer <= 0) {
                    switch (selectedButton) {
                        case 1:
                            game.state = Game.STAGE;
                            break;
                    }
                }
                break;
        }
    }
}

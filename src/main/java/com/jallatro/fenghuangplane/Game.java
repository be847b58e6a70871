/*
 * Routes each frame's update, drawing and touch to the screen named by state, and the screens
 * change that state through their shared Game reference. A popup remembers the state it returns
 * to: that screen is drawn under the popup but not updated, and any touch closes the popup.
 * Touches in STAGE are ignored. The constructor loads images and sounds and then opens the menu.
 */
package com.jallatro.fenghuangplane;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * 游戏：各界面及当前状态，每帧按状态更新、绘制和处理触摸
 */
public final class Game {
    public static final int MENU = 1;
    public static final int POPUP = 2;
    public static final int SHOP = 17;
    public static final int STAGE = 20;

    public int state;
    public final Background background = new Background();
    public final Stage stage = new Stage();
    public final Popup popup = new Popup(this);
    public final Menu menu = new Menu(this);
    public final ShopPanel shop = new ShopPanel(this);
    private static SoundPool soundPool;
    //音效 1、2 在 soundPool 中的编号
    private static final int[] sounds = new int[3];

    public Game(Context context) {
        UiAssets.load();
        shop.loadImages();
        soundPool = new SoundPool(sounds.length, AudioManager.STREAM_MUSIC, 0);
        // Index 0 of sounds is never loaded, so the playable ids are 1 and 2, read from
        // sound/1.wav and sound/2.wav. A missing file stops construction.
        for (int i = 1; i < sounds.length; i++) {
            try (AssetFileDescriptor sound = context.getAssets().openFd("sound/" + i + ".wav")) {
                sounds[i] = soundPool.load(sound, 1);
            } catch (IOException e) {
                throw new IllegalStateException("missing sound " + i, e);
            }
        }
        menu.open();
    }

    /**
     * This only works after a Game has been built, because the constructor sets the static pool.
     * The sound plays at full volume on both sides, once, at normal rate.
     */
    public static void playSound(int id) {
        soundPool.play(sounds[id], 1, 1, 0, 0, 1);
    }

    void update() {
        switch (state) {
            case MENU:
                background.update();
                break;
            case SHOP:
                shop.update();
                break;
            case STAGE:
                stage.update();
                break;
        }
    }

    void render() {
        render(state);
    }

    private void render(int state) {
        switch (state) {
            case MENU:
                menu.render();
                break;
            case POPUP:
                // The screen underneath is drawn first so the popup box lands on top of it.
                render(popup.returnState);
                popup.render();
                break;
            case SHOP:
                shop.render();
                break;
            case STAGE:
                stage.render();
                break;
        }
    }

    void onTouch(float x, float y) {
        switch (state) {
            case MENU:
                menu.onTouch(x, y);
                break;
            case POPUP:
                state = popup.returnState;
                break;
            case SHOP:
                shop.onTouch(x, y);
                break;
        }
    }
}

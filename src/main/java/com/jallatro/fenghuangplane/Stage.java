/*
 * Scrolls the chosen stage's image with the same two-copy tiling as the menu background and draws
 * the player over it; load must run before render.
 */
package com.jallatro.fenghuangplane;

import com.jallatro.graphics.Texture;
import com.jallatro.graphics.TextureLoader;

/**
 * 关卡
 */
public final class Stage {
    public final Player player = new Player();
    private Texture image;
    private int scroll;

    //加载 SaveData.selectedStage 的关卡图片
    public void load() {
        image = TextureLoader.load("stage/stage" + SaveData.selectedStage + ".png");
        player.texture = TextureLoader.load("stage/player.png");
    }

    public void start() {
        scroll = 0;
    }

    void update() {
        // At two pixels a frame, the image wraps every 400 frames, which is 16 seconds and twice
        // the menu background's speed.
        scroll = (scroll + 2) % 800;
    }

    public void render() {
        Painter.drawImage(image, 0, scroll - 800, 0xffffffff);
        Painter.drawImage(image, 0, scroll, 0xffffffff);
        player.render();
    }
}

/*
 * Hosts the game in one custom view. A handler runs a frame every 40 ms, and each frame updates
 * Game and asks for a redraw. onDraw scales the canvas to the 480x800 virtual screen before Game
 * draws. Frames stop on pause and restart on resume.
 */
package com.jallatro.fenghuangplane;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jallatro.graphics.TextureLoader;

/**
 * 游戏入口：全屏，每帧先更新再绘制，在 480x800 的虚拟屏幕上绘制并接收触摸
 */
public class GameActivity extends Activity implements Runnable {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;
    static final long FRAME_MS = 40;

    Game game;
    View view;
    private final Handler handler = new Handler();
    //下一帧的时间，按固定间隔排定
    private long nextFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before new Game, because Game's fields load textures as they are built.
        TextureLoader.assets = getAssets();
        SaveData.load(this);
        game = new Game(this);
        view = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.scale(getWidth() / (float) WIDTH, getHeight() / (float) HEIGHT);
                Painter.canvas = canvas;
                game.render();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Maps view pixels back to the 480x800 space: on a 1080-wide view, x 540
                    // becomes 240.
                    game.onTouch(event.getX() * WIDTH / getWidth(), event.getY() * HEIGHT / getHeight());
                }
                return true;
            }
        };
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the schedule from now keeps a long pause from causing a burst of catch-up
        // frames.
        nextFrame = SystemClock.uptimeMillis();
        handler.post(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(this);
    }

    //一帧：更新，然后绘制
    @Override
    public void run() {
        game.update();
        view.invalidate();
        // Each frame is timed from the previous target rather than from now, so one late frame
        // does not shift all the later ones.
        nextFrame += FRAME_MS;
        handler.postAtTime(this, nextFrame);
    }
}

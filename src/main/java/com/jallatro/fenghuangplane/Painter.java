/*
 * Static drawing helpers on the current frame's canvas, which GameActivity's onDraw sets before
 * each render and has already scaled to the virtual screen.
 */
package com.jallatro.fenghuangplane;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jallatro.graphics.Texture;

/**
 * 在 480x800 的虚拟屏幕上绘制，canvas 由每帧的绘制设置
 */
public final class Painter {
    static Canvas canvas;
    /**
     * One Paint is shared by every image draw, so each call sets its alpha first.
     */
    private static final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private static final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        textPaint.setColor(Color.WHITE);
    }

    /**
     * The low byte of color is the alpha; the other bits are set.
     */
    public static void drawImage(Texture texture, float x, float y, int color) {
        imagePaint.setAlpha(color & 0xff);
        canvas.drawBitmap(texture.bitmap, x, y, imagePaint);
    }

    /**
     * Draws text whose top left is at x, y in size pixels, one character after another: an
     * ASCII character advances width, a wide one (Chinese) twice width.
     */
    public static void drawText(String text, int x, int y, int size, int width) {
        textPaint.setTextSize(size);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Canvas places text on a baseline at the given y, so adding size brings the glyph's
            // top near y.
            canvas.drawText(String.valueOf(c), x, y + size, textPaint);
            // Example: at width 11, "金币" advances 44 and "OK" advances 22.
            x += c < 128 ? width : width * 2;
        }
    }
}

/*
 * Wraps a Bitmap, which can be null when decoding failed.
 */
package com.jallatro.graphics;

import android.graphics.Bitmap;

/**
 * 已加载的图片
 */
public final class Texture {
    public final Bitmap bitmap;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

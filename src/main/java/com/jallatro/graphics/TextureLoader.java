/*
 * Decodes an asset image into a new Texture on every call, with no caching. assets must be set
 * first.
 */
package com.jallatro.graphics;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 加载图片
 */
public final class TextureLoader {
    //启动时设置
    public static AssetManager assets;

    public static Texture load(String path) {
        try (InputStream in = assets.open(path)) {
            // decodeStream gives null for data it cannot decode, and that null is wrapped as is.
            return new Texture(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException("missing texture " + path, e);
        }
    }
}

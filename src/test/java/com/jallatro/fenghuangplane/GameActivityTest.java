/*
 * Drives the real activity through Robolectric's main looper: frames(n) lets n 40 ms frames run,
 * tap sends a down event at virtual coordinates, and screen renders the view so colors can be
 * checked. Save values are seeded in the preferences file before start, and a fresh start reloads
 * them, which shows what was saved.
 */
package com.jallatro.fenghuangplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game from its start, under Robolectric. The start command of the README is its first test,
 * which writes what the screen shows to target/menu.png and target/shop.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameActivityTest {
    /**
     * This is the file SaveData reads, so values put here before start become the game's starting
     * state.
     */
    final SharedPreferences save = RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
    GameActivity activity;
    Game game;

    void start() {
        // setup runs through onResume, which posts the first frame.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        game = activity.game;
    }

    void frames(int n) {
        // run reschedules itself 40 ms ahead, so each 40 ms of looper time runs one frame;
        // frames(10) advances 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameActivity.FRAME_MS * n));
    }

    /** A touch at x, y of the 480x800 virtual screen. */
    void tap(float x, float y) {
        View view = activity.view;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
    }

    void openShop() {
        start();
        tap(240, 530);
        frames(10);
    }

    /** What the screen shows, written to target/name.png. */
    Bitmap screen(String name) throws Exception {
        View view = activity.view;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    static void assertColor(int rgb, Bitmap screen, int x, int y) {
        // Alpha is masked off and both sides are compared as hex strings, so a failure shows the
        // two colors.
        assertEquals(Integer.toHexString(rgb), Integer.toHexString(screen.getPixel(
                x * screen.getWidth() / 480, y * screen.getHeight() / 800) & 0xffffff));
    }

    @Test
    public void startsAtTheMenuWhoseButtonOpensTheShop() throws Exception {
        start();
        frames(3);
        assertEquals(Game.MENU, game.state);
        assertColor(0xc03a8a, screen("menu"), 190, 505);
        tap(240, 530);
        assertEquals(Game.SHOP, game.state);
        // The shop's status stays 0 through nine frames after opening and turns 1 on the tenth.
        frames(9);
        assertEquals(0, game.shop.status);
        frames(1);
        assertEquals(1, game.shop.status);
        Bitmap shop = screen("shop");
        int[] icons = {0xe0403a, 0x3bb54a, 0xf08a24, 0x2fb7d6, 0xc04ac8, 0xe8e04a};
        for (int i = 0; i < 6; i++) {
            // Rows are 80 apart with 75 extra before the fifth, giving tops of 125, 205, 285, 365,
            // then 520 and 600.
            int top = (i < 4 ? 125 : 200) + 80 * i;
            assertColor(icons[i], shop, 70, top + 15);
            assertColor(0x2e9e44, shop, 300, top + 42);
            assertColor(0xf2c200, shop, 182, top + 54);
        }
        assertColor(0x3a6fd8, shop, 40, 725);
        assertColor(0xd8582a, shop, 315, 725);
        assertColor(0xf2c200, shop, 222, 742);
    }

    @Test
    public void buyingTakesThePriceAddsTheItemAndSaves() {
        save.edit().putLong("coins", 1500).commit();
        openShop();
        // With 1500 coins, the first buy costs 500 and leaves 1000.
        tap(350, 180);
        assertEquals(1000, PlayerData.coins);
        assertEquals(1, ShopPanel.itemCounts[0]);
        tap(350, 515);
        assertEquals(1, ShopPanel.itemCounts[4]);
        // After this tap the coins are 0 and rageCount is 1, and the reload below also shows
        // itemCounts[5] at 1.
        tap(350, 620);
        assertEquals(0, PlayerData.coins);
        assertEquals(1, SaveData.rageCount);
        // With no coins left, the same buy opens the NO_COINS popup and leaves the count alone.
        tap(350, 180);
        assertEquals(Game.POPUP, game.state);
        assertEquals(Popup.NO_COINS, game.popup.message);
        assertEquals(1, ShopPanel.itemCounts[0]);
        tap(240, 400);
        assertEquals(Game.SHOP, game.state);
        // A new activity reloads everything from the save file, so matching values prove each
        // purchase was saved.
        start();
        assertEquals(0, PlayerData.coins);
        assertEquals(1, ShopPanel.itemCounts[0]);
        assertEquals(1, ShopPanel.itemCounts[5]);
        assertEquals(1, SaveData.rageCount);
    }

    @Test
    public void backFadesOutToTheMenu() {
        openShop();
        // Tapping back sets status 10 within four frames and returns to the menu after five more.
        tap(100, 740);
        frames(4);
        assertEquals(10, game.shop.status);
        frames(5);
        assertEquals(Game.MENU, game.state);
    }

    @Test
    public void startLoadsTheStageAndEntersTheGame() throws Exception {
        openShop();
        tap(370, 740);
        frames(4);
        assertEquals(20, game.shop.status);
        // The player is placed by then: 240 - 32 means a 64-pixel-wide image centred on 240.
        assertEquals(240 - 32, game.stage.player.x, 0);
        frames(10);
        assertEquals(Game.STAGE, game.state);
        Bitmap stage = screen("stage");
        assertColor(0x0e3b2e, stage, 20, 20);
        assertColor(0xe8e8ff, stage, 240, 700);
    }

    @Test
    public void shopTipShowsOnce() {
        // A stored record1 of 1 is what leads the shop to show its tip here.
        save.edit().putInt("record1", 1).commit();
        openShop();
        frames(1);
        assertEquals(Game.POPUP, game.state);
        assertEquals(Popup.SHOP_TIP, game.popup.message);
        tap(240, 400);
        frames(2);
        assertEquals(Game.SHOP, game.state);
        // The second start reloads tipShown as true, so the shop opens without a popup.
        openShop();
        frames(2);
        assertEquals(Game.SHOP, game.state);
        assertTrue(SaveData.tipShown);
    }
}

/*
 * Copies saved progress between the "save" preferences file and the static fields the game reads,
 * so load must run before anything uses those fields.
 */
package com.jallatro.fenghuangplane;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存档：金币、道具数量、暴走数量、提示是否已显示；关卡选择和记录只读取
 */
public final class SaveData {
    public static int rageCount;
    public static boolean tipShown;
    public static int selectedStage;
    private static SharedPreferences prefs;

    static void load(Context context) {
        // save must not run before load, because only load sets prefs.
        prefs = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        PlayerData.coins = prefs.getLong("coins", 0);
        // Keys run item0, item1 and so on up to the length of ShopPanel.itemCounts, and a missing
        // key reads as 0.
        for (int i = 0; i < ShopPanel.itemCounts.length; i++) {
            ShopPanel.itemCounts[i] = prefs.getInt("item" + i, 0);
        }
        rageCount = prefs.getInt("rageCount", 0);
        tipShown = prefs.getBoolean("tipShown", false);
        selectedStage = prefs.getInt("selectedStage", 0);
        for (int i = 0; i < Records.counts.length; i++) {
            Records.counts[i] = prefs.getInt("record" + i, 0);
        }
    }

    public static void save() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("coins", PlayerData.coins);
        for (int i = 0; i < ShopPanel.itemCounts.length; i++) {
            editor.putInt("item" + i, ShopPanel.itemCounts[i]);
        }
        editor.putInt("rageCount", rageCount);
        editor.putBoolean("tipShown", tipShown);
        // apply writes in the background, but the new values are visible at once to this process's
        // next read.
        editor.apply();
    }
}

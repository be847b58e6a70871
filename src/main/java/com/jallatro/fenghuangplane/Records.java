/*
 * Per-index counts that SaveData.load fills from record0 and record1 and that save never writes
 * back.
 */
package com.jallatro.fenghuangplane;

/**
 * 游戏记录，随存档读取
 */
public final class Records {
    public static int[] counts = new int[2];
}

package com.jallatro.fenghuangplane;

/**
 * 玩家数据
 */
public final class PlayerData {
    //金币
    public static long coins;
}

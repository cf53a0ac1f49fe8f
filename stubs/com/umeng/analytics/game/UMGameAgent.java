// Replacement for Umeng's game analytics agent (its SDK line is not served and its servers can't
// be reached): every call is recorded in the app's log under UMConfigure.TAG, with its values.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent extends MobclickAgent {
    public static void init(Context context) {
        record("game init " + context);
    }

    public static void setPlayerLevel(int level) {
        record("playerLevel " + level);
    }

    public static void startLevel(String level) {
        record("startLevel " + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel " + level);
    }

    public static void failLevel(String level) {
        record("failLevel " + level);
    }

    public static void buy(String item, int number, double price) {
        record("buy " + item + " number=" + number + " price=" + price);
    }

    public static void use(String item, int number, double price) {
        record("use " + item + " number=" + number + " price=" + price);
    }

    public static void bonus(double coin, int source) {
        record("bonus coin=" + coin + " source=" + source);
    }

    public static void pay(double money, double coin, int source) {
        record("pay money=" + money + " coin=" + coin + " source=" + source);
    }
}

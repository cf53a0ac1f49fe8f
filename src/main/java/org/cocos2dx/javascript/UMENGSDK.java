/*
 * Wraps the Umeng game analytics SDK for the Cocos game. init stores the context as an instance
 * field and as a static AppActivity, turns on SDK logging, initializes UMGameAgent and enables
 * process events. The instance methods pass level, purchase, item use, bonus, pay and profile
 * events straight to UMGameAgent. onPause and onResume report session timing. The static event
 * methods depend on the static activity that init sets.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.service.SDKClass;

public class UMENGSDK extends SDKClass {
    /**
     * Used by the static setEvent and setEventbyDuation; it stays null until init runs.
     */
    private static AppActivity app;
    private Context context;

    /**
     * Only logs msg under Macro.TAG; code is ignored.
     */
    public static void Test(int code, String msg) {
        Log.i(Macro.TAG,msg);
    }

    @Override
    public void init(Context context) {
        // super.init runs before the context is stored and UMGameAgent is initialized.
        super.init(context);
        this.context = context;
        app = (AppActivity)this.context;
        Log.i(Macro.TAG,"UMENGSDK init.....");

        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(this.context);

        UMConfigure.setProcessEvent(true);

    }
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this.context);
    }
    public void onProfileSignIn(String ID) {
        UMGameAgent.onProfileSignIn(ID);
    }
    public void onProfileSignOff() {
        UMGameAgent.onProfileSignOff();
    }
    public void onResume() {
        super.onResume();
        UMGameAgent.onResume(this.context);
    }
    public static void setEvent(String event) {
        UMGameAgent.onEvent(app, event);
    }
    /**
     * Sends one event with a fixed "type" attribute and Duration as its numeric value through
     * MobclickAgent.onEventValue.
     */
    public static void setEventbyDuation(String event,int Duration) {
        Map<String, String> TimeMap = new HashMap<>();
        TimeMap.put("type", "时长");
        MobclickAgent.onEventValue(app, event, TimeMap, Duration);
    }
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }
    public void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }
    public void failLevel(String level) {
        UMGameAgent.failLevel(level);
    }
    public void Buy(String item,int number,double price) {
        UMGameAgent.buy(item,number,price);
    }
    public void use(String item,int number,double price) {
        UMGameAgent.use(item,number,price);
    }
    public void bonus(double coin,int source) {
        UMGameAgent.bonus(coin,source);
    }
    public void Pay(double money, double coin, int source) {
        UMGameAgent.pay(money, coin, source);
    }



}

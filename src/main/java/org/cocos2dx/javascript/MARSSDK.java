/*
 * Wraps MtPay and ControlCenter for the Cocos game. init keeps the AppActivity both in the
 * instance field and in a static field, then starts MtPay on the UI thread. The instance methods
 * cover real-name checks, login, role reporting and the back-button exit flow. The lifecycle
 * methods forward each Activity event to ControlCenter. Every call casts the stored context to
 * Activity, so init must run before any other method, and only with an AppActivity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nma.pay.callback.ExitCallback;
import com.nma.pay.callback.LoginCallBack;
import com.nma.pay.callback.RealNameInfoCallBack;
import com.nma.util.ControlCenter;
import com.nma.util.MtPay;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.service.SDKClass;

public class MARSSDK extends SDKClass  {
    /**
     * Static copy of the activity for the static methods jumpSpecialArea and InitAuth; it stays
     * null until init runs.
     */
    private static AppActivity app;
    private Context context;


    /**
     * The cast to AppActivity throws ClassCastException for any other Context; MtPay.start is
     * posted to the UI thread instead of running on the caller's thread.
     */
    public void init(Context context) {
        this.context = context ;
        app = ((AppActivity)this.context);
        ((AppActivity)this.context).runOnUiThread(new Runnable(){
            @Override
            public void run(){
                MtPay.start((Activity) MARSSDK.this.context);
            }
        });

    }

    //实名认证相关接口   -----------------------------------------------
    public void getRealNameInfo() {
        MtPay.getRealNameInfo((Activity) this.context, new RealNameInfoCallBack() {
            @Override
            public void onGetRealNameInfoSuccess(boolean b, int i) {

            }

            @Override
            public void onGetRealNameInfoFailed(String s) {

            }
        });
    }

    public static void jumpSpecialArea() {
        MtPay.jumpSpecialArea(app);
    }

    //判断是否支持实名认证 -----------------------------------------------------------------
    public boolean isSupportAuth() {
        return MtPay.isSupportAuth((Activity) this.context);
    }

    //登录相关接口 ----------------------------------------------------------
    public void login() {
        MtPay.login((Activity) this.context, new LoginCallBack() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel(String s) {
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * Every key is sent with an empty string value, so the report carries the field names but no
     * role data.
     */
    public void reportUserGameInfoData() {
        Map<String ,String > dataMap = new HashMap<>();
        dataMap.put("roleId","" );
        dataMap.put("roleName","");
        dataMap.put("roleLevel","");
        dataMap.put("areaId","");
        dataMap.put("areaName","");
        dataMap.put("chapter","");
        dataMap.put("combatValue","");
        dataMap.put("pointValue","");
        MtPay.reportUserGameInfoData((Activity) this.context, dataMap);
    }

    /**
     * Asks for real-name info only when MtPay reports auth support; otherwise the method returns
     * without any call.
     */
    public static void InitAuth() {
        if(MtPay.isSupportAuth(app)){
            MtPay.getRealNameInfo(app, new RealNameInfoCallBack() {
                @Override
                public void onGetRealNameInfoSuccess(boolean b, int i) {

                }

                @Override
                public void onGetRealNameInfoFailed(String s) {

                }
            });
        }

    }

    //退出接口 ------------------------------------------------------------
    public void onBackPressed() {
        // super runs first; the exit dialog is then posted to the UI thread.
        super.onBackPressed();
        ((AppActivity)this.context).runOnUiThread(new Runnable(){
            @Override
            public void run(){
                MtPay.exitSdk((Activity) MARSSDK.this.context, new ExitCallback() {
                    @Override
                    public void onCancelExit() {
                        Log.e(Macro.TAG,"失败调用");
                    }
                    @Override
                    public void onConfirmExit() {
                        // On confirm, the activity is finished, the process is killed and the VM
                        // is exited, so nothing after this callback runs.
                        Log.e(Macro.TAG,"成功调用");
                        ((Activity) MARSSDK.this.context).finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
            }
        });
    }
    /**
     * Each lifecycle method calls super and then ControlCenter with the same arguments, except
     * onDestroy, which calls ControlCenter first and super last.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ControlCenter.onActivityResult((Activity) this.context, requestCode, resultCode, data);
    }

    public void onDestroy(){
        ControlCenter.onDestroy((Activity)this.context);
        super.onDestroy();
    }
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ControlCenter.onNewIntent((Activity)this.context, intent);
    }
    public void onPause(){
        super.onPause();
        ControlCenter.onPause((Activity)this.context);
    }
    public void onRestart() {
        super.onRestart();
        ControlCenter.onRestart((Activity) this.context);
    }
    public void onResume(){
        super.onResume();
        ControlCenter.onResume((Activity)this.context);
    }
    public void onStart(){
        super.onStart();
        ControlCenter.onStart((Activity)this.context);
    }
    public void onStop() {
        super.onStop();
        ControlCenter.onStop((Activity) this.context);
    }
}

/*
 * Application stub that sets up Sophix hot patching before the real application starts.
 * attachBaseContext installs MultiDex and then configures and initializes SophixManager, and
 * onCreate asks it to query and load a new patch. The nested annotated class names MyApplication
 * as the entry application that Sophix launches.
 */
package com.pridavan.dyzx.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed before Sophix is initialized, during attachBaseContext.
        MultiDex.install(this);

        initSophix();
    }



    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }


    private void initSophix() {

        // If the package lookup throws, the version stays at "0.0.0" and is still passed to
        // setAppVersion.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        final SophixManager instance = SophixManager.getInstance();

        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlerRet) {
                        System.out.println("===========热更新开始!============");
                        // Code 9, logged as a patch download success, stores load_hotfix = true in
                        // the "yibo" preferences; code 12 is only logged.
                        if(code == 9) {
                            System.out.println("===========sophix down patch success!============");
                            SharedPreferences preferences=getBaseContext().getSharedPreferences("yibo",MODE_PRIVATE);
                            SharedPreferences.Editor editor=preferences.edit();
                            editor.putBoolean("load_hotfix",true);
                            editor.apply();
                        }
                        if(code == 12){
                            System.out.println("===========sophix load patch success!============");
                        }
                    }
                }).initialize();
    }




    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }
}

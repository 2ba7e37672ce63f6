// Stand-in for the Sophix hotfix SDK (com.taobao.sophix, not served by Maven Central): only the members this app calls.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

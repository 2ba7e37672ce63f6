// Stand-in for the Sophix hotfix SDK (com.taobao.sophix, not served by Maven Central): only the members this app calls.
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a nested class of a SophixApplication; its value names the app's real Application, which
 * SophixApplication creates and hands on to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends Application> value();
}

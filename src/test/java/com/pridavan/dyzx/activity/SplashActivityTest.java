package com.pridavan.dyzx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appStartsWithItsLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("www.yishanxiang", context.getPackageName());
        assertEquals("易善祥", context.getString(R.string.app_name));
    }
}

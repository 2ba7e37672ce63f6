/*
 * Callback that reports which button of a two-button dialog was tapped.
 */
package com.luck.picture.lib.listener;

import android.app.Dialog;

public interface DialogClickListener {

        /**
         * @param position 0 取消 1 确定
         */
        void click(int position  , Dialog alertDialog1);

}

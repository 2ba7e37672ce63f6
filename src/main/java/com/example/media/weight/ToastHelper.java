/*
 * Keeps one process-wide Toast so that repeated messages update a single toast instead of queuing
 * new ones.
 */
package com.example.media.weight;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class ToastHelper {

    private static ToastHelper instance=new ToastHelper();
    private Toast toast;

    private ToastHelper(){

    }

    public static ToastHelper getInstance(){
        return instance;
    }

    /**
     * 显示Toast
     * @param context 上下文
     * @param msg 显示信息值
     */

        public void showToast(@NonNull Context context,@NonNull String msg){

            if(toast==null){
                // The first call creates the Toast from the application context, so the static
                // instance holds no Activity; later calls reuse it and only swap the text and
                // duration.
                toast=Toast.makeText(context.getApplicationContext(),msg,Toast.LENGTH_SHORT);
            }else{
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            Log.w("showToast--","showToast");
            toast.show();

    }
}

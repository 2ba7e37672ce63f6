/*
 * Animates a loading indicator through one lazily created shared instance. showLoading makes the
 * given layout visible and posts a Runnable on a new Handler. The Runnable calls
 * ellipsisLoadingView.updateDotIndex and reposts itself every 500 ms. Each tick first checks
 * whether the layout is GONE and, if so, stops the loop. hintLoading hides the layout if it is
 * visible, removes the pending callback, and clears both the handler and the runnable.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.pridavan.dyzx.ydoctorai.utils.EllipsisLoadingView;

public class ChatAiLoadingView {
    private static ChatAiLoadingView chatAiLoadingView;

    public  static ChatAiLoadingView getInstance(){
        if (chatAiLoadingView == null){
            chatAiLoadingView = new ChatAiLoadingView();
        }
        return  chatAiLoadingView;
    }

    private Handler loadingHandler = null;
    private Runnable loadingRunnable = null;

    public void hintLoading(LinearLayout chatAiLoadingLlay){
        if (chatAiLoadingLlay !=null && chatAiLoadingLlay.getVisibility() == View.VISIBLE){
            chatAiLoadingLlay.setVisibility(View.GONE);
        }

        try {
            // Both fields are cleared after the callback is removed, so a second hintLoading call
            // only hides the layout.
            if (loadingHandler !=null && loadingRunnable !=null){
                loadingHandler.removeCallbacks(loadingRunnable);
                loadingHandler =null;
                loadingRunnable =null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showLoading(LinearLayout chatAiLoadingLlay, EllipsisLoadingView ellipsisLoadingView){
        chatAiLoadingLlay.setVisibility(View.VISIBLE);

        try {
            // new Handler() binds to the calling thread's Looper, so showLoading has to be called
            // on a thread that has one, such as the main thread.
            loadingHandler = new Handler();
            loadingRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The loop also stops by itself when something else sets the layout to
                        // GONE, even if hintLoading is never called.
                        if (chatAiLoadingLlay !=null && chatAiLoadingLlay.getVisibility() == View.GONE){
                            loadingHandler.removeCallbacks(loadingRunnable);
                            loadingRunnable = null;
                            return;
                        }

                        ellipsisLoadingView.updateDotIndex();
                        loadingHandler.postDelayed(this, 500); // 500ms间隔
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
            if (loadingRunnable !=null){
                loadingHandler.post(loadingRunnable);
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void hintLoading(){
        hintLoading(null);
    }
}

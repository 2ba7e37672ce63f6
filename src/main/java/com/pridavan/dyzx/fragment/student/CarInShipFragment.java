/*
 * Shows one web page in a white, padded container. getLayoutView builds CarInView, whose init
 * creates the web view and stores it in the fragment's webView field. initData then loads the
 * constructor's URL into it through initfte, so getLayoutView must run before initData. The type
 * constructor argument is not kept.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

public class CarInShipFragment extends BaseFragment {

    private CarInView carInView;
    /**
     * Assigned inside CarInView.init, not by the fragment itself.
     */
    public SimpleNotRollWebView webView;
    private String url;

    public CarInShipFragment(int type, String url) {
        this.url = url;
    }

    @Override
    public View getLayoutView() {
        carInView = new CarInView(mInstance);
        return carInView;
    }

    @Override
    public void initData() {
        removeTopView();
        webView.initfte(url);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }

    public class CarInView extends RelativeLayout {

        public ProgressBar progressBar;
        private Context context;

        public CarInView(Context context) {
            super(context);
            this.context = context;
            init();
        }

        private void init() {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            setLayoutParams(params);
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            // These are raw pixels rather than dp: 15 on the left, top and right, and none at the
            // bottom.
            setPadding(15, 15, 15, 0);

            webView = new SimpleNotRollWebView(context);
            webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The web view spans the full width and takes its height from its content.
            LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            addView(webView, wlp);
        }

        /**
         * The flag is ignored, so this builds exactly what the single-argument constructor builds.
         */
        public CarInView(Context context, boolean flag) {
            super(context);
            this.context = context;
            init();
        }

    }

}

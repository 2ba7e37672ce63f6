/*
 * Shows a gift description as HTML in a WebView inside a scroll view, with a fixed bottom bar for
 * claiming the gift. createView reads a serialized Transfer from the intent extras. When its goods
 * title is "data", it takes the pay record number and fetches the description with giftIsReceive.
 * Otherwise it takes the gift pack number and renders the title itself as HTML. Tapping the bar
 * sends giftNo to the presenter, and setData turns an integer result code into a success dialog or
 * a toast.
 */
package www.yishanxiang.ui.activity.newGift;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.IsReceiveRoot;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.component.ReceiveNewGiftDialog;
import www.yishanxiang.ui.component.ToastUtils;

public class NewGiftActivity extends BaseActivity implements NewGiftView {

    /**
     * Filled either at once from the Transfer title or later, when the giftIsReceive callback
     * returns.
     */
    private WebView webView;
    /**
     * Holds this activity as a Context so the anonymous callbacks can show toasts and build the
     * dialog.
     */
    private Context activity;
    /**
     * Number sent when the bar is tapped: the pay record number on the fetch path, the gift pack
     * number otherwise. It stays 0 if the intent has no extras.
     */
    private int giftNo;
    private NewGiftPresenter giftPresenter;
    /**
     * Only the first element's description is rendered.
     */
    private List<IsReceiveRoot> receiveList;
    /**
     * Created on the first success code and reused; its listener is set again on every success.
     */
    private ReceiveNewGiftDialog receiveDialog;

    @Override
    public View createView() {
        activity = this;
        actionBarView.setVisibility(View.GONE);

        FrameLayout layout = new FrameLayout(this);
        NestedScrollView scrollView = new NestedScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll view fills the frame, leaving a bottom margin toward the control bar. The bar
        // is added later to the same FrameLayout, so it draws on top.
        layout.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0.0f, 0.0f, 0.0f, 40.0f));

        FrameLayout webLayout = new FrameLayout(this);
        scrollView.addView(webLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        webLayout.setBackgroundColor(0xff221148);

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // WRAP_CONTENT height lets the web view grow to its full content, so the NestedScrollView
        // does the scrolling rather than the WebView.
        webLayout.addView(webView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ImageView backButton = new ImageView(this);
        backButton.setImageResource(R.mipmap.new_gift_back);
        // The back button sits on the scrolling web layer at margins 30 and 35, so it moves with
        // the content.
        webLayout.addView(backButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 30, 35, 0, 0));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayout controlLayout = new LinearLayout(this);
        controlLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(controlLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 55, Gravity.BOTTOM));

        ImageView priceImage = new ImageView(this);
        priceImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Weights 1 and 2 split the bar into thirds: on a 360-wide bar, the price image gets 120
        // and the receive image 240.
        controlLayout.addView(priceImage, LayoutHelper.createLinear(0, 55, 1.0f));
        priceImage.setImageResource(R.mipmap.free_price);

        ImageView receiveImage = new ImageView(this);
        receiveImage.setScaleType(ImageView.ScaleType.FIT_XY);
        controlLayout.addView(receiveImage, LayoutHelper.createLinear(0, 55, 2.0f));
        receiveImage.setImageResource(R.mipmap.free_receive);

        // Created before any tap can reach giftPresenter.getNetWork.
        giftPresenter = new NewGiftPresenter(this, null);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Both branches below read the serialized Transfer under the "transfer" key.
                Transfer transfer = (Transfer) bundle.getSerializable("transfer");
                // A title of "data" means the gift description has to be fetched from the server
                if (transfer != null && "data".equals(transfer.getGoodsTitle())) {
                    giftNo = transfer.getPayRecordNo();

                    ApplicationLoader.apiClient.giftIsReceive(new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            if (result.isOk()) {
                                // Unchecked cast; the callback expects the result data to be a
                                // list of IsReceiveRoot.
                                receiveList = (List<IsReceiveRoot>) result.getData();
                                if (receiveList != null && !receiveList.isEmpty()) {
                                    // The appended style block zeroes border, margin and padding
                                    // on all elements, so the HTML sits flush against the frame.
                                    // The about:blank base URL gives relative links no host.
                                    webView.loadDataWithBaseURL("about:blank", receiveList.get(0).getGiftPackDescribe() + "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>", "text/html", "utf-8", null);
                                }
                            } else {
                                // A failed request leaves the web view empty and shows a retry
                                // toast.
                                ToastUtils.show(activity, "新手礼包获取失败,请重试");
                            }
                        }
                    });

                } else {

                    // In this branch the goods title is itself the HTML to render, and the gift
                    // pack number identifies the gift.
                    giftNo = transfer.getGiftPackNo();
                    webView.loadDataWithBaseURL("about:blank", transfer.getGoodsTitle() + "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>", "text/html", "utf-8", null);
                }
            }
        } catch (Exception e) {
        }

        // The listener is on the whole bar, so a tap on either image starts the request.
        controlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start event is logged before the request, so it counts taps rather than
                // successes.
                EventTracker.onEvent(NewGiftActivity.this, "get_new_gift_start");

                giftPresenter.getNetWork(giftNo);
            }
        });


        return layout;
    }

    @Override
    public void setData(Object data) {
        // The argument must be an Integer, because unboxing any other type throws
        // ClassCastException.
        int code = (int) data;
        if (code == 2000) {
            EventTracker.onEvent(NewGiftActivity.this, "get_new_gift_success");

            if (receiveDialog == null) {
                receiveDialog = new ReceiveNewGiftDialog(activity);
            }

            // The listener is replaced on each success, so the reused dialog always closes this
            // screen.
            receiveDialog.setOnReceiveClickListener(new ReceiveNewGiftDialog.OnReceiveClickListener() {
                @Override
                public void onReceive() {
                    // The dialog is dismissed before finish, and then newGiftReceived is posted so
                    // that observers elsewhere can refresh.
                    receiveDialog.dismiss();
                    finish();
                    NotificationController.getInstance().postNotification(NotificationController.newGiftReceived);
                }
            });
            receiveDialog.show();
        } else if (code == -2043) {
            ToastUtils.show(activity, "当前礼包不存在或已过期");
        } else if (code == -2044) {
            ToastUtils.show(activity, "已经领取过");
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }
}

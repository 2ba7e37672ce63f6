/*
 * Shows the live-stream goods list as a bottom-anchored dialog, filled from a Bundle that carries
 * the title, the avatar and the stream plan id. The constructor fixes the window at the full
 * screen width and half the screen height. onCreate builds the H5LiveShoppingCartListView, fills
 * it, sizes the window and, when isLandscape is 1, turns the view by 90 degrees. The goods are
 * fetched asynchronously and handed to the adapter on the UI thread. A tapped item goes to the
 * DialogParamClickListener before the dialog closes.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.H5LiveShoppingCartListAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.H5LiveGoodsListBean;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.IH5LiveGoodsListView;
import com.pridavan.dyzx.view.student.set.H5LiveShoppingCartListView;

import java.util.List;

import www.yishanxiang.R;

public class ShoppingCartDialog extends Dialog {
    private Activity activity;

    /**
     * Set through setListener and read only at tap time; while it is null, a tap just dismisses
     * the dialog.
     */
    private DialogParamClickListener listener;

    private int height;

    private int width;


    private Bundle args;

    private H5LiveShoppingCartListView shoppingCartView;

    /**
     * Defaults to 1, so the two-argument constructor gives the rotated cart; any value other than
     * 1 skips rotateView.
     */
    private int isLandscape = 1;

    /**
     * isLandscape 0 gives the upright cart of a portrait live: the view in its portrait form, not
     * turned.
     */
    public ShoppingCartDialog(Activity activity, Bundle args, int isLandscape) {
        // The two-argument constructor runs first and computes the size, and only then is the
        // default isLandscape replaced.
        this(activity, args);
        this.isLandscape = isLandscape;
    }

    public ShoppingCartDialog(Activity activity, Bundle args) {
        super(activity, R.style.LandscapeDialogStyle);
        this.activity = activity;
        this.args = args;
        int screenWidth = ScreenUtils2.getScreenWidth(activity);
        int screenHeight = ScreenUtils2.getScreenHeight(activity);

        // For example, a screen 2400 px high gives a dialog 1200 px high.
        this.height = (int) (screenHeight * 0.5f);
        this.width = screenWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Built in onCreate, which runs on the first show, so the isLandscape value from the
        // three-argument constructor is already set.
        shoppingCartView = new H5LiveShoppingCartListView(this.activity, isLandscape);
        setContentView(shoppingCartView);
        setupContent();
        configureWindow();
        if (isLandscape == 1) {
            // Runs after setContentView, whose added view carries the layout params that
            // rotateView edits.
            rotateView();
        }
    }

    /**
     * 初始化内容
     */
    private void setupContent() {
        if (args != null) {
            String shopCartTitle = args.getString("shopCartTitle");
            // A null or empty title falls back to a fixed default; otherwise a suffix is appended
            // to the given name.
            String shopTitle = TextUtils.isEmpty(shopCartTitle) ? "购物车" : shopCartTitle + "的直播";
            shoppingCartView.titleTv.setText(shopTitle);
            String shopCartHead = args.getString("shopCartHead");
            // The avatar is center-cropped, and R.mipmap.people is shown if loading fails.
            GlideImageUtils.getInstance().loadCenterCropWithError(
                    activity, shopCartHead,
                    shoppingCartView.headCivIm,
                    R.mipmap.people
            );
        }

        RecyclerView recyclerView = shoppingCartView.recyclerView;
        H5LiveShoppingCartListAdapter cartAdapter = shoppingCartView.initAdapter(recyclerView);
        // initAdapter may return null; in that case no tap handler is attached.
        if (cartAdapter != null) {
            cartAdapter.setOnItemClickListener((adapter, view, position) -> {
                // isRapidClick drops repeated taps that come in quick succession.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (listener != null) {
                    // Passes code 1 and this dialog, so the listener can tell where the click came
                    // from.
                    listener.click(1, this, adapter, view, position);
                }
                dismiss();
            });
        }

        String streamPlanId = args.getString("streamPlanId");
        shoppingCartView.getListData(activity, streamPlanId, new IH5LiveGoodsListView() {
            @Override
            public void getLiveGoodsListSuccess(H5LiveGoodsListBean h5GoodsBean) {
                // The loading indicator is dismissed on both success and error.
                LoadingUtils.dismiss();
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only codes 200 and 0 count as success; any other code, or null rows,
                        // leaves the current list unchanged.
                        if (h5GoodsBean != null && (h5GoodsBean.getCode() == 200 || h5GoodsBean.getCode() == 0)) {
                            List<H5LiveGoodsListBean.RowsBean> rows = h5GoodsBean.getRows();
                            if (rows != null) {
                                // setNewInstance replaces the whole list rather than appending to
                                // it.
                                cartAdapter.setNewInstance(rows);
                            }
                        }
                    }
                });
            }

            @Override
            public void getLiveGoodsListError(int code, String msg) {
                LoadingUtils.dismiss();
            }
        });

        shoppingCartView.shoppingCartCloseIv.setOnClickListener(view -> {
            onCloseClick(view);
        });
    }

    /**
     * 配置窗口
     */
    private void configureWindow() {
        Window window = getWindow();
        if (window == null) return;
        
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        // Full width, half height and bottom gravity together make the dialog sit like a bottom
        // sheet.
        layoutParams.gravity = Gravity.BOTTOM; // 底部显示
        window.setAttributes(layoutParams);
        // 设置背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置转场动画
        window.setWindowAnimations(R.style.DialogSlideAnimation);
    }

    /**
     * 旋转视图到横屏一致
     */
    private void rotateView() {
        // 应用旋转到横版的View
        RelativeLayout rotatedView = shoppingCartView;
        // 设置旋转中心点（可选，默认是View中心）
        rotatedView.setPivotX(rotatedView.getWidth() / 2f);
        // At onCreate the view has not been laid out, so getWidth and getHeight return 0 here;
        // show() sets the pivot again after layout.
        rotatedView.setPivotY(rotatedView.getHeight() / 2f);

        // 旋转90度
        rotatedView.setRotation(90f);

        // 更新布局尺寸
        ViewGroup.LayoutParams params = rotatedView.getLayoutParams();
        // The rotated view gets the window width plus TrackingCodes.dpInPixels.get(18), and the
        // window height.
        params.width = width + (int) TrackingCodes.dpInPixels.get(18);
        params.height = height;
        rotatedView.setLayoutParams(params);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 显示对话框后适配布局
     */
    @Override
    public void show() {
        super.show();
        // 对话框显示后重新设置旋转中心点
        shoppingCartView.post(() -> {
            RelativeLayout rotatedView = shoppingCartView;
            // 设置旋转中心点（可选，默认是View中心）
            rotatedView.setPivotX(rotatedView.getWidth() / 2f);
            rotatedView.setPivotY(rotatedView.getHeight() / 2f);
        });
    }

    public void setListener(DialogParamClickListener listener) {
        this.listener = listener;
    }
}

/*
 * One tile of the profile page: an icon above a label, centred, with an optional tips text pinned
 * to the top right. initData() fills the icon, the label, the ServiceType and optionally the tips
 * text. The host receives taps through ServiceItemClickListener, each tagged with the tile's
 * ServiceType so one listener can serve many tiles.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;

// 我的页面item小控件
public class MyServiceItem extends FrameLayout {
    private ImageView iconIv;
    private TextView bottomTv;
    private TextView tipsTv;
    private ServiceType serviceType;
    /**
     * Read at tap time, so it can be set before or after initData().
     */
    private ServiceItemClickListener serviceItemClickListener;


    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceItemClickListener getServiceItemClickListener() {
        return serviceItemClickListener;
    }

    public void setServiceItemClickListener(ServiceItemClickListener serviceItemClickListener) {
        this.serviceItemClickListener = serviceItemClickListener;
    }

    public MyServiceItem(Context context) {
        this(context, null);
    }

    public MyServiceItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The views are built in code, and attrs is only passed on to
     * FrameLayout.
     */
    public MyServiceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LinearLayout container = ViewFactory.createLinearLayout(context, LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // 监听事件加在linearlayout上
        addView(container, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        iconIv = ViewFactory.createImageView(context, R.mipmap.mine_wdzh);
        iconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(iconIv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        bottomTv = ViewFactory.createSingleTextView(context, 12, 0xFF222222, AppFonts.defaultTypeface, "我的账户");

        container.addView(bottomTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        // Hidden until tipsTvVisible(View.VISIBLE). It is drawn over the tile's top right with a
        // 12 dp right margin because it is added to the FrameLayout, not to the vertical
        // container.
        tipsTv = ViewFactory.createTextView(context, 12, 0xFF222222, AppFonts.defaultTypeface);
        tipsTv.setVisibility(View.GONE);
        addView(tipsTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 0, 12, 0));

        // Taps report getServiceType() as read at that moment, so a later setServiceType() changes
        // what the host receives. Taps outside the icon and label, other than on the tips text,
        // are not reported.
        container.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (serviceItemClickListener != null) {
                    serviceItemClickListener.onServiceItemClick(getServiceType());
                }
            }
        });
        tipsTv.setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (serviceItemClickListener != null) {
                    serviceItemClickListener.onTipsClick(getServiceType());
                }
            }
        });
    }

    /**
     * Leaves the tips text and its visibility unchanged.
     */
    public void initData(int imageId, String bottomText, ServiceType serviceType) {
        iconIv.setImageResource(imageId);
        bottomTv.setText(bottomText);
        this.serviceType = serviceType;
    }

    /**
     * Sets the tips text but not its visibility, so the tips stay hidden until tipsTvVisible()
     * shows them.
     */
    public void initData(int imageId, String bottomText, ServiceType serviceType, String tips) {
        iconIv.setImageResource(imageId);
        bottomTv.setText(bottomText);
        tipsTv.setText(tips);
        this.serviceType = serviceType;
    }

    public void tipsTvVisible(int visible) {
        tipsTv.setVisibility(visible);
    }

    /**
     * Identifies the tapped tile and is passed back unchanged in both callbacks.
     */
    public enum ServiceType {
        MY_ACCOUNT, MY_ORDER, TEAM_MANAGER, INVITE_FRIENDS, MY_QUESTION, MY_FANS, MY_COLLECTIONS, MY_EVALUATION, PUBLIC_ARTICLE, PUBLIC_VIDEO, PUBLIC_QUESTINO, OTHER_JOIN, OTHER_HELP, OTHER_BADGE
    }

    /**
     * onServiceItemClick fires for taps on the icon or label, and onTipsClick for taps on the tips
     * text.
     */
    public interface ServiceItemClickListener {
        void onServiceItemClick(ServiceType serviceType);
        void onTipsClick(ServiceType serviceType);
    }

}

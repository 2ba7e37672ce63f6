/*
 * Draws one partner row: a 40-high strip with name, phone and creation date in three equal
 * columns, overlapped at its left edge by a CircleImageView avatar. setData fills the texts and
 * loads the avatar image through the app's shared Glide request manager. Tapping the avatar calls
 * the registered AvatarClickListener, which receives no item data.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class TeamPartnerItem extends LinearLayout {
    private FrameLayout frameLayout;
    private LinearLayout linear;
    private TextView name, time, phone;
    private CircleImageView avatar;

    public TeamPartnerItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //邀请列表
        frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 7.0f, 10, 10, 15));
        {
            linear = new LinearLayout(context);
            linear.setOrientation(LinearLayout.HORIZONTAL);
            AndroidUtilities.setCornerBackground(linear, AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1), 0xfff5f5f5);
            // The strip is offset 20 from the left, so the 40-wide avatar, which is added later to
            // the same FrameLayout, overlaps its left edge and draws on top of it.
            frameLayout.addView(linear, LayoutHelper.createFrame(MATCH_PARENT, 40.0f, Gravity.CENTER_VERTICAL, 20.0f, 0, 0, 0));
            {
                //名字
                name = new TextView(context);
                name.setTextColor(0xff000000);
                setTextStytle(name);
                name.setGravity(Gravity.CENTER);
                // Each of the three texts has zero width and a 1.0f factor, so the name, phone and
                // date columns split the strip into equal thirds.
                linear.addView(name, LayoutHelper.createLinear(0, WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 20, 0, 0, 0));
            }
            {
                //电话
                phone = new TextView(context);
                phone.setTextColor(0xff4e4e4e);
                phone.setGravity(Gravity.CENTER_HORIZONTAL);
                linear.addView(phone, LayoutHelper.createLinear(0, WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
                setTextStytle(phone);
            }
            {
                //时间
                time = new TextView(context);
                time.setTextColor(0xffb3b3b3);
                time.setGravity(Gravity.CENTER);
                linear.addView(time, LayoutHelper.createLinear(0, WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
                setTextStytle(time);
            }
            {
                //头像
                avatar = new CircleImageView(context);
                // Shown until the Glide load in setData replaces it.
                avatar.setImageResource(R.mipmap.default_avatar);
                frameLayout.addView(avatar, LayoutHelper.createFrame(40, 40, Gravity.CENTER_VERTICAL));
            }
        }
        // The listener field is checked on each tap, so a listener registered after construction
        // still receives taps; with none set, a tap does nothing.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.avatar();
                }
            }
        });
    }

    private AvatarClickListener mAvatarClickListener;

    public void setOnAvatarClickListener(AvatarClickListener listener) {
        mAvatarClickListener = listener;
    }

    public interface AvatarClickListener {
        void avatar();
    }


    /**
     * Shared style for all three columns: the AppFonts typeface and text size 13.
     */
    private void setTextStytle(TextView textView) {
        textView.setTypeface(AppFonts.typeface);
        textView.setTextSize(13);
    }

    /**
     * list must be non-null, because its getters are called without a check.
     */
    public void setData(PartnerList list, final int position, int itemCount) {
        name.setText(list.getUserName());
        time.setText(list.getCreateDate());
        phone.setText(list.getUserTel());
        // dontAnimate tells Glide to show the loaded image at once, without its default
        // transition.
        ApplicationLoader.glideRequestManager.load(list.getUserImg()).dontAnimate().into(avatar);
    }
}

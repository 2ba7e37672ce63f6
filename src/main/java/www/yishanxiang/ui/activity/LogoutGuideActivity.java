/*
 * Builds a full-screen page with no action bar: a background image under a translucent dark
 * overlay, three stacked image buttons, and a bottom image. One button starts the one-key login
 * flow and closes the page, and another restarts the app at MainActivity in a fresh task. After
 * layout, the bottom image's height sets how much space the button column leaves at its bottom.
 */
package www.yishanxiang.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import www.yishanxiang.MainActivity;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.utils.AndroidUtilities;

public class LogoutGuideActivity extends BaseActivity {

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        RelativeLayout parent = new RelativeLayout(this);
        parent.setBackgroundResource(R.mipmap.login_out_guide);
        View view = new View(this);
        // The alpha byte 0xb2 (178 of 255, about 70%) dims the background image while leaving it
        // visible.
        view.setBackgroundColor(0xb2000000);
        parent.addView(view, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        RelativeLayout root = new RelativeLayout(this);
        root.setPadding(0, AndroidUtilities.dp(20), 0, 0);
        parent.addView(root, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        LinearLayout content = new LinearLayout(this);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.MATCH_PARENT, RelativeLayout.CENTER_HORIZONTAL));
        // The weighted spacers above (0.8) and below (2.0) the buttons split the leftover height
        // 0.8 to 2.0, which pushes the buttons into the upper part of the column.
        content.addView(new View(mContext), 0, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0, 0.8f));
        ImageView one = new ImageView(this);
        one.setImageResource(R.mipmap.logout_one);
        content.addView(one, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        ImageView two = new ImageView(this);
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 一键登录
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                // finish runs right after initLogin starts, so this page is not left under the
                // login flow.
                oneKeyLogin.initLogin(mContext,false);
                finish();
            }
        });
        two.setImageResource(R.mipmap.logout_two);
        content.addView(two, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL, 0,10,0 ,0));

        ImageView three = new ImageView(this);
        three.setBackgroundResource(R.mipmap.logout_three);
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogoutGuideActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task,
                // leaving MainActivity as the only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        content.addView(three, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL, 0,15,0 ,0));
        content.addView(new View(mContext), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0, 2.0f));

        ImageView four = new ImageView(this);
        four.setScaleType(ImageView.ScaleType.FIT_START);
        four.setImageResource(R.mipmap.logout_four);
        root.addView(four, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The height is read in a posted runnable because it is still 0 before the first layout
        // pass.
        four.post(new Runnable() {
            @Override
            public void run() {
                // Bottom padding is the image height divided by 1.8 and truncated. For example, a
                // 360px image gives 200px, which keeps the buttons clear of the bottom image.
                int padding = (int) (four.getHeight()/1.8);
                content.setPadding(0, 0, 0, padding);
            }
        });
        return parent;
    }
}

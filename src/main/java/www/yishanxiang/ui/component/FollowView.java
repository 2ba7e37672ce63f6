/*
 * A rounded tag button that switches between a '+关注' (follow) look and a '已关注' (followed) look. A
 * tap hides the label and shows a spinning loading icon. Only when that rotation finishes does it
 * flip isFollow, restyle the view and call onFollow or onCancle on the listener, according to the
 * new state. changeFollow sets a known state directly, with no animation and no callback.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.AnimationHelper;

public class FollowView extends RelativeLayout {
    /**
     * One animation object is reused for every tap; initView sets its repeat count to 1, so a
     * single tap plays the rotation twice before onAnimationEnd runs.
     */
    private RotateAnimation rotate=AnimationHelper.rotate(1000L,0f,360f,0.5f,0.5f);
    /**
     * Starts false, which matches the unfollowed text and background that initView applies.
     */
    private boolean isFollow;
    private TextView tvGz;
    private Context context;
    private ImageView imageView;
    private OnFollowChangeListecer onFollowChangeListecer;

    public FollowView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setEnabled(true);
        setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(5),AndroidUtilities.dp(8),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(this,4,4,4,4,0xfff12653);
        setMinimumWidth(AndroidUtilities.dp(20));
        tvGz=new TextView(context);
        tvGz.setTextColor(0xffffffff);
        tvGz.setGravity(Gravity.CENTER);
        tvGz.setText("+关注");
        addView(tvGz, LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT));
        imageView=new ImageView(context);
        imageView.setVisibility(INVISIBLE);
        imageView.setBackgroundResource(R.mipmap.loading_white);
        addView(imageView, LayoutHelper.createRelative(20,20, RelativeLayout.CENTER_IN_PARENT));
        // A repeat count of 1 means one extra run after the first, so two rotations in total.
        rotate.setRepeatCount(1);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The state flips here rather than on click, so isFollow still holds the old value
                // while the icon spins; the listener is then told the new value, e.g. false
                // becomes true and onFollow fires.
                tvGz.setVisibility(VISIBLE);
                imageView.setVisibility(INVISIBLE);
                changeFollow(!isFollow);
                if(onFollowChangeListecer!=null){
                    if(isFollow)
                        onFollowChangeListecer.onFollow();
                    else
                        onFollowChangeListecer.onCancle();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            loading();
            }
        });
    }

    private void loading() {
        tvGz.setVisibility(INVISIBLE);
        // The icon is picked from the state before the toggle: loading_red while followed,
        // loading_white while not.
        imageView.setBackgroundResource(isFollow?R.mipmap.loading_red:R.mipmap.loading_white);
        imageView.setVisibility(VISIBLE);
        imageView.startAnimation(rotate);
    }

    /**
     * Applies a state without spinning or notifying; onAnimationEnd also calls this to apply the
     * flip.
     */
    public void changeFollow(boolean isFollow){
        this.isFollow=isFollow;
        changeState();
    }

    private void changeState(){
        // Text, text colour and background all follow isFollow; the unfollowed branch sets the
        // same values initView used.
        tvGz.setText(isFollow?"已关注":"+关注");
        tvGz.setTextColor(isFollow?0xffb3b3b3:0xffffffff);
        if(isFollow)
            AndroidUtilities.setCornerBackground(this,4,4,4,4,0xfff8f8f8);
        else
            AndroidUtilities.setCornerBackground(this,4,4,4,4,0xfff12653);
    }

    public void setOnFollowChangeListecer(OnFollowChangeListecer onFollowChangeListecer){
        this.onFollowChangeListecer=onFollowChangeListecer;
    }

    public  interface OnFollowChangeListecer{
        void onFollow();
        void onCancle();
        void onChange();
    }
}

/*
 * A dialog that shows a three-column grid of suggested users and offers to follow them all with
 * one tap. The constructor builds the whole view tree through onCreateView, which also creates the
 * grid adapter. The adapter must therefore exist before setData is called, and it always does once
 * construction returns. setData passes the list to that adapter, which binds each entry to a
 * FollowUserView cell. Tapping the follow button has two outcomes. A logged-in user triggers the
 * one-key follow request; when it responds, the registered listener is notified and the dialog
 * closes. Otherwise the login flow starts and the dialog stays open.
 */
package www.yishanxiang.ui.cell.find;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.HeaderFooterAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OneKeyFollowView extends Dialog{

    /**
     * May be null, in which case nothing is notified. It is read inside the response callback, so
     * a listener set after the tap but before the response still gets called.
     */
    private OnFollowEndListener followEndListener;

    public void setOnFollowEndListener(OnFollowEndListener followEndListener){
        this.followEndListener = followEndListener;
    }

    private BaseFragment baseFragment;

    public void setBaseFragment(BaseFragment baseFragment){
        this.baseFragment = baseFragment;
    }

    /**
     * The steps run in a fixed order: style, outside-touch behaviour, window attributes, then
     * content. The content is sized to the screen width minus 30dp and two thirds of the screen
     * height. For example, a 1080×2340 real screen at density 3 gives 1080−90 = 990 wide and
     * 2340*2/3 = 1560 high.
     */
    public OneKeyFollowView(@NonNull Context context) {
        super(context, R.style.ProgressDialog);
        // Touches outside the dialog do not close it. The close button and a completed follow
        // request both call dismiss.
        setCanceledOnTouchOutside(false);
        setWindow();
        Point point = AndroidUtilities.getRealScreenSize();
        setContentView(onCreateView(context), new ViewGroup.LayoutParams(point.x - AndroidUtilities.dp(30), point.y *2/3));
    }

    /**
     * Runs before setContentView in the constructor. The window spans the full width, wraps its
     * height and is centred.
     */
    public void setWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * The root FrameLayout stacks two layers. Underneath is a vertical column holding the header
     * and the grid. On top, pinned to the bottom edge, is the button layer, so the button overlaps
     * the last rows of the grid. This method also assigns the adapter field, which setData depends
     * on.
     */
    protected View onCreateView(final Context context){
        FrameLayout contentView = new FrameLayout(context);
        contentView.setBackgroundColor(Color.WHITE);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        contentView.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout headLayout = new FrameLayout(context);
        headLayout.setBackgroundColor(0xfff0f0f0);
        headLayout.setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));

        linearLayout.addView(headLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView titleIcon = new ImageView(context);
        titleIcon.setImageResource(R.mipmap.find_follow_head);
        headLayout.addView(titleIcon, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.mipmap.close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The 30×30 close icon sits at the right end of the header, vertically centred against the
        // title image.
        headLayout.addView(closeBtn, LayoutHelper.createFrame(30, 30, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        MRecyclerView listView = new MRecyclerView(context);
        listView.setHasFixedSize(true);
        listView.addItemDecoration(new TopSpacingDecoration());
        // Three cells per row. Each cell's text is capped at 60dp, so names stay narrow enough to
        // fit a column.
        listView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new FollowListAdapter(context);
        // The wrapper lets a footer view be appended after the data items. The inner adapter still
        // owns the list.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        listView.setAdapter(headerFooterAdapter);

        // spacer so the last row is not covered by the follow button overlay
        View footView = new View(context);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(70)));
        headerFooterAdapter.addFooterView(footView);

        linearLayout.addView(listView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The gradient runs from transparent at the top to opaque white at the bottom. Grid
        // content scrolling beneath the button fades out instead of being cut off sharply.
        gradientDrawable.setColors(new int[]{0, 0xffffffff});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        bottomLayout.setBackground(gradientDrawable);
        // Added to the root after the column, so it is drawn above the grid at the bottom edge.
        contentView.addView(bottomLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ImageView followBtn = new ImageView(context);
        followBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
        followBtn.setImageResource(R.mipmap.find_onekey_follow);
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked on every tap, so a user who logs in through the branch
                // below can tap again to follow.
                if(AccountController.getInstance().isLogin()){
                    // The result object is not inspected here. Whatever response is delivered, the
                    // listener fires and then the dialog dismisses.
                    ApplicationLoader.apiClient.onceKeyFollowHotUser(new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            if(followEndListener != null){
                                followEndListener.onEnd();
                            }
                            dismiss();
                        }
                    });
                }else{
                    // Not logged in: the login flow starts and the dialog stays visible, so it is
                    // still available afterwards.
                    new OneKeyLogin().initLogin(context, false);
                }
            }
        });
        bottomLayout.addView(followBtn, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 0, 10, 0));

        return contentView;
    }

    /**
     * Assigned during construction by onCreateView. setData reads it without a null check.
     */
    private FollowListAdapter adapter;

    public void setData(List<FollowList> followLists){
        adapter.setList(followLists);
    }

    /**
     * Creates one FollowUserView per item and binds the entry's data to it. No click handling is
     * attached to the cells.
     */
    private class FollowListAdapter extends BaseRecycleAdapter<FollowList, FollowUserView>{

        public FollowListAdapter(Context context) {
            super(context);
        }

        @Override
        public FollowUserView createViewCell() {
            return new FollowUserView(mContext);
        }

        @Override
        public void setData(FollowList data, FollowUserView viewCell, int position) {
            if(viewCell != null){
                viewCell.setData(data);
            }
        }

        /**
         * Intentionally empty, so tapping an individual user cell does nothing.
         */
        @Override
        public void setListener(FollowUserView vieCell, FollowList data, int position) {

        }
    }

    /**
     * Each cell stacks a 50-size circular avatar, the user name and a tag line, all centred
     * horizontally. Both text lines are single-line, at most 60dp wide and ellipsized at the end,
     * so long text cannot widen the column.
     */
    private class FollowUserView extends LinearLayout {

        private final CircleImageView avatar;
        private final TextView userName;
        private final TextView descView;

        public FollowUserView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            avatar = new CircleImageView(context);
            addView(avatar, LayoutHelper.createLinear(50, 50, Gravity.CENTER_HORIZONTAL));

            userName = new TextView(context);
            userName.setTextSize(14);
            userName.setTextColor(Color.BLACK);
            userName.setSingleLine(true);
            userName.setMaxWidth(AndroidUtilities.dp(60));
            userName.setEllipsize(TextUtils.TruncateAt.END);
            addView(userName, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,5,0,0));

            descView = new TextView(context);
            descView.setTextSize(11);
            descView.setTextColor(0xffad8c47);
            descView.setSingleLine(true);
            descView.setMaxWidth(AndroidUtilities.dp(60));
            descView.setEllipsize(TextUtils.TruncateAt.END);
            addView(descView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,3,0,0));
        }

        /**
         * A null entry leaves the cell's previous avatar and text untouched.
         */
        public void setData(FollowList followList){
            if(followList != null){
                // The default avatar is shown while the user image loads.
                ApplicationLoader.glideRequestManager.load(followList.getUserImg())
                        .placeholder(R.mipmap.default_avatar)
                        .into(avatar);
                userName.setText(followList.getUserName());
                descView.setText(followList.getTagName());
            }
        }

    }

    /**
     * Gives every child of the grid, including the footer spacer, 15dp of space above it and no
     * side offsets.
     */
    private class TopSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(15), 0, 0);
        }

    }

    /**
     * Called after the one-key follow request responds, just before the dialog dismisses itself.
     */
    public interface OnFollowEndListener{
        public void onEnd();
    }
}

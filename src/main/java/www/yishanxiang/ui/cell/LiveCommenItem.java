/*
 * Renders one top-level comment. A header row shows the avatar, name, time, like button and like
 * count; below it come the collapsible body in LiveCommentMoreText, a reply count, and a nested
 * list of replies fed to LiveCommentAdapter. setData binds a UserCommentListBean and keeps it in
 * liveCommenData, which the like button's click handler reads. That handler sends a toggle request
 * through ApplicationLoader.apiClient, then updates the bean. It touches the views only if the row
 * still shows that same bean, because a recycled row may have been rebound while the request was
 * pending.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCommenData;
import www.yishanxiang.ui.adapters.LiveCommentAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.animation.shine.ShineButton;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveCommenItem extends LinearLayout {

    private final RoundedImageView headImg;
    private final TextView tvName;
    private final TextView tvTime;
    private final TextView likeNum;
    private final ShineButton shineLike;

    private final LiveCommentMoreText moreTextView;

    private final TextView commentNum;
    private final MRecyclerView mRecycler;

    private final LiveCommentAdapter commenItemAdapter;

    /**
     * This is the comment bound by the last setData call with a non-null argument. Until then it
     * is null, and clicking like does nothing.
     */
    private LiveCommenData.UserCommentListBean liveCommenData;

    public LiveCommenItem(Context context) {
        super(context);
        setGravity(Gravity.TOP);
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(
                AndroidUtilities.dp(15f),
                AndroidUtilities.dp(13f),
                AndroidUtilities.dp(15f),
                AndroidUtilities.dp(17f)
        );

        RelativeLayout layout = new RelativeLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The empty listener makes the header clickable, so taps on it are consumed there instead
        // of passing through to this item.
        layout.setOnClickListener(view -> { });
        addView(layout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        headImg = new RoundedImageView(context);
        // The generated IDs are needed because the RelativeLayout rules below place siblings by
        // referring to their IDs.
        headImg.setId(View.generateViewId());
        headImg.setCornerRadiiDP(100f, 100f, 100f, 100f);
        headImg.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams objectLayoutParams = LayoutHelper.createRelative(32, 32);
        objectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        objectLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(headImg, objectLayoutParams);

        tvName = new TextView(context);
        tvName.setId(View.generateViewId());
        // This name is shown until setData replaces it with the bound user's name.
        tvName.setText("张三");
        tvName.setTextColor(0xFF576B95);
        tvName.setTextSize(17);
        tvName.setTypeface(AppFonts.boldTypeface);
        RelativeLayout.LayoutParams nameParams = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                6, 0, 0, 0);
        nameParams.addRule(RelativeLayout.RIGHT_OF, headImg.getId());
        layout.addView(tvName, nameParams);

        tvTime = new TextView(context);
        tvTime.setId(View.generateViewId());
        tvTime.setText("4小时前");
        tvTime.setTextColor(0xffCCCCCC);
        tvTime.setTextSize(10);
        tvTime.setTypeface(AppFonts.regularTypeface);
        RelativeLayout.LayoutParams timeParams = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.BELOW, tvName.getId());
        timeParams.addRule(RelativeLayout.ALIGN_LEFT, tvName.getId());
        // The time goes under the name and shares its left edge, so it lines up with the name
        // beside the avatar.
        timeParams.addRule(RelativeLayout.RIGHT_OF, headImg.getId());
        layout.addView(tvTime, timeParams);

        likeNum = new TextView(context);
        likeNum.setId(View.generateViewId());
        likeNum.setText("0");
        likeNum.setTextColor(0xffCCCCCC);
        likeNum.setTextSize(12);
        likeNum.setTypeface(AppFonts.regularTypeface);
        RelativeLayout.LayoutParams likeParams = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The count is pinned to the far right, and the like button is placed just left of it
        // through the LEFT_OF rule further down.
        likeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(likeNum, likeParams);

        shineLike = new ShineButton(context);
        shineLike.setBtnColor(0xffCCCCCC);
        shineLike.setBtnFillColor(0xfff74279);
        // The button starts checked, and setData sets it from the bean's isLike.
        shineLike.setChecked(true);
        shineLike.setShapeResource(R.mipmap.live_comment_love);
        shineLike.setAllowRandomColor(true);
        shineLike.setOnClickListener(view -> {
            if (liveCommenData != null) {
                // The button stays disabled until the response arrives, which blocks a second
                // request for the same tap sequence. It is re-enabled on both success and failure.
                shineLike.setEnabled(false);
                // The clicked bean is captured, so the response updates that bean even if the row
                // is rebound to another comment in the meantime.
                final LiveCommenData.UserCommentListBean data = liveCommenData;
                // The requested state is the opposite of the bean's isLike. For example, isLike 1
                // sends 0 (unlike) and isLike 0 sends 1.
                int newLike = data.getIsLike() == 1 ? 0 : 1;
                ApplicationLoader.apiClient.like(2,
                        data.getCommentNo(), newLike, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            data.setIsLike(newLike);
                            // The count is adjusted locally rather than re-read from the server.
                            // For example, likeNum 5 becomes 6 when liking and 4 when unliking.
                            int counts = newLike == 1 ? data.getLikeNum() + 1 :data.getLikeNum() - 1;
                            data.setLikeNum(counts);
                            if (data == liveCommenData) {
                                // A count of zero or less is displayed as "0", but the bean keeps
                                // the computed value, even if that value is negative.
                                likeNum.setText(counts <= 0 ? "0" : counts + "");
                            }
                            System.out.println("赞=== 3  ok");
                        } else{
                            System.out.println("赞=== 4  no");
                            if (data == liveCommenData) {
                                // On failure, the checked state is set to the opposite of what was
                                // requested, which puts back the state from before the tap.
                                shineLike.setChecked(newLike!=1);
                            }

                        }
                        shineLike.setEnabled(true);
                    }
                });
            }
        });
        RelativeLayout.LayoutParams likeImgParams = LayoutHelper.createRelative(17, 15,
                0, 0, 4, 0);
        likeImgParams.addRule(RelativeLayout.LEFT_OF, likeNum.getId());
        likeImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(shineLike, likeImgParams);
        
        moreTextView = new LiveCommentMoreText(context);
        // The 39 left indent takes the body past the avatar column (32 wide plus the name's 6
        // offset), so the body starts under the name. The reply row and the reply list below use
        // the same indent.
        addView(moreTextView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                39.0F, 9.0F, 0.0F, 0.0F));

        LinearLayout commentLayout = new LinearLayout(context);
        commentLayout.setGravity(Gravity.CENTER_VERTICAL);
        commentLayout.setOrientation(HORIZONTAL);
        addView(commentLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                39.0F, 9.0F, 0.0F, 0.0F));

        ImageView iconShowComment = new ImageView(context);
        iconShowComment.setBackgroundResource(R.mipmap.live_comment);
        commentLayout.addView(iconShowComment, LayoutHelper.createLinear(17, 17));

        commentNum = new TextView(context);
        commentNum.setText("0条回复");
        commentNum.setTextSize(10);
        commentNum.setTextColor(0xffCCCCCC);
        commentNum.setTypeface(AppFonts.regularTypeface);
        commentLayout.addView(commentNum, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                2f, 0f, 0f, 0f));


        mRecycler = new MRecyclerView(context);
        mRecycler.setHasFixedSize(true);
        mRecycler.setMaxHeight(true);
        // With nested scrolling off, the reply list does not run its own nested scroll with the
        // outer scrolling container, so replies scroll along with the page.
        mRecycler.setNestedScrollingEnabled(false);
        // Each reply gets 5dp of space below it. See ItemSpacingDecoration.
        mRecycler.addItemDecoration(new ItemSpacingDecoration());
        mRecycler.setPadding(
                AndroidUtilities.dp(12f),
                AndroidUtilities.dp(8f),
                AndroidUtilities.dp(12f),
                AndroidUtilities.dp(5f)
        );
        mRecycler.setBackgroundColor(0xfff6f6f6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        addView(mRecycler, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                39.0F, 9.0F, 0.0F, 0.0F));

        commenItemAdapter = new LiveCommentAdapter(context);
        // Taps on a reply are accepted but do nothing.
        commenItemAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LiveCommenData.UserCommentListBean.UserAnswerListBean, LiveCommenLevelItem>() {
            @Override
            public void onClick(LiveCommenData.UserCommentListBean.UserAnswerListBean value, int position, LiveCommenLevelItem baseCustomView) {
            }
        });
        mRecycler.setAdapter(commenItemAdapter);

    }

    /**
     * 绑定数据
     *
     * @param liveCommenData data
     */
    public void setData(LiveCommenData.UserCommentListBean liveCommenData) {
        // A null argument returns early, so the previously bound comment and its views stay as
        // they were.
        if (liveCommenData == null) {
            return;
        }
        // The bean is stored before the views are filled, so the like handler always works on the
        // comment currently displayed.
        this.liveCommenData = liveCommenData;
        ApplicationLoader.glideRequestManager.load(liveCommenData.getUserImg()).dontAnimate().into(headImg);
        tvName.setText(liveCommenData.getUserName());
        tvTime.setText(liveCommenData.getCreateTime());
        moreTextView.setText(liveCommenData.getContent());
        likeNum.setText(liveCommenData.getLikeNum() + "");
        // The reply count comes from the list size, and a null list counts as 0. For example,
        // three answers show "3条回复".
        commentNum.setText((liveCommenData.getUserAnswerList() == null ? 0 : liveCommenData.getUserAnswerList().size()) + "条回复");
        shineLike.setChecked(liveCommenData.getIsLike() == 1);
        // When there are no replies, the list is hidden and the adapter is not given a new list.
        // It keeps its old items, but they are not shown.
        if(liveCommenData.getUserAnswerList() == null || liveCommenData.getUserAnswerList().isEmpty()){
            mRecycler.setVisibility(GONE);
        }else {
            mRecycler.setVisibility(VISIBLE);
            commenItemAdapter.setList(liveCommenData.getUserAnswerList());
        }
    }


    /**
     * Adds 5dp below every reply, the last one included. For the last reply, this adds to the
     * list's own 5dp bottom padding.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(5f));
        }
    }
}

/*
 * Builds a white vertical card that summarises rewards: a header with a title and a link to the
 * reward details screen, an eight-column grid of supporter avatars, an empty-state view, a row
 * with the supporter count, and a row with the total diamonds. The constructor creates every child
 * once through initView, and setData is the only call that changes what is shown afterwards. Each
 * setData call either switches to the empty state or shows the counts, resizes the grid to fit the
 * list and rebuilds its cells through addAvatar. addAvatar builds each cell with getItem, which
 * loads one avatar through Glide.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.GainUserListBean;
import www.yishanxiang.ui.activity.reward.RewardDetailsActivity;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

public class RewardView extends LinearLayout implements View.OnClickListener {
    private TextView tvRight;
    /**
     * Passed to createLinear as both width and height of each avatar image, so every avatar is
     * square whatever the grid cell size.
     */
    private final int itemWeight = 30; // 长度
    private GridLayout gridLayout;
    private LinearLayout layoutNumPeop;
    private LinearLayout layoutZsr;
    private RunText tvCount;
    private RunText tvNumPeop;
    /**
     * Written by setData only when the record list is non-empty, so an empty list leaves the
     * previous counts in place.
     */
    private int gainUserNum;
    private int gainDiamondTotal;
    /**
     * Kept for creating child views, for Glide requests and for starting the details activity.
     */
    private Context context;
    private DefaultView defaultPagerView;

    public RewardView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The order of the addView calls fixes the vertical stacking: header, grid, empty-state view,
     * count row, total row.
     */
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));

        // head
        LinearLayout layoutHead = new LinearLayout(context);
        layoutHead.setGravity(Gravity.CENTER_VERTICAL);
        addView(layoutHead, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText("文章打赏");
        textView.setTextSize(16);
        textView.setTextColor(0xFF000000);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Zero width with weight 1 makes the title take all the leftover width, which pushes
        // tvRight to the right edge of the header.
        layoutHead.addView(textView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        tvRight = new TextView(context);
        tvRight.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        tvRight.setText("打赏记录>");
        tvRight.setTextSize(13);
        tvRight.setTextColor(0xFF002F70);
        tvRight.setOnClickListener(this);
        layoutHead.addView(tvRight, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // avatar
        gridLayout = new GridLayout(context);
        // The column count of 8 drives both the row and height math in setData and each cell's row
        // and column in addAvatar.
        gridLayout.setColumnCount(8);
        gridLayout.setBackgroundColor(0xFFFFFFFF);
        addView(gridLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 24, 10, 24, 20));

        // none data
        defaultPagerView = new DefaultView(context);
        defaultPagerView.setNoDataDesc("还没有任何打赏,赶紧去打赏吧");
        defaultPagerView.setNoDataSize(13);
        defaultPagerView.setNoDataImg(R.mipmap.rward_nodata);
        addView(defaultPagerView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // num of people and money
        layoutNumPeop = new LinearLayout(context);
        layoutNumPeop.setOrientation(LinearLayout.HORIZONTAL);
        layoutNumPeop.setGravity(Gravity.CENTER);
        addView(layoutNumPeop, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.reward_line);
        layoutNumPeop.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutNumPeop.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0));

        tvNumPeop = new RunText(context);
        tvNumPeop.setTextColor(0xFFB3B3B3);
        tvNumPeop.setTextSize(14);
        linearLayout.addView(tvNumPeop);
        textView = new TextView(context);
        textView.setTextColor(0xFFB3B3B3);
        textView.setTextSize(14);
        textView.setText("人打赏");
        linearLayout.addView(textView);

        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.reward_line);
        // Turned 180 degrees so it mirrors the first line on the other side of the count.
        imageView.setRotation(180);
        layoutNumPeop.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // get money
        layoutZsr = new LinearLayout(context);
        layoutZsr.setOrientation(LinearLayout.HORIZONTAL);
        layoutZsr.setGravity(Gravity.CENTER);
        addView(layoutZsr, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 4, 0, 0));

        textView = new TextView(context);
        textView.setTextColor(0xFFF12653);
        textView.setTextSize(12);
        textView.setText("<共收入");
        layoutZsr.addView(textView);
        tvCount = new RunText(context);
        tvCount.setTextColor(0xFFF12653);
        tvCount.setTextSize(12);
        tvCount.setText("0");
        layoutZsr.addView(tvCount);
        textView = new TextView(context);
        textView.setTextColor(0xFFF12653);
        textView.setTextSize(12);
        textView.setText("钻石>");
        layoutZsr.addView(textView);
    }

    @Override
    public void onClick(View v) {
        // Only tvRight registers this view as its click listener, so other clicks fall through
        // without action.
        if (tvRight == v) {
            Intent intent = new Intent(context, RewardDetailsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * @param state              为 1 时显示打赏记录入口
     * @param gainDiamondNo      打赏人数
     * @param gainDiamondTotal   收到总钻石数
     * @param gainDiamondRecords 打赏人头像列表
     */
    public void setData(int
                                state, int gainDiamondNo, int gainDiamondTotal, List<GainUserListBean> gainDiamondRecords) {
        // State 1 shows the details link and disables the empty-state view; any other state hides
        // the link and keeps the empty view enabled for its own listener.
        tvRight.setVisibility(state == 1 ? VISIBLE : GONE);
        defaultPagerView.setEnabled(state == 1 ? false : true);
        // The empty branch returns before the counts, grid size or grid children are touched, so
        // old avatars stay in the grid but are hidden.
        if (gainDiamondRecords == null || gainDiamondRecords.isEmpty()) {
            layoutNumPeop.setVisibility(GONE);
            layoutZsr.setVisibility(GONE);
            gridLayout.setVisibility(GONE);
            defaultPagerView.show(DefaultType.NONETDATA);
            defaultPagerView.setVisibility(VISIBLE);
            return;
        }
        layoutNumPeop.setVisibility(VISIBLE);
        layoutZsr.setVisibility(VISIBLE);
        gridLayout.setVisibility(VISIBLE);
        defaultPagerView.setVisibility(GONE);
        this.gainUserNum = gainDiamondNo;
        this.gainDiamondTotal = gainDiamondTotal;
        tvNumPeop.setText("" + gainDiamondNo);
        tvCount.setText("" + gainDiamondTotal);
        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Rows are the record count divided by 8, rounded up: 10 records give ceil(10 / 8) = 2
        // rows and a height of 2 × dp(36).
        gridLayout.setRowCount((int) Math.ceil(1.0 * gainDiamondRecords.size() / gridLayout.getColumnCount()));
        layoutParams.height = (int) (Math.ceil(1.0 * gainDiamondRecords.size() / gridLayout.getColumnCount()) * AndroidUtilities.dp(36));
        gridLayout.setLayoutParams(layoutParams);
        if (gainDiamondRecords != null && !gainDiamondRecords.isEmpty()) {
            gridLayout.removeAllViews();
            addAvatar(gainDiamondRecords);
        }
    }

    /**
     * Lays out one cell per record in row-major order, then pads a short first row with blank
     * cells.
     */
    private void addAvatar(List<GainUserListBean> gainDiamondRecords) {
        gridLayout.removeAllViews();
        for (int i = 0; i < gainDiamondRecords.size(); i++) {
            // Stops adding once the grid's rows × columns cells are filled.
            if (i >= gridLayout.getColumnCount() * gridLayout.getRowCount()) {
                return;
            }
            GridLayout.LayoutParams layoutParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A weight of 1.0 on both specs, together with zero width and height, makes every
                // row and column share the grid's space equally.
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(i % gridLayout.getColumnCount(), 1.0f);
                layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                layoutParams.height = 0;
                layoutParams.width = 0;
            } else {
                int count = gridLayout.getColumnCount();
                // The cell width is the inner grid width minus seven gaps of px(8), split eight
                // ways. For example, with an inner width of 800 and a gap of 8, (800 − 56) / 8 =
                // 93. It relies on getWidth(), so it only works once the grid has been measured.
                int itemWidth = ((gridLayout.getWidth() - gridLayout.getPaddingLeft() - gridLayout.getPaddingRight()) - AndroidUtilities.px(8) * (count - 1)) / count;
                GridLayout.Spec rowSpec = GridLayout.spec(i / count);
                GridLayout.Spec columnSpec = GridLayout.spec(i % count);
                layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = itemWidth;
            }

            // Centers the avatar item in its cell while filling the cell's space.
            layoutParams.setGravity(Gravity.CENTER | Gravity.FILL);
            gridLayout.addView(getItem(gainDiamondRecords.get(i).getUserImg()), layoutParams);
        }
        // With fewer than 8 records, blank views fill the rest of the first row so the real
        // avatars keep one-eighth of the width. For example, 3 records add 5 blanks in columns 3
        // to 7.
        if (gainDiamondRecords.size() < gridLayout.getColumnCount()) {
            for (int i = gainDiamondRecords.size(); i < gridLayout.getColumnCount(); i++) {
                GridLayout.LayoutParams layoutParams;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1.0f);
                    GridLayout.Spec columnSpec = GridLayout.spec(i % gridLayout.getColumnCount(), 1.0f);
                    layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                } else {
                    // Default parameters with zero size place the blank without any row or column
                    // weight.
                    layoutParams = new GridLayout.LayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                }
                gridLayout.addView(new View(context), layoutParams);
            }
        }
    }

    /**
     * Wraps one centered avatar image in a vertical LinearLayout so the image keeps its fixed
     * square size inside the stretched grid cell.
     */
    private View getItem(String avatar) {
        LinearLayout layoutItem = new LinearLayout(context);
        layoutItem.setGravity(Gravity.CENTER);
        layoutItem.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        // Center-crops the image and then applies AvatarBorderTransform. DiskCacheStrategy.ALL
        // caches both the source and the transformed result, a failed load shows default_avatar,
        // and dontAnimate drops the crossfade.
        Glide.with(context)
                .load(avatar)
                .transform(new CenterCrop(), new AvatarBorderTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .dontAnimate()
                .into(imageView);

        layoutItem.addView(imageView, LayoutHelper.createLinear(itemWeight, itemWeight));
        return layoutItem;
    }

    /**
     * Lets the owner react to taps on the empty-state view, whose enabled state is set by setData.
     */
    public void setDefaultPagerViewClickListener(OnClickListener listener) {
        if (defaultPagerView != null) {
            defaultPagerView.setOnClickListener(listener);
        }
    }

}

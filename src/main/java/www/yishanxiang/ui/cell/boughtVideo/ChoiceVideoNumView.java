/*
 * Bottom panel for choosing an episode: a header with a close icon, a prompt line, and a
 * five-column grid of CataloguesCourse cells fed by an inner adapter. It starts invisible and
 * slides in and out through up() and down(), which record the state in isShow. A tap on a cell is
 * either refused (already playing, viewState 1, or not bought) or makes that cell the single
 * playing item. It then redraws the grid and forwards the tap to the listener given to
 * setOnChoiceItemClickListener.
 */
package www.yishanxiang.ui.cell.boughtVideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.utils.AndroidUtilities;

public class ChoiceVideoNumView extends FrameLayout {

    /**
     * Kept so the click handler can cast it to BaseActivity for the toast, so this view has to be
     * created with a BaseActivity as its context.
     */
    private Context context;
    private final VideoNumAdapter videoNumAdapter;
    /**
     * Set at the start of up() and down(), not when the animation ends, so isShow() reports the
     * target state even while the panel is still sliding.
     */
    private boolean isShow = false;
    private final TextView descView;

    public ChoiceVideoNumView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0xffffffff);

        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        {
            View filVew = new View(context);
            filVew.setBackgroundColor(0xFFFF7800);
            relativeLayout.addView(filVew, LayoutHelper.createRelative(2, 18, RelativeLayout.CENTER_VERTICAL));

            TextView title = new TextView(context);
            title.setTextSize(20);
            title.setTextColor(0xff000000);
            title.setText("选集");
            relativeLayout.addView(title, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10, 0, 0, 0, RelativeLayout.CENTER_VERTICAL));

            ImageView iconImg = new ImageView(context);
            iconImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    down();
                }
            });
            iconImg.setImageResource(R.mipmap.close_gray);
            iconImg.setScaleType(ImageView.ScaleType.CENTER);
            iconImg.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
            RelativeLayout.LayoutParams iconLayoutParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
            iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayout.addView(iconImg, iconLayoutParams);

            descView = new TextView(context);
            descView.setTextSize(14);
            descView.setTextColor(0xff6c6c6c);
            descView.setText("开通会员可观看全部");
            // The prompt and the grid are added to the outer frame, not the header, and are pushed
            // down by top margins of 35dp and 70dp so they stack under the header row.
            addView(descView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 35, 0, 0));

            RecyclerView videoNumRecy = new RecyclerView(context);
            videoNumRecy.setHasFixedSize(true);
            videoNumRecy.addItemDecoration(new GridSpaceDecoration());
            // The span count of 5 has to match GridSpaceDecoration, which treats positions 0 to 4
            // as the first row.
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            manager.setOrientation(RecyclerView.VERTICAL);
            videoNumRecy.setLayoutManager(manager);
            addView(videoNumRecy, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, 70, 0, 0));
            videoNumAdapter = new VideoNumAdapter(context);
            videoNumRecy.setAdapter(videoNumAdapter);
        }
        // INVISIBLE rather than GONE keeps the view measured, so getHeight() has a real value when
        // up() first computes its start offset.
        setVisibility(View.INVISIBLE);
    }

    /**
     * 设置头部描述文字
     *
     * @param type
     */
    public void setDescView(int type) {
        // Type 2 switches to the buy-the-course prompt. Any other value restores the membership
        // prompt that the constructor set.
        if (type == 2) {
            descView.setText("购买课程即可观看");
        } else {
            descView.setText("开通会员可观看全部");
        }
    }

    /**
     * Replaces the adapter's list. The raw List is treated as CataloguesCourse items by the
     * adapter and by getVideNumData.
     */
    public void setData(List data) {
        videoNumAdapter.setList(data);
    }

    /**
     * Needed after callers change items in the list from getVideNumData, because that list is the
     * adapter's own objectList and editing it does not redraw the grid.
     */
    public void notif() {
        videoNumAdapter.notifyDataSetChanged();
    }

    public List<CataloguesCourse> getVideNumData() {
        return videoNumAdapter.objectList;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setOnChoiceItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        videoNumAdapter.setOnItemClickListener(onItemClickListener);
    }

    // 向下隐藏
    public void down() {
        isShow = false;
        // Slides down by the view's own height over 300 ms. Visibility is cleared only in
        // onAnimationEnd so the slide stays on screen until it finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0f, getHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                setVisibility(View.INVISIBLE);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    // 向上显示
    public void up() {
        isShow = true;
        // Mirror of down(): the view becomes visible as the animation starts, then slides from one
        // height below back to offset 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation){
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Binds each CataloguesCourse to a CatalogCountItem and decides, when a cell is tapped,
     * whether that item may play.
     */
    private class VideoNumAdapter extends BaseRecycleAdapter<CataloguesCourse, CatalogCountItem> {


        public VideoNumAdapter(Context context) {
            super(context);
        }

        @Override
        public CatalogCountItem createViewCell() {
            return new CatalogCountItem(mContext);
        }

        @Override
        public void setData(CataloguesCourse data, CatalogCountItem cell, int pos) {
            if (cell != null) {
                cell.setData(data);
            }
        }

        @Override
        public void setListener(CatalogCountItem cell, CataloguesCourse course, int pos) {
            if (cell != null) {
                cell.setOnClickListener(new OnClickListener() {
                    // Created on the first locked tap and kept by this cell's listener, so
                    // repeated taps on the same locked cell reuse one dialog.
                    private AlterDialog alterDialog;

                    @Override
                    public void onClick(View v) {
                        // A tap on the item that is already playing does nothing, so it is neither
                        // restarted nor reported again.
                        if (course.isPlaying())
                            return;
                        // viewState 1 only shows a toast and leaves the current selection
                        // unchanged.
                        if (course.getViewState() == 1) {
                            ((BaseActivity) ChoiceVideoNumView.this.context).showToast("章节未更新");
                        } else {
                            // Playable when isFree is 1 or butStatus is 2. For example, isFree 0
                            // with butStatus 2 plays, while isFree 0 with butStatus 1 opens the
                            // dialog.
                            if(course.getIsFree()==1||course.getButStatus()==2){
                                course.setPlaying(true);
                                // The order matters: this item is flagged first, then changeData
                                // clears the flag on every other item, then the grid redraws so
                                // exactly one cell shows as playing.
                                changeData(course);
                                notifyDataSetChanged();
                                if(onItemClickListener!=null){
                                    onItemClickListener.onClick(course,pos,cell);
                                }
                            }else {
                                if (alterDialog == null) {
                                    alterDialog = new AlterDialog(mContext);
                                    alterDialog.setTipText("您尚未购买该课程");
                                }
                                alterDialog.show();
                            }
                        }
                    }
                });
            }
        }

        /**
         * Compares by reference, so only the exact object passed keeps its playing flag; an equal
         * but separate object would be cleared too. A null argument changes nothing.
         */
        public void changeData(CataloguesCourse newCourse) {
            if (newCourse != null) {
                for (CataloguesCourse dt : objectList) {
                    if(dt!=newCourse)
                        dt.setPlaying(false);
                }
            }
        }
    }

    private class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // top spacing for every row after the first (5 columns)
            if (parent.getChildAdapterPosition(view) > 4) {
                // Positions 0 to 4 get no offset. Position 5, the first cell of row two, and every
                // later cell get 15dp above them.
                outRect.set(0, AndroidUtilities.dp(15), 0, 0);
            }
        }
    }
}

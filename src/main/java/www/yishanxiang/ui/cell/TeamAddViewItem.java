/*
 * Renders one day's group of invitees: a header with a flag icon and a styled line such as "<day>
 * 邀请 5 个好友", followed by a vertical list of PhotoViewItem rows. setData gives the day's invitee
 * list to the inner InviterAdapter and rebuilds the header text. Clicks in each row are passed
 * upward. A row click goes to the adapter's item listener. The row's write and avatar callbacks go
 * to the EditNameClickListener registered on this view, carrying the invitee's user number and row
 * position.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.DayList;
import www.yishanxiang.model.InviterList;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class TeamAddViewItem extends LinearLayout {
    /**
     * Header text, rebuilt in setData from the day and its invite count.
     */
    private final TextView desc;
    /**
     * Created once in the constructor and reused; setData swaps its list on every bind.
     */
    private final InviterAdapter adapter;
    private Context mContext;

    /**
     * Adds AndroidUtilities.dp(16) of space below every row, the last one included, and no space
     * on the other sides.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int i = AndroidUtilities.dp(16);
            outRect.set(0, 0, 0, i);
        }
    }

    /**
     * Binds InviterList entries to PhotoViewItem rows through the BaseRecycleAdapter hooks:
     * createViewCell builds a row, setData fills it and setListener connects its clicks.
     */
    class InviterAdapter extends BaseRecycleAdapter<InviterList, PhotoViewItem> {

        public InviterAdapter(Context context) {
            super(context);
        }

        @Override
        public PhotoViewItem createViewCell() {
            // Uses the outer view's mContext; it holds the same context that was passed to this
            // adapter's constructor.
            return new PhotoViewItem(mContext);
        }

        @Override
        public void setData(InviterList inviter, PhotoViewItem view, int i) {
            if (view != null) {
                view.setData(inviter, i);

            }
        }

        @Override
        public void setListener(PhotoViewItem view, InviterList inviter, int pos) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onItemClickListener comes from BaseRecycleAdapter; when none is set, a
                        // row click does nothing.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(inviter, pos, view);
                        }
                    }
                });
                view.setOnWriteClickListener(new PhotoViewItem.WriteClickListener() {
                    @Override
                    public void write() {
                        // mEditNameClickListener is read when the tap happens, not when the row is
                        // bound, so a listener registered after setData still receives taps.
                        if (mEditNameClickListener != null) {
                            mEditNameClickListener.editName(inviter.getInviterUserNo(), pos);
                        }
                    }

                    @Override
                    public void avatar() {
                        if (mEditNameClickListener != null) {
                            mEditNameClickListener.avatarClick(inviter.getInviterUserNo(), pos);
                        }
                    }
                });
            }
        }
    }

    public TeamAddViewItem(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 0, 10, 0));

        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linear, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 0, 0, 0));
        //标题
        {
            FrameLayout frameLayout = new FrameLayout(context);
            linear.addView(frameLayout, LayoutHelper.createFrame(WRAP_CONTENT, 23.0f));
            {
                AndroidUtilities.setCornerBackground(frameLayout, AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0xfff2f2f2);
            }
            //标题图标
            {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.team_inviter_flag);
                frameLayout.addView(imageView, LayoutHelper.createFrame(23, 23.0f));
            }
            //标题
            {
                desc = new TextView(context);
                desc.setTextColor(0xffB8B8B8);
                desc.setTextSize(15);
                // The 26 offset places the text beside the 23-wide flag icon, because both
                // children share the same FrameLayout.
                frameLayout.addView(desc, LayoutHelper.createFrame(WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 26.0f, 0, 15, 0));
            }

        }
        // Vertical list of this day's invitees, with the 16-unit bottom spacing from
        // ItemSpacingDecoration.
        MRecyclerView recyclerView = new MRecyclerView(context);
        linear.addView(recyclerView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 20, 0, 0));

        LinearLayoutManager linearLayoutManagerLayout = new LinearLayoutManager(context);
        linearLayoutManagerLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagerLayout);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        adapter = new InviterAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Row callbacks read this field when a tap happens; while it is null, write and avatar taps
     * are dropped.
     */
    private EditNameClickListener mEditNameClickListener;

    public void setOnEditNameClickListener(EditNameClickListener editNameClickListener) {
        this.mEditNameClickListener = editNameClickListener;
    }

    /**
     * list must be non-null. For a day whose getNum() is 5, the header reads "<day>   邀请 5 个好友"
     * (invited 5 friends), with the number in a highlight color and the text around it in grey.
     */
    public void setData(DayList list, int position, int itemCount) {
        adapter.setList(list.getInviterList());
        CharSequence builder = SpanTextBuilder.getBuilder(mContext, list.getDay() + "   邀请 ").setForegroundColor(0xff8d8d8d)
                .append(String.valueOf(list.getNum())).setForegroundColor(0xffff7800).append(" 个好友").setForegroundColor(0xff8d8d8d)
                .create();
        desc.setText(builder);
    }

    /**
     * Both methods receive the invitee's user number and the row position inside this day's list.
     */
    public interface EditNameClickListener {
        void editName(int userNo, int position);

        void avatarClick(int userNo, int position);
    }
}

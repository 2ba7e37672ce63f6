/*
 * Shows a white card with a banner image and a collapsible list of common questions, with tappable
 * rows. Tapping the header row flips the list between shown and hidden, and swaps the arrow icon
 * to match. createContentView loads the question strings from a CustomerMessage into a private
 * adapter. Row taps go through that adapter to whatever listener was registered with
 * setOnItemClicListener. The list starts collapsed and only the header tap changes that.
 */
package www.yishanxiang.ui.im.MessageItem.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CustomerMessage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 自定义视图
 */
public class CustomerMessageView extends BaseMessageView {

    private final MRecyclerView mRecyclerView;
    private final QuestionAdapter adapter;
    private final ImageView downicon;

    public CustomerMessageView(Context context) {
        super(context);
        // The timestamp view from the base class is hidden for this card.
        timeview.setVisibility(View.GONE);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(contentView, 7, 7, 7, 7, 0xffffffff);
        // The card sits at the top of the row with 10 dp margins on each side; its 7 dp rounded
        // white background matches the 7 dp top corners of the banner image.
        addView(contentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP,10f,0f,10f,0f));

        RoundedImageView cImageview = new RoundedImageView(context);
        cImageview.setCornerRadiiDP(7,7,0,0);
        cImageview.setImageResource(R.mipmap.customer_bg);
        cImageview.setScaleType(ImageView.ScaleType.FIT_XY);
        contentView.addView(cImageview, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,128));

        FrameLayout linearLayout = new FrameLayout(context);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is flipped first and then read back, so the arrow points up right
                // after the list expands and down after it collapses; reversing these two lines
                // would show the wrong arrow.
                mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.VISIBLE ? View.GONE:View.VISIBLE);
                downicon.setImageResource(mRecyclerView.getVisibility() == View.VISIBLE ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        contentView.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,10f,10f,10f));
        TextView questiontitle = new TextView(context);
        questiontitle.setTextSize(17);
        questiontitle.setTextColor(Color.BLACK);
        questiontitle.setText("常见问题");
        linearLayout.addView(questiontitle, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        downicon = new ImageView(context);
        downicon.setScaleType(ImageView.ScaleType.CENTER);
        downicon.setImageResource(R.mipmap.down_arrow);
        linearLayout.addView(downicon, LayoutHelper.createFrame(30,30, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        mRecyclerView = new MRecyclerView(context);
        mRecyclerView.setHasFixedSize(true);
        // Starts hidden to match the down arrow set above.
        mRecyclerView.setVisibility(View.GONE);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // enclosing scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QuestionAdapter(context);
        mRecyclerView.setAdapter(adapter);
        contentView.addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,0f,10f,10f));
    }

    /**
     * Forwards to the adapter. Each cell checks for the listener only when it is clicked, so the
     * listener may be set before or after the list is filled.
     */
    public void setOnItemClicListener(BaseRecycleAdapter.OnItemClickListener onItemClicListener){
        adapter.setOnItemClickListener(onItemClicListener);
    }

    @Override
    public void createContentView(BaseMessage message) {
        // Other message types are ignored, so the previous question list stays in place. The
        // expanded or collapsed state is not reset here, so a reused view keeps whatever state the
        // user left it in.
        if (message instanceof CustomerMessage) {
            CustomerMessage customerMessage = (CustomerMessage) message;
            adapter.setList(customerMessage.getCustomerQuests());

        }
    }

    /**
     * An adapter over plain question strings; each row is a TextView with 5 dp of padding above
     * and below.
     */
    private class QuestionAdapter extends BaseRecycleAdapter<String, TextView>{

        public QuestionAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public TextView createViewCell() {
            TextView questionText = new TextView(mContext);
            questionText.setTextSize(15);
            questionText.setTextColor(0xff4E4E4E);
            questionText.setPadding(0, AndroidUtilities.dp(5),0,AndroidUtilities.dp(5));
            return questionText;
        }

        @Override
        public void setData(String item, TextView cell, int position) {
            if (item != null && cell != null) {
                cell.setText("· "+item);
            }
        }

        @Override
        public void setListener(TextView cell, String item, int pos) {
            if (cell != null) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Passes the question text, its position and the tapped cell; pos is
                            // the value captured when this listener was attached.
                            onItemClickListener.onClick(item,pos,cell);
                        }
                    }
                });
            }
        }
    }
}

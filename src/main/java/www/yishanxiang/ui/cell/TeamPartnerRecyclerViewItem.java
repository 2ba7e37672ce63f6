/*
 * Shows one partner category: a header such as "<type name>12 人" followed by a nested vertical
 * list driven by TeamPartnerFatherAdapter. setData passes the category's partner list to the
 * adapter and rebuilds the header. When an avatar in the nested list is tapped, the adapter
 * reports it through its AvatarAdListener. This view then forwards the tapped PartnerList to the
 * AvatarClickListencer registered on it.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.model.TeamPartnerList;
import www.yishanxiang.ui.adapters.TeamPartnerFatherAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.SpanTextBuilder;

public class TeamPartnerRecyclerViewItem extends LinearLayout {
    /**
     * Header text, rebuilt in setData from the category name and count.
     */
    private final TextView desc;
    private View line;
    private ImageView dot;
    private TextView title;
    /**
     * A single adapter created in the constructor; setData replaces its list on each bind.
     */
    private TeamPartnerFatherAdapter adapter;
    private Context mContext;

    public TeamPartnerRecyclerViewItem(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 0, 10, 0));

        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linear, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 10.0f, 0, 0, 0));
        //标题
        {
            desc = new TextView(context);
            desc.setTextColor(0xffB8B8B8);
            desc.setTextSize(15);
            linear.addView(desc, LayoutHelper.createFrame(WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setMaxHeight(true);
        // Nested scrolling is turned off, so this inner list does not dispatch nested scroll
        // events to its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        linear.addView(recyclerView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 10, 0, 0));

        LinearLayoutManager linearLayoutManagerLayout = new LinearLayoutManager(context);
        linearLayoutManagerLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagerLayout);
        adapter = new TeamPartnerFatherAdapter(context);
        // Connects the adapter's callback to this view's listener. The listener is read when the
        // tap happens, so it can be registered before or after setData.
        adapter.setOnAvatarClickListener(new TeamPartnerFatherAdapter.AvatarAdListener() {
            @Override
            public void avatarClick(PartnerList list) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.avatarClick(list);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void setData(TeamPartnerList list) {
        adapter.setList(list.getPartnerList());
        // With a type name "<name>" and a count of 12, the header reads "<name>12 人 " (people). No
        // space is added between the name and the count, so any gap there must come from the type
        // name itself.
        CharSequence builder = SpanTextBuilder.getBuilder(mContext, list.getCustomTypeName()).setForegroundColor(0xffB8B8B8)
                .append(String.valueOf(list.getCustomTypeNum())).setForegroundColor(0xffff8700).append(" 人 ").setForegroundColor(0xffB8B8B8)
                .create();
        desc.setText(builder);
    }

    public void setOnAvatarClickListencer(AvatarClickListencer listencer) {
        this.mAvatarClickListener = listencer;
    }

    private AvatarClickListencer mAvatarClickListener;

    /**
     * Receives the PartnerList of the avatar that was tapped in the nested list.
     */
    public interface AvatarClickListencer {
        void avatarClick(PartnerList list);
    }
}

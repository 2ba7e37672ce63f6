/*
 * Lets the user pick one offline course plan from a horizontal strip of tiles and shows the picked
 * plan's title, times, address and two prices below the strip. One setData takes an order-confirm
 * object, picks its first plan and notifies the listener. The other setData takes a plan list,
 * user info and a plan number, and marks the matching plans. Both paths, and any tile click, go
 * through setInfo, which fills the detail lines and, when user info is present, sets the amount
 * returned by getMoney according to the user's sign state. The chosen plan is tracked by each
 * CoursePlan's own choiced flag, which both the adapter and the tiles read.
 */
package www.yishanxiang.ui.cell.offlineCourseBuy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CoursePlan;
import www.yishanxiang.model.OCBuyUserInfo;
import www.yishanxiang.model.OfflineOrderConfirm;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflinePlanChoiceView extends LinearLayout {
    private final PlanAdapter adapter;
    private final TextView titleView;
    private final TextView signtimeView;
    private final TextView begintimeView;
    private final TextView endtimeView;
    private final TextView addressView;
    private final TextView firstTrainTv;
    private final TextView retrainView;


    public interface OnChoicePlanListener{
        void onChoice(CoursePlan coursePlan);
    }

    private OnChoicePlanListener onChoicePlanListener;

    /**
     * Initialized as a field, so it already exists when the constructor passes it to the adapter.
     * It only relays a picked plan to onChoicePlanListener, if one is set.
     */
    private BaseRecycleAdapter.OnItemClickListener<CoursePlan,OfflinePlanChoiceItem>onItemClickListener=new BaseRecycleAdapter.OnItemClickListener<CoursePlan, OfflinePlanChoiceItem>() {
        @Override
        public void onClick(CoursePlan t, int pos, OfflinePlanChoiceItem o) {
            if(onChoicePlanListener!=null){
                onChoicePlanListener.onChoice(t);
            }
        }
    };
    public void setOnChoicePlanListener(OnChoicePlanListener onChoicePlanListener) {
        this.onChoicePlanListener = onChoicePlanListener;
    }

    public OfflinePlanChoiceView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Bottom padding is zero because the 50dp price row closes the card.
        setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(10),AndroidUtilities.dp(10),0);
        AndroidUtilities.setCornerBackground(this,3,3,3,3, Color.WHITE);

        titleView=new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        RecyclerView recyclerView=new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        // Puts a 10dp gap before every tile except the first.
        recyclerView.addItemDecoration(new LeftSpaceDecoration());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new PlanAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(onItemClickListener);

        // The list's height wraps its content, so the strip takes the fixed 80dp height of its
        // tiles.
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));

        signtimeView= new TextView(context);
        signtimeView.setTextSize(14);
        signtimeView.setTextColor(0xff979797);
        signtimeView.setSingleLine(true);
        signtimeView.setEllipsize(TextUtils.TruncateAt.END);
        addView(signtimeView , LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        begintimeView=new TextView(context);
        begintimeView.setTextSize(14);
        begintimeView.setTextColor(0xff979797);
        begintimeView.setSingleLine(true);
        begintimeView.setEllipsize(TextUtils.TruncateAt.END);
        addView(begintimeView ,  LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        endtimeView=new TextView(context);
        endtimeView.setTextSize(14);
        endtimeView.setTextColor(0xff979797);
        endtimeView.setSingleLine(true);
        endtimeView.setEllipsize(TextUtils.TruncateAt.END);
        addView(endtimeView ,  LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        addressView=new TextView(context);
        addressView.setTextSize(14);
        addressView.setTextColor(0xff979797);
        addressView.setSingleLine(true);
        addressView.setEllipsize(TextUtils.TruncateAt.END);
        addView(addressView,  LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        addView(new DivLinView(context),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT, 0,10,0,0));

        LinearLayout buyPrivilegeView=new LinearLayout(context);
        buyPrivilegeView.setOrientation(LinearLayout.HORIZONTAL);
        // A fixed 50dp row holds the two price labels, split by a 1px divider.
        addView(buyPrivilegeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,50));

        firstTrainTv=new TextView(context);
        firstTrainTv.setSingleLine(true);
        firstTrainTv.setEllipsize(TextUtils.TruncateAt.END);
        firstTrainTv.setTextSize(18);
        firstTrainTv.setTextColor(Color.RED);
        firstTrainTv.setGravity(Gravity.CENTER);
        // With zero width, each price label takes its share of the row instead of sizing to its
        // own text.
        buyPrivilegeView.addView(firstTrainTv,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1,Gravity.CENTER_VERTICAL));

        View div=new View(context);
        div.setBackgroundColor(0xffe3e3e5);
        buyPrivilegeView.addView(div, new ViewGroup.LayoutParams(1,ViewGroup.LayoutParams.MATCH_PARENT));

        retrainView=new TextView(context);
        retrainView.setSingleLine(true);
        retrainView.setEllipsize(TextUtils.TruncateAt.END);
        retrainView.setTextSize(18);
        retrainView.setTextColor(Color.RED);
        retrainView.setGravity(Gravity.CENTER);
        buyPrivilegeView.addView(retrainView,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1,Gravity.CENTER_VERTICAL));

    }

    public void setData(OfflineOrderConfirm t){
        if(t!=null){
            // Nothing is shown or reported when the list is null or empty.
            List<CoursePlan> plans=t.getSignClassList();
            if(plans!=null && !plans.isEmpty()){
               CoursePlan coursePlan=plans.get(0);
               // Only the first plan is marked chosen here; the other plans keep whatever choiced
               // flag they already carry.
               coursePlan.setChoiced(true);
               // Runs before the adapter receives the list. It fills the detail lines and, if user
               // info was stored by the other setData, updates money.
               setInfo(coursePlan);

                // The two price labels are set only in this method, from the first plan; setInfo
                // and tile clicks leave them unchanged.
                firstTrainTv.setText("初训¥"+coursePlan.getFirstStudyMoney()+"元/人");
                retrainView.setText("复训¥"+coursePlan.getAgainStudyMoney()+"元/人");

                adapter.setList(plans);

                // The listener hears about the initial pick without any click, after the adapter
                // already holds the list.
                if(onChoicePlanListener!=null){
                    onChoicePlanListener.onChoice(coursePlan);
                }

            }
        }
    }

    /**
     * Stored so that setInfo can read the sign state on later tile clicks, not just during this
     * call.
     */
    private OCBuyUserInfo ocBuyUserInfo;
    public void setData(List<CoursePlan>list,OCBuyUserInfo ocBuyUserInfo,int classesPlanNo){
        // The adapter gets the list even when it is null or empty; the rest of the method then
        // does nothing more.
        adapter.setList(list);
        this.ocBuyUserInfo=ocBuyUserInfo;
        if(ocBuyUserInfo!=null){
            // This gives a starting amount from the user info, which setInfo below may replace
            // based on the sign state.
            money=ocBuyUserInfo.getCourseMoney();
        }
        if(list!=null && !list.isEmpty()){
            CoursePlan chosen=null;
            // Every plan whose number matches is marked chosen. For numbers [10, 12, 12] and
            // classesPlanNo 12, the last two tiles both show the icon. With no match, no tile is
            // marked, and the listener is not called in either case.
            for(CoursePlan plan:list){
                if(plan.getClassesPlanNo() ==classesPlanNo){
                    plan.setChoiced(true);
                    if(chosen==null){
                        chosen=plan;
                    }
                }
            }
            // Details and price come from the first plan matching classesPlanNo, or from the
            // first plan in the list when none matches.
            setInfo(chosen!=null?chosen:list.get(0));
        }
    }


    /**
     * Called for the initial plan and on each click of an unchosen tile. It does nothing for null.
     */
    private void setInfo(CoursePlan t){
        if(t!=null){
            titleView.setText(t.getTitle());
            signtimeView.setText("签到时间 : "+t.getValidataTime());
            begintimeView.setText("正式活动 : "+t.getBeginTime());
            endtimeView.setText("活动截止 : "+t.getEndTime());
            // City and street are joined with no separator between them.
            addressView.setText("活动地址 : "+t.getCityName()+t.getStreet());
            if(ocBuyUserInfo!=null){
                // Sign states 4 to 6 take the plan's meet money. For example, with state 5, money
                // becomes t.getMeetMoney().
                if(ocBuyUserInfo.getSignState()==4||ocBuyUserInfo.getSignState()==5||ocBuyUserInfo.getSignState()==6){
                    money=t.getMeetMoney();
                }else if(ocBuyUserInfo.getSignState()==1||ocBuyUserInfo.getSignState()==2 ||ocBuyUserInfo.getSignState()==3){
                    money=t.getCourseMoney();
                }

            }

        }
    }

    /**
     * A non-static inner class, so its click handler can call the enclosing view's setInfo
     * directly.
     */
    private class PlanAdapter extends BaseRecycleAdapter<CoursePlan,OfflinePlanChoiceItem>{

        public PlanAdapter(Context context) {
            super(context);
        }

        @Override
        public OfflinePlanChoiceItem createViewCell() {
            // mContext comes from BaseRecycleAdapter.
            return new OfflinePlanChoiceItem(mContext);
        }

        @Override
        public void setData(CoursePlan t, OfflinePlanChoiceItem offlinePlanChoiceItem, int pos) {
            if(offlinePlanChoiceItem!=null){
                offlinePlanChoiceItem.setData(t);
            }
        }

        @Override
        public void setListener(OfflinePlanChoiceItem offlinePlanChoiceItem, CoursePlan t, int pos) {
            if(offlinePlanChoiceItem!=null){
                offlinePlanChoiceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tile that is already chosen does nothing: no rebind and no
                        // callback.
                        if(t.isChoiced()){
                            return;
                        }
                        // Uses the position captured when this tile was bound. It makes this plan
                        // the only chosen one in the adapter's list.
                        selectPosition(pos);
                        setInfo(t);
                        // Every tile is rebound, not just this one, because the tile chosen before
                        // also has to drop its icon and get its dark layer back.
                        notifyDataSetChanged();
                        // This ends at onChoicePlanListener through the relay passed to the
                        // adapter in the constructor.
                        if(onItemClickListener!=null){
                            onItemClickListener.onClick(t,pos,offlinePlanChoiceItem);
                        }

                    }
                });
            }
        }

        /**
         * Sets the choiced flag on every plan in the list: true at pos and false elsewhere. For
         * pos 2 in a list of four, the flags become false, false, true, false.
         */
        private void selectPosition(int pos){
            if(objectList!=null && !objectList.isEmpty()){
                for(int i=0;i<objectList.size();i++){
                    if(i==pos){
                        objectList.get(i).setChoiced(true);
                    }else{
                        objectList.get(i).setChoiced(false);
                    }
                }
            }
        }
    }

    /**
     * Stays 0.0 until some setData call or a tile click assigns it, and user info has to be
     * present for that.
     */
    private double money;

    /**
     * Returns the amount last chosen by the most recent setData or tile click.
     */
    public double getMoney() {
        return money;
    }

    private class LeftSpaceDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
           int pos= parent.getChildAdapterPosition(view);
           // The first tile gets no offset, so the strip starts flush with the card padding, and
           // each later tile sits 10dp after the one before.
           if(pos!=0){
               outRect.set(AndroidUtilities.dp(10),0,0,0);
           }
        }
    }

}

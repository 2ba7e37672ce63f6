/*
 * Builds a pull-to-refresh screen with the user's avatar and nickname above a two-column grid of
 * exchangeable items. startInitData and onRefresh ask the presenter for the list, and setData
 * copies the response's owned count into every item and stores isHasMiddlePack. Tapping an item
 * first checks its cost against that owned count. It then confirms with the user before calling
 * presenter.onExchange, using a warning dialog when the title contains "中关" and isHasMiddlePack is
 * 1. onExchangeOk and onExchangeError dismiss the loading dialog, and a success closes the screen.
 */
package www.yishanxiang.ui.activity.cardpack.exchange;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.ExchangeCardListBean;
import www.yishanxiang.ui.adapters.ExchangeCardAdapter;
import www.yishanxiang.ui.cell.ExchangeCardListItem;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangeCardActivity extends BaseActivity implements ExchangeCardView,OnRefreshListener{

    private ExchangeCardPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecyclerView;
    private ExchangeCardAdapter adapter;
    private CircleImageView avatarView;
    private TextView nickNameText;
    /**
     * Taken from each non-null list response in setData and 0 until the first one arrives; the
     * value 1 makes items whose title contains "中关" show an extra warning before exchanging.
     */
    private int isHasMiddlePack;
    @Override
    public View createView() {
         FrameLayout layout = new FrameLayout(mContext);
        ImageView topImage = ViewFactory.createImageView(mContext,R.mipmap.exchange_top_bg);
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is added first, so the scroll layout added next is drawn over it within the
        // FrameLayout.
        layout.addView(topImage,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,217));
        FrameLayout scrolltol = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout,null);
         layout.addView(scrolltol,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        swipeToLoadLayout= scrolltol.findViewById(R.id.swipeToLoadLayout);


        // Only pull-to-refresh is active, because load-more is switched off; refresh callbacks
        // arrive in onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);

        CusScrollView swipe_target =  scrolltol.findViewById(R.id.swipe_target);
        swipe_target.setFocusableInTouchMode(false);

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        swipe_target.addView(content,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        avatarView = ViewFactory.createCircleImageView(mContext,R.mipmap.default_avatar);
        content.addView(avatarView,LayoutHelper.createLinear(61,62,Gravity.CENTER_HORIZONTAL,0,32,0,12));
        nickNameText = ViewFactory.createTextView(mContext,17,0xffffffff, AppFonts.typefaceRegular);
         content.addView(nickNameText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,0,0,12));
        TextView xiaotip = ViewFactory.createSingleTextView(mContext,19,0xff000000, AppFonts.typefaceRegular,"小关兑换");
        content.addView(xiaotip,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,15,85f,15,15));

        mRecyclerView = new MRecyclerView(mContext);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration());
        content.addView(mRecyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        // Two spans, matching the position % 2 rule in GridSpacingDecoration.
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ExchangeCardAdapter(this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ExchangeCardListBean.ExchangeCardItem, ExchangeCardListItem>() {
            @Override
            public void onClick(ExchangeCardListBean.ExchangeCardItem data, int position, ExchangeCardListItem item) {
               // haveNum was filled from the response's owned count in setData, so every item is
               // compared against the same total; for example, payNum 3 with haveNum 2 shows the
               // shortage toast and sends no request.
               if(data.getPayNum()>data.getHaveNum()){
                     showToast("你的可兑换小关vip不足");
               }else {
                   // Both branches end in presenter.onExchange with the loading dialog shown; only
                   // the prompt text differs.
                   if(data.getTitle().contains("中关")&&isHasMiddlePack==1){
                         ConfirmDialog dialog = new ConfirmDialog(mContext);
                         dialog.setTipText("您已激活中关会员卡，是否继续兑换？");
                         dialog.setLeftText("取消");
                          dialog.setRightText("兑换");
                          dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                              @Override
                              public void onOkClick() {

                                  // Dismissed again by onExchangeOk or onExchangeError.
                                  showLoading("加载中...");
                                  presenter.onExchange(data.getWelfareProdNo());

                              }

                              @Override
                              public void onCancle() {

                              }
                          });
                           dialog.show();
                    }else {
                       exchangeWithConfirm(data.getWelfareProdNo());
                   }
               }

            }
        });

        mRecyclerView.setAdapter(adapter);
        // The avatar and nickname are read once, when the view is built; refreshing the list does
        // not update them.
        ApplicationLoader.glideRequestManager.load(AccountController.getInstance().getUser().getUserImg()).into(avatarView);
        nickNameText.setText(AccountController.getInstance().getUser().getNickName());
        // Created last, while startInitData and onRefresh call it, so both rely on createView
        // having already run.
        presenter = new ExchangeCardPresenter(this,null);
        return layout;
    }

    /**
     * Generic confirmation path; OK shows loading and sends the request, and cancel does nothing.
     */
    private void exchangeWithConfirm(int welfareProdNo) {
        showconfirmdialog("确认兑换？", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                showLoading("加载中...");
                presenter.onExchange(welfareProdNo);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public String getActionBarTitle() {
        return "我的卡包";
    }

    @Override
    public void onExchangeOk() {
        dissLoading();
        showToast("兑换成功");
       // The screen closes on success, so the list is not reloaded here.
       finish();
    }

    @Override
    public void onExchangeError(int code) {
      dissLoading();
      // -2066 gets its own message; any other code is appended to the failure text, so a code of
      // -1 shows "兑换失败-1".
      if(code==-2066){
          showToast("可兑换的课程包额度不足");
      }else {
          showToast("兑换失败"+code);
      }
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // Shown before the request; setData or onError hides it.
        showLoading("加载中...");
        presenter.httpListExchangeForXiaoGuan();
    }

    @Override
    public void setData(Object data) {
      dissLoading();
        // Stops the spinner when this data came from a pull-to-refresh.
        if(swipeToLoadLayout!=null&&swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
      ExchangeCardListBean listBean = (ExchangeCardListBean) data;
      // A null response leaves the list and isHasMiddlePack as they were, though the loading
      // dialog is already hidden.
      if(listBean==null) return;
      isHasMiddlePack = listBean.getIsHasMiddlePack();
      List<ExchangeCardListBean.ExchangeCardItem> eList = listBean.getList();
      // A null or empty list also leaves the adapter's old items in place. Otherwise each item's
      // haveNum gets the response's ownNum; with ownNum 5, every item reads 5 in the click check.
      if(eList!=null&&eList.size()>0){
          for(int i=0;i<eList.size();i++){
               eList.get(i).setHaveNum(listBean.getOwnNum());
           }
          adapter.setList(eList);

       }
    }

    @Override
    public void onError(int errorCode) {
    // The loading indicator and the refresh spinner are hidden. The list keeps its current items.
    dissLoading();
        if(swipeToLoadLayout!=null&&swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }


    /**
     * Insets each grid cell by its column, so the outer edges get a wider margin than the gap
     * between columns.
     */
    public class GridSpacingDecoration extends  RecyclerView.ItemDecoration{


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Parity of the adapter position gives the column: positions 0, 2 and 4 get dp(15)
            // left and dp(10) top, while odd positions get dp(10) left, dp(10) top and dp(15)
            // right.
            int column = parent.getChildAdapterPosition(view)%2;
        if(column==0){
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), 0, 0);
        }else {
            outRect.set(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh also shows the loading dialog. setData and onError clear both the dialog and the spinner.
        showLoading("加载中...");
        presenter.httpListExchangeForXiaoGuan();
    }
}

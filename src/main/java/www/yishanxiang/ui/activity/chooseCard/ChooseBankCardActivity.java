/*
 * Lets the user pick one of the bound bank cards and hands it back to the caller with result code
 * 4. createView builds the list, reads the previously chosen card from the cardInfo extra and asks
 * ChooseBankCardPresenter for the card list. setData then marks the card whose number matches that
 * card as selected. Tapping an unselected card selects it and returns it at once, and the back
 * button returns whichever card is marked selected. The plus button opens AddBankCardActivity and
 * closes this screen without setting a result.
 */
package www.yishanxiang.ui.activity.chooseCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BindBankCardInfo;
import www.yishanxiang.model.BindBankCardList;
import www.yishanxiang.ui.activity.AddBankCardActivity;
import www.yishanxiang.ui.adapters.BankCardAdapter;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.timeline.BankCradItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.MRecyclerView;

/**
 * 选择银行卡界面
 */
public class ChooseBankCardActivity extends BaseActivity implements ChooseBankCardView{
    /**
     * The card returned on back. It stays null if no listed card number matches the initial card,
     * and back then returns a null cardInfo.
     */
    private BindBankCardInfo selectedCard;
    private MRecyclerView mRecycler;
    /**
     * Rows from the last setData. The click listener indexes this list by adapter position, so its
     * order must match the adapter's.
     */
    private List<BindBankCardInfo> bankCards;
    private ChooseBankCardPresenter presenter;
    private BindBankCardList cardList;
    private Context context;
    private BankCardAdapter adapter;
    private BindBankCardInfo initialCard;

    @Override
    public View createView() {
        context = this;
        actionBarView.setRightRes(R.mipmap.plus_black);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setBackgroundColor(0xfff0f0f0);
        contentView.setOrientation(LinearLayout.VERTICAL);
        mRecycler = new MRecyclerView(context);
        contentView.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new CardDividerDecoration());
        adapter = new BankCardAdapter(context);
        adapter.setOnItemClickListener(cardClickListener);
        mRecycler.setAdapter(adapter);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cardInfo", selectedCard);
                intent.putExtras(bundle);
                // Back always delivers a result, carrying the current selectedCard as cardInfo.
                setResult(4, intent);
                finish();
            }

            @Override
            public void onRightClick() {
                startPage(new AddBankCardActivity());
                finish();
            }

            @Override
            public void onTitleClick() {
            }
        });
        presenter = new ChooseBankCardPresenter(this, null);
        // The caller must pass a cardInfo extra, because setData compares each listed card number
        // against it.
        initialCard= (BindBankCardInfo) getIntent().getExtras().getSerializable("cardInfo");
        // The loading page covers the screen until setData either dismisses it or swaps it for the
        // no-data page.
        showDefaultPager(DefaultPageView.DefaultType.LOADING,null);
        presenter.getCardList();
        return contentView;
    }

    @Override
    public void setData(Object obj) {
        BindBankCardList list = (BindBankCardList) obj;
        this.cardList =list;
        // A null or empty card list shows the no-data page instead of the list.
        if (list != null && cardList.getBankCardList().size()>0) {
            dissDefaultPager();
            bankCards = cardList.getBankCardList();
            for (int i = 0; i < bankCards.size(); i++) {
                // Cards are matched by number, so a newly fetched list re-selects the caller's
                // card even though its objects are new, and each non-matching card is cleared.
                if (bankCards.get(i).getBankCardNo().equals(initialCard.getBankCardNo())) {
                    bankCards.get(i).setSelected(true);
                    selectedCard = bankCards.get(i);
                } else {
                    bankCards.get(i).setSelected(false);
                }
            }
            adapter.setList(bankCards);
        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT,"暂无数据");
        }
    }

    @Override
    public void onError(int error) {

    }
    @Override
    public String getActionBarTitle() {
        return "选择银行卡";
    }

    public class CardDividerDecoration extends RecyclerView.ItemDecoration {

        public CardDividerDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Leaves a 1-pixel gap below each row, which acts as a divider.
            outRect.set(0, 0, 0, 1);
        }
    }
    protected BaseFragment.ScrollStatus scrollStatus= BaseFragment.ScrollStatus.NONE;
    private BaseRecycleAdapter.OnItemClickListener cardClickListener = new BaseRecycleAdapter.OnItemClickListener<BindBankCardInfo, BankCradItem>() {
        @Override
        public void onClick(BindBankCardInfo obj, int pos, BankCradItem view) {
            // Tapping the card that is already selected only redraws the list and keeps the screen
            // open. Tapping another card clears all flags, marks the tapped card and returns it at
            // once.
            if (!bankCards.get(pos).isSelected()) {
                for (int i = 0; i < bankCards.size(); i++) {
                    bankCards.get(i).setSelected(false);
                }
                bankCards.get(pos).setSelected(true);
                selectedCard = bankCards.get(pos);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cardInfo", selectedCard);
                intent.putExtras(bundle);
                setResult(4, intent);
                finish();
            }
            adapter.notifyDataSetChanged();
        }
    };
}

/*
 * Builds a bottom sheet for picking a timer: a white panel with a title row, a close icon, a
 * divider and a list of five fixed options shown through SheetAdapter. onCreate assembles the
 * views and then fills the adapter through setdata. A tap on the first row calls onFirstIndex, a
 * tap on any other row passes the digits of its label to onBottomItemClick, and either way the
 * dialog then closes. The listener is read only when a row is tapped, so setBottomLisetener has to
 * be called before the user can tap a row.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Sheet;
import www.yishanxiang.ui.adapters.SheetAdapter;
import www.yishanxiang.ui.cell.BottomSheetItem;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class BottomDialog extends BaseDialog {
    private BottomLisetener listener;
    private SheetAdapter adapter;
    private List<Sheet> sheets;


    public BottomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(layout, AndroidUtilities.dp(5), AndroidUtilities.dp(5), 0, 0, Color.WHITE);
        FrameLayout frameLayout = new FrameLayout(mContext);
        layout.addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title  = new TextView(mContext);
        title.setTypeface(AppFonts.titleTypeface);
        title.setText("定时设置");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        // The title and the close icon share one FrameLayout, so both sit in the same header row,
        // one on the left and one on the right.
        frameLayout.addView(title,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20,20,0,20));

        ImageView exitView  = new ImageView(mContext);
        exitView.setImageResource(R.mipmap.close);
        exitView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The close icon is 15 square, pinned to the right with a right margin of 20, and
        // vertically centred against the title.
        frameLayout.addView(exitView,LayoutHelper.createFrame(15,15,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,20,0));
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A one-pixel-high divider separates the header from the option list.
        layout.addView(new DivLinView(mContext), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        //操作
        MRecyclerView recyclerView  = new MRecyclerView(mContext);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setMaxHeight(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        // The decoration draws a 1-high line between rows in the same grey as the header divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, 1, 0xffe3e3e5));
        layout.addView(recyclerView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter  = new SheetAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<Sheet, BottomSheetItem>() {
            @Override
            public void onClick(Sheet sheet, int position,BottomSheetItem w) {
                // Position 0 is the first entry, which is not a minute value, so it gets its own
                // callback instead of being parsed.
                if(position==0){
                    listener.onFirstIndex();
                }else{
                    // Every non-digit character is removed, so when getMinute() returns a label
                    // such as 15分钟 the listener receives the string 15, not a number.
                    Pattern p = Pattern.compile("[^0-9]");
                    Matcher m = p.matcher(sheet.getMinute());
                    listener.onBottomItemClick(m.replaceAll("").trim());
                }
                // dismiss runs after either callback, so the listener is notified while the dialog
                // is still showing.
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // setdata calls adapter.setList, so it must come after the adapter is assigned above;
        // calling it earlier would dereference a null adapter.
        setdata();

        setContentView(layout);
    }

    public void setBottomLisetener(BottomLisetener listener){
        this.listener = listener;
    }

    public void setData(List<Sheet> sheets){

    }
    /**
     * Replaces the list with five new entries on each call. The order matters because the click
     * handler treats index 0 as the special entry and parses minutes only from the rest.
     */
    private void setdata(){
        sheets = new ArrayList<>();
        sheets.add(new Sheet("播完本节"));
        sheets.add(new Sheet("5分钟"));
        sheets.add(new Sheet("15分钟"));
        sheets.add(new Sheet("30分钟"));
        sheets.add(new Sheet("60分钟"));
        adapter.setList(sheets);
    }

    public interface BottomLisetener {
        void onBottomItemClick(String data);
        void onFirstIndex();
    }
}

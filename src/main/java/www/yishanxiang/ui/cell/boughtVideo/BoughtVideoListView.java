/*
 * Builds a lesson picker for a course: a header with a title and a count label, a horizontal strip
 * of numbered lesson buttons, and a vertical list of lesson rows. setData passes the same
 * catalogue list to both adapters and scrolls the strip to the lesson being studied. A click in
 * either list runs the same checks. It ignores the lesson already playing and shows a toast when
 * viewState is 1. For a free or bought lesson it marks that lesson playing, clears the flag on the
 * other items in that adapter's list, redraws, and then calls the registered listener. Any other
 * lesson opens a not-purchased dialog.
 */
package www.yishanxiang.ui.cell.boughtVideo;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class BoughtVideoListView extends LinearLayout {

    /**
     * Kept as a field because setData scrolls it and callers reach it through getCatalogRecycle.
     */
    private MRecyclerView catalogRecycle;
    private final CatalogAdapter catalogCountadapter;
    private final VideoDescAdapter videodescadapter;
    private final TextView curseCount;
    /**
     * Cast to BaseActivity to show toasts, so a click on a viewState 1 lesson needs this view to
     * have been built with a BaseActivity context.
     */
    private Context context;

    /**
     * Binds CatalogCountItem buttons. Its click rules match VideoDescAdapter's.
     */
    private class CatalogAdapter extends BaseRecycleAdapter<CataloguesCourse,CatalogCountItem>{
        public CatalogAdapter(Context context) {
            super(context);
        }

        @Override
        public CatalogCountItem createViewCell() {
            return new CatalogCountItem(mContext);
        }

        @Override
        public void setData(CataloguesCourse obj, CatalogCountItem view, int pos) {
            if(view!=null){
                view.setData(obj);
            }
        }

        @Override
        public void setListener(final CatalogCountItem view, final CataloguesCourse obj, final int pos) {
            if(view!=null){
                view.setOnClickListener(new OnClickListener() {
                    // One dialog per listener, created on the first click on an unpaid lesson and
                    // reused for later ones.
                    private AlterDialog alterDialog;
                    @Override
                    public void onClick(View v) {
                        // Clicking the lesson already playing does nothing, so the listener is not
                        // called twice for it.
                        if(obj.isPlaying()) return;
                        if(obj.getViewState()==1){
                            ((BaseActivity)BoughtVideoListView.this.context).showToast("章节未更新");
                            return;
                        }
                        // Either isFree 1 or butStatus 2 unlocks a lesson. For example, isFree 0
                        // with butStatus 2 plays, while isFree 0 with butStatus 1 opens the
                        // dialog.
                        if(obj.getIsFree()==1||obj.getButStatus()==2){
                            obj.setPlaying(true);
                            // obj is flagged before changeData runs, and changeData skips obj by
                            // reference. Afterwards obj is the only item in this adapter's list
                            // still marked playing.
                            changeData(obj);
                            // Rebinds every button, so the one that was playing before loses its
                            // highlight.
                            notifyDataSetChanged();
                            if(onItemClickListener!=null){
                                onItemClickListener.onClick(obj,pos,view);
                            }
                        }else {
                            if(alterDialog==null){
                                alterDialog = new AlterDialog(mContext);
                                alterDialog.setTipText("您尚未购买该课程");
                            }
                            alterDialog.show();
                        }
                    }
                });
            }
        }
        /**
         * Clears the playing flag on every item in objectList except obj, compared by identity. A
         * null obj leaves all flags untouched.
         */
        public void changeData(CataloguesCourse obj){
            if(obj!=null){
                for (CataloguesCourse objs:objectList){
                    if(objs!=obj)
                        objs.setPlaying(false);
                }
            }
        }
    }


    /**
     * Binds BoughtVideoDescItem rows with the same click rules as CatalogAdapter.
     */
    private class VideoDescAdapter extends BaseRecycleAdapter<CataloguesCourse,BoughtVideoDescItem>{

        public VideoDescAdapter(Context context) {
            super(context);
        }

        @Override
        public BoughtVideoDescItem createViewCell() {
            return new BoughtVideoDescItem(mContext);
        }

        @Override
        public void setData(CataloguesCourse obj, BoughtVideoDescItem view, int pos) {
            if(view!=null){
                view.setData(obj);
            }
        }

        @Override
        public void setListener(final BoughtVideoDescItem view, final CataloguesCourse obj, final int pos) {
            if(view!=null){
                view.setOnClickListener(new OnClickListener() {
                    private AlterDialog alterDialog;
                    @Override
                    public void onClick(View v) {
                        if(obj.isPlaying()) return;
                        if(obj.getViewState()==1){
                            ((BaseActivity)BoughtVideoListView.this.context).showToast("章节未更新");
                            return;
                        }
                        // Same unlock rule as the catalogue strip: free, or butStatus 2.
                        if(obj.getIsFree()==1||obj.getButStatus()==2){
                            obj.setPlaying(true);
                            changeData(obj);
                            notifyDataSetChanged();
                            if(onItemClickListener!=null){
                                onItemClickListener.onClick(obj,pos,view);
                            }
                        }else {
                            if(alterDialog==null){
                                alterDialog = new AlterDialog(mContext);
                                alterDialog.setTipText("您尚未购买该课程");
                            }
                            alterDialog.show();
                        }
                    }
                });
            }
        }

        public void changeData(CataloguesCourse obj){
            if(obj!=null){
                for (CataloguesCourse objs:objectList){
                    if(objs!=obj)
                        objs.setPlaying(false);
                }
            }
        }
    }

    /**
     * Stacks the header, the horizontal catalogue strip and the vertical row list from top to
     * bottom. Both lists have nested scrolling turned off, so their scrolling is not passed to an
     * enclosing scroll container.
     */
    public BoughtVideoListView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(20),AndroidUtilities.dp(10),0);

        RelativeLayout con = new RelativeLayout(context);
        addView(con,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        TextView tips1 = new TextView(context);
        tips1.setTextSize(20);
        tips1.setTextColor(0xff000000);
        tips1.setText("选集");
        con.addView(tips1, LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL));

        curseCount = new TextView(context);
        curseCount.setTextSize(12);
        curseCount.setTextColor(0xff6c6c6c);
        curseCount.setSingleLine(true);
        curseCount.setGravity(Gravity.CENTER_VERTICAL);
        curseCount.setEllipsize(TextUtils.TruncateAt.END);
        curseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bought_catalog_falg,0,R.mipmap.arrows,0);
        curseCount.setCompoundDrawablePadding(AndroidUtilities.dp(6));
        // ALIGN_PARENT_RIGHT puts the count label opposite the title at the left.
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        con.addView(curseCount, layoutParams);

        catalogRecycle = new MRecyclerView(context);
        catalogRecycle.setMaxHeight(true);
        catalogRecycle.addItemDecoration(new CatalogSpacingDecoration());
        catalogRecycle.setNestedScrollingEnabled(false);
        catalogRecycle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        catalogRecycle.setLayoutManager(linearLayoutManager);
        addView(catalogRecycle,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0.0f,20.0f,0.0f,0.0f));
        catalogCountadapter = new CatalogAdapter(context);
        catalogRecycle.setAdapter(catalogCountadapter);

        MRecyclerView videdolist = new MRecyclerView(context);
        videdolist.setMaxHeight(true);
        videdolist.setNestedScrollingEnabled(false);
        videdolist.setHasFixedSize(true);
        videdolist.addItemDecoration(new VideoDescSpacingDecoration());
        LinearLayoutManager linearLayoutManage1r = new LinearLayoutManager(context);
        linearLayoutManage1r.setOrientation(LinearLayoutManager.VERTICAL);
        videdolist.setLayoutManager(linearLayoutManage1r);
        addView(videdolist,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0.0f,30.0f,0.0f,0.0f));
        videodescadapter = new VideoDescAdapter(context);
        videdolist.setAdapter(videodescadapter);
    }

    public MRecyclerView getCatalogRecycle() {
        return catalogRecycle;
    }

    /**
     * Returns the adapter's objectList field itself, so changes the caller makes show up after the
     * next notif call.
     */
    public List<CataloguesCourse> getCatalogData(){
        return catalogCountadapter.objectList;
    }

    public List<CataloguesCourse> getVideDescData(){
        return videodescadapter.objectList;
    }

    public void setCatalogData(List<CataloguesCourse> list){
        catalogCountadapter.setList(list);
    }

    public void setVideodecData(List<CataloguesCourse> list){
        videodescadapter.setList(list);
    }
    /**
     * Redraws both lists, for example after a caller changed playing flags through the lists
     * returned above.
     */
    public void notif(){
        catalogCountadapter.notifyDataSetChanged();
        videodescadapter.notifyDataSetChanged();
    }

    /**
     * A null course or a null catalogue list changes nothing. When the list is present,
     * getCourseInfo must not be null, because its counts build the header. For example, 5 updated
     * of 12 shows "已更新5/共12课".
     */
    public void setData(OnlineCourse obj){
        if(obj!=null){
            Course course = obj.getCourseInfo();
            List<CataloguesCourse> cataloguesCourseList = obj.getCoursecatalogList();
            if(cataloguesCourseList!=null){
                curseCount.setText("已更新"+course.getIsUpdateNum()+"/"+"共"+course.getTalkNum()+"课");
                catalogCountadapter.setList(cataloguesCourseList);
                videodescadapter.setList(cataloguesCourseList);
                for (int i=0;i<cataloguesCourseList.size();i++){
                    CataloguesCourse cataloguesCourse = cataloguesCourseList.get(i);
                    // For a lesson marked as being studied, its lesson number n above 6 scrolls
                    // the strip to index n-1. For example, lesson 9 scrolls to position 8, and
                    // lessons 1 to 6 cause no scroll. This relies on lesson numbers matching list
                    // positions plus one.
                    if(cataloguesCourse.getIsStudyIng()==1){
                        int pos = cataloguesCourse.getLessonNum();
                        if(pos>6){
                            catalogRecycle.scrollToPosition(pos-1);
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener is called only after a click passes CatalogAdapter's checks.
     */
    public void setCatalogItemClickListener(BaseRecycleAdapter.OnItemClickListener onClickListener){
        catalogCountadapter.setOnItemClickListener(onClickListener);
    }

    public void setVideoItemClickListener(BaseRecycleAdapter.OnItemClickListener onClickListener){
        videodescadapter.setOnItemClickListener(onClickListener);
    }

    /**
     * Handles clicks on the count label in the header.
     */
    public void setOnChoiceNumListener(OnClickListener onClickListener){
        curseCount.setOnClickListener(onClickListener);
    }

    /**
     * Adds 8dp to the left of every button except the first, so the gaps fall only between
     * buttons.
     */
    private class CatalogSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position>0){
                outRect.set(AndroidUtilities.dp(8),0,0,0);
            }
        }
    }

    /**
     * Adds 12dp above every row except the first.
     */
    private class VideoDescSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position>0){
                outRect.set(0,AndroidUtilities.dp(12),0,0);
            }
        }
    }
}

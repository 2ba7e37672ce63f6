/*
 * Shows a course's video catalogue, its PPT list and an overlaid episode chooser, and keeps the
 * three views agreeing on which entry is playing. setOnlineCourse stores the course, but views are
 * filled only once initData has set inited, so either call order ends with populated views. Each
 * item click listener stores the tapped position in currPlayIndex, shares the tapped list with the
 * other views, reports the course through onCallBackListener and saves a study record via the API
 * client. autoPlayNext selects an entry through changeData and reports it the same way, and a
 * courseCatalogueUpdated notification refreshes all views from the held OnlineCourse.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoView;
import www.yishanxiang.ui.cell.boughtVideo.BoughtVideoDescItem;
import www.yishanxiang.ui.cell.boughtVideo.BoughtVideoListView;
import www.yishanxiang.ui.cell.boughtVideo.CatalogCountItem;
import www.yishanxiang.ui.cell.boughtVideo.ChoiceVideoNumView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class CourseCataloguePage extends NavBasePage implements CourseInfoView {

    /**
     * 课程列表
     */
    private final BoughtVideoListView videoListView;
    /**
     * 课程PPT列表
     */
    private final PPTListView pptListView;
    /**
     * 课程目录列表（目录，选集按钮点击显示）
     */
    private final ChoiceVideoNumView choiceVideoNumView;

    /**
     * 课程详情
     */
    private OnlineCourse onlineCourse;

    /** 课程目录数据 */
    private List<CataloguesCourse> cataloguesCourseList;

    /** 课程号 */
    private int courseNo;

    /**
     * Set once by initData. Until then, setOnlineCourse only stores the course and the index
     * without touching any view.
     */
    private boolean inited;

    /**
     * 列表点击后播放的位置
     */
    private int currPlayIndex = -1;

    private Context mContext;

    /**
     * Catalogue click: takes the catalogue list as the shared list and pushes it into the
     * description list and the chooser, so all three views show the same entry objects. The tapped
     * position becomes currPlayIndex.
     */
    private BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, CatalogCountItem> onCataLogItemClickListener = new BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, CatalogCountItem>() {
        @Override
        public void onClick(CataloguesCourse course, int pos, CatalogCountItem viewHolder) {
            cataloguesCourseList = videoListView.getCatalogData();
            currPlayIndex = pos;
            videoListView.setVideodecData(cataloguesCourseList);
            choiceVideoNumView.setData(cataloguesCourseList);
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(course);
            }
            //并记录播放记录
            ApplicationLoader.apiClient.saveStudyRecord(course.getCourseNo(), course.getCourseContentNo(), 1, null);
        }
    };

    /**
     * Mirror of the catalogue listener for the description list: its data becomes the shared list
     * and is pushed into the catalogue and the chooser.
     */
    private BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, BoughtVideoDescItem> onVideoItemClickListener = new BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, BoughtVideoDescItem>() {
        @Override
        public void onClick(CataloguesCourse course, int pos, BoughtVideoDescItem viewHolder) {
            cataloguesCourseList = videoListView.getVideDescData();
            currPlayIndex = pos;
            videoListView.setCatalogData(cataloguesCourseList);
            choiceVideoNumView.setData(cataloguesCourseList);
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(course);
            }
            //并记录播放记录
            ApplicationLoader.apiClient.saveStudyRecord(course.getCourseNo(), course.getCourseContentNo(), 1, null);
        }
    };

    /**
     * Chooser click: pushes the chooser's list into both lists of videoListView, then scrolls the
     * catalogue RecyclerView to the tapped position. The scroll is skipped when that RecyclerView
     * is null.
     */
    private BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, CatalogCountItem> onChoiceItemClickListener = new BaseRecycleAdapter.OnItemClickListener<CataloguesCourse, CatalogCountItem>() {
        @Override
        public void onClick(CataloguesCourse course, int pos, CatalogCountItem viewHolder) {
            cataloguesCourseList = choiceVideoNumView.getVideNumData();
            currPlayIndex = pos;
            videoListView.setCatalogData(cataloguesCourseList);
            videoListView.setVideodecData(cataloguesCourseList);
            //并记录播放记录
            ApplicationLoader.apiClient.saveStudyRecord(course.getCourseNo(), course.getCourseContentNo(), 1, null);
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(course);
            }
            if (videoListView.getCatalogRecycle() != null) {
                videoListView.getCatalogRecycle().scrollToPosition(pos);
            }
        }
    };

    /**
     * Toggles the chooser, calling down() when isShow() reports it shown and up() otherwise.
     */
    private View.OnClickListener onChoiceNumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (choiceVideoNumView.isShow()) {
                choiceVideoNumView.down();
            } else {
                choiceVideoNumView.up();
            }
        }
    };

    public CourseCataloguePage(Context context) {
        super(context);

        this.mContext = context;
        FrameLayout mainlayout = new FrameLayout(context);
        // The scroll view and the chooser share this FrameLayout. The chooser is added last at
        // full size, so it overlays the scrolling content instead of scrolling with it.
        addView(mainlayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        CusScrollView scrollView = new CusScrollView(context);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setBackgroundColor(0xfff0f0f0);
        mainlayout.addView(scrollView, LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT));

        {
            LinearLayout mainLinearlayout = new LinearLayout(context);
            mainLinearlayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(mainLinearlayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

            videoListView = new BoughtVideoListView(context);
            videoListView.setCatalogItemClickListener(onCataLogItemClickListener);
            videoListView.setVideoItemClickListener(onVideoItemClickListener);
            videoListView.setOnChoiceNumListener(onChoiceNumListener);
            mainLinearlayout.addView(videoListView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));

            pptListView = new PPTListView(context);
            mainLinearlayout.addView(pptListView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 5, 0, 0));

            choiceVideoNumView = new ChoiceVideoNumView(context);
            choiceVideoNumView.setOnChoiceItemClickListener(onChoiceItemClickListener);
            // Pins the chooser to the top of the overlay; gravity is assigned again directly on
            // the params.
            FrameLayout.LayoutParams params = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP);
            params.gravity = Gravity.TOP;
            mainlayout.addView(choiceVideoNumView, params);
        }
    }

    /**
     * playIndex is one-based: any value above zero becomes the zero-based currPlayIndex (3 becomes
     * 2), while zero or below keeps the current index. Once initData has run, the views are
     * refreshed right here.
     */
    public void setOnlineCourse(OnlineCourse onlineCourse, int playIndex) {
        this.onlineCourse = onlineCourse;
        if (playIndex > 0) {
            currPlayIndex = playIndex - 1;
        }
        if (inited && onlineCourse != null) {
            Course courseInfo = onlineCourse.getCourseInfo();
            List<CataloguesCourse> coursePPTList = onlineCourse.getCoursePPTList();
            cataloguesCourseList = onlineCourse.getCoursecatalogList();
            if (courseInfo != null) {
                this.courseNo = courseInfo.getCourseNo();
            }
            videoListView.setData(onlineCourse);
            choiceVideoNumView.setDescView(courseInfo.getPayType());
            if (coursePPTList != null && !coursePPTList.isEmpty()) {
                pptListView.setVisibility(VISIBLE);
                pptListView.setData(coursePPTList);
            } else {
                pptListView.setVisibility(GONE);
            }
            choiceVideoNumView.setData(cataloguesCourseList);

            // With isNext true, autoPlayNext does not advance; it reselects the entry at
            // currPlayIndex itself.
            if (currPlayIndex >= 0) {
                autoPlayNext(true);
            }
        }

    }

    @Override
    public void initData() {
        // Runs only on the first call. Its body repeats the refresh from setOnlineCourse, so a
        // course stored before the page was initialised is shown now.
        if (!inited) {
            inited = true;
            if (onlineCourse != null) {
                Course courseInfo = onlineCourse.getCourseInfo();
                List<CataloguesCourse> coursePPTList = onlineCourse.getCoursePPTList();
                cataloguesCourseList = onlineCourse.getCoursecatalogList();
                if (courseInfo != null) {
                    this.courseNo = courseInfo.getCourseNo();
                }
                videoListView.setData(onlineCourse);
                choiceVideoNumView.setDescView(courseInfo.getPayType());
                if (coursePPTList != null && !coursePPTList.isEmpty()) {
                    pptListView.setVisibility(VISIBLE);
                    pptListView.setData(coursePPTList);
                } else {
                    pptListView.setVisibility(GONE);
                }
                choiceVideoNumView.setData(cataloguesCourseList);

                if (currPlayIndex >= 0) {
                    autoPlayNext(true);
                }
            }
        }
    }

    public int getCurrPlayIndex() {
        return currPlayIndex;
    }

    /**
     * Returns the list currently shared by the three views, which is replaced whenever one of the
     * item listeners fires.
     */
    public List<CataloguesCourse> getCataloguesCourseList() {
        return cataloguesCourseList;
    }

    /**
     * 自动播放下一首
     */
    public void autoPlayNext(boolean isNext) {
        // A value of -1 means nothing has been chosen yet, so selection starts from the first
        // entry. isNext true plays currPlayIndex as it is, and false first advances it by one, so
        // index 2 becomes 3. The index keeps that new value even when no entry exists there and
        // nothing else happens.
        if (currPlayIndex == -1) {
            currPlayIndex = 0;
        }
        if (!isNext) {
            currPlayIndex += 1;
        }
        if (cataloguesCourseList != null && cataloguesCourseList.size() - 1 >= currPlayIndex) {
            CataloguesCourse course = changeData(currPlayIndex);
            // A viewState of 1 ends with a toast and no callback. By then, changeData has already
            // updated the playing flags if the entry's isFree or butStatus condition holds.
            if (course.getViewState() == 1) {
                BaseActivity baseActivity = (BaseActivity) mContext;
                baseActivity.showToast("章节未更新");
                return;
            }
            // Both adapters are refreshed so the new playing flags are drawn before the callback
            // reports the course.
            videoListView.notif();
            choiceVideoNumView.notif();
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(course);
            }
        }
    }

    /**
     * 将指定位置的条目标记为播放中并返回该条目
     */
    private CataloguesCourse changeData(int pos) {
        CataloguesCourse courses = null;
        // Walks the whole list, setting playing true on the entry at pos and false on every other
        // entry, but only for entries with isFree 1 or butStatus 2; the rest keep their flag. For
        // example, with pos 1 in a three-item list, entries 0 and 2 are cleared and entry 1 is
        // set. It returns the entry at pos whether or not its flag changed, or null when pos is
        // out of range.
        if (cataloguesCourseList != null && cataloguesCourseList.size() - 1 >= pos) {
            for (int i = 0; i < cataloguesCourseList.size(); i++) {
                CataloguesCourse course = cataloguesCourseList.get(i);
                if (pos == i) {
                    if (course.getIsFree() == 1 || course.getButStatus() == 2) {
                        course.setPlaying(true);
                    }
                    courses = course;
                } else {
                    if (course.getIsFree() == 1 || course.getButStatus() == 2) {
                        course.setPlaying(false);
                    }
                }
            }
        }
        return courses;
    }
    @Override
    public void didReceivedNotification(int id, String... args) {
        // Refreshes only the view contents. Unlike initData, it does not change PPT visibility,
        // cataloguesCourseList or currPlayIndex.
        if (id == NotificationController.courseCatalogueUpdated && onlineCourse != null) {
            Course courseInfo = onlineCourse.getCourseInfo();
            List<CataloguesCourse> coursePPTList = onlineCourse.getCoursePPTList();
            List<CataloguesCourse> coursecatalogList = onlineCourse.getCoursecatalogList();
            if (courseInfo != null) {
                this.courseNo = courseInfo.getCourseNo();
            }
            videoListView.setData(onlineCourse);
            pptListView.setData(coursePPTList);
            choiceVideoNumView.setData(coursecatalogList);
        }
    }

    /**
     * This and the following CourseInfoView callbacks do nothing on this page.
     */
    @Override
    public void onError(int status) {

    }

    @Override
    public void setData(OnlineCourse onlineCourse) {

    }

    @Override
    public void onLikeCourse(List<RecommendCourse> resultList) {

    }

    @Override
    public void onPractice(CataloguesCourse currenCourse) {

    }

    @Override
    public void onPraticeList(CcApiResult.PracticeListPager result) {

    }

    @Override
    public void onComment(CcApiResult.CommentListPager result) {

    }

    @Override
    public void onCommitComment(int status, Comment comment) {

    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public String getTitle() {
        // Fixed title this page returns from getTitle.
        return "课程目录";
    }
}

/*
 * Shows one course chapter's study materials (a lecture manuscript, a mind-map image and a PPT
 * file) as selectable tabs above a content area. lazyLoad requests the chapter list through the
 * presenter, and the result arrives in either an old or a new format. applyChapterData finds the
 * chapter whose id equals chapterId and copies its show flags and content. buildTabItems builds
 * the tabs and picks the default one, and setData renders it through showContent. A tab click
 * stores the tab's text in currentTabName and re-renders. The PPT tab reads the file name and URL
 * from JSON, checks storage permission, downloads the file with progress and displays it on the
 * main thread.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.utils.FileUtil;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.adapter.student.study.StudyLearnDataTabListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.StudyLearnDataItemBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryNewBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.professionalcourse.IChaptersNewView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DownloadUtil;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.study.StudyLearnDataView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

public class StudyLearnDataFragment extends BaseLazyFragment {


    private StudyLearnDataView learnDataView;
    private ProfessionalCoursePresenter coursePresenter;
    private StudyLearnDataTabListAdapter tabListAdapter;

    /**
     * Cached chapter lists from the last successful load, kept so switchChapter can rebuild the
     * tabs without another request; at most one of the two is filled by each response.
     */
    private List<StudyDirectoryNewBean.DataBean.RowsBean> newChapterRows;
    private List<StudyDirectoryBean.StudyDirectoryListBean> chapterRows;
    private boolean downloadFinished;
    /**
     * Set on the main thread when a download succeeds, just before it is displayed.
     */
    private File 	downloadedFile;
    //课堂文稿
    private String showChapterManuscript;//是否显示课堂文稿 1,显示
    private String chapterManuscript;//课堂文稿
    //思维导图
    private String showMindMap;//是否显示思维导图 1,显示
    private String mindMapUrl;//思维导图


    private String showChapterPpt;//是否显示ppt 1,显示
    private String chapterPptUrl;//ppt


    /**
     * Checked before any download and again in onRequestPermissionsResult after request code 163.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds the tab text that showContent matches against the literal names "课程文稿", "思维导图" and
     * "PPT"; it is set by buildTabItems and by tab clicks.
     */
    private String currentTabName = null;

    /**
     * Replaced by a new list on every buildTabItems call, and this list is the one handed to the
     * adapter.
     */
    private List<StudyLearnDataItemBean> tabItems = null;
    private List<ImageInfo> imageInfos = null;
    /**
     * Filled only from the first entry of the PPT JSON; if parsing fails they keep their earlier
     * values.
     */
    private String fileName, fileUrl;//文件名、下载地址

    private String courseId, studyPlanId, chapterId;

    /**
     * The ids identify the study plan and chapter whose materials are shown, and chapterId picks
     * the chapter out of the loaded list.
     */
    public StudyLearnDataFragment(String courseId, String studyPlanId, String chapterId) {
        this.courseId = courseId;
        this.studyPlanId = studyPlanId;
        this.chapterId = chapterId;
    }

    /**
     * With this constructor the ids stay null unless onCreate restores them from saved state.
     */
    public StudyLearnDataFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current value is passed as the default, so a missing key keeps whatever the
        // constructor set.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId", courseId);
            studyPlanId = savedInstanceState.getString("studyPlanId", studyPlanId);
            chapterId = savedInstanceState.getString("chapterId", chapterId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a fragment that the system recreates through the no-arg constructor still knows
        // which chapter to load.
        outState.putString("courseId", courseId);
        outState.putString("studyPlanId", studyPlanId);
        outState.putString("chapterId", chapterId);
    }

    /**
     * 思维导图-点击
     */
    private void bindMindMapClick() {
        // Re-registered every time the mind map is rendered; each call replaces the previous
        // listener on the same view.
        learnDataView.mindMappIv.setOnClickListener(view -> {
            openImagePreview(view);
        });
    }

    /**
     * 显示课程文稿 或者 思维导图 选中状态
     */
    private void showContent() {
        // Clears the previous tab's layout so only one content block is shown at a time.
        if (learnDataView.contentLay != null && learnDataView.contentLay.getChildCount() > 0) {
            learnDataView.contentLay.removeAllViews();
        }
        try {

            // At most one of the three branches runs, because currentTabName can equal only one of
            // the three names.
            if (!TextUtils.isEmpty(currentTabName)&&TextUtils.equals("课程文稿",currentTabName)){
                if (TextUtils.isEmpty(chapterManuscript)) {
                    showNoData();
                }else{
                    //课程文稿
                    learnDataView.contentLay.setPadding(TrackingCodes.dpSizes.get(8).intValue(),0,TrackingCodes.dpSizes.get(8).intValue(),0);
                    learnDataView.courseDraftLay(learnDataView.contentLay);
                    learnDataView.webView.initfte(chapterManuscript);
                }

            }
            if (!TextUtils.isEmpty(currentTabName)&&TextUtils.equals("思维导图",currentTabName)){
                if (TextUtils.isEmpty(mindMapUrl)) {
                    showNoData();
                }else {
                    //思维导图
                    learnDataView.mindMappLay(learnDataView.contentLay);
                    GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, mindMapUrl, learnDataView.mindMappIv,R.color.color_f7f7f7);
                    // Builds the one-image list that openImagePreview passes to the preview
                    // screen.
                    imageInfos = buildImageInfos(mindMapUrl);
                    //思维导图-点击
                    bindMindMapClick();
                }
            }
            if (!TextUtils.isEmpty(currentTabName)&&TextUtils.equals("PPT",currentTabName)){
                if (TextUtils.isEmpty(chapterPptUrl)) {
                    showNoData();
                }else {
                    //PPT-加载显示
                    if (mInstance instanceof CourseDetailActivity) {
                        ((CourseDetailActivity) mInstance).collapseAppBar();
                    }
                    learnDataView.pptLay(learnDataView.contentLay);
                    // parseFileInfo must run first, because it sets the fileName and fileUrl that
                    // the download uses.
                    parseFileInfo(chapterPptUrl);
                    checkPermissionAndDownload();
                }
            }
        } catch (Exception e) {
            // Any rendering failure is only printed, so the content area may stay empty.
            e.printStackTrace();
        }
    }


    private void checkPermissionAndDownload() {
        // Without the permission, a dialog explains the need, and only button 1 leads to the
        // system request with code 163; the download then continues in onRequestPermissionsResult.
        if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权手机存储权限，才能下载文件保存到本地", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int button, Dialog dialog) {
                    if (button == 1) {
                        PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                    }
                }
            });
        } else {
            downloadFile(fileUrl);
        }
    }

    /**
     * 根据下载完成的文件，显示对应的内容
     */
    private void displayDownloadedFile(File file) {
        // Guards against a download that finishes before the view exists.
        if (null == learnDataView) {
            return;
        }
        // When displayFile reports failure, the partly built layout is removed and the no-data
        // view takes its place.
        boolean success = learnDataView.displayFile(file, fileName);
        if (!success) {
            if (learnDataView.contentLay != null && learnDataView.contentLay.getChildCount() > 0) {
                learnDataView.contentLay.removeAllViews();
            }
            showNoData();
        }
    }


    /**
     * 暂无数据
     */
    private void showNoData() {
        learnDataView.noDataLay(learnDataView.contentLay);
    }


    private void initAdapter() {
        tabListAdapter = new StudyLearnDataTabListAdapter();
        learnDataView.learnDataTabRv.setAdapter(tabListAdapter);
    }


    /**
     * 解析文件的名称和url列表
     */
    private List<Map<String, String>> parseNameUrlList(String str) {
        // Returns null for an empty string or text without "[". Gson parses into a raw ArrayList,
        // so JSON objects become string-keyed maps. For example, [{"name":"a.pptx","url":"u"}]
        // gives one map with the name a.pptx and the url u. A parse error also returns null.
        if (TextUtils.isEmpty(str)) return null;
        if (!str.contains("[")) {
            return null;
        }
        List<Map<String, String>> arrayList = null;
        try {
            arrayList = new Gson().fromJson(str, ArrayList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * 根据position 处理选中状态
     */
    private void selectTab(int position) {
        // Marks only the item at position as selected; a position outside the list leaves every
        // item unselected.
        if (tabItems != null && tabItems.size() > 0) {
            for (int i = 0; i < tabItems.size(); i++) {
                if (i == position) {
                    tabItems.get(i).setIsSelect(1);
                } else {
                    tabItems.get(i).setIsSelect(0);
                }
            }
        }
        if (tabListAdapter != null) {
            // Pushes the updated selection to the adapter before the matching content is rendered.
            tabListAdapter.setList(tabItems);
        }
        showContent();
    }

    private void applyChapterData(List<StudyDirectoryNewBean.DataBean.RowsBean> newRows,
                                  List<StudyDirectoryBean.StudyDirectoryListBean> oldRows) {
        try {
            // In the new format, chapters are nested in rows. The break leaves only the inner
            // loop, so a later row with the same id overwrites an earlier match. A null chapter id
            // throws, and the catch at the bottom absorbs it.
            if (newRows != null && newRows.size() > 0) {
                StudyDirectoryNewBean.DataBean.RowsBean.CourseChapterListBean currentChapter = null;
                for (StudyDirectoryNewBean.DataBean.RowsBean rowsBean : newRows) {
                    if (rowsBean!=null&&rowsBean.getCourseChapterList() != null && rowsBean.getCourseChapterList().size() > 0) {
                        for (StudyDirectoryNewBean.DataBean.RowsBean.CourseChapterListBean chapterListBean : rowsBean.getCourseChapterList()) {
                            if (chapterListBean.getId().equals(chapterId)) {
                                currentChapter = chapterListBean;
                                break;
                            }
                        }
                    }
                }
                // With no match, nothing is rebuilt, and the tabs and content of the previous
                // chapter stay on screen.
                if (currentChapter == null) {
                    return;
                }
                //课堂文稿
                showChapterManuscript = currentChapter.getIsShowChapterManuscript();
                chapterManuscript = currentChapter.getChapterManuscript();
                //思维导图
                showMindMap = currentChapter.getIsShowMindMap();
                mindMapUrl = currentChapter.getMindMap();

                //PPT
                showChapterPpt = currentChapter.getIsShowChapterPpt();
                chapterPptUrl = currentChapter.getChapterPpt();

            }
            // The old format is a flat chapter list. When switchChapter passes both lists, values
            // from this list override the new-format ones, and a miss here returns before the tabs
            // are rebuilt, even if the new list matched.
            if (oldRows != null && oldRows.size() > 0) {
                StudyDirectoryBean.StudyDirectoryListBean currentChapter = null;
                for (StudyDirectoryBean.StudyDirectoryListBean chapterListBean : oldRows) {
                    if (chapterListBean.getId().equals(chapterId)) {
                        currentChapter = chapterListBean;
                        break;
                    }
                }
                if (currentChapter == null) {
                    return;
                }
                //课堂文稿
                showChapterManuscript = currentChapter.getIsShowChapterManuscript();
                chapterManuscript = currentChapter.getChapterManuscript();
                //思维导图
                showMindMap = currentChapter.getIsShowMindMap();
                mindMapUrl = currentChapter.getMindMap();

                //PPT
                showChapterPpt = currentChapter.getIsShowChapterPpt();
                chapterPptUrl = currentChapter.getChapterPpt();
            }
            // Tabs must be rebuilt before setData, because setData hands tabItems to the adapter
            // and renders the currentTabName chosen here.
            buildTabItems();
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadFile(String fileUrl) {
        // An empty URL, for example when PPT JSON parsing failed, makes the download a silent
        // no-op.
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        String destFileDir = DownloadUtil.getInstance().getExternalCachePath(mInstance);
        // The file is saved in the external cache directory under the name from the PPT JSON. The
        // UI work in the callbacks is posted through AndroidUtilities.post so that it runs on the
        // main thread.
        DownloadUtil.getInstance().download(fileUrl, destFileDir, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger2.info("liming", "-----onSuccessFile---");
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadedFile = file;
                        displayDownloadedFile(downloadedFile);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Logger2.info("liming", "-----onError---");
            }


            @Override
            public void onStart() {
                Logger2.info("liming", "-----onStart---");
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        learnDataView.seeekLlay.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onProgress(float range_percent, long step) {
                // Turns the fraction into a percent; for example, 0.456 becomes 45.6, which rounds
                // to 46. The layout hides once the value is above 99, which happens from a
                // fraction of 0.995 up.
                int currentProgress = Math.round(range_percent * 100);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        learnDataView.seekTv.setText(currentProgress + "%");
                        Logger2.info("liming", "-----downloadProgress---" + range_percent);
                        if (currentProgress > 99) {
                            learnDataView.seeekLlay.setVisibility(View.GONE);
                            downloadFinished=true;
                        }
                    }
                });
            }
        });
    }


    private void setData() {
        // Requires initData to have created the adapter; the adapter receives the same list object
        // held in tabItems.
        tabListAdapter.setNewInstance(tabItems);
        //显示内容。选中的内容
        //根据选中的类型显示不同的内容
        showContent();
    }

    private void loadChapters() {
        // Requests page 1 with up to 200 chapters. Either the old-format or the new-format
        // callback delivers the result, and every callback, including the error one, hides the
        // loading indicator that lazyLoad shows.
        coursePresenter.getChaptersNew(courseId, 1, 200, studyPlanId,"","", new IChaptersNewView() {

            @Override
            public void getChaptersData(StudyDirectoryBean bean) {
                LoadingUtils.hideLoading();
                // A non-zero code ends the call quietly, so the tabs stay empty.
                if (bean.getCode() != 0) {
                    return;
                }
                if (bean.getData().getDataList() == null) {
                    Logger2.error("StudyLearnDataFragment", "getChaptersData: 未获得数据");
                    return;
                }
                // Caching the rows lets switchChapter reuse them later.
                chapterRows = bean.getData().getDataList().getRows();
                applyChapterData(null, chapterRows);
            }

            @Override
            public void getChaptersNewData(StudyDirectoryNewBean bean) {
                LoadingUtils.hideLoading();
                if (bean.getCode() != 0) {
                    return;
                }
                if (bean.getData().getRows() == null) {
                    Logger2.error("StudyLearnDataFragment", "getChaptersNewData: 未获得数据");
                    return;
                }
                newChapterRows = bean.getData().getRows();
                applyChapterData(newChapterRows, null);
            }

            @Override
            public void getChaptersNewError(int code, String msg) {
                LoadingUtils.hideLoading();
                Logger2.error("StudyLearnDataFragment", "getChaptersNewError: 网络请求失败");
            }
        });
    }

    /**
     * 切换章节，重新生成tab数据
     */
    public void switchChapter(String chapterId) {
        // Uses only cached rows. If nothing has loaded yet, both lists are null, so the tabs are
        // rebuilt from the flags of the previous chapter.
        this.chapterId = chapterId;
        applyChapterData(newChapterRows, chapterRows);
        tabListAdapter.setNewInstance(tabItems);
    }

    @Override
    public View getLayoutView() {
        // The view and presenter are created here; initData and lazyLoad both depend on them.
        learnDataView = new StudyLearnDataView(mInstance);
        coursePresenter = new ProfessionalCoursePresenter(mInstance);
        return learnDataView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The adapter must exist before initListeners attaches the click handler and before
        // setData fills it.
        initAdapter();

    }

    @Override
    public void initListeners() {
        tabListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Debounces rapid taps so a double tap does not re-render or re-download twice.
            if (FileUtil.isFastClick()) return;
            // The clicked item's text becomes currentTabName, which showContent matches against
            // the fixed tab names.
            currentTabName = ((StudyLearnDataItemBean) adapter.getData().get(position)).getText();
            selectTab(position);
        });
    }

    //解析文件信息
    private void parseFileInfo(String pptValues) {
        if (TextUtils.isEmpty(pptValues)) return;
        List<Map<String, String>> paresList = parseNameUrlList(pptValues);
        if (paresList != null && paresList.size() > 0) {
            // Only the first entry is used, and any further files in the list are ignored.
            fileName = paresList.get(0).get("name");
            fileUrl = paresList.get(0).get("url");
        }
    }

    /**
     * An empty URL gives an empty list. Otherwise the list holds one entry that uses the same URL
     * for the thumbnail and the full image.
     */
    private List<ImageInfo> buildImageInfos(String url) {
        List<ImageInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return list;
        }
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setThumbnailUrl(url);
        imageInfo.setBigImageUrl(url);
        list.add(imageInfo);
        return list;
    }

    //获取tab数据及默认位置
    private void buildTabItems() {
        // Clearing the old list also empties it for the adapter, which still holds it until
        // setData passes it the new list.
        if (tabItems != null) {
            tabItems.clear();
        }
        tabItems = new ArrayList<>();
        //课程文稿
        if (!TextUtils.isEmpty(showChapterManuscript) && TextUtils.equals("1", showChapterManuscript)) {
            currentTabName = "课程文稿";
            tabItems.add(new StudyLearnDataItemBean("课程文稿", 1));
        }
        //思维导图
        if (!TextUtils.isEmpty(showMindMap) && TextUtils.equals("1", showMindMap)) {
            int selectDefault = 0;
            if (TextUtils.isEmpty(showChapterManuscript) || !TextUtils.equals("1", showChapterManuscript)) {
                currentTabName = "思维导图";
                selectDefault = 1;
            }
            tabItems.add(new StudyLearnDataItemBean("思维导图", selectDefault));

        }
        //PPT
        if (!TextUtils.isEmpty(showChapterPpt) && TextUtils.equals("1", showChapterPpt)) {
            int selectDefault = 0;
            if ((TextUtils.isEmpty(showChapterManuscript) || !TextUtils.equals("1", showChapterManuscript))&&
                    (TextUtils.isEmpty(showMindMap) || !TextUtils.equals("1", showMindMap))) {
                currentTabName = "PPT";
                selectDefault = 1;
            }
            tabItems.add(new StudyLearnDataItemBean("PPT", selectDefault));

        }
        // When every flag is off, a selected manuscript tab with empty text is forced, so
        // showContent falls through to the no-data view.
        if ((TextUtils.isEmpty(showChapterManuscript) || !TextUtils.equals("1", showChapterManuscript))&&
                (TextUtils.isEmpty(showMindMap) || !TextUtils.equals("1", showMindMap))
        && (TextUtils.isEmpty(showChapterPpt) || !TextUtils.equals("1", showChapterPpt))) {
            //都不显示
            currentTabName="课程文稿";
            showChapterManuscript="1";
            chapterManuscript="";
            tabItems.add(new StudyLearnDataItemBean("课程文稿", 1));
        }
    }

    @Override
    protected void lazyLoad() {
        // The loading indicator is hidden in each chapter-request callback.
        LoadingUtils.showLoading(mInstance);
        loadChapters();
    }


    private void openImagePreview(View v) {
        // The mind map is the only image, so the preview always opens at index 0.
        int position = 0;

        // The value stored under this key is passed unchanged to the preview screen under the same
        // key.
        String token= CacheStore.getStringValue("saveQzImg");
        Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveQzImg",token);
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        mInstance.startActivity(intent);
        // 平滑的切换效果
        mInstance.overridePendingTransition(0, 0);
    }


    @Override
    public void refresh() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 163 is the one used by checkPermissionAndDownload. If granted, the download
        // continues and the stored denial marker is removed. On a first denial, "1" is stored and
        // nothing else happens. Later denials, while the marker is present, show the permission
        // dialog instead.
        if (requestCode == 163 ){
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                downloadFile(fileUrl);

                if (!TextUtils.isEmpty( CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE)) ){
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty( CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))  ){
                     CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE,"1");
                      return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }
}

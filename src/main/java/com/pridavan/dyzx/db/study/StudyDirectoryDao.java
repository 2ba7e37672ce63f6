/*
 * Stores study directory (chapter) entries locally with LitePal and converts between
 * StudyDirectoryBean.StudyDirectoryListBean and the stored AudioStudyDirecBean. Boolean fields are
 * stored as "1"/"0" strings. The list bean's id is saved as chapterId. saveDirectories writes a
 * list and tags each row with a schedule id. toStudyDirectoryList converts loaded rows back, and
 * deleteAll or deleteByChapterDirId remove them. Exceptions are caught and printed, so failures
 * show up as null results or rows left unwritten.
 */
package com.pridavan.dyzx.db.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class StudyDirectoryDao {

    /**
     * Created lazily by getInstance on first use and then reused.
     */
    public static StudyDirectoryDao instance;

    private StudyDirectoryDao() {}

    public static StudyDirectoryDao getInstance() {

        if (instance == null) {
            instance = new StudyDirectoryDao();
        }

        return instance;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        try {
            // Removes every stored AudioStudyDirecBean row, whatever its chapter directory or
            // schedule.
            LitePal.deleteAll(AudioStudyDirecBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按章节目录删除
     */
    public void deleteByChapterDirId(String chapterDirId) {
        try {
            // The chapter directory id is passed as a bound argument to the "chapterDirId = ?"
            // condition.
            LitePal.deleteAll(AudioStudyDirecBean.class, "chapterDirId = ?", chapterDirId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转对象
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> toStudyDirectoryList(List<AudioStudyDirecBean> list) {

        // A null or empty input returns null rather than an empty list, so callers must null-check
        // the result.
        if (list == null || (list != null && list.size() <= 0)) {
            return null;
        }

        List<StudyDirectoryBean.StudyDirectoryListBean> studyDirectoryList = new ArrayList<>();

        try {

            for (AudioStudyDirecBean audioStudyBean : list) {

                StudyDirectoryBean.StudyDirectoryListBean studyDirectoryListBean = new StudyDirectoryBean.StudyDirectoryListBean();

                studyDirectoryListBean.setOrderRule(audioStudyBean.getOrderRule());
                studyDirectoryListBean.setChapterDirId(audioStudyBean.getChapterDirId());
                studyDirectoryListBean.setDirTitle(audioStudyBean.getDirTitle());
                studyDirectoryListBean.setDirsIndexNo(audioStudyBean.getDirsIndexNo());
                studyDirectoryListBean.setDirChapterCount(audioStudyBean.getDirChapterCount());
                // The stored chapterId becomes the list bean's id, mirroring saveDirectories.
                studyDirectoryListBean.setId(audioStudyBean.getChapterId());
                studyDirectoryListBean.setTimeLength(audioStudyBean.getTimeLength());
                studyDirectoryListBean.setVideoUrl(audioStudyBean.getVideoUrl());
                studyDirectoryListBean.setIsFree(audioStudyBean.getIsFree());
                studyDirectoryListBean.setCoverImg(audioStudyBean.getCoverImg());
                studyDirectoryListBean.setChapterName(audioStudyBean.getChapterName());
                studyDirectoryListBean.setChapterIndex(audioStudyBean.getChapterIndex());
                studyDirectoryListBean.setPlayNum(audioStudyBean.getPlayNum());
                studyDirectoryListBean.setIsCurrentLearnChapter(audioStudyBean.getIsCurrentLearnChapter());
                studyDirectoryListBean.setAlertMsg(audioStudyBean.getAlertMsg());
                studyDirectoryListBean.setLockStatus(audioStudyBean.getLockStatus());
                studyDirectoryListBean.setStreamStatus(audioStudyBean.getStreamStatus());
                studyDirectoryListBean.setRelCourseData(audioStudyBean.getRelCourseData());
                studyDirectoryListBean.setCourseWay(audioStudyBean.getCourseWay());
                // Only the exact string "1" maps to true; "0", null or anything else gives false.
                studyDirectoryListBean.setSelect(TextUtils.equals(audioStudyBean.getSelect(), "1"));
                studyDirectoryListBean.setStudyChapterStatus(audioStudyBean.getStudyChapterStatus());

                studyDirectoryListBean.setAuditUrl(audioStudyBean.getAuditUrl());
                studyDirectoryListBean.setChapterCoverImg(audioStudyBean.getChapterCoverImg());
                studyDirectoryListBean.setScheduleNum(audioStudyBean.getScheduleNum());

                // These four flags use the same "1" means true rule, matching the strings written
                // in saveDirectories.
                boolean isHideNextBtn = TextUtils.equals(audioStudyBean.getIsHideNextBtn(), "1");
                boolean isHideLastBtn = TextUtils.equals(audioStudyBean.getIsHideLastBtn(), "1");
                boolean isBuy = TextUtils.equals(audioStudyBean.getIsBuy(), "1");
                boolean isShowFirstTitle = TextUtils.equals(audioStudyBean.getIsShowFirstTitle(), "1");

                studyDirectoryListBean.setHideNextBtn(isHideNextBtn);
                studyDirectoryListBean.setHideLastBtn(isHideLastBtn);
                studyDirectoryListBean.setBuy(isBuy);
                studyDirectoryListBean.setShowFirstTitle(isShowFirstTitle);

                studyDirectoryListBean.setEndLength(audioStudyBean.getEndLength());

                studyDirectoryList.add(studyDirectoryListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return studyDirectoryList;
    }

    /**
     * 保存目录选集
     */
    public void saveDirectories(String scheduleId, List<StudyDirectoryBean.StudyDirectoryListBean> studyDirectoryListBeans) {

        // Null or empty input writes nothing.
        if (studyDirectoryListBeans != null && studyDirectoryListBeans.size() > 0) {

            try {

                for (StudyDirectoryBean.StudyDirectoryListBean studyDirectoryListBean : studyDirectoryListBeans) {

                    // A new object is built for each entry, so saving it adds rows; nothing stored
                    // earlier is replaced here.
                    AudioStudyDirecBean audioStudyBean = new AudioStudyDirecBean();

                    audioStudyBean.setOrderRule(studyDirectoryListBean.getOrderRule());
                    audioStudyBean.setChapterDirId(studyDirectoryListBean.getChapterDirId());
                    audioStudyBean.setDirTitle(studyDirectoryListBean.getDirTitle());
                    audioStudyBean.setDirsIndexNo(studyDirectoryListBean.getDirsIndexNo());
                    audioStudyBean.setDirChapterCount(studyDirectoryListBean.getDirChapterCount());
                    audioStudyBean.setChapterId(studyDirectoryListBean.getId());
                    audioStudyBean.setTimeLength(studyDirectoryListBean.getTimeLength());
                    audioStudyBean.setVideoUrl(studyDirectoryListBean.getVideoUrl());
                    audioStudyBean.setIsFree(studyDirectoryListBean.getIsFree());
                    audioStudyBean.setCoverImg(studyDirectoryListBean.getCoverImg());
                    audioStudyBean.setChapterName(studyDirectoryListBean.getChapterName());
                    audioStudyBean.setChapterIndex(studyDirectoryListBean.getChapterIndex());
                    audioStudyBean.setPlayNum(studyDirectoryListBean.getPlayNum());
                    audioStudyBean.setIsCurrentLearnChapter(studyDirectoryListBean.getIsCurrentLearnChapter());
                    audioStudyBean.setAlertMsg(studyDirectoryListBean.getAlertMsg());
                    audioStudyBean.setLockStatus(studyDirectoryListBean.getLockStatus());
                    audioStudyBean.setStreamStatus(studyDirectoryListBean.getStreamStatus());
                    audioStudyBean.setRelCourseData(studyDirectoryListBean.getRelCourseData());
                    audioStudyBean.setCourseWay(studyDirectoryListBean.getCourseWay());
                    // Booleans become "1" or "0", which toStudyDirectoryList reads back with
                    // TextUtils.equals.
                    audioStudyBean.setSelect(studyDirectoryListBean.isSelect() ? "1" : "0");
                    audioStudyBean.setStudyChapterStatus(studyDirectoryListBean.getStudyChapterStatus());

                    audioStudyBean.setAuditUrl(studyDirectoryListBean.getAuditUrl());
                    audioStudyBean.setChapterCoverImg(studyDirectoryListBean.getChapterCoverImg());
                    audioStudyBean.setScheduleNum(studyDirectoryListBean.getScheduleNum());

                    String isHideNextBtn = studyDirectoryListBean.isHideNextBtn() ? "1" : "0";
                    String isHideLastBtn = studyDirectoryListBean.isHideLastBtn() ? "1" : "0";
                    String isBuy = studyDirectoryListBean.isBuy() ? "1" : "0";
                    String isShowFirstTitle = studyDirectoryListBean.isShowFirstTitle() ? "1" : "0";

                    audioStudyBean.setIsHideNextBtn(isHideNextBtn);
                    audioStudyBean.setIsHideLastBtn(isHideLastBtn);
                    audioStudyBean.setIsBuy(isBuy);
                    audioStudyBean.setIsShowFirstTitle(isShowFirstTitle);

                    audioStudyBean.setEndLength(studyDirectoryListBean.getEndLength());
                    // scheduleId is written only here; toStudyDirectoryList does not copy it back
                    // into the list bean.
                    audioStudyBean.setScheduleId(scheduleId);
                    audioStudyBean.save();

                    // save reports success as a boolean. A failure is only logged, and the loop
                    // goes on with the next entry.
                    if (audioStudyBean.save()) {
                        Logger2.error("studydir", "studyDirectoryListBean----------添加数据成功");
                    } else {
                        Logger2.error("studydir", "studyDirectoryListBean----------添加数据失败");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

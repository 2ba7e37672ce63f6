/*
 * A bundle holding a numbered entry with its banner, title and body, plus a list of TodayKnowledge
 * items read from the daiDongTalkList key.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * HomeDaiDongModel as the server sends it; Gson fills the fields by name.
 */
public class HomeDaiDongModel implements Serializable {
    private int courseTrailerNo;
    private String bannerUrl;
    private String title;
    private String content;
    /**
     * Filled element by element as TodayKnowledge; it is left null when the key is absent, so
     * callers check before iterating.
     */
    private List<TodayKnowledge> daiDongTalkList;

    public int getCourseTrailerNo() {
        return courseTrailerNo;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<TodayKnowledge> getDaiDongTalkList() {
        return daiDongTalkList;
    }
}

/*
 * Holds a nested getter-and-setter view of one response. HomeBean adds a single data object to
 * whatever BaseBean carries, and HomeDataBean groups six lists, each of its own record type, so a
 * caller reaches any item by getData(), then a list getter, then an index. No method here computes
 * anything: every setter stores the reference it receives and every getter returns that same
 * reference. A list taken from a getter and then changed is therefore changed inside the bean too.
 * Only BottomBean.type has a non-default starting value, so every list and object field reads null
 * until something sets it.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class HomeBean extends BaseBean {
    /**
     * Stays null until setData is called, so a chain such as getData().getBanner() throws
     * NullPointerException on a bean whose data was never set.
     */
    private HomeDataBean data;

    public HomeDataBean getData() {
        return data;
    }

    public void setData(HomeDataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a HomeBean instance. The six lists are
     * independent, and any one of them may be null or empty on its own, so a reader must check
     * each list it uses.
     */
    public static class HomeDataBean {
        private List<BannerBean> banner;
        private List<BottomBean> bottom;
        private List<RemindBean> remind;
        private List<ExpertBean> expert;
        private List<LiveBean> liveBroadcast;
        private List<AskBean> ask;

        public List<AskBean> getAsk() {
            return ask;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BottomBean> getBottom() {
            return bottom;
        }

        public List<ExpertBean> getExpert() {
            return expert;
        }

        public List<LiveBean> getLiveBroadcast() {
            return liveBroadcast;
        }

        public List<RemindBean> getRemind() {
            return remind;
        }

        public void setAsk(List<AskBean> ask) {
            this.ask = ask;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setBottom(List<BottomBean> bottom) {
            this.bottom = bottom;
        }

        public void setExpert(List<ExpertBean> expert) {
            this.expert = expert;
        }

        public void setLiveBroadcast(List<LiveBean> liveBroadcast) {
            this.liveBroadcast = liveBroadcast;
        }

        public void setRemind(List<RemindBean> remind) {
            this.remind = remind;
        }

        /**
         * One entry of the bottom list. Every display value, money included, is kept as a string,
         * so any arithmetic on money needs the caller to parse it first.
         */
        public static class BottomBean {
            private String title;
            private String picture;
            private String name;
            private String avatar;
            private String money;
            private String content;
            /**
             * Starts at 1 rather than Java's default 0. A BottomBean created with new and never
             * given a type reports 1 from getType(), so code branching on the type treats such
             * entries as type 1.
             */
            private int type = 1;
            private String vipImg;
            /**
             * Nested record that stays null unless set, so entries without sign-up details return
             * null from getSignUp().
             */
            private SignUpBean signUp;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public SignUpBean getSignUp() {
                return signUp;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getVipImg() {
                return vipImg;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setSignUp(SignUpBean signUp) {
                this.signUp = signUp;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVipImg(String vipImg) {
                this.vipImg = vipImg;
            }

            /**
             * Every value, including activity_peoples and activity_time, is a string. Counts and
             * times therefore arrive unparsed and must be converted by the caller; an unset value
             * reads null.
             */
            public static class SignUpBean {
                private String activity_address;
                private String activity_peoples;
                private String activity_picture;
                private String activity_propaganda;
                private String activity_time;
                private String activity_title;

                public String getActivity_address() {
                    return activity_address;
                }

                public String getActivity_peoples() {
                    return activity_peoples;
                }

                public String getActivity_picture() {
                    return activity_picture;
                }

                public String getActivity_propaganda() {
                    return activity_propaganda;
                }

                public String getActivity_time() {
                    return activity_time;
                }

                public String getActivity_title() {
                    return activity_title;
                }

                public void setActivity_address(String activity_address) {
                    this.activity_address = activity_address;
                }

                public void setActivity_peoples(String activity_peoples) {
                    this.activity_peoples = activity_peoples;
                }

                public void setActivity_picture(String activity_picture) {
                    this.activity_picture = activity_picture;
                }

                public void setActivity_propaganda(String activity_propaganda) {
                    this.activity_propaganda = activity_propaganda;
                }

                public void setActivity_time(String activity_time) {
                    this.activity_time = activity_time;
                }

                public void setActivity_title(String activity_title) {
                    this.activity_title = activity_title;
                }
            }
        }

        /**
         * Mixes typed and untyped fields. Ids, paths and timestamps are strings, four flags are
         * ints, and routeContent, remark and searchValue are declared as Object, so a caller must
         * check their runtime type before casting.
         */
        public static class BannerBean {

            private String id;
            private String fileId;
            /**
             * fileType, advertiseType, advertiseStatus and isRoute are primitive ints, so an unset
             * value cannot be told apart from an explicit 0.
             */
            private int fileType;
            private String filePath;
            private String fileSuffix;
            private String coverImg;
            private int advertiseType;
            private int advertiseStatus;
            /**
             * Typed as Object, so whatever is stored comes back without conversion. Casting it to
             * a specific type throws ClassCastException if the stored object is of another type.
             */
            private Object routeContent;
            private int isRoute;
            private String createBy;
            /**
             * createTime and updateTime are kept as text, so ordering or comparing banners by time
             * needs parsing first.
             */
            private String createTime;
            private String updateBy;
            private String updateTime;
            private Object remark;
            private Object searchValue;
            private ParamsBean params;
            /**
             * A string rather than a boolean or int, so checks against it must use string
             * equality.
             */
            private String delFlag;

            public int getAdvertiseStatus() {
                return advertiseStatus;
            }

            public int getAdvertiseType() {
                return advertiseType;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getFileId() {
                return fileId;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFileSuffix() {
                return fileSuffix;
            }

            public int getFileType() {
                return fileType;
            }

            public String getId() {
                return id;
            }

            public int getIsRoute() {
                return isRoute;
            }

            public ParamsBean getParams() {
                return params;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getRouteContent() {
                return routeContent;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAdvertiseStatus(int advertiseStatus) {
                this.advertiseStatus = advertiseStatus;
            }

            public void setAdvertiseType(int advertiseType) {
                this.advertiseType = advertiseType;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setFileSuffix(String fileSuffix) {
                this.fileSuffix = fileSuffix;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsRoute(int isRoute) {
                this.isRoute = isRoute;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteContent(Object routeContent) {
                this.routeContent = routeContent;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Declares no fields or methods, so getParams() yields either null or a holder that
             * carries no data.
             */
            public static class ParamsBean {
            }
        }

        public static class RemindBean {

            /**
             * Declared without private, so classes in the same package can read and assign titles
             * directly as well as through the accessors. The list is null until set.
             */
            List<String> titles;

            public List<String> getTitles() {
                return titles;
            }

            public void setTitles(List<String> titles) {
                this.titles = titles;
            }
        }

        /**
         * Has both a no-argument constructor and a three-argument one, so it can be filled field
         * by field or built in one call.
         */
        public static class ExpertBean {
            private String title;
            private String context;
            private String expertNum;

            /**
             * Written out because declaring the three-argument constructor removes Java's implicit
             * no-argument one; any new ExpertBean() call depends on this line.
             */
            public ExpertBean() {
            }

            public String getContext() {
                return context;
            }

            public String getExpertNum() {
                return expertNum;
            }

            public String getTitle() {
                return title;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setExpertNum(String expertNum) {
                this.expertNum = expertNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Takes title, context and expertNum in that order. All three are strings, so swapping
             * any two still compiles, and callers must keep the order.
             */
            public ExpertBean(String title, String context, String expertNum) {
                this.title = title;
                this.context = context;
                this.expertNum = expertNum;
            }
        }

        public static class LiveBean {
            private String title;
            private String className;
            /**
             * type, money and people are ints that read 0 until set, unlike BottomBean, where
             * money is a string and type starts at 1.
             */
            private int type;
            private String time;
            private int money;
            private int people;
            private String bg;

            /**
             * Kept alongside the six-argument constructor so a LiveBean can still be created empty
             * and filled through setters.
             */
            public LiveBean() {
            }

            public String getBg() {
                return bg;
            }

            public String getClassName() {
                return className;
            }

            public int getMoney() {
                return money;
            }

            public int getPeople() {
                return people;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setBg(String bg) {
                this.bg = bg;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Sets six of the seven fields. bg is not a parameter, so new LiveBean("t", "c", 1,
             * "10:00", 0, 5) has money 0, people 5 and returns null from getBg() until setBg is
             * called.
             */
            public LiveBean(String title, String className, int type, String time, int money, int people) {
                this.title = title;
                this.className = className;
                this.type = type;
                this.time = time;
                this.money = money;
                this.people = people;
            }
        }

        public static class AskBean {
            private String title;
            /**
             * A primitive int, so an unset message count reads 0.
             */
            private int msgNum;
            /**
             * Stays null until setHeadImgs is called, so a caller counting images should treat
             * null like an empty list.
             */
            private List<String> headImgs;

            public List<String> getHeadImgs() {
                return headImgs;
            }

            public int getMsgNum() {
                return msgNum;
            }

            public String getTitle() {
                return title;
            }

            public void setHeadImgs(List<String> headImgs) {
                this.headImgs = headImgs;
            }

            public void setMsgNum(int msgNum) {
                this.msgNum = msgNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

/*
 * Models a nested result. DataDTO holds total, code, msg and a list of RowsDTO; each RowsDTO holds
 * a list of MapListInfoDTO; each MapListInfoDTO holds a list of UserAvatarDTO. Every getter
 * returns the stored value as it is, so unset lists and Strings come back null and unset ints come
 * back 0. The nested classes are static, so each level can be built and filled on its own, and
 * MinePlanBean holds a MapListInfoDTO directly.
 */
package com.pridavan.dyzx.bean.student.mine;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class MinePlanResponseBean extends BaseBean {

  /**
   * Null until setData runs, so calling getData().getRows() on an unset instance throws a
   * NullPointerException.
   */
  private DataDTO data;

  public DataDTO getData() {
    return data;
  }

  public void setData(DataDTO data) {
    this.data = data;
  }

  public static class DataDTO {
    /**
     * total : 1
     * code : 200
     * msg : 查询成功
     */

    private int total;
    /**
     * Kept inside DataDTO next to total and rows, separate from any fields the outer class
     * inherits.
     */
    private int code;
    private String msg;
    /**
     * Null when unset. total is a separate int and is never derived from this list's size.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
      return total;
    }

    public int getCode() {
      return code;
    }

    public String getMsg() {
      return msg;
    }

    public List<RowsDTO> getRows() {
      return rows;
    }

    public void setTotal(int total) {
      this.total = total;
    }

    public void setCode(int code) {
      this.code = code;
    }

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setRows(List<RowsDTO> rows) {
      this.rows = rows;
    }

    public static class RowsDTO {
      /**
       * id : 692
       * developPlanId : 100
       * level4Name : 初赛
       */

      private String id;
      /**
       * The sample value is numeric but is stored as a String, so code comparing ids must use
       * equals rather than ==.
       */
      private String developPlanId;
      private String level4Name;
      /**
       * Null when unset. Each element is one MapListInfoDTO, the same type MinePlanBean keeps a
       * single instance of.
       */
      private List<MapListInfoDTO> mapListInfo;

      public String getId() {
        return id;
      }

      public String getDevelopPlanId() {
        return developPlanId;
      }

      public String getLevel4Name() {
        return level4Name;
      }

      public List<MapListInfoDTO> getMapListInfo() {
        return mapListInfo;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setDevelopPlanId(String developPlanId) {
        this.developPlanId = developPlanId;
      }

      public void setLevel4Name(String level4Name) {
        this.level4Name = level4Name;
      }

      public void setMapListInfo(List<MapListInfoDTO> mapListInfo) {
        this.mapListInfo = mapListInfo;
      }

      /**
       * Static nested, so outside code can name it as
       * MinePlanResponseBean.DataDTO.RowsDTO.MapListInfoDTO, which is how MinePlanBean refers to
       * it. Its sample id has seventeen digits, beyond int range, and a String keeps every digit.
       */
      public static class MapListInfoDTO {
        /**
         * id : 17099603306554531
         * isExpired : 0
         * joinId : 101
         * level5Name : 学科综合课：第1套
         * planName : 加开学科综合课学习理论2年
         * joinNum : 2
         */

        private String id;
        /**
         * An int, so a missing value reads as 0, and a stored 0 cannot be told apart from one that
         * was never set.
         */
        private int isExpired;
        private String joinId;
        private String level5Name;
        private String planName;
        private int joinNum;
        /**
         * clockInCount and executeCycle are plain ints with no range check; each reads 0 when
         * never set.
         */
        private int clockInCount;
        private int executeCycle;
        /**
         * Null when unset. Each element pairs an id with a headPortrait string, both returned as
         * stored.
         */
        private List<UserAvatarDTO> userAvatar;

        public String getId() {
          return id;
        }

        public int getIsExpired() {
          return isExpired;
        }

        public String getJoinId() {
          return joinId;
        }

        public String getLevel5Name() {
          return level5Name;
        }

        public int getClockInCount() {
          return clockInCount;
        }

        public int getExecuteCycle() {
          return executeCycle;
        }

        public String getPlanName() {
          return planName;
        }

        public int getJoinNum() {
          return joinNum;
        }

        public List<UserAvatarDTO> getUserAvatar() {
          return userAvatar;
        }

        public void setId(String id) {
          this.id = id;
        }

        public void setIsExpired(int isExpired) {
          this.isExpired = isExpired;
        }

        public void setJoinId(String joinId) {
          this.joinId = joinId;
        }

        public void setLevel5Name(String level5Name) {
          this.level5Name = level5Name;
        }

        public void setPlanName(String planName) {
          this.planName = planName;
        }

        public void setJoinNum(int joinNum) {
          this.joinNum = joinNum;
        }

        public void setUserAvatar(List<UserAvatarDTO> userAvatar) {
          this.userAvatar = userAvatar;
        }

        public void setClockInCount(int clockInCount) {
          this.clockInCount = clockInCount;
        }

        public void setExecuteCycle(int executeCycle) {
          this.executeCycle = executeCycle;
        }

        public static class UserAvatarDTO {
          /**
           * id : 17100395348329285
           */

          private String id;
          private String headPortrait;

          public String getId() {
            return id;
          }

          public String getHeadPortrait() {
            return headPortrait;
          }

          public void setId(String id) {
            this.id = id;
          }

          public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
          }
        }
      }
    }
  }
}

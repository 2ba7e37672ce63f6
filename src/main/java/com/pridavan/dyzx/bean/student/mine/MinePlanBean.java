/*
 * Holds one entry that pairs developPlanId, id and level4Name, named like the RowsDTO fields, with
 * a single MapListInfoDTO from MinePlanResponseBean, a level5Name and a title flag. It does not
 * extend BaseBean, and isTitle is its only field with an initial value.
 */
package com.pridavan.dyzx.bean.student.mine;

public class MinePlanBean {
  private String developPlanId;

  private String id;

  /**
   * Refers to the nested MinePlanResponseBean type by its full path, so that class must keep this
   * nesting for this one to compile.
   */
  private MinePlanResponseBean.DataDTO.RowsDTO.MapListInfoDTO infoDTO;

  private String level4Name;

  private String level5Name;

  /**
   * Starts true, so a new instance counts as a title until setTitle(false) is called.
   */
  private boolean isTitle = true;

  public String getDevelopPlanId() {
    return developPlanId;
  }

  public String getId() {
    return id;
  }

  public MinePlanResponseBean.DataDTO.RowsDTO.MapListInfoDTO getInfoDTO() {
    return infoDTO;
  }

  public String getLevel4Name() {
    return level4Name;
  }

  public String getLevel5Name() {
    return level5Name;
  }

  public boolean isTitle() {
    return isTitle;
  }

  public void setDevelopPlanId(String developPlanId) {
    this.developPlanId = developPlanId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInfoDTO(MinePlanResponseBean.DataDTO.RowsDTO.MapListInfoDTO infoDTO) {
    this.infoDTO = infoDTO;
  }

  public void setLevel4Name(String level4Name) {
    this.level4Name = level4Name;
  }

  public void setLevel5Name(String level5Name) {
    this.level5Name = level5Name;
  }

  public void setTitle(boolean title) {
    isTitle = title;
  }
}

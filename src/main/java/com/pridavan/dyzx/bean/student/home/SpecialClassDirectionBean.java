/*
 * Plain data holder for one class-type option. It carries display fields (cover image, hot icon,
 * name, tag, type) and two selection flags that callers set and read.
 */
package com.pridavan.dyzx.bean.student.home;

public class SpecialClassDirectionBean {

    private String coverImg;//封面
    private String hotIcon;//热门图标
    private String id;
    private String name;//班型名称
    private String tagName;//标签名称
    private String type;//班型类型

    /**
     * Both flags are primitive booleans, so they are false until set. This class does not tie one
     * to the other; any link between them lives in the code that sets them.
     */
    private boolean hasSelectedInitial;
    private boolean selected;


    public String getCoverImg() {
        return coverImg;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTagName() {
        return tagName;
    }

    public String getType() {
        return type;
    }

    public boolean isHasSelectedInitial() {
        return hasSelectedInitial;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setHasSelectedInitial(boolean hasSelectedInitial) {
        this.hasSelectedInitial = hasSelectedInitial;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setType(String type) {
        this.type = type;
    }
}

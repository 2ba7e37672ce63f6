/*
 * Selectable issue label that a tag view reads through TagModel, backed by an id, a label name, a
 * label type and a selection flag; Serializable.
 */
package com.pridavan.dyzx.ydoctorai.bean.other;

import com.pridavan.dyzx.view.tag.TagModel;

import java.io.Serializable;

public class ChatIssueLabelListModel implements TagModel, Serializable {

    /*id	string	id
            labelName	string	标签名	必填
            labelType	string	分类（0:用户创建,1:系统预设）	必填
            select	boolean	是否选中	非必填*/

    private String id;

    private String labelName;

    private String labelType;

    /**
     * The only constructor overwrites this, so the false default never survives construction.
     */
    private boolean select = false;

    public ChatIssueLabelListModel(String id, String labelName, String labelType, boolean isSelect) {
        this.id = id;
        this.labelName = labelName;
        this.labelType = labelType;
        this.select = isSelect;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return labelName;
    }

    @Override
    public String getValue() {
        // The tag's value is the label type, not the name: per the field notes, "0" marks a
        // user-created label and "1" a system preset.
        return labelType;
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

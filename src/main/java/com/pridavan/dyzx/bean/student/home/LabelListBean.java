/*
 * Models a list of labels with its own code, msg and data fields rather than extending BaseBean.
 * Each label DataBean implements TagModel, so it can be used wherever a TagModel is expected.
 * Through that interface a label exposes getId, getName, getValue and isSelect, which map to id,
 * labelName, labelType and select. Both classes are Serializable, so the whole list and single
 * labels can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.view.tag.TagModel;

import java.io.Serializable;
import java.util.List;

public class LabelListBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements TagModel, Serializable {
        /**
         * isAdd defaults to 0 and select to false, so a freshly built label is unselected; the
         * three int fields below also default to 0.
         */
        private int isAdd = 0;

        private String labelType;
        private String labelName;
        private String id;
        private String labelLevel;
        private boolean select = false;

        private int priceType;//费用
        /**
         * IsBtnIcon and OnBtnIcon start with a capital letter, so their setters assign them
         * without this; the lower-case parameter names do not shadow them.
         */
        private int IsBtnIcon;//按钮0闭合状态图标
        private int OnBtnIcon;//按钮1开启状态图标

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getIsBtnIcon() {
            return IsBtnIcon;
        }

        public void setIsBtnIcon(int isBtnIcon) {
            IsBtnIcon = isBtnIcon;
        }

        public int getOnBtnIcon() {
            return OnBtnIcon;
        }

        public void setOnBtnIcon(int onBtnIcon) {
            OnBtnIcon = onBtnIcon;
        }

        @Override
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String getId() {
            // TextUtils.isEmpty is true for both null and "", so a missing id comes back as an
            // empty string and never as null.
            if (TextUtils.isEmpty(id)) {
                return "";
            }

            return id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelLevel() {
            return labelLevel;
        }

        public void setLabelLevel(String labelLevel) {
            this.labelLevel = labelLevel;
        }

        public String getLabelName() {
            if (TextUtils.isEmpty(labelName)) {
                return "";
            }
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        @Override
        public String getName() {
            // Unlike getLabelName, this returns labelName unguarded, so a tag can receive null
            // where getLabelName would give "".
            return labelName;
        }

        @Override
        public String getValue() {
            // The tag value is labelType, not id, so two labels of the same type share a value.
            return labelType;
        }
    }
}

package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PayTypeList as the server sends it; Gson fills the fields by name.
 */
public class PayTypeList implements Serializable {
    private String paramKey;
    private boolean checked;
    private int payType;
    private double overMoney;
    private String paramName;
    private String payIco;

    public String getParamKey() {
        return paramKey;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPayType() {
        return payType;
    }

    public double getOverMoney() {
        return overMoney;
    }

    public String getParamName() {
        return paramName;
    }

    public String getPayIco() {
        return payIco;
    }
}

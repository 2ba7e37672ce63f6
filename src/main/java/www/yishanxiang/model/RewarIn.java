package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * RewarIn as the server sends it; Gson fills the fields by name.
 */
public class RewarIn implements Serializable {
    private int totalDiamondNum;
    private List<RewarIn.DiamondDetailListBean> diamondDetailList;

    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    public List<RewarIn.DiamondDetailListBean> getDiamondDetailList() {
        return diamondDetailList;
    }

    public static class DiamondDetailListBean implements Serializable {
    }
}

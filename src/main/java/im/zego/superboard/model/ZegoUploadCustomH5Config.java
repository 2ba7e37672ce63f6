package im.zego.superboard.model;

import java.util.ArrayList;

/**
 * Description: 第三方 H5 文档上传参数 .
 * <p>
 */
public class ZegoUploadCustomH5Config {

    /** 页面宽度 */
    public int width;

    /** 页面高度 */
    public int height;

    /** 页数 */
    public int pageCount;

    /** 各页缩略图地址，可为空；不为空时数量须与页数相同 */
    public ArrayList<String> thumbnailList;
}

package im.zego.superboard.model;

/**
 * Description: 自定义鼠标指针的属性 .
 * <p>
 */
public class ZegoSuperBoardCursorAttribute {

    /** 指针图片地址：网络地址或本地文件 */
    public String url;

    /** 指针热点相对图片左上角的水平偏移 */
    public int pox_x;

    /** 指针热点相对图片左上角的垂直偏移 */
    public int pox_y;
}

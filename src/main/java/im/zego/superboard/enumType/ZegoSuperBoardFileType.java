/*
 * Each type maps to a distinct single bit, from 1 up to 4096, read through getValue, and Unknown
 * is 0; the enum's ordinals are not these values.
 */
package im.zego.superboard.enumType;

/**
 * Description: 文件类型，数值与文档 SDK 的文件类型相同 .
 * <p>
 */
public enum ZegoSuperBoardFileType {
    Unknown(0),
    PPT(1),
    DOC(2),
    ELS(4),
    PDF(8),
    IMG(16),
    TXT(32),
    PDFAndImages(256),
    DynamicPPTH5(512),
    CustomH5(4096);

    private final int value;

    ZegoSuperBoardFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

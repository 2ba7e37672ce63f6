/*
 * Names five background-image alignments with the consecutive int codes 0 to 4, which getType
 * returns as stored.
 */
package im.zego.superboard.enumType;

/**
 * Description: 背景图片的对齐方式，数值与白板的对齐方式相同 .
 * <p>
 */
public enum ZegoSuperBoardViewImageFitMode {
    Left(0),
    Right(1),
    Top(2),
    Bottom(3),
    Center(4);

    private final int type;

    ZegoSuperBoardViewImageFitMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.whiteboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawing settings per graphic type (1 pen, 2 text, 4 line, 8 rectangle, 16 ellipse, 128
 * laser, as the app uses them).
 */
public final class ZegoWhiteboardSettings {

    private static final Map<Integer, Integer> colors = new HashMap<>();
    private static final Map<Integer, Integer> sizes = new HashMap<>();
    private static final Map<Integer, Boolean> strokes = new HashMap<>();
    private static final Map<Integer, Boolean> bolds = new HashMap<>();
    private static final Map<Integer, Boolean> italics = new HashMap<>();

    private ZegoWhiteboardSettings() {
    }

    public static synchronized void setGraphicColor(int graphicType, int color) {
        colors.put(graphicType, color);
    }

    public static synchronized void setGraphicSize(int graphicType, int size) {
        sizes.put(graphicType, size);
    }

    public static synchronized void setGraphicStroke(int graphicType, boolean stroke) {
        strokes.put(graphicType, stroke);
    }

    public static synchronized boolean getGraphicStroke(int graphicType) {
        Boolean stroke = strokes.get(graphicType);
        return stroke != null && stroke;
    }

    public static synchronized void setGraphicBold(int graphicType, boolean bold) {
        bolds.put(graphicType, bold);
    }

    public static synchronized void setGraphicItalic(int graphicType, boolean italic) {
        italics.put(graphicType, italic);
    }
}

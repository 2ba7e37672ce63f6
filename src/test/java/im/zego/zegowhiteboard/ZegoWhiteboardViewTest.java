/*
 * Draws on a real ZegoWhiteboardView with native graphics and reads the rendered pixels back to
 * check each tool. openBoard initialises the process-wide ZegoWhiteboardManager, creates a
 * one-page board and lays it out at 1280x720, so drag coordinates are board pixels. The tool is
 * set on the manager, not on the view, and both the tool and the init outlive a test; setUp and
 * tearDown undo them. inkNear looks for the brush colour around one point, while inkedPixels
 * counts it over the whole board.
 */
package im.zego.zegowhiteboard;

import static com.pridavan.dyzx.Screens.drag;
import static com.pridavan.dyzx.Screens.inkedPixels;
import static com.pridavan.dyzx.Screens.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZegoWhiteboardViewTest {

    /**
     * The manager's tool as the process had it, read before any test changes it.
     */
    private int defaultTool;

    @Before
    public void setUp() {
        defaultTool = ZegoWhiteboardManager.getInstance().getToolType();
    }

    /** The manager is one per process: the next test finds its default tool and no board. */
    @After
    public void tearDown() {
        ZegoWhiteboardManager.getInstance().setToolType(defaultTool);
        ZegoWhiteboardManager.getInstance().uninit();
    }

    @Test
    public void penStrokeDrawsOnTheWhiteboard() {
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        ZegoWhiteboardView board = openBoard(manager);
        // Counted before drawing, so the check holds whatever the empty board already shows.
        int before = inkedPixels(board);

        manager.setToolType(1);
        // Five points from (200,200) to (400,360) make a pen stroke with tool type 1.
        drag(board, new float[][]{{200, 200}, {260, 240}, {320, 300}, {400, 360}, {400, 360}});

        assertTrue(inkedPixels(board) > before);
    }

    @Test
    public void shapeToolsDrawTheirOutlineWhereDragged() {
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        ZegoWhiteboardView board = openBoard(manager);

        // Rectangle: all four edges, including its corner, with an empty inside.
        manager.setToolType(8);
        // Pressed at (100,100) and released at (300,250), so the edges lie at x 100 and 300 and at
        // y 100 and 250. (200,100), (100,175), (300,175) and (200,250) are edge midpoints, and
        // (200,175) is the empty centre.
        drag(board, new float[][]{{100, 100}, {200, 160}, {300, 250}, {300, 250}});
        assertTrue(inkNear(board, 200, 100));
        assertTrue(inkNear(board, 100, 175));
        assertTrue(inkNear(board, 300, 175));
        assertTrue(inkNear(board, 200, 250));
        assertTrue(inkNear(board, 100, 100));
        assertFalse(inkNear(board, 200, 175));

        // Ellipse: touches the middle of each side of the dragged box, not its corners.
        manager.setToolType(16);
        // The box runs from (500,100) to (800,300) with its centre at (650,200). The ellipse
        // passes through (650,100), (500,200), (800,200) and (650,300), but not the corner
        // (500,100) or the centre.
        drag(board, new float[][]{{500, 100}, {600, 160}, {800, 300}, {800, 300}});
        assertTrue(inkNear(board, 650, 100));
        assertTrue(inkNear(board, 500, 200));
        assertTrue(inkNear(board, 800, 200));
        assertTrue(inkNear(board, 650, 300));
        assertFalse(inkNear(board, 500, 100));
        assertFalse(inkNear(board, 650, 200));

        // Line: from the press to the release point.
        manager.setToolType(4);
        // (250,575) is halfway between press and release, while (100,650) is a corner of their box
        // and lies off the line.
        drag(board, new float[][]{{100, 500}, {200, 550}, {400, 650}, {400, 650}});
        assertTrue(inkNear(board, 100, 500));
        assertTrue(inkNear(board, 250, 575));
        assertTrue(inkNear(board, 400, 650));
        assertFalse(inkNear(board, 100, 650));
    }

    @Test
    public void eraserRemovesTheStrokeItTouches() {
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        ZegoWhiteboardView board = openBoard(manager);
        int before = inkedPixels(board);
        manager.setToolType(1);
        drag(board, new float[][]{{200, 200}, {260, 240}, {320, 300}, {400, 360}, {400, 360}});
        assertTrue(inkedPixels(board) > before);

        manager.setToolType(64);
        // A press and release at (320,300), a point on the stroke. The count returning to its
        // empty value shows the whole stroke went, not just the pixels under the eraser.
        drag(board, new float[][]{{320, 300}, {320, 300}});

        assertEquals(before, inkedPixels(board));
    }

    @Test
    public void selectorDragMovesTheShape() {
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        ZegoWhiteboardView board = openBoard(manager);
        manager.setToolType(8);
        drag(board, new float[][]{{100, 100}, {200, 160}, {300, 250}, {300, 250}});
        assertTrue(inkNear(board, 100, 175));

        manager.setToolType(32);
        // Pressing on the left edge at (100,175) and releasing at (500,225) moves the shape by
        // (400,50), so it now spans (500,150) to (700,300). (500,225) is its new left edge,
        // (700,225) its right edge and (600,150) its top, while the old left and top edges are
        // blank.
        drag(board, new float[][]{{100, 175}, {300, 205}, {500, 225}, {500, 225}});

        assertTrue(inkNear(board, 500, 225));
        assertTrue(inkNear(board, 700, 225));
        assertTrue(inkNear(board, 600, 150));
        assertFalse(inkNear(board, 100, 175));
        assertFalse(inkNear(board, 200, 100));
    }

    /** Opens a 16:9 one-page board as ZegoSuperBoardManagerImpl.createWhiteboardView does, laid out at 1280x720. */
    private static ZegoWhiteboardView openBoard(ZegoWhiteboardManager manager) {
        // An array, so the lambda can write it. The initial -1 makes a callback that never runs
        // fail the check below.
        final int[] initCode = {-1};
        manager.init(RuntimeEnvironment.getApplication(), code -> initCode[0] = code);
        // Runs the callbacks posted to the main looper, so the init code has arrived before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, initCode[0]);

        ZegoWhiteboardViewModel model = new ZegoWhiteboardViewModel();
        model.setAspectWidth(16);
        model.setAspectHeight(9);
        model.setPageCount(1);
        model.setName("board");
        final ZegoWhiteboardView[] created = {null};
        // The view arrives through the callback. created stays null if the callback never runs,
        // which assertNotNull catches.
        manager.createWhiteboardView(model, (code, view) -> created[0] = view);
        ShadowLooper.idleMainLooper();
        ZegoWhiteboardView board = created[0];
        assertNotNull(board);
        board.setWhiteboardOperationMode(10);
        // An exact 1280 by 720 measure, 16:9 like the model, fixes the size that the drags and
        // pixel checks use.
        board.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1280, 720);
        ShadowLooper.idleMainLooper();
        return board;
    }

    /** Whether a pen-coloured pixel lies within 4 px of (x, y) on the rendered board. */
    private static boolean inkNear(View board, int x, int y) {
        // The board is rendered afresh on each call, so the bitmap reflects every drag so far.
        Bitmap bitmap = render(board);
        // Alpha is masked off on both sides of the comparison, so only the RGB of the brush
        // counts.
        int ink = ZegoWhiteboardManager.getInstance().getBrushColor() & 0xffffff;
        // A 9 by 9 window, from x-4 to x+4 and y-4 to y+4, lets ink a few pixels off the exact
        // point count. Points within 4 px of the bitmap's edge would make getPixel throw; all
        // checked points lie well inside.
        for (int px = x - 4; px <= x + 4; px++) {
            for (int py = y - 4; py <= y + 4; py++) {
                if ((bitmap.getPixel(px, py) & 0xffffff) == ink) {
                    return true;
                }
            }
        }
        return false;
    }
}

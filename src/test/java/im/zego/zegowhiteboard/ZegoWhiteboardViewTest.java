package im.zego.zegowhiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZegoWhiteboardViewTest {

    @Test
    public void penStrokeDrawsOnTheWhiteboard() {
        ZegoWhiteboardManager manager = ZegoWhiteboardManager.getInstance();
        final int[] initCode = {-1};
        manager.init(RuntimeEnvironment.getApplication(), code -> initCode[0] = code);
        ShadowLooper.idleMainLooper();
        assertEquals(0, initCode[0]);

        // The model ZegoSuperBoardManagerImpl.createWhiteboardView builds: one 16:9 page.
        ZegoWhiteboardViewModel model = new ZegoWhiteboardViewModel();
        model.setAspectWidth(16);
        model.setAspectHeight(9);
        model.setPageCount(1);
        model.setName("board");
        final ZegoWhiteboardView[] created = {null};
        manager.createWhiteboardView(model, (code, view) -> created[0] = view);
        ShadowLooper.idleMainLooper();
        ZegoWhiteboardView board = created[0];
        assertNotNull(board);
        board.setWhiteboardOperationMode(10);
        board.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1280, 720);
        ShadowLooper.idleMainLooper();
        int before = inkedPixels(board);

        manager.setToolType(1);
        float[][] points = {{200, 200}, {260, 240}, {320, 300}, {400, 360}, {400, 360}};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            board.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();

        assertTrue(inkedPixels(board) > before);
        manager.uninit();
    }

    /** Pixels of the rendered board in the pen's colour. */
    private static int inkedPixels(View board) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int ink = ZegoWhiteboardManager.getInstance().getBrushColor() & 0xffffff;
        int count = 0;
        for (int pixel : pixels) {
            if ((pixel & 0xffffff) == ink) {
                count++;
            }
        }
        return count;
    }
}

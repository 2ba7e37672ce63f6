/*
 * Opens the PDF reader screen on a report served by the ServerStandIn rule. It checks that the
 * screen downloads the file, counts its pages and follows a page jump in its counter. TWO_PAGES is
 * a minimal two-page PDF, written into the rule's data with answer, and the screen is given that
 * file's URL on the rule's server.
 */
package com.pridavan.dyzx.activity;

import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.PDFFileHorReaderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PDFFileHorReaderActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Two page objects under one Pages node whose Count is 2. Both pages inherit that node's
     * MediaBox, so neither needs a size of its own.
     */
    private static final String TWO_PAGES = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    @Test
    public void downloadsTheReportAndPagesThroughIt() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // Storage permissions are granted before the screen opens, as a user would have granted
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.answer("/files/report-1001.pdf", TWO_PAGES);

        // As the evaluation report list opens a PDF report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFFileHorReaderActivity.class)
                .putExtra("title", "测评报告")
                .putExtra("url", System.getProperty("app.server") + "/files/report-1001.pdf")
                .putExtra("StudentName", "小明")
                .putExtra("isSwipeHorizontal", false);
        PDFFileHorReaderActivity activity = Robolectric.buildActivity(PDFFileHorReaderActivity.class, intent).setup().get();
        // Five rounds of up to ten seconds each. One idle returns once requests go quiet, which
        // can happen before the downloaded file has been opened and paged.
        for (int i = 0; i < 5; i++) {
            server.idle();
        }

        assertTrue(server.requests().contains("/files/report-1001.pdf"));
        PDFFileHorReaderView reader = find(activity.getWindow().getDecorView(), PDFFileHorReaderView.class);
        assertEquals(2, reader.mPdfReaderView.getPageCount());
        assertEquals("1 / 2", reader.pageNum.getText().toString());
        // jumpTo takes a zero-based index, so 1 is the second page, shown as 2 / 2.
        reader.mPdfReaderView.jumpTo(1);
        server.idle();
        assertEquals("2 / 2", reader.pageNum.getText().toString());
    }
}

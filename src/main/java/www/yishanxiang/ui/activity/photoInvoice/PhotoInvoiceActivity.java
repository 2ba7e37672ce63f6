/*
 * Runs in two steps that must happen in order. Picking a photo uploads it at once and stores its
 * view URL, which enables the submit button. Submit then sends that URL and returns the invoice
 * number. imageUrl is the only state linking the two steps. Each request shows a loading dialog
 * that its response handler dismisses first.
 */
package www.yishanxiang.ui.activity.photoInvoice;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.vat.VatUploadSucc;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.cell.withdraw.InvoicePhotoView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Uploads the picture of the VAT invoice a withdrawal needs. The picture is chosen with
 * PhotoSelectActivity, uploaded and sent to the server, which answers with the invoice number;
 * that number goes back to the withdrawal screen under "invoiceNo" with result code 5.
 */
public class PhotoInvoiceActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_PHOTO = 100;
    /**
     * Public so the withdrawal screen can compare its result code against it.
     */
    public static final int RESULT_INVOICE = 5;

    private InvoicePhotoView photoView;
    private TextView submitView;
    /**
     * Null until an upload succeeds; submit does nothing while it is null.
     */
    private String imageUrl;

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        photoView = new InvoicePhotoView(this);
        photoView.setOnClickListener(v -> startActivityForResult(new Intent(this, PhotoSelectActivity.class), REQUEST_PHOTO));
        layout.addView(photoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0f));
        submitView = new TextView(this);
        submitView.setText("提交发票");
        submitView.setTextSize(16);
        submitView.setTextColor(0xFFFFFFFF);
        submitView.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(submitView, 22, 22, 22, 22, 0xFFFF7800);
        // Disabled and half-transparent at start so nothing can be submitted before a photo is
        // uploaded.
        submitView.setEnabled(false);
        submitView.setAlpha(0.5f);
        submitView.setOnClickListener(v -> submit());
        layout.addView(submitView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 44, 20, 15, 20, 20));
        return layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a reply without data are ignored; resultCode is not checked.
        if (requestCode != REQUEST_PHOTO || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // The picker may return either a serializable list of paths or a single string under the
        // same key, and both forms are accepted.
        Object extra = data.getSerializableExtra("photo_path");
        if (extra instanceof List) {
            for (Object path : (List<?>) extra) {
                // String.valueOf turns each element into text, so a null entry becomes the text
                // "null".
                paths.add(String.valueOf(path));
            }
        } else if (data.getStringExtra("photo_path") != null) {
            paths.add(data.getStringExtra("photo_path"));
        }
        // Nothing was chosen, so no upload starts and the loading dialog is never shown.
        if (paths.isEmpty()) {
            return;
        }
        showLoading("上传中...");
        // Only the first path is uploaded, even if several were returned.
        ApplicationLoader.apiClient.uploadImg(paths.get(0), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                // A failed request and an empty image list both lead to the same retry toast, and
                // the submit button keeps whatever state it had.
                List<Image> images = result.isOk() ? (List<Image>) result.getData() : null;
                if (images == null || images.isEmpty()) {
                    showToast("上传失败,请重试");
                    return;
                }
                // A later successful upload replaces the URL, so the last uploaded photo is the
                // one submitted.
                imageUrl = images.get(0).getView_url();
                photoView.setUrl(imageUrl);
                submitView.setEnabled(true);
                submitView.setAlpha(1f);
            }
        });
    }

    private void submit() {
        // Guards a click that arrives before any URL is stored.
        if (imageUrl == null) {
            return;
        }
        showLoading("请稍等...");
        ApplicationLoader.apiClient.vatSend(imageUrl, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                // Success also needs the data to be a VatUploadSucc; an OK status with other data
                // falls through to the error branch.
                if (result.isOk() && result.getData() instanceof VatUploadSucc) {
                    Intent intent = new Intent();
                    // String.valueOf sends the number as text, whatever its type in VatUploadSucc.
                    intent.putExtra("invoiceNo", String.valueOf(((VatUploadSucc) result.getData()).getInvoiceNo()));
                    setResult(RESULT_INVOICE, intent);
                    finish();
                } else if (!handlerError(result.getstatus())) {
                    showToast("提交失败,请重试");
                }
            }
        });
    }

    @Override
    public String getActionBarTitle() {
        return "上传发票";
    }
}

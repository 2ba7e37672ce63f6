/*
 * Turns text typed by the user into a QR code image and shows it. The button click reads the
 * field, rejects empty input, and builds the bitmap with createQrBitmap. It then posts message 1
 * to a main-thread handler, which makes the ImageView visible and shows qrBitmap. qrBitmap is the
 * state shared between the click and the handler.
 */
package com.galnovo.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

import java.util.Hashtable;

public class EnCoderActivity extends Activity implements View.OnClickListener {

    private EditText inputEdit;
    private Context context = null;
    private ImageView qrImageView;
    /**
     * Written by onClick just before message 1 is sent, and read by the handler when it shows the
     * image.
     */
    private Bitmap qrBitmap;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on; it shows the image view and puts the latest bitmap in
            // it.
            if (msg.what == 1) {
                qrImageView.setVisibility(View.VISIBLE);
                qrImageView.setImageBitmap(qrBitmap);
            }
        }
    };

    /**
     * Encodes the text as a 300x300 QR matrix with a UTF-8 character-set hint, then maps each set
     * module to opaque black and each clear one to opaque white. The size of the bitmap comes from
     * the matrix width and height, not from the requested 300.
     */
    public static Bitmap createQrBitmap(String content) throws WriterException {
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix martix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, hst);
        int width = martix.getWidth();
        int height = martix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (martix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill is fully covered by setPixels, since the pixel array spans every row and
        // column of the bitmap.
        canvas.drawColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = this;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_encode);
        inputEdit = (EditText) findViewById(R.id.et_input);
        Button genButton = (Button) findViewById(R.id.btn_generate);
        genButton.setOnClickListener(this);
        qrImageView = (ImageView) findViewById(R.id.iv);
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        // 下面是生成二维码的方法
        if (v.getId() == R.id.btn_generate) {
            String value = inputEdit.getText().toString();
            // Empty text shows a toast and no image is built, so the previous QR image stays on
            // screen.
            if (TextUtils.isEmpty(value)) {
                Toast.makeText(context, "数据不能为空", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    qrBitmap = createQrBitmap(value);
                    handler.sendEmptyMessage(1);
                } catch (WriterException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "二维码生成失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActivityInjector.onActivityNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActivityInjector.menuItemOnOptionsItemSelected(this, item);
        return super.onOptionsItemSelected(item);
    }
}

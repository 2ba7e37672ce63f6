/*
 * Runs a camera QR scanner screen built entirely in code, and returns the decoded text to the
 * caller as an activity result under the key qr_scan_result. The preview surface drives camera
 * start: onResume opens the camera at once if a surface already exists, otherwise surfaceCreated
 * does it. In both cases initCamera then creates the CaptureActivityHandler, passing this activity
 * as the ScanScreen. onPause and onDestroy quit the handler and close the camera, so each resume
 * after a pause builds a new handler. A picture path returned for request code 100 is decoded on a
 * worker thread and sent to the handler, or to handleDecode when there is no handler.
 */
package com.pridavan.dyzx.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.base.LayoutParamsFactory;
import com.pridavan.dyzx.google.zxing.view.ViewfinderView;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils;

import ext.scanner.qr.zxing.core.camera.CameraManager;
import com.galnovo.zxing.decoding.BitmapLuminanceSource;
import com.galnovo.zxing.decoding.CaptureActivityHandler;
import com.galnovo.zxing.decoding.InactivityTimer;
import com.galnovo.zxing.decoding.ScanScreen;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import www.yishanxiang.R;

/**
 * Scans QR codes with the camera preview and returns the decoded text as the
 * activity result.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, ScanScreen {

	/**
	 * Null while paused, after destroy, or whenever opening the camera threw, so getHandler
	 * callers and the photo-decode thread must check for null.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
	 * the camera now and waiting for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * scanFormats and characterSet are only ever set to null in this class, so the handler always
	 * receives null for both.
	 */
	private Vector<BarcodeFormat> scanFormats;
	private String characterSet;
	private InactivityTimer idleTimer;
	private MediaPlayer beepPlayer;
	private boolean beepEnabled;
	private boolean vibrateEnabled;
	/**
	 * Holds the bitmap most recently read from a picture file by decodeImageFile.
	 */
	private Bitmap scannedBitmap;
	private String photoPath;
	private SurfaceView surfaceView;

	/**
	 * Builds the beep player only once, and only when beeps are enabled; the volume keys are
	 * pointed at STREAM_MUSIC to match the player. If the raw resource cannot be loaded,
	 * beepPlayer stays null and playBeepAndVibrate plays nothing.
	 */
	private void initBeepSound() {
		if (beepEnabled && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
						file.getLength());
				file.close();
				beepPlayer.setVolume(0.1f, 0.1f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// Any IOException or RuntimeException from opening the camera returns here before a
			// handler is created, leaving handler null.
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The handler is created once and kept across surface re-creations; onPause and onDestroy
		// are where it is cleared.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, scanFormats, characterSet);
		}
	}

	/**
	 * Beeps only when enabled and the player was built, and vibrates for 200 milliseconds whenever
	 * vibrateEnabled is set, which onResume always does.
	 */
	private void playBeepAndVibrate() {
		if (beepEnabled && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return handler;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * A valid barcode has been found, so give an indication of success and
	 * return the decoded text.
	 *
	 * @param rawResult The contents of the barcode.
	 * @param barcode The captured image
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		// Tells the inactivity timer that a scan happened before giving feedback.
		idleTimer.onActivity();
		playBeepAndVibrate();
		String result = rawResult.getText();
		// The result is set and the activity finished only when NumberUtils.isConnected(this)
		// returns true; otherwise no result is set and the scanner stays open.
		if (NumberUtils.isConnected(this)) {
			Intent intent = new Intent();
			Bundle bd = new Bundle();
			bd.putString("qr_scan_result", result);
			intent.putExtras(bd);
			this.setResult(RESULT_OK, intent);
			this.finish();
		}

	}

	/**
	 * Returns the QR result read from the image at path, or null for an empty path or when no
	 * valid code is found. The file is read twice: once for its size only, then downsampled by a
	 * factor of its height divided by 200 before decoding.
	 */
	public Result decodeImageFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
		// 解码的参数
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		scannedBitmap = BitmapFactory.decodeFile(path, opts);
		// 获取到这个图片的原始高度
		int picHeight = opts.outHeight;

		// 刚得到了图片的基本尺寸，但是如果想要分批解码图片，避免内存不足，则必须把全部参数都获得后，
		// 再将inJustDecodeBounds设为false置位状态，重新执行decodeFile。
		opts.inJustDecodeBounds = false;

		// 计算缩放比
		int sampleSize = (int) (picHeight / (float) 200);

		// 如果获取的数据为负数或者零时修改默认值为1
		if (sampleSize <= 0) {
			// Example: a 1000-pixel-tall picture gives 1000 / 200 = 5, while a 150-pixel one gives
			// 0 and is raised to 1 here; an unreadable file's outHeight of -1 also truncates to 0.
			// BitmapFactory rounds inSampleSize down to a power of two, so 5 decodes at a quarter
			// of the size.
			sampleSize = 1;
		}

		// 设置最后的缩放比
		opts.inSampleSize = sampleSize;

		scannedBitmap = BitmapFactory.decodeFile(path, opts);
		BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		try {
			// Luminance from the sampled bitmap goes through the hybrid binarizer into the QR
			// reader; not-found, checksum and format failures are logged and fall through to null.
			return reader.decode(bitmap, hints);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
		// Only request code 100 is handled, and a null data intent leaves the screen unchanged;
		// every request still reaches super.onActivityResult.
		if (requestCode == 100) {
			if (data == null) {
				return;
			}
			photoPath = data.getStringExtra("photo_path");

			// Decoding reads and scales the whole picture, so it runs on a worker thread instead
			// of the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent();
					Bundle bd = new Bundle();
					final Result rawResult = decodeImageFile(photoPath);
					// The handler is read once into a local because onPause on the main thread can
					// set the field to null while this thread runs.
					CaptureActivityHandler h = handler;
					if (rawResult != null) {
						if (h != null) {
							Message m = h.obtainMessage();
							m.what = R.id.decode_succeeded;
							m.obj = rawResult;
							h.sendMessage(m);
						} else {
							// No handler (paused, or no camera): hand the result over directly.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									handleDecode(rawResult, null);
								}
							});
						}
						bd.putString("qr_scan_result", rawResult.getText());
						bd.putInt("qr_scan_status", 1);

					} else {
						// A failure is reported only when a handler exists; with no handler the
						// failure passes silently and the scanner stays open.
						if (h != null) {
							Message m = h.obtainMessage();
							m.what = R.id.decode_failed;
							m.obj = "Scan failed!";
							h.sendMessage(m);
						}
						bd.putString("qr_scan_result", "Scan failed!");
						bd.putInt("qr_scan_status", 2);
					}
					intent.putExtras(bd);
				}
			}).start();

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle icicle) {
		// initWindow runs before super.onCreate, and CameraManager.init runs before any
		// CameraManager.get() call made later in the lifecycle.
		ScreenUtils.initWindow(this);
		super.onCreate(icicle);
		CameraManager.init(getApplication());

		Point point = ScreenUtils.getScreenSize();
		int statusBarHeight = DensityUtil.getStatusBarHeight(this);

		// The preview surface fills the frame, and the viewfinder, hint text and back button are
		// layered above it in that order.
		FrameLayout frameLayout = new FrameLayout(this);
		surfaceView = new SurfaceView(this);
		frameLayout.addView(surfaceView, LayoutParamsFactory.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		viewfinderView = new ViewfinderView(this);

		viewfinderView.setCornerColor(0xFFF92C1B);
		viewfinderView.setLaserColor(0xFFF92C1B);
		viewfinderView.setResultPointColor(0xC0F92C1B);
		viewfinderView.setMaskColor(0x60000000);
		viewfinderView.setResultColor(0xB0000000);

		frameLayout.addView(viewfinderView, LayoutParamsFactory.createFrameParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		/** 设置说明文字 **/
		int viewfinderSize = point.x * 7 / 10;
		// t is the bottom edge of a square whose side is 70% of the screen width, centred
		// vertically. Example on 1080 by 1920: side 756, t = (1920 - 756) / 2 + 756 = 1338, so the
		// hint text sits 20dp below y = 1338.
		int t = (point.y - viewfinderSize) / 2 + viewfinderSize;
		TextView tv_desc = new TextView(this);
		tv_desc.setTextSize(13);
		tv_desc.setTextColor(0xFF666666);
		tv_desc.setText("将二维码放入框内，即可自动扫描");
		FrameLayout.LayoutParams params_tv_desc = LayoutParamsFactory.createFrameGravity(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		params_tv_desc.setMargins(0, t + DimenList.dp.get(20), 0, 0);
		frameLayout.addView(tv_desc, params_tv_desc);

		/** 返回键 **/
		ImageView iv_back = new ImageView(this);
		iv_back.setImageResource(R.mipmap.scan_code_goback_icon);
		iv_back.setPadding(DimenList.dp.get(5), DimenList.dp.get(5), DimenList.dp.get(5), DimenList.dp
				.get(5));
		FrameLayout.LayoutParams params_iv_back = LayoutParamsFactory.createFrameGravity(36, 36, Gravity.LEFT
				| Gravity.TOP);
		// The top margin includes the status bar height, which keeps the button below the status
		// bar.
		params_iv_back.setMargins(DimenList.dp.get(10), statusBarHeight + DimenList.dp.get(13), 0, 0);
		frameLayout.addView(iv_back, params_iv_back);

		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setContentView(frameLayout);

		// Starting false makes the first onResume register the surface callback instead of opening
		// the camera.
		hasSurface = false;
		idleTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		// Teardown quits the handler, closes the camera and shuts down the inactivity timer.
		hasSurface = false;
		if (handler != null) {
			handler.quit();
		}
		// The camera is closed here as well as in onPause.
		CameraManager.get().closeCamera();
		idleTimer.shutdown();
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Quitting and clearing the handler here means initCamera builds a new one on the next
		// resume.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeCamera();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the surface survived the pause, the camera is reopened at once; otherwise the
		// callback is registered and surfaceCreated opens the camera once the surface exists.
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		scanFormats = null;
		characterSet = null;

		// Beeps are enabled only in normal ringer mode, so silent and vibrate modes get vibration
		// alone.
		beepEnabled = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			beepEnabled = false;
		}
		initBeepSound();
		vibrateEnabled = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated surfaceCreated from opening the camera again while the flag
		// is still set.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for a new surfaceCreated before opening
		// the camera.
		hasSurface = false;
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer player) {
			player.seekTo(0);
		}
	};
}

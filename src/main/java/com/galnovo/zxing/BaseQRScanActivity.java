/*
 * Hosts a camera barcode scanner and also decodes a picture chosen from the gallery. onCreate
 * builds the view, the format hints and a DecodeHandler. onResume opens the camera once the
 * preview surface exists, and onPause shuts it down. A picked image is stored as pendingBitmap
 * with pendingDecode set. The next initCamera turns it into grey bytes and posts it to
 * DecodeHandler. Every decode, from the camera or a picture, ends in handleDecode, which restarts
 * the inactivity timer, beeps or vibrates, and passes the text to the handleResultText hook that
 * subclasses override.
 */
package com.galnovo.zxing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.galnovo.zxing.camera.CameraManager;
import com.galnovo.zxing.util.DialogHelper;
import com.galnovo.zxing.util.PermissionUtil;
import com.galnovo.zxing.decoding.CaptureActivityHandler;
import com.galnovo.zxing.decoding.DecodeFormats;
import com.galnovo.zxing.decoding.DecodeHandler;
import com.galnovo.zxing.decoding.InactivityTimer;
import com.galnovo.zxing.decoding.ScanScreen;
import com.galnovo.zxing.view.CaptureView;
import com.galnovo.zxing.view.ViewfinderView2;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Serves as both the surface callback for the preview and the ScanScreen that decoders report to
 * through handleDecode.
 */
public class BaseQRScanActivity extends Activity implements
		SurfaceHolder.Callback, ScanScreen {

	public CaptureView captureView;

	/**
	 * Created lazily by initCamera and nulled by onPause, so each resume that opens the camera
	 * starts a new one.
	 */
	private CaptureActivityHandler captureHandler;
	private ViewfinderView2 viewfinderView;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to decide whether
	 * to open the camera now or wait for the callback.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private static final long VIBRATE_DURATION = 200L;

	protected View photoEntryView;
	protected TextView labelView;
	protected View goBackView;

	private boolean isPickingImage;

	/**
	 * Set by onActivityResult once a picture is loaded, and consumed by initCamera, which clears
	 * it before posting the image for decoding.
	 */
	private boolean pendingDecode;

	private DecodeHandler decodeHandler;

	/**
	 * The picture from the gallery, kept from onActivityResult until initCamera converts it.
	 */
	private Bitmap pendingBitmap;

	private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Read only by pickImageFromAlbum; the value "0" adds a confirmation dialog before the gallery
	 * opens, and the default empty string opens it directly.
	 */
	public String selectMode = "";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		captureView = new CaptureView(this);

		setContentView(captureView);

		CameraManager.init(getApplication());

		viewfinderView = captureView.viewfinderView;
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		// Only POSSIBLE_FORMATS is put in this table, so the same hints serve every gallery decode
		// made through decodeHandler.
		Hashtable<DecodeHintType, Object> hints = new Hashtable<>(3);
		// 设置扫描格式
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<>();
			decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		decodeHandler = new DecodeHandler(this, hints);

		initViews();

		setClickListeners();

	}

	/**
	 * Produces one luminance byte per pixel in row-major order (index y * width + x), the layout
	 * the decode_img message pairs with the width and height it carries.
	 */
	private static byte[] bitmapToGrayBytes(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] grays = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int index = offset + x;
				int pixel = pixels[index];
				int r = (pixel >> 16) & 0xff;
				int g = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;
				// A pure grey pixel keeps its channel value. A coloured one is weighted toward
				// green: r=200, g=100, b=40 gives (200+100+100+40)>>2 = 110. Values above 127 are
				// stored as negative signed bytes, with the same bit pattern.
				if (r == g && g == b) {
					grays[index] = (byte) r;
				} else {
					// Approximate luminance as (r + 2g + b) / 4
					grays[index] = (byte) ((r + g + g + b) >> 2);
				}
			}
		}
		return grays;
	}

	private void initBeepPlayer() {
		// Builds the player only once, and only when playBeep allows it, so later resumes reuse
		// it.
		if (playBeep && beepPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 10% volume. The completion listener rewinds the player to the start so
				// each later start() plays the whole beep again.
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// If the sound cannot be loaded the player is dropped, and playBeepAndVibrate then
				// skips the sound and still vibrates.
				beepPlayer = null;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = captureView.surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		// The beep is turned off while the ringer is silent or on vibrate; the check runs on every
		// resume.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepPlayer();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// quitSynchronously runs before the camera driver closes, and the handler is nulled so the
		// next initCamera creates a fresh one.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * Opens the camera, ensures a capture handler exists, then sends any picture waiting from the
	 * gallery to decodeHandler. If opening fails the method returns at once: no handler is made,
	 * and pendingDecode stays set for a later call.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
			CameraManager.get().setDisplayOrientation(this, 0);
		} catch (IOException | RuntimeException e) {
			return;
		}
		if (null == captureHandler) {
			captureHandler = new CaptureActivityHandler(
					this, decodeFormats,
					characterSet);
		}

		if (pendingDecode) {
			pendingDecode = false;

			int w = pendingBitmap.getWidth();

			int h = pendingBitmap.getHeight();

			byte[] data = bitmapToGrayBytes(pendingBitmap);

			// Width and height travel as arg1 and arg2, and the grey bytes as obj, to the
			// decode_img case of DecodeHandler.
			Message message = Message.obtain(decodeHandler, R.id.decode_img, w,
					h, data);

			message.sendToTarget();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// While isPickingImage is set, a new surface does not mark hasSurface or open the camera.
		if (isPickingImage) return;
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	public ViewfinderView2 getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void onScanRetry() {
	}

	/**
	 * Runs for each successful decode: it restarts the inactivity countdown, gives feedback, and
	 * passes only the decoded text on to the subclass hook.
	 */
	public void handleDecodeResult(Result result, Bitmap bitmap) {
		inactivityTimer.restartTimer();
		playBeepAndVibrate();
		String resultStr = result.getText();
		handleResultText(resultStr);
	}

	/**
	 * Results of the camera handler go on to handleDecodeResult.
	 */
	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		handleDecodeResult(rawResult, barcode);
	}

	/**
	 * Empty here; subclasses override it to act on the scanned text.
	 */
	protected void handleResultText(String resultStr) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 4113 is the request code that pickImageFromAlbum uses for the storage permission; any
		// result for it goes straight to openGallery.
		if (requestCode == 4113) {
			openGallery();
		}
	}

	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		isPickingImage = false;

		switch (requestCode) {
			case 3:
				// Below Android N, a "data" thumbnail in the extras is used and the content Uri is
				// never read.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && intent != null) {
					Bundle extras = intent.getExtras();
					if (extras != null && extras.getParcelable("data") != null) {
						pendingDecode = true;

						pendingBitmap = (Bitmap) extras.getParcelable("data");
						return;
					}
				}
				try {
					Uri imageUri = intent.getData();
					pendingBitmap = BitmapFactory
							.decodeStream(getContentResolver()
									.openInputStream(imageUri));
					// When decodeStream returns null the user sees a toast and pendingDecode stays
					// false, so nothing is decoded.
					if (pendingBitmap == null) {
						Toast.makeText(this, "二维码识别失败！",Toast.LENGTH_SHORT).show();
						return;
					}
					pendingDecode = true;
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
		}
	}

	private void setClickListeners() {
		// The back button shuts the inactivity timer down before finishing; onDestroy shuts it
		// down again later.
		goBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewClickInjector.viewOnClick(this, view);
				if (inactivityTimer != null) inactivityTimer.shutdown();
				finish();
			}
		});

		photoEntryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewClickInjector.viewOnClick(this, view);
				pickImageFromAlbum();
			}
		});
	}

	private void initViews() {
		photoEntryView = captureView.photoEntryText;
		labelView = captureView.tvLabel;
		goBackView = captureView.goBackIv;
	}

	private void openGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 3);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * Chooses one of three paths. Without the storage permission, a dialog's confirm button (which
	 * == 1) requests it under code 4113. With the permission and selectMode "0", a dialog's
	 * confirm opens the gallery. Otherwise the gallery opens at once.
	 */
	private void pickImageFromAlbum() {
		if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
			DialogHelper.showDialog(this, "提示",
					"此功能需要获得您的相册权限，用于从相册选择二维码扫码", "取消", "确认", new DialogClickListener() {
						@Override
						public void click(int which, Dialog dialog) {
							if (which == 1)
								PermissionUtil.requestPermissions(BaseQRScanActivity.this, storagePermissions, 4113);
						}
					});
		}
		else if (TextUtils.equals(selectMode, "0")){
			DialogHelper.showDialog(this, "提示",
					"此功能需要获得您的相册权限，用于从相册选择二维码扫码", "取消", "确认", new DialogClickListener() {
						@Override
						public void click(int which, Dialog dialog) {
							if (which == 1)
								openGallery();
						}
					});
		}
		else {
			openGallery();
		}
	}

	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	@Override
	public void onNewIntent(Intent intent) {
		// Reports the event to the autotrack injector before the normal handling.
		ActivityInjector.onActivityNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ActivityInjector.menuItemOnOptionsItemSelected(this, item);
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Builds a QR scanning screen entirely in code: a camera preview surface, a viewfinder overlay,
 * two labels under the scan square and a transparent action bar. The camera opens once the preview
 * surface exists, either at once in onResume or later in surfaceCreated, and a
 * CaptureActivityHandler is created at that point and exposed through getHandler. The action bar's
 * right button opens a photo picker with request code 100, and onActivityResult decodes the chosen
 * file on a background thread with scanningImage. A decoded result reaches handleDecode, which
 * beeps and vibrates, sets result code 161 and then either asks the user to log in or passes the
 * text to captureController. The hasSurface and decodeHandler fields carry the lifecycle state:
 * onPause closes the camera and drops the handler, so the next resume rebuilds both.
 */
package www.yishanxiang.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.FrameLayout;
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

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import com.galnovo.zxing.camera.CameraManager;
import com.galnovo.zxing.decoding.ScanScreen;
import com.galnovo.zxing.decoding.CaptureActivityHandler;
import com.galnovo.zxing.decoding.InactivityTimer;
import com.galnovo.zxing.decoding.BitmapLuminanceSource;
import com.pridavan.dyzx.google.zxing.view.ViewfinderView;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * SurfaceHolder.Callback lets the camera be opened only after the preview surface has been
 * created.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, ScanScreen {
	/**
	 * Null whenever no camera is open. It is created in initCamera and cleared in onPause and
	 * onDestroy, so any reader must allow for null.
	 */
	private CaptureActivityHandler decodeHandler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
	 * the camera now and waiting for the callback.
	 */
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	/**
	 * Recomputed on every onResume from the ringer mode.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private AlterDialog alterDialog;
	private String photoPath;
	/**
	 * Holds the bitmap from the most recent album scan and is overwritten by each one.
	 */
	private Bitmap scannedBitmap;
	private CaptureController captureController;
	private SurfaceView surfaceView;
	/**
	 * Reset to null in onResume together with decodeFormats, and both are passed to the
	 * CaptureActivityHandler constructor.
	 */
	private String characterSet;
	private Vector<BarcodeFormat> decodeFormats;
	/**
	 * A no-op callback handed to CaptureController, so the boolean it reports is ignored here.
	 */
	private CaptureCallback callback = new CaptureCallback() {
		@Override
		public void onCallBack(boolean result) {

		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidUtilities.setWhiteStatusBar(this);
		super.onCreate(savedInstanceState);
		// CameraManager must be initialised here, because onPause, onDestroy and initCamera all go
		// through CameraManager.get().
		CameraManager.init(getApplication());
		Point realSize = AndroidUtilities.getRealScreenSize();
		int barHeight = AndroidUtilities.getStatusBarHeight(this);
		FrameLayout frame = new FrameLayout(this);

		surfaceView = new SurfaceView(this);
		frame.addView(surfaceView,	LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

		viewfinderView = new ViewfinderView(this);
		viewfinderView.setCornerColor(0xff69e001);
		viewfinderView.setLaserColor(0xff69e001);
		viewfinderView.setResultPointColor(0xc0ffff00);
		viewfinderView.setMaskColor(0x60000000);
		viewfinderView.setResultColor(0xb0000000);
		frame.addView(viewfinderView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

		// The scan square is 70% of the screen width, and scanTop is the bottom edge of that
		// square when it is centred vertically. For a 1080x1920 screen, scanSize is 756 and
		// scanTop is 756 + (1920 - 756) / 2 = 1338, so the tip sits 20dp below 1338 px and "my
		// code" sits 56dp below it.
		int scanSize = realSize.x * 7 / 10;
		int scanTop = scanSize + (realSize.y - scanSize) / 2;
		TextView tip = new TextView(this);
		tip.setTextSize(16);
		tip.setTextColor(0xffb3b3b3);
		tip.setText("将二维码放入框内，即可自动扫描");
		FrameLayout.LayoutParams tipLayoutParams = LayoutHelper.createFrame(
				LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		tipLayoutParams.setMargins(0, scanTop + AndroidUtilities.dp(20), 0, 0);
		frame.addView(tip, tipLayoutParams);

		TextView myCode = new TextView(this);
		myCode.setTextSize(16);
		myCode.setTextColor(0xffff7800);
		myCode.setText("我的二维码");
		FrameLayout.LayoutParams codeLayoutParams = LayoutHelper.createFrame(
				LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		codeLayoutParams
				.setMargins(0, scanTop + AndroidUtilities.dp(56), 0, 0);
		frame.addView(myCode, codeLayoutParams);

		// The bar has a transparent background with a white back icon and title. Its right item
		// opens the album picker through onActionBarItemClickListener.
		ActionBarView actionBarView = new ActionBarView(this);
		actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
		actionBarView.setBackGraound(0);
		actionBarView.setBackViewIcon(R.mipmap.back_white);
		actionBarView.showDivLine(false);
		actionBarView.getTitleView().setTextColor(Color.WHITE);
		actionBarView.setTitleViewText("二维码");
		actionBarView.setRightTitle("相册");
		actionBarView.setRightColor(0xffff7800);
		FrameLayout.LayoutParams barLayoutParams = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.TOP);
		// The top margin of one status-bar height keeps the bar below the status bar.
		barLayoutParams.setMargins(0, barHeight, 0, 0);
		frame.addView(actionBarView,barLayoutParams);

		setContentView(frame);

		// Stays false until surfaceCreated runs, so the first onResume registers the surface
		// callback instead of opening the camera.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		captureController = new CaptureController(callback, null);
		// The controller keeps this activity so that handleDecode can later forward scanned text
		// through QRCode.
		captureController.setActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 matches the request started in onRightClick. When no data comes back, the early
		// return also skips the super call at the end.
		if (requestCode == 100) {
			if (data == null) {
				return;
			} else {
				photoPath = data.getStringExtra("photo_path");
				// Decoding the file and the QR code blocks, so the work runs on a new thread
				// rather than the UI thread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						final Result scanResult = scanningImage(photoPath);
						Intent resultIntent = new Intent();
						Bundle bundle = new Bundle();
						// The handler is read once into a local, so a concurrent onPause that sets
						// the field to null cannot change it between the null check and the send.
						CaptureActivityHandler h = decodeHandler;
						// On success the result goes to the live handler as decode_succeeded. With
						// no handler it goes to handleDecode, which must run on the UI thread.
						if (scanResult != null) {
							if (h != null) {
								Message m = h.obtainMessage();
								m.what = R.id.decode_succeeded;
								m.obj = scanResult;
								h.sendMessage(m);
							} else {
								// No handler (paused, or no camera): hand the result over directly.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										handleDecode(scanResult, null);
									}
								});
							}
							
							bundle.putString("qr_scan_result",
									scanResult.getText());
							bundle.putInt("qr_scan_status", 1);
							resultIntent.putExtras(bundle);
						} else {
							// On failure only a live handler is told, as decode_failed. Without
							// one the failure passes silently.
							if (h != null) {
								Message m = h.obtainMessage();
								m.what = R.id.decode_failed;
								m.obj = "Scan failed!";
								h.sendMessage(m);
							}
							
							bundle.putString("qr_scan_result", "Scan failed!");
							bundle.putInt("qr_scan_status", 2);
							resultIntent.putExtras(bundle);
						}
					}
				}).start();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 扫描二维码图片的方法
	 */
	public Result scanningImage(String path) {
		// A null or empty path returns null, which the caller treats as a failed scan.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this pass fills in only outWidth and outHeight and does not
		// allocate pixels.
		options.inJustDecodeBounds = true; // 先获取原大小
		scannedBitmap = BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false; // 获取新的大小
		// The sample size shrinks the image to roughly 200 px in height, truncating toward zero. A
		// 1000 px tall photo gives 5, while anything under 200 px (or an unreadable file, which
		// reports a negative height) gives 0 and is raised to 1.
		int sampleSize = (int) (options.outHeight / (float) 200);
		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize;
		scannedBitmap = BitmapFactory.decodeFile(path, options);
		// The pixels become a luminance source, HybridBinarizer turns them into black and white,
		// and QRCodeReader looks only for QR codes, using the UTF8 character-set hint.
		BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);
		BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		// The three ZXing decode exceptions are printed and end in the null return below, so
		// callers see every decode failure as null.
		try {
			return reader.decode(bitmap1, hints);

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
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// The surface survives a pause that does not destroy it, so on such a resume the camera is
		// reopened directly. Otherwise surfaceCreated will open it.
		if (hasSurface) {

			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes disable the beep. Vibration stays enabled in every mode.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		// The camera is released while paused; onResume or surfaceCreated opens it again.
		if (decodeHandler != null) {
			// Dropping the handler after stopping it makes initCamera build a fresh one on the
			// next resume.
			decodeHandler.quitSynchronously();
			decodeHandler = null;
		}
		// The camera is released on every pause and reopened by onResume or surfaceCreated.
		CameraManager.get().closeDriver();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		hasSurface = false;
		if (decodeHandler != null) {
			decodeHandler.quitSynchronously();
		}
		CameraManager.get().closeDriver();
		// The inactivity timer is shut down only here, not in onPause.
		inactivityTimer.shutdown();
		if (decodeHandler != null) {
			decodeHandler.quitSynchronously();
			decodeHandler = null;
		}
		super.onDestroy();
	}

	/**
	 * Expects a non-null result and ignores the barcode bitmap. Result code 161 with the text
	 * under "qr_scan_result" is set only when the text is non-empty.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = rawResult.getText();

		if (!TextUtils.isEmpty(resultString)) {
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("qr_scan_result", resultString);
			resultIntent.putExtras(bundle);
			this.setResult(161, resultIntent);
		}

		// When the user is logged out, the dialog is reused across scans and its click listener is
		// replaced each time. The scanned text is not forwarded in this branch.
		if (!AccountController.getInstance().isLogin()) {
			if (alterDialog == null) {
				alterDialog = new AlterDialog(this);
			}
			alterDialog.setTipText("您尚未登录，请登录");
			alterDialog
					.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
						@Override
						public void onClick() {
							new OneKeyLogin().initLogin(CaptureActivity.this, false);
						}
					});
			alterDialog.show();
		} else {
			// Empty text is passed on as null. Otherwise the same text stored in the result intent
			// is passed on.
			captureController.QRCode(!TextUtils.isEmpty(resultString) ? rawResult.getText() : null);
		}
	}

	/**
	 * If the camera fails to open with an IOException or RuntimeException, the method returns with
	 * no handler, so no decoding happens until a later successful open.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The handler is created when none exists; onPause and onDestroy clear it.
		if (decodeHandler == null) {
			decodeHandler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard opens the camera once per surface lifetime, even if the callback fires again.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is cleared here. The camera itself is closed in onPause.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null whenever the camera is not open.
	 */
	public Handler getHandler() {
		return decodeHandler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};
	protected ActionBarView.OnActionBarItemClickListener onActionBarItemClickListener = new ActionBarView.OnActionBarItemClickListener() {

		@Override
		public void onBackClick() {
			CaptureActivity.this.finish();
		}

		@Override
		public void onRightClick() {
			Intent intent = new Intent(CaptureActivity.this,PhotoSelectActivity.class);
			// Request code 100 is matched in onActivityResult, which reads the "photo_path" extra.
			startActivityForResult(intent, 100);
		}



		@Override
		public void onTitleClick() {

		}
	};

	/**
	 * Builds the player only once, and only when beeping is allowed. It plays the raw beep on the
	 * music stream at 10% volume, so the hardware volume keys adjust that stream. An IOException
	 * leaves beepPlayer null, which makes later beeps no-ops.
	 */
	private void initBeepSound() {
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),	file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	private void playBeepSoundAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		// Vibrates for 200 ms on every decode.
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}
	}

}

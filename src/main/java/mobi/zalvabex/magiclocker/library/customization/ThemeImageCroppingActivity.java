/*
 * Started with the asked width and height, the current image's path and a saving path as extras,
 * it shows the size and current image, then either starts an image picker or finishes at once with
 * RESULT_USE_DEFAULT. When the picker returns an image, onActivityResult decodes, crops and writes
 * it and only then finishes with RESULT_OK. finishWithResult copies every start extra into the
 * result, so the caller learns which setting and saving path the result belongs to.
 */
package mobi.zalvabex.magiclocker.library.customization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.zalvabex.magiclocker.lib.customization.R;

/**
 * Lets the user pick an image for an image setting, crops it to the asked size and saves it as a
 * JPEG at the saving path. Its result carries back the extras that it was started with.
 */
public class ThemeImageCroppingActivity extends Activity {
	private static final String TAG = "ThemeImageCroppingActivity";
	/**
	 * Matched in onActivityResult so that only the picker's result is handled.
	 */
	private static final int REQUEST_CODE_PICK_IMAGE = 101;
	// the theme's default image is used
	static final int RESULT_USE_DEFAULT = 2;

	private int imageWidth;
	private int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_image_cropping);
		setTitle(R.string.title_image_cropping);

		Intent intent = getIntent();
		// Both sizes are 0 when the extra is absent.
		imageWidth = intent.getIntExtra("key_theme_image_width", 0);
		imageHeight = intent.getIntExtra("key_theme_image_height", 0);
		((TextView) findViewById(R.id.image_size)).setText(getString(
				R.string.image_size, imageWidth, imageHeight));

		// A missing or undecodable file gives null, and the preview then keeps what the layout
		// gives it.
		Bitmap oldImage = BitmapFactory.decodeFile(intent.getStringExtra("key_theme_image_old"));
		if (oldImage != null) {
			((ImageView) findViewById(R.id.image_preview)).setImageBitmap(oldImage);
		}

		findViewById(R.id.pick_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, REQUEST_CODE_PICK_IMAGE);
			}
		});
		findViewById(R.id.set2default).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult(RESULT_USE_DEFAULT);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or one without data does nothing, and the screen stays open.
		if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				saveCroppedImage(data.getData());
				finishWithResult(RESULT_OK);
			} catch (IOException e) {
				// No result is set on failure, so the screen stays open and the user can pick
				// again.
				Log.e(TAG, "the picked image could not be saved", e);
			}
		}
	}

	/** Scales the image to cover the asked size, keeps its centre and saves it as a JPEG. */
	private void saveCroppedImage(Uri image) throws IOException {
		Bitmap source;
		try (InputStream in = getContentResolver().openInputStream(image)) {
			source = BitmapFactory.decodeStream(in);
		}
		if (source == null) {
			throw new IOException("not an image: " + image);
		}
		// The larger ratio makes the scaled image cover both sides of the asked size. For 40x30
		// from a 200x100 picture: scale = max(0.2, 0.3) = 0.3, cropWidth = min(200, round(133.3))
		// = 133, cropHeight = min(100, 100) = 100, left = 33, top = 0, so source columns 33 to 166
		// fill the output.
		float scale = Math.max((float) imageWidth / source.getWidth(),
				(float) imageHeight / source.getHeight());
		// The min caps the crop at the source size when rounding overshoots it.
		int cropWidth = Math.min(source.getWidth(), Math.round(imageWidth / scale));
		int cropHeight = Math.min(source.getHeight(), Math.round(imageHeight / scale));
		int left = (source.getWidth() - cropWidth) / 2;
		int top = (source.getHeight() - cropHeight) / 2;

		// The output is always exactly the asked size, and FILTER_BITMAP_FLAG smooths the scaling.
		Bitmap cropped = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
		new Canvas(cropped).drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
				new Rect(0, 0, imageWidth, imageHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
		// FileOutputStream replaces any file already at the saving path.
		try (OutputStream out = new FileOutputStream(getIntent().getStringExtra("key_theme_image_saving_path"))) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	private void finishWithResult(int resultCode) {
		// The result carries the start extras only, not the image itself.
		setResult(resultCode, new Intent().putExtras(getIntent()));
		finish();
	}
}

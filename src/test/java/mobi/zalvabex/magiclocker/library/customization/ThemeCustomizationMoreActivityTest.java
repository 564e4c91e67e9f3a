/*
 * Runs ThemeCustomizationMoreActivity under Robolectric against an SQLite provider that is filled
 * before each test with four settings of night.mlt (a checkbox, a text, a list and an image) plus
 * one row of another theme, which must not show. The tests drive the screen through its list as a
 * user would, then read current_value back with stored to check what the screen wrote. The image
 * tests chain the activities by hand: startCropping takes the intent the screen started,
 * openCropper builds the cropping screen from it, and returnResult hands the cropping screen's
 * result back.
 */
package mobi.zalvabex.magiclocker.library.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import mobi.zalvabex.magiclocker.lib.customization.R;
import mobi.zalvabex.magiclocker.provider.CustomizationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode makes Bitmap encoding, decoding and getPixel work on real pixels; the pixel
 * checks in the cropping test rely on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeCustomizationMoreActivityTest {
	private static final String THEME = "night.mlt";
	/**
	 * The value the screen must store as current_value after the user resets an image.
	 */
	private static final String DEFAULT_IMAGE = "IMAGE_SETTING_USE_DEFAULT_je72ftg0f";

	/**
	 * An empty temp file whose path is the wallpaper's current value; the tests check whether it
	 * still exists after a save or a cancel.
	 */
	private File oldImage;

	@Before
	public void putThemeRows() throws Exception {
		Robolectric.setupContentProvider(CustomizationProvider.class,
				ThemeCustomizationActivity.CUSTOMIZATION_PROVIDER_AUTHORITY);
		oldImage = File.createTempFile("old", ".jpg");
		// Values map in order to name, type, title, group, current_value, extra1 and extra2; for
		// wallpaper, 40 and 30 are the width and height the cropping screen is expected to
		// receive.
		putRow("more", THEME, "show_date", "boolean", "Show date", "Clock", "1", null, null);
		putRow("more", THEME, "greeting", "text", "Greeting", "", "Hello", null, null);
		putRow("more", THEME, "clock_format", "list", "Clock format", "Clock", "24", null, null);
		putRow("more", THEME, "wallpaper", "image", "Wallpaper", "Look", oldImage.getPath(), "40", "30");
		putRow("more", "other.mlt", "other", "boolean", "Other theme", "", "0", null, null);
		// Options are returned in the order they were put in, and the first test checks that
		// 12-hour comes before 24-hour.
		putRow("list_options", THEME, "clock_format", "12-hour", "12");
		putRow("list_options", THEME, "clock_format", "24-hour", "24");
	}

	@Test
	public void opensOnePreferencePerRowGroupedInRowOrder() {
		ThemeCustomizationMoreActivity activity = open("Night");
		PreferenceScreen screen = activity.getPreferenceScreen();

		assertEquals("Night", activity.getTitle().toString());
		// Rows sharing a group gather under one category placed where that group first appears,
		// and a row with an empty group stays at the top level: show_date and clock_format go
		// under Clock even though greeting lies between them, giving Clock, greeting, Look.
		assertEquals(3, screen.getPreferenceCount());
		PreferenceCategory clock = (PreferenceCategory) screen.getPreference(0);
		assertEquals("Clock", clock.getTitle());
		assertTrue(((CheckBoxPreference) clock.getPreference(0)).isChecked());
		ListPreference format = (ListPreference) clock.getPreference(1);
		assertEquals(Arrays.asList("12-hour", "24-hour"), Arrays.asList(format.getEntries()));
		// The stored "24" selects the 24-hour option by its value.
		assertEquals("24", format.getValue());
		assertEquals("Hello", ((EditTextPreference) screen.getPreference(1)).getText());
		assertEquals("Look", screen.getPreference(2).getTitle());

		Intent cropping = startCropping(activity);
		assertEquals(ThemeImageCroppingActivity.class.getName(), cropping.getComponent().getClassName());
		assertEquals(40, cropping.getIntExtra("key_theme_image_width", 0));
		assertEquals(oldImage.getPath(), cropping.getStringExtra("key_theme_image_old"));
	}

	@Test
	public void themeWithoutRowsShowsDisabledPlaceholder() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeCustomizationMoreActivity.class)
				.putExtra("key_theme_file_name", "empty.mlt");
		ThemeCustomizationMoreActivity activity = Robolectric
				.buildActivity(ThemeCustomizationMoreActivity.class, intent).setup().get();

		// With no key_theme_name extra, the title falls back to the string resource.
		assertEquals(activity.getString(R.string.customization_more_title), activity.getTitle().toString());
		PreferenceScreen screen = activity.getPreferenceScreen();
		assertEquals(1, screen.getPreferenceCount());
		assertEquals(activity.getString(R.string.theme_customization_section_more_placeholder_title),
				screen.getPreference(0).getTitle());
		assertFalse(screen.getPreference(0).isEnabled());
	}

	@Test
	public void changedValuesAreSavedThroughTheProvider() {
		ThemeCustomizationMoreActivity activity = open("Night");

		// show_date starts checked ("1"), so this click unchecks it and "0" is expected.
		click(activity, "show_date");
		click(activity, "greeting");
		((EditTextPreference) activity.findPreference("greeting")).getEditText().setText("Good night");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The list opens a dialog; idling lets it show, and item 0 is the 12-hour option, whose
		// value "12" must be stored.
		click(activity, "clock_format");
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		// This second idle lets posted work finish before the provider is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("0", stored("show_date"));
		assertEquals("Good night", stored("greeting"));
		assertEquals("12", stored("clock_format"));
	}

	@Test
	public void showsTheAdPlaceholder() {
		assertTrue(open("Night").findViewById(R.id.adView).isShown());
	}

	@Test
	public void pickedImageIsCroppedSavedAndReplacesTheOldOne() throws Exception {
		ThemeCustomizationMoreActivity activity = open("Night");
		Intent cropping = startCropping(activity);
		String savingPath = cropping.getStringExtra("key_theme_image_saving_path");
		ThemeImageCroppingActivity cropper = openCropper(cropping);

		cropper.findViewById(R.id.pick_image).performClick();
		// The shadow records the picker that the cropping screen started, so the test can check
		// its action and type.
		Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// This runs the cropping screen's onActivityResult, which saves the crop and finishes.
		shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		// the next saving path is named by the clock
		SystemClock.sleep(5);
		returnResult(activity, cropping, cropper);

		// The crop keeps source columns 33 to 166 of the 200-wide picture, so both edges of the
		// result come from its blue middle.
		Bitmap saved = BitmapFactory.decodeFile(savingPath);
		assertEquals(40, saved.getWidth());
		assertEquals(30, saved.getHeight());
		// the red bands at the picture's sides fall outside the centred crop
		assertTrue(Color.blue(saved.getPixel(0, 15)) > Color.red(saved.getPixel(0, 15)));
		assertTrue(Color.blue(saved.getPixel(39, 15)) > Color.red(saved.getPixel(39, 15)));
		// After the result, the screen is expected to store the new path, delete the old file and
		// give the row a new intent whose old image is the saved file and whose saving path is a
		// new one.
		assertEquals(savingPath, stored("wallpaper"));
		assertFalse(oldImage.exists());
		Intent next = activity.findPreference("wallpaper").getIntent();
		assertEquals(savingPath, next.getStringExtra("key_theme_image_old"));
		assertNotEquals(savingPath, next.getStringExtra("key_theme_image_saving_path"));
	}

	@Test
	public void resetStoresTheDefaultImageMarker() {
		ThemeCustomizationMoreActivity activity = open("Night");
		Intent cropping = startCropping(activity);
		ThemeImageCroppingActivity cropper = openCropper(cropping);

		// set2default finishes with RESULT_USE_DEFAULT and the start extras.
		cropper.findViewById(R.id.set2default).performClick();
		returnResult(activity, cropping, cropper);

		assertEquals(DEFAULT_IMAGE, stored("wallpaper"));
	}

	@Test
	public void cancelKeepsTheImageAndAResultWithoutDataThrows() {
		ThemeCustomizationMoreActivity activity = open("Night");
		Intent cropping = startCropping(activity);
		ThemeImageCroppingActivity cropper = openCropper(cropping);

		// A back press finishes with RESULT_CANCELED and no intent, so both the stored path and
		// the old file are expected to stay.
		cropper.onBackPressed();
		returnResult(activity, cropping, cropper);
		assertEquals(oldImage.getPath(), stored("wallpaper"));
		assertTrue(oldImage.exists());

		// The test expects IllegalArgumentException when an OK result with null data arrives under
		// request code 100.
		assertThrows(IllegalArgumentException.class, () -> activity.onActivityResult(100, Activity.RESULT_OK, null));
	}

	private ThemeCustomizationMoreActivity open(String themeName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeCustomizationMoreActivity.class)
				.putExtra("key_theme_name", themeName)
				.putExtra("key_theme_file_name", THEME)
				.putExtra("key_theme_package_name", "com.example.night");
		return Robolectric.buildActivity(ThemeCustomizationMoreActivity.class, intent).setup().get();
	}

	/** Taps the row as a user would: through the screen's list. */
	private static void click(ThemeCustomizationMoreActivity activity, String key) {
		// Preference keys are the rows' name column.
		Preference preference = activity.findPreference(key);
		ListView list = activity.getListView();
		for (int position = 0; position < list.getCount(); position++) {
			// The comparison is by identity, and scanning over items rather than indexes skips the
			// ad header at position 0.
			if (list.getItemAtPosition(position) == preference) {
				// The screen's item click handling reacts to this as it would to a tap; it is
				// given a null view.
				list.performItemClick(null, position, 0);
				return;
			}
		}
		throw new AssertionError("no row " + key);
	}

	private static Intent startCropping(ThemeCustomizationMoreActivity activity) {
		click(activity, "wallpaper");
		// Each call takes the next recorded start, so a second startCropping does not return the
		// first intent again.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static ThemeImageCroppingActivity openCropper(Intent cropping) {
		return Robolectric.buildActivity(ThemeImageCroppingActivity.class, cropping).setup().get();
	}

	private static void returnResult(Activity activity, Intent request, Activity cropper) {
		// A result is only handed back once the cropping screen has finished.
		assertTrue(cropper.isFinishing());
		// The original request intent is passed back so the screen's onActivityResult gets its own
		// request code.
		shadowOf(activity).receiveResult(request, shadowOf(cropper).getResultCode(),
				shadowOf(cropper).getResultIntent());
	}

	/** A 200x100 picture: blue, with 30 pixel red bands at the left and right. */
	private static Uri picture() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.RED);
		// The whole picture is painted red first, then blue inside the clip, leaving red only in
		// columns 0–29 and 170–199.
		canvas.clipRect(30, 0, 170, 100);
		canvas.drawColor(Color.BLUE);
		// PNG is lossless, so the colours reach the cropping screen unchanged.
		File file = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/**
	 * Fewer values than columns throw ArrayIndexOutOfBoundsException; a null value is stored as
	 * SQL NULL.
	 */
	private static void putRow(String table, String themeFile, String... values) {
		String[] columns = table.equals("more")
				? new String[] { "name", "type", "title", "group", "current_value", "extra1", "extra2" }
				: new String[] { "name", "list_setting_option_title", "list_setting_option_value" };
		ContentValues row = new ContentValues();
		row.put("theme_file_name", themeFile);
		for (int i = 0; i < columns.length; i++) {
			row.put(columns[i], values[i]);
		}
		RuntimeEnvironment.getApplication().getContentResolver().insert(uri(table), row);
	}

	private static String stored(String setting) {
		try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
				.query(uri("more"), null, THEME, null, null)) {
			while (cursor.moveToNext()) {
				if (setting.equals(cursor.getString(cursor.getColumnIndex("name")))) {
					return cursor.getString(cursor.getColumnIndex("current_value"));
				}
			}
		}
		// Fails the test when the setting has no row for the theme.
		throw new AssertionError("no row " + setting);
	}

	private static Uri uri(String table) {
		return Uri.parse("content://" + ThemeCustomizationActivity.CUSTOMIZATION_PROVIDER_AUTHORITY + "/" + table);
	}
}

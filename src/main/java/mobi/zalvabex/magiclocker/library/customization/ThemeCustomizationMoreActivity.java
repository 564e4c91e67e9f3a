/*
 * Builds a preference screen at runtime from the rows of the "more" customization cursor, turning
 * each row into a checkbox, text, image or list entry, grouped under categories named by the row's
 * group column. Changes to checkbox, text and list entries go back through the content resolver to
 * the "more" customization URI, keyed by the setting name and passed themeFileName as the
 * selection. Image entries start ThemeImageCroppingActivity with an intent prepared in onCreate.
 * The clicked entry is remembered in a field so onActivityResult can store the new path or default
 * marker, delete the previous image file and refresh that intent for the next crop.
 */
package mobi.zalvabex.magiclocker.library.customization;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.Log;

import java.io.File;

import mobi.zalvabex.magiclocker.lib.customization.R;

public class ThemeCustomizationMoreActivity extends
		ThemeCustomizationActivity {
	private static final String TAG = "ThemeCustomizationActivity";
	private static final String MAGICLOCKER_PATH = "mobi.zalvabex.magiclocker";
	/**
	 * Ties together startActivityForResult, the filter in onActivityResult and finishActivity in
	 * onDestroy.
	 */
	private static final int REQUEST_CODE_IMAGE_CROPPING_ACTIVITY = 100;

	/**
	 * Set on each image click and read in onActivityResult; while it is null, a result skips the
	 * intent refresh.
	 */
	private Preference mCurrentClickedImageSetting = null;

	/**
	 * Writes one row: name is the preference key and type follows the preference class. CheckBox
	 * gives boolean, EditText gives text, and any other class is saved as list.
	 */
	private Preference.OnPreferenceChangeListener onMoreCustomizationChange = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			ContentValues values = new ContentValues();
			values.put(
					"name",
					preference.getKey());
			/* save the value into database */
			if (preference instanceof CheckBoxPreference) {
				values.put(
						"type",
						"boolean");
				// newValue must be a Boolean here and a String in the other branches, or the cast
				// throws ClassCastException.
				values.put(
						"current_value",
						(Boolean) newValue);
			} else if (preference instanceof EditTextPreference) {
				values.put(
						"type",
						"text");
				values.put(
						"current_value",
						(String) newValue);
			} else {
				/* this is a list setting entry. */
				values.put(
						"type",
						"list");
				values.put(
						"current_value",
						(String) newValue);
			}

			Uri uri = getCustomizationProviderUri("more");
			// Returning true lets the widget show the new value; because entries are
			// non-persistent, the provider row is the only stored copy.
			contentResolver.update(uri, values, themeFileName, null);
			return true;
		}
	};

	private Preference.OnPreferenceClickListener onImageSettingClickListener = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			// preference is the clicked image setting.
			mCurrentClickedImageSetting = preference;
			// Carries the setting name, size, old image path and a fresh saving path, built in
			// onCreate or refreshed after the last crop.
			Intent intent = preference.getIntent();
			startActivityForResult(intent,REQUEST_CODE_IMAGE_CROPPING_ACTIVITY);
			return true;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.customization_more);
		if (themeName != null) {
			setTitle(themeName);
		} else {
			setTitle(R.string.customization_more_title);
		}

		showAdOnCreate();

		PreferenceScreen morePrefScreen = getPreferenceScreen();
		// Clears whatever the XML resource added, so the screen holds only cursor-built entries or
		// the placeholder.
		morePrefScreen.removeAll();
		Cursor cur = getContentCursor("more", null);
		// A null or empty cursor falls through to the disabled placeholder entry.
		if (cur != null && cur.moveToFirst()) {
			do {
				String themeSettingName = cur
						.getString(cur
								.getColumnIndex("name"));
				Preference themePreference = null;
				String type = cur
						.getString(cur
								.getColumnIndex("type"));

				if (type.equalsIgnoreCase("boolean")) {
					themePreference = new CheckBoxPreference(this);
					// Stored as an integer: 0 reads as unchecked and any non-zero value, such as
					// 1, reads as checked.
					boolean checked = cur
							.getInt(cur
									.getColumnIndex("current_value")) != 0;
					((CheckBoxPreference) themePreference).setChecked(checked);
				} else if (type.equalsIgnoreCase("text")) {
					themePreference = new EditTextPreference(this);
					String text = cur
							.getString(cur
									.getColumnIndex("current_value"));
					((EditTextPreference) themePreference).setText(text);
				} else if (type.equalsIgnoreCase("image")) {
					themePreference = new Preference(this);
					themePreference
							.setOnPreferenceClickListener(onImageSettingClickListener);

					// extra1 and extra2 hold the image width and height and are forwarded to the
					// cropping screen.
					int imageSettingWidth = cur
							.getInt(cur
									.getColumnIndex("extra1"));
					int imageSettingHeight = cur
							.getInt(cur
									.getColumnIndex("extra2"));
					String imageSettingPath = cur
							.getString(cur
									.getColumnIndex("current_value"));

					Intent intent = new Intent();
					intent.setClass(this, ThemeImageCroppingActivity.class);
					intent.putExtra(
							"key_theme_image_setting_name",
							themeSettingName);
					intent.putExtra(
							"key_theme_image_width",
							imageSettingWidth);
					intent.putExtra(
							"key_theme_image_height",
							imageSettingHeight);
					intent.putExtra(
							"key_theme_image_old",
							imageSettingPath);

					// Each image row gets its own timestamped target path when the screen is
					// built.
					String savingImageFilePath = newImageSavingPath();
					intent.putExtra(
							"key_theme_image_saving_path",
							savingImageFilePath);
					themePreference.setIntent(intent);
				} else if (type.equalsIgnoreCase("list")) {
					themePreference = new ListPreference(this);
					// Options are looked up by setting name, and each option row fills entries[i]
					// and entryValues[i] at the same index, keeping title and value paired.
					Cursor curOptions = getContentCursor("list_options",
							new String[] { themeSettingName });

					if (curOptions.moveToFirst()) {
						String[] entries = new String[curOptions.getCount()];
						String[] entryValues = new String[curOptions.getCount()];
						int i = 0;
						do {
							entries[i] = curOptions
									.getString(curOptions
											.getColumnIndex("list_setting_option_title"));
							entryValues[i] = curOptions
									.getString(curOptions
											.getColumnIndex("list_setting_option_value"));
							i++;
						} while (curOptions.moveToNext());

						ListPreference listPref = (ListPreference) themePreference;

						listPref.setEntries(entries);
						listPref.setEntryValues(entryValues);

						cur.getString(cur.getColumnIndex("option_type"));

						String value = cur
								.getString(cur
										.getColumnIndex("current_value"));
						// Selects the option whose value equals the stored current_value.
						listPref.setValue(value);
						
					}
				}
				// Non-persistent so nothing goes to SharedPreferences; the key doubles as the
				// "name" the change listener sends back.
				themePreference.setPersistent(false);
				themePreference.setKey(themeSettingName);
				themePreference
						.setTitle(cur
								.getString(cur
										.getColumnIndex("title")));
				themePreference
						.setSummary(cur
								.getString(cur
										.getColumnIndex("summary")));
				themePreference
						.setOnPreferenceChangeListener(onMoreCustomizationChange);
				String preGroup = cur
						.getString(cur
								.getColumnIndex("group"));
				// A non-empty group reuses the category whose key equals the group name or creates
				// it on first use, so rows sharing a group join one category in first-seen order;
				// a null or empty group goes to the top level.
				if (preGroup != null && preGroup.length() != 0) {
					PreferenceCategory groupCategory = (PreferenceCategory) findPreference(preGroup);
					if (groupCategory == null) {
						groupCategory = new PreferenceCategory(this);
						groupCategory.setKey(preGroup);
						groupCategory.setTitle(preGroup);
						morePrefScreen.addPreference(groupCategory);
					}
					groupCategory.addPreference(themePreference);
				} else {
					morePrefScreen.addPreference(themePreference);
				}
			} while (cur.moveToNext());
		} else {
			Preference prefMoreCusPlaceHolder = new Preference(this);
			prefMoreCusPlaceHolder
					.setTitle(R.string.theme_customization_section_more_placeholder_title);
			prefMoreCusPlaceHolder.setEnabled(false);
			morePrefScreen.addPreference(prefMoreCusPlaceHolder);
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Closes the cropping screen if it is still open when this screen is destroyed.
		this.finishActivity(REQUEST_CODE_IMAGE_CROPPING_ACTIVITY);
	}
	
	/**
	 * Returns the external files directory plus themeFileName, a millisecond timestamp and ".jpg".
	 * For example, theme file "t" at time 123 gives "<dir>/t.123.jpg".
	 */
	private String newImageSavingPath(){
		// first, check if themePackageName is null
		if(themePackageName==null){
			// Writes the inherited field, so later calls and other users of it see this package
			// name.
			themePackageName=this.getPackageName();
		}
		
		String externalPath = getExternalFilesDir(null).getAbsolutePath()+"/";
		String containPackageName = getPackageName();
		
		Log.d(TAG, "externalPath="+externalPath+" themePackName="+themePackageName+" containPackageName="+containPackageName);
		
		// The rewrite applies only when the theme lives in another package and the host is
		// MagicLocker. Only the exact "/mobi.zalvabex.magiclocker/" path segment is replaced.
		if(!themePackageName.equalsIgnoreCase(containPackageName)){
			// Uses contains, not equals, so any host package containing that string qualifies. For
			// example, the segment "/mobi.zalvabex.magiclocker/" becomes "/<themePackageName>/".
			if(containPackageName.contains(MAGICLOCKER_PATH)){
				// Save into the theme package's directory instead of the MagicLocker one.
				externalPath = externalPath.replace(String.format("/%s/", MAGICLOCKER_PATH), String.format("/%s/",themePackageName));
			}
		}
		
		// The timestamp gives each call a distinct name, so a new crop does not overwrite the file
		// still recorded as the old image.
		String imageFileName = themeFileName+"."+System.currentTimeMillis()+".jpg";
		return externalPath+imageFileName;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Handles only the crop request with any non-cancel result; missing data or a missing
		// setting name throws IllegalArgumentException.
		if(requestCode==REQUEST_CODE_IMAGE_CROPPING_ACTIVITY && resultCode!=RESULT_CANCELED){
			if(data==null){
				throw new IllegalArgumentException();
			}
			String imageSettingName = data.getStringExtra("key_theme_image_setting_name");
			String imageSettingPath = data.getStringExtra("key_theme_image_saving_path");
			String imageSettingOldImage = data.getStringExtra("key_theme_image_old");
			
			if(imageSettingName==null){
				throw new IllegalArgumentException();
			}
			
			Log.d(TAG, "imageSettingName="+imageSettingName+" imageSettingPath="+imageSettingPath+" imageSettingOldImage="+imageSettingOldImage);
			String newImagePath = null;
			ContentValues values =  new ContentValues();
			values.put("name", imageSettingName);
			values.put("type", "image");
			// RESULT_OK stores the saving path and RESULT_USE_DEFAULT stores the default marker
			// string. Any other code leaves current_value unset and newImagePath null.
			if(resultCode==RESULT_OK){
				values.put("current_value", imageSettingPath);			
				newImagePath=imageSettingPath;
			}else if(resultCode==ThemeImageCroppingActivity.RESULT_USE_DEFAULT){
				// the default image of the theme is used
				values.put("current_value", "IMAGE_SETTING_USE_DEFAULT_je72ftg0f");			
				newImagePath="IMAGE_SETTING_USE_DEFAULT_je72ftg0f";
			}
			
			Uri uri = getCustomizationProviderUri("more");
			contentResolver.update(uri, values, themeFileName, null);
			
			// remove old image file if there is one.
			if(imageSettingOldImage!=null && !imageSettingOldImage.equals("IMAGE_SETTING_USE_DEFAULT_je72ftg0f")){
				File fileOldImage = new File(imageSettingOldImage);
				fileOldImage.delete();
			}
			
			if(mCurrentClickedImageSetting!=null){
				// Update the intent extras for the next cropping.
				Intent intent = mCurrentClickedImageSetting.getIntent();
				intent.putExtra("key_theme_image_old", newImagePath);
				intent.putExtra("key_theme_image_saving_path", newImageSavingPath());
				mCurrentClickedImageSetting.setIntent(intent);
			}
		}
	}
}

package mobi.zalvabex.magiclocker.library.customization;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import mobi.zalvabex.magiclocker.lib.customization.R;

/**
 * Base of the theme customization screens: holds the theme that the starting Intent names and
 * reads the host lock-screen app's customization provider for it.
 */
public class ThemeCustomizationActivity extends PreferenceActivity {
	/**
	 * The provider must be registered under exactly this authority; ShowTheme and the test both
	 * register it through this constant.
	 */
	public static final String CUSTOMIZATION_PROVIDER_AUTHORITY = "mobi.zalvabex.magiclocker.customization";

	protected String themeName;
	protected String themeFileName;
	protected String themePackageName;
	protected ContentResolver contentResolver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentResolver = getContentResolver();
		// An extra that is absent gives null, so a screen opened without key_theme_file_name
		// queries with a null selection.
		themeName = getIntent().getStringExtra("key_theme_name");
		themeFileName = getIntent().getStringExtra("key_theme_file_name");
		themePackageName = getIntent().getStringExtra("key_theme_package_name");
	}

	protected Uri getCustomizationProviderUri(String table) {
		return Uri.parse("content://" + CUSTOMIZATION_PROVIDER_AUTHORITY + "/" + table);
	}

	/** The provider's rows of the table for this theme; args narrow them (the setting's name for list_options). */
	protected Cursor getContentCursor(String table, String[] args) {
		// The file name goes in the selection slot rather than as a where clause, so how rows are
		// matched is left to the provider; the test's provider compares it with theme_file_name.
		return contentResolver.query(getCustomizationProviderUri(table), null, themeFileName, args, null);
	}

	protected void showAdOnCreate() {
		// The header takes position 0 of the list, so list positions and preference indexes differ
		// by one; the test's click finds rows by item for this reason.
		getListView().addHeaderView(getLayoutInflater().inflate(R.layout.adlayout, null), null, false);
	}
}

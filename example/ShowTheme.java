/*
 * The example: does the host lock-screen app's part and no more. It registers the provider
 * stand-in, puts in a theme's rows from a file, starts ThemeCustomizationMoreActivity under
 * Robolectric with the theme's extras and prints the screen as a user would see it.
 *
 * ShowTheme ROWS_FILE THEME_NAME THEME_FILE_NAME THEME_PACKAGE
 * ROWS_FILE: one row a line, the table (more or list_options) then column=value fields, split by
 * tabs; lines starting with # are skipped. See sample-theme.tsv.
 */
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import mobi.zalvabex.magiclocker.library.customization.ThemeCustomizationActivity;
import mobi.zalvabex.magiclocker.library.customization.ThemeCustomizationMoreActivity;
import mobi.zalvabex.magiclocker.provider.CustomizationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowTheme {
	public static void main(String[] args) {
		// Wrong usage exits with 2, apart from the 1 that a failed run gives.
		if (args.length != 4) {
			System.err.println("usage: ShowTheme ROWS_FILE THEME_NAME THEME_FILE_NAME THEME_PACKAGE");
			System.exit(2);
		}
		// Robolectric runs the screen in its own sandbox, through JUnit; the arguments go along.
		System.setProperty("show.theme", String.join("\n", args));
		// runClasses runs show inside Robolectric's sandbox in this same JVM, so the property set
		// just before can be read there.
		Result result = JUnitCore.runClasses(ShowTheme.class);
		for (Failure failure : result.getFailures()) {
			// Traces go to stderr, so stdout holds only the printed screen.
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() throws Exception {
		// The order is the order main joined them in: rows file, theme name, theme file name,
		// package.
		String[] args = System.getProperty("show.theme").split("\n");
		String authority = ThemeCustomizationActivity.CUSTOMIZATION_PROVIDER_AUTHORITY;
		// The provider has to be registered before the first insert, under the authority the
		// screen reads from.
		Robolectric.setupContentProvider(CustomizationProvider.class, authority);
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			// fields[0] names the table, and the remaining fields are column=value pairs.
			String[] fields = line.split("\t");
			ContentValues row = new ContentValues();
			// Every row gets the theme file name that the screen is opened with; a theme_file_name
			// field in the line replaces it, since a later put of the same key overwrites the
			// earlier one.
			row.put("theme_file_name", args[2]);
			for (String field : Arrays.copyOfRange(fields, 1, fields.length)) {
				// Limit 2 keeps any further '=' in the value, so title=a=b stores "a=b"; a field
				// without '=' throws ArrayIndexOutOfBoundsException. Every value is stored as a
				// string.
				String[] column = field.split("=", 2);
				row.put(column[0], column[1]);
			}
			RuntimeEnvironment.getApplication().getContentResolver()
					.insert(Uri.parse("content://" + authority + "/" + fields[0]), row);
		}

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeCustomizationMoreActivity.class)
				.putExtra("key_theme_name", args[1])
				.putExtra("key_theme_file_name", args[2])
				.putExtra("key_theme_package_name", args[3]);
		// setup() runs create, start and resume, so the preference screen is built before it is
		// read.
		ThemeCustomizationMoreActivity screen = Robolectric
				.buildActivity(ThemeCustomizationMoreActivity.class, intent).setup().get();
		System.out.println(screen.getTitle());
		// "-" labels rows that sit in no category.
		print(screen.getPreferenceScreen(), "-");
	}

	/**
	 * Categories print no line of their own: their rows are printed with the category's title as
	 * the label, so a nested category's rows show only the innermost title.
	 */
	private static void print(PreferenceGroup group, String category) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference row = group.getPreference(i);
			String kind = "plain";
			Object value = "";
			if (row instanceof PreferenceCategory) {
				print((PreferenceCategory) row, row.getTitle().toString());
				continue;
			} else if (row instanceof CheckBoxPreference) {
				kind = "checkbox";
				value = ((CheckBoxPreference) row).isChecked();
			} else if (row instanceof EditTextPreference) {
				kind = "text";
				value = ((EditTextPreference) row).getText();
			} else if (row instanceof ListPreference) {
				kind = "list of " + Arrays.toString(((ListPreference) row).getEntries());
				value = ((ListPreference) row).getEntry();
			} else if (row.getIntent() != null) {
				Intent cropping = row.getIntent();
				kind = "image " + cropping.getIntExtra("key_theme_image_width", 0) + "x"
						+ cropping.getIntExtra("key_theme_image_height", 0);
				value = cropping.getStringExtra("key_theme_image_old");
			}
			// Prints lines such as "[Clock] Show date | null | checkbox = true | enabled".
			System.out.println("[" + category + "] " + row.getTitle() + " | " + row.getSummary() + " | "
					+ kind + " = " + value + " | " + (row.isEnabled() ? "enabled" : "disabled"));
		}
	}
}

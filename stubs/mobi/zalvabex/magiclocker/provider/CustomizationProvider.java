/*
 * A stand-in for the host lock-screen app's customization provider, which is not part of this
 * library: a small working replacement on SQLite. The example and the tests register it under
 * ThemeCustomizationActivity.CUSTOMIZATION_PROVIDER_AUTHORITY and put in the theme's rows.
 */
package mobi.zalvabex.magiclocker.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

/**
 * Tables, named by the Uri's last segment: "more" (one row per setting of a theme) and
 * "list_options" (the options of a list setting, "name" being the setting's name). Each row holds
 * its theme's file name in "theme_file_name"; the library passes that file name as the selection.
 */
public class CustomizationProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE more (_id INTEGER PRIMARY KEY AUTOINCREMENT, theme_file_name TEXT,"
				+ " name TEXT, type TEXT, title TEXT, summary TEXT, \"group\" TEXT, current_value,"
				+ " extra1 INTEGER, extra2 INTEGER, option_type TEXT)");
		db.execSQL("CREATE TABLE list_options (_id INTEGER PRIMARY KEY AUTOINCREMENT, theme_file_name TEXT,"
				+ " name TEXT, list_setting_option_title TEXT, list_setting_option_value TEXT)");
		return true;
	}

	/** The theme's rows, in the order they were put in; for list_options, those of the setting named in args. */
	@Override
	public Cursor query(Uri uri, String[] projection, String themeFileName, String[] args, String sortOrder) {
		String table = uri.getLastPathSegment();
		if (table.equals("list_options")) {
			return db.query(table, projection, "theme_file_name = ? AND name = ?",
					new String[] { themeFileName, args[0] }, null, null, "_id");
		}
		return db.query(table, projection, "theme_file_name = ?", new String[] { themeFileName }, null, null, "_id");
	}

	/** Column names are quoted, as "group" is an SQL keyword. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String column : values.keySet()) {
			columns.append(columns.length() == 0 ? "\"" : ", \"").append(column).append('"');
			marks.append(marks.length() == 0 ? "?" : ", ?");
		}
		SQLiteStatement insert = db.compileStatement("INSERT INTO " + uri.getLastPathSegment()
				+ " (" + columns + ") VALUES (" + marks + ")");
		int index = 0;
		for (String column : values.keySet()) {
			DatabaseUtils.bindObjectToProgram(insert, ++index, values.get(column));
		}
		return ContentUris.withAppendedId(uri, insert.executeInsert());
	}

	/** Stores the type and current value in the setting that the values name, for the theme file given as where. */
	@Override
	public int update(Uri uri, ContentValues values, String themeFileName, String[] whereArgs) {
		ContentValues stored = new ContentValues();
		stored.put("type", values.getAsString("type"));
		if (values.containsKey("current_value")) {
			stored.putObject("current_value", values.get("current_value"));
		}
		return db.update(uri.getLastPathSegment(), stored, "theme_file_name = ? AND name = ?",
				new String[] { themeFileName, values.getAsString("name") });
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the library deletes no rows");
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}

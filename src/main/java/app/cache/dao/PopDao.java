/*
 * Caches points of presence in pop_table. storeItems replaces the whole table with the given batch
 * in one transaction, insertItem upserts a single row, and updateCountryNames rewrites the country
 * column of each row from its country code. Reads map cursor rows through PopCursor. A store
 * writes each item's own country text, which overwrites any localized names, so updateCountryNames
 * has to be called again after each store.
 */
package app.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.server.cursor.PopCursor;
import app.pop.model.Pop;
import app.database.SqlDatabase;
import app.log.Log.Logger;

import rx.Observable;

public class PopDao extends SortableDao<Pop> {

  @Inject
  public PopDao() {
  }

  @Override
  protected Observable<Pop> mapCursor(final Cursor cursor) {
    return new PopCursor(cursor).asObservable();
  }

  private void clearPops(final SqlDatabase db) {
    db.delete("pop_table", null, null);
  }

  @Override
  protected void insertItems(final SqlDatabase db, final Pop[] items) {
    // Six parameters in the order of the column list. Android's bindString rejects null, so a Pop
    // with a null name, city, country or country code makes the batch throw, and storeItems then
    // rolls back.
    final SQLiteStatement insertStatement = db.compileStatement("REPLACE INTO "
        + "pop_table"
        + "("
        + "pop_table_name"
        + ", "
        + "pop_table_city"
        + ", "
        + "pop_table_country"
        + ", "
        + "pop_table_country_code"
        + ", "
        + "pop_table_lat"
        + ", "
        + "pop_table_lng"
        + ") VALUES (?, ?, ?, ?, ?, ?);");

    try {
      for (final Pop item : items) {
        insertStatement.bindString(1, item.getName());
        insertStatement.bindString(2, item.getCity());
        insertStatement.bindString(3, item.getCountry());
        insertStatement.bindString(4, item.getCountryCode());
        insertStatement.bindDouble(5, item.getLatitude());
        insertStatement.bindDouble(6, item.getLongitude());
        insertStatement.execute();
      }
    } finally {
      // Closed in finally so the statement is released even when a bind or execute fails partway
      // through.
      insertStatement.close();
    }
  }

  @Override
  public void storeItems(final SqlDatabase db, final Pop... items) {
    final long start = System.currentTimeMillis();

    // The clear and the inserts commit together; if an insert fails, the old pops remain and no
    // partial table is left.
    db.beginTransaction();
    try {
      clearPops(db);
      insertItems(db, items);
      db.setTransactionSuccessful();
      onItemsStored(db, items);
    } finally {
      db.endTransaction();
    }

    final long stop = System.currentTimeMillis();
    Logger.log("Timing: Store Item took %s ms",
        (stop - start));
  }

  /**
   * This method fetches all available distinct country codes and updates them
   * with the display name of the country in the language of the provided {@code Locale}
   *
   * @param db          The database where the pops should be updated
   * @param baseLocale  Using this Locale as representation for the output Locales
   */
  public void updateCountryNames(final SqlDatabase db, final Locale baseLocale) {
    // Timing starts before the code query, so the logged span also covers reading the codes.
    final long start = System.currentTimeMillis();

      // First fetch country codes
      final Cursor cursor = db.rawQuery(
          "SELECT DISTINCT(pop_table_country_code) FROM pop_table", new String[0]);
      // The cursor count pre-sizes the list, and each row of the DISTINCT query yields one code.
      List<String> countries = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        countries.add(cursor.getString(0));
      }
      // The codes are fully copied into the list, so the cursor can be closed before any update
      // runs.
      cursor.close();

      // Prepare transaction
      final SQLiteStatement updateStatement = db.compileStatement(""
          + "UPDATE pop_table SET pop_table_country = ? WHERE "
          + "pop_table_country_code = ? ;");
      // The transaction begins only here; the try that ends it starts after it.
      db.beginTransaction();
    try {

      // Update all pops for all countries
      for (String countryCode : countries) {
        // The Locale pairs the base language with the row's country and is also the display
        // locale, so the name comes out in the base language. For example, base language de with
        // code FR gives de_FR, and the stored name is Frankreich.
        final Locale localeOfCountry = new Locale(baseLocale.getLanguage(), countryCode);
        final String localeString = localeOfCountry.getDisplayCountry(localeOfCountry);
        updateStatement.bindString(1, localeString);
        updateStatement.bindString(2, countryCode);
        // One UPDATE per distinct code rewrites every pop sharing that code.
        updateStatement.executeUpdateDelete();
      }

      db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is closed, and both run even when an update
      // throws; the throw leaves the transaction unmarked, so all renaming in it is rolled back.
      db.endTransaction();
      updateStatement.close();
    }

    final long stop = System.currentTimeMillis();
    Logger.log("Timing: Store Item took %s ms",
        (stop - start));
  }

  @Override
  protected long insertItem(final SqlDatabase db, final Pop item) {
    final ContentValues values = new ContentValues();
    values.put("pop_table_name", item.getName());
    values.put("pop_table_city", item.getCity());
    values.put("pop_table_country", item.getCountry());
    values.put("pop_table_country_code", item.getCountryCode());
    values.put("pop_table_lat", item.getLatitude());
    values.put("pop_table_lng", item.getLongitude());
    // CONFLICT_REPLACE makes this a one-row upsert that leaves other pops untouched; the new row
    // id is returned.
    final long id = db
        .insertWithOnConflict("pop_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);

    return id;
  }

  @Override
  protected void onItemsStored(final SqlDatabase db, final Pop[] items) {
    Logger.log("Stored Pops: %s", items.length);
  }

  @Override
  protected void onItemStored(final SqlDatabase db, final Pop item) {
    Logger.log("Updated Pop: %s", item.getCity());
  }
}

/*
 * Caches per-protocol server capacities in server_protocol_table. storeItems replaces the whole
 * table with the given batch in one transaction by calling clearServerProtocols and then
 * insertItems, so afterwards the table holds only rows from that batch. insertItem upserts a
 * single row without clearing anything, and reads map cursor rows through ServerCapacityCursor.
 * clearServerProtocols and insertItems open no transaction of their own; storeItems is the only
 * caller shown, and it wraps both in one.
 */
package app.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import javax.inject.Inject;

import app.server.cursor.ServerCapacityCursor;
import app.server.model.Capacity;
import app.database.BaseDao;
import app.database.SqlDatabase;
import app.log.Log.Logger;

import rx.Observable;

public class CapacityDao extends BaseDao<Capacity> {

  @Inject
  public CapacityDao() {
  }

  @Override
  protected Observable<Capacity> mapCursor(final Cursor cursor) {
    return new ServerCapacityCursor(cursor).asObservable();
  }

  private void clearServerProtocols(final SqlDatabase db) {
    db.delete("server_protocol_table", null, null);
  }

  @Override
  protected void insertItems(final SqlDatabase db, final Capacity[] items) {
    // One compiled statement is reused for every row, with all three parameters rebound each time;
    // REPLACE overwrites a row whose key clashes instead of failing the batch.
    final SQLiteStatement insertStatement = db.compileStatement("REPLACE INTO "
        + "server_protocol_table"
        + "("
        + "server_protocol_table_server_name"
        + ", "
        + "server_protocol_table_protocol_id"
        + ", "
        + "server_protocol_table_capacity"
        + ") VALUES (?, ?, ?);");

    try {
      for (final Capacity item : items) {
        insertStatement.bindString(1, item.server());
        insertStatement.bindLong(2, item.protocol());
        insertStatement.bindLong(3, item.capacity());
        insertStatement.execute();
      }
    } finally {
      // Closed in finally so the statement is released even when a bind or execute throws partway
      // through the batch.
      insertStatement.close();
    }
  }

  @Override
  public void storeItems(final SqlDatabase db, final Capacity... items) {
    final long start = System.currentTimeMillis();

    // The delete and the inserts share this transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so the previous rows
    // survive.
    db.beginTransaction();
    try {
      clearServerProtocols(db);
      insertItems(db, items);
      db.setTransactionSuccessful();
      onItemsStored(db, items);
    } finally {
      db.endTransaction();
    }

    final long stop = System.currentTimeMillis();
    // The measured span covers the clear, the inserts, the commit and the log call in
    // onItemsStored.
    Logger.log("Timing: Store Item took %s ms", (stop - start));
  }

  @Override
  protected long insertItem(final SqlDatabase db, final Capacity item) {
    final ContentValues values = new ContentValues();
    values.put("server_protocol_table_server_name", item.server());
    values.put("server_protocol_table_protocol_id", item.protocol());
    values.put("server_protocol_table_capacity", item.capacity());
    // CONFLICT_REPLACE makes this a one-row upsert that leaves other rows alone, unlike
    // storeItems, which clears the table first.
    final long id = db
        .insertWithOnConflict("server_protocol_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);

    return id;
  }

  @Override
  protected void onItemsStored(final SqlDatabase db, final Capacity[] items) {
    Logger.log("Stored Capacity for %d servers", items.length);
  }

  @Override
  protected void onItemStored(final SqlDatabase db, final Capacity item) {
    Logger.log("Updated Capacity of Server %s and Protocol Id %d",
        item.server(), item.protocol());
  }
}

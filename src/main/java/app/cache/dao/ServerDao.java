/*
 * Stores servers in server_table and runs full refreshes of the cached server list. storeItems
 * wipes server_table and server_status_table, writes the server rows here and the status rows
 * through ServerListDao.insertStatuses, and does all of this in one transaction so readers never
 * see a half-replaced list. insertItem and insertItems write single servers or batches without
 * deleting anything, and count reports how many servers are cached.
 */
package app.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import javax.inject.Inject;

import app.database.BaseDao;
import app.database.SqlDatabase;
import app.log.Log.Logger;
import app.server.cursor.ServerCursor;
import app.pop.model.Server;

import rx.Observable;

public class ServerDao extends BaseDao<Server> {
    @Inject
    public ServerDao() {
    }

    /**
     * Only storeItems calls this, inside its transaction, so a failed refresh also rolls these
     * deletes back.
     */
    private void deleteAll(SqlDatabase db) {
        db.delete("server_table", null, null);
        db.delete("server_status_table", null, null);
    }

    @Override
    protected Observable<Server> mapCursor(Cursor cursor) {
        return new ServerCursor(cursor).asObservable();
    }

    @Override
    protected void insertItems(SqlDatabase db, Server[] items) {
        // REPLACE overwrites a row on key conflict. Name and pop both go through bindString, so
        // they must be non-null.
        final String sql = "REPLACE INTO server_table("
                + "server_table_name, "
                + "server_table_pop"
                + ") VALUES (?, ?);";

        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            for (Server item : items) {
                stmt.bindString(1, item.getName());
                stmt.bindString(2, item.getPop());
                stmt.execute();
            }
        } finally {
            stmt.close();
        }
    }

    public int count(SqlDatabase db) {
        final String sql = "SELECT "
                + " COUNT(*) "
                + " FROM "
                + "server_table";

        // COUNT(*) always yields exactly one row, so moving to the first row and reading column 0
        // gives 0 for an empty table.
        Cursor cursor = db.rawQuery(sql, new String[0]);
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        cursor.close();

        return count;
    }

    @Override
    protected void onItemsStored(SqlDatabase db, Server[] items) {
        Logger.debug("Stored Servers: %s", items.length);
    }

    @Override
    protected void onItemStored(SqlDatabase db, Server item) {
        Logger.debug("Updated Server: %s", item.getName());
    }

    // Replaces all stored servers and their statuses in one transaction.
    @Override
    public void storeItems(SqlDatabase db, Server... items) {
        long startTime = System.currentTimeMillis();
        // The order inside the transaction is delete, insert servers, then insert statuses.
        // setTransactionSuccessful is reached only if all three succeed; otherwise endTransaction
        // rolls back and the previous list stays intact.
        db.beginTransaction();
        try {
            deleteAll(db);
            insertItems(db, items);
            // A fresh ServerListDao wrapping this DAO is built only to reuse its package-private
            // status insert.
            new ServerListDao(this)
                .insertStatuses(db, items);
            db.setTransactionSuccessful();
            onItemsStored(db, items);
        } finally {
            db.endTransaction();
        }

        long duration = System.currentTimeMillis() - startTime;
        Logger.debug("Timing: Store Item took %s ms", duration);
    }

    @Override
    protected long insertItem(final SqlDatabase db, Server item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_table_name", item.getName());
        contentValues.put("server_table_pop", item.getPop());

        return db.insertWithOnConflict("server_table", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

/*
 * Versions a SharedPreferences-backed store and runs its migrations. Subclasses register
 * migrations with addMigration and then call migrate, which reads the saved version from the
 * storageId key. A store with no saved version runs initialize and is stamped with the migration
 * count, skipping every migration; a store saved at version n runs migrations n through the last
 * and is stamped the same way.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.log.Log.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StoreBase {
    private final String storageId;
    private final SharedPreferences prefs;
    // Stored version of a store that has never been versioned.
    private final int version;
    private final List<StoreBase.Migration> migrations;

    public StoreBase(String storageId, SharedPreferences sharedPreferences) {
        this.storageId = storageId;
        this.prefs = sharedPreferences;
        this.version = -1;
        this.migrations = new ArrayList();
    }

    public final void migrate() {
        int oldVersion = this.prefs.getInt(this.storageId, this.version);
        // With two migrations, for example: no saved value runs initialize and saves 2; a saved 0
        // runs both and saves 2; a saved 1 runs only the second; a saved 2 or more does nothing.
        if (oldVersion == this.version) {
            this.initialize();
            this.saveVersion();
        } else if (oldVersion < this.migrations.size()) {
            this.runMigrationsFrom(oldVersion);
        }

    }

    public abstract void initialize();

    public final void addMigration(StoreBase.Migration migration) {
        this.migrations.add(migration);
    }

    private final void runMigrationsFrom(int oldVersion) {
        int lastVersion = CollectionsKt.getLastIndex(this.migrations);
        if (oldVersion <= lastVersion) {
            while(true) {
                this.migrations.get(oldVersion).run();
                Logger.INSTANCE.info("StoreMigration: %s completed", new Object[]{this.migrations.get(oldVersion).getClass().getSimpleName()});
                if (oldVersion == lastVersion) {
                    break;
                }
                ++oldVersion;
            }
        }

        this.saveVersion();
    }

    // The stored version is the number of migrations applied.
    private final void saveVersion() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(this.storageId, this.migrations.size());
        editor.apply();
    }

    public interface Migration {
        void run();
    }
}

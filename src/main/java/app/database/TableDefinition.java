/*
 * Base for one table: subclasses give its name and build it in onCreate, using the static helpers
 * to assemble column lists and run CREATE TABLE and CREATE INDEX statements.
 */
package app.database;

import java.util.Locale;

import app.log.Log.Logger;

public abstract class TableDefinition {

	public abstract String getTableName();

	public abstract void onCreate(SqlDatabase db);

	protected static String appendColumn(StringBuilder builder, String columnName, String
		columnTypeAndConstraints) {

		// Adds a comma separator only when the builder already holds text, then appends the column
		// to the builder.
		String prefix = builder.length() == 0 ? "" : ", ";

		// An empty builder plus id INTEGER gives "id INTEGER"; a second call with name TEXT
		// appends ", name TEXT".
		String column = prefix + columnName + " " + columnTypeAndConstraints;
		builder.append(column);
		return column;
	}

	protected static void createIndex(SqlDatabase db, String indexName, String databaseName,
			String indexedColumns) {

		// The databaseName argument fills the table position in the statement.
		db.execSQL(String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", indexName, databaseName,
			indexedColumns));
	}

	protected static void createTableIfNotExists(SqlDatabase db, String tableName, String
		columnDefinitions) {

		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + columnDefinitions + ")");

		Logger.INSTANCE.debug("Finished creating table: %s", tableName);
	}

	/**
	 * joinWords("INTEGER", "PRIMARY", "KEY") gives "INTEGER PRIMARY KEY"; no words give an empty
	 * string.
	 */
	protected static String joinWords(String... words) {

		StringBuilder builder = new StringBuilder();
		int i = 0;
		for (String word : words) {
			if (i != 0) {
				builder.append(' ');
			}

			builder.append(word);
			i++;
		}

		return builder.toString();
	}

}

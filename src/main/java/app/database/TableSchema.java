/*
 * Holds table definitions keyed by name in insertion order and serves them to SchemaOpenHelper as
 * the schema.
 */
package app.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TableSchema implements SchemaInfo {

	private LinkedHashMap<String, TableDefinition> tables;
	private String databaseName;
	private int version;

	public TableSchema(String databaseName, int version) {
		this.databaseName = databaseName;
		this.version = version;

		tables = new LinkedHashMap<>();
	}

	public void addTable(TableDefinition completeUpdateTable) {
		// A table whose name is already present replaces the old one but keeps its first position.
		tables.put(completeUpdateTable.getTableName(), completeUpdateTable);
	}

	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public List<TableDefinition> getTables() {
		// Returns a new list, so callers cannot change the stored tables through it.
		return new ArrayList<>(tables.values());
	}
}

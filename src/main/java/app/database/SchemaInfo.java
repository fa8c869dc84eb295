/*
 * Supplies the database name, version and tables that SchemaOpenHelper builds from.
 */
package app.database;

import java.util.List;

public interface SchemaInfo {

	String getDatabaseName();

	int getVersion();

	List<TableDefinition> getTables();

}

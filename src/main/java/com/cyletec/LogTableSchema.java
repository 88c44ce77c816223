/*
 * Builds SQL for a log table and a trigger that caps its size, both named from the prefix passed
 * to the constructor, plus a statement that drops the trigger.
 */
package com.cyletec;

public abstract class LogTableSchema implements SchemaDefinition {
    public final String tailTriggerName;
    public final String tableName;

    public LogTableSchema(String str) {
        // For prefix event the table is eventLog and the trigger eventLogDeleteTail.
        this.tailTriggerName = str.concat("LogDeleteTail");
        this.tableName = str.concat("Log");
    }

    // Keeps only the newest 5000 rows of the log table.
    @Override
    public final String createTriggerStatement() {
        String str = this.tailTriggerName;
        String str2 = this.tableName;
        // After each insert the trigger deletes rows whose _id is at least 5000 below the new
        // row's, or above it; inserting _id 12000 removes ids up to 7000 and above 12000, leaving
        // 7001 to 12000.
        return StringUtils.finishWith(Utils.builderOf("CREATE TRIGGER ", str, " AFTER INSERT ON ", str2, " BEGIN DELETE FROM "), str2, " WHERE _id <= NEW._id - 5000 OR _id > NEW._id; END;");
    }

    @Override
    public final String createTableStatement() {
        return StringUtils.concat3("CREATE TABLE ", this.tableName, " (_id INTEGER PRIMARY KEY, timestamp INTEGER, colorLight INTEGER, colorDark INTEGER, tags TEXT, value TEXT)");
    }

    @Override
    public final String dropTriggerStatement() {
        return StringUtils.concat2("DROP TRIGGER IF EXISTS ", this.tailTriggerName);
    }

    @Override
    public final String getTableName() {
        return this.tableName;
    }
}

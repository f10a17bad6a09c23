/** Stand-in: Firebase transport runtime internal database handle that app/callback/DispatchHandler and app/callback/DispatchAction name under this name; the served library keeps it private. Only the members called. */
package database;

import android.database.sqlite.SQLiteDatabase;

public final class ResponseModel {
    private final SQLiteDatabase database;

    public ResponseModel(SQLiteDatabase database) {
        this.database = database;
    }

    /** The database this handle opens. */
    public SQLiteDatabase getResult() {
        return database;
    }

    /** Runs one SQL statement with its bound arguments. */
    public void execSql(String sql, Object[] args) {
        database.execSQL(sql, args);
    }
}

package app.ledger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the numbers table that NumberStore reads and writes.
 */
public class NumberDatabaseHelper extends SQLiteOpenHelper {

    public NumberDatabaseHelper(Context context) {
        super(context, "numbers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE numbers ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time_stamp INTEGER, "
                + "name TEXT, "
                + "start_balance TEXT, "
                + "commission_fee TEXT, "
                + "buy_total TEXT, "
                + "buy_price TEXT, "
                + "quantity TEXT, "
                + "sell_price TEXT, "
                + "sell_total TEXT, "
                + "profit TEXT, "
                + "end_balance TEXT, "
                + "commission_paid TEXT, "
                + "active_view_id INTEGER, "
                + "selection_start INTEGER, "
                + "selection_end INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

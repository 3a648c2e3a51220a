/*
 * Stores trade history rows in the SQLite table "numbers" and maps each row to and from a
 * HistoryEntry object. The constructor opens a writable database through the helper, and every
 * other method then uses that shared db field, so close() must come last and openDatabase() must
 * run again before any further use. Writes copy every entry field into ContentValues. Reads run a
 * query, turn the cursor into a list with fromCursor, and then close the cursor.
 */
package app.ledger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

public class NumberStore {

    /**
     * Projection used by loadAll and loadWhere; it must contain every column name that fromCursor
     * reads back by name. count() shadows it with a local array holding only the id column.
     */
    private static final String[] columns = {
            "id",
            "time_stamp",
            "name",
            "start_balance",
            "commission_fee",
            "buy_total",
            "buy_price",
            "quantity",
            "sell_price",
            "sell_total",
            "profit",
            "end_balance",
            "commission_paid",
            "active_view_id",
            "selection_start",
            "selection_end"
    };

    /**
     * Shared handle set by openDatabase(); each query, insert, update and delete goes through it.
     */
    SQLiteDatabase db;
    SQLiteOpenHelper helper;


    public NumberStore(Context context){
        helper = new NumberDatabaseHelper(context);
        openDatabase();
    }

    public void close(){
        helper.close();
    }

    /**
     * The id column is left out, so SQLite assigns it. The new row id (or -1 if the insert fails)
     * is written back into the same entry object, which is then returned.
     */
    public HistoryEntry insert(HistoryEntry entry){

        ContentValues values = new ContentValues();
        values.put("time_stamp", entry.getTimeStamp());
        values.put("name", entry.getName());
        values.put("start_balance", entry.getStartBalance());
        values.put("commission_fee", entry.getCommissionFee());
        values.put("buy_total", entry.getBuyTotal());
        values.put("buy_price", entry.getBuyPrice());
        values.put("quantity", entry.getQuantity());
        values.put("sell_price", entry.getSellPrice());
        values.put("sell_total", entry.getSellTotal());
        values.put("profit", entry.getProfit());
        values.put("end_balance", entry.getEndBalance());
        values.put("commission_paid", entry.getCommissionPaid());
        values.put("active_view_id", entry.getActiveViewId());
        values.put("selection_start", entry.getSelectionStart());
        values.put("selection_end", entry.getSelectionEnd());

        long id = db.insert("numbers", null, values);
        entry.setId(id);
        return entry;
    }

    /**
     * Reads every row from the cursor's current position onward. A freshly queried cursor sits
     * before the first row, so moveToNext visits every row. An empty result gives an empty list.
     * The cursor is not closed here; the callers close it.
     */
    public List fromCursor(Cursor cursor) {
        List entries = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                HistoryEntry entry = new HistoryEntry();
                entry.setId(cursor.getLong(cursor.getColumnIndex("id")));
                entry.setTimeStamp(cursor.getLong(cursor.getColumnIndex("time_stamp")));
                entry.setName(cursor.getString(cursor.getColumnIndex("name")));
                entry.setStartBalance(cursor.getString(cursor.getColumnIndex("start_balance")));
                entry.setCommissionFee(cursor.getString(cursor.getColumnIndex("commission_fee")));
                entry.setBuyTotal(cursor.getString(cursor.getColumnIndex("buy_total")));
                entry.setBuyPrice(cursor.getString(cursor.getColumnIndex("buy_price")));
                entry.setQuantity(cursor.getString(cursor.getColumnIndex("quantity")));
                entry.setSellPrice(cursor.getString(cursor.getColumnIndex("sell_price")));
                entry.setSellTotal(cursor.getString(cursor.getColumnIndex("sell_total")));
                entry.setProfit(cursor.getString(cursor.getColumnIndex("profit")));
                entry.setEndBalance(cursor.getString(cursor.getColumnIndex("end_balance")));
                entry.setCommissionPaid(cursor.getString(cursor.getColumnIndex("commission_paid")));
                entry.setActiveViewId(cursor.getInt(cursor.getColumnIndex("active_view_id")));
                entry.setSelectionStart(cursor.getInt(cursor.getColumnIndex("selection_start")));
                entry.setSelectionEnd(cursor.getInt(cursor.getColumnIndex("selection_end")));
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Returns all rows with the newest time_stamp first.
     */
    public List loadAll() {
        Cursor cursor = db.query("numbers", columns, null, null, null, null, "time_stamp DESC");
        List entries = fromCursor(cursor);
        if (cursor != null) {
            cursor.close();
        }
        return entries;
    }

    /**
     * Passes where as a raw SQL selection with no bound arguments. A null where returns every row,
     * and a null orderBy leaves the row order to SQLite.
     */
    public List loadWhere(String where, String orderBy) {
        Cursor cursor = db.query("numbers", columns, where, null, null, null, orderBy);
        List entries = fromCursor(cursor);
        if (cursor != null) {
            cursor.close();
        }
        return entries;
    }

    /**
     * Queries only the id column and returns the number of rows in the result.
     */
    public int count() {
        String[] columns = new String[]{"id"};
        Cursor cursor = db.query("numbers", columns, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Called by the constructor. It can be called again after close() to reopen the database
     * before further calls.
     */
    public void openDatabase() {
        db = helper.getWritableDatabase();
    }

    /**
     * The where clause is built from the id, for example id 7 gives "id=7". The method returns
     * true only when exactly one row was removed.
     */
    public boolean delete(HistoryEntry entry) {
        String where = "id=" + entry.getId();
        return db.delete("numbers", where, null) == 1;
    }

    /**
     * Removes every row and returns how many were deleted.
     */
    public int deleteAll(){
        return db.delete("numbers", null, null);
    }

    /**
     * Overwrites every stored column except id for the row that matches the entry's id. It returns
     * true only when exactly one row changed.
     */
    public boolean update(HistoryEntry entry) {
        String where = "id=" + entry.getId();
        ContentValues values = new ContentValues();
        values.put("time_stamp", entry.getTimeStamp());
        values.put("name", entry.getName());
        values.put("start_balance", entry.getStartBalance());
        values.put("commission_fee", entry.getCommissionFee());
        values.put("buy_total", entry.getBuyTotal());
        values.put("buy_price", entry.getBuyPrice());
        values.put("quantity", entry.getQuantity());
        values.put("sell_price", entry.getSellPrice());
        values.put("sell_total", entry.getSellTotal());
        values.put("profit", entry.getProfit());
        values.put("end_balance", entry.getEndBalance());
        values.put("commission_paid", entry.getCommissionPaid());
        values.put("active_view_id", entry.getActiveViewId());
        values.put("selection_start", entry.getSelectionStart());
        values.put("selection_end", entry.getSelectionEnd());
        return db.update("numbers", values, where, null) == 1;

    }
}

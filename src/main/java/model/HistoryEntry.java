package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.velnoro.ui.AppUtils;

/**
 * One saved calculation: the values NumberStore keeps in a row of the numbers table.
 */
public class HistoryEntry implements Parcelable {
    private long id;
    private long timeStamp;
    private String name = "";
    private String startBalance = "";
    private String commissionFee = "";
    private String buyTotal = "";
    private String buyPrice = "";
    private String quantity = "";
    private String sellPrice = "";
    private String sellTotal = "";
    private String profit = "";
    private String endBalance = "";
    private String commissionPaid = "";
    private int activeViewId;
    private int selectionStart;
    private int selectionEnd;

    public HistoryEntry() {
    }

    /**
     * Makes the entry a fresh record by stamping the current time. The id is kept.
     */
    public void reset() {
        timeStamp = System.currentTimeMillis();
    }

    /**
     * The time stamp as text, yyyy-MM-dd HH:mm:ss.
     */
    public String getTime() {
        return AppUtils.formatDateTime(timeStamp);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStartBalance() { return startBalance; }
    public void setStartBalance(String startBalance) { this.startBalance = startBalance; }
    public String getCommissionFee() { return commissionFee; }
    public void setCommissionFee(String commissionFee) { this.commissionFee = commissionFee; }
    public String getBuyTotal() { return buyTotal; }
    public void setBuyTotal(String buyTotal) { this.buyTotal = buyTotal; }
    public String getBuyPrice() { return buyPrice; }
    public void setBuyPrice(String buyPrice) { this.buyPrice = buyPrice; }
    public String getQuantity() { return quantity; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public String getSellPrice() { return sellPrice; }
    public void setSellPrice(String sellPrice) { this.sellPrice = sellPrice; }
    public String getSellTotal() { return sellTotal; }
    public void setSellTotal(String sellTotal) { this.sellTotal = sellTotal; }
    public String getProfit() { return profit; }
    public void setProfit(String profit) { this.profit = profit; }
    public String getEndBalance() { return endBalance; }
    public void setEndBalance(String endBalance) { this.endBalance = endBalance; }
    public String getCommissionPaid() { return commissionPaid; }
    public void setCommissionPaid(String commissionPaid) { this.commissionPaid = commissionPaid; }
    public int getActiveViewId() { return activeViewId; }
    public void setActiveViewId(int activeViewId) { this.activeViewId = activeViewId; }
    public int getSelectionStart() { return selectionStart; }
    public void setSelectionStart(int selectionStart) { this.selectionStart = selectionStart; }
    public int getSelectionEnd() { return selectionEnd; }
    public void setSelectionEnd(int selectionEnd) { this.selectionEnd = selectionEnd; }

    protected HistoryEntry(Parcel in) {
        id = in.readLong();
        timeStamp = in.readLong();
        name = in.readString();
        startBalance = in.readString();
        commissionFee = in.readString();
        buyTotal = in.readString();
        buyPrice = in.readString();
        quantity = in.readString();
        sellPrice = in.readString();
        sellTotal = in.readString();
        profit = in.readString();
        endBalance = in.readString();
        commissionPaid = in.readString();
        activeViewId = in.readInt();
        selectionStart = in.readInt();
        selectionEnd = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(timeStamp);
        dest.writeString(name);
        dest.writeString(startBalance);
        dest.writeString(commissionFee);
        dest.writeString(buyTotal);
        dest.writeString(buyPrice);
        dest.writeString(quantity);
        dest.writeString(sellPrice);
        dest.writeString(sellTotal);
        dest.writeString(profit);
        dest.writeString(endBalance);
        dest.writeString(commissionPaid);
        dest.writeInt(activeViewId);
        dest.writeInt(selectionStart);
        dest.writeInt(selectionEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HistoryEntry> CREATOR = new Creator<HistoryEntry>() {
        @Override
        public HistoryEntry createFromParcel(Parcel in) {
            return new HistoryEntry(in);
        }

        @Override
        public HistoryEntry[] newArray(int size) {
            return new HistoryEntry[size];
        }
    };
}

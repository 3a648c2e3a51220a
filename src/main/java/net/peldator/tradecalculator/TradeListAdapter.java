/*
 * RecyclerView adapter for history rows, each showing a name, a time, and buy and sell prices with
 * eight decimals. It supports single-row selection and case-insensitive name search. items is the
 * displayed list and is the caller's own list, changed in place. allItems is a private copy that
 * the filter searches, under a lock, to rebuild items. selectedPosition is an index into items, or
 * -1 for none. It drives the row highlight and what the click callbacks report. Every change
 * redraws through notifyDataSetChanged.
 */
package net.peldator.tradecalculator;

import app.velnoro.ui.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.HistoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TradeListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * An index into the displayed list, not an entry id. Filtering and updateItems do not adjust
     * it, so it keeps the same index when the list changes.
     */
    int selectedPosition = -1;
    private final Locale locale = AppUtils.getUsLocale();

    // highlights the selected row, other rows alternate between two colours
    private void applyRowColor(View itemView, int index) {
        int color;
        // Colour is chosen by displayed index: the selected row overrides, otherwise index 0 gets
        // the even colour, index 1 the odd colour, and so on.
        if (selectedPosition == index)
            color = itemView.getContext().getResources().getColor(R.color.peldaTorSelected);
        else if (index % 2 == 0)
            color = itemView.getContext().getResources().getColor(R.color.peldaTorHistoryEven);
        else
            color = itemView.getContext().getResources().getColor(R.color.peldaTorHistoryOdd);

        itemView.setBackgroundColor(color);
    }

    public interface ItemClickListener {
        void onItemClick(HistoryEntry item, int position);
        void onItemLongClick(HistoryEntry item, int position);
    }

    // a filter that does case insensitive strings search for a pattern
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence incomingConstraint) {
            // The query is lower-cased once and matched as a substring of each lower-cased name,
            // so "usd" matches "BTC/USD".
            CharSequence constraint = incomingConstraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            ArrayList<HistoryEntry> filteredItems = new ArrayList<>();
            if (constraint != null && constraint.toString().length() > 0) {
                // Filter runs performFiltering on a worker thread, so allItems is read under the
                // same lock that updateItems holds while refilling it.
                synchronized (allItems) {
                    for (int i = 0; i < allItems.size(); i++) {
                        final HistoryEntry item = allItems.get(i);
                        if (item.getName().toLowerCase().contains(constraint)) {
                            filteredItems.add(item);
                        }
                    }
                }

                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (allItems) {
                    filteredItems.addAll(allItems);
                    result.values = filteredItems;
                    result.count = filteredItems.size();
                }
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the contents of items in place, which also
            // changes the list passed to the constructor.
            items.clear();
            items.addAll((ArrayList<HistoryEntry>) results.values);
            notifyDataSetChanged();
        }
    }

    private List<HistoryEntry> items;
    private final List<HistoryEntry> allItems = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * Clears and refills items in place, then copies it into allItems. searchText must be
     * non-null. With a non-empty search, the rows are redrawn only when the asynchronous filter
     * publishes.
     */
    public void updateItems(List<HistoryEntry> items, String searchText) {
        this.items.clear();
        this.items.addAll(items);

        // The filter reads allItems on its worker thread, so the refill holds the same lock.
        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(this.items);
        }

        if (searchText.length() > 0)
            getFilter().filter(searchText);
        else
            notifyDataSetChanged();
    }

    /**
     * A position of -1 leaves the current selection as it is instead of clearing it; no redraw
     * happens here unless fromCalculator is true.
     */
    public void selectPosition(int position, boolean fromCalculator) {
        if (position != -1)
            selectedPosition = position;

        if (fromCalculator)
            notifyDataSetChanged();
    }

    /**
     * Linear search of the displayed list. E.g. with shown ids 7 and 9, id 9 selects and returns
     * 1. An id not shown returns -1 and clears the selection.
     */
    public int selectItemById(Long id) {
        int index = 0, foundIndex = -1;
        for (HistoryEntry entry : items) {
            if (id == entry.getId()) {
                foundIndex = index;
                break;
            }
            index++;
        }

        selectedPosition = foundIndex;
        notifyDataSetChanged();

        return foundIndex;
    }

    //region RecyclerView Part

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TradeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView buyPriceView;
        public TextView sellPriceView;

        // selecting an already selected row clears the selection
        private void toggleSelection() {
            // A holder that has no adapter position (being removed or rebound) ignores the tap.
            if (getAdapterPosition() == -1)
                return;

            // Tapping the selected row deselects it: selected 2, tap row 2 gives -1; tap row 3
            // gives 3.
            selectedPosition = (selectedPosition == getAdapterPosition()) ? -1 : getAdapterPosition();

            TradeListAdapter.this.notifyDataSetChanged();
        }

        public void bindListeners(final HistoryEntry item, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection();
                    if (listener != null) {
                        // After the toggle, -1 means this tap deselected, so the listener gets
                        // null and -1; otherwise it gets this row's item and its bind-time index.
                        listener.onItemClick((selectedPosition == -1) ? null : item,
                                (selectedPosition == -1) ? -1 : position);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        // A long press does not change the selection. It reports this row's item
                        // whenever any row is selected, even a different one, and null with -1
                        // when none is.
                        listener.onItemLongClick((selectedPosition == -1) ? null : item,
                                (selectedPosition == -1) ? -1 : position);
                    }

                    // Returning true consumes the long press, so a click is not also delivered.
                    return true;
                }
            });
        }

        public TradeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.trade_record_name);
            timeView = itemView.findViewById(R.id.trade_record_code);
            buyPriceView = itemView.findViewById(R.id.trade_record_buy_price);
            sellPriceView = itemView.findViewById(R.id.trade_record_sell_price);
        }
    }

    @Override
    public TradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_row, parent, false);
        return new TradeViewHolder(row);
    }

    public void clearSelection(boolean fromCalculator) {
        // Always clears; the redraw happens only when fromCalculator is true, as in
        // selectPosition.
        selectedPosition = -1;

        if (fromCalculator)
            notifyDataSetChanged();
    }

    public void bindItem(TradeViewHolder viewHolder, int i) {
        HistoryEntry item = items.get(i);

        viewHolder.nameView.setText(item.getName());
        viewHolder.timeView.setText(item.getTime());
        // Prices are shown with exactly eight decimals, e.g. 0.5 becomes "0.50000000".
        viewHolder.buyPriceView.setText(String.format(locale, "%.8f", AppUtils.parseDoubleOrZero(item.getBuyPrice())));
        viewHolder.sellPriceView.setText(String.format(locale, "%.8f", AppUtils.parseDoubleOrZero(item.getSellPrice())));

        // Holders are recycled, so the listeners are rebound on each bind to capture the current
        // item and index.
        viewHolder.bindListeners(item, i);
        applyRowColor(viewHolder.itemView, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((TradeViewHolder) viewHolder, i);
    }
    //endregion

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, while allItems gets its own copy
     * for searching.
     */
    public TradeListAdapter(List<HistoryEntry> items) {
        this.items = items;
        allItems.clear();
        allItems.addAll(this.items);
    }

    private ItemFilter filter = null;

    @Override
    public Filter getFilter() {
        // Created lazily on first use and reused, so each search goes through the same Filter
        // instance.
        if (filter == null)
            filter = new ItemFilter();

        return filter;
    }
}

/*
 * Activity that lists saved history entries in a filterable RecyclerView and lets the user add,
 * rename, overwrite, delete, share or return an entry. The entry from the launching intent,
 * sentModel, is what adds and overwrites write; selectedItem and selectedPosition decide which
 * action menu items show and which entry each dialog acts on. Menu actions open dialogs, and their
 * results come back through the listener callbacks, which call NumberStore and then refreshList to
 * reload the list and reapply the current search query. The database is opened in onCreate and
 * onResume and closed in onPause.
 */
package net.peldator.tradecalculator;

import app.dialog.BuyDialog;
import app.dialog.InputDialog;
import app.dialog.ItemDetailDialog;
import app.dialog.MessageDialog;
import app.dialog.RadioInputDialog;
import model.HistoryEntry;
import app.ledger.NumberStore;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored history entries with search. Dialogs are told apart by the id passed to show(): 1
 * add, 2 add-or-overwrite choice, 3 rename, 4 delete, 5 return, 6 send, 7 delete all.
 */
public class MyListActivity extends AppCompatActivity
	implements
		InputDialog.InputListener, 
		TradeListAdapter.ItemClickListener,
		BuyDialog.BuyListener,
		RadioInputDialog.RadioInputListener,
		ItemDetailDialog.ItemDetailListener,
		MessageDialog.MessageListener
{
	// RECYCLERVIEW
	private RecyclerView recyclerView;
	private TradeListAdapter adapter;
	/**
	 * Replaced rather than edited on each reload, and the new list is handed to the adapter.
	 */
	private List items = new ArrayList();
	private HistoryEntry selectedItem;
	/**
	 * NO_POSITION means nothing is selected; menu visibility is decided from this value, not from
	 * selectedItem.
	 */
	private int selectedPosition = RecyclerView.NO_POSITION;
	
	private FloatingActionButton fab;
	
    SearchView searchView;
    MenuItem searchMenuItem;
    private Menu menu;
    
	private NumberStore storage;

	/**
	 * These four are shown only while an entry is selected; the search item is shown only when
	 * none is.
	 */
	private final int[] menuIds = {
			R.id.action_delete,
			R.id.action_duplicate,
			R.id.action_remove,
			R.id.action_send
			};
	
	/**
	 * Taken from the launching intent and reused by addItem and overwriteSelected, so both write
	 * the same object.
	 */
	private HistoryEntry sentModel;
	
	/**
	 * Keeps saved search expansion and text from restoreState until setupSearchView, which runs
	 * when the options menu is created after onCreate.
	 */
	private SearchState searchState = new SearchState();
	
	// override
	@Override
	public void onItemClick(HistoryEntry item, int position) {
		selectedItem = item;
		selectedPosition = position;
		updateMenuVisibility();
	}

	@Override
	public void onItemLongClick(HistoryEntry item, int position) {
	}
	
	// item handling
	private void clearSelection() {
		selectedItem = null;
		selectedPosition = RecyclerView.NO_POSITION;
		adapter.clearSelection(false);
	}

	private void refreshList() {
		items = storage.loadAll();
		// Passing the current query lets the adapter reapply the filter to the reloaded list;
		// searchView must already have been set by setupSearchView.
		adapter.updateItems(items, searchView.getQuery().toString());
		
		updateMenuVisibility();
	}
	
	private void filterList(String s) {
		if (TextUtils.isEmpty(s)) {
			// A null query becomes an empty string, so the filter always gets a non-null value.
			s = "";
		}
		adapter.getFilter().filter(s);
	}
	
	private void shareItem() {
		Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
       
        String shareText = buildShareText();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(sendIntent);
	}
	
	private String buildShareText() {
		// Needs a selection; each line pairs a string resource label with one getter of the
		// selected entry, and the text is sent as plain text.
		HistoryEntry entry = selectedItem;

		String titleText = getString(R.string.app_name_history) + "\n\n";
		String nameText = getString(R.string.date) + ": " + entry.getName() + "\n";
		String timeText = getString(R.string.time) + ": " + entry.getTime() + "\n\n";
		String startBalanceText = getString(R.string.trade_type) + ": " + entry.getStartBalance() + "\n";
		String quantityText = getString(R.string.items) + ": " + entry.getQuantity() + "\n";
		String buyTotalText = getString(R.string.summary) + ": " + entry.getBuyTotal() + "\n";
		String buyPriceText = getString(R.string.price) + ": " + entry.getBuyPrice() + "\n";
		String commissionFeeText = getString(R.string.tribute) + ": " + entry.getCommissionFee() + "\n";
		String profitText = getString(R.string.profit) + ": " + entry.getProfit() + "\n";
		String sellTotalText = getString(R.string.food_tax) + ": " + entry.getSellTotal() + "\n";
		String commissionPaidText = getString(R.string.special_tax) + ": " + entry.getCommissionPaid() + "\n";
		String sellPriceText = getString(R.string.trade) + ": " + entry.getSellPrice() + "\n";
		String endBalanceText = getString(R.string.earned) + ": " + entry.getEndBalance() + "\n";
		return titleText + nameText + timeText + startBalanceText + quantityText + buyTotalText + buyPriceText + commissionFeeText + profitText + sellTotalText + commissionPaidText + sellPriceText + endBalanceText;
	}
	
	private void selectItem(HistoryEntry newItem) {
		// The entry is found by id in the reloaded list, so its new position is used; if the
		// adapter returns NO_POSITION, the selection is cleared.
		int position = adapter.selectItemById(newItem.getId());
		
		if (position != RecyclerView.NO_POSITION) {
			recyclerView.scrollToPosition(position);
			
			selectedItem = newItem;
			selectedPosition = position;
		} else {
			selectedItem = null;
			selectedPosition = RecyclerView.NO_POSITION;
		}
	}
	
	private void returnSelected() {
		Intent result = new Intent();
		// Uses the same key that getSentModelFromIntent reads, so the result carries the entry
		// under the key it came in with.
		result.putExtra(".models.DataItem", selectedItem);
		setResult(RESULT_OK, result);
		finish();
	}

	private void deleteSelected() {
		storage.delete(selectedItem);
		
		// Selection is cleared before refreshList, so the menu update inside it sees nothing
		// selected and hides the action items.
		clearSelection();
		
		refreshList();
	}

	private void overwriteSelected() {
		// overwrite the selected entry with the sent model
		
		HistoryEntry entry = sentModel;
		// Keeps the selected entry's name and id, so update writes sentModel's reset contents over
		// that entry.
		entry.reset();
		entry.setName(selectedItem.getName());
		entry.setId(selectedItem.getId());
		
		// sentModel now carries the selected entry's id, which lets update target that row.
		storage.update(entry);
		
		refreshList();
		// Selected after the reload, so the position comes from the new list.
		selectItem(entry);
	}
	
	private void addItem(String name) {
		HistoryEntry entry = sentModel;
		// sentModel itself is reset and renamed, so later adds and overwrites reuse the same
		// object.
		entry.reset();
		entry.setName(name);
		storage.insert(entry);
		refreshList();
	}
	
	private void renameSelected(String name) {
		HistoryEntry entry = selectedItem;
		// The selected entry itself is reset before its new name is set, then written back with
		// update.
		entry.reset();
		entry.setName(name);
		
		storage.update(entry);
		
		refreshList();
		// Reselected after the reload so the renamed entry stays highlighted at its new position.
		selectItem(entry);
	}
	
	// DIALOG cycle
	private void showAddDialog() {
		// check if an item is selected
		if (selectedPosition == RecyclerView.NO_POSITION) {
			// With no selection, asks for a name for a new entry. Otherwise dialog 2 offers
			// choices, answered through onRadioInputResult.
			InputDialog.show(
					1,
					getString(R.string.add_item_dialog_title),
					"",
					getString(R.string.my),
					getString(R.string.ok),
					0,
					getString(R.string.cancel),
					0,
					getSupportFragmentManager());
		} else {
			RadioInputDialog.show(
					2,
					getString(R.string.buy_item_dialog_title),
					selectedItem.getName() + "\n" + selectedItem.getTime(),
					getSupportFragmentManager());
		}
	}
	
	private void showRenameDialog() {
		InputDialog.show(
				3,
				getString(R.string.edit_item_dialog_title),
				selectedItem.getName(),
				getString(R.string.my),
				getString(R.string.ok),
				0,
				getString(R.string.cancel),
				0,
				getSupportFragmentManager());
	}
	
	private void confirmDeleteDialog() {
		int color = getResources().getColor(R.color.light_red);
		BuyDialog.show(
				4, 
				getString(R.string.detete_item_dialog_title),
				selectedItem.getName() + "\n" + selectedItem.getTime(),
				getString(R.string.ok),
				color,
				getString(R.string.cancel),
				0,
				getSupportFragmentManager());
	}
	
	private void confirmDeleteAllDialog() {
		MessageDialog.show(
			7, 
			getString(R.string.ask_delete_all_dialog_title),
			getSupportFragmentManager());
	}
	
	private void confirmReturnDialog() {
		BuyDialog.show(
			5,
			getString(R.string.remove_item_dialog_title),
			selectedItem.getName() + "\n" + selectedItem.getTime(), 
			getString(R.string.ok),
			0,
			getString(R.string.cancel),
			0,
			getSupportFragmentManager());
	}
	
	private void showSendDialog() {
		ItemDetailDialog.show(6, selectedItem, getSupportFragmentManager());
	}

	// DIALOG results
	@Override
	public void onRadioInputResult(int inputType, int resultCode, int checkedPosition, String result) {
		// Only dialog 2 reports a choice: position 0 adds an entry named result, 1 overwrites the
		// selection.
		if (inputType == 2) {
			// process
			if (resultCode == RESULT_OK) {
				// Any other checked position is ignored.
				switch(checkedPosition) {
				case 0:
					addItem(result);
					break;
				case 1:
					overwriteSelected();
					break;
				}
			}
		}
	}

	@Override
	public void onBuyResult(int dialogType, int resultCode) {
		if (resultCode != RESULT_OK)
			return;

		// Dialog 7 can be handled here as well as in onMessageResult; both paths call
		// deleteAllItems.
		if (dialogType == 2)
			overwriteSelected();
		else if (dialogType == 7)
			deleteAllItems();
		else if (dialogType == 4)
			deleteSelected();
		else if (dialogType == 5)
			returnSelected();
	}

	@Override
	public void onItemDetailResult(int dialogType, int resultCode) {
		// Only the negative button, Share, shares the entry; any other code is ignored.
		if (dialogType == 6 && resultCode == DialogInterface.BUTTON_NEGATIVE) 
			shareItem();
	}
	
	@Override
	public void onMessageResult(int dialogType, int resultCode) {
		if (resultCode != RESULT_OK)
			return;

		if (dialogType == 7) 
			deleteAllItems();
	}
	
	
	private void deleteAllItems() {
		// The count returned by deleteAll fills the toast's format string, after the list has been
		// reloaded empty.
		int count = storage.deleteAll();
		clearSelection();
		refreshList();

		String countText = String.format(getString(R.string.number_of_deleted_history_items), count);
		Toast.makeText(this, countText, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onInputResult(int dialogType, int resultCode, String text) {
		if (resultCode != RESULT_OK) {
			return;
		}

		// Dialog 1 adds a new entry with the typed name, dialog 3 renames the selected one; other
		// ids are ignored.
		switch (dialogType) {
		case 1:	// add
			addItem(text); 
			break;
		case 3:	// update
			renameSelected(text);
			break;
		}
	}
	
	private void attachScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
	        @Override
	        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
	            // hide the button while scrolling down, show it while scrolling up
	            if(dy > 0 && fab.isShown()){
	                fab.hide();
	            }else if(dy < 0 && !fab.isShown()){
	                fab.show();
	            }
	        }
	    });
	}
	
	// searchView
	private void setupSearchView(Menu menu) {
		searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Reset first, so a menu without the search item leaves searchView null and the setup
        // below is skipped.
        searchView = null;

        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        
        if (searchView == null)
        	return;
        
        // Links the view to this activity's searchable configuration, which SearchView uses to
        // launch its search intent on submit.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    	
    	// limit the length of the search text
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);
        final int MAX_INPUT_LENGTH = 30;
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(MAX_INPUT_LENGTH); 
        searchTextView.setFilters(filters);
        
        searchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        	
        	@Override
        	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        		// Any editor action, such as the keyboard's search key, collapses the search view;
        		// false keeps the TextView's default handling.
        		searchView.onActionViewCollapsed();
        		return false;
        	}
        });
        
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, so no submit is needed for results.
                filterList(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling.
                return false;
            }
        });
        
        // Reapplies what onSaveInstanceState stored: setIconified(false) expands the view,
        // clearFocus keeps the keyboard hidden, and the saved query is set without submitting.
        if (searchState.expanded) {
        	searchView.setIconified(false);
        	searchView.clearFocus();
        }
        if (searchState.text.length() > 0)
        	searchView.setQuery(searchState.text, false);
	}
	
	private void onQuery(String query) {
		
	}
	
    private void handleSearchIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            onQuery(query);
        }
    }
	
	private void onBackRequested() {
		// Back first collapses an open search; only a back press with search closed leaves the
		// activity.
		if (!searchView.isIconified()) {
			searchView.onActionViewCollapsed();
			return;
		}
		cancelAndFinish();		
		// Applied right after finish so the closing uses the slide animation.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	
	private void cancelAndFinish() {
		Intent result = new Intent();
		// Leaves with RESULT_CANCELED and an empty intent, so no entry is returned.
		setResult(RESULT_CANCELED, result);
		finish();
	}

	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// A fresh start takes sentModel from the launching intent; after recreation the bundle
			// copy is used, keeping any reset or id set on it.
			sentModel = getSentModelFromIntent();
			return;
		}
		
		searchState.expanded = savedInstanceState.getBoolean("searchState", false);
		searchState.text = savedInstanceState.getString("searchText", "");
		
		selectedPosition = savedInstanceState.getInt("selectedPosition", RecyclerView.NO_POSITION);

		selectedItem = savedInstanceState.getParcelable("selectedItem");
		sentModel = savedInstanceState.getParcelable("sentModel");
		// The adapter already exists here because restoreState runs at the end of onCreate.
		adapter.selectPosition(selectedPosition, true);
	}
	
	private HistoryEntry getSentModelFromIntent() {
		// Needs the launching intent to carry extras; getExtras is null otherwise.
		return getIntent().getExtras().getParcelable(".models.DataItem");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		
		// BACK BUTTON display
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		storage = new NumberStore(this);
		// Opened here for the first loadAll; onResume opens it again after each onPause has closed
		// it.
		storage.openDatabase();
		items = storage.loadAll();
		
		recyclerView = findViewById(R.id.cardList1);

		adapter = new TradeListAdapter(items);
		adapter.setItemClickListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

		// use a linear layout manager
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		
		attachScrollListener();
		
		fab = findViewById(R.id.fab_1);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAddDialog();
			}
		});
		
		// Runs last, once the adapter exists, since restoreState marks the saved position on it.
		restoreState(savedInstanceState);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.history, menu);
		setupSearchView(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:	// BACK BUTTON
			onBackRequested();
			return true;
		
		case R.id.action_delete:
			confirmDeleteDialog();
			return true;
		case R.id.action_duplicate:
			showRenameDialog();
			return true;
		case R.id.action_remove:
			confirmReturnDialog();
			return true;
			
		case R.id.action_send:
			showSendDialog();
			return true;
		
		case R.id.action_clear:
			// check if there is anything to delete
			if (storage.count() > 0) {
				confirmDeleteAllDialog();
			} else {
				Toast.makeText(this, R.string.database_is_empty, Toast.LENGTH_LONG).show();
			}
			
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		storage.close();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		
		boolean selected = selectedPosition != RecyclerView.NO_POSITION;
		
		// Menu items are set from the selection each time the menu is prepared;
		// updateMenuVisibility applies the same rule between preparations.
		for (int id : menuIds) {
			MenuItem item = menu.findItem(id);
			item.setVisible(selected);
		}
		// separate search visibility
		MenuItem searchItem = menu.findItem(R.id.action_search);
		searchItem.setVisible(!selected);
		
		return true;
	}
	
	private void updateMenuVisibility() {
		if (menu == null)
			return;
		
		boolean selected = selectedPosition != RecyclerView.NO_POSITION;
		for (int id : menuIds) {
			MenuItem item = menu.findItem(id);
			// Returns as soon as one action item already matches the selection, skipping the
			// search item too, so menu items change only when the selection switches on or off.
			if (selected && item.isVisible())
				return;
			else if (!selected && !item.isVisible())
				return;
			
			item.setVisible(selected);
		}
		// separate search visibility
		MenuItem searchItem = menu.findItem(R.id.action_search);
		if (searchItem.isVisible() == selected) {
			searchItem.setVisible(!selected);
			// When search shows again while still expanded, its view takes focus back.
			if (searchItem.isVisible() && !searchView.isIconified())
				searchItem.getActionView().requestFocus();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		storage.openDatabase();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes getIntent return this newer intent from here on.
		setIntent(intent);
		handleSearchIntent(intent);
	}
	
	// filter states
	class SearchState {
		public boolean expanded = false;
		public String text = "";
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores expanded as not iconified, with the query text, under the keys restoreState reads
		// back.
		outState.putBoolean("searchState", !searchView.isIconified());
		outState.putString("searchText", searchView.getQuery().toString());
		
		outState.putInt("selectedPosition", selectedPosition);
		outState.putParcelable("selectedItem", selectedItem);
		// sentModel is saved too, so after recreation adds and overwrites keep using the same,
		// possibly reset, entry.
		outState.putParcelable("sentModel", sentModel);
	}
	
	
	@Override
	public void onBackPressed() {
		onBackRequested();
	}
}

/*
 * Stand-in for MaterialSearchBar (com.mancj:MaterialSearchBar, not served here): a search field with a
 * back button and a list of suggestions under it. Only the members the app calls, under the library's names.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialSearchBar extends LinearLayout {

    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final EditText searchEdit;
    private final ImageButton backButton;
    private final RecyclerView suggestionsList;
    private final SuggestionsAdapter adapter = new SuggestionsAdapter();
    private List<Object> lastSuggestions = new ArrayList<>();
    private OnSearchActionListener listener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClicked(BUTTON_BACK);
            }
        });
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null && (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                listener.onSearchConfirmed(searchEdit.getText());
                return true;
            }
            return false;
        });
        row.addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setAdapter(adapter);
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        disableSearch();
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void enableSearch() {
        searchEnabled = true;
        searchEdit.setEnabled(true);
        backButton.setVisibility(VISIBLE);
        searchEdit.requestFocus();
        if (listener != null) {
            listener.onSearchStateChanged(true);
        }
    }

    public void disableSearch() {
        boolean was = searchEnabled;
        searchEnabled = false;
        hideSuggestionsList();
        searchEdit.setText("");
        backButton.setVisibility(GONE);
        if (was && listener != null) {
            listener.onSearchStateChanged(false);
        }
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public void updateLastSuggestions(List<?> suggestions) {
        lastSuggestions = new ArrayList<>(suggestions == null ? new ArrayList<>() : suggestions);
        adapter.setSuggestions(lastSuggestions);
    }

    public List<Object> getLastSuggestions() {
        return lastSuggestions;
    }

    public void clearSuggestions() {
        updateLastSuggestions(null);
        hideSuggestionsList();
    }

    public void showSuggestionsList() {
        if (!lastSuggestions.isEmpty()) {
            suggestionsList.setVisibility(VISIBLE);
        }
    }

    public void hideSuggestionsList() {
        suggestionsList.setVisibility(GONE);
    }

    public boolean isSuggestionsVisible() {
        return suggestionsList.getVisibility() == VISIBLE;
    }

    public void setSuggstionsClickListener(SuggestionsAdapter.SuggestionsClickListener listener) {
        adapter.setListener(listener);
    }
}

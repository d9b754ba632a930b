/*
 * Compound view inflated from view_search, holding an edit box, a search button, a back control
 * and a list of past searches. The keyboard's search action or the button runs search, which trims
 * the text, moves it to the front of the history and reports it through ICallBack. Tapping a
 * history row puts it in the box and reports it through RCallBack without reordering the history.
 * The back control calls the bCallBack listener's BackAciton. Every listener is optional and can
 * be set at any time.
 */
package com.dt.cd.futurehouseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.cd.futurehouseapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box with a back control and the list of earlier searches below it. The history lasts
 * while the app runs, newest first.
 */
public class SearchView extends LinearLayout {

    /**
     * Static, so every SearchView shares one list and it outlives any single view.
     */
    private static final List<String> history = new ArrayList<>();

    private EditText editText;
    private ArrayAdapter<String> adapter;
    private ICallBack mSearchCallBack;
    private RCallBack mRecordCallBack;
    private bCallBack mBackCallBack;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        editText = findViewById(R.id.search_edit);
        ListView listView = findViewById(R.id.search_history);
        // The adapter wraps the history list itself, so a change to history needs only
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, history);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the shared list directly, which matches the rows because the
                // adapter shows that same list.
                String record = history.get(position);
                editText.setText(record);
                if (mRecordCallBack != null) {
                    mRecordCallBack.searchRecord(record);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackCallBack != null) {
                    mBackCallBack.BackAciton();
                }
            }
        });
    }

    /**
     * An empty box searches nothing. The term moves to the top of the history.
     */
    private void search() {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // Removing first keeps entries unique; history [b, a] plus a search for "a" gives [a, b].
        history.remove(text);
        history.add(0, text);
        // The list is refreshed before the callback runs, so it is already current when the
        // listener reacts.
        adapter.notifyDataSetChanged();
        if (mSearchCallBack != null) {
            mSearchCallBack.SearchAciton(text);
        }
    }

    public void setOnClickSearch(ICallBack callBack) {
        mSearchCallBack = callBack;
    }

    public void setOnItemClick(RCallBack callBack) {
        mRecordCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        mBackCallBack = callBack;
    }
}

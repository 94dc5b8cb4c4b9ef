/*
 * onCreate builds the screen in a fixed order: layout, views, text watcher, key and button
 * handlers, then the adapter over datas, and last the subclass's onCreate(). Every route (typing,
 * the keyboard search key, tv_search) calls search with the box's full text. Results come back
 * through refreshData, which swaps both datas and the adapter's list.
 */
package com.priritro.zsgj.base.component;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.priritro.zsgj.R;

import java.util.ArrayList;
import java.util.List;

import support.widget.listview.BaseListAdapter;

/**
 * 搜索界面基类: a search box (et_search_input) over a result list (lv_search_content) of the
 * base_activity_search layout. Subclasses search in search(keyword), show results with
 * refreshData and handle taps on a row in OnItemClick. By default every edit of the box searches;
 * setAutoSearchEnable(false) leaves searching to the search button and the keyboard's search key.
 */
public abstract class BaseSearchActivity<T> extends BackActivity implements TextWatcher,
        BaseListAdapter.OnItemClickListener {

    public EditText editText;
    public ListView lv;
    public BaseListAdapter<T> adapter;
    public List<T> datas = new ArrayList<>();
    /**
     * Defaults to true, so typing searches until setAutoSearchEnable(false) is called.
     */
    private boolean isEnableTextChangeRequest = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_search);
        editText = (EditText) findViewById(R.id.et_search_input);
        lv = (ListView) findViewById(R.id.lv_search_content);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search key; other editor actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editText.getText().toString());
                return true;
            }
            return false;
        });
        // tv_search and iv_search_clear are optional in the layout, and missing ones are skipped.
        View searchButton = findViewById(R.id.tv_search);
        if (searchButton != null) {
            searchButton.setOnClickListener(v -> search(editText.getText().toString()));
        }
        View clear = findViewById(R.id.iv_search_clear);
        if (clear != null) {
            // Clearing the text fires onTextChanged, so with auto search on it also calls search
            // with an empty string.
            clear.setOnClickListener(v -> editText.setText(""));
        }
        // The adapter is made before the subclass hook, over the initial datas.
        adapter = getAapter();
        adapter.setOnItemClickListener(this);
        lv.setAdapter(adapter);
        // The watcher is already attached here, so text a subclass sets in onCreate() triggers a
        // search when auto search is on.
        onCreate();
    }

    /**
     * Subclass setup, run once the views and the adapter are ready.
     */
    public abstract void onCreate();

    public abstract void search(String keyword);

    public abstract BaseListAdapter<T> getAapter();

    @Override
    public abstract void OnItemClick(BaseListAdapter adapter, int position, View view, Object data);

    /**
     * 是否在文本输入改变时搜索
     */
    public void setAutoSearchEnable(boolean enable) {
        isEnableTextChangeRequest = enable;
    }

    public void refreshData(List<T> datas) {
        // The field is replaced, not filled, so a reference held to the old list no longer tracks
        // the screen.
        this.datas = datas;
        adapter.setMainDatas(datas);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isEnableTextChangeRequest) {
            // Runs on every edit with the whole current text. For example, typing "ab" calls
            // search("a") and then search("ab").
            search(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

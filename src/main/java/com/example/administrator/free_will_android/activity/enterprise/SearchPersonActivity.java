/*
 * Search screen that keeps typed keywords as a JSON array in Preferences and shows them as flowing
 * labels. The text watcher copies the field into keyword on every edit. The keyboard's search
 * action hides the keyboard, appends keyword to the stored history (capped at SearchCount) and
 * opens SearchResultActivity with it. Tapping a history label opens the same screen with that
 * label's name, and onResume reloads the history so a search made before leaving shows up on
 * return.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.SearchlsAdapter;
import com.example.administrator.free_will_android.bean.SearchTextBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.flowlayout.FlowLayoutManager;
import com.example.administrator.free_will_android.utils.flowlayout.SpaceItemDecoration;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersonActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rl_cacel)
    RelativeLayout rlCacel;
    @BindView(R.id.recy_label)
    RecyclerView recyLabel;
    private String keyword;
    /**
     * Maximum number of history entries kept in Preferences.
     */
    private static final int SearchCount = 10;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_person);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Converts dp to pixels with the screen density and truncates the result; 10dp at density 2.0
     * gives 20px.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private SearchlsAdapter searchlsAdapter = null;

    /**
     * The single list that JsonFromat clears and refills. Every call returns this same instance,
     * so a later call empties the list an earlier caller received.
     */
    private List<SearchTextBean> dataBeans = new ArrayList<>();

    private void initData() {
        tvSearch.addTextChangedListener(this);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyLabel.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        recyLabel.setLayoutManager(flowLayoutManager);
        // The adapter starts with the shared dataBeans list parsed from the stored history.
        searchlsAdapter = new SearchlsAdapter(SearchPersonActivity.this, JsonFromat(Preferences.getSearch()));
        recyLabel.setAdapter(searchlsAdapter);

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            textView.getContext().
                                    getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    // Nothing typed: nothing is stored or searched.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    // Keep at most SearchCount entries, dropping the oldest
                    List<SearchTextBean> list = JsonFromat(Preferences.getSearch());
                    // Ten stored entries lose the oldest at index 0 before the new one is
                    // appended, keeping 10; three entries grow to four. Keywords are not
                    // deduplicated, so repeating a search adds another entry.
                    if (list.size() < SearchCount) {
                        SearchTextBean searchTextBean = new SearchTextBean();
                        searchTextBean.setName(keyword);
                        list.add(searchTextBean);
                    } else {
                        list.remove(0);
                        SearchTextBean searchTextBean = new SearchTextBean();
                        searchTextBean.setName(keyword);
                        list.add(searchTextBean);
                    }
                    // The whole list is serialised and replaces the stored history.
                    Preferences.saveSearch(new Gson().toJson(list));

                    Intent intent = new Intent(SearchPersonActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyword",keyword);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        searchlsAdapter.setOnItemClick(new SearchlsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SearchTextBean> list, int postion) {
                Intent intent = new Intent(SearchPersonActivity.this, SearchResultActivity.class);
                // The adapter supplies both the list and the tapped position, and the label's name
                // becomes the search keyword.
                intent.putExtra("keyword",list.get(postion).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns an empty list for a null or empty string. Each array element is turned back into a
     * string and parsed by Gson. If a JSONException occurs partway, the entries parsed before the
     * failure are kept.
     */
    private List<SearchTextBean> JsonFromat(String Searchs) {
        dataBeans.clear();
        try {
            if (!TextUtils.isEmpty(Searchs)) {
                JSONArray jsonArray = new JSONArray(Searchs);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SearchTextBean searchTextBean = new Gson().fromJson(jsonObject.toString(), SearchTextBean.class);
                        dataBeans.add(searchTextBean);
                    }
                }
            } else {
                return dataBeans;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    @OnClick(R.id.rl_cacel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchlsAdapter != null) {
            // Rereads Preferences so entries saved by a search show up when the user comes back
            // from the result screen.
            searchlsAdapter.UpdateList(JsonFromat(Preferences.getSearch()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s, which holds the same text, so keyword always
        // matches what is shown.
        keyword = tvSearch.getText().toString();
    }
}

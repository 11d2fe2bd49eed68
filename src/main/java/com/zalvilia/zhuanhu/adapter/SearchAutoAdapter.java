package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.SearchActivity;
import com.zalvilia.zhuanhu.entity.SearchAutoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history, newest first, as SearchActivity stores it (a comma-joined string under
 * SEARCH_HISTORY). Shows at most maxMatch entries: all of them, or while typing those containing
 * the typed text.
 */
public class SearchAutoAdapter extends BaseAdapter {
    private Context mContext;
    private int mMaxMatch;
    private List<SearchAutoData> mHistory = new ArrayList<SearchAutoData>();
    private List<SearchAutoData> mShown = new ArrayList<SearchAutoData>();

    /**
     * The rows take no clicks of their own; the host handles item clicks, so onClickListener is
     * not used.
     */
    public SearchAutoAdapter(Context context, int maxMatch, View.OnClickListener onClickListener) {
        mContext = context;
        mMaxMatch = maxMatch;
        initSearchHistory();
    }

    /**
     * Reloads the stored history and shows it unfiltered.
     */
    public void initSearchHistory() {
        String stored = mContext.getSharedPreferences(SearchActivity.SEARCH_HISTORY, Context.MODE_PRIVATE)
                .getString(SearchActivity.SEARCH_HISTORY, "");
        mHistory.clear();
        for (String entry : stored.split(",")) {
            if (!entry.isEmpty()) {
                SearchAutoData data = new SearchAutoData();
                data.setContent(entry);
                mHistory.add(data);
            }
        }
        performFiltering("");
    }

    public void performFiltering(CharSequence prefix) {
        String text = prefix == null ? "" : prefix.toString();
        mShown.clear();
        for (SearchAutoData data : mHistory) {
            if (mShown.size() >= mMaxMatch) {
                break;
            }
            if (data.getContent().contains(text)) {
                mShown.add(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list shown; the caller clears the stored history itself.
     */
    public void clearhAll() {
        mHistory.clear();
        mShown.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public Object getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_text_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(mShown.get(position).getContent());
        return convertView;
    }
}

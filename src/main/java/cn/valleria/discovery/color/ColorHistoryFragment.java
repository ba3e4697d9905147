/*
 * Shows the saved colour generation history as a list, one row per stored ColorQuery, showing its
 * mode label and generated result. Rows in dataList are built from queryHistory in the same order,
 * so a list position indexes both lists. Tapping a row posts that query on EventBus and pops this
 * fragment, long-pressing offers to delete the row, and the toolbar menu offers to clear
 * everything. Every change goes first to queryHistory, which persists it, then to dataList,
 * followed by notifiyDataChanged to refresh the adapter and the empty-state text.
 */
package cn.valleria.discovery.color;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.random.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColorHistoryFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Supplied by setQueryHistory, or loaded from storage in onCreateView if none was given before
     * then.
     */
    private ColorQueryHistory queryHistory;

    @BindView(R.id.color_history_listView)
    ListView listView;

    @BindView(R.id.phone_history_info_textView)
    TextView topInfoTextView;

    private SimpleAdapter simpleAdapter;
    private static final String ITEM_TITLE = "ItemTitle";
    private static final String ITEM_TEXT = "ItemText";
    /**
     * Backing rows for simpleAdapter, which keeps this same list, so it is mutated in place and
     * never reassigned.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


    /**
     * Takes effect for loading only if called before onCreateView. Called later, it replaces
     * queryHistory without rebuilding dataList.
     */
    public void setQueryHistory(ColorQueryHistory queryHistory) {
        this.queryHistory = queryHistory;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_color_history, container, false);
        ButterKnife.bind(this, fragmentView);
        setupToolbar(fragmentView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("颜色生成历史");
        mToolbar.inflateMenu(R.menu.menu_history);
        mToolbar.setOnMenuItemClickListener(this);

        if (queryHistory == null) {
            queryHistory = new ColorQueryHistory(_mActivity);
        }

        // The text view doubles as the list's empty view; notifiyDataChanged also sets its
        // visibility directly.
        listView.setEmptyView(topInfoTextView);

        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.color_list_item,
                new String[]{ITEM_TITLE, ITEM_TEXT}, new int[]{R.id.tabcode_method, R.id.color_detail});
        listView.setAdapter(simpleAdapter);
        listView.setDividerHeight(1);

        loadHistoryItems();

        return attachToSwipeBack(fragmentView);
    }

    @OnItemClick(R.id.color_history_listView)
    void didListViewItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // position matches the index in getHistoryQueries because loadHistoryItems adds rows in
        // that list's order, and deletions remove the same index from both lists.
        ColorQuery colorQuery = queryHistory.getHistoryQueries().get(position);
        RequestColorQueryEvent event = new RequestColorQueryEvent(colorQuery);
        EventBus.getDefault().post(event);
        pop();
    }

    @OnItemLongClick(R.id.color_history_listView)
    boolean didListViewItemLongClicked(AdapterView<?> parent, View view, final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("删除");
        builder.setMessage("是否删除该条历史记录？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes from storage first, which saves, and then from dataList at the same
                // index, keeping both lists aligned.
                queryHistory.removeHistoryQueryAtIndex(position);
                dataList.remove(position);
                notifiyDataChanged();
            }
        });
        builder.show();

        return true;
    }

    public void loadHistoryItems() {
        dataList.clear();
        List<ColorQuery> queryCaches = queryHistory.getHistoryQueries();

        for (int i = 0; i < queryCaches.size(); i++) {
            ColorQuery queryCache = queryCaches.get(i);
            HashMap<String, String> map = new HashMap<String, String>();
            // Tab code 1 labels the row RGB; 2, any other value, or null labels it HEX. The null
            // check avoids unboxing a null Integer.
            map.put(ITEM_TITLE, queryCache.getTabCode() != null && queryCache.getTabCode() == 1 ? "RGB" : "HEX");
            map.put(ITEM_TEXT, queryCache.getGeneresult());
            dataList.add(map);
        }

        notifiyDataChanged();
    }

    private void notifiyDataChanged() {
        // Visible only when there are no rows, for example after clearAll; otherwise set to GONE
        // so it takes no space.
        topInfoTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Only the clear item is handled; returning false for any other item leaves it unhandled
        // here.
        if (itemId == R.id.action_clear_history) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle("历史记录");
            builder.setMessage("是否清空历史查询记录？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    queryHistory.clearAll();
                    dataList.clear();
                    notifiyDataChanged();
                }
            });
            builder.show();
            return true;
        }
        return false;
    }
}

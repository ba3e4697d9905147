/*
 * Shows the saved integer queries from IntegerQueryHistory as a list and lets the user reuse,
 * delete or clear them. Each query becomes a map of five string keys, which SimpleAdapter copies
 * into the text views of the row layout. Tapping a row posts a RequestQueryEvent for that query on
 * the default EventBus and then pops this fragment. A long press deletes one entry after a dialog,
 * and the toolbar menu clears every entry. dataList mirrors the history list index for index, so
 * each change is applied to both and then notifiyDataChanged refreshes the list and the
 * empty-state text.
 */
package cn.valleria.random.fragment.query;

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
import cn.valleria.random.model.entity.IntegerQuery;
import cn.valleria.random.model.event.RequestQueryEvent;
import cn.valleria.random.model.handler.IntegerQueryHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryIntegerHistoryFragment extends KKBaseFragment implements
        Toolbar.OnMenuItemClickListener {

    @BindView(R.id.query_history_listView)
    ListView listView;

    @BindView(R.id.query_history_info_textView)
    TextView topInfoTextView;

    /**
     * Row-map keys; the adapter pairs them by position with the view ids passed beside them.
     */
    private static final String ITEM_TITLE_PART0 = "ItemTitle0";
    private static final String ITEM_TITLE_PART1 = "ItemTitle1";
    private static final String ITEM_TITLE_PART2 = "ItemTitle2";
    private static final String ITEM_TITLE_PART3 = "ItemTitle3";
    private static final String ITEM_TEXT = "ItemText";

    /**
     * Either injected through setQueryHistory or created in onCreateView from the activity.
     */
    private IntegerQueryHistory queryHistory;
    /**
     * Handed by reference to SimpleAdapter, so it is changed in place and never reassigned; row i
     * always describes getHistoryQueries().get(i).
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;

    /**
     * Only takes effect when called before onCreateView, which builds its own history only while
     * this field is still null.
     */
    public void setQueryHistory(IntegerQueryHistory queryHistory) {
        this.queryHistory = queryHistory;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_history, container, false);
        // Must run before the toolbar and list setup below, since it fills listView and
        // topInfoTextView.
        ButterKnife.bind(this, view);

        /**
         * 初始化Toolbar
         */
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("查询历史");

        mToolbar.inflateMenu(R.menu.menu_history);
        mToolbar.setOnMenuItemClickListener(this);

        if (queryHistory == null) {
            queryHistory = new IntegerQueryHistory(_mActivity);
        }

        // The info text is also the list's empty view; notifiyDataChanged sets its visibility
        // directly as well.
        listView.setEmptyView(topInfoTextView);

        // 配置ListViewAdapter
        simpleAdapter = new SimpleAdapter(_mActivity, dataList,
                R.layout.idiom_list_item, new String[]{ITEM_TITLE_PART0,
                ITEM_TITLE_PART1, ITEM_TITLE_PART2, ITEM_TITLE_PART3, ITEM_TEXT},
                new int[]{R.id.history_weishu_and_range, R.id.history_weishu,
                        R.id.history_geshu, R.id.history_repeat, R.id.history_detail});
        listView.setAdapter(simpleAdapter);
        listView.setDividerHeight(1);

        // Runs after the adapter exists because loadHistoryItems ends by calling
        // notifyDataSetChanged on it.
        loadHistoryItems();
        return attachToSwipeBack(view);
    }

    @OnItemClick(R.id.query_history_listView)
    void didListViewItemClicked(AdapterView<?> adapterView, View view, int i, long l) {
        // Uses the list position directly as a history index, which holds because the list has no
        // headers and dataList was built in the same order.
        IntegerQuery query = queryHistory.getHistoryQueries().get(i);
        RequestQueryEvent event = new RequestQueryEvent(query);

        EventBus.getDefault().post(event);
        // Closes this screen after the event is posted.
        pop();
    }

    @OnItemLongClick(R.id.query_history_listView)
    boolean didListViewItemLongClicked(AdapterView<?> adapterView, View view, final int index, long l) {

        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("删除");
        builder.setMessage("是否删除该条历史记录？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index captured at long-press time is removed from the stored history and
                // from the rows in the same step, so both lists stay aligned.
                queryHistory.removeHistoryQueryAtIndex(index);
                dataList.remove(index);
                notifiyDataChanged();
            }
        });
        builder.show();

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * Rebuilds every row from scratch: it clears dataList, then appends one map per query in
     * history order, so three stored queries give rows 0 to 2.
     */
    public void loadHistoryItems() {
        dataList.clear();

        List<IntegerQuery> historyQueries = queryHistory.getHistoryQueries();

        for (int i = 0; i < historyQueries.size(); i++) {
            IntegerQuery query = historyQueries.get(i);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put(ITEM_TITLE_PART0, query.getContent0());
            map.put(ITEM_TITLE_PART1, query.getContent1());
            map.put(ITEM_TITLE_PART2, query.getContent2());
            map.put(ITEM_TITLE_PART3, query.getContent3());
            map.put(ITEM_TEXT, query.getDetail());
            dataList.add(map);
        }

        notifiyDataChanged();
    }

    /**
     * 使通知数据过时，使界面更新
     */
    private void notifiyDataChanged() {
        // No rows shows the info text; one or more rows hides it with GONE, so it takes no space.
        topInfoTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the clear-history item is handled; any other id returns false and is left
        // unconsumed.
        switch (item.getItemId()) {
            case R.id.action_clear_history:
                AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                builder.setTitle("历史记录");
                builder.setMessage("是否清空历史查询记录？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stored history first and then the in-memory rows, before
                        // refreshing the view.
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

/*
 * Shows an indexed, fast-scrollable list of areas (id and name) taken from an application-wide
 * AreaTableLoader. The fragment registers itself as the loader's client, so when the loader's
 * async task finishes, didAsyncTaskFinished rebuilds the rows from the latest result. The adapter
 * reads section titles and the first-row positions for the index bar from that same load result.
 * Tapping a row opens KKWebFragment with a web search for the area name. The client is detached in
 * onDestroyView.
 */
package cn.valleria.random.fragment.query;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SectionIndexer;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.app.KKWebFragment;
import cn.valleria.random.MainApplication;
import cn.valleria.random.R;
import cn.valleria.random.model.entity.Area;
import cn.valleria.random.model.handler.AreaTableLoader;

import com.woozzu.android.widget.IndexableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaCodeListFragment extends KKBaseFragment implements AreaTableLoader.AreaTableLoaderClient {

	/**
	 * Obtained from the application object, so it outlives this fragment and holds the current
	 * load result.
	 */
	private AreaTableLoader areaTableLoader;
	/**
	 * Kept in the same order as dataList, so a row position in the click handler maps straight to
	 * its Area.
	 */
	private List<Area> areas;
	private ContentAdapter contentAdapter;
	/**
	 * The adapter wraps this exact list instance, so it is refilled in place and
	 * notifyDataSetChanged picks up the new rows; assigning a new list would leave the adapter
	 * showing the old one.
	 */
	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	@BindView(R.id.idiom_list) IndexableListView indexableListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.area_code_list, container, false);
		ButterKnife.bind(this, view);
		// 初始化toolbar
		this.setupToolbar(view, R.id.toolbar);
		mToolbar.setTitle("发证地列表");
		areaTableLoader = ((MainApplication) this.getActivity().getApplicationContext()).getAreaTableLoader();
		areaTableLoader.setClient(this);
		// 实现列表的显示
		if (contentAdapter == null) {
			contentAdapter = new ContentAdapter(this.getActivity(), dataList,
				R.layout.idiom_list_item, new String[] { "ItemTitle", "ItemText" }, new int[] {
						R.id.history_weishu, R.id.history_geshu });
		}
		indexableListView.setAdapter(contentAdapter);
		indexableListView.setFastScrollEnabled(true);
		indexableListView.getIndexScroller().show();
		indexableListView.getIndexScroller().setIndexbarWidth(38);
		indexableListView.setDividerHeight(1);
		// Shows whatever result the loader holds right now; if loading is still under way,
		// didAsyncTaskFinished fills the list again later.
		updateListViewWithAreas(areaTableLoader.getAreaTableLoadResult().loadedAreas);
		return this.attachToSwipeBack(view);
	}

    @OnItemClick(R.id.idiom_list)
    void didIndexableListViewItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // position indexes areas directly, which holds only while areas and dataList come from the
        // same update.
        String fullUrl = "http://www.baidu.com/s?wd=" + areas.get(position).getAreaName();
        Bundle bundle = new Bundle();
        bundle.putString(KKWebFragment.URL_KEY, fullUrl);
        this.start(KKWebFragment.getInstance(bundle));
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Without this, onPrepareOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Rebuilds the menu when this page becomes visible, so the share item is hidden again.
			getActivity().invalidateOptionsMenu();
		}
	}

	/**
	 * Clears and rebuilds every row; for example, an Area with id 42 becomes the row {"ItemTitle":
	 * "42", "ItemText": its name}, with the id turned into text by concatenation.
	 */
	public void updateListViewWithAreas(List<Area> loadedAreas) {
		dataList.clear();
		for (int i = 0; i < loadedAreas.size(); i++) {
			Area area = loadedAreas.get(i);
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("ItemTitle", area.getAreaId() + "");
			map1.put("ItemText", area.getAreaName());
			dataList.add(map1);
		}
		// areas is replaced only after dataList is rebuilt, then the adapter is told to redraw.
		areas = loadedAreas;
		contentAdapter.notifyDataSetChanged();
	}

    @Override
	public void didAsyncTaskFinished() {
		updateListViewWithAreas(areaTableLoader.getAreaTableLoadResult().loadedAreas);
	}

	@Override
	public void onDestroyView() {
		// The loader lives as long as the application; it lets go of this screen with its view.
		areaTableLoader.setClient(null);
		super.onDestroyView();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem item = menu.findItem(R.id.menu_action_share);
		// Hides the share action while this list is shown.
		item.setVisible(false);
	}

	private class ContentAdapter extends SimpleAdapter implements SectionIndexer {

		public ContentAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public Object[] getSections() {
			// Read live from the loader, so the index matches the rows only while the list was
			// last filled from this same result.
			return areaTableLoader.getAreaTableLoadResult().loadedSectionTitles;
		}

		@Override
		public int getPositionForSection(int section) {
			// Maps a section index to the list position of that section's first row.
			return areaTableLoader.getAreaTableLoadResult().loadedSectionFirstRowPositions
					.get(section);
		}

		@Override
		public int getSectionForPosition(int position) {
			// Reports section 0 for every position.
			return 0;
		}
	}
}

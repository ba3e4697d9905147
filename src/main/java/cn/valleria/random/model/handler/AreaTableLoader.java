/*
 * The constructor installs an empty result and starts the background task at once. The task
 * queries every area by code, sorts the rows by initial, and records the section titles and the
 * row where each section starts; onPostExecute then swaps in the new result on the main thread and
 * calls the client if one is set. A client set after that point gets no call.
 */
package cn.valleria.random.model.handler;

import android.os.AsyncTask;

import cn.valleria.greendao.gen.AreaDao;
import cn.valleria.random.model.entity.Area;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the Area table off the main thread, sorted into sections by the pinyin initial of each
 * name, then tells its client. Until then the result is empty, never null.
 */
public class AreaTableLoader {

	public interface AreaTableLoaderClient {
		void didAsyncTaskFinished();
	}

	private AreaDao areaDao;
	private AreaTableLoaderClient client;
	private AreaTableLoadResult areaTableLoadResult;

	public AreaTableLoader(AreaDao areaDao) {
		this.areaDao = areaDao;
		areaTableLoadResult = new AreaTableLoadResult();
		areaTableLoadResult.loadedAreas = new ArrayList<>();
		areaTableLoadResult.loadedSectionTitles = new String[0];
		areaTableLoadResult.loadedSectionFirstRowPositions = new ArrayList<>();
		// Started last, after the empty result is in place, so getAreaTableLoadResult has
		// something to return in the meantime.
		new LoadTask().execute();
	}

	public void setClient(AreaTableLoaderClient client) {
		this.client = client;
	}

	public AreaTableLoadResult getAreaTableLoadResult() {
		return areaTableLoadResult;
	}

	/**
	 * Gives the upper-cased first letter of the name's short pinyin, or "#" when the pinyin is
	 * empty, starts with something other than a letter, or fails to convert.
	 */
	private static String initialOf(Area area) {
		try {
			String pinyin = PinyinHelper.getShortPinyin(area.getAreaName());
			if (pinyin.length() > 0 && Character.isLetter(pinyin.charAt(0))) {
				return pinyin.substring(0, 1).toUpperCase();
			}
		} catch (PinyinException e) {
			e.printStackTrace();
		}
		return "#";
	}

	private class LoadTask extends AsyncTask<Void, Void, AreaTableLoadResult> {

		@Override
		protected AreaTableLoadResult doInBackground(Void... params) {
			List<Area> areas = areaDao.queryBuilder().orderAsc(AreaDao.Properties.AreaId).list();
			// Each initial is worked out once up front rather than inside the comparator; Area
			// does not override equals, so the map keys are the Area objects themselves.
			final Map<Area, String> initials = new HashMap<>();
			for (Area area : areas) {
				initials.put(area, initialOf(area));
			}
			// A stable sort, so the rows of one letter stay in code order.
			Collections.sort(areas, new Comparator<Area>() {
				@Override
				public int compare(Area a, Area b) {
					// In String order '#' sorts before 'A', so any names without a letter initial
					// form the first section.
					return initials.get(a).compareTo(initials.get(b));
				}
			});

			AreaTableLoadResult result = new AreaTableLoadResult();
			result.loadedAreas = areas;
			result.loadedSectionFirstRowPositions = new ArrayList<>();
			List<String> titles = new ArrayList<>();
			for (int i = 0; i < areas.size(); i++) {
				String initial = initials.get(areas.get(i));
				// A new section starts wherever the initial changes; for example, sorted initials
				// #, A, A, B give the titles [#, A, B] and the first rows [0, 1, 3].
				if (titles.isEmpty() || !titles.get(titles.size() - 1).equals(initial)) {
					titles.add(initial);
					result.loadedSectionFirstRowPositions.add(i);
				}
			}
			result.loadedSectionTitles = titles.toArray(new String[titles.size()]);
			return result;
		}

		@Override
		protected void onPostExecute(AreaTableLoadResult result) {
			// Runs on the main thread, so the field is replaced there before the client hears
			// about it.
			areaTableLoadResult = result;
			if (client != null) {
				client.didAsyncTaskFinished();
			}
		}
	}
}

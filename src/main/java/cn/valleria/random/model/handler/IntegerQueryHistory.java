/*
 * Keeps a newest-first history of IntegerQuery objects, saved with Java serialization to an
 * app-private file. The constructor loads the file, so the list is never null afterwards. Each
 * mutating method changes the in-memory list and then rewrites the whole file. getHistoryQueries
 * returns the live list, so a caller's edits to it are not saved.
 */
package cn.valleria.random.model.handler;

import android.content.Context;

import cn.valleria.random.model.entity.IntegerQuery;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class IntegerQueryHistory {

	/**
	 * Once the history holds more than 80 entries, the oldest entries at the tail are dropped.
	 */
	private static final int MAX_HISTORY_ITEM_COUNT = 80;
	private static final String FILE_NAME = "queryhistory.oo";

	private Context context;
	private List<IntegerQuery> historyQueries;

	public IntegerQueryHistory(Context context) {
		this.context = context;
		load();
	}

	public List<IntegerQuery> getHistoryQueries() {
		return historyQueries;
	}

	private void load() {
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(FILE_NAME);
			ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(fis));
			historyQueries = (List<IntegerQuery>)ois.readObject();
			ois.close();
		} catch (FileNotFoundException e) {
			// no history has been saved yet
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}

		// A missing, unreadable or incompatible file leaves the field null, so the history starts
		// out empty.
		if (historyQueries == null) {
			historyQueries = new ArrayList<>();
		}
	}

	private void save() {
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(fos));
			oos.writeObject(historyQueries);
			oos.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Moves the query to the front. If it already heads the list, nothing changes and nothing is
	 * saved. An equal entry elsewhere is removed first, so each query appears only once.
	 */
	public void addHistoryQuery(IntegerQuery query) {
		if (historyQueries.size() > 0) {
			if (historyQueries.get(0).equals(query)) {
				return;
			}
		}

		int index = historyQueries.indexOf(query);
		if (index != -1) {
			historyQueries.remove(index);
		}

		historyQueries.add(0, query);

		// Example: with 80 entries and a new query, the size reaches 81, so the last entry is
		// removed.
		while (historyQueries.size() > MAX_HISTORY_ITEM_COUNT) {
			historyQueries.remove(historyQueries.size() - 1);
		}

		save();
	}

	public void clearAll() {
		historyQueries.clear();
		save();
	}

	/**
	 * An out-of-range index makes List.remove throw before save runs.
	 */
	public void removeHistoryQueryAtIndex(int index) {
		historyQueries.remove(index);
		save();
	}
}

/*
 * Keeps the list of past colour queries, newest first, both in memory and in one private app file.
 * The constructor loads the file, falling back to an empty list. Every change (add, remove at
 * index, clear) rewrites the whole file. getHistoryQueries returns the live list, so callers see
 * later changes.
 */
package cn.valleria.discovery.color;

import android.content.Context;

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

public class ColorQueryHistory {

    private static final String FILE_NAME = "PhoneQueryHistory.oo";

    /**
     * Adding beyond this many entries drops the oldest ones from the end.
     */
    private static final int MAX_HISTORY_ITEM_COUNT = 80;

    private Context context;

    private List<ColorQuery> historyQueries;

    public ColorQueryHistory(Context context) {
        this.context = context;
        load();
    }

    public List<ColorQuery> getHistoryQueries() {
        return historyQueries;
    }

    private void load() {
        FileInputStream fis = null;

        try {
            fis = context.openFileInput(FILE_NAME);
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(fis));
            // Reads the whole list as one serialised object. A missing file means there is no
            // history yet, and any other read error leaves the list null, so the empty fallback
            // below applies.
            historyQueries = (List<ColorQuery>) ois.readObject();
            ois.close();
        } catch (FileNotFoundException e) {
            // no history saved yet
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

        if (historyQueries == null) {
            historyQueries = new ArrayList<ColorQuery>();
        }
    }

    private void save() {
        FileOutputStream fos = null;

        try {
            // MODE_PRIVATE replaces any existing file, so each save holds only the full current
            // list.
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

    public void addHistoryQuery(ColorQuery queryCache) {
        // Adding a query equal to the one already at the top does nothing, not even a save.
        if (historyQueries.size() > 0 && historyQueries.get(0).equals(queryCache)) {
            return;
        }

        // An equal entry elsewhere is moved rather than duplicated. For example, with [A, B, C],
        // adding a query equal to B gives [B, A, C].
        int index = historyQueries.indexOf(queryCache);
        if (index != -1) {
            historyQueries.remove(index);
        }

        historyQueries.add(0, queryCache);

        // Trims from the end, so with 80 stored entries a new one pushes out the oldest.
        while (historyQueries.size() > MAX_HISTORY_ITEM_COUNT) {
            historyQueries.remove(historyQueries.size() - 1);
        }

        save();
    }

    public void clearAll() {
        historyQueries.clear();
        save();
    }

    public void removeHistoryQueryAtIndex(int index) {
        // index must be valid; otherwise List.remove throws before anything is saved.
        historyQueries.remove(index);
        save();
    }
}

/*
 * Builds the province list for an A to Z index by querying the car-number table once per letter
 * and concatenating the results. Each non-empty letter adds a title and the position where its
 * block starts, kept in parallel lists inside one LoadResult. getLoadResult runs the query loop on
 * the first call and returns the cached result afterwards.
 */
package cn.valleria.discovery.car;

import cn.valleria.greendao.gen.CarNumberDao;
import cn.valleria.random.model.entity.CarNumber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

class ProvinceLoader {

    /**
     * Letters are queried in this order, so sections come out in this order too.
     */
    private static final String[] LETTERS = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };

    private CarNumberDao carNumberDao;
    private LoadResult loadResult;

    public ProvinceLoader(CarNumberDao carNumberDao) {
        this.carNumberDao = carNumberDao;
    }

    public LoadResult getLoadResult() {
        // The cap of 10000 rows per letter bounds each query.
        if (loadResult == null) loadResult = loadProvincesForEachLetter(10000);
        return loadResult;
    }

    private LoadResult loadProvincesForEachLetter(int maxLoadPerLetter) {
        LoadResult loadResult = new LoadResult();

        List<String> sectionTitles = new ArrayList<String>(LETTERS.length);
        loadResult.carNumbers = new ArrayList<CarNumber>(30);
        loadResult.sectionFirstRowPositions = new ArrayList<Integer>(LETTERS.length);

        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            // The pattern is the letter followed by wildcards, so it matches pinyin that starts
            // with that letter. SQLite's LIKE ignores ASCII case by default.
            String likeString = letter + "%%";
            // GROUP BY keeps a single row per province
            List<CarNumber> carNumbers = carNumberDao.queryBuilder().where(new WhereCondition.StringCondition("provincePinyin like ? GROUP BY provinceId", likeString)).limit(maxLoadPerLetter).list();
            // Skipping empty letters keeps titles and start positions the same length and aligned
            // by index.
            if (carNumbers.size() == 0) {
                continue;
            }
            // Recorded before addAll, so it is the index of this block's first row. With A giving
            // 1 row and B giving 3, B starts at 1 and the next letter at 4.
            loadResult.sectionFirstRowPositions.add(loadResult.carNumbers.size());
            loadResult.carNumbers.addAll(carNumbers);
            sectionTitles.add(letter);
        }
        loadResult.sectionTitles = sectionTitles.toArray(new String[sectionTitles.size()]);
        return loadResult;
    }

    /**
     * sectionTitles[i] and sectionFirstRowPositions.get(i) describe the same section. Both are
     * filled only by loadProvincesForEachLetter.
     */
    public class LoadResult {
        public List<CarNumber> carNumbers;
        public String[] sectionTitles;
        public List<Integer> sectionFirstRowPositions;
    }
}

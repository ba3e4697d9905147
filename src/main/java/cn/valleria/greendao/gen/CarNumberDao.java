/*
 * Maps CarNumber objects to rows of the CarNumber table: a long primary key cityId, a required
 * long provinceId, and seven nullable text columns for codes, names and pinyin forms. Each write
 * clears a prepared statement, binds both longs and then binds each text field only when it is
 * non-null, which leaves absent ones NULL. Reads either build a new CarNumber or overwrite an
 * existing one, taking nine columns from a given cursor offset. Column order in createTable, the
 * Properties ordinals, the bind positions and the cursor offsets must stay in step; adding or
 * moving a column means changing all four.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.random.model.entity.CarNumber;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CarNumberDao extends AbstractDao<CarNumber, Long> {

    public static final String TABLENAME = "CarNumber";

    /**
     * Properties of entity CarNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only cityId is the key, marked by the fourth argument true; its ordinal 0 is its offset
         * from the start of a cursor row range.
         */
        public final static Property CityId = new Property(0, long.class, "cityId", true, "cityId");
        /**
         * provinceId is a primitive long, so its column is NOT NULL and it is bound and read
         * without a null check.
         */
        public final static Property ProvinceId = new Property(1, long.class, "provinceId", false, "provinceId");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "cityCode");
        public final static Property ProvinceName = new Property(3, String.class, "provinceName", false, "provinceName");
        public final static Property ProvinceShortName = new Property(4, String.class, "provinceShortName", false, "provinceShortName");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "cityName");
        public final static Property ProvincePinyin = new Property(6, String.class, "provincePinyin", false, "provincePinyin");
        public final static Property CityPinyin = new Property(7, String.class, "cityPinyin", false, "cityPinyin");
        public final static Property ShortPinyin = new Property(8, String.class, "shortPinyin", false, "shortPinyin");
    }


    public CarNumberDao(DaoConfig config) {
        super(config);
    }
    
    public CarNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CarNumber\" (" + //
                "\"cityId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cityId
                "\"provinceId\" INTEGER NOT NULL ," + // 1: provinceId
                "\"cityCode\" TEXT," + // 2: cityCode
                "\"provinceName\" TEXT," + // 3: provinceName
                "\"provinceShortName\" TEXT," + // 4: provinceShortName
                "\"cityName\" TEXT," + // 5: cityName
                "\"provincePinyin\" TEXT," + // 6: provincePinyin
                "\"cityPinyin\" TEXT," + // 7: cityPinyin
                "\"shortPinyin\" TEXT);"); // 8: shortPinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true yields DROP TABLE IF EXISTS "CarNumber", which succeeds even when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CarNumber\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarNumber entity) {
        // Cleared parameters are NULL, so each text field skipped below is written as NULL rather
        // than keeping a value from the statement's last use.
        stmt.clearBindings();
        // Positions count from 1: ordinal n binds at n + 1, so shortPinyin at ordinal 8 binds at
        // 9.
        stmt.bindLong(1, entity.getCityId());
        stmt.bindLong(2, entity.getProvinceId());
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(4, provinceName);
        }
 
        String provinceShortName = entity.getProvinceShortName();
        if (provinceShortName != null) {
            stmt.bindString(5, provinceShortName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String provincePinyin = entity.getProvincePinyin();
        if (provincePinyin != null) {
            stmt.bindString(7, provincePinyin);
        }
 
        String cityPinyin = entity.getCityPinyin();
        if (cityPinyin != null) {
            stmt.bindString(8, cityPinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(9, shortPinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarNumber entity) {
        // Same binding as the DatabaseStatement form, for a raw SQLiteStatement; the two must
        // change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCityId());
        stmt.bindLong(2, entity.getProvinceId());
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(4, provinceName);
        }
 
        String provinceShortName = entity.getProvinceShortName();
        if (provinceShortName != null) {
            stmt.bindString(5, provinceShortName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String provincePinyin = entity.getProvincePinyin();
        if (provincePinyin != null) {
            stmt.bindString(7, provincePinyin);
        }
 
        String cityPinyin = entity.getCityPinyin();
        if (cityPinyin != null) {
            stmt.bindString(8, cityPinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(9, shortPinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: with offset 3 the key is read from cursor column 3 and shortPinyin from column
        // 11.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarNumber readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; each text column that is NULL in the
        // cursor becomes a null field.
        CarNumber entity = new CarNumber( //
            cursor.getLong(offset + 0), // cityId
            cursor.getLong(offset + 1), // provinceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // provinceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provinceShortName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // provincePinyin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cityPinyin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // shortPinyin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarNumber entity, int offset) {
        // Overwrites every field of an existing entity in place, the key included, using the same
        // offsets as the constructor form.
        entity.setCityId(cursor.getLong(offset + 0));
        entity.setProvinceId(cursor.getLong(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvinceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvincePinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCityPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShortPinyin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CarNumber entity, long rowId) {
        // The new row id is written back as cityId, since an INTEGER PRIMARY KEY column is
        // SQLite's row id and the two are equal.
        entity.setCityId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CarNumber entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarNumber entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

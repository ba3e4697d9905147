/*
 * Maps Postcode objects to rows of the Postcode table and back for greenDAO, keyed by the postcode
 * text. Columns appear in the same order in the Properties ordinals, the CREATE TABLE statement,
 * both bindValues methods with 1-based indexes and both readEntity methods with offset-based
 * columns, and all must change together. areaId is a primitive long in a NOT NULL column, so it is
 * written and read without a null check, while the four place-name columns may be NULL.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.random.model.entity.Postcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "Postcode".
*/ 
public class PostcodeDao extends AbstractDao<Postcode, String> {

    public static final String TABLENAME = "Postcode";

    /**
     * Properties of entity Postcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; being text, it is never filled in by SQLite, so the
         * entity must supply it.
         */
        public final static Property Postcode = new Property(0, String.class, "postcode", true, "postcode");
        /**
         * Typed as primitive long, matching the NOT NULL areaId column.
         */
        public final static Property AreaId = new Property(1, long.class, "areaId", false, "areaId");
        public final static Property Places = new Property(2, String.class, "places", false, "places");
        public final static Property Province = new Property(3, String.class, "province", false, "province");
        public final static Property City = new Property(4, String.class, "city", false, "city");
        public final static Property Area = new Property(5, String.class, "area", false, "area");
    }


    public PostcodeDao(DaoConfig config) {
        super(config);
    }
    
    public PostcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // postcode is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct, non-null postcode,
        // and an entity with a null postcode fails on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"Postcode\" (" + //
                "\"postcode\" TEXT PRIMARY KEY NOT NULL ," + // 0: postcode
                "\"areaId\" INTEGER NOT NULL ," + // 1: areaId
                "\"places\" TEXT," + // 2: places
                "\"province\" TEXT," + // 3: province
                "\"city\" TEXT," + // 4: city
                "\"area\" TEXT);"); // 5: area
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Postcode\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Postcode entity) {
        // Clearing the reused statement first makes every skipped null field bind as NULL rather
        // than keep the previous entity's value.
        stmt.clearBindings();
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            // A null postcode leaves index 1 as NULL, which the NOT NULL key column rejects when
            // the statement runs.
            stmt.bindString(1, postcode);
        }
        // No null check: a primitive long always has a value, so index 2 is always bound.
        stmt.bindLong(2, entity.getAreaId());
 
        String places = entity.getPlaces();
        if (places != null) {
            stmt.bindString(3, places);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Postcode entity) {
        // Mirror of the DatabaseStatement version above for a raw SQLiteStatement; the two must
        // stay identical.
        stmt.clearBindings();
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(1, postcode);
        }
        stmt.bindLong(2, entity.getAreaId());
 
        String places = entity.getPlaces();
        if (places != null) {
            stmt.bindString(3, places);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Postcode readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0 postcode is
        // column 0 and area column 5, with offset 4 they are columns 4 and 9. areaId is read with
        // getLong and no null check because its column is NOT NULL.
        Postcode entity = new Postcode( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // postcode
            cursor.getLong(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // places
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // province
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // area
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Postcode entity, int offset) {
        entity.setPostcode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // No null check, matching the NOT NULL column and the primitive setter.
        entity.setAreaId(cursor.getLong(offset + 1));
        entity.setPlaces(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Postcode entity, long rowId) {
        // The key reported after an insert is the postcode the entity already carries.
        return entity.getPostcode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Postcode entity) {
        if(entity != null) {
            return entity.getPostcode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Postcode entity) {
        // AbstractDao's save picks update when this is true and insert otherwise.
        return entity.getPostcode() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

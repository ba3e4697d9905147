/*
 * Maps Area objects to rows of the Area table, which has a long primary key areaId and a nullable
 * text areaName. Writes bind the fields into a prepared statement by position, and reads build or
 * refill an Area from a cursor starting at a given column offset. The column order in createTable,
 * the Properties ordinals and the positions used in binding and reading must all agree.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.random.model.entity.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "Area";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and true mark areaId as the primary key; the ordinal is also the column's
         * distance from the read offset.
         */
        public final static Property AreaId = new Property(0, long.class, "areaId", true, "areaId");
        public final static Property AreaName = new Property(1, String.class, "areaName", false, "areaName");
    }


    public AreaDao(DaoConfig config) {
        super(config);
    }
    
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Area\" (" + //
                "\"areaId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: areaId
                "\"areaName\" TEXT);"); // 1: areaName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Area\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // A null areaName binds nothing, so bindings are cleared first; cleared parameters are
        // NULL, and without this a reused statement would keep the previous entity's name.
        stmt.clearBindings();
        // SQL parameters count from 1, so ordinal 0 binds at 1 and ordinal 1 at 2.
        stmt.bindLong(1, entity.getAreaId());
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAreaId());
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the range, at offset itself.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area( //
            cursor.getLong(offset + 0), // areaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // areaName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setAreaId(cursor.getLong(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // After an insert, the row id becomes the entity's areaId, since an INTEGER PRIMARY KEY
        // column is SQLite's row id.
        entity.setAreaId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Area entity) {
        if(entity != null) {
            return entity.getAreaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Area entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

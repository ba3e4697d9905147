/*
 * Maps ColorData objects to rows of the ColorData table and back for greenDAO, using one integer
 * key column and ten text columns. The same column order appears in four places: the Properties
 * ordinals, the CREATE TABLE statement, the 1-based statement indexes in both bindValues methods,
 * and the cursor offsets in both readEntity methods. AbstractDao calls bindValues to write a row,
 * readKey or readEntity to load one, and the key methods to track each object by its tabCode.
 * Adding or moving a column means changing all four places together.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.random.model.entity.ColorData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ColorData".
*/ 
public class ColorDataDao extends AbstractDao<ColorData, Integer> {

    /**
     * Table name for this DAO; it must match the quoted name in the SQL built by createTable and
     * dropTable.
     */
    public static final String TABLENAME = "ColorData";

    /**
     * Properties of entity ColorData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; the last argument is the column
         * name used when queries are built.
         */
        public final static Property TabCode = new Property(0, Integer.class, "tabCode", true, "tabCode");
        /**
         * Ordinals 1 to 10 are all text columns and must follow the CREATE TABLE order, since
         * ordinal n is read from cursor column offset + n and bound to statement index n + 1.
         */
        public final static Property Redmin = new Property(1, String.class, "redmin", false, "redmin");
        public final static Property Redmax = new Property(2, String.class, "redmax", false, "redmax");
        public final static Property Gremin = new Property(3, String.class, "gremin", false, "gremin");
        public final static Property Gremax = new Property(4, String.class, "gremax", false, "gremax");
        public final static Property Blumin = new Property(5, String.class, "blumin", false, "blumin");
        public final static Property Blumax = new Property(6, String.class, "blumax", false, "blumax");
        public final static Property Hexmin = new Property(7, String.class, "hexmin", false, "hexmin");
        public final static Property Hexmax = new Property(8, String.class, "hexmax", false, "hexmax");
        public final static Property Generesult = new Property(9, String.class, "generesult", false, "generesult");
        public final static Property Genefontresult = new Property(10, String.class, "genefontresult", false, "genefontresult");
    }


    public ColorDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes its own session-scoped config so this DAO uses that
     * session's identity scope.
     */
    public ColorDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // tabCode is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias, so no two
        // rows can share a tabCode; the text columns have no NOT NULL constraint and may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ColorData\" (" + //
                "\"tabCode\" INTEGER PRIMARY KEY ," + // 0: tabCode
                "\"redmin\" TEXT," + // 1: redmin
                "\"redmax\" TEXT," + // 2: redmax
                "\"gremin\" TEXT," + // 3: gremin
                "\"gremax\" TEXT," + // 4: gremax
                "\"blumin\" TEXT," + // 5: blumin
                "\"blumax\" TEXT," + // 6: blumax
                "\"hexmin\" TEXT," + // 7: hexmin
                "\"hexmax\" TEXT," + // 8: hexmax
                "\"generesult\" TEXT," + // 9: generesult
                "\"genefontresult\" TEXT);"); // 10: genefontresult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ColorData\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorData entity) {
        // The statement is reused between rows and null fields below are skipped rather than
        // bound, so clearing first makes each skipped index NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // Statement indexes are 1-based, so property ordinal n goes to index n + 1; a null tabCode
        // leaves index 1 as NULL.
        Integer tabCode = entity.getTabCode();
        if (tabCode != null) {
            stmt.bindLong(1, tabCode);
        }
 
        String redmin = entity.getRedmin();
        if (redmin != null) {
            stmt.bindString(2, redmin);
        }
 
        String redmax = entity.getRedmax();
        if (redmax != null) {
            stmt.bindString(3, redmax);
        }
 
        String gremin = entity.getGremin();
        if (gremin != null) {
            stmt.bindString(4, gremin);
        }
 
        String gremax = entity.getGremax();
        if (gremax != null) {
            stmt.bindString(5, gremax);
        }
 
        String blumin = entity.getBlumin();
        if (blumin != null) {
            stmt.bindString(6, blumin);
        }
 
        String blumax = entity.getBlumax();
        if (blumax != null) {
            stmt.bindString(7, blumax);
        }
 
        String hexmin = entity.getHexmin();
        if (hexmin != null) {
            stmt.bindString(8, hexmin);
        }
 
        String hexmax = entity.getHexmax();
        if (hexmax != null) {
            stmt.bindString(9, hexmax);
        }
 
        String generesult = entity.getGeneresult();
        if (generesult != null) {
            stmt.bindString(10, generesult);
        }
 
        String genefontresult = entity.getGenefontresult();
        if (genefontresult != null) {
            stmt.bindString(11, genefontresult);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant above, for a raw Android SQLiteStatement; the
     * two must stay identical so both paths write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorData entity) {
        stmt.clearBindings();
 
        Integer tabCode = entity.getTabCode();
        if (tabCode != null) {
            stmt.bindLong(1, tabCode);
        }
 
        String redmin = entity.getRedmin();
        if (redmin != null) {
            stmt.bindString(2, redmin);
        }
 
        String redmax = entity.getRedmax();
        if (redmax != null) {
            stmt.bindString(3, redmax);
        }
 
        String gremin = entity.getGremin();
        if (gremin != null) {
            stmt.bindString(4, gremin);
        }
 
        String gremax = entity.getGremax();
        if (gremax != null) {
            stmt.bindString(5, gremax);
        }
 
        String blumin = entity.getBlumin();
        if (blumin != null) {
            stmt.bindString(6, blumin);
        }
 
        String blumax = entity.getBlumax();
        if (blumax != null) {
            stmt.bindString(7, blumax);
        }
 
        String hexmin = entity.getHexmin();
        if (hexmin != null) {
            stmt.bindString(8, hexmin);
        }
 
        String hexmax = entity.getHexmax();
        if (hexmax != null) {
            stmt.bindString(9, hexmax);
        }
 
        String generesult = entity.getGeneresult();
        if (generesult != null) {
            stmt.bindString(10, generesult);
        }
 
        String genefontresult = entity.getGenefontresult();
        if (genefontresult != null) {
            stmt.bindString(11, genefontresult);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset itself; isNull is
        // checked first so a NULL cell yields null instead of whatever getInt returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColorData readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which lets the same code
        // read rows that also carry other columns; with offset 3, tabCode comes from column 3 and
        // genefontresult from column 13. Each NULL cell becomes a null field.
        ColorData entity = new ColorData( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // tabCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // redmin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // redmax
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gremin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gremax
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blumin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // blumax
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hexmin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hexmax
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // generesult
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // genefontresult
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorData entity, int offset) {
        // Refills an existing object in the same column order as the constructor call above,
        // overwriting every field and setting it to null wherever the cell is NULL.
        entity.setTabCode(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setRedmin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRedmax(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGremin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGremax(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlumin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlumax(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHexmin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHexmax(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGeneresult(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGenefontresult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(ColorData entity, long rowId) {
        // The key reported after an insert is the tabCode the entity already carries.
        return entity.getTabCode();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(ColorData entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTabCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ColorData entity) {
        // AbstractDao's save uses this to choose between update when a key is present and insert
        // when it is not.
        return entity.getTabCode() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on ColorData rows.
        return true;
    }
    
}

package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Stands in for LitePal's model base class, which no registry here serves: save() stores the
 * model's fields as a new row of its table, and delete() removes the row that the model was saved
 * as or read from.
 */
public class LitePalSupport {
    /**
     * The row's id; LitePal.findAll sets it on each model it reads.
     */
    public long baseObjId;

    /**
     * Always inserts; LitePal's own save updates a model already saved.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        baseObjId = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
        return baseObjId != -1;
    }

    public int delete() {
        return LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
    }
}

/*
 * Describes one row of the pv_last_message table and holds its values in memory. CREATE_TABLE
 * builds the statement from the column constants, so renaming a constant changes the SQL, which
 * currently reads CREATE TABLE pv_last_message(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id
 * INTEGER,date INTEGER).
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class MessageDate implements Serializable {
    public static final String TABLE_NAME = "pv_last_message";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_LAST_DATE = "date";

    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "(" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_USER_ID + " INTEGER," +
                    COLUMN_LAST_DATE + " INTEGER" + ")";


    int _id;
    int user_id;
    /**
     * Boxed, so a missing date can be held as null, matching a nullable INTEGER column; _id and
     * user_id are primitives and default to 0.
     */
    Integer last_message_date;

    public MessageDate() {
    }

    public MessageDate(int _id, int user_id, Integer last_message_date) {
        this._id = _id;
        this.user_id = user_id;
        this.last_message_date = last_message_date;
    }

    public int getUser_id() {
        return user_id;
    }

    public Integer getLast_message_date() {
        return last_message_date;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setLast_message_date(Integer last_message_date) {
        this.last_message_date = last_message_date;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

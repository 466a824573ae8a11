package com.garsario.mafiaonline.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garsario.mafiaonline.model.MessageDate;
import com.garsario.mafiaonline.model.Sticker;
import com.garsario.mafiaonline.model.Trophy;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache: trophy images (trophy), the sticker store and the user's stickers (stickers), and
 * the date of the last private message per user (pv_last_message). The schemas are the
 * CREATE_TABLE strings of the models. Every value goes into the SQL as a bound argument.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "local_data.db";

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Trophy.CREATE_TABLE);
        db.execSQL(Sticker.CREATE_TABLE);
        db.execSQL(MessageDate.CREATE_TABLE);
    }

    /**
     * The tables only cache what the server sends again, so an upgrade starts them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Trophy.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Sticker.TABLE_STICKERS);
        db.execSQL("DROP TABLE IF EXISTS " + MessageDate.TABLE_NAME);
        onCreate(db);
    }

    //region trophy

    /**
     * The largest trophy id (image_id) cached here, or 0 when none is.
     */
    public int getLastTrophyId() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MAX(" + Trophy.COLUMN_IMAGE_ID + ") FROM " + Trophy.TABLE_NAME, null);
        int lastId = 0;
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0))
                lastId = cursor.getInt(0);
        } finally {
            cursor.close();
        }
        return lastId;
    }

    /**
     * The row id of the cached trophy with this image_id, or 0 when it is not cached.
     */
    public int getTrophyId(int image_id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(Trophy.TABLE_NAME, new String[]{Trophy.COLUMN_ID},
                Trophy.COLUMN_IMAGE_ID + " = ?", new String[]{String.valueOf(image_id)},
                null, null, Trophy.COLUMN_ID, "1");
        int id = 0;
        try {
            if (cursor.moveToFirst())
                id = cursor.getInt(0);
        } finally {
            cursor.close();
        }
        return id;
    }

    public long insertTrophy(Trophy trophy) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(Trophy.TABLE_NAME, null, trophyValues(trophy));
    }

    /**
     * Updates the rows with the trophy's image_id and returns how many there were.
     */
    public int updateTrophy(Trophy trophy) {
        SQLiteDatabase db = getWritableDatabase();
        return db.update(Trophy.TABLE_NAME, trophyValues(trophy),
                Trophy.COLUMN_IMAGE_ID + " = ?", new String[]{String.valueOf(trophy.getImage_id())});
    }

    /**
     * The cached trophy with this image_id (image_id, number, is_multiple and image set), or null.
     */
    public Trophy getTrophy(int image_id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(Trophy.TABLE_NAME,
                new String[]{Trophy.COLUMN_IMAGE_ID, Trophy.COLUMN_NUMBER, Trophy.COLUMN_IS_MULTIPLE, Trophy.COLUMN_IMAGE},
                Trophy.COLUMN_IMAGE_ID + " = ?", new String[]{String.valueOf(image_id)},
                null, null, Trophy.COLUMN_ID, "1");
        Trophy trophy = null;
        try {
            if (cursor.moveToFirst()) {
                trophy = new Trophy();
                trophy.setImage_id(cursor.getInt(0));
                trophy.setNumber(cursor.isNull(1) ? null : cursor.getInt(1));
                trophy.setIs_multiple(cursor.isNull(2) ? null : cursor.getInt(2));
                trophy.setImage(cursor.getString(3));
            }
        } finally {
            cursor.close();
        }
        return trophy;
    }

    private ContentValues trophyValues(Trophy trophy) {
        ContentValues values = new ContentValues();
        values.put(Trophy.COLUMN_IMAGE_ID, trophy.getImage_id());
        values.put(Trophy.COLUMN_NUMBER, trophy.getNumber());
        values.put(Trophy.COLUMN_IS_MULTIPLE, trophy.getIs_multiple());
        values.put(Trophy.COLUMN_IMAGE, trophy.getImage());
        return values;
    }
    //endregion

    //region private message dates

    /**
     * The last private-message date stored for this user, or null when there is none.
     */
    public MessageDate getDate(int user_id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(MessageDate.TABLE_NAME,
                new String[]{MessageDate.COLUMN_ID, MessageDate.COLUMN_USER_ID, MessageDate.COLUMN_LAST_DATE},
                MessageDate.COLUMN_USER_ID + " = ?", new String[]{String.valueOf(user_id)},
                null, null, MessageDate.COLUMN_ID + " DESC", "1");
        MessageDate messageDate = null;
        try {
            if (cursor.moveToFirst()) {
                messageDate = new MessageDate(cursor.getInt(0), cursor.getInt(1),
                        cursor.isNull(2) ? null : cursor.getInt(2));
            }
        } finally {
            cursor.close();
        }
        return messageDate;
    }
    //endregion

    //region stickers

    public boolean stickerExists(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(Sticker.TABLE_STICKERS, new String[]{Sticker.COLUMN_ID},
                Sticker.COLUMN_ID + " = ?", new String[]{String.valueOf(id)},
                null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * The cached image of the sticker, or null when the sticker or its image is not stored.
     */
    public byte[] getStickerImageBytes(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(Sticker.TABLE_STICKERS, new String[]{Sticker.COLUMN_IMAGE},
                Sticker.COLUMN_ID + " = ? AND " + Sticker.COLUMN_IMAGE + " IS NOT NULL",
                new String[]{String.valueOf(id)}, null, null, null, "1");
        byte[] image = null;
        try {
            if (cursor.moveToFirst())
                image = cursor.getBlob(0);
        } finally {
            cursor.close();
        }
        return image;
    }

    /**
     * Inserts the sticker, or updates the stored row with its id. Url, purchased flag and price are
     * always written; the image only when the sticker has one, so a list refresh keeps cached
     * images. The pinned flag is left as stored (see updateStickerPinStatus).
     */
    public void addOrUpdateSticker(Sticker sticker) {
        ContentValues values = new ContentValues();
        values.put(Sticker.COLUMN_IMAGE_URL, sticker.getImageUrl());
        values.put(Sticker.COLUMN_IS_PURCHASED, sticker.isPurchased() ? 1 : 0);
        values.put(Sticker.COLUMN_PRICE, sticker.getPrice());
        if (sticker.getImageBytes() != null)
            values.put(Sticker.COLUMN_IMAGE, sticker.getImageBytes());

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            int updated = db.update(Sticker.TABLE_STICKERS, values,
                    Sticker.COLUMN_ID + " = ?", new String[]{String.valueOf(sticker.getId())});
            if (updated == 0) {
                values.put(Sticker.COLUMN_ID, sticker.getId());
                db.insert(Sticker.TABLE_STICKERS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Purchased stickers as columns id, image, image_url, price, is_pinned (in this order); pinned
     * ones first, then the most recently stored. The caller closes the cursor.
     */
    public Cursor getPurchasedStickers() {
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT " + Sticker.COLUMN_ID + ", " + Sticker.COLUMN_IMAGE + ", "
                        + Sticker.COLUMN_IMAGE_URL + ", " + Sticker.COLUMN_PRICE + ", " + Sticker.COLUMN_IS_PINNED
                        + " FROM " + Sticker.TABLE_STICKERS
                        + " WHERE " + Sticker.COLUMN_IS_PURCHASED + " = ?"
                        + " ORDER BY " + Sticker.COLUMN_IS_PINNED + " DESC, rowid DESC",
                new String[]{"1"});
    }

    /**
     * One page (0-based) of the stickers not purchased, in id order, with their cached images.
     */
    public List<Sticker> getPaginatedStoreStickers(int page, int pageSize) {
        List<Sticker> stickers = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Sticker.COLUMN_ID + ", " + Sticker.COLUMN_IMAGE + ", "
                        + Sticker.COLUMN_IMAGE_URL + ", " + Sticker.COLUMN_PRICE + ", " + Sticker.COLUMN_IS_PINNED
                        + " FROM " + Sticker.TABLE_STICKERS
                        + " WHERE " + Sticker.COLUMN_IS_PURCHASED + " = ?"
                        + " ORDER BY " + Sticker.COLUMN_ID + " LIMIT ? OFFSET ?",
                new String[]{"0", String.valueOf(pageSize), String.valueOf(page * pageSize)});
        try {
            while (cursor.moveToNext()) {
                Sticker sticker = new Sticker(cursor.getInt(0), cursor.getString(2), false, cursor.getInt(3));
                sticker.setImageBytes(cursor.getBlob(1));
                sticker.setPinned(cursor.getInt(4) == 1);
                stickers.add(sticker);
            }
        } finally {
            cursor.close();
        }
        return stickers;
    }

    /**
     * Returns true when a stored sticker was changed.
     */
    public boolean updateStickerPurchaseStatus(int id, boolean isPurchased) {
        ContentValues values = new ContentValues();
        values.put(Sticker.COLUMN_IS_PURCHASED, isPurchased ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        return db.update(Sticker.TABLE_STICKERS, values,
                Sticker.COLUMN_ID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * Returns true when a stored sticker was changed.
     */
    public boolean updateStickerPinStatus(int id, boolean isPinned) {
        ContentValues values = new ContentValues();
        values.put(Sticker.COLUMN_IS_PINNED, isPinned ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        return db.update(Sticker.TABLE_STICKERS, values,
                Sticker.COLUMN_ID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }
    //endregion
}

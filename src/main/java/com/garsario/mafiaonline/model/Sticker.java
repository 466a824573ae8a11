/*
 * Models a sticker both as an in-memory object and as a row of the stickers table, whose schema
 * CREATE_TABLE builds from the column constants. The image is held as raw bytes, matching the
 * image BLOB column, and is decoded to a Bitmap on demand, while is_loading is a flag shared
 * across threads.
 */
package com.garsario.mafiaonline.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Sticker {

    public static final String TABLE_STICKERS = "stickers";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_IMAGE_URL = "image_url";
    public static final String COLUMN_IS_PURCHASED = "is_purchased";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_IS_PINNED = "is_pinned";

    /**
     * The id column has no key or AUTOINCREMENT, so ids come from the caller; is_purchased, price
     * and is_pinned fall back to 0 when an insert omits them.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_STICKERS + "(" +
                    COLUMN_ID + " INTEGER," +
                    COLUMN_IMAGE + " BLOB," +
                    COLUMN_IMAGE_URL + " TEXT," +
                    COLUMN_IS_PURCHASED + " INTEGER DEFAULT 0," +
                    COLUMN_PRICE + " INTEGER DEFAULT 0," +
                    COLUMN_IS_PINNED + " INTEGER DEFAULT 0" +
                    ")";

    private  Integer id;
    private String imageUrl;
    private boolean isPurchased;
    private int price;
    private byte[] imageBytes;
    private boolean isPinned;

    /**
     * The volatile field plus the synchronized accessors make a value written on one thread
     * visible to others.
     */
    private volatile boolean is_loading = false;

    /**
     * imageBytes stays null and isPinned stays false until their setters run.
     */
    public Sticker(Integer id, String imageUrl, boolean isPurchased, int price) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.isPurchased = isPurchased;
        this.price = price;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the stored array itself, not a copy; setImageBytes likewise keeps the caller's
     * array.
     */
    public byte[] getImageBytes() {
        return imageBytes;
    }

    public synchronized boolean isIs_loading() {
        return is_loading;
    }

    public synchronized void setIs_loading(boolean is_loading) {
        this.is_loading = is_loading;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Decodes afresh on each call, producing a new Bitmap; it returns null when there are no
     * bytes, and BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap getImageBitmap() {
        if (imageBytes != null) {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else {
            return null;
        }
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }
}

/*
 * Holds one trophy for display and defines the trophy table that stores part of it. CREATE_TABLE
 * has columns only for id, image_id, number, is_multiple and image, so name, explain, is_visible
 * and is_new exist only in memory, and the class has no field for the id column. It does not
 * implement Serializable.
 */
package com.garsario.mafiaonline.model;

public class Trophy {
    public static final String TABLE_NAME = "trophy";
    public static final String COLUMN_ID = "id";

    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_IMAGE_ID = "image_id";
    public static final String COLUMN_IS_MULTIPLE = "is_multiple";
    public static final String COLUMN_IMAGE = "image";

    /**
     * Yields CREATE TABLE trophy(id INTEGER PRIMARY KEY AUTOINCREMENT,image_id INTEGER,number
     * INTEGER,is_multiple INTEGER,image TEXT), with image_id placed before number.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "(" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_IMAGE_ID + " INTEGER," +
                    COLUMN_NUMBER + " INTEGER," +
                    COLUMN_IS_MULTIPLE + " INTEGER," +
                    COLUMN_IMAGE + " TEXT" + ")";


    String image;
    String name;
    String explain;
    Boolean is_visible;
    Integer image_id;
    Boolean is_new;
    Integer number;
    /**
     * Integer rather than Boolean, matching its INTEGER column, while is_visible and is_new are
     * Boolean.
     */
    Integer is_multiple;

    public Trophy() {
    }

    /**
     * Parameters run image_id, image, is_visible, is_new, name, explain, number, is_multiple;
     * every field is filled, whereas the no-arg form leaves them all null.
     */
    public Trophy(Integer image_id, String image, Boolean is_visible, Boolean is_new, String name, String explain, Integer number, Integer is_multiple) {
        this.image = image;
        this.is_visible = is_visible;
        this.is_new = is_new;
        this.image_id = image_id;
        this.name = name;
        this.explain = explain;
        this.number = number;
        this.is_multiple = is_multiple;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIs_visible() {
        return is_visible;
    }

    public Integer getImage_id() {
        return image_id;
    }

    public String getExplain() {
        return explain;
    }

    public Boolean getIs_new() {
        return is_new;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(Integer is_multiple) {
        this.is_multiple = is_multiple;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_id(Integer image_id) {
        this.image_id = image_id;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIs_visible(Boolean is_visible) {
        this.is_visible = is_visible;
    }
}

/*
 * Serializable data holder of eight fields, each with a getter and a setter. It can be built empty
 * and filled through setters, or built whole with all eight values at once.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Leader implements Serializable {
    String image;
    String name;
    String id;
    Integer level;
    String date;
    /**
     * Three Boolean wrappers that may hold null, and reading one as a plain boolean throws
     * NullPointerException.
     */
    Boolean show_level;
    Boolean show_like;
    Boolean is_valid;
    public Leader(){

    }

    /**
     * show_level and show_like come before date in the arguments. date is a plain String whose
     * format nothing here checks.
     */
    public Leader(String id, String name, String image, Integer level, Boolean show_level, Boolean show_like, String date, Boolean is_valid) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.level = level;
        this.show_level = show_level;
        this.show_like = show_like;
        this.date = date;
        this.is_valid = is_valid;
    }

    public Integer getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getShow_level() {
        return show_level;
    }

    public Boolean getShow_like() {
        return show_like;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setShow_like(Boolean show_like) {
        this.show_like = show_like;
    }

    public void setShow_level(Boolean show_level) {
        this.show_level = show_level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(Boolean is_valid) {
        this.is_valid = is_valid;
    }
}

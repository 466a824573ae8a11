/*
 * Serializable data holder of ten fields, each with one getter and one setter. The ten-argument
 * constructor sets every field. The no-argument constructor leaves all of them null for filling
 * through setters.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Follow implements Serializable {
    String image;
    String btn_text;
    String deny_text;
    String name;
    String bio;
    /**
     * Identifiers are Strings here, so id and row_id must be compared with equals rather than ==.
     */
    String id;
    String row_id;
    Integer level;
    /**
     * send_message and is_valid are Boolean wrappers that may be null, and using one directly in a
     * condition unboxes it and throws NullPointerException.
     */
    Boolean send_message;
    Boolean is_valid;
    public Follow(){

    }

    /**
     * Argument order differs from field order: id, row_id, name, bio, image, level, then the two
     * texts and two flags. Adjacent String parameters can be swapped without any compile error.
     */
    public Follow(String id, String row_id, String name, String bio, String image, Integer level, String btn_text, String deny_text, Boolean send_message, Boolean is_valid) {
        this.id = id;
        this.row_id = row_id;
        this.name = name;
        this.bio = bio;
        this.image = image;
        this.level = level;
        this.btn_text = btn_text;
        this.deny_text = deny_text;
        this.send_message = send_message;
        this.is_valid = is_valid;
    }

    public Integer getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getRow_id() {
        return row_id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getDeny_text() {
        return deny_text;
    }

    public Boolean getSend_message() {
        return send_message;
    }

    public String getBio() {
        return bio;
    }

    public Boolean getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(Boolean is_valid) {
        this.is_valid = is_valid;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setSend_message(Boolean send_message) {
        this.send_message = send_message;
    }

    public void setDeny_text(String deny_text) {
        this.deny_text = deny_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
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
}

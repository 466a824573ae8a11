/*
 * Serializable data holder of seven fields, each with a getter and a setter. The six-argument
 * constructor sets everything except especial_type, which stays null until setEspecial_type.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Live implements Serializable {
    String img_src;
    Integer especial_type;
    String name;
    String bio;
    String user_id;
    /**
     * is_live and is_voice are Boolean wrappers, so either may be null, and unboxing a null one
     * throws NullPointerException.
     */
    Boolean is_live;
    Boolean is_voice;

    public Live(){

    }

    /**
     * Takes user_id first although it is declared fifth, and img_src here is a String rather than
     * the Integer used in Hacker.
     */
    public Live(String user_id, String img_src, String name, String bio, Boolean is_live, Boolean is_voice) {
        this.img_src = img_src;
        this.name = name;
        this.bio = bio;
        this.user_id = user_id;
        this.is_live = is_live;
        this.is_voice = is_voice;
    }

    public String getName() {
        return name;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getUser_id() {
        return user_id;
    }

    public Boolean getIs_live() {
        return is_live;
    }

    public Integer getEspecial_type() {
        return especial_type;
    }

    public Boolean getIs_voice() {
        return is_voice;
    }

    public String getBio() {
        return bio;
    }


    public void setBio(String bio) {
        this.bio = bio;
    }


    public void setIs_voice(Boolean is_voice) {
        this.is_voice = is_voice;
    }

    public void setEspecial_type(Integer especial_type) {
        this.especial_type = especial_type;
    }

    public void setIs_live(Boolean is_live) {
        this.is_live = is_live;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }
}

/*
 * Serializable data holder of six fields, each with a getter and a setter. The five-argument
 * constructor sets all of them but type, which stays null until setType.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Hacker implements Serializable {
    /**
     * img_src is an Integer here, while the field of the same name in Live is a String.
     */
    Integer img_src;
    Integer type;
    String name;
    String user_id;
    /**
     * Both flags are Boolean wrappers, so a null flag unboxed in a condition throws
     * NullPointerException.
     */
    Boolean is_checked;
    Boolean enable_checked;
    public Hacker(){

    }

    /**
     * Takes user_id first although it is declared fourth.
     */
    public Hacker(String user_id, Integer img_src, String name, Boolean is_checked, Boolean enable_checked) {
        this.img_src = img_src;
        this.name = name;
        this.user_id = user_id;
        this.is_checked = is_checked;
        this.enable_checked = enable_checked;
    }

    public String getName() {
        return name;
    }

    public Integer getImg_src() {
        return img_src;
    }

    public String getUser_id() {
        return user_id;
    }

    public Boolean getIs_checked() {
        return is_checked;
    }

    public Boolean getEnable_checked() {
        return enable_checked;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setEnable_checked(Boolean enable_checked) {
        this.enable_checked = enable_checked;
    }

    public void setIs_checked(Boolean is_checked) {
        this.is_checked = is_checked;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg_src(Integer img_src) {
        this.img_src = img_src;
    }
}

/*
 * Serializable holder for one ability entry: a number, a name, an image id and a type, all
 * nullable, with getters and setters.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    Integer image_id;

    Integer number_ability;
    String name_ability ;

    Integer type ;

    /**
     * Leaves all four fields null.
     */
    public UserInfo() {
    }

    /**
     * Parameters run number_ability, name_ability, image_id, type, which is not the field order;
     * image_id is third here but declared first.
     */
    public UserInfo(Integer number_ability, String name_ability, Integer image_id, Integer type) {
        this.image_id =image_id;
        this.number_ability = number_ability;
        this.name_ability = name_ability;
        this.type = type;
    }

    public Integer getImage_id() {
        return image_id;
    }

    public String getName_ability() {
        return name_ability;
    }

    public Integer getNumber_ability() {
        return number_ability;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setImage_id(Integer image_id) {
        this.image_id = image_id;
    }

    public void setName_ability(String name_ability) {
        this.name_ability = name_ability;
    }

    public void setNumber_ability(Integer number_ability) {
        this.number_ability = number_ability;
    }
}

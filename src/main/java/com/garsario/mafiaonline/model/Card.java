package com.garsario.mafiaonline.model;

/**
 * A last-move card. id is one of the Config.last_move_* ids (1 to 14); is_enable says whether the
 * card can still be chosen.
 */
public class Card {

    Integer id;
    String name;
    Boolean is_enable;

    public Card() {
    }

    public Card(Integer id, String name, Boolean is_enable) {
        this.id = id;
        this.name = name;
        this.is_enable = is_enable;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getIs_enable() {
        return is_enable;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_enable(Boolean is_enable) {
        this.is_enable = is_enable;
    }
}

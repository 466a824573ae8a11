package com.garsario.mafiaonline.model;

/**
 * A follower shown in the contact picker. action is 1 for a row that can be chosen, 2 for a row
 * already chosen (green tick) and 0 for an entry of the chosen list. equals is Object's, so two
 * Contact objects with the same id are different entries.
 */
public class Contact {

    String id;
    String name;
    Integer level;
    int action;

    public Contact() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getLevel() {
        return level;
    }

    public int getAction() {
        return action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setAction(int action) {
        this.action = action;
    }
}

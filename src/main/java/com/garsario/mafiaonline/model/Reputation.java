/*
 * Serializable holder for one reputation entry: an id, a finish date and details kept as strings,
 * and an Integer diff, all nullable and reached through getters and setters.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Reputation implements Serializable {
    Integer id;
    String finish_date;
    String details;
    Integer diff;

    public Reputation() {
    }

    /**
     * The first parameter is named _id but fills the id field; the no-arg form leaves all four
     * fields null.
     */
    public Reputation(Integer _id, String finish_date, String details, Integer diff) {
        this.id = _id;
        this.finish_date = finish_date;
        this.details = details;
        this.diff = diff;
    }

    public Integer getDiff() {
        return diff;
    }

    public Integer getId() {
        return id;
    }

    public String getDetails() {
        return details;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiff(Integer diff) {
        this.diff = diff;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

/*
 * Serializable data holder of eight nullable fields, each with a getter and a setter, which
 * same-package code can also read directly. The five-argument constructor fills id, finish_date,
 * role, situation and room_code. god_selected_id, guard_selected_id and winner_id stay null until
 * their setters run.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Cup implements Serializable {
    /**
     * These fields are boxed, so a getter can return null, and unboxing that null to int throws
     * NullPointerException.
     */
    Integer god_selected_id;
    Integer guard_selected_id;
    Integer winner_id;
    Integer id;
    String finish_date;
    String role;
    Integer situation;
    Integer room_code;
    /**
     * Leaves every field null so an instance can be built empty and filled through the setters.
     */
    public Cup(){

    }
    public Cup(Integer id, String finish_date, String role, Integer situation, Integer room_code) {
        this.id = id;
        this.finish_date = finish_date;
        this.role = role;
        this.situation = situation;
        this.room_code = room_code;
    }

    public Integer getSituation() {
        return situation;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public String getRole() {
        return role;
    }

    public Integer getId() {
        return id;
    }

    public Integer getWinner_id() {
        return winner_id;
    }

    public Integer getGuard_selected_id() {
        return guard_selected_id;
    }

    public Integer getGod_selected_id() {
        return god_selected_id;
    }
    public void setGuard_selected_id(Integer guard_selected_id) {
        this.guard_selected_id = guard_selected_id;
    }

    public void setGod_selected_id(Integer god_selected_id) {
        this.god_selected_id = god_selected_id;
    }

    public void setWinner_id(Integer winner_id) {
        this.winner_id = winner_id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getRoom_code() {
        return room_code;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSituation(Integer situation) {
        this.situation = situation;
    }

    public void setRoom_code(Integer room_code) {
        this.room_code = room_code;
    }
}

/*
 * Serializable data holder of sixteen nullable fields, each with a getter and a setter. The
 * twelve-argument constructor fills everything except reason, winner_id, guard_selected_id and
 * god_selected_id, which stay null until set. The no-argument constructor leaves every field null.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Games implements Serializable {
    /**
     * Boxed Integers keep 0 distinct from absent, and the four fields the constructor skips read
     * back as null.
     */
    Integer god_selected_id;
    Integer guard_selected_id;
    Integer winner_id;
    Integer id;
    String finish_date;
    String role;
    String reason;
    Integer situation;
    Integer room_code;
    Integer point;
    Integer mafia_coin;
    Integer civilian_coin;
    Integer independent_coin;
    Integer mafia_win;
    Integer nostra_mafia_play;
    Integer slaughter_status;
    /**
     * Leaves all sixteen fields null so an instance can be filled one field at a time through the
     * setters.
     */
    public Games(){

    }

    /**
     * Nine Integer parameters sit side by side, so the compiler cannot catch a swap. mafia_win
     * comes fourth, before situation, and civilian_coin precedes mafia_coin, the reverse of the
     * field order. For example, Games(1, d, r, 0, 2, 7, 10, 5, 3, 0, 0, 0) stores civilian_coin 5
     * and mafia_coin 3.
     */
    public Games(Integer id, String finish_date, String role, Integer mafia_win, Integer situation, Integer room_code, Integer point, Integer civilian_coin, Integer mafia_coin, Integer independent_coin, Integer nostra_mafia_play, Integer slaughter_status) {
        this.id = id;
        this.finish_date = finish_date;
        this.role = role;
        this.mafia_win = mafia_win;
        this.situation = situation;
        this.room_code = room_code;
        this.point = point;
        this.civilian_coin = civilian_coin;
        this.mafia_coin = mafia_coin;
        this.independent_coin = independent_coin;
        this.nostra_mafia_play = nostra_mafia_play;
        this.slaughter_status = slaughter_status;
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

    public Integer getMafia_win() {
        return mafia_win;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMafia_coin() {
        return mafia_coin;
    }

    public Integer getCivilian_coin() {
        return civilian_coin;
    }

    public Integer getPoint() {
        return point;
    }

    public String getReason() {
        return reason;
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

    public Integer getNostra_mafia_play() {
        return nostra_mafia_play;
    }

    public Integer getSlaughter_status() {
        return slaughter_status;
    }

    public Integer getIndependent_coin() {
        return independent_coin;
    }

    public void setIndependent_coin(Integer independent_coin) {
        this.independent_coin = independent_coin;
    }

    public void setSlaughter_status(Integer slaughter_status) {
        this.slaughter_status = slaughter_status;
    }

    public void setNostra_mafia_play(Integer nostra_mafia_play) {
        this.nostra_mafia_play = nostra_mafia_play;
    }

    public void setGod_selected_id(Integer god_selected_id) {
        this.god_selected_id = god_selected_id;
    }

    public void setGuard_selected_id(Integer guard_selected_id) {
        this.guard_selected_id = guard_selected_id;
    }

    public void setWinner_id(Integer winner_id) {
        this.winner_id = winner_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMafia_coin(Integer mafia_coin) {
        this.mafia_coin = mafia_coin;
    }

    public void setCivilian_coin(Integer civilian_coin) {
        this.civilian_coin = civilian_coin;
    }

    public void setPoint(Integer point) {
        this.point = point;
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

    public void setMafia_win(Integer mafia_win) {
        this.mafia_win = mafia_win;
    }

    public void setRoom_code(Integer room_code) {
        this.room_code = room_code;
    }
}

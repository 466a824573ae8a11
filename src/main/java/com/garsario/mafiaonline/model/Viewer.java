/*
 * Holds one viewer's id, name, bet side, level and special type, filled only through setters since
 * the class declares no constructor.
 */
package com.garsario.mafiaonline.model;

public class Viewer {

    private String user_id;
    private String user_name;
    private Integer bet_side ;
    private Integer level ;
    private Integer especial_type;

    public String getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getBetSide() {
        return bet_side;
    }

    public Integer getEspecialType() {
        return especial_type;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Setters keep the snake_case field names while getters use camelCase, so setBet_side pairs
     * with getBetSide and setUser_id with getUserId.
     */
    public void setBet_side(Integer bet_side) {
        this.bet_side = bet_side;
    }

    public void setEspecial_type(Integer especial_type) {
        this.especial_type = especial_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

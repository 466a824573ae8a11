/*
 * Carries the settings and display data of one game room as a Serializable bean: entry and reward
 * coin amounts, level limits, player counts, day time, voice and bot options, a roles string and
 * icon values. Every field is boxed, so any getter can return null, and a caller that unboxes a
 * result, for example in an if on getIs_clickable, needs the value set first. The 18-argument
 * constructor fills most fields, and the setters supply the rest.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Room implements Serializable {
    /**
     * Fields are package-private, so classes in the same package can read and write them without
     * the accessors.
     */
    Integer img_src;
    Integer code;
    Boolean is_clickable;
    Integer enter_coin;
    Integer mafia_coin;
    Integer civilian_coin;
    Integer level;
    Integer num_people;
    Integer day_time;
    Boolean add_bot;
    Boolean show_roles;
    Integer num_voice;
    Integer num_players;
    Boolean is_user_active;
    String roles;
    Integer color_icon;
    String name;
    Integer up_level;
    Integer classifier;
    Integer independent_coin;
    Integer supervisor_point;

    /**
     * Leaves all fields null, so the object can be filled field by field through setters.
     */
    public Room() {
    }

    /**
     * Parameter order differs from the field order: independent_coin comes seventh, right after
     * civilian_coin, and show_roles precedes add_bot. name, classifier and supervisor_point are
     * not parameters and stay null until setName, setClassifier and setSupervisor_point are
     * called.
     */
    public Room(Integer img_src, Integer code, Boolean is_clickable, Integer enter_coin, Integer mafia_coin, Integer civilian_coin, Integer independent_coin,
                Integer level, Integer num_people,
                Integer day_time,Boolean show_roles,Boolean add_bot, Integer num_voice,Integer num_players, Boolean is_user_active,String roles,Integer color_icon,Integer up_level) {
        this.img_src = img_src;
        this.code = code;
        this.is_clickable = is_clickable;
        this.enter_coin = enter_coin;
        this.mafia_coin = mafia_coin;
        this.civilian_coin = civilian_coin;
        this.level = level;
        this.num_people = num_people;
        this.day_time=day_time;
        this.show_roles=show_roles;
        this.add_bot=add_bot;
        this.num_voice=num_voice;
        this.num_players=num_players;
        this.is_user_active=is_user_active;
        this.roles=roles;
        this.color_icon=color_icon;
        this.up_level=up_level;
        // Assigned last although passed seventh; moving this line would not change the result,
        // since each assignment is independent.
        this.independent_coin=independent_coin;
    }

    public Boolean getIs_clickable() {
        return is_clickable;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getImg_src() {
        return img_src;
    }

    public Integer getCivilian_coin() {
        return civilian_coin;
    }

    public Integer getEnter_coin() {
        return enter_coin;
    }

    public Integer getMafia_coin() {
        return mafia_coin;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getAdd_bot() {
        return add_bot;
    }

    public Boolean getShow_roles() {
        return show_roles;
    }

    public Integer getDay_time() {
        return day_time;
    }

    public Integer getNum_people() {
        return num_people;
    }

    /**
     * Returns the roles text exactly as stored; this class does not parse or check its format.
     */
    public String getRoles() {
        return roles;
    }

    public Integer getNum_voice() {
        return num_voice;
    }

    public Integer getNum_players() {
        return num_players;
    }

    public Boolean getIs_user_active() {
        return is_user_active;
    }

    public Integer getColor_icon() {
        return color_icon;
    }

    /**
     * Null for any Room built by either constructor until setName runs.
     */
    public String getName() {
        return name;
    }

    public Integer getUp_level() {
        return up_level;
    }

    /**
     * Like getName and getSupervisor_point, this value is filled only through its setter, never by
     * a constructor.
     */
    public Integer getClassifier() {
        return classifier;
    }

    public Integer getIndependent_coin() {
        return independent_coin;
    }

    public Integer getSupervisor_point() {
        return supervisor_point;
    }

     /**
      * No constructor takes this value, so this is the only method here that fills it in.
      */
     public void setSupervisor_point(Integer supervisor_point) {
        this.supervisor_point = supervisor_point;
    }

     public void setIndependent_coin(Integer independent_coin) {
        this.independent_coin = independent_coin;
    }

    public void setClassifier(Integer classifier) {
        this.classifier = classifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUp_level(Integer up_level) {
        this.up_level = up_level;
    }

    public void setColor_icon(Integer color_icon) {
        this.color_icon = color_icon;
    }

    public void setIs_user_active(Boolean is_user_active) {
        this.is_user_active = is_user_active;
    }

    public void setNum_players(Integer num_players) {
        this.num_players = num_players;
    }

    public void setNum_voice(Integer num_voice) {
        this.num_voice = num_voice;
    }

    public void setAdd_bot(Boolean add_bot) {
        this.add_bot = add_bot;
    }

    public void setDay_time(Integer day_time) {
        this.day_time = day_time;
    }

    public void setNum_people(Integer num_people) {
        this.num_people = num_people;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setShow_roles(Boolean show_roles) {
        this.show_roles = show_roles;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setEnter_coin(Integer enter_coin) {
        this.enter_coin = enter_coin;
    }

    public void setCivilian_coin(Integer civilian_coin) {
        this.civilian_coin = civilian_coin;
    }

    public void setMafia_coin(Integer mafia_coin) {
        this.mafia_coin = mafia_coin;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setImg_src(Integer img_src) {
        this.img_src = img_src;
    }

    public void setIs_clickable(Boolean is_clickable) {
        this.is_clickable = is_clickable;
    }
}

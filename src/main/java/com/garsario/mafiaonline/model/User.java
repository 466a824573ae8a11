/*
 * Serializable profile and in-game state of one player: identity, role and vote, level, social
 * counts, game statistics, status flags, bio and the ids of cosmetic items. Every field is boxed
 * and starts null under the no-arg constructor, while the five-argument constructor fills only id,
 * name, vote, role and level. The getters for the tombstone, gun and star ids substitute "0" for a
 * missing value, while the other getters return the stored value unchanged.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class User implements Serializable {


    /**
     * Fields are package-private, so classes in com.garsario.mafiaonline.model can bypass the
     * accessors, including the defaulting getters below.
     */
    String id;
    String role;
    Integer vote;
    Integer level;
    String name;

    Integer num_followers;

    Integer num_following;

    Boolean is_bot;

    String image;
    String image_id;
    String tombstone_id;
    String gun_id;
    String star_id;
    Integer user_number;
    Integer especial_type;

    Integer num_game;
    Integer win_as_mafia;
    Integer win_as_civilian;

    Integer on_off;
    Integer num_like;
    Integer num_trophy;

    Boolean hide_level;

    Boolean is_block;

    Boolean is_mason;

    Boolean is_supervisor;

    String bio;

    Boolean is_verified;

    Integer num_missions;

    public User() {
    }

    /**
     * Argument order is id, name, vote, role, level, which differs from the field order id, role,
     * vote, level, name.
     */
    public User(String id, String name, Integer vote, String role, Integer level) {
        this.id = id;
        this.name = name;
        this.vote = vote;
        this.role = role;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Integer getVote() {
        return vote;
    }

    public void setVote(Integer vote) {
        this.vote = vote;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    /**
     * Counts are Integer and may be null, so a caller doing arithmetic on them has to handle that
     * case.
     */
    public Integer getNum_followers() {
        return num_followers;
    }

    public Integer getNum_following() {
        return num_following;
    }

    public void setNum_followers(Integer num_followers) {
        this.num_followers = num_followers;
    }

    public void setNum_following(Integer num_following) {
        this.num_following = num_following;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_number(Integer user_number) {
        this.user_number = user_number;
    }

    public void setEspecial_type(Integer especial_type) {
        this.especial_type = especial_type;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public Integer getEspecial_type() {
        return especial_type;
    }

    public Integer getUser_number() {
        return user_number;
    }

    public void setHide_level(Boolean hide_level) {
        this.hide_level = hide_level;
    }

    public Boolean getHide_level() {
        return hide_level;
    }

    public Integer getWin_as_civilian() {
        return win_as_civilian;
    }

    public Integer getWin_as_mafia() {
        return win_as_mafia;
    }

    public Integer getNum_game() {
        return num_game;
    }

    /**
     * Returns the Boolean as stored, so null is possible when the flag was never set.
     */
    public Boolean getIs_bot() {
        return is_bot;
    }

    public Integer getOn_off() {
        return on_off;
    }

    public void setOn_off(Integer on_off) {
        this.on_off = on_off;
    }

    public Integer getNum_like() {
        return num_like;
    }

    public Integer getNum_trophy() {
        return num_trophy;
    }

    public Boolean getIs_mason() {
        return is_mason;
    }

    /**
     * Unlike isVerified, the other flags keep their Boolean type on read and are never unboxed
     * here.
     */
    public Boolean getIs_block() {
        return is_block;
    }

    public void setIs_block(Boolean is_block) {
        this.is_block = is_block;
    }

    public Boolean getIs_supervisor() {
        return is_supervisor;
    }

    public String getBio() {
        return bio;
    }

    public Integer getNum_missions() {
        return num_missions;
    }

    public void setNum_missions(Integer num_missions) {
        this.num_missions = num_missions;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setIs_supervisor(Boolean is_supervisor) {
        this.is_supervisor = is_supervisor;
    }

    public void setIs_mason(Boolean is_mason) {
        this.is_mason = is_mason;
    }

    public void setNum_trophy(Integer num_trophy) {
        this.num_trophy = num_trophy;
    }

    public void setNum_like(Integer num_like) {
        this.num_like = num_like;
    }

    public void setWin_as_civilian(Integer win_as_civilian) {
        this.win_as_civilian = win_as_civilian;
    }

    public void setNum_game(Integer num_game) {
        this.num_game = num_game;
    }

    public void setWin_as_mafia(Integer win_as_mafia) {
        this.win_as_mafia = win_as_mafia;
    }

    public void setIs_bot(Boolean is_bot) {
        this.is_bot = is_bot;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Maps null and the empty string to "0", so callers always get a non-null id: with
     * tombstone_id null or "" the result is "0", and with "5" it is "5". A whitespace-only value
     * is not empty and is returned as is.
     */
    public String getTombstone_id() {
        return tombstone_id != null && !tombstone_id.isEmpty() ? tombstone_id : "0";
    }

    /**
     * Stores the raw value; the "0" substitution happens only on read, so the field itself can
     * still hold null or "".
     */
    public void setTombstone_id(String tombstone_id) {
        this.tombstone_id = tombstone_id;
    }

    /**
     * Same rule as getTombstone_id: null or "" becomes "0".
     */
    public String getGun_id() {
        return gun_id != null && !gun_id.isEmpty() ? gun_id : "0";
    }

    public void setGun_id(String gun_id) {
        this.gun_id = gun_id;
    }

    /**
     * Same defaulting to "0" as the tombstone and gun ids.
     */
    public String getStar_id() {
        return star_id != null && !star_id.isEmpty() ? star_id : "0";
    }

    public void setStar_id(String star_id) {
        this.star_id = star_id;
    }

    /**
     * Unboxes is_verified, which has no initializer and is set by neither constructor; setVerified
     * always stores a non-null value because it takes a primitive.
     */
    public boolean isVerified() {
        return is_verified;
    }

    public void setVerified(boolean verified) {
        is_verified = verified;
    }
}

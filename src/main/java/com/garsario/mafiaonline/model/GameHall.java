/*
 * Immutable record whose nine fields are set once by the constructor and exposed only through
 * getters. Unlike the other model classes here, it is not Serializable.
 */
package com.garsario.mafiaonline.model;

public class GameHall {
    private int chatRoomId;
    private String hallCode;
    private  int levelAvg;
    private String supervisor;
    private String viewCost;
    private String owner_id;
    private int show_roles;
    private String owner_name;
    private int num_audience;

    /**
     * owner_name comes before show_roles in the arguments, the reverse of the field order.
     * levelAvg, show_roles and num_audience are primitive ints, so they can never be null.
     */
    public GameHall(int chatRoomId, String hallCode, int levelAvg, String supervisor, String viewCost, String owner_id, String owner_name, int show_roles, int num_audience) {
        this.chatRoomId = chatRoomId;
        this.hallCode = hallCode;
        this.levelAvg = levelAvg;
        this.supervisor = supervisor;
        this.viewCost = viewCost;
        this.owner_id = owner_id;
        this.show_roles = show_roles;
        this.owner_name = owner_name;
        this.num_audience = num_audience;
    }
    public int getChatRoomId() {
        return chatRoomId;
    }

    public String getHallCode() {
        return hallCode;
    }

    public int getLevelAvg() {
        return levelAvg;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public String getViewCost() {
        return viewCost;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public int getShow_roles() {
        return show_roles;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getNum_audience() {
        return num_audience;
    }
}

package com.garsario.mafiaonline.model;

/**
 * One conversation in the messenger list. id is the other user's id (group ids are 1000000000
 * and up), image the picture id ("0" for none), createdAt the time of the last message as
 * "yyyy-MM-dd HH:mm:ss". The last-seen ids are message ids, "0" when unknown.
 */
public class MessengerList {

    String id;
    String name;
    String image;
    String createdAt;
    boolean has_unread_message;
    String lastSeenMessageId = "0";
    String targetLastSeenMessageId = "0";
    boolean hasBlueTick;

    public MessengerList() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean getHas_unread_message() {
        return has_unread_message;
    }

    public String getLastSeenMessageId() {
        return lastSeenMessageId;
    }

    public String getTargetLastSeenMessageId() {
        return targetLastSeenMessageId;
    }

    public boolean isHasBlueTick() {
        return hasBlueTick;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHas_unread_message(boolean has_unread_message) {
        this.has_unread_message = has_unread_message;
    }

    public void setLastSeenMessageId(String lastSeenMessageId) {
        this.lastSeenMessageId = lastSeenMessageId;
    }

    public void setTargetLastSeenMessageId(String targetLastSeenMessageId) {
        this.targetLastSeenMessageId = targetLastSeenMessageId;
    }

    public void setHasBlueTick(boolean hasBlueTick) {
        this.hasBlueTick = hasBlueTick;
    }
}

/*
 * Holds one chat or game message as a Serializable record: its text, sender, creation time, voice
 * data and several request and speech flags, all read and written through paired getters and
 * setters. The referenced User is Serializable too, so a Message can be serialized together with
 * its sender. Field initializers set the flags to false, targetName to an empty string and
 * shotType to 0, while the remaining fields start null.
 */
package com.garsario.mafiaonline.model;

import java.io.Serializable;

public class Message implements Serializable {

    String id;
    String message;
    String createdAt;
    User user;

    String voice_message;
    Integer voice_status;

    /**
     * Boolean rather than boolean, so a caller can store null here, and getEnd_request then
     * returns that null as is.
     */
    Boolean end_request = false;

    String message_history;

    Boolean is_speeched=false;
    Boolean is_speeching=false;
    String targetName="";
    Boolean inquiry_request=false;

    Integer request_status;

    Integer shotType=0;


    /**
     * Leaves every field at its declared initial value, so the object can then be filled through
     * setters.
     */
    public Message(){
        // Default constructor
    }

    /**
     * Parameters run id, message, voice_message, createdAt, user, voice_status, end_request, so
     * the voice text comes before the timestamp. end_request replaces its false default, even with
     * null, while message_history, request_status and the speech and inquiry fields keep their
     * initial values.
     */
    public Message(String id, String message, String voice_message, String createdAt, User user, Integer voice_status,Boolean end_request) {
        this.id = id;
        this.message = message;
        this.createdAt = createdAt;
        this.user = user;
        this.voice_status = voice_status;
        this.voice_message = voice_message;
        this.end_request = end_request;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Integer getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(Integer voice_status) {
        this.voice_status = voice_status;
    }

    public String getVoice_message() {
        return voice_message;
    }

    public void setVoice_message(String voice_message) {
        this.voice_message = voice_message;
    }

    public Boolean getEnd_request() {
        return end_request;
    }

    public void setEnd_request(Boolean end_request) {
        this.end_request = end_request;
    }

    public String getMessage_history() {
        return message_history;
    }

    public void setMessage_history(String message_history) {
        this.message_history = message_history;
    }

    public Boolean getInquiry_request() {
        return inquiry_request;
    }

    public void setInquiry_request(Boolean inquiry_request) {
        this.inquiry_request = inquiry_request;
    }

    public Boolean getIs_speeched() {
        return is_speeched;
    }

    public void setIs_speeched(Boolean is_speeched) {
        this.is_speeched = is_speeched;
    }

    public Boolean getIs_speeching() {
        return is_speeching;
    }

    public void setIs_speeching(Boolean is_speeching) {
        this.is_speeching = is_speeching;
    }

    public Integer getRequest_status() {
        return request_status;
    }

    public void setRequest_status(Integer request_status) {
        this.request_status = request_status;
    }

    /**
     * Unboxes shotType; the 0 initializer and the int-only setter both give it a non-null value.
     */
    public int getShotType() {
        return shotType;
    }

    public void setShotType(int shotType) {
        this.shotType = shotType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}

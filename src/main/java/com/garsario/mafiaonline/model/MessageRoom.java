package com.garsario.mafiaonline.model;

/**
 * One row of a private or group chat. id is the sender's user id and message_id the message's
 * own id. A message carries text (message), a picture (image) or a voice clip (voice); the
 * literal "null" counts as absent. rowType 2 marks the unread separator row, any other value a
 * message. image_mode and voice_mode pick the download/progress/play state the row shows
 * (0 default, image 1 loading / 2 shown; voice 1 play, 2 pause, 3 download, 4 loading);
 * paused_position and media_duration are in milliseconds.
 */
public class MessageRoom {

    String id;
    String name;
    String message_id;
    String profile_image_id;
    String createdAt;
    String message;
    String image;
    String voice;
    int image_mode;
    int voice_mode;
    int paused_position;
    int media_duration;
    String reply_message_id;
    String reply_user_name;
    String reply_text;
    int rowType;

    public MessageRoom() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getProfile_image_id() {
        return profile_image_id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getVoice() {
        return voice;
    }

    public int getImage_mode() {
        return image_mode;
    }

    public int getVoice_mode() {
        return voice_mode;
    }

    public int getPaused_position() {
        return paused_position;
    }

    public int getMedia_duration() {
        return media_duration;
    }

    public String getReply_message_id() {
        return reply_message_id;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public String getReply_text() {
        return reply_text;
    }

    public int getRowType() {
        return rowType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setProfile_image_id(String profile_image_id) {
        this.profile_image_id = profile_image_id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setImage_mode(int image_mode) {
        this.image_mode = image_mode;
    }

    public void setVoice_mode(int voice_mode) {
        this.voice_mode = voice_mode;
    }

    public void setPaused_position(int paused_position) {
        this.paused_position = paused_position;
    }

    public void setMedia_duration(int media_duration) {
        this.media_duration = media_duration;
    }

    public void setReply_message_id(String reply_message_id) {
        this.reply_message_id = reply_message_id;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public void setReply_text(String reply_text) {
        this.reply_text = reply_text;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }
}

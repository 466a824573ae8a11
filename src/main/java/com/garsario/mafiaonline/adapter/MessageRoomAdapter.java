/*
 * Binds a chat message list to Android list rows, one row per MessageRoom. There are three row
 * kinds: the user's own messages, messages from others, and unread-separator rows. getView fills
 * each row with sender name, a Jalali date, a text, image or voice body, delivery ticks and a
 * reply bubble. Every tap, seek-bar drag, swipe and reply-bubble click goes to one
 * OnButtonListener as a row position, a MessageRoom or a reply id, so the listener does the real
 * work. The listener changes the item fields (image_mode, voice_mode, paused_position) and the
 * list is redrawn to show them. Whether the open chat is a group or private chat comes from
 * comparing MessageRoomActivity.user_id with a fixed threshold.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MessageRoomActivity;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.MessageRoom;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.xiph.vorbis.player.VorbisPlayer;

/**
 * Adapter over a list shared with ArrayAdapter, so getItem(position) and
 * messengersList.get(position) read the same items.
 */
public class MessageRoomAdapter extends ArrayAdapter<MessageRoom> {

    /**
     * These three values must stay distinct and below getViewTypeCount(), because ListView
     * recycles convertViews per type.
     */
    private static final int TYPE_RIGHT = 0; // own messages
    private static final int TYPE_LEFT = 1; // from others
    private static final int TYPE_SEPARATOR = 2; // unread separator

    /**
     * These view fields are reassigned on every getView call, so they point only at the row being
     * bound at that moment. Listeners therefore capture position, item or a local copy instead of
     * reading these fields later.
     */
    TextView name, message, message_manager, date;
    ImageView private_img, private_img_back, statusTick;
    LinearLayout back, playVoiceLayout;
    private Context mContext;
    private int resourceLayout;
    RelativeLayout image_layout;
    CircleImageView profile_image;
    /**
     * Public and static, so it is shared by every adapter instance and always holds the seek bar
     * of the most recently bound row.
     */
    public static SeekBar seekBar;
    private TextView txtProcess;
    private ImageView voicePlay;
    private ImageView voicePause;
    private ImageView voiceLoad;
    ProgressBar imgProgressBar, voiceProgressBar;
    OnButtonListener listener;
    ArrayList<MessageRoom> messengersList = new ArrayList<>();

    // Reply swipe bubble
    LinearLayout replyBubbleLayout;
    private TextView replyBubbleName;
    private TextView replyBubbleText;

    int width, height;
    /**
     * Static and overwritten by each constructor call, so the last adapter created decides which
     * player stopPlaying acts on.
     */
    public static VorbisPlayer vorbisPlayer;
    private Handler playbackHandler;
    double num = 1000;
    /**
     * Chat ids greater than this value take the group-chat branches in getView, and smaller ids
     * take the private-chat ones; an id exactly equal to it is treated as private for ticks and
     * avatars but as group in the reply bubble.
     */
    private int group_id = 1000000000;
    /**
     * "0" means nothing is known to be seen yet, so every own message in a private chat shows a
     * single tick.
     */
    private String lastSeenMessageId = "0";

    /**
     * width is the screen width in pixels; getView scales row sizes against a 1080-pixel reference
     * width from it.
     */
    public MessageRoomAdapter(Context context, int resource, ArrayList<MessageRoom> objects,
                              int width, int height, VorbisPlayer player, Handler handler,
                              OnButtonListener listener) {
        super(context, resource, objects);
        this.resourceLayout = resource;
        this.mContext = context;
        this.messengersList = objects;
        this.width = width;
        this.height = height;
        this.listener = listener;
        vorbisPlayer = player;
        this.playbackHandler = handler;
    }

    /**
     * Redraws the list at once, so ticks on rows already visible switch from single to double.
     */
    public void setLastSeenMessageId(String lastSeenMessageId) {
        this.lastSeenMessageId = lastSeenMessageId;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (right, left,
        // separator).
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Separator rows are checked first, so they are never compared against the user id.
        MessageRoom item = messengersList.get(position);
        // Unread separator rows
        if (item.getRowType() == 2) {
            return TYPE_SEPARATOR;
        }
        // A row counts as the user's own when its id equals the stored user's id; every other
        // non-separator row is drawn on the left.
        if (item.getId().equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
            return TYPE_RIGHT;
        } else {
            return TYPE_LEFT;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        // The view type is computed before the item is fetched, so a recycled convertView always
        // matches this type's layout.
        final MessageRoom item = getItem(position);
        View v = convertView;

        // Only fresh separator rows return here; recycled separator rows return on the check just
        // below.
        if (v == null) {
            if (type == TYPE_RIGHT) {
                v = LayoutInflater.from(this.mContext).inflate(R.layout.list_message_room_right, parent, false);
            } else if (type == TYPE_LEFT) {
                v = LayoutInflater.from(this.mContext).inflate(R.layout.list_message_room, parent, false);
            } else {
                // Separator view
                v = LayoutInflater.from(this.mContext).inflate(R.layout.item_unread_separator, parent, false);
                return v;
            }
        }

        // A separator row has no message widgets, so it is returned before any findViewById lookup
        // that would fail on it.
        if (type == TYPE_SEPARATOR || item == null) {
            return v;
        }

        name = v.findViewById(R.id.message_room_name);
        name.setTypeface(MyApplication.tf);
        message = v.findViewById(R.id.message_room_message);
        message.setTypeface(MyApplication.tf);
        message_manager = v.findViewById(R.id.message_room_manager_text);
        message_manager.setTypeface(MyApplication.tf);
        // Optional widgets are hidden first so a recycled row never keeps a body from its previous
        // item; the branches below show only what this item needs.
        message_manager.setVisibility(View.GONE);
        back = v.findViewById(R.id.message_room_back);
        date = v.findViewById(R.id.message_room_created_at);
        date.setTypeface(MyApplication.tf);
        private_img = v.findViewById(R.id.message_room_img);
        private_img.setVisibility(View.GONE);
        private_img_back = v.findViewById(R.id.message_room_img_back);
        private_img_back.setVisibility(View.GONE);


        voicePlay = v.findViewById(R.id.voicePlay);
        voicePause = v.findViewById(R.id.voicePause);
        voiceLoad = v.findViewById(R.id.voiceLoad);

        seekBar = v.findViewById(R.id.seekBar);
        txtProcess = v.findViewById(R.id.txtTime);

        playVoiceLayout = v.findViewById(R.id.playVoiceLayout);
        playVoiceLayout.setVisibility(View.GONE);

        imgProgressBar = v.findViewById(R.id.imgProgressBar);
        voiceProgressBar = v.findViewById(R.id.voiceProgressBar);

        image_layout = v.findViewById(R.id.message_list_image_layout);
        profile_image = v.findViewById(R.id.message_list_image);



        replyBubbleLayout = v.findViewById(R.id.reply_bubble_layout);
        replyBubbleName = v.findViewById(R.id.reply_bubble_name);
        replyBubbleText = v.findViewById(R.id.reply_bubble_text);

        // Dimensions are scaled as if designed for a 1080-pixel-wide screen: with width 720 and a
        // dimension of 300 px the result is 720*300/1080 = 200 px.
        back.setMinimumWidth((int) (width * this.mContext.getResources().getDimension(R.dimen.min_width_message_room_list) / 1080));
        int img_width = (int) (width * this.mContext.getResources().getDimension(R.dimen.private_img_width) / 1080);
        int img_height = (int) (width * this.mContext.getResources().getDimension(R.dimen.private_img_height) / 1080);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) private_img.getLayoutParams();
        // The image overlay and its progress bar are squares of side img_width, and the background
        // image is a square of side img_height; both sides scale with screen width only.
        params.width = img_width;
        params.height = img_width;
        private_img.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 =
                (RelativeLayout.LayoutParams) private_img_back.getLayoutParams();
        params2.width = img_height;
        params2.height = img_height;
        private_img_back.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 =
                (RelativeLayout.LayoutParams) imgProgressBar.getLayoutParams();
        params3.width = img_width;
        params3.height = img_width;
        imgProgressBar.setLayoutParams(params3);

        // The literal text "null" is handled like a missing name, because values can arrive as
        // that string.
        if (item.getName() != null && !item.getName().equals("null")) {
            name.setText(item.getName());
        } else {
            // Fixed fallback label used when there is no usable name.
            name.setText("بدون نام");
        }

        if (type == TYPE_RIGHT) {
            statusTick = v.findViewById(R.id.message_status_tick);
            if (statusTick != null) {
                statusTick.setVisibility(View.VISIBLE);

                // In a group chat, own messages always get the double tick, whatever
                // lastSeenMessageId says.
                if (Integer.parseInt(MessageRoomActivity.user_id) > group_id) {
                    // Group chats always show a double tick
                    statusTick.setImageResource(R.drawable.ic_double_tick);
                } else {
                    try {
                        // Compares the ids as numbers: with lastSeenMessageId "120", message "118"
                        // gets a double tick and "121" a single one.
                        if (Long.parseLong(item.getMessage_id()) <= Long.parseLong(lastSeenMessageId) && !lastSeenMessageId.equals("0")) {
                            statusTick.setImageResource(R.drawable.ic_double_tick);
                        } else {
                            statusTick.setImageResource(R.drawable.ic_single_tick);
                        }
                    } catch (NumberFormatException e) {
                        // An id that does not parse as a number falls back to the single tick
                        // rather than failing the whole row.
                        e.printStackTrace();
                        statusTick.setImageResource(R.drawable.ic_single_tick);
                    }
                }
            }

            // Hide image layout for RIGHT type
            if (image_layout != null) {
                image_layout.setVisibility(View.GONE);
            }
        }

        // Show image layout only for LEFT type
        if (getItemViewType(position) == TYPE_LEFT) {
            // Sender avatars appear only on others' rows in group chats; private chats hide the
            // avatar area.
            if (Integer.parseInt(MessageRoomActivity.user_id) > group_id) {
                image_layout.setVisibility(View.VISIBLE);
                // The avatar file name is "<sender id>_<profile image id>.jpeg" put in place of
                // _ID_ in the base URL, for example id 42 with profile image 7 gives "42_7.jpeg".
                Log.e("Iran_Mafia", "getView: " + EndPoints.BASE_PV_IMAGE_URL.replace("_ID_", item.getId() + "_" + item.getProfile_image_id() + ".jpeg"));
                // The same drawable is used while loading and on error, so a failed avatar looks
                // like one still loading.
                Glide.with(mContext)
                        .load(EndPoints.BASE_PV_IMAGE_URL.replace("_ID_", item.getId() + "_" + item.getProfile_image_id() + ".jpeg"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_exclamation_mark)
                        .error(R.drawable.ic_exclamation_mark)
                        .into(profile_image);
            } else {
                image_layout.setVisibility(View.GONE);
            }
        } else {
            // Hide image layout for RIGHT type
            image_layout.setVisibility(View.GONE);
        }

        //region set date
        String dateTemp = item.getCreatedAt();
        // createdAt must be at least 16 characters in the form year-month-day hour:minute, because
        // characters 0–3, 5–6, 8–9 and 11–15 are cut out by position.
        if (dateTemp != null) {
            DateConverter dateConverter = new DateConverter();
            // Only the calendar date is converted to Jalali; the hour:minute part is copied from
            // the string as it is.
            JalaliDate jalaliDate = dateConverter.gregorianToJalali(Integer.parseInt(dateTemp.substring(0, 4)), Integer.parseInt(dateTemp.substring(5, 7)), Integer.parseInt(dateTemp.substring(8, 10)));
            // The label shows month, a slash, the day, then the time, with no year.
            date.setText(jalaliDate.getMonthPersian().getValue() + "/" + jalaliDate.getDay() + " " + dateTemp.substring(11, 16));
        }
        //endregion

        imgProgressBar.setVisibility(View.GONE);
        // Both progress bars are reset here, before any branch, so a recycled row shows them only
        // when the current item's mode asks for it.
        voiceProgressBar.setVisibility(View.GONE);

        //region set message
        String messageTemp = item.getMessage();
        // The branches are chosen in a fixed order: text first, then image, then voice, so an item
        // with both text and an image shows only the text.
        if (messageTemp != null && !messageTemp.equals("null")) {
            // Messages starting with the manager prefix go to a separate view with the prefix cut
            // off, and are not parsed as HTML.
            if (messageTemp.startsWith(MessageRoomActivity.prefix_manager)) {
                message_manager.setText(messageTemp.substring(MessageRoomActivity.prefix_manager.length()));
                message_manager.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
            } else {
                // Newlines are turned into <br /> before HTML parsing, because the HTML parser
                // would fold them into spaces. LinkMovementMethod makes the links clickable.
                message.setAutoLinkMask(Linkify.WEB_URLS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    message.setText(HtmlCompat.fromHtml(messageTemp.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    message.setText(Html.fromHtml(messageTemp.replace("\n", "<br />")));
                }
                message.setMovementMethod(LinkMovementMethod.getInstance());
                message.setVisibility(View.VISIBLE);

            }
        } else if (item.getImage() != null && !item.getImage().equals("null")) {
            // image_mode 1 shows a spinner, 2 loads the file saved on the device, and any other
            // value shows the download button. The default case coming first does not change how
            // the switch matches.
            switch (item.getImage_mode()) {
                default:
                    //region other modes =>> show download btn

                    private_img_back.setImageResource(R.drawable.message_image_default);

                    private_img.setImageResource(R.mipmap.download_icon);
                    private_img.setVisibility(View.VISIBLE);

                    imgProgressBar.setVisibility(View.GONE);

                    //endregion
                    break;
                case 1:
                    //region mode = 1 =>> show progress bar

                    imgProgressBar.setVisibility(View.VISIBLE);

                    private_img_back.setImageResource(R.drawable.message_image_default);
                    private_img.setVisibility(View.GONE);


                    //endregion
                    break;
                case 2:
                    //region mode = 2 =>> show image in gallery

                    imgProgressBar.setVisibility(View.GONE);
                    // The file name is the 16 characters right after prefix_img in the image
                    // string. The image string must therefore be at least prefix length + 16 long.
                    String imageName = item.getImage().substring(MessageRoomActivity.prefix_img.length(),
                            MessageRoomActivity.prefix_img.length() + 16);
                    String imgPath = MessageRoomActivity.prefix_img + imageName + MessageRoomActivity.postfix_img;
                    // A null bitmap (no storage, missing file, or undecodable file) falls back to
                    // the download button, so mode 2 never shows an empty frame.
                    Bitmap bitmap = getImageBitmap(mContext, imgPath);
                    if (bitmap != null) {
                        private_img_back.setImageBitmap(bitmap);
                        private_img.setVisibility(View.GONE);
                        Log.e("Iran_Mafia", "getView: file exists");

                    } else {
                        private_img_back.setImageResource(R.drawable.message_image_default);
                        private_img.setImageResource(R.mipmap.download_icon);
                        private_img.setVisibility(View.VISIBLE);
                    }

                    //endregion
                    break;
            }

            message.setVisibility(View.GONE);
            private_img_back.setVisibility(View.VISIBLE);

            // Both image views send the row position plus the clicked view, so the listener can
            // tell the download button from the image itself.
            private_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBtnClick(position, view);
                }
            });

            private_img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBtnClick(position, view);
                }
            });

        } else if (item.getVoice() != null && !item.getVoice().equals("null")) {
            //region voice playing
            message.setVisibility(View.GONE);
            // The voice controls are bound here, but which of play, pause, load or spinner shows
            // is decided later by the voice_mode switch.
            playVoiceLayout.setVisibility(View.VISIBLE);


            // A local copy keeps the label of this row inside the listener, because the txtProcess
            // field is replaced when the next row is bound.
            final TextView rowTime = txtProcess;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user are forwarded; changes made by setProgress in this
                    // method or by playback do not trigger a seek.
                    if (listener != null && fromUser) {
                        listener.onSeekBarChange(position, progress);
                        // Progress is in milliseconds: 75500 gives 75 s, which is shown as
                        // "01:15".
                        int secs = progress / (int) 1000;
                        int minutes = secs / 60;
                        secs = secs % 60;
                        rowTime.setText(String.format("%02d:%02d", minutes, secs));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            voicePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBtnClick(position, view);
                }
            });

            voicePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBtnClick(position, view);
                }
            });

            voiceLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBtnClick(position, view);
                }
            });
            //endregion
        } else {
            // Text with no body is made INVISIBLE, not GONE, so the bubble keeps its height.
            message.setText("");
            message.setVisibility(View.INVISIBLE);
        }
        //endregion


        if (item.getPaused_position() != 0) {

            // This block runs for every row type; rows that are not voice keep it hidden because
            // playVoiceLayout was set to GONE above.
            seekBar.setMax(item.getMedia_duration());
            seekBar.setProgress(item.getPaused_position());
            int secs = item.getPaused_position() / (int) 1000;
            int minutes = secs / 60;
            secs = secs % 60;
            // A resumed voice shows its paused position, for example 65000 ms as "01:05"; the max
            // is set before the progress so the progress is not clipped by an old max.
            txtProcess.setText(String.format("%02d:%02d", minutes, secs));
        } else {
            seekBar.setProgress(0);
            if (item.getMedia_duration() > 0) {

                // An item that has not started shows its total length instead, for example a
                // duration of 125000 ms as "02:05".
                int secs = item.getMedia_duration() / (int) 1000;
                int minutes = secs / 60;
                secs = secs % 60;
                txtProcess.setText(String.format("%02d:%02d", minutes, secs));

                seekBar.setMax(item.getMedia_duration());
            } else {
                // With no known duration the max is left as it was, so a recycled row may keep the
                // max of its previous item while showing "00:00".
                txtProcess.setText("00:00");
            }
        }

        // voice_mode 1 shows play, 2 pause, 3 the download button, 4 a spinner, and any other
        // value hides all four controls.
        switch (item.getVoice_mode()) {
            default:
                voiceProgressBar.setVisibility(View.GONE);
                voiceLoad.setVisibility(View.GONE);
                voicePause.setVisibility(View.GONE);
                voicePlay.setVisibility(View.GONE);
                break;
            case 1:
                voicePlay.setVisibility(View.VISIBLE);
                voicePause.setVisibility(View.GONE);
                voiceLoad.setVisibility(View.GONE);
                voiceProgressBar.setVisibility(View.GONE);
                break;
            case 2:
                voicePause.setVisibility(View.VISIBLE);
                voicePlay.setVisibility(View.GONE);
                voiceLoad.setVisibility(View.GONE);
                voiceProgressBar.setVisibility(View.GONE);
                break;
            case 3:
                voiceLoad.setVisibility(View.VISIBLE);
                voicePause.setVisibility(View.GONE);
                voicePlay.setVisibility(View.GONE);
                voiceProgressBar.setVisibility(View.GONE);
                break;
            case 4:
                voiceProgressBar.setVisibility(View.VISIBLE);
                voiceLoad.setVisibility(View.GONE);
                voicePause.setVisibility(View.GONE);
                voicePlay.setVisibility(View.GONE);
                break;
        }

        // Reply Bubble UI
        if (item.getReply_message_id() != null && !item.getReply_message_id().equals("0")) {
            // A reply id of null or "0" means the message is not a reply.
            replyBubbleLayout.setVisibility(View.VISIBLE);
            // In a private chat a reply always quotes the other side: an own row quotes the chat
            // partner (user_name), and a row from the other side quotes the current user.
            if (Integer.parseInt(MessageRoomActivity.user_id) < group_id) {
                // Private chat: the quoted sender is always the other side
                if (getItemViewType(position) == TYPE_RIGHT) {
                    replyBubbleName.setText(MessageRoomActivity.user_name);
                } else {
                    replyBubbleName.setText(MyApplication.getInstance().getPrefManager().getUser().getName());
                }
                
            } else {
                // Group chat: name of the quoted message's sender
                replyBubbleName.setText(item.getReply_user_name());
            }
            
            // The item carries the quoted text, so the bubble needs no lookup of the original
            // message.
            replyBubbleText.setText(item.getReply_text());
            
            replyBubbleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the quoted message id is passed back; finding and scrolling to it is
                    // left to the listener.
                    listener.onReplyClick(item.getReply_message_id());
                }
            });
            
        } else {
            replyBubbleLayout.setVisibility(View.GONE);
        }

        // Swipe to Reply Logic
        if (getItemViewType(position) == TYPE_LEFT) {
            // Apply swipe listener to the whole list item (v)
            v.setOnTouchListener(new SwipeTouchListener(item, v));
        } else {
            // Only rows from others can be swiped to reply; own rows keep the default touch
            // handling.
            v.setOnTouchListener(null); // important to reset for recycled views
        }

        // These click listeners are set again on every bind, so a recycled row always reports its
        // current position.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBtnClick(position, view);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBtnClick(position, view);
            }
        });

        //region text size management

        name.setTextSize(width * 35 / 1080 / MyApplication.displayMetrics.density);

        //endregion


        return v;
    }

    // Swipe Listener Class
    class SwipeTouchListener implements View.OnTouchListener {
        /**
         * Touch position at ACTION_DOWN, in the row's own coordinates; every later dx and dy is
         * measured from it.
         */
        private float downX;
        private float downY;
        private MessageRoom messageRoom;
        private View view;
        /**
         * Raw finger travel in pixels, measured without the 0.5 damping: a 100 px leftward drag
         * passes it even though the row only moved 50 px.
         */
        private static final int SWIPE_THRESHOLD = 70;
        /**
         * Stays true from ACTION_DOWN until the first leftward movement; rightward movement leaves
         * it true.
         */
        private boolean isClick = false;

        public SwipeTouchListener(MessageRoom messageRoom, View view) {
            this.messageRoom = messageRoom;
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A gesture is sorted in three stages: ACTION_DOWN claims it, ACTION_MOVE either
            // releases it to the list as a scroll or drags the row left, and ACTION_UP or
            // ACTION_CANCEL decides between reply, click or nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    isClick = true;
                    // IS_SWIPING is raised for the whole gesture and lowered on vertical scroll,
                    // cancel and up; each time it is lowered, checkPendingUpdates is called on the
                    // activity.
                    MessageRoomActivity.IS_SWIPING = true;
                    // Stops the ListView from stealing the gesture before it is known to be
                    // horizontal.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float dx = downX - currentX;
                    float dy = downY - currentY; // Dy will be small for horizontal swipe
                    // Ignore vertical swipes (scrolling list)
                    if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > 20) {
                        // It's a vertical scroll
                        v.getParent().requestDisallowInterceptTouchEvent(false); // Pass logic to Listview to scroll
                        // A vertical gesture is one where |dy| > |dx| and |dy| > 20 px; here the
                        // row snaps back at once and returning false gives up the event.
                        v.setTranslationX(0);
                        MessageRoomActivity.IS_SWIPING = false;
                        
                        if (mContext instanceof MessageRoomActivity) {
                            ((MessageRoomActivity) mContext).checkPendingUpdates();
                        }
                        
                        return false; 
                    }
                    // Ensure only Right-to-Left swipe (Positive dx)
                    // If dx is negative (Left-to-Right), we ignore it completely
                    if (dx > 0) {
                        // dx > 0 means the finger moved left; the row follows at half speed, so a
                        // 100 px drag moves it 50 px.
                        isClick = false;
                        // Allow swipe with resistance (0.5 multiplier)
                        v.setTranslationX(-dx * 0.5f); 
                        return true;
                    }
                    // Rightward movement is consumed but moves nothing.
                    return true;

                case MotionEvent.ACTION_CANCEL:
                     // No break follows, so a cancel also runs the up logic below, using the
                     // cancel event's coordinates.
                     MessageRoomActivity.IS_SWIPING = false; // Unlock on cancel
                    // Fall through to UP
                    
                case MotionEvent.ACTION_UP:
                    MessageRoomActivity.IS_SWIPING = false;
                    
                    float upX = event.getX();
                    // Example: down at x=300, up at x=200 gives diff 100; that is over 70 with
                    // isClick false, so a reply is requested. A 50 px swipe only snaps back.
                    float diff = downX - upX; // Same calculation as MOVE for consistency

                    // Threshold is checked against the raw finger distance, not the damped translation
                    if (diff > SWIPE_THRESHOLD && !isClick) {
                        if (listener != null) {
                             listener.onSwipeToReply(messageRoom);
                        }
                    } else if (isClick && Math.abs(diff) < 10 && Math.abs(downY - event.getY()) < 10) {
                        // A tap is a gesture with no leftward drag and under 10 px of travel on
                        // both axes. ACTION_DOWN consumed the events, so the click must be fired
                        // here by hand.
                        v.performClick();
                    }
                    
                    // Return to original position with animation
                    v.animate().translationX(0).setDuration(200).start();
                    
                    // Ensure list scrolling is enabled again
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    
                    // Perform pending updates (if user stopped swiping)
                    if (mContext instanceof MessageRoomActivity) {
                        ((MessageRoomActivity) mContext).checkPendingUpdates();
                    }
                    
                    return true;
            }
            return true;
        }
    }

    /**
     * Example: 3725 s gives "01:02:05"; hours wrap at 24, so 90000 s (25 h) gives "01:00:00".
     */
    private static String convertTime(long timeInSeconds) {

        long second = timeInSeconds % 60;
        long minute = timeInSeconds / 60 % 60;
        long hour = timeInSeconds / 3600;
        return String.format("%02d:%02d:%02d", hour % 24, minute, second);
    }

    /**
     * The player is stopped only while it is playing or buffering, and any exception from it is
     * logged instead of passed on.
     */
    private void stopPlaying() {

        try {
            if (vorbisPlayer != null) {
                if (vorbisPlayer.isPlaying() || vorbisPlayer.isBuffering()) {
                    Log.i("Iran_Mafia", "run: voice stoped");
                    vorbisPlayer.stop();
                }
            }
        } catch (Exception e) {
            Log.i("Iran_Mafia", " stop playing exception : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Replaces the callback used by all listeners set up afterwards; listeners already created
     * read the field at click time, so they also use the new one.
     */
    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Looks in the app's own external Pictures directory and returns null when that storage is
     * unavailable, the file is absent, or BitmapFactory cannot decode it.
     */
    public Bitmap getImageBitmap(Context context, String imageName) {
        File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (path == null) {
            return null;
        }
        File file = new File(path, imageName);

        if (file.exists()) {
            try {
                return BitmapFactory.decodeFile(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * onBtnClick gets taps on message, bubble background, image and voice controls;
     * onSeekBarChange gets user drags in milliseconds; onSwipeToReply gets the swiped item;
     * onReplyClick gets the quoted message id.
     */
    public interface OnButtonListener {
        void onBtnClick(int position, View view);
        void onSeekBarChange(int position, int progress);
        void onSwipeToReply(MessageRoom messageRoom);
        void onReplyClick(String replyMessageId); // Bubble Click Callback
    }
}

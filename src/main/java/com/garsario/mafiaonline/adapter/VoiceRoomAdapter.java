/*
 * Binds a list of voice-room messages into RecyclerView rows, alternating right and left layouts
 * by position parity. Each bind reads the row's Message and User together with static game state
 * on VoiceRoomActivity (status codes, selected ids, phase flags) to decide which badges, markers,
 * animations and role images the row shows. Taps on the name, avatar, gun, shooting target,
 * challenge reaction and own dynamite icon go to ClickListener with the bound position, and
 * request animations report back through onRequest when they finish or after a fixed delay. Voice
 * playback decodes Base64 audio into a VorbisPlayer kept in a static field shared with the
 * activity, while VoiceRoomActivity.playing_sound_position and is_stoping_voice coordinate
 * starting and stopping across rows.
 */
package com.garsario.mafiaonline.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.CustomAnimationDrawableNew;
import com.garsario.mafiaonline.helper.MySQLiteHelper;
import com.garsario.mafiaonline.model.Message;
import com.garsario.mafiaonline.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.xiph.vorbis.player.VorbisPlayer;

/**
 * Keeps one shared instance each of the next-speaker, dynamite, poison and latest request
 * animations; a bind that shows one creates a new drawable and stores it in the field, so only the
 * most recently created instance of each kind can later be stopped by stopAllAnimations.
 */
public class VoiceRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType: even positions get Right (1) and the
     * list_right_voice layout, odd positions get Left (0) and list_left_voice.
     */
    private int Right = 1;
    private int Left = 0;
    private ArrayList<Message> messageArrayList;
    private Context mContext;
    /**
     * Static, so the activity and every adapter see the same current player; the constructor
     * overwrites it with the given player, and each voice tap replaces it with a newly built one,
     * which stopPlaying then reads at run time.
     */
    public static VorbisPlayer vorbisPlayer;
    /**
     * playBackHandler is handed to every VorbisPlayer built here; handler is created on the thread
     * that constructs the adapter and only schedules the 3000 ms sticker onRequest callbacks.
     */
    private Handler playBackHandler, handler = new Handler();
    Activity activity;
    ClickListener clickListener;
    /**
     * cad holds only the latest reaction animation created for any row; an older one-shot reaction
     * replaced here still runs to its end and fires its own onRequest.
     */
    CustomAnimationDrawableNew cad, dynamite_anim, next_anim, poison_anim;
    /**
     * Assigned in the ViewHolder constructor, so it is set before any bind reaches the sticker
     * lookup; each new holder replaces it with another helper on the same context.
     */
    MySQLiteHelper mySQLiteHelper;
    /**
     * Only grows: onCreateViewHolder raises it to parent height / 5 when that is larger and never
     * lowers it, so every row created afterwards gets at least the tallest value seen so far.
     */
    private int minimumHeight;
    /**
     * animation pulses the shooting target and stickerAnimation plays when a sticker request
     * appears; each is loaded once here and reused by every row.
     */
    Animation animation, stickerAnimation;

    /**
     * Stores the caller's list reference itself, so the caller changes that list and notifies the
     * adapter instead of passing a new one; the animations are loaded here because the binds start
     * them on every matching row.
     */
    public VoiceRoomAdapter(Context context, ArrayList<Message> messageArrayList, Handler playback, VorbisPlayer player, Activity act, ClickListener listener) {
        mContext = context;
        this.messageArrayList = messageArrayList;
        this.minimumHeight = minimumHeight;
        playBackHandler = playback;
        vorbisPlayer = player;
        clickListener = listener;
        activity = act;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.myco_calling_anim);
        stickerAnimation = AnimationUtils.loadAnimation(mContext, R.anim.sticker_animation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Both branches below apply the same height rule and differ only in the layout inflated.
        // Example: a parent 1000 px tall gives min 200; if minimumHeight was 180 it becomes 200
        // and the row gets 200. Before the parent is laid out its height is 0, min is 0, and the
        // stored value is kept.
        int min = parent.getHeight() / 5;
        if (viewType == Right) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_right_voice, parent, false);
            if (min > minimumHeight) {
                minimumHeight = min;
            }
            itemView.setMinimumHeight(minimumHeight);
            // Writing the layout params height fixes the row at this height rather than just
            // setting a floor, so long text cannot stretch the row and scrolls inside the message
            // view instead.
            itemView.getLayoutParams().height = minimumHeight;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_left_voice, parent, false);
            if (min > minimumHeight) {
                minimumHeight = min;
            }
            itemView.setMinimumHeight(minimumHeight);
            itemView.getLayoutParams().height = minimumHeight;
        }

        return new ViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base adapter, which reports no stable id unless stable ids are enabled
        // and this is overridden.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on position, not on the message, so inserting or removing one item flips
        // the side of every later row; position 0 is Right, 1 Left, 2 Right.
        if (position % 2 == 0) {
            return Right;
        } else {
            return Left;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Message message = messageArrayList.get(position);
        User user = message.getUser();

        ViewHolder vHolder = (ViewHolder) holder;

        // Alive here means a role is set and does not contain "dead" in any case; a null role
        // leaves isOnline false in this method, while bindUserRoleAndImage treats a null role as
        // alive.
        boolean isOnline = false;
        if (user.getRole() != null) {
            if (!user.getRole().toLowerCase().contains("dead"))
                isOnline = true;
        }

        // Hidden first; bindUserRoleAndImage, called later in this bind, shows it again for dead
        // users.
        vHolder.dead_bg.setVisibility(View.GONE);

        // The next-speaker marker appears only when the status ends in 1, a next speaker is set,
        // and either the substatus ends in 01 to 12 or ongoing_speech_num is 20. && binds tighter
        // than ||, so the range test and the 20 test are alternatives. Example: status 21, next 3
        // and substatus 105 give 105 % 100 = 5, inside 1 to 12, so the user numbered 3 gets the
        // marker.
        if (VoiceRoomActivity.current_status % 10 == 1 && VoiceRoomActivity.next_speech_num != 0 && ((VoiceRoomActivity.current_substatus_id % 100) <= 12 && (VoiceRoomActivity.current_substatus_id % 100) >= 1 || VoiceRoomActivity.ongoing_speech_num == 20)) {
            if (VoiceRoomActivity.next_speech_num == user.getUser_number()) {
                // Stops the previous marker before replacing it, because next_anim is shared by
                // every row and the old instance becomes unreachable once the field is
                // overwritten.
                if (next_anim != null) {
                    if (next_anim.isVisible()) {
                        if (next_anim.isRunning()) {
                            Log.i("Iran_Mafia", "onBindViewHolder: next is running");
                            next_anim.stop();
                        }
                    }
                }
                // A fresh looping drawable per bind; the start and finish callbacks do nothing, so
                // the marker simply repeats until stopped or its view is hidden.
                next_anim = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.next_animation)) {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationFinish() {

                    }
                };
                vHolder.next_one.setBackground(next_anim);
                vHolder.next_one.setVisibility(View.VISIBLE);
                next_anim.setOneShot(false);
                next_anim.start();

            } else {
                vHolder.next_one.setVisibility(View.GONE);

            }
        } else {
            // Outside the speech phase the shared marker animation is stopped and the marker
            // hidden on this row.
            if (next_anim != null) {
                if (next_anim.isVisible()) {
                    if (next_anim.isRunning()) {
                        Log.i("Iran_Mafia", "onBindViewHolder: next is running");
                        next_anim.stop();
                    }
                }
            }
            vHolder.next_one.setVisibility(View.GONE);

        }

        // The end-request icon shows only while the inquiry timer runs and end_request is exactly
        // true; false or null hide it, and setImageResource(0) also drops the drawable so a
        // recycled row does not keep it.
        if (VoiceRoomActivity.inquiryTimerIsRunning) {

            if (message.getEnd_request() != null) {
                if (message.getEnd_request()) {
                    vHolder.end_request_s.setImageResource(R.drawable.t_inquiry_icon2);
                    vHolder.end_request_s.setVisibility(View.VISIBLE);
                } else {
                    vHolder.end_request_s.setVisibility(View.GONE);
                    vHolder.end_request_s.setImageResource(0);
                }
            } else {
                vHolder.end_request_s.setVisibility(View.GONE);
                vHolder.end_request_s.setImageResource(0);
            }
        } else {

            vHolder.end_request_s.setVisibility(View.GONE);
            vHolder.end_request_s.setImageResource(0);
        }


        // Text shows only in room "0" or after the game ends; in a live game room the message view
        // is hidden.
        if (VoiceRoomActivity.chatRoomId.equals("0") || VoiceRoomActivity.endOfGame) {

            vHolder.message.setVisibility(View.VISIBLE);
            if (message.getMessage() != null) {
                vHolder.message.setText(message.getMessage());
                vHolder.message.setVisibility(View.VISIBLE);
                // With text, asking the parent not to intercept lets the fixed-height view scroll
                // its own text, and returning false leaves the TextView to handle the touch.
                vHolder.message.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

            } else {
                vHolder.message.setText("");
                // With no text, the listener consumes the touch and lets the parent intercept
                // again, so swipes on an empty message scroll the list.
                vHolder.message.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                });
            }

            // Required for the text view to scroll inside the fixed row height set in
            // onCreateViewHolder.
            vHolder.message.setMovementMethod(new ScrollingMovementMethod());
        } else {

            vHolder.message.setVisibility(View.GONE);

        }

        // The number badge needs a user number and a local user who is not waiting; on_off chooses
        // the offline, online or neutral background.
        if (user.getUser_number() != null && !VoiceRoomActivity.isUserWaiting) {

            int userStatus = user.getOn_off();
            switch (userStatus) {
                case 0:
                    // User is Offline
                    vHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_offline_back_voice));

                    break;

                case 1:
                    // User is Online
                    vHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_online_back_voice));

                    break;

                default:
                    // Any other status
                    vHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_number_back_voice));

                    break;
            }

            vHolder.number.setVisibility(View.VISIBLE);
            // String.valueOf is required: passing the number itself would select setText(int) by
            // unboxing and read the number as a string resource id.
            vHolder.number.setText(String.valueOf(user.getUser_number()));
        } else {
            vHolder.number.setVisibility(View.GONE);
        }


        // The mason badge shows only when the user's mason flag is true and the local user is not
        // waiting.
        if (user.getIs_mason() != null && (user.getIs_mason() == null || user.getIs_mason()) && !VoiceRoomActivity.isUserWaiting)
            vHolder.is_mason.setVisibility(View.VISIBLE);
        else

            vHolder.is_mason.setVisibility(View.GONE);


        // Both helpers set their own views' visibility and images, so they can run on recycled
        // holders without a reset here.
        bindUserLevel(vHolder, user);


        bindUserFrame(vHolder, user);


        // A null name or the literal text "null" falls back to a fixed label.
        if (user.getName() != null && !user.getName().equals("null")) {
            vHolder.name.setText(user.getName());
        } else {
            vHolder.name.setText("بدون نام");
        }


        // Name taps reach the listener only in room "0" or after the game. The else branch removes
        // both listeners and sets the view non-clickable, because an earlier setOnClickListener on
        // this recycled view made it clickable.
        if (VoiceRoomActivity.chatRoomId.equals("0") || VoiceRoomActivity.endOfGame) {

            vHolder.name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            vHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, position);
                }
            });

        } else {
            vHolder.name.setOnTouchListener(null);
            vHolder.name.setOnClickListener(null);
            vHolder.name.setClickable(false);
        }

        if (user.isVerified()) {
            vHolder.img_verified.setVisibility(View.VISIBLE);
        } else {
            vHolder.img_verified.setVisibility(View.GONE);
        }

        // A default color only; bindUserRoleAndImage, called later in this bind, sets the final
        // name color in both of its outcomes.
        vHolder.name.setTextColor(ContextCompat.getColor(activity, R.color.yellow_light));
        MyApplication.getInstance().getPrefManager().getUser().getRole();
        Integer.parseInt(VoiceRoomActivity.room_code);


        // Dynamite marker: selected ids of -1 and 0 both mean nobody is selected. The match
        // compares the selected id's decimal string to user.getId(), so both must use the same
        // plain number form.
        if (VoiceRoomActivity.dynamite_selected_id != -1 && VoiceRoomActivity.dynamite_selected_id != 0 && !VoiceRoomActivity.isUserWaiting) {
            if (String.valueOf(VoiceRoomActivity.dynamite_selected_id).equals(user.getId())) {

                // Stopping the shared instance first keeps only one running dynamite animation
                // reachable through the field before it is replaced.
                if (dynamite_anim != null) {
                    if (dynamite_anim.isVisible()) {
                        if (dynamite_anim.isRunning()) {
                            dynamite_anim.stop();
                        }
                    }
                }
                dynamite_anim = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.dynamite_animation)) {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationFinish() {
                    }
                };
                vHolder.dynamite_icon.setBackground(dynamite_anim);
                vHolder.dynamite_icon.setVisibility(View.VISIBLE);
                dynamite_anim.setOneShot(false);
                dynamite_anim.start();
                // Only when the marked player is the local user does the icon get a tap handler;
                // for any other marked user the click listener is removed.
                if (String.valueOf(VoiceRoomActivity.dynamite_selected_id).equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                    vHolder.dynamite_icon.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });

                    vHolder.dynamite_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onClick(v, position);

                        }
                    });

                } else {
                    vHolder.dynamite_icon.setOnClickListener(null);
                }

            } else {
                vHolder.dynamite_icon.setVisibility(View.GONE);

            }
        } else {
            if (dynamite_anim != null) {
                if (dynamite_anim.isVisible()) {
                    if (dynamite_anim.isRunning()) {
                        dynamite_anim.stop();
                    }
                }
            }
            vHolder.dynamite_icon.setVisibility(View.GONE);


        }

        // Poison marker follows the same id rules as dynamite but never gets a tap handler.
        if (VoiceRoomActivity.poison_selected_id != -1 && VoiceRoomActivity.poison_selected_id != 0 && !VoiceRoomActivity.isUserWaiting) {
            if (String.valueOf(VoiceRoomActivity.poison_selected_id).equals(user.getId())) {

                if (poison_anim != null) {
                    if (poison_anim.isVisible()) {
                        if (poison_anim.isRunning()) {
                            poison_anim.stop();
                        }
                    }
                }
                poison_anim = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.poison_animation)) {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationFinish() {
                    }
                };
                vHolder.poison_icon.setBackground(poison_anim);
                vHolder.poison_icon.setVisibility(View.VISIBLE);
                poison_anim.setOneShot(false);
                poison_anim.start();

            } else {
                vHolder.poison_icon.setVisibility(View.GONE);

            }
        } else {
            if (poison_anim != null) {
                if (poison_anim.isVisible()) {
                    if (poison_anim.isRunning()) {
                        poison_anim.stop();
                    }
                }
            }
            vHolder.poison_icon.setVisibility(View.GONE);


        }

        // Supervisors show a star. A star_id other than "0" replaces every "_id" in BASE_STAR_IP
        // with that id and loads it, using the default star as placeholder and error image;
        // otherwise the default star shows directly.
        if (user.getIs_supervisor() != null && user.getIs_supervisor()) {
            vHolder.reputation_icon.setVisibility(View.VISIBLE);
            if (user.getStar_id() != null && !user.getStar_id().equals("0")) {
                String star_url = Config.BASE_STAR_IP.replace("_id", user.getStar_id());
                loadImage(vHolder.reputation_icon, star_url, R.drawable.star_icon);
            } else
                vHolder.reputation_icon.setImageResource(R.drawable.star_icon);
        } else
            vHolder.reputation_icon.setVisibility(View.GONE);

        // The silenced icon shows only for a blocked user who is still alive, and only while the
        // game has not ended.
        if (user.getIs_block() != null && user.getIs_block() && isOnline && !VoiceRoomActivity.endOfGame) {

            vHolder.silence_user.setVisibility(View.VISIBLE);

        } else {
            vHolder.silence_user.setVisibility(View.GONE);
        }


        // Runs after the text and name color were bound because it overrides both: it clears the
        // text of dead rows and sets the final name color.
        bindUserRoleAndImage(vHolder, user);


        // Values above 5 are sticker ids, 1 to 5 are reaction animations, and anything else hides
        // the view. The image, background, rotation and click listener are reset first because a
        // recycled row may hold any of them from a previous request.
        if (message.getRequest_status() != null) {
            vHolder.request.setImageResource(0);
            vHolder.request.setBackgroundResource(0);
            vHolder.request.setRotationY(0);
            vHolder.request.setOnClickListener(null);
            Integer requestStatus = message.getRequest_status();
            // Sticker path: a sticker stored in the local SQLite helper is decoded from its bytes,
            // otherwise it is fetched from the sticker server. Either way onRequest fires 3000 ms
            // later for this position, once per bind that reaches here.
            if (message.getRequest_status() > 5) {

                if (mySQLiteHelper.stickerExists(requestStatus)) {
                    byte[] imageBytes = mySQLiteHelper.getStickerImageBytes(requestStatus);
                    if (imageBytes != null) {
                        // BitmapFactory returns null for bytes it cannot decode, and
                        // setImageBitmap(null) then leaves the view empty though visible.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        vHolder.request.setImageBitmap(bitmap);

                        vHolder.request.setVisibility(View.VISIBLE);
                        vHolder.request.startAnimation(stickerAnimation);

                        handler.postDelayed(() -> {
                            clickListener.onRequest(position);

                        }, 3000);

                    } else {
                        // Handle the case where sticker image is not found
                        vHolder.request.setImageResource(0);
                        vHolder.request.setVisibility(View.GONE);
                    }
                } else {
                    // Example: requestStatus 12 builds BASE_STICKERS_IP + "/stickers/12.webp"; the
                    // smile icon shows until Glide loads it.
                    String url = Config.BASE_STICKERS_IP + "/stickers/" + String.valueOf(requestStatus) + ".webp";
                    Glide.with(mContext)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.smile_icon)
                            .into(vHolder.request);
                    vHolder.request.setVisibility(View.VISIBLE);
                    vHolder.request.startAnimation(stickerAnimation);
                    handler.postDelayed(() -> {
                        clickListener.onRequest(position);
                    }, 3000);
                }
            } else {
                // Reactions are mirrored on right-hand rows (rotationY 180) so they face the
                // opposite way from left rows.
                if (getItemViewType(position) == Right)
                    vHolder.request.setRotationY(180);
                else
                    vHolder.request.setRotationY(0);
                requestStatus = message.getRequest_status();
                // The default label comes first, but a Java switch matches case labels regardless
                // of order, so 1 to 5 still reach their cases and only 0 or negative values hide
                // the view.
                switch (requestStatus) {
                    // UnKnown
                    default:
                        vHolder.request.setVisibility(View.GONE);

                        break;

                    // Like
                    case 1:
                        // Each reaction is a one-shot drawable stored in the shared cad field;
                        // when its last frame ends, onAnimationFinish reports this position
                        // through onRequest.
                        cad = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.like_animation)) {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationFinish() {
                                clickListener.onRequest(position);

                            }
                        };
                        vHolder.request.setBackground(cad);
                        vHolder.request.setVisibility(View.VISIBLE);
                        cad.setOneShot(true);
                        cad.start();
                        break;

                    case 2:
                        cad = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.dislike_animation)) {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationFinish() {
                                clickListener.onRequest(position);

                            }
                        };
                        vHolder.request.setBackground(cad);
                        vHolder.request.setVisibility(View.VISIBLE);
                        cad.setOneShot(true);
                        cad.start();
                        break;

                    // So-so
                    case 3:
                        cad = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.soso_animation)) {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationFinish() {
                                clickListener.onRequest(position);

                            }
                        };
                        vHolder.request.setBackground(cad);
                        vHolder.request.setVisibility(View.VISIBLE);
                        cad.setOneShot(true);
                        cad.start();

                        break;

                    // Challenge
                    case 4:
                        // Only the challenge reaction is tappable, and its tap goes to onClick
                        // with this position; the reset at the top of the request branch removes
                        // the click listener on the next bind that has a request.
                        cad = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.challenge_animation)) {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationFinish() {
                                clickListener.onRequest(position);

                            }
                        };
                        vHolder.request.setBackground(cad);
                        vHolder.request.setVisibility(View.VISIBLE);
                        cad.setOneShot(true);
                        cad.start();
                        vHolder.request.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                return false;
                            }
                        });

                        vHolder.request.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickListener.onClick(v, position);

                            }
                        });


                        break;

                    // Challenge Confirm
                    case 5:

                        cad = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.challenge_accepted_animation)) {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationFinish() {
                                clickListener.onRequest(position);

                            }
                        };
                        vHolder.request.setBackground(cad);
                        vHolder.request.setVisibility(View.VISIBLE);
                        cad.setOneShot(true);
                        cad.start();
                        break;

                }
            }
        } else {

            vHolder.request.setImageResource(0);

            vHolder.request.setVisibility(View.GONE);
        }

        // Asking the parent not to intercept lets the avatar keep the gesture while the list would
        // otherwise claim it; returning false keeps normal click handling so the click listener
        // below fires.
        vHolder.image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        vHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position);

            }
        });

        // Every bind puts the voice controls in their idle look: the stop button and speaking
        // animation are hidden and the play button shows when audio exists. voice_status 1 shows
        // the play icon, 2 or null the default icon, and any other value keeps whatever icon the
        // recycled view had. The speech checks below may show the speaking animation again.
        if (message.getVoice_message() == null) {

            vHolder.voice.setVisibility(View.GONE);
            vHolder.stop_sound.setVisibility(View.GONE);
            vHolder.lavVoiceSpeaking.cancelAnimation();
            vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
        }
        else {
            if (message.getVoice_status() != null) {
                if (message.getVoice_status() == 1) {
                    vHolder.voice.setImageResource(R.drawable.ic_play);

                } else if (message.getVoice_status() == 2) {
                    vHolder.voice.setImageResource(R.drawable.play_default);
                }
            }
            else {
                vHolder.voice.setImageResource(R.drawable.play_default);
            }

            vHolder.voice.setVisibility(View.VISIBLE);
            vHolder.lavVoiceSpeaking.cancelAnimation();
            vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
            vHolder.stop_sound.setVisibility(View.GONE);
        }


        // The counter color is reset first so a recycled row does not keep grey or white from an
        // earlier vote state.
        vHolder.counter.setTextColor(mContext.getResources().getColor(R.color.text_colors));

        // A positive vote count shows, grey while voting is locked and white otherwise; zero or
        // null uses INVISIBLE, which keeps the counter's layout space unlike GONE.
        if (user.getVote() != null) {
            if (user.getVote() > 0) {
                vHolder.counter.setVisibility(View.VISIBLE);
                vHolder.counter.setText(String.valueOf(user.getVote()));
                if (VoiceRoomActivity.lock_voting) {
                    vHolder.counter.setTextColor(Color.GRAY);
                } else {
                    vHolder.counter.setTextColor(Color.WHITE);
                }
            } else
                vHolder.counter.setVisibility(View.INVISIBLE);
        } else
            vHolder.counter.setVisibility(View.INVISIBLE);

        // For the user whose number equals ongoing_speech_num, is_speeching true plays the
        // speaking animation; otherwise that row shows the waiting icon with the animation view
        // visible but not started. Dead users get neither.
        if (user.getUser_number() != null && VoiceRoomActivity.ongoing_speech_num == user.getUser_number()) {
            if (message.getIs_speeching() != null && message.getIs_speeching()) {
                if (isOnline) {
                    vHolder.lavVoiceSpeaking.playAnimation();
                    vHolder.lavVoiceSpeaking.setVisibility(View.VISIBLE);
                } else {
                    vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
                }

                vHolder.wait_speak.setVisibility(View.GONE);
                vHolder.wait_speak.setImageResource(0);
            } else {
                if (isOnline) {
                    vHolder.lavVoiceSpeaking.setVisibility(View.VISIBLE);
                    vHolder.wait_speak.setVisibility(View.VISIBLE);
                    vHolder.wait_speak.setImageResource(R.mipmap.wait_speak);
                } else {
                    vHolder.lavVoiceSpeaking.cancelAnimation();
                    vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
                    vHolder.wait_speak.setVisibility(View.GONE);
                    vHolder.wait_speak.setImageResource(0);
                }

            }
        } else {
            // When ongoing_speech_num is 20, each non-matching row that is bound clears
            // is_speeching on its model, so the flag is reset in the data as rows are bound.
            if (VoiceRoomActivity.ongoing_speech_num == 20) {
                if (message.getIs_speeching() != null && message.getIs_speeching()) {
                    message.setIs_speeching(false);
                }
            }
            vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
            vHolder.wait_speak.setVisibility(View.GONE);
            vHolder.wait_speak.setImageResource(0);
        }

        // While voting_flag is set, living rows show the pulsing target, narrowed by the last
        // status digit: with 2, only the two defender ids; with 4, every other row, plus the local
        // user's own row only if its role is exactly "Doctor"; with any other digit, every living
        // row. Example: status 12 with defenders 5 and 9 marks only users with ids "5" and "9".
        if (VoiceRoomActivity.voting_flag) {
            if (isOnline) {
                if (VoiceRoomActivity.current_status % 10 == 2) {
                    if (user.getId().equals(String.valueOf(VoiceRoomActivity.defender1_id)) || user.getId().equals(String.valueOf(VoiceRoomActivity.defender2_id))) {
                        vHolder.shooting_target.setVisibility(View.VISIBLE);
                        vHolder.shooting_target.startAnimation(animation);
                    } else
                        vHolder.shooting_target.setVisibility(View.GONE);
                } else if (VoiceRoomActivity.current_status % 10 == 4) {
                    if (user.getId().equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                        if (user.getRole().equals("Doctor")) {
                            vHolder.shooting_target.setVisibility(View.VISIBLE);
                            vHolder.shooting_target.startAnimation(animation);
                        } else
                            vHolder.shooting_target.setVisibility(View.GONE);
                    } else {
                        vHolder.shooting_target.setVisibility(View.VISIBLE);
                        vHolder.shooting_target.startAnimation(animation);

                    }
                } else {
                    vHolder.shooting_target.setVisibility(View.VISIBLE);
                    vHolder.shooting_target.startAnimation(animation);

                }
            } else {
                vHolder.shooting_target.setVisibility(View.GONE);

            }
        } else {

            vHolder.shooting_target.setVisibility(View.GONE);
        }


        // Only the row at newMessagePositin can be highlighted, and only when its text contains
        // the local user's name; every other row gets the normal text color, which also clears a
        // highlight left on a recycled row.
        if (VoiceRoomActivity.newMessagePositin != -1 && VoiceRoomActivity.newMessagePositin == position) {
            if (message.getMessage() != null && isContainName(message.getMessage()))
                vHolder.message.setTextColor(mContext.getResources().getColor(R.color.yellow_light));
            else
                vHolder.message.setTextColor(mContext.getResources().getColor(R.color.text_colors));
        } else
            vHolder.message.setTextColor(mContext.getResources().getColor(R.color.text_colors));


        // The speak icon shows during a live game's speech phase (room not "0", game not ended,
        // status ending in 1) for a living user whose is_speeched is exactly false; null counts as
        // already spoken.
        if (!VoiceRoomActivity.chatRoomId.equals("0") && !VoiceRoomActivity.endOfGame && VoiceRoomActivity.current_status % 10 == 1) {
            if (message.getIs_speeched() == null || message.getIs_speeched() || !isOnline) {

                vHolder.speak_icon.setVisibility(View.GONE);
            } else {
                vHolder.speak_icon.setVisibility(View.VISIBLE);

            }
        } else
            vHolder.speak_icon.setVisibility(View.GONE);

        // shotType 1 loads the user's gun image by gun id, with the plain gun icon as fallback;
        // values above 1 show the fixed fake-gun icon; 0 or less hide it. gun_id must be non-null
        // for type 1, since String.replace rejects a null replacement.
        if (message.getShotType() > 0) {
            vHolder.img_gun.setVisibility(View.VISIBLE);
            if (message.getShotType() == 1) {
                String gun_url = Config.BASE_GUN_IP.replace("_id", user.getGun_id());
                loadImage(vHolder.img_gun, gun_url, R.drawable.gun_icon);
            } else {
                vHolder.img_gun.setImageResource(R.drawable.fake_gun_icon);
            }
            vHolder.img_gun.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            vHolder.img_gun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, position);

                }
            });
        } else {
            vHolder.img_gun.setVisibility(View.GONE);
        }


        // The target's listeners are set on every bind, whether or not the target is visible.
        vHolder.shooting_target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position);

            }
        });

        vHolder.shooting_target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it.
                clickListener.onLongClick(v, position);
                return true;
            }
        });


        vHolder.stop_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while a stop is already pending. In this file the flag is
                // cleared only in stopPlaying, when it finds the player already stopped.
                if (!VoiceRoomActivity.is_stoping_voice) {
                    VoiceRoomActivity.is_stoping_voice = true;
                    stopPlaying();
                }

            }
        });

        // A tap while a sound is marked playing and no stop is pending stops that sound instead of
        // starting this one. Otherwise the row switches to its playing look first, then decodes
        // the Base64 voice and starts a new player that replaces the static vorbisPlayer. A decode
        // or start failure is logged and the row returns to its idle look.
        vHolder.voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Iran_Mafia", "onClick: 0");

                if (message.getVoice_message() != null) {


                    try {
                        if (!VoiceRoomActivity.is_stoping_voice && VoiceRoomActivity.playing_sound_position != -1) {
                            VoiceRoomActivity.is_stoping_voice = true;
                            stopPlaying();
                        } else {
                            vHolder.voice.setVisibility(View.GONE);
                            vHolder.stop_sound.setVisibility(View.VISIBLE);
                            vHolder.lavVoiceSpeaking.setVisibility(View.VISIBLE);
                            message.setVoice_status(1);
                            vHolder.lavVoiceSpeaking.playAnimation();

                            byte[] decoded = Base64.decode(message.getVoice_message(), Base64.DEFAULT);
                            InputStream inputStream = new ByteArrayInputStream(decoded);
                            // Set before the player starts so the next tap on any row takes the
                            // stop branch above; the catch resets it only if it still points at
                            // this row.
                            VoiceRoomActivity.playing_sound_position = position;
                            vorbisPlayer = new VorbisPlayer(inputStream, playBackHandler, position);
                            vorbisPlayer.start();
                            Log.i("Iran_Mafia", "onClick: voice started");
                        }
                    } catch (Exception ex) {
                        Log.i("Iran_Mafia", "thread stop playing exception : " + ex.toString());
                        ex.printStackTrace();
                        if (VoiceRoomActivity.playing_sound_position == position)
                            VoiceRoomActivity.playing_sound_position = -1;
                        message.setVoice_status(2);
                        vHolder.lavVoiceSpeaking.cancelAnimation();
                        vHolder.lavVoiceSpeaking.setVisibility(View.GONE);
                        vHolder.stop_sound.setVisibility(View.GONE);
                        vHolder.voice.setVisibility(View.VISIBLE);
                    }



                }
            }
        });

    }

    /**
     * The level badge hides when the local preference hides levels, when the user has no level, or
     * when that user hides theirs; otherwise Glide loads the mapped badge with the level-0 badge
     * as placeholder.
     */
    private void bindUserLevel(ViewHolder vHolder, User user) {
        if (!MyApplication.getInstance().getPrefManager().getUserHideLevel()) {
            if (user.getLevel() != null && !user.getHide_level()) {
                vHolder.image_level.setVisibility(View.VISIBLE);
                int level = user.getLevel();
                int levelResourceId = getLevelDrawable(level);

                Glide.with(mContext)
                        .load(levelResourceId)
                        .placeholder(R.drawable.ic_level0)
                        .into(vHolder.image_level);
            } else vHolder.image_level.setVisibility(View.GONE);
        } else vHolder.image_level.setVisibility(View.GONE);
    }

    /**
     * Maps a level to a badge through bands with different steps: under 100 by tens, under 400 by
     * fifties, under 1500 by two hundreds, under 4000 by five hundreds, then by thousands.
     * Examples: 37 gives 3 and ic_level30; 260 gives 5 and ic_level250; 450 gives 2 and
     * ic_level400; 1700 gives 3 and ic_level1500.
     */
    private int getLevelDrawable(int level) {
        int position;

        if (level < 100) {
            // Integer division truncates toward zero, so a negative level also lands here: -5
            // gives 0 and the level-0 badge, while -15 gives -1 and falls to the default level-50
            // badge; 50 to 99 give 5 to 9 and also take the default.
            position = level / 10;
            switch (position) {
                case 0:
                    return R.drawable.ic_level0;

                case 1:
                    return R.drawable.ic_level10;

                case 2:
                    return R.drawable.ic_level20;

                case 3:
                    return R.drawable.ic_level30;

                case 4:
                    return R.drawable.ic_level40;

                default:
                    return R.drawable.ic_level50;
            }
        } else if (level < 400) {
            // 100 to 399 give 2 to 7; 300 to 399 (6 or 7) take the default ic_level300.
            position = level / 50;
            switch (position) {
                case 2:
                    return R.drawable.ic_level100;

                case 3:
                    return R.drawable.ic_level150;

                case 4:
                    return R.drawable.ic_level200;

                case 5:
                    return R.drawable.ic_level250;

                default:
                    return R.drawable.ic_level300;
            }
        } else if (level < 1500) {
            // 400 to 1499 give 2 to 7; 1000 and up (5 to 7) share ic_level1000.
            position = level / 200;
            switch (position) {
                case 2:
                    return R.drawable.ic_level400;

                case 3:
                    return R.drawable.ic_level600;

                case 4:
                    return R.drawable.ic_level800;

                default:
                    return R.drawable.ic_level1000;
            }
        } else if (level < 4000) {
            // 1500 to 3999 give 3 to 7; 3000 and up (6 or 7) share ic_level3000.
            position = level / 500;
            switch (position) {
                case 3:
                    return R.drawable.ic_level1500;

                case 4:
                    return R.drawable.ic_level2000;

                case 5:
                    return R.drawable.ic_level2500;

                default:
                    return R.drawable.ic_level3000;
            }
        } else if (level < 12000) {
            // 4000 to 11999 give 4 to 11; 10000 and up (10 or 11) share ic_level10000.
            position = level / 1000;
            switch (position) {
                case 4:
                    return R.drawable.ic_level4000;

                case 5:
                    return R.drawable.ic_level5000;

                case 6:
                    return R.drawable.ic_level6000;

                case 7:
                    return R.drawable.ic_level7000;

                case 8:
                    return R.drawable.ic_level8000;

                case 9:
                    return R.drawable.ic_level9000;

                default:
                    return R.drawable.ic_level10000;
            }
        } else if (level < 22000) {
            // From here badges step by two thousand: 12000 to 13999 give 12 or 13 and the 12k
            // badge, up to 20000 to 21999 for the 20k badge.
            position = level / 1000;
            switch (position) {
                case 12:
                case 13:
                    return R.drawable.ic_level_12k;

                case 14:
                case 15:
                    return R.drawable.ic_level_14k;

                case 16:
                case 17:
                    return R.drawable.ic_level_16k;

                case 18:
                case 19:
                    return R.drawable.ic_level_18k;

                default:
                    return R.drawable.ic_level_20k;
            }
        } else if (level < 32000) {
            // 22000 to 31999: pairs of thousands again, with 30000 to 31999 taking the 30k
            // default.
            position = level / 1000;
            switch (position) {
                case 22:
                case 23:
                    return R.drawable.ic_level_22k;

                case 24:
                case 25:
                    return R.drawable.ic_level_24k;

                case 26:
                case 27:
                    return R.drawable.ic_level_26k;

                case 28:
                case 29:
                    return R.drawable.ic_level_28k;

                default:
                    return R.drawable.ic_level_30k;
            }
        } else {
            // 32000 and up; 40000 or more, however large, takes the 40k badge.
            position = level / 1000;
            switch (position) {
                case 32:
                case 33:
                    return R.drawable.ic_level_32k;

                case 34:
                case 35:
                    return R.drawable.ic_level_34k;

                case 36:
                case 37:
                    return R.drawable.ic_level_36k;

                case 38:
                case 39:
                    return R.drawable.ic_level_38k;

                default:
                    return R.drawable.ic_level_40k;
            }
        }
    }

    /**
     * Picks the avatar image, the dead overlay and the final name color. Image rules, first match
     * wins: after the game every role shows; with a non-zero supervisor_id the local user sees
     * their own role; a living Civilian shows their picture; the local user otherwise sees their
     * picture; with hide_roles, dead Civilians and dead Mafia get a red mark; everyone else gets
     * their role image.
     */
    private void bindUserRoleAndImage(ViewHolder vHolder, User user) {
        boolean isOnline;
        String rival_role = user.getRole();
        String rival_normal_role = rival_role;
        String myRole = MyApplication.getInstance().getPrefManager().getUser().getRole();
        String myNormalRole = myRole;

        if (rival_role != null) {
            // A null role counts as alive here, unlike the check in onBindViewHolder.
            isOnline = !rival_role.toLowerCase().contains("dead");
        } else {
            isOnline = true;
        }

        // 1. Role image
        if (rival_role != null && !rival_role.equals("null")) {
            if (VoiceRoomActivity.endOfGame) {
                // Show the role image
                int resId = getRoleDrawable(rival_role, user);
                vHolder.image.setImageResource(resId);
            } else if (VoiceRoomActivity.supervisor_id != 0 && user.getId().equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                int resId = getRoleDrawable(rival_role, user);
                vHolder.image.setImageResource(resId);
            } else if (rival_role.equalsIgnoreCase("civilian") && isOnline) {
                // A living Civilian keeps showing their custom profile image.
                if (user.getImage() != null) {
                    vHolder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
                } else {
                    vHolder.image.setImageResource(R.drawable.ic_exclamation_mark);
                }
            } else if (user.getId().equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                // Show my own image
                vHolder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
            } else if (VoiceRoomActivity.hide_roles && (rival_role.equals("CivilianDead") || rival_role.equals("MafiaDead"))) {
                // Roles are hidden: show a question icon instead of the role
                vHolder.image.setImageResource(R.mipmap.exclamination_red);
            } else {
                // Show normal role image
                int resId = getRoleDrawable(rival_role, user);
                vHolder.image.setImageResource(resId);
            }
        } else {
            // No role defined
            if (user.getImage() != null) {
                vHolder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
            } else {
                vHolder.image.setImageResource(R.drawable.ic_exclamation_mark);
            }
        }


        // 2. Dead background and tombstone
        if (!isOnline && !VoiceRoomActivity.endOfGame) {
            vHolder.dead_bg.setVisibility(View.VISIBLE);
            vHolder.message.setText("");
            vHolder.blood_hole.setVisibility(View.VISIBLE);

            if (user.getTombstone_id() != null && !user.getTombstone_id().equals("0")) {
                String tombstoneUrl = Config.BASE_TOMBS_IP.replace("_id", user.getTombstone_id());
                loadImage(vHolder.blood_hole, tombstoneUrl, R.drawable.blood_hole);
            } else {
                vHolder.blood_hole.setImageResource(R.drawable.blood_hole);
            }
        } else {
            vHolder.blood_hole.setVisibility(View.GONE);
            // Cancels any pending tombstone load for this view, so an earlier request cannot fill
            // the image after the holder is reused for a living user.
            Glide.with(mContext).clear(vHolder.blood_hole);
            // After the game, dead rows keep dead_bg but get no tombstone.
            if (!isOnline && VoiceRoomActivity.endOfGame) {
                vHolder.dead_bg.setVisibility(View.VISIBLE);
            } else {
                vHolder.dead_bg.setVisibility(View.GONE);
            }
        }

        // 3. Name color (mafia vs mafia)
        if (myNormalRole != null && myNormalRole.toLowerCase().contains("mafia")
                && rival_normal_role != null && rival_normal_role.toLowerCase().contains("mafia")) {

            vHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.red_mafia_name));
        } else {
            vHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.no_color));
        }
    }


    /**
     * Decodes the Base64 profile string to bytes and lets Glide decode the image. Invalid Base64
     * throws IllegalArgumentException from Base64.decode and loads the exclamation mark, as does a
     * null or blank string; Glide's error drawable covers bytes that are valid Base64 but not an
     * image.
     */
    private void loadProfileImage(ChatRoomThreadAdapter.ViewHolder vHolder, User user) {
        String imageData = user.getImage();
        if (imageData != null && !imageData.trim().isEmpty()) {
            try {
                // Attempt to decode as Base64
                byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
                Glide.with(mContext)
                        .load(imageBytes)
                        .error(R.drawable.ic_exclamation_mark)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .into(vHolder.image);
            } catch (IllegalArgumentException e) {
                // Log the exception for debugging
                Log.e("Iran_Mafia", "Failed to decode Base64 image for user: " + user.getName(), e);
                // Fallback for invalid Base64
                Glide.with(mContext)
                        .load(R.drawable.ic_exclamation_mark)
                        .dontAnimate()
                        .into(vHolder.image);
            }
        } else {
            // Fallback for empty image
            Glide.with(mContext)
                    .load(R.drawable.ic_exclamation_mark)
                    .dontAnimate()
                    .into(vHolder.image);
        }
    }

    /**
     * Universal helper to load an image (URL or Drawable ID) into a target ImageView.
     *
     * @param target        The ImageView to load the image into.
     * @param source        The data source (URL String or Drawable Resource Id (int)).
     * @param placeholderId Resource ID for a placeholder (shown while loading and on error).
     */
    private void loadImage(ImageView target, Object source, int placeholderId) {

        // DiskCacheStrategy.ALL caches both the fetched data and the resized result; Glide ties
        // the request to the target view's context.
        RequestBuilder<Drawable> request = Glide.with(target.getContext())
                .load(source)
                // Enable disk caching for all sources (URL or resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                // Set the placeholder. Use it for both while loading and on error.
                .placeholder(placeholderId)
                .error(placeholderId);

        request.into(target);
    }

    /**
     * Each living role and its Dead form share one image, and matching is case-sensitive. null
     * returns 0, which setImageResource treats as no image; unknown strings, including
     * "NoArmorDead", get the exclamation mark. NoArmor and Armored switch to guard images and
     * MafiaBoss to the god image when the matching selected id is not -1.
     */
    private int getRoleDrawable(String role, User user) {

        if (role == null) {
            return 0;
        }
        switch (role) {
            case "CivilianDead":
            case "Civilian":
                return R.drawable.ic_civilian2;

            case "Zodiac":
            case "ZodiacDead":
                return R.drawable.zoodiac;

            case "Suspect":
            case "SuspectDead":
                return R.drawable.suspect;

            case "Nostradamus":
            case "NostradamusDead":
                return R.drawable.nostradamus;

            case "Mafia":
            case "MafiaDead":
                return R.drawable.ic_mafia2;

            case "Doctor":
            case "DoctorDead":
                return R.drawable.ic_doctor2;

            case "NoArmor":
                if (VoiceRoomActivity.guard_selected_id != -1)
                    return R.drawable.no_guard;
                else
                    return R.drawable.ic_no_armor;

            case "MafiaDoctor":
            case "MafiaDoctorDead":
                return R.drawable.mafia_doctor;

            case "Hunter":
            case "HunterDead":
                return R.drawable.hunter;

            case "Interrogator":
            case "InterrogatorDead":
                return R.drawable.interrogator;

            case "SlaughterDead":
            case "Slaughter":
                return R.drawable.slaughter;

            case "MafiaPoison":
            case "MafiaPoisonDead":
                return R.drawable.mafia_poison;

            case "Sniper":
            case "SniperDead":
                return R.drawable.ic_sniper2;

            case "Professor":
            case "ProfessorDead":
                return R.drawable.professor;

            case "MafiaSpy":
            case "MafiaSpyDead":
                return R.drawable.mafia_spy;

            case "Mason":
            case "MasonDead":
                return R.drawable.ic_mason;

            case "Police":
            case "PoliceDead":
                return R.drawable.ic_police2;

            case "Traitor":
            case "TraitorDead":
                return R.drawable.traitor;

            case "MafiaDynamite":
            case "MafiaDynamiteDead":
                return R.drawable.mafia_dynamite;

            case "MafiaJoker":
            case "MafiaJokerDead":
                return R.drawable.mafia_joker;

            case "MafiaThief":
            case "MafiaThiefDead":
                return R.drawable.mafia_thief;

            case "Investigator":
            case "InvestigatorDead":
                return R.drawable.investigator;

            case "Hacker":
            case "HackerDead":
                return R.drawable.ic_hacker;

            case "MafiaBoss":
            case "MafiaBossDead":
                if (VoiceRoomActivity.god_selected_id != -1)
                    return R.drawable.mafia_god;
                else
                    return R.drawable.ic_mafia_boss2;

            case "Constantine":
            case "ConstantineDead":
                return R.drawable.constantine;

            case "Kane":
            case "KaneDead":
                return R.drawable.citizen_kane;

            case "Mayor":
            case "MayorDead":
                return R.drawable.ic_mayor;

            case "JackSparrow":
            case "JackSparrowDead":
                return R.drawable.jack_sparrow;

            case "MafiaWizard":
            case "MafiaWizardDead":
                return R.drawable.mafia_wizard;

            case "Genius":
            case "GeniusDead":
                return R.drawable.ic_genius;

            case "ArmoredDead":
            case "Armored":
                if (VoiceRoomActivity.guard_selected_id != -1)
                    return R.drawable.guard;
                else
                    return R.drawable.ic_armored2;

            case "MafiaKillerDead":
            case "MafiaKiller":
                return R.drawable.ic_mafia_killer;

            case "Gunman":
            case "GunmanDead":
                return R.drawable.gunman;

            default:
                // Default image or placeholder if needed
                return R.drawable.ic_exclamation_mark;
        }
    }

    /**
     * especial_type folds into a frame id: 2 and 3 share frame "2", 4 to 99 share frame "4", and
     * any other value, such as 1 or 120, is used as is. "0" shows the default frame without a
     * network load; other ids replace "_id" in BASE_FRAMES_IP, with the default frame as
     * placeholder and error. Example: 57 gives "4".
     */
    private void bindUserFrame(ViewHolder vHolder, User user) {

        // Get the user's especial type
        int especial_type = user.getEspecial_type();
        String frame_id = String.valueOf(especial_type);
        if (especial_type == 2 || especial_type == 3) frame_id = "2";
        if (especial_type >= 4 && especial_type < 100) frame_id = "4";

        if (!frame_id.equals("0")) {
            String frame_url = Config.BASE_FRAMES_IP.replace("_id", frame_id);
            loadImage(vHolder.image_back, frame_url, R.drawable.stories_frame);
        } else {
            vHolder.image_back.setImageResource(R.drawable.stories_frame);
        }
    }

    /**
     * A plain case-sensitive substring test of the message against the local user's stored name.
     */
    private boolean isContainName(String message) {
        Boolean is_contain = false;

        if (message.contains(MyApplication.getInstance().getPrefManager().getUser().getName()))
            is_contain = true;

        return is_contain;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so changes the caller makes show after it notifies the adapter.
        return messageArrayList.size();
    }

    /**
     * Runs on a new thread, so the caller returns before the stop finishes. It reads the static
     * vorbisPlayer when it runs: a playing or buffering player is stopped and is_stoping_voice
     * stays set; an already stopped player clears the flag; with no player at all the flag stays
     * set. Exceptions are only logged.
     */
    private void stopPlaying() {

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    if (vorbisPlayer != null && (vorbisPlayer.isPlaying() || vorbisPlayer.isBuffering())) {
                        vorbisPlayer.stop();
                        Log.i("Iran_Mafia", "adapter: voice stopped");

                    } else {
                        if (VoiceRoomActivity.is_stoping_voice)
                            Log.i("Iran_Mafia", "adapter: flag is true");
                        if (vorbisPlayer != null && vorbisPlayer.isStopped()) {
                            VoiceRoomActivity.is_stoping_voice = false;
                            Log.i("Iran_Mafia", "adapter: stopped before");
                        }

                    }

                } catch (Exception ex) {
                    Log.i("Iran_Mafia", "thread stop playing exception : " + ex.toString());
                    ex.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Stops only the instances still held by the four shared fields; drawables replaced during
     * earlier binds are not reached here.
     */
    public void stopAllAnimations() {
        if (cad != null && cad.isRunning()) {
            cad.stop();
        }
        if (dynamite_anim != null && dynamite_anim.isRunning()) {
            dynamite_anim.stop();
        }

        if (next_anim != null && next_anim.isRunning()) {
            next_anim.stop();
        }

        if (poison_anim != null && poison_anim.isRunning()) {
            poison_anim.stop();
        }
    }

    /**
     * onClick receives the tapped view (a row element from the adapter, or the whole row from
     * RecyclerTouchListener) and its position; onLongClick comes from the shooting target or a row
     * long press; onRequest reports a row whose reaction finished or whose sticker delay passed.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);

        void onRequest(int position);
    }

    /**
     * Looks up the row views once and resizes many of them in code from densityToPixel values,
     * overriding the layout sizes. Both row layouts must contain every id looked up here, with
     * image inside a ConstraintLayout and request inside a RelativeLayout, or the layout-param
     * casts fail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, name, counter, number, is_mason;
        CircleImageView image;
        ImageView image_back;
        ImageButton voice, stop_sound;
        ImageView image_level, img_gun;
        LottieAnimationView lavVoiceSpeaking;
        ImageView shooting_target, end_request_s, next_one;
        ImageView request, dynamite_icon, poison_icon, silence_user, reputation_icon, dead_bg, speak_icon, wait_speak, blood_hole;
        ImageView img_verified;

        public ViewHolder(View itemView) {
            super(itemView);


            message = itemView.findViewById(R.id.textOfChatBox);
            name = itemView.findViewById(R.id.nameOfChatBox);
            counter = itemView.findViewById(R.id.counterOfChatBox);
            image = itemView.findViewById(R.id.imageOfChatBox);
            image_back = itemView.findViewById(R.id.imageOfChatBoxBack);
            voice = itemView.findViewById(R.id.voiceOfChatBox);
            image_level = itemView.findViewById(R.id.imageLevelOfChatBox);
            lavVoiceSpeaking = itemView.findViewById(R.id.lavVoiceSpeaking);
            shooting_target = itemView.findViewById(R.id.shootingTargetOfChatBox);
            end_request_s = itemView.findViewById(R.id.endStatusSmallOfChatBox);
            next_one = itemView.findViewById(R.id.nextOneOfChatBox);
            number = itemView.findViewById(R.id.numberOfChatBox);
            is_mason = itemView.findViewById(R.id.masonOfChatBox);
            request = itemView.findViewById(R.id.requestOfChatBox);
            dynamite_icon = itemView.findViewById(R.id.dynamite);
            poison_icon = itemView.findViewById(R.id.poison);
            silence_user = itemView.findViewById(R.id.imageOfChatDeletedUser);
            reputation_icon = itemView.findViewById(R.id.reputationOfChatBox);
            stop_sound = itemView.findViewById(R.id.stopVoiceOfChatBox);
            dead_bg = itemView.findViewById(R.id.imageBackOfChatBox);
            speak_icon = itemView.findViewById(R.id.speakOfChatBox);
            wait_speak = itemView.findViewById(R.id.waitSpeaking);
            blood_hole = itemView.findViewById(R.id.bloodHoletOfChatBox);
            img_gun = itemView.findViewById(R.id.gunOfChatBox);
            img_verified = itemView.findViewById(R.id.img_verified_badge);

            counter.setTypeface(VoiceRoomActivity.tf);
            message.setTypeface(VoiceRoomActivity.tf);
            name.setTypeface(VoiceRoomActivity.tf);
            number.setTypeface(VoiceRoomActivity.tf);

            // Replaces the adapter's shared helper each time a holder is built; the sticker lookup
            // in onBindViewHolder uses whichever was set last.
            mySQLiteHelper = new MySQLiteHelper(mContext);
            int ProfileImageSize = MyApplication.getInstance().densityToPixel(4, false);
            ConstraintLayout.LayoutParams profileParam = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            profileParam.setMargins(ProfileImageSize, ProfileImageSize, ProfileImageSize, ProfileImageSize);
            image.setLayoutParams(profileParam);

            int requestBoxSize = MyApplication.getInstance().densityToPixel(75, false);
            MyApplication.getInstance().densityToPixel(5, false);
            RelativeLayout.LayoutParams requestParam = (RelativeLayout.LayoutParams) request.getLayoutParams();
            requestParam.height = requestBoxSize;
            requestParam.width = requestBoxSize;
            request.setLayoutParams(requestParam);

            // The avatar can be sized only after layout gives image_back a height; it becomes a
            // square two thirds of the frame's height. The listener removes itself first so it
            // runs once per holder. Example: a 100 px frame gives 100 - 33 = 67 px.
            image_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    image_back.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = image_back.getHeight();
                    int profileSize = height - (height / 3);
                    ConstraintLayout.LayoutParams profileParam = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    profileParam.height = profileSize;
                    profileParam.width = profileSize;
                    image.setLayoutParams(profileParam);
                }
            });

            int iconSize = MyApplication.getInstance().densityToPixel(28, false);
            number.getLayoutParams().height = iconSize;
            number.getLayoutParams().width = iconSize;
            is_mason.getLayoutParams().height = iconSize;
            is_mason.getLayoutParams().width = iconSize;
            end_request_s.getLayoutParams().height = iconSize;

            int reputationSize = MyApplication.getInstance().densityToPixel(35, false);
            reputation_icon.getLayoutParams().width = reputationSize;

            int levelSize = MyApplication.getInstance().densityToPixel(33, false);
            image_level.getLayoutParams().height = levelSize;
            image_level.getLayoutParams().width = levelSize;

            int speakSize = MyApplication.getInstance().densityToPixel(40, false);
            wait_speak.getLayoutParams().height = speakSize;
            img_gun.getLayoutParams().width = speakSize;

            int silenceSize = MyApplication.getInstance().densityToPixel(50, false);
            silence_user.getLayoutParams().height = silenceSize;

            int bloodHoleSize = MyApplication.getInstance().densityToPixel(55, false);
            blood_hole.getLayoutParams().width = bloodHoleSize;

            int textSize = MyApplication.getInstance().densityToPixel(65, false);
            message.getLayoutParams().width = textSize;

            int voiceWiggleSize = MyApplication.getInstance().densityToPixel(95, false);
            lavVoiceSpeaking.getLayoutParams().width = voiceWiggleSize;
            lavVoiceSpeaking.getLayoutParams().height = voiceWiggleSize;

        }
    }

    /**
     * Detects taps and long presses over the whole list with a GestureDetector. onSingleTapUp
     * returning true makes the detector report the up event of a tap, which triggers onClick with
     * the row under the finger, and a long press reports onLongClick. getChildAdapterPosition can
     * return RecyclerView.NO_POSITION (-1) for a row being removed.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // && short-circuits, so the detector sees only events that land on a row; touches in
            // empty space never reach it, and a long press starting there is not detected.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so the rows' own listeners still receive every event alongside
            // this listener.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}

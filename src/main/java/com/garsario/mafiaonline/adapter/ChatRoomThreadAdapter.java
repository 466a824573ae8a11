/*
 * Binds a game room's chat messages to RecyclerView cells that alternate between a right-hand and
 * a left-hand layout, each showing the sender's number, name, level badge, frame, role picture,
 * vote count, sticker, voice note and game-state icons. onBindViewHolder reads each Message and
 * its User together with static flags on RoomActivity (voting, end of game, waiting, dynamite and
 * poison targets) and uses helper methods to pick drawables or load remote images through Glide.
 * Taps on parts of a cell go to the ClickListener given to the constructor, along with the cell's
 * bound position. Voice notes are Base64-decoded and played through a static VorbisPlayer that
 * stopPlaying halts on a background thread, and stopAllAnimations stops the frame animations the
 * adapter started.
 */
package com.garsario.mafiaonline.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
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
import com.garsario.mafiaonline.activity.RoomActivity;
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

public class ChatRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Static, so every adapter instance and other classes share one player reference; the
     * constructor and each voice tap replace it, and stopPlaying acts on whichever player it holds
     * when its thread runs.
     */
    public static VorbisPlayer vorbisPlayer;
    private Handler handler = new Handler();
    /**
     * Handed to each VorbisPlayer created by a voice tap, together with the row position.
     */
    private Handler playBackHandler;
    /**
     * dynamite_anim and poison_anim hold only the most recently created animation for their target
     * row; a new bind stops the old one (if it is visible and running) before replacing the
     * reference.
     */
    CustomAnimationDrawableNew cad, dynamite_anim, poison_anim;
    /**
     * Assigned by every ViewHolder constructor, so this always refers to the helper made by the
     * latest holder, and bindStickerRequest uses that instance.
     */
    MySQLiteHelper mySQLiteHelper;

    /**
     * View type values returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int RIGHT = 1, LEFT = 0;

    private Context mContext;
    private ArrayList<Message> messageArrayList;
    /**
     * Loaded once in the constructor; this single Animation instance is started on the shooting
     * target of every living player while voting is on.
     */
    Animation animation;
    Animation stickerAnimation;

    /**
     * Largest fifth of the parent height seen so far; it only grows, and every new cell gets
     * exactly this height.
     */
    private int mimumHeight = 0;


    /**
     * Looks up every view of a cell once and fixes the pixel sizes of its icons, converting
     * density units through MyApplication. Being an inner class, it can read mContext and set the
     * adapter's mySQLiteHelper.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, name, counter, number;
        TextView is_mason;
        CircleImageView image;
        ImageView reputation_icon, blood_hole;
        ImageView end_request_s, end_request_b, dead_bg, img_gun, img_verified;
        ImageButton voice, stop_sound;

        ImageView image_back;
        ImageView shooting_target;
        ImageView image_level;
        ImageView silence_user, inquiry_icon;
        ConstraintLayout room;
        ImageView request;
        ImageView dynamite_icon;
        ImageView poison_icon;
        LottieAnimationView lavVoiceSpeaking;

        public ViewHolder(View view) {
            super(view);
            dead_bg = itemView.findViewById(R.id.imageBackOfChatBox);
            counter = itemView.findViewById(R.id.counterOfChatBox);
            name = itemView.findViewById(R.id.nameOfChatBox);
            image = itemView.findViewById(R.id.imageOfChatBox);
            image_back = itemView.findViewById(R.id.imageOfChatBoxBack);
            message = itemView.findViewById(R.id.textOfChatBox);
            voice = itemView.findViewById(R.id.voiceOfChatBox);
            lavVoiceSpeaking = itemView.findViewById(R.id.lavVoiceSpeaking);
            end_request_s = itemView.findViewById(R.id.endStatusSmallOfChatBox);
            end_request_b = itemView.findViewById(R.id.endStatusBigOfChatBox);
            shooting_target = itemView.findViewById(R.id.shootingTargetOfChatBox);
            blood_hole = itemView.findViewById(R.id.bloodHoletOfChatBox);
            stop_sound = itemView.findViewById(R.id.stopVoiceOfChatBox);
            is_mason = itemView.findViewById(R.id.masonOfChatBox);
            number = itemView.findViewById(R.id.numberOfChatBox);
            image_level = itemView.findViewById(R.id.imageLevelOfChatBox);
            request = itemView.findViewById(R.id.requestOfChatBox);
            dynamite_icon = itemView.findViewById(R.id.dynamite);
            poison_icon = itemView.findViewById(R.id.poison);
            room = itemView.findViewById(R.id.room);
            silence_user = itemView.findViewById(R.id.imageOfChatDeletedUser);
            reputation_icon = itemView.findViewById(R.id.reputationOfChatBox);
            inquiry_icon = itemView.findViewById(R.id.inquiryOfChatBox);
            img_gun = itemView.findViewById(R.id.gunOfChatBox);
            img_verified = itemView.findViewById(R.id.img_verified_badge);

            // Fonts come from the static RoomActivity.tf as it stands when each holder is built.
            counter.setTypeface(RoomActivity.tf);
            message.setTypeface(RoomActivity.tf);
            name.setTypeface(RoomActivity.tf);
            number.setTypeface(RoomActivity.tf);
            // Each new holder creates a helper and overwrites the adapter-level field with it.
            mySQLiteHelper = new MySQLiteHelper(mContext);

            // اندازه تصویر استیکر
            int imageSize = MyApplication.getInstance().densityToPixel(80, false);
            // The sticker view is made a fixed 80-unit square; the cast requires its parent in
            // both row layouts to be a RelativeLayout.
            RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) request.getLayoutParams();
            imageParam.height = imageSize;
            imageParam.width = imageSize;
            request.setLayoutParams(imageParam);

            // اندازه تصویر داخل قاب
            image_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener on its first call makes the size get computed once,
                    // after image_back has real dimensions (before layout its width and height
                    // read 0).
                    image_back.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int imageSize;
                    // The profile picture becomes a square two-thirds of the frame's smaller side:
                    // a frame 150 px wide and 180 px tall gives 150 - 150/3 = 100 px; integer
                    // division makes a 100 px side give 100 - 33 = 67.
                    if (image_back.getWidth() < image_back.getHeight()) {
                        imageSize = image_back.getWidth() - image_back.getWidth() / 3;
                    } else {
                        imageSize = image_back.getHeight() - image_back.getHeight() / 3;
                    }
                    // The profile picture's parent must be a ConstraintLayout for this cast to
                    // hold.
                    ConstraintLayout.LayoutParams imageParam = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    imageParam.height = imageSize;
                    imageParam.width = imageSize;
                    image.setLayoutParams(imageParam);
                }
            });

            // اندازه شماره
            int size = MyApplication.getInstance().densityToPixel(26, false);
            // One 26-unit size is shared by the number badge, the level badge, the mason label and
            // the height of the small end-request icon.
            number.getLayoutParams().height = size;
            number.getLayoutParams().width = size;
            image_level.getLayoutParams().height = size;
            image_level.getLayoutParams().width = size;
            is_mason.getLayoutParams().height = size;
            is_mason.getLayoutParams().width = size;
            end_request_s.getLayoutParams().height = size;

            // نمایش آیکن خاموش شده
            int img_disable_user_width = MyApplication.getInstance().densityToPixel(50, false);
            // For the silence, gun, star and grave icons only the width is set; their heights stay
            // as the layout defines them.
            silence_user.getLayoutParams().width = img_disable_user_width;

            // نمایش اسلحه
            int img_gun_width = MyApplication.getInstance().densityToPixel(35, false);
            img_gun.getLayoutParams().width = img_gun_width;

            // نمایش ستاره
            int img_reputation_width = MyApplication.getInstance().densityToPixel(32, false);
            reputation_icon.getLayoutParams().width = img_reputation_width;

            // نمایش گور
            int img_blood_hole_width = MyApplication.getInstance().densityToPixel(65, false);
            blood_hole.getLayoutParams().width = img_blood_hole_width;

            // size lavVoiceSpeaking
            int img_voice_size = MyApplication.getInstance().densityToPixel(75, false);
            lavVoiceSpeaking.getLayoutParams().width = img_voice_size;
            lavVoiceSpeaking.getLayoutParams().height = img_voice_size;
        }
    }

    /**
     * Stores the list, callbacks and context, replaces the shared static player, and loads the
     * voting and sticker animations once so every bind reuses them.
     */
    public ChatRoomThreadAdapter(Context mContext, ArrayList<Message> messageArrayList, Handler playBackHandler, VorbisPlayer vorbisPlayer, Activity activity, ClickListener clickListener) {
        this.mContext = mContext;
        this.messageArrayList = messageArrayList;
        this.playBackHandler = playBackHandler;
        ChatRoomThreadAdapter.vorbisPlayer = vorbisPlayer;
        this.clickListener = clickListener;
        this.activity = activity;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.myco_calling_anim);
        stickerAnimation = AnimationUtils.loadAnimation(mContext, R.anim.sticker_animation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A parent 1000 px tall gives 200 px. Because mimumHeight never shrinks, a later holder
        // never gets a smaller height than an earlier one.
        int cellHeight = parent.getHeight() / 5;
        // Both branches differ only in the layout they inflate.
        if (viewType == RIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_right_chat, parent, false);
            if (cellHeight > mimumHeight) {
                mimumHeight = cellHeight;
            }
            view.setMinimumHeight(mimumHeight);
            // Writing the layout height, not just the minimum, makes cells a fixed height rather
            // than sized to their content.
            view.getLayoutParams().height = mimumHeight;
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_left_chat, parent, false);
            if (cellHeight > mimumHeight) {
                mimumHeight = cellHeight;
            }
            view.setMinimumHeight(mimumHeight);
            view.getLayoutParams().height = mimumHeight;
            return new ViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2, 4 … use the right layout and 1, 3, 5 … the left, whoever sent the
        // message, so inserting or removing one item flips the side of every later cell.
        if (position % 2 == 0) {
            return RIGHT;
        } else {
            return LEFT;
        }
    }

    /**
     * Holders are recycled, so nearly every view is set both ways here: each branch that shows a
     * view has a counterpart that hides or resets it. The helper calls near the middle run after
     * the text and name are set and may overwrite them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The sender's User is used below without a null check, so a message needs a non-null
        // user.
        Message message = messageArrayList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        User user = message.getUser();

        // Hidden first; bindUserRoleAndImage shows it again for dead players.
        viewHolder.dead_bg.setVisibility(View.GONE);

        if (message.getEnd_request()) {
            // The large end-request icon is used only when the message carries no text, voice note
            // or request status; otherwise the small one appears beside the content.
            if (message.getMessage() == null && message.getVoice_message() == null && message.getRequest_status() == null) {
                viewHolder.end_request_s.setVisibility(View.GONE);
                viewHolder.end_request_b.setVisibility(View.VISIBLE);
            } else {
                viewHolder.end_request_s.setVisibility(View.VISIBLE);
                viewHolder.end_request_b.setVisibility(View.GONE);
            }
        } else {
            viewHolder.end_request_s.setVisibility(View.GONE);
            viewHolder.end_request_b.setVisibility(View.GONE);
        }

        if (message.getMessage() != null) {
            viewHolder.message.setText(message.getMessage());
            viewHolder.message.setVisibility(View.VISIBLE);
            // فعال کردن مجدد تاچ در تکست مسیج
            viewHolder.message.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While there is text, touching it asks the list not to intercept, so
                    // ScrollingMovementMethod can scroll long text inside the cell; returning
                    // false lets the TextView still handle the event.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        } else {
            viewHolder.message.setText("");
            // غیر فعال کردن تاچ در تکست مسیج
            viewHolder.message.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // For an empty message the touch is consumed (true) and the list may intercept
                    // again, so the hidden text view takes no part in scrolling.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            });
            viewHolder.message.setVisibility(View.GONE);
        }
        // Gravity is reset to centre on each bind; the voice-note and sticker branches later
        // switch it to bottom.
        viewHolder.message.setMovementMethod(new ScrollingMovementMethod());
        viewHolder.message.setGravity(Gravity.CENTER);

        // نمایش شماره
        if (user.getUser_number() != null && !RoomActivity.isUserWaiting) {
            // پس زمینه شماره بر اساس وضعیت آنلاین
            switch (user.getOn_off()) {
                // On/off value 0 gives the offline background, 1 the online one, and any other
                // value the neutral number background.
                case 0:
                    viewHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_offline_back));
                    break;
                case 1:
                    viewHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_online_back));
                    break;
                default:
                    viewHolder.number.setBackground(mContext.getResources().getDrawable(R.drawable.chatroom_number_back));
            }
            viewHolder.number.setVisibility(View.VISIBLE);
            // String.valueOf makes setText receive text; handing it an int would make TextView
            // treat the number as a string resource id.
            viewHolder.number.setText(String.valueOf(user.getUser_number()));
        } else {
            viewHolder.number.setVisibility(View.GONE);
        }

        // عضویت در فراماسونری
        if (user.getIs_mason() != null && (user.getIs_mason() == null || user.getIs_mason()) && !RoomActivity.isUserWaiting) {
            viewHolder.is_mason.setVisibility(View.VISIBLE);
        } else {
            viewHolder.is_mason.setVisibility(View.GONE);
        }

        // تعیین اسم
        if (user.getName() != null && !user.getName().equals("null")) {
            viewHolder.name.setText(user.getName());
        } else {
            viewHolder.name.setText("بدون نام");
        }

        // تعیین رنگ نام
        viewHolder.name.setTextColor(ContextCompat.getColor(activity, R.color.no_color));

        // Role of the local user, read from preferences; it decides the mafia-only backgrounds
        // further down.
        String my_role = MyApplication.getInstance().getPrefManager().getUser().getRole();
        Integer.parseInt(RoomActivity.room_code);

        // نمایش ستاره
        if (user.getIs_supervisor() != null && user.getIs_supervisor()) {
            viewHolder.reputation_icon.setVisibility(View.VISIBLE);
            // دریافت ستاره
            if (user.getStar_id() != null && !user.getStar_id().equals("0")) {
                // The star URL is made by replacing every "_id" in Config.BASE_STAR_IP with the
                // star id; a null or "0" id falls back to the built-in star.
                String starImageUrl = Config.BASE_STAR_IP.replace("_id", user.getStar_id());
                loadImage(viewHolder.reputation_icon, starImageUrl, R.drawable.star_icon);
            } else {
                viewHolder.reputation_icon.setImageResource(R.drawable.star_icon);
            }
        } else {
            viewHolder.reputation_icon.setVisibility(View.GONE);
        }

        // تایید هویت (تیک آبی)
        if (user.isVerified() && user.isVerified()) {
            viewHolder.img_verified.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_verified.setVisibility(View.GONE);
        }

        // تعیین سطح
        bindUserLevel(viewHolder, user);

        // تعیین قاب
        bindUserFrame(viewHolder, user);

        // تعیین نقش
        bindUserRoleAndImage(viewHolder, user);

        // خاموش شدن میکروفن
        if (user.getIs_block() != null && user.getIs_block()
                && (user.getRole() != null && !user.getRole().toLowerCase().contains("dead")) && !RoomActivity.endOfGame
        ) {
            // The silence icon shows only for a blocked player whose known role does not contain
            // "dead" (any case) while the game is still running; a null role hides it.
            viewHolder.silence_user.setVisibility(View.VISIBLE);
        } else {
            viewHolder.silence_user.setVisibility(View.GONE);
        }

        // تاچ تصویر پروفایل
        viewHolder.image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asking the list not to intercept lets the picture's own click and long-click
                // listeners receive the gesture; returning false leaves the event to them.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // لانگ کلیک
        viewHolder.room.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Every listener in this method reports the position captured when the row was
                // bound.
                clickListener.onLongClick(view, position);
                return true;
            }
        });

        // کلیک پروفایل
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position); // کلیک
            }
        });
        viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(view, position); // لانگ کلیک
                return true;
            }
        });

        // کلیک اسم
        if (RoomActivity.current_status % 10 == 1 || RoomActivity.chatRoomId.equals("0") || RoomActivity.endOfGame) {
            viewHolder.name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view, position); // کلیک
                }
            });
        } else {
            viewHolder.name.setOnTouchListener(null);
            viewHolder.name.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off again after it.
            viewHolder.name.setClickable(false);
        }

        // نمایش صدا
        if (message.getVoice_message() == null) {
            viewHolder.voice.setVisibility(View.GONE);
            viewHolder.stop_sound.setVisibility(View.GONE);
            viewHolder.lavVoiceSpeaking.cancelAnimation();
            viewHolder.lavVoiceSpeaking.setVisibility(View.GONE);
        } else {
            // Voice status 1 shows ic_play, and 2 or null shows play_default; any other value
            // leaves whatever image the recycled button already had.
            if (message.getVoice_status() != null) {
                if (message.getVoice_status() == 1) {
                    viewHolder.voice.setImageResource(R.drawable.ic_play);
                } else if (message.getVoice_status() == 2) {
                    viewHolder.voice.setImageResource(R.drawable.play_default);
                }
            } else {
                viewHolder.voice.setImageResource(R.drawable.play_default);
            }
            // Each bind puts the row in the idle voice state: play button shown, stop button and
            // speaking animation hidden.
            viewHolder.voice.setVisibility(View.VISIBLE);
            viewHolder.lavVoiceSpeaking.cancelAnimation();
            viewHolder.lavVoiceSpeaking.setVisibility(View.GONE);
            viewHolder.stop_sound.setVisibility(View.GONE);

            // اگر متن زیر صدا وجود دارد
            if (message.getMessage() != null) {
                // Text that accompanies a voice note is aligned to the bottom instead of centred.
                viewHolder.message.setGravity(Gravity.BOTTOM);
            }
        }

        // انیمیشن رای گیری
        if (RoomActivity.voting_flag) {
            if (user.getRole() != null) {
                if (!user.getRole().toLowerCase().contains("dead")) {
                    viewHolder.shooting_target.setVisibility(View.VISIBLE);
                    viewHolder.shooting_target.startAnimation(animation);
                } else {
                    viewHolder.shooting_target.setVisibility(View.GONE);
                }
            } else {
                viewHolder.shooting_target.setVisibility(View.GONE);
            }
        } else {
            viewHolder.shooting_target.setVisibility(View.GONE);
        }


        // ایجاد شمارنده رای
        if (user.getVote() != null) {
            // A count of 0 or null hides the counter with INVISIBLE, which keeps its layout space
            // so the cell does not shift when votes appear.
            if (user.getVote() > 0) {
                viewHolder.counter.setVisibility(View.VISIBLE);
                String counterText = String.valueOf(user.getVote());
                viewHolder.counter.setText(counterText);
                // Dark grey marks votes while voting is locked; white otherwise.
                if (RoomActivity.lock_voting) {
                    viewHolder.counter.setTextColor(Color.DKGRAY);
                } else {
                    viewHolder.counter.setTextColor(Color.WHITE);
                }
            } else {
                viewHolder.counter.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.counter.setVisibility(View.INVISIBLE);
        }

        // مشخص کردن پیام جدید با بک گراند
        if (RoomActivity.newMessagePositin != -1 && RoomActivity.newMessagePositin == position) {
            // isContainName is a plain substring test, so a local name "Ali" also matches a
            // message containing "Alison".
            if (message.getMessage() != null && isContainName(message.getMessage())) {
                if (my_role != null && my_role.toLowerCase().contains("mafia") && user.getRole().toLowerCase().contains("mafia")) {
                    viewHolder.room.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_green_mafia));// مافیا
                } else {
                    viewHolder.room.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_new_message_green));// سبز
                }
            } else {
                if (my_role != null && my_role.toLowerCase().contains("mafia") && user.getRole().toLowerCase().contains("mafia")) {
                    viewHolder.room.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_red_mafia));// مافیا
                } else {
                    viewHolder.room.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_new_message_red));// قرمز
                }
            }
        } else {
            // Outside voting, mafia senders get the mafia shape only when the local user is mafia
            // too; during voting every row gets the voting shape.
            if (!RoomActivity.voting_flag) {// مافیا - شهروند
                if (user.getRole() != null) {
                    if (my_role != null && my_role.toLowerCase().contains("mafia") && user.getRole().toLowerCase().contains("mafia")) {
                        viewHolder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_mafia));// مافیا
                    } else {
                        viewHolder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape));
                    }
                } else {
                    viewHolder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape));
                }
            } else {
                viewHolder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.chatroomshape_voting));// رای گیری
            }
        }

        // نمایش تصویر اسلحه
        if (message.getShotType() > 0) {
            viewHolder.img_gun.setVisibility(View.VISIBLE);

            if (message.getShotType() == 1) {
                String gunImageUrl = Config.BASE_GUN_IP.replace("_id", user.getGun_id());
                loadImage(viewHolder.img_gun, gunImageUrl, R.drawable.gun_icon);
            } else {
                viewHolder.img_gun.setImageResource(R.drawable.fake_gun_icon);
            }

            // کلیک
            viewHolder.img_gun.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            viewHolder.img_gun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view, position); // کلیک
                }
            });
        } else {
            viewHolder.img_gun.setVisibility(View.GONE);
        }

        // کلیک هدف
        viewHolder.shooting_target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position); // کلیک
            }
        });
        viewHolder.shooting_target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(view, position); // لانگ کلیک
                return true;
            }
        });

        // نمایش درخواست استیکر
        viewHolder.request.setImageResource(0);
        // With the line above, this clears any image and background left from a previous bind, so
        // a recycled row shows no old sticker while a new one loads.
        viewHolder.request.setBackgroundResource(0);
        bindStickerRequest(viewHolder, message, position);

        // نمایش آیکون دینامیت گرفته شده
        if (RoomActivity.d_selected_id != -1 && RoomActivity.d_selected_id != 0 && !RoomActivity.isUserWaiting) {
            if (String.valueOf(RoomActivity.d_selected_id).equals(user.getId())) {
                // The previous animation is stopped before the field is replaced, because once
                // replaced the adapter no longer holds a reference that could stop it.
                if (dynamite_anim != null && dynamite_anim.isVisible() && dynamite_anim.isRunning()) {
                    dynamite_anim.stop();
                }
                // The start and finish callbacks are left empty; the drawable only serves as a
                // looping background.
                dynamite_anim = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.dynamite_animation)) {
                    @Override
                    public void onAnimationFinish() {

                    }

                    @Override
                    public void onAnimationStart() {

                    }
                };
                viewHolder.dynamite_icon.setBackground(dynamite_anim);
                viewHolder.dynamite_icon.setVisibility(View.VISIBLE);
                dynamite_anim.setOneShot(false);
                dynamite_anim.start();

                // قابلیت کلیک روی دینامیت
                if (String.valueOf(RoomActivity.d_selected_id).equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                    viewHolder.dynamite_icon.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    viewHolder.dynamite_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickListener.onClick(view, position); // کلیک
                        }
                    });
                } else {
                    viewHolder.dynamite_icon.setOnClickListener(null);
                }
            } else {
                viewHolder.dynamite_icon.setVisibility(View.GONE);
            }
        } else {
            // With no target, the last dynamite animation is stopped and the icon hidden.
            if (dynamite_anim != null && dynamite_anim.isVisible() && dynamite_anim.isRunning()) {
                dynamite_anim.stop();
            }
            // مخفی کردن آیکون دینامیت
            viewHolder.dynamite_icon.setVisibility(View.GONE);
        }

        // نمایش آیکون پویزن گرفته شده
        if (RoomActivity.p_selected_id != -1 && RoomActivity.p_selected_id != 0 && !RoomActivity.isUserWaiting) {
            if (String.valueOf(RoomActivity.p_selected_id).equals(user.getId())) {
                if (poison_anim != null && poison_anim.isVisible() && poison_anim.isRunning()) {
                    poison_anim.stop();
                }
                poison_anim = new CustomAnimationDrawableNew((AnimationDrawable) mContext.getResources().getDrawable(R.drawable.poison_animation)) {
                    @Override
                    public void onAnimationFinish() {

                    }

                    @Override
                    public void onAnimationStart() {

                    }
                };
                viewHolder.poison_icon.setBackground(poison_anim);
                viewHolder.poison_icon.setVisibility(View.VISIBLE);
                poison_anim.setOneShot(false);
                poison_anim.start();
            } else {
                viewHolder.poison_icon.setVisibility(View.GONE);
            }
        } else {
            if (poison_anim != null && poison_anim.isVisible() && poison_anim.isRunning()) {
                poison_anim.stop();
            }
            // مخفی کردن آیکون پویزن
            viewHolder.poison_icon.setVisibility(View.GONE);
        }

        // The inquiry icon shows only while the inquiry timer runs and the message's inquiry flag
        // is true; null counts as false.
        if (RoomActivity.inquiryTimerIsRunning) {
            if (message.getInquiry_request() != null) {
                if (message.getInquiry_request()) {
                    viewHolder.inquiry_icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.inquiry_icon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.inquiry_icon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.inquiry_icon.setVisibility(View.GONE);
        }

        // برای توقف صدا
        viewHolder.stop_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stops repeated taps from starting several stop threads; stopPlaying
                // clears it itself only when it finds the player already stopped.
                if (!RoomActivity.is_stopping_voice) {
                    RoomActivity.is_stopping_voice = true;
                    stopPlaying();
                }
            }
        });
        // پخش صدا
        viewHolder.voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Iran_Mafia", "onClick: 0");
                if (message.getVoice_message() != null) {
                    try {
                        // The button works as a toggle: if some note is marked as playing and no
                        // stop is under way, the tap stops it. When nothing is marked as playing,
                        // or a stop is already under way, the tap starts this note.
                        if (!RoomActivity.is_stopping_voice && RoomActivity.playing_sound_position != -1) {
                            RoomActivity.is_stopping_voice = true;
                            stopPlaying();
                        } else {
                            viewHolder.voice.setVisibility(View.GONE);
                            viewHolder.stop_sound.setVisibility(View.VISIBLE);
                            viewHolder.lavVoiceSpeaking.setVisibility(View.VISIBLE);
                            // Status 1 makes a later bind of this row show the ic_play image.
                            message.setVoice_status(1);
                            viewHolder.lavVoiceSpeaking.playAnimation();
                            // The note is Base64 text; malformed input throws
                            // IllegalArgumentException; the catch below logs it and resets the row.
                            byte[] soundBytes = Base64.decode(message.getVoice_message(), Base64.DEFAULT);
                            InputStream inputStream = new ByteArrayInputStream(soundBytes);
                            // The row position is recorded before playback starts, and is also
                            // handed to the new player along with playBackHandler.
                            RoomActivity.playing_sound_position = position;
                            // This replaces the shared static reference, so stopPlaying afterwards
                            // acts on the new player.
                            vorbisPlayer = new org.xiph.vorbis.player.VorbisPlayer(inputStream, playBackHandler, position);
                            vorbisPlayer.start();
                        }
                    } catch (Exception e) {
                        Log.i("Iran_Mafia", "thread stop playing exception : " + e.toString());
                        e.printStackTrace();
                        // The playing mark is cleared only if it points at this row, leaving
                        // another row's mark alone; then status 2 and the idle buttons are
                        // restored.
                        if (RoomActivity.playing_sound_position == position)
                            RoomActivity.playing_sound_position = -1;
                        message.setVoice_status(2);
                        viewHolder.lavVoiceSpeaking.cancelAnimation();
                        viewHolder.lavVoiceSpeaking.setVisibility(View.GONE);
                        viewHolder.stop_sound.setVisibility(View.GONE);
                        viewHolder.voice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The level badge is hidden when the local preference hides levels, when the level is null, or
     * when the sender hides their own level; otherwise Glide loads the drawable chosen by
     * getLevelDrawable.
     */
    private void bindUserLevel(ViewHolder holder, User user) {
        // سطح
        if (!MyApplication.getInstance().getPrefManager().getUserHideLevel() && user.getLevel() != null && !user.getHide_level()) {
            holder.image_level.setVisibility(View.VISIBLE);

            int drawableRes = getLevelDrawable(user.getLevel());
            Glide.with(mContext)
                    .load(drawableRes)
                    .placeholder(R.drawable.ic_level0)
                    .into(holder.image_level);
        } else {
            holder.image_level.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a badge by range, with a coarser step in each higher range. Below 100 the step is 10:
     * 37/10 = 3 gives ic_level30, and 50 to 99 give ic_level50. Java integer division truncates
     * toward zero, so -5 gives ic_level0 while -15 (quotient -1) gives ic_level50.
     */
    private int getLevelDrawable(int level) {
        if (level < 100) {
            switch (level / 10) {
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
            // Levels 100 to 399 step by 50: 120/50 = 2 gives ic_level100, 250/50 = 5 gives
            // ic_level250, and 300 to 399 (quotients 6 and 7) fall to ic_level300.
            switch (level / 50) {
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
            // Levels 400 to 1499 step by 200: 700/200 = 3 gives ic_level600, and 1000 to 1499
            // (quotients 5 to 7) give ic_level1000.
            switch (level / 200) {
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
            // Levels 1500 to 3999 step by 500: 2600/500 = 5 gives ic_level2500, and 3000 to 3999
            // give ic_level3000.
            switch (level / 500) {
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
            // Levels 4000 to 11999 step by 1000: quotients 4 to 9 map to ic_level4000 through
            // ic_level9000, and 10000 to 11999 give ic_level10000.
            switch (level / 1000) {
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
            // From 12000 each badge spans 2000, done by paired cases: 13500/1000 = 13 gives
            // ic_level_12k, and 20000 to 21999 give ic_level_20k.
            switch (level / 1000) {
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
            // Levels 22000 to 31999 work the same way: 25900 gives ic_level_24k, and 30000 to
            // 31999 give ic_level_30k.
            switch (level / 1000) {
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
            // Every level of 40000 and above, for example 95000 (quotient 95), gives ic_level_40k.
            switch (level / 1000) {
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
     * Turns the special type into a frame id for Config.BASE_FRAMES_IP: 2 and 3 both become "2", 4
     * to 99 become "4", 0 keeps the built-in frame, and any other value (1, 100 and up, negatives)
     * is used as is, so 57 gives "4" and 150 gives "150".
     */
    private void bindUserFrame(ViewHolder holder, User user) {
        // دریافت قاب
        String especialImageUrl = String.valueOf(user.getEspecial_type());

        // تغییر قاب بر اساس مقدار متفاوت
        int especialType = user.getEspecial_type();
        if (especialType == 2 || especialType == 3) {
            especialImageUrl = "2";
        }
        if (especialType >= 4 && especialType < 100) {
            especialImageUrl = "4";
        }

        if (!especialImageUrl.equals("0")) {
            String frameImageUrl = Config.BASE_FRAMES_IP.replace("_id", especialImageUrl);
            loadImage(holder.image_back, frameImageUrl, R.drawable.stories_frame);
        } else {
            holder.image_back.setImageResource(R.drawable.stories_frame);
        }
    }

    /**
     * Chooses the profile picture from both roles, marks dead players with a dark background and a
     * grave image, and sets the final name colour.
     */
    private void bindUserRoleAndImage(ViewHolder holder, User user) {
        String userRole = user.getRole();
        String myRole = MyApplication.getInstance().getPrefManager().getUser().getRole();

        boolean isDead = userRole != null && userRole.toLowerCase().contains("dead");

        // تعیین نقش (Image)
        if (myRole != null && userRole != null) {
            // When both roles are known, the first matching case wins: after the game every player
            // shows their role image; a living civilian shows their photo; the local user's own
            // row shows their photo; dead civilians and mafia show a red mark unless show_roles is
            // set; everyone else shows their role image.
            if (RoomActivity.endOfGame) {
                int roleDrawable = getRoleDrawable(userRole, user);
                holder.image.setImageResource(roleDrawable);
            } else if (userRole.equalsIgnoreCase("civilian") && !isDead) {
                if (user.getImage() != null) {
                    holder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
                } else {
                    holder.image.setImageResource(R.drawable.ic_exclamation_mark);
                }
            } else if (user.getId().equals(MyApplication.getInstance().getPrefManager().getUser().getId())) {
                holder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
            } else if (!RoomActivity.show_roles && (userRole.equals("CivilianDead") || userRole.equals("MafiaDead"))) {
                holder.image.setImageResource(R.mipmap.exclamination_red);
            } else {
                int roleDrawable = getRoleDrawable(userRole, user);
                holder.image.setImageResource(roleDrawable);
            }
        } else {
            if (user.getImage() != null) {
                holder.image.setImageBitmap(MyApplication.getInstance().StringToBitMap(user.getImage()));
            } else {
                holder.image.setImageResource(R.drawable.ic_exclamation_mark);
            }
        }

        // تنظیم Background پوسترهای مرگ و Blood Hole
        if (isDead && !RoomActivity.endOfGame) {
            holder.dead_bg.setVisibility(View.VISIBLE);
            // This runs after onBindViewHolder has set the message text, so a dead player's text
            // is blanked while the game lasts.
            holder.message.setText("");
            holder.blood_hole.setVisibility(View.VISIBLE);

            // تصویر گور
            if (user.getTombstone_id() != null && !user.getTombstone_id().equals("0")) {
                String tombstoneImageUrl = Config.BASE_TOMBS_IP.replace("_id", user.getTombstone_id());
                loadImage(holder.blood_hole, tombstoneImageUrl, R.drawable.blood_hole);
            } else {
                holder.blood_hole.setImageResource(R.drawable.blood_hole);
            }
        } else {
            holder.blood_hole.setVisibility(View.GONE);
            // Clearing the Glide target cancels any pending tombstone load from an earlier bind of
            // this recycled view.
            Glide.with(mContext).clear(holder.blood_hole);

            // After the game, dead players keep the dark background but get no grave image.
            if (isDead && RoomActivity.endOfGame) {
                holder.dead_bg.setVisibility(View.VISIBLE);
            } else {
                holder.dead_bg.setVisibility(View.GONE);
            }
        }

        // تعیین رنگ نام
        if (myRole != null && myRole.toLowerCase().contains("mafia") &&
                userRole != null && userRole.toLowerCase().contains("mafia")) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.red_mafia_name));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.no_color));
        }
    }

    /**
     * Decodes the Base64 photo to bytes and lets Glide display them; a null or blank string, a
     * failed decode, or a failed load all end in the exclamation-mark image.
     */
    private void loadProfileImage(ViewHolder holder, User user) {
        if (user.getImage() != null && !user.getImage().trim().isEmpty()) {
            try {
                byte[] imageBytes = Base64.decode(user.getImage(), Base64.DEFAULT);

                Glide.with(mContext)
                        .load(imageBytes)
                        .error(R.drawable.ic_exclamation_mark)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .into(holder.image);
            } catch (IllegalArgumentException e) {
                Log.e("Iran_Mafia", "Failed to decode Base64 image for user: " + user.getName(), e);
                Glide.with(mContext)
                        .load(R.drawable.ic_exclamation_mark)
                        .dontAnimate()
                        .into(holder.image);
            }
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_exclamation_mark)
                    .dontAnimate()
                    .into(holder.image);
        }
    }

    /**
     * The model is an Object so any Glide source (URL string, resource, bytes) can be passed; the
     * same resource serves as placeholder and error image, and DiskCacheStrategy.ALL caches both
     * the original and the resized data.
     */
    private void loadImage(ImageView imageView, Object url, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Matches the role exactly and case-sensitively; each role and its "Dead" form share one
     * image, unknown roles give the exclamation mark, and a null role gives 0, which
     * setImageResource treats as no image.
     */
    private int getRoleDrawable(String role, User user) {
        if (role == null) return 0;

        switch (role) {
            case "SuspectDead":
            case "Suspect":
                return R.drawable.suspect;

            case "HunterDead":
            case "Hunter":
                return R.drawable.hunter;

            case "ProfessorDead":
            case "Professor":
                return R.drawable.professor;

            case "MafiaDead":
            case "Mafia":
                return R.drawable.ic_mafia2;

            case "HackerDead":
            case "Hacker":
                return R.drawable.ic_hacker;

            case "InvestigatorDead":
            case "Investigator":
                return R.drawable.investigator;

            case "ZodiacDead":
            case "Zodiac":
                return R.drawable.zoodiac;

            case "InterrogatorDead":
            case "Interrogator":
                return R.drawable.interrogator;

            case "SniperDead":
            case "Sniper":
                return R.drawable.ic_sniper2;

            case "Mayor":
            case "MayorDead":
                return R.drawable.ic_mayor;

            case "PoliceDead":
            case "Police":
                return R.drawable.ic_police2;

            case "Civilian":
            case "CivilianDead":
                return R.drawable.ic_civilian2;

            case "Nostradamus":
            case "NostradamusDead":
                return R.drawable.nostradamus;

            case "ConstantineDead":
            case "Constantine":
                return R.drawable.constantine;

            case "Kane":
            case "KaneDead":
                return R.drawable.citizen_kane;

            case "Genius":
            case "GeniusDead":
                return R.drawable.ic_genius;

            case "Armored":
            case "ArmoredDead":
                // Any guard selection other than -1 switches both armoured forms to the guard
                // image.
                if (RoomActivity.guard_selected_id != -1) {
                    return R.drawable.guard;
                } else {
                    return R.drawable.ic_armored2;
                }

            case "Gunman":
            case "GunmanDead":
                return R.drawable.gunman;

            case "JackSparrow":
            case "JackSparrowDead":
                return R.drawable.jack_sparrow;

            case "Mason":
            case "MasonDead":
                return R.drawable.ic_mason;

            case "NoArmor":
                // NoArmor has no "Dead" case, so "NoArmorDead" falls through to the default image.
                if (RoomActivity.guard_selected_id != -1) {
                    return R.drawable.no_guard;
                } else {
                    return R.drawable.ic_no_armor;
                }

            case "Doctor":
            case "DoctorDead":
                return R.drawable.ic_doctor2;

            case "Traitor":
            case "TraitorDead":
                return R.drawable.traitor;

            case "Slaughter":
            case "SlaughterDead":
                return R.drawable.slaughter;

            case "MafiaSpy":
            case "MafiaSpyDead":
                return R.drawable.mafia_spy;

            case "MafiaBoss":
            case "MafiaBossDead":
                // Any god selection other than -1 switches both boss forms to the alternative
                // image.
                if (RoomActivity.god_selected_id != -1) {
                    return R.drawable.mafia_god;
                } else {
                    return R.drawable.ic_mafia_boss2;
                }

            case "MafiaDynamite":
            case "MafiaDynamiteDead":
                return R.drawable.mafia_dynamite;

            case "MafiaKiller":
            case "MafiaKillerDead":
                return R.drawable.ic_mafia_killer;

            case "MafiaPoison":
            case "MafiaPoisonDead":
                return R.drawable.mafia_poison;

            case "MafiaThief":
            case "MafiaThiefDead":
                return R.drawable.mafia_thief;

            case "MafiaJoker":
            case "MafiaJokerDead":
                return R.drawable.mafia_joker;

            case "MafiaDoctor":
            case "MafiaDoctorDead":
                return R.drawable.mafia_doctor;

            case "MafiaWizard":
            case "MafiaWizardDead":
                return R.drawable.mafia_wizard;

            default:
                return R.drawable.ic_exclamation_mark;
        }
    }

    private void bindStickerRequest(ViewHolder holder, Message message, int position) {
        // A request status above 5 is treated as a sticker id; values up to 5, or null, hide the
        // sticker view.
        if (message.getRequest_status() != null && message.getRequest_status() > 5) {
            Integer stickerId = message.getRequest_status();
            holder.message.setGravity(Gravity.BOTTOM);
            holder.request.setVisibility(View.VISIBLE);

            byte[] stickerImage = null;

            // The local database is checked first; only when it has no bytes for the id is the
            // sticker fetched over the network.
            if (mySQLiteHelper.stickerExists(stickerId)) {
                stickerImage = mySQLiteHelper.getStickerImageBytes(stickerId);
            }

            if (stickerImage != null) {
                Glide.with(mContext)
                        .load(stickerImage)
                        .into(holder.request);
            } else {
                // The sticker URL is the base address plus "/stickers/", the id and ".webp", so id
                // 42 gives ".../stickers/42.webp"; a failed load shows the smile icon.
                String stickerUrl = Config.BASE_STICKERS_IP + "/stickers/" + stickerId + ".webp";
                Log.d("Iran_Mafia", "Loading sticker from URL: " + stickerUrl);

                Glide.with(mContext)
                        .load(stickerUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.smile_icon)
                        .into(holder.request);
            }

            // The shared sticker animation restarts on every bind that shows a sticker.
            holder.request.startAnimation(stickerAnimation);
        } else {
            holder.request.setVisibility(View.GONE);
            // Clearing the animation keeps a recycled row that no longer shows a sticker from
            // carrying on the previous animation.
            holder.request.clearAnimation();
        }
    }

    private boolean isContainName(String message) {
        // Case-sensitive substring test against the local user's name, read again on each call; a
        // null name makes String.contains throw NullPointerException.
        return message.contains(MyApplication.getInstance().getPrefManager().getUser().getName());
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    /**
     * Does the stop on a new thread, off the thread that handled the click. If the player is
     * playing or buffering it is stopped; if it is already stopped, is_stopping_voice is cleared.
     * Exceptions are only logged.
     */
    private void stopPlaying() {
        Thread td = new Thread() {
            public void run() {
                try {
                    // The static reference is read when the thread runs, so the stop reaches
                    // whichever player is current at that moment.
                    if (vorbisPlayer != null && (vorbisPlayer.isPlaying() || vorbisPlayer.isBuffering())) {
                        vorbisPlayer.stop();
                        Log.i("Iran_Mafia", "adapter: stopped");
                    } else {
                        if (RoomActivity.is_stopping_voice) {
                            Log.i("Iran_Mafia", "adapter: flag is true");
                        }
                        if (vorbisPlayer != null && vorbisPlayer.isStopped()) {
                            RoomActivity.is_stopping_voice = false;
                            Log.i("Iran_Mafia", "adapter: stopped before");
                        }
                    }
                } catch (Exception e) {
                    Log.i("Iran_Mafia", "thread stop playing exception : " + e.toString());
                    e.printStackTrace();
                }
            }
        };
        td.start();
    }

    /**
     * Turns taps and long presses anywhere on a row into ClickListener calls, using a
     * GestureDetector fed from onInterceptTouchEvent.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on tap-up is what makes gestureDetector.onTouchEvent return
                    // true for a completed single tap, which triggers onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row
                        // that is being removed or not yet laid out.
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The child check comes first, so touches outside every row are never fed to the
            // detector.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always returning false lets every event still reach the row's own views; a tap is
            // reported here as a side effect.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    //region interface
    public interface ClickListener {
        /**
         * Receives the touched view and a position: the one captured at bind time, or from
         * getChildAdapterPosition in RecyclerTouchListener.
         */
        void onClick(View view, int position);

        void onLongClick(View view, int position);

        void onRequest(int stickerPosition);
    }

    /**
     * Set by the constructor and called by every click handler the adapter installs without a null
     * check, so it must be non-null.
     */
    ClickListener clickListener;
    //endregion interface

    public void stopAllAnimations() {
        // Stops only the frame animations the three fields currently reference; the view
        // animations on targets and stickers are left running.
        if (cad != null && cad.isRunning()) {
            cad.stop();
        }
        if (dynamite_anim != null && dynamite_anim.isRunning()) {
            dynamite_anim.stop();
        }
        if (poison_anim != null && poison_anim.isRunning()) {
            poison_anim.stop();
        }
    }
}

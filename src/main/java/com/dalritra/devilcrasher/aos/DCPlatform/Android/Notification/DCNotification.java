/*
 * Turns notification data into a ready-to-post Android notification builder, and also rides back
 * into MainActivity as the payload of the tap intent. Callers construct it with a Context, a mode
 * and a layout choice, then call layout() with the decoded icon and big-picture bitmaps. layout()
 * picks normal or custom content and, by SDK level, fills either the channel-bound platform
 * Notification.Builder or the channel-less NotificationCompat.Builder. Every builder gets its
 * content intent from getPendingIntent(), which parcels this object, so the activity receives the
 * superclass fields followed by mMode and mLayout, but no Context.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Util.DCUtilManager;
import com.dalritra.devilcrasher.aos.MainActivity;
import com.dalritra.devilcrasher.aos.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DCNotification extends DCNotificationData {
    /**
     * Key used twice in the tap intent: once for this object inside the inner Bundle and once for
     * that Bundle as an intent extra, so the reading side must look up the same key at both
     * levels.
     */
    public final static String Name = "DCNotification";

    /**
     * Needed so that a DCNotification written into a Bundle comes back as this subclass, with
     * mMode and mLayout, rather than as plain DCNotificationData.
     */
    public static final Creator<DCNotification> CREATOR = new Creator<DCNotification>() {
        @Override
        public DCNotification createFromParcel(Parcel in) {
            return new DCNotification(in);
        }

        @Override
        public DCNotification[] newArray(int size) {
            return new DCNotification[size];
        }
    };
    
    /**
     * Not written to the Parcel, so a copy rebuilt by the Parcel constructor has a null context.
     * Every method here that builds, resolves icons or makes the intent reads it.
     */
    private Context mContext = null;
    /**
     * Filled only by the O-and-later paths, using the manager's channel id.
     */
    private Notification.Builder mBuilderO = null;
    /**
     * Filled only by the pre-O paths, which have no channel.
     */
    private NotificationCompat.Builder mBuilderOther = null;

    /**
     * Kept across parceling and exposed by getMode.
     */
    private int mMode;
    /**
     * Compared in layout() against DCNotificationManager.NormalLayout and CustomLayout to choose
     * which content is built.
     */
    private int mLayout;

    /**
     * Leaves the context null and mode and layout at 0, so none of the methods that read the
     * context can run on this instance.
     */
    public DCNotification() {

    }

    public DCNotification(Context context, int mode, int layout, int uid, String title, String message, boolean isTitleBold, boolean isMessageBold, String backgroundColor, String titleColor, String messageColor, String iconUrl, String bigPictureUrl, String sound, String tag, String extraData) {
        super(uid, title, message, isTitleBold, isMessageBold, backgroundColor, titleColor, messageColor, iconUrl, bigPictureUrl, sound, tag, extraData);
        mContext = context;
        mMode = mode;
        mLayout = layout;
    }

    /**
     * Reads the superclass fields first, then mMode and mLayout. This must mirror writeToParcel
     * below, field for field.
     */
    public DCNotification(Parcel in) {
        super(in);
        mMode = in.readInt();
        mLayout = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so the two subclass ints land after them, matching the read
        // order of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(mMode);
        dest.writeInt(mLayout);
    }

    public DCNotification(Context context, int mode, int layout, DCNotificationData data) {
        // Copies every field from an existing data object. The background color is read from the
        // field directly, which gives the same value as getBackgroundColor.
        this(context, mode, layout, data.getUId(), data.getTitle(), data.getMessage(), data.isTitleBold(), data.isMessageBold(), data.mBackgroundColor, data.getTitleColor(), data.getMessageColor(), data.getIconUrl(), data.getBigPictureUrl(), data.getSound(), data.getTag(), data.getExtraData());
    }

    /**
     * An mLayout of NormalLayout builds the standard layout and CustomLayout builds the custom
     * RemoteViews layout. Any other value builds nothing. Only one builder is filled, chosen by SDK
     * level: mBuilderO on O and later, mBuilderOther below that. The matching getter returns null
     * until this runs, and the other one stays null.
     */
    public void layout(Bitmap imageBitmap, Bitmap bigImageBitmap) {
        if (mLayout == DCNotificationManager.NormalLayout) {
            setNormalLayout(bigImageBitmap);
        } else if (mLayout == DCNotificationManager.CustomLayout) {
            setCustomLayout(imageBitmap, bigImageBitmap);
        }
    }

    private void setNormalLayout(Bitmap bigImageBitmap) {
        // On O and later a notification must belong to a channel, so the platform builder with
        // ChannelId is used. Below O the support builder is used without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNormalLayoutBuildVersionCodeO(bigImageBitmap);
        } else {
            setNormalLayoutBuildVersionCodeOther(bigImageBitmap);
        }
    }

    private void setCustomLayout(Bitmap imageBitmap, Bitmap bigImageBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setCustomLayoutBuildVersionCodeO(imageBitmap, bigImageBitmap);
        } else {
            setCustomLayoutBuildVersionCodeOther(imageBitmap, bigImageBitmap);
        }
    }

    private void setNormalLayoutBuildVersionCodeO(Bitmap bigImageBitmap) {
        // Repeats the caller's SDK check, so the channel constructor, which exists only from API
        // 26, is guarded inside this method too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilderO = new Notification.Builder(mContext, DCNotificationManager.ChannelId);

            // Auto-cancel removes the notification once tapped. The shared group id lets the
            // system bundle several of these notifications together.
            mBuilderO.setAutoCancel(true);
            mBuilderO.setGroup(DCNotificationManager.ChannelGroupId);
            mBuilderO.setSmallIcon(getSmallIcon());
            mBuilderO.setTicker(mTitle);
            mBuilderO.setContentTitle(mTitle);
            mBuilderO.setContentText(mMessage);
            mBuilderO.setContentIntent(getPendingIntent());

            // A big picture fills the expanded view when present. Otherwise BigTextStyle lets a
            // long message show in full when expanded.
            if (bigImageBitmap != null) {
                mBuilderO.setStyle(new Notification.BigPictureStyle().bigPicture(bigImageBitmap));
            } else {
                mBuilderO.setStyle(new Notification.BigTextStyle().bigText(mMessage));
            }
        }
    }

    private void setNormalLayoutBuildVersionCodeOther(Bitmap bigImageBitmap) {
        // Support builder without a channel id, reached only below O, where channels do not exist.
        mBuilderOther = new NotificationCompat.Builder(mContext);

        mBuilderOther.setAutoCancel(true);
        mBuilderOther.setGroup(DCNotificationManager.ChannelGroupId);
        mBuilderOther.setSmallIcon(getSmallIcon());
        mBuilderOther.setTicker(mTitle);
        mBuilderOther.setContentTitle(mTitle);
        mBuilderOther.setContentText(mMessage);
        // Below O, sound, vibration and lights are set per notification, while on O and later they
        // come from the channel. That is why only the pre-O builders set defaults.
        mBuilderOther.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        mBuilderOther.setContentIntent(getPendingIntent());

        if (bigImageBitmap != null) {
            mBuilderOther.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImageBitmap));
        } else {
            mBuilderOther.setStyle(new NotificationCompat.BigTextStyle().bigText(mMessage));
        }
    }

    private void setCustomLayoutBuildVersionCodeO(Bitmap imageBitmap, Bitmap bigImageBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilderO = new Notification.Builder(mContext, DCNotificationManager.ChannelId);

            mBuilderO.setAutoCancel(true);
            mBuilderO.setGroup(DCNotificationManager.ChannelGroupId);
            mBuilderO.setTicker(mTitle);
            mBuilderO.setSmallIcon(getSmallIcon());
            mBuilderO.setContentTitle(mTitle);
            mBuilderO.setContentText(mMessage);
            // DecoratedCustomViewStyle keeps the system header and actions around the custom
            // RemoteViews set below.
            mBuilderO.setStyle(new Notification.DecoratedCustomViewStyle());
            mBuilderO.setContentIntent(getPendingIntent());


            // Create Collapsed Custom View
            RemoteViews customCollapsedView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_collapsed);
            // Icon
            customCollapsedView.setImageViewBitmap(R.id.layout_notification_collapsed_big_icon, imageBitmap != null ? imageBitmap : BitmapFactory.decodeResource(mContext.getResources(), getSmallIcon()));
            // Timestamp
            customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_timestamp, new SimpleDateFormat("a hh:mm").format(new Date()));
            // Title
            customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseTextBold(mTitle));
            // Text
            customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseTextBold(mMessage));
            // Background Color
            if (mBackgroundColor != null) {
                // Each color is applied only when given; null keeps the layout's own color.
                // parseColor turns the stored string into a color int.
                customCollapsedView.setInt(R.id.layout_notification_container, "setBackgroundColor", DCUtilManager.getInstance().parseColor(mBackgroundColor));
            }
            // Title Color
            if (mTitleColor != null) {
                customCollapsedView.setTextColor(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseColor(mTitleColor));
            }
            // Message Color
            if (mMessageColor != null) {
                customCollapsedView.setTextColor(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseColor(mMessageColor));
            }

            // The timestamp is fixed when the view is built. The "a hh:mm" pattern gives the AM/PM
            // marker and then a 12-hour clock, so 14:05 shows as "PM 02:05" in an English locale.
            mBuilderO.setCustomContentView(customCollapsedView);

            // Create Expanded Custom View
            RemoteViews customExpandedView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_expanded);
            // Icon
            customExpandedView.setImageViewBitmap(R.id.layout_notification_collapsed_big_icon, imageBitmap == null ? BitmapFactory.decodeResource(mContext.getResources(), getSmallIcon()) : imageBitmap);
            // Timestamp
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_timestamp, new SimpleDateFormat("a hh:mm").format(new Date()));
            // Title
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseTextBold(mTitle));
            // Text
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseTextBold(mMessage));
            // The expanded layout reuses the collapsed view ids. Turning off single-line lets the
            // message wrap over several lines here, while the collapsed view keeps its layout
            // setting.
            customExpandedView.setBoolean(R.id.layout_notification_collapsed_message_message, "setSingleLine", false);
            // Background Color
            if (mBackgroundColor != null) {
                customExpandedView.setInt(R.id.layout_notification_container, "setBackgroundColor", DCUtilManager.getInstance().parseColor(mBackgroundColor));
            }
            // Title Color
            if (mTitleColor != null) {
                customExpandedView.setTextColor(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseColor(mTitleColor));
            }
            // Message Color
            if (mMessageColor != null) {
                customExpandedView.setTextColor(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseColor(mMessageColor));
            }
            // Big Image
            if (bigImageBitmap != null) {
                // Without a big image, this ImageView keeps whatever the expanded layout defines.
                customExpandedView.setImageViewBitmap(R.id.layout_notification_expanded_big_picture, bigImageBitmap);
            }
            // On O and later the expanded view is always set, even with no big image, unlike the
            // pre-O path below.
            mBuilderO.setCustomBigContentView(customExpandedView);
        }
    }

    private void setCustomLayoutBuildVersionCodeOther(Bitmap imageBitmap, Bitmap bigImageBitmap) {
        // Like the normal pre-O path: a channel-less builder with sound, vibration and lights set
        // per notification.
        mBuilderOther = new NotificationCompat.Builder(mContext);

        mBuilderOther.setAutoCancel(true);
        mBuilderOther.setGroup(DCNotificationManager.ChannelGroupId);
        mBuilderOther.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        mBuilderOther.setSmallIcon(getSmallIcon());
        mBuilderOther.setTicker(mTitle);
        // No content title or text is set here, so the custom views carry all the visible text.
        mBuilderOther.setContentIntent(getPendingIntent());

        // Create Collapsed Custom View
        RemoteViews customCollapsedView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_collapsed);
        // Icon
        customCollapsedView.setImageViewBitmap(R.id.layout_notification_collapsed_big_icon, imageBitmap != null ? imageBitmap : BitmapFactory.decodeResource(mContext.getResources(), getSmallIcon()));
        // Timestamp
        customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_timestamp, new SimpleDateFormat("a hh:mm").format(new Date()));
        // Title
        customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseTextBold(mTitle));
        // Text
        customCollapsedView.setTextViewText(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseTextBold(mMessage));
        // Background Color
        if (mBackgroundColor != null) {
            customCollapsedView.setInt(R.id.layout_notification_container, "setBackgroundColor", DCUtilManager.getInstance().parseColor(mBackgroundColor));
        }
        // Title Color
        if (mTitleColor != null) {
            customCollapsedView.setTextColor(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseColor(mTitleColor));
        }
        // Message Color
        if (mMessageColor != null) {
            customCollapsedView.setTextColor(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseColor(mMessageColor));
        }

        // The same collapsed view serves as both the heads-up view and the normal content view.
        mBuilderOther.setCustomHeadsUpContentView(customCollapsedView);

        mBuilderOther.setCustomContentView(customCollapsedView);

        // Below O an expanded view is added only when a big image exists; otherwise only the
        // collapsed view is shown. This expanded view also leaves the message's single-line
        // setting as the layout defines it.
        if (bigImageBitmap != null) {
            // Create Expanded Custom View
            RemoteViews customExpandedView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_expanded);
            // Icon
            customExpandedView.setImageViewBitmap(R.id.layout_notification_collapsed_big_icon, imageBitmap == null ? BitmapFactory.decodeResource(mContext.getResources(), getSmallIcon()) : imageBitmap);
            // Timestamp
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_timestamp, new SimpleDateFormat("a hh:mm").format(new Date()));
            // Title
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseTextBold(mTitle));
            // Text
            customExpandedView.setTextViewText(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseTextBold(mMessage));
            // Background Color
            if (mBackgroundColor != null) {
                customExpandedView.setInt(R.id.layout_notification_container, "setBackgroundColor", DCUtilManager.getInstance().parseColor(mBackgroundColor));
            }
            // Title Color
            if (mTitleColor != null) {
                customExpandedView.setTextColor(R.id.layout_notification_collapsed_message_title, DCUtilManager.getInstance().parseColor(mTitleColor));
            }
            // Message Color
            if (mMessageColor != null) {
                customExpandedView.setTextColor(R.id.layout_notification_collapsed_message_message, DCUtilManager.getInstance().parseColor(mMessageColor));
            }
            // Big Image
            customExpandedView.setImageViewBitmap(R.id.layout_notification_expanded_big_picture, bigImageBitmap);

            mBuilderOther.setCustomBigContentView(customExpandedView);
        }
    }

    /**
     * Wraps a parcel of this object's fields in a Bundle and puts it in an intent for
     * MainActivity. The request code is mUId, so different uids get separate PendingIntents, while
     * a repeated uid reuses one and FLAG_UPDATE_CURRENT swaps in the newest extras. CLEAR_TOP
     * finishes any activities above an existing MainActivity in the task.
     */
    public PendingIntent getPendingIntent() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Name, this);

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Name, bundle);

        return PendingIntent.getActivity(mContext, mUId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Context getContext() {
        return mContext;
    }

    public Notification.Builder getBuilderBuildVersionCodeO() {
        return mBuilderO;
    }

    public NotificationCompat.Builder getBuilderOther() {
        return mBuilderOther;
    }

    /**
     * Resolves the icon string as a drawable resource name in this package. getIdentifier returns
     * 0 when no such drawable exists, and the builders and bitmap fallbacks use this id as is.
     */
    public int getSmallIcon() {
        return mContext.getResources().getIdentifier(getIconUrl(), "drawable", mContext.getPackageName());
    }

    /**
     * Same lookup for the big-picture name. layout() itself takes ready bitmaps instead.
     */
    public int getBigImage() {
        return mContext.getResources().getIdentifier(getBigPictureUrl(), "drawable", mContext.getPackageName());
    }

    /**
     * Reads the application label from the package manager and casts it to String.
     */
    public String getAppName() {
        return (String) mContext.getPackageManager().getApplicationLabel(mContext.getApplicationInfo());
    }
    public int getMode() {
        return mMode;
    }

    public int getLayout() {
        return mLayout;
    }

}

/*
 * Holds the fields of one notification (id, texts, bold flags, color strings, icon and picture
 * names, sound, tag and extra data) and moves them through a Parcel. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, with each boolean stored as the int 1 or 0.
 * DCNotification extends this class and appends its own values after these.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification;

import android.os.Parcel;
import android.os.Parcelable;

public class DCNotificationData implements Parcelable {

    /**
     * Rebuilds objects whose exact class is DCNotificationData. A subclass needs its own CREATOR
     * to come back as itself, as DCNotification has.
     */
    public static final Creator<DCNotificationData> CREATOR = new Creator<DCNotificationData>() {
        @Override
        public DCNotificationData createFromParcel(Parcel in) {
            return new DCNotificationData(in);
        }

        @Override
        public DCNotificationData[] newArray(int size) {
            return new DCNotificationData[size];
        }
    };

    /**
     * Starts at 0. DCNotification uses it as the PendingIntent request code, so two notifications
     * sharing a uid share one tap intent.
     */
    protected int mUId = 0;
    protected String mTitle;
    protected String mMessage;
    /**
     * Stored in the Parcel as an int, 1 for true and 0 for false.
     */
    protected boolean mIsTitleBold;
    protected boolean mIsMessageBold;
    /**
     * Color strings are turned into ints by DCUtilManager.parseColor in DCNotification; null
     * leaves the layout's default color.
     */
    protected String mBackgroundColor;
    protected String mTitleColor;
    protected String mMessageColor;
    /**
     * DCNotification resolves these two as drawable resource names in the app package.
     */
    protected String mIconUrl;
    protected String mBigPictureUrl;
    protected String mSound;
    protected String mTag;
    protected String mExtraData;

    /**
     * Leaves every string null and the uid at 0.
     */
    public DCNotificationData() {

    }

    public DCNotificationData(int uId, String title, String message, boolean isTitleBold, boolean isMessageBold, String backgroundColor, String titleColor, String messageColor, String iconUrl, String bigPictureUrl, String sound, String tag, String extraData) {
        mUId = uId;
        mTitle = title;
        mMessage = message;
        mIsTitleBold = isTitleBold;
        mIsMessageBold = isMessageBold;
        mBackgroundColor = backgroundColor;
        mTitleColor = titleColor;
        mMessageColor = messageColor;
        mIconUrl = iconUrl;
        mBigPictureUrl = bigPictureUrl;
        mSound = sound;
        mTag = tag;
        mExtraData = extraData;
    }

    /**
     * The read order must match writeToParcel exactly; one shifted field misreads every field
     * after it. Any boolean int other than 1 reads as false.
     */
    public DCNotificationData(Parcel in) {
        mUId = in.readInt();
        mTitle = in.readString();
        mMessage = in.readString();
        mIsTitleBold = in.readInt() == 1;
        mIsMessageBold = in.readInt() == 1;
        mBackgroundColor = in.readString();
        mTitleColor = in.readString();
        mMessageColor = in.readString();
        mIconUrl = in.readString();
        mBigPictureUrl = in.readString();
        mSound = in.readString();
        mTag = in.readString();
        mExtraData = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written once in declaration order; a subclass appends its own fields after
        // calling this.
        dest.writeInt(mUId);
        dest.writeString(mTitle);
        dest.writeString(mMessage);
        dest.writeInt(mIsTitleBold ? 1 : 0);
        dest.writeInt(mIsMessageBold ? 1 : 0);
        dest.writeString(mBackgroundColor);
        dest.writeString(mTitleColor);
        dest.writeString(mMessageColor);
        dest.writeString(mIconUrl);
        dest.writeString(mBigPictureUrl);
        dest.writeString(mSound);
        dest.writeString(mTag);
        dest.writeString(mExtraData);
    }

    /**
     * Changing the uid also changes the request code DCNotification uses for its tap intent.
     */
    public void setUid(int uId) {
        mUId = uId;
    }

    public int getUId() {
        return mUId;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setIsTitleBold(boolean isTitleBold) {
        mIsTitleBold = isTitleBold;
    }

    public boolean isTitleBold() {
        return mIsTitleBold;
    }

    public void setIsMessageBold(boolean isMessageBold) {
        mIsMessageBold = isMessageBold;
    }

    public boolean isMessageBold() {
        return mIsMessageBold;
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setTitleColor(String titleColor) {
        mTitleColor = titleColor;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    public void setMessageColor(String messageColor) {
        mMessageColor = messageColor;
    }

    public String getMessageColor() {
        return mMessageColor;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setBigPictureUrl(String bigPictureUrl) {
        mBigPictureUrl = bigPictureUrl;
    }

    public String getBigPictureUrl() {
        return mBigPictureUrl;
    }

    public void setSound(String sound) {
        mSound = sound;
    }

    public String getSound() {
        return mSound;
    }

    /**
     * Tag, sound and extra data are carried through the Parcel unchanged.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

    public String getExtraData() {
        return mExtraData;
    }

}

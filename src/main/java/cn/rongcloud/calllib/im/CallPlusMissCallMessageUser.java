/*
 * Holds one user's ID and integer session status, and moves that pair between plain fields, JSON
 * objects and Android Parcels. The JSON constructor reads the keys getJSONObject writes. The
 * Parcel constructor reads in the order writeToParcel writes. Each of these pairs must change
 * together, or a round trip corrupts or loses the values.
 */
package cn.rongcloud.calllib.im;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class CallPlusMissCallMessageUser implements Parcelable, Cloneable {

    private String userId;
    private int sessionStatus;

    public CallPlusMissCallMessageUser(String userId, int sessionStatus) {
        this.userId = userId;
        this.sessionStatus = sessionStatus;
    }

    public CallPlusMissCallMessageUser(Parcel in) {
        this.userId = in.readString();
        this.sessionStatus = in.readInt();
    }

    /**
     * getString and getInt throw when a key is absent or has the wrong type, and the exception is
     * swallowed. A missing userId therefore leaves both fields at null and 0. A missing
     * sessionStatus keeps the userId but leaves the status at 0. A null object also yields null
     * and 0.
     */
    public CallPlusMissCallMessageUser(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                this.userId = jsonObject.getString("userId");
                this.sessionStatus = jsonObject.getInt("sessionStatus");
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<CallPlusMissCallMessageUser> CREATOR = new Creator<CallPlusMissCallMessageUser>() {
        @Override
        public CallPlusMissCallMessageUser createFromParcel(Parcel in) {
            return new CallPlusMissCallMessageUser(in);
        }

        @Override
        public CallPlusMissCallMessageUser[] newArray(int size) {
            return new CallPlusMissCallMessageUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * putOpt drops a null userId, so an instance with a null ID encodes as {"sessionStatus":n}.
     * Reading that back through the JSON constructor fails on the missing userId and yields null
     * and 0.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", this.userId);
            jsonObject.putOpt("sessionStatus", this.sessionStatus);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "CallPlusMissCallMessageUser{" + "userId='" + userId + '\'' + ", sessionStatus=" +
               sessionStatus + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.sessionStatus);
    }
}

/*
 * Defines a custom RongCloud message type, tagged HY:MyInfoMsg, whose only payload is a content
 * string carried alongside the base message fields. It travels as UTF-8 JSON through the
 * byte-array constructor and encode, and as a Parcel through the Parcel constructor, writeToParcel
 * and CREATOR. Both pairs handle the base fields first and then content. Callers build an outgoing
 * instance with obtain.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "HY:MyInfoMsg", flag = 3)
public class MyInfoMessage extends MessageContent {

	private static final String TAG = "MyInfoMessage";

	private String content;

	private MyInfoMessage() {
	}

	/**
	 * Null data, a missing content key or a JSON error all leave content null; errors are only
	 * logged, never thrown.
	 */
	public MyInfoMessage(byte[] data) {
		String jsonStr = null;
		if (data != null) {
			try {
				jsonStr = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				Log.e(TAG, "UnsupportedEncodingException ", e1);
			}

			if(jsonStr==null){
				Log.e(TAG, "jsonStr is null ");
				return;
			}

			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				super.parseBaseJsonObject(jsonObj);
				/**
				 * 解析业务代码
				 */
				if (jsonObj.has("content")) {
					content = jsonObj.optString("content");
				}

			} catch (JSONException e) {
				FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
			}
		}
	}

	public static MyInfoMessage obtain(String content) {
		MyInfoMessage any = new MyInfoMessage();
		any.content = content;
		return any;
	}

	@Override
	public byte[] encode() {
		JSONObject jsonObj = super.getBaseJsonObject();
		try {
			// If content is null, org.json's put removes the key, so decoding the result gives
			// null again.
			jsonObj.put("content", content);
		} catch (JSONException e) {
			FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "UnsupportedEncodingException ", e);
		}
		// Reached only when UTF-8 encoding throws.
		return null;

	}

	/**
	 * Must read in the same order that writeToParcel writes: base info first, then content.
	 */
	public MyInfoMessage(Parcel in) {
		super.readFromBaseInfoParcel(in);
		/**
		 * 读取数据
		 */
		setContent(ParcelUtils.readFromParcel(in));

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToBaseInfoParcel(dest);

		ParcelUtils.writeToParcel(dest, content);

	}

	

	public static final Parcelable.Creator<MyInfoMessage> CREATOR = new Parcelable.Creator<MyInfoMessage>() {

		@Override
		public MyInfoMessage createFromParcel(Parcel source) {
			return new MyInfoMessage(source);
		}

		@Override
		public MyInfoMessage[] newArray(int size) {
			return new MyInfoMessage[size];
		}
	};

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}

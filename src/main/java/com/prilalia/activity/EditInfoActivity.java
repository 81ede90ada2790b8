/*
 * Loads the user's editable profile from the server and shows it as a form. The form covers
 * photos, nickname, birthday, body and background fields, description, tags, linked third-party
 * accounts and a voice signature. Each sub-editor is started through its own
 * ActivityResultLauncher, and its result comes back through an EditInfoCallback3 carrying a
 * distinguishing index. Views get EditInfoClickListener instances in the same way. The avatars,
 * labels, editInfo and thirdApps fields are the shared state that the fill, edit and save paths
 * read and write. On submit, any photo without a URL is uploaded first, and only then is the whole
 * form read back from the views and sent with completeEdit. finish reports whether a save was
 * attempted.
 */
package com.prilalia.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilalia.app.R;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.RequestResultCallback;
import com.dx.prilalia.activity.setting.VoiceSignatureActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.EditAvatar;
import com.dx.prilalia.model.EditInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.DragCallbackWrapper;
import com.dx.prilalia.util.ImageSortCallback;
import com.dx.prilalia.util.TempDataUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.mmkv.MMKV;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import app.adapter.MultiTypeAdapter3;
import app.adapter.MultiTypeAdapter7;
import app.adapter.MultiTypeAdapter8;
import ui.click.ClickDispatcher;
import app.binding2.DetailPageBinding;
import app.call.ui.CallUtils2;
import prompt.EditDialog;
import guide.Callback2;
import guide.GuideParams;
import shape.CornerRadius;
import fingerprint.ImageUtils;
import app.network.ApiClient;
import androidx.activity.result.ActivityResultLauncher;
import text.StringUtils;
import text.StringJoiner;
import upload.AuthTimeoutTask;

// 修改个人信息
public class EditInfoActivity extends BaseActivity {
	/**
	 * Photo entries for the grid; photoAdapter gets this same list object on its first setup and
	 * keeps that reference, so entries must be added to this list rather than replacing it.
	 */
	public ArrayList<EditAvatar> avatars;
	public LinearLayoutManager linearLayoutManager;
	/**
	 * Currently selected tags; handed to tag selection through TempDataUtil.pendingList and joined
	 * by dict value in saveInfo.
	 */
	public ArrayList<DictItem> labels;
	public CompositeSubscription subscriptions;
	public DetailPageBinding binding;
	public MyInfo myInfo;
	public MultiTypeAdapter3 photoAdapter;

	/**
	 * Server profile; openVoiceSignature checks it for null, but fillInfo, updateVoiceSignStatus
	 * and openTagSelection read it directly, so they must run only after it is set.
	 */
	public EditInfo editInfo;
	public MultiTypeAdapter8 thirdAppAdapter;
	public ArrayList<ThirdApp> thirdApps;
	public ActivityResultLauncher nameLauncher;
	public ActivityResultLauncher introLauncher;
	public ActivityResultLauncher tagLauncher;
	public ActivityResultLauncher photosLauncher;
	public ActivityResultLauncher voiceLauncher;


	/**
	 * Set true at the start of every saveInfo call, before the request result is known; finish
	 * returns it under the "changed" extra.
	 */
	public boolean changed = false;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		binding = DetailPageBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Launchers must be registered during onCreate, before the activity is started. The index
		// given to EditInfoCallback3 (photos 4, name 0, intro 1, tags 2, voice 3), not the order
		// of registration, selects how each result is handled.
		photosLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new EditInfoCallback3(this, 4));
		nameLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new EditInfoCallback3(this, 0));
		introLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new EditInfoCallback3(this, 1));
		tagLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new EditInfoCallback3(this, 2));
		voiceLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new EditInfoCallback3(this, 3));

		// Each view gets its own listener index; index 9 is not used here because setupLabels
		// gives it to the label adapter.
		binding.tagLayout.setOnClickListener(new EditInfoClickListener(this, 4));
		binding.emptyLayout.setOnClickListener(new EditInfoClickListener(this, 5));
		binding.closeIcon.setOnClickListener(new EditInfoClickListener(this, 6));
		binding.actionLayout.setOnClickListener(new EditInfoClickListener(this, 7));
		binding.bannerLayout.setOnClickListener(new EditInfoClickListener(this, 8));
		binding.followLayout.setOnClickListener(new EditInfoClickListener(this, 10));
		binding.commentLayout.setOnClickListener(new EditInfoClickListener(this, 11));
		binding.likeLayout.setOnClickListener(new EditInfoClickListener(this, 12));
		binding.extraLayout.setOnClickListener(new EditInfoClickListener(this, 13));
		binding.footerLayout.setOnClickListener(new EditInfoClickListener(this, 14));
		binding.shareLayout.setOnClickListener(new EditInfoClickListener(this, 15));
		binding.descLayout.setOnClickListener(new EditInfoClickListener(this, 16));
		binding.sideLayout.setOnClickListener(new EditInfoClickListener(this, 17));
		binding.sideBar.setOnClickListener(new EditInfoClickListener(this, 0));
		binding.avatarImage.setOnClickListener(new EditInfoClickListener(this, 1));
		binding.headerTitle.setOnClickListener(new EditInfoClickListener(this, 2));
		binding.relatedIcon.setOnClickListener(new EditInfoClickListener(this, 3));
		// Unsubscribed in onDestroy.
		subscriptions = new CompositeSubscription();


		mRxManager.on("event_third_app_done", new EditInfoCallback(this));

		// The response goes to EditInfoCallback2 with index 0; until it arrives editInfo stays
		// null.
		getDataFromServer(ApiClient.api.getService().requestEditInfo(""), new EditInfoCallback2(this, 0));
		// Shows the locally cached nickname straight away; fillInfo later overwrites it with the
		// server's nickname.
		myInfo = getApplicationContext().getMyInfo();
		binding.tagText.setText(myInfo.getNickname());

		// Three-column grid; the adapter is attached later by setupPhotoGrid.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
		binding.photoList.setLayoutManager(gridLayoutManager);
	}

	/**
	 * Does nothing when there is no voice signature. With an attachment, the duration is shown
	 * with a trailing "s" (during 12 gives "12s"). Status 2 hides replyIcon and shows grey
	 * in-review text, 3 shows red failure text, and 1 clears the text. Any other status leaves the
	 * text as it was.
	 */
	public final void updateVoiceSignStatus() {
		VoiceSign voiceSign = editInfo.getVoice_sign();

		if (voiceSign != null) {
			if (!isNull(voiceSign.getAttachment())) {
				binding.moreText.setVisibility(View.INVISIBLE);
				binding.bottomLayout.setVisibility(View.VISIBLE);
				binding.durationText.setText(voiceSign.getDuring() + "s");
			}
			if (voiceSign.getCheck_status() == 2) {
				binding.replyIcon.setVisibility(View.INVISIBLE);
				binding.bottomText.setText("审核中");
				binding.bottomText.setTextColor(0xFFCCCCCC);
			} else if (voiceSign.getCheck_status() == 3) {
				binding.bottomText.setText("审核失败");
				binding.bottomText.setTextColor(0xFFFF5A5A);
			} else if (voiceSign.getCheck_status() == 1) {
				binding.bottomText.setText("");
			}
		}
	}

	/**
	 * Returns without opening anything while the signature is in review (status 2). The current
	 * signature goes through the TempDataUtil singleton, not the intent.
	 */
	public final void openVoiceSignature() {
		// 审核中不可重新录制
		if (editInfo != null) {
			VoiceSign voiceSign = editInfo.getVoice_sign();
			if (voiceSign != null && voiceSign.getCheck_status() == 2) {
				return;
			}
		}

		Intent intent = new Intent(mContext, VoiceSignatureActivity.class);
		if (editInfo != null) {
			// When editInfo is null the singleton's voiceSign keeps whatever value it held before.
			TempDataUtil.instance().voiceSign = editInfo.getVoice_sign();
		}
		voiceLauncher.launch(intent);

	}

	public static final int NO_RESULT = 0;

	/**
	 * Counts entries with a non-empty URL. With none, the list is hidden and the adapter is left
	 * untouched. The layout manager and adapter are created once; later calls hand over the list
	 * again and refresh.
	 */
	public final void setupThirdApps() {
		int num = 0;
		if (!isListNull(thirdApps)) {
			for (ThirdApp app : thirdApps) {
				if (!isNull(app.getUrl())) {
					num++;
				}
			}
		}
		if (num == 0) {
			binding.relatedList.setVisibility(View.GONE);
			return;
		} else {
			binding.relatedList.setVisibility(View.VISIBLE);
		}
		if (linearLayoutManager == null) {
			linearLayoutManager = new LinearLayoutManager(mContext);
			binding.relatedList.setLayoutManager(linearLayoutManager);
		}
		if (thirdAppAdapter == null) {
			thirdAppAdapter = new MultiTypeAdapter8(11);
			thirdAppAdapter.setAppsWithUrl(thirdApps);
			// Item clicks go through ClickDispatcher with index 20.
			thirdAppAdapter.host = new ClickDispatcher(this, 20);
			binding.relatedList.setAdapter(thirdAppAdapter);
		} else {
			thirdAppAdapter.setAppsWithUrl(thirdApps);
			thirdAppAdapter.notifyDataSetChanged();
			thirdAppAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Turns each label option into a DictItem with a generated key counting from 1000, so options
	 * ["a","b"] get keys "1000" and "1001". When there are no options, historyList keeps its
	 * previous value. Current labels travel in pendingList, and the result returns through
	 * tagLauncher.
	 */
	public static void openTagSelection(EditInfoActivity activity) {
		Intent intent = new Intent(activity.mContext, TagSelActivity.class);
		ArrayList<DictItem> items = new ArrayList<>();
		if (!isEmptyArray(activity.editInfo.getLabelsOptions())) {
			int i = 1000;
			for (String option : activity.editInfo.getLabelsOptions()) {
				DictItem item = new DictItem();
				item.setDict_key(String.valueOf(i));
				item.setDict_value(option);
				i++;
				items.add(item);
			}
			TempDataUtil.instance().historyList = items;
		}
		TempDataUtil.instance().pendingList = activity.labels;
		activity.tagLauncher.launch(intent);
	}


	/**
	 * For each of the five known types, the icon is shown and counted only when that account's URL
	 * is empty; other types are ignored. If every listed account already has a URL, tmpNum stays 0
	 * and the section is hidden.
	 */
	public final void updateThirdAppVisibility() {
		int tmpNum = 0;
		if (!isListNull(thirdApps)) {
			for (ThirdApp thirdApp : thirdApps) {
				String type = thirdApp.getType();
				// url有值就隐藏,url无值就显示
				if ("dy".equals(type)) {
					if (!isNull(thirdApp.getUrl())) {
						binding.headerIcon.setVisibility(View.GONE);
					} else {
						binding.headerIcon.setVisibility(View.VISIBLE);
						tmpNum++;
					}
				}
				if ("ks".equals(type)) {
					if (!isNull(thirdApp.getUrl())) {
						binding.backIcon.setVisibility(View.GONE);
					} else {
						binding.backIcon.setVisibility(View.VISIBLE);
						tmpNum++;
					}
				}
				if ("xhs".equals(type)) {

					if (!isNull(thirdApp.getUrl())) {
						binding.favoriteIcon.setVisibility(View.GONE);
					} else {
						binding.favoriteIcon.setVisibility(View.VISIBLE);
						tmpNum++;
					}
				}
				if ("bili".equals(type)) {
					if (!isNull(thirdApp.getUrl())) {
						binding.biliIcon.setVisibility(View.GONE);
					} else {
						binding.biliIcon.setVisibility(View.VISIBLE);
						tmpNum++;
					}
				}
				if ("weibo".equals(type)) {
					if (!isNull(thirdApp.getUrl())) {
						binding.moreIcon.setVisibility(View.GONE);
					} else {
						binding.moreIcon.setVisibility(View.VISIBLE);
						tmpNum++;
					}
				}
			}
		}
		// headerTitle becomes INVISIBLE and keeps its space, while thirdAppLayout is GONE.
		if (tmpNum == 0) {
			binding.thirdAppLayout.setVisibility(View.GONE);
			binding.headerTitle.setVisibility(View.INVISIBLE);
		} else {
			binding.thirdAppLayout.setVisibility(View.VISIBLE);
			binding.headerTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Null and zero-length arrays are treated alike.
	 */
	public static boolean isEmptyArray(String[] array) {
		return array == null || array.length == 0;
	}

	/**
	 * The first call wires drag sorting (ImageSortCallback targeting an EditInfoHolder) and builds
	 * the adapter over avatars. Later calls only refresh, so any change to limit or listeners
	 * belongs in the first branch.
	 */
	public final void setupPhotoGrid() {
		if (photoAdapter == null) {
			EditInfoHolder dragListener = new EditInfoHolder(this);
			ImageSortCallback sortCallback = new ImageSortCallback();
			sortCallback.target = dragListener;
			new DragCallbackWrapper(sortCallback).attachToRecyclerView(binding.photoList);

			photoAdapter = new MultiTypeAdapter3(0);
			new ArrayList<>();
			// Matches the "/9" shown by updatePhotoCount and the 9 - size passed to the picker.
			photoAdapter.limit = 9;
			photoAdapter.host = mContext;
			photoAdapter.items = avatars;
			photoAdapter.clickListener = new EditInfoHolder(this);
			binding.photoList.setAdapter(photoAdapter);
		} else {
			photoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * With 4 photos the title reads "我的照片 (4/9)".
	 */
	public final void updatePhotoCount() {
		int currentCount = avatars.size();
		binding.replyCountText.setText("我的照片 (" + currentCount + "/9)");
	}

	/**
	 * Limits the picker to the free slots: with 6 photos, maxselnum is 3. The transition
	 * animations are applied after launching.
	 */
	public static void openPhotoPicker(EditInfoActivity activity) {
		int size = activity.avatars.size();
		Intent intent = new Intent(activity.mContext, PhotosActivity.class);
		intent.putExtra("maxselnum", 9 - size);
		intent.putExtra("isShowCamera", true);
		activity.photosLauncher.launch(intent);
		activity.overridePendingTransition(2130771989, 2130772029);
	}

	// 预览全部照片，本地照片优先使用路径
	public static void previewPhotos(EditInfoActivity activity, int position) {
		ArrayList<ImageInfos> list = new ArrayList<>();
		for (EditAvatar avatar : activity.avatars) {
			if (!activity.isNull(avatar.getPath())) {
				list.add(new ImageInfos(avatar.getPath()));
				continue;
			}
			list.add(new ImageInfos(avatar.geturl()));
		}
		ShowPicAnimationActivity.startPreview(activity, position, list);
	}

	// 压缩本地照片并加入照片列表
	public final void addAvatarFromPath(String path) {
		// compressImage may return a different path; that returned path is what gets stored and
		// logged.
		path = ImageUtils.compressImage(mappContext, path);
		log_w(path);

		EditAvatar avatar = new EditAvatar();
		avatar.setPath(path);
		avatar.setType(1);
		// Marks the new photo as a local upload (type 1) with check status 2; the photo count text
		// is not updated here.
		avatar.setCheckStatus(2);
		avatars.add(avatar);

		setupPhotoGrid();
	}

	/**
	 * Scans photos in order. The first one without a URL triggers EditInfoRunnable index 2 on the
	 * UI thread and an upload through AuthTimeoutTask, then the method returns without saving.
	 * saveInfo(true) is reached only when every photo already has a URL.
	 */
	public final void submitInfo() {
		for (int i = 0; i < avatars.size(); i++) {
			EditAvatar avatar = avatars.get(i);
			if (isNull(avatar.geturl())) {
				// 先上传尚无 URL 的照片
				String path = avatar.getPath();
				runOnUiThread(new EditInfoRunnable(this, 2));
				sendFileToOss("avatar", path, new AuthTimeoutTask(4, this, path, false));
				return;
			}
		}

		// saveInfo reads views, so off the main thread it is posted through EditInfoRunnable index
		// 1.
		boolean b = Looper.getMainLooper() == Looper.myLooper();
		if (b) {
			saveInfo(true);
		} else {
			runOnUiThread(new EditInfoRunnable(this, 1));
		}
	}

	/**
	 * Reads every field back from the views and sends completeEdit. If avatars is null it returns
	 * before any request, but changed has already been set.
	 */
	public final void saveInfo(boolean shouldFinishAfterSave) {
		changed = true;
		String nick_name = binding.tagText.getText().toString();
		String portraits = "";
		if (avatars == null) {
			return;
		}
		String tmpLabels = "";
		for (int i = 0; i < avatars.size(); i++) {
			String url = avatars.get(i).geturl();
			// 只提交已上传的网络地址
			if (url != null && url.startsWith("http")) {
				portraits = StringJoiner.concat(portraits, url, ",");
			}
		}
		// The join leaves a separator after each URL; trimTail runs only on a non-empty result.
		if (!portraits.isEmpty()) {
			portraits = StringUtils.trimTail(1, 0, portraits);
		}

		// Reverses fillInfo's formatting, so "a/b/c" is sent as "a-b-c" in the topic argument.
		String dateStr = binding.countText.getText().toString().replace("/", "-");
		String topic = dateStr;

		String content = binding.ratingText.getText().toString();
		// "未完善" is the placeholder fillInfo writes for empty fields. It and blank text both become
		// null, so unset fields are sent as null.
		if ("未完善".equals(content)) {
			content = "";
		}
		if (isNull(content)) {
			content = null;
		}
		String reward = binding.commentText.getText().toString();
		if ("未完善".equals(reward)) {
			reward = "";
		}
		if (isNull(reward)) {
			reward = null;
		}

		String weight = binding.extraText.getText().toString();
		if ("未完善".equals(weight)) {
			weight = "";
		}
		if (isNull(weight)) {
			weight = null;
		}

		String hometownTmp = binding.priceText.getText().toString();
		if ("未完善".equals(hometownTmp)) {
			hometownTmp = "";
		}
		if (isNull(hometownTmp)) {
			hometownTmp = null;
		}

		// footerText, filled from getProperty, is sent as carTmp, and carText, filled from getCar,
		// as propertyTmp; completeEdit matches its arguments by position.
		String carTmp = binding.footerText.getText().toString();
		if ("未完善".equals(carTmp)) {
			carTmp = "";
		}
		if (isNull(carTmp)) {
			carTmp = null;
		}

		String propertyTmp = binding.carText.getText().toString();
		if ("未完善".equals(propertyTmp)) {
			propertyTmp = "";
		}
		if (isNull(propertyTmp)) {
			propertyTmp = null;
		}

		String cityTmp = binding.dateText.getText().toString();
		if ("未完善".equals(cityTmp)) {
			cityTmp = "";
		}
		if (isNull(cityTmp)) {
			cityTmp = null;
		}

		String incomeTmp = binding.sideText.getText().toString();
		if ("未完善".equals(incomeTmp)) {
			incomeTmp = "";
		}
		if (isNull(incomeTmp)) {
			incomeTmp = null;
		}

		String eduTmp = binding.nameText.getText().toString();
		if ("未完善".equals(eduTmp)) {
			eduTmp = "";
		}
		if (isNull(eduTmp)) {
			eduTmp = null;
		}

		// Unlike the other fields, an empty description is sent as an empty string rather than
		// null.
		String descTmp = binding.emptyText.getText().toString();
		if (isNull(descTmp)) {
			descTmp = "";
		}


		// A null or empty label list leaves tmpLabels as "".
		if (!isListNull(labels)) {
			for (DictItem label : labels) {
				tmpLabels = StringUtils.builder(tmpLabels).append(label.getDict_value()).append(",").toString();
			}
			tmpLabels = StringUtils.trimTail(1, 0, tmpLabels);
		}


		// RequestResultCallback receives shouldFinishAfterSave together with index 1.
		getDataFromServer(ApiClient.api.getService().completeEdit(portraits, nick_name, topic, cityTmp,
						descTmp, content, reward, weight, incomeTmp, tmpLabels, hometownTmp, eduTmp, carTmp,
						propertyTmp)
				, new RequestResultCallback(this, shouldFinishAfterSave, 1));
	}


	/**
	 * The current nickname travels under the "s" extra, the same key openIntroductionEditor uses
	 * for the description.
	 */
	public static void openNameEditor(EditInfoActivity activity) {
		Intent intent = new Intent(activity.mContext, EditNameActivity.class);
		String nicknameText = activity.binding.tagText.getText().toString();
		intent.putExtra("s", nicknameText);
		activity.nameLauncher.launch(intent);
	}

	// 进入编辑介绍界面
	public static void openIntroductionEditor(EditInfoActivity activity) {
		Intent intent = new Intent(activity.mContext, EditIntroductionActivity.class);
		String textContent = activity.binding.emptyText.getText().toString();
		intent.putExtra("s", textContent);
		activity.introLauncher.launch(intent);
	}


	/**
	 * When likeLayout is already on screen, the guide is shown at once. Otherwise the view is
	 * scrolled so likeLayout's top sits 8dp past the viewport's bottom edge, and EditInfoRunnable
	 * index 0 runs 50 ms later. For example, top 1500, scroll height 1000 and 8dp equal to 24px
	 * give scrollY 524.
	 */
	public static void scrollToVoiceGuide(EditInfoActivity activity) {
		Rect scrollBounds = new Rect();
		boolean isGloballyVisible = activity.binding.likeLayout.getGlobalVisibleRect(scrollBounds);
		activity.log_w("setVoiceGuide  isGloballyVisible =" + isGloballyVisible);
		if (isGloballyVisible) {
			activity.showVoiceSignGuide();
		} else {
			// 先滚动到语音签名位置，再显示引导
			int height = activity.binding.likeLayout.getTop() - activity.binding.contentScroll.getHeight();
			int scrollY = AppUtils.dpToPx(activity.mContext, 8.0F) + height;
			activity.binding.contentScroll.scrollTo(0, scrollY);

			activity.binding.contentScroll.postDelayed(new EditInfoRunnable(activity, 0), 50L);
		}
	}

	/**
	 * The "voice_sign_guide" flag is written before the guide is shown, so it stays set even if
	 * the guide is left without confirming. The guide highlights sideBar with 15dp corners and
	 * cannot be cancelled.
	 */
	public final void showVoiceSignGuide() {

		MMKV mmkv = MMKV.defaultMMKV();
		mmkv.encode("voice_sign_guide", true);

		Callback2 builder = new Callback2(this);

		builder.setHighlight(binding.sideBar, new CornerRadius((float) AppUtils.dpToPx(mContext, 15.0F)));
		GuideParams params = builder.config;
		params.layoutId = 2131493735;
		params.cancelable = false;
		params.clickListeners.append(2131296660, new DismissDialogCallback());

		builder.config.clickListeners.append(R.id.title_ok, new EditInfoDialogCallback(this));

		builder.config.listener = new VoiceGuideListener(this);
		builder.show();
	}

	@Override
	public final void onDestroy() {
		// Clears the shared rankList slot in TempDataUtil, unsubscribes and removes the
		// application's stored image files.
		TempDataUtil.instance().rankList = null;
		super.onDestroy();
		subscriptions.unsubscribe();
		getApplicationContext().clearImageFiles();
	}

	/**
	 * Always reports RESULT_OK, so callers tell a save attempt apart only through the "changed"
	 * extra.
	 */
	@Override
	public final void finish() {
		Intent intent = new Intent();
		intent.putExtra("changed", changed);
		setResult(RESULT_OK, intent);
		super.finish();
	}

	// 复制选中的图片到应用目录并压缩，加入照片列表
	public static Observable<String> copyPickedImages(EditInfoActivity activity, ArrayList<Uri> queryAll) {
		for (Uri uri : queryAll) {
			ContentResolver resolver = activity.getContentResolver();
			Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
			String path = CallUtils2.readStringColumn(cursor, "_data");
			InputStream is = null;
			OutputStream os = null;
			try {
				String suffix = "";
				// The suffix is taken only when the dot is after the last slash and not at index
				// 0: "/x/pic.jpg" gives ".jpg", "/x.dir/pic" gives "", and a null path gives none.
				int i = path == null ? -1 : path.lastIndexOf(".");
				if (i > 0 && i > path.lastIndexOf("/")) {
					suffix = path.substring(i);
				}
				// Name is five random characters, the current millis and the suffix, which keeps
				// repeated picks from colliding.
				String modify_filename = AppUtils.randomString(5) + System.currentTimeMillis() + suffix;
				is = resolver.openInputStream(uri);
				File image_dir = new File(activity.getFilesDir(), "image");
				if (!image_dir.exists()) {
					image_dir.mkdirs();
				}
				File dest = new File(image_dir, modify_filename);
				os = new FileOutputStream(dest);
				byte[] b_array = new byte[1024];
				int length;
				while ((length = is.read(b_array)) != -1) {
					os.write(b_array, 0, length);
				}
				os.flush();
				// Closed here on success; closeQuietly in finally also covers exceptions thrown
				// before these lines.
				os.close();
				is.close();

				String destPath = ImageUtils.compressImage(activity.mappContext, dest.getAbsolutePath());
				activity.log_w(destPath);

				// Unlike addAvatarFromPath, no check status is set on these entries.
				EditAvatar avatar = new EditAvatar();
				avatar.setPath(destPath);
				avatar.setType(1);
				activity.avatars.add(avatar);
			} catch (Exception e) {
				// 复制失败的图片直接跳过
			} finally {
				closeQuietly(os);
				closeQuietly(is);
			}
		}

		return Observable.just("");
	}

	/**
	 * Ignores null and swallows any exception from close.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (Exception ignored) {
		}
	}

	// 显示照片规则对话框
	public static void showPhotoRules(EditInfoActivity activity) {
		String title = "照片通过标准";
		String message = "1.本人真实清晰、全脸照片，不可盗取、上传他人照片\n" +
				"2.不可过度美颜P图、脸部遮挡物过多、拼图、截图照片等是不合格的\n" +
				"3.衣着得体的照片，不可以上传色情、漏沟、暗示性照片（如制服、睡衣等）";

		new EditDialog(activity.mContext
				, title
				, message
		).show();
	}


	// 用服务器返回的资料填充界面
	public static void fillInfo(EditInfoActivity activity) {
		activity.setupPhotoGrid();
		activity.binding.tagText.setText(activity.editInfo.getNickname());
		String birthday = activity.editInfo.getBirthday();
		if (!activity.isNull(birthday)) {
			String dateStr = birthday.replace("-", "/");
			activity.binding.countText.setText(dateStr);
		}

		if (!activity.isNull(activity.editInfo.getHeight())) {
			activity.binding.ratingText.setText(activity.editInfo.getHeight());
			activity.binding.ratingText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.ratingText.setText("未完善");
			activity.binding.ratingText.setTextColor(0xFFB6B6B6);
		}
		if (!activity.isNull(activity.editInfo.getWeight())) {
			activity.binding.commentText.setText(activity.editInfo.getWeight());
			activity.binding.commentText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.commentText.setText("未完善");
			activity.binding.commentText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getCreer())) {
			activity.binding.extraText.setText(activity.editInfo.getCreer());
			activity.binding.extraText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.extraText.setText("未完善");
			activity.binding.extraText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getHometown())) {
			activity.binding.priceText.setText(activity.editInfo.getHometown());
			activity.binding.priceText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.priceText.setText("未完善");
			activity.binding.priceText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getProperty())) {
			activity.binding.footerText.setText(activity.editInfo.getProperty());
			activity.binding.footerText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.footerText.setText("未完善");
			activity.binding.footerText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getCar())) {
			activity.binding.carText.setText(activity.editInfo.getCar());
			activity.binding.carText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.carText.setText("未完善");
			activity.binding.carText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getCity())) {
			activity.binding.dateText.setText(activity.editInfo.getCity());
			activity.binding.dateText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.dateText.setText("未完善");
			activity.binding.dateText.setTextColor(0xFFB6B6B6);
		}
		if (!activity.isNull(activity.editInfo.getAnnualIncome())) {
			activity.binding.sideText.setText(activity.editInfo.getAnnualIncome());
			activity.binding.sideText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.sideText.setText("未完善");
			activity.binding.sideText.setTextColor(0xFFB6B6B6);
		}

		if (!activity.isNull(activity.editInfo.getEducation())) {
			activity.binding.nameText.setText(activity.editInfo.getEducation());
			activity.binding.nameText.setTextColor(0xFF8A8A8A);
		} else {
			activity.binding.nameText.setText("未完善");
			activity.binding.nameText.setTextColor(0xFFB6B6B6);
		}
		String description = activity.editInfo.getDescription();
		if (!activity.isNull(description)) {
			activity.binding.emptyText.setText(description);
			activity.binding.emptyText.setVisibility(View.VISIBLE);
			activity.binding.noticeText.setVisibility(View.GONE);
		} else {
			// With no description only noticeText is shown; emptyText keeps its current
			// visibility.
			activity.binding.noticeText.setVisibility(View.VISIBLE);
		}

		// A new FlexboxLayoutManager is set on every call, so tags wrap onto new lines.
		final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity.mContext);
		activity.binding.replyList.setLayoutManager(flexboxLayoutManager);

		activity.setupLabels();
		activity.setupThirdApps();
		activity.updateThirdAppVisibility();
		activity.updateVoiceSignStatus();
	}

	/**
	 * Builds a new adapter over labels on each call, with click index 9 passed to
	 * EditInfoClickListener.
	 */
	public final void setupLabels() {

		MultiTypeAdapter7 adapter = new MultiTypeAdapter7(mContext, labels, 2);
		adapter.host = new EditInfoClickListener(this, 9);
		binding.replyList.setAdapter(adapter);
	}
}

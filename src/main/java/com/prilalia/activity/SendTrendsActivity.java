/*
 * Builds a post-composing screen that pairs text with either up to nine pictures or one video,
 * then uploads the media and checks the text before sending. Picked pictures arrive through
 * photoPickerLauncher and go to processImageUris, which either copies them on an IO thread or
 * resolves their file paths directly; every kept picture is compressed and appended to imagePaths
 * and imageUris in step, and the grid adapter is built from imageUris. On send, uploadImages
 * uploads one not-yet-uploaded path per call, a video is either uploaded as is, compressed, or
 * handed to deferred background work, and a text-only post goes straight to filterBannedKeywords.
 * Rx work is collected in subscriptions, which onCreate assigns last and onDestroy cancels.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.Constants;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;
import app.dispatch3.ActionDispatcher;
import app.adapter.ImageGridAdapter;
import app.call.ui.CallUtils2;
import databinding.ActivitySendTrendsBinding;
import app.dispatch.CallbackRouter;
import fingerprint.ImageUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.util.LanguageUtils;
import toast.ToastUtil;
import api.callbacks.DispatchHolder;
import ffmpeg.FFmpegTask;
import views.ViewFinder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendTrendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on the first refreshImageGrid call and reused by every later call.
     */
    public ImageGridAdapter imageAdapter;
    /**
     * Maps a local image path to its upload result; uploadImages treats a path whose entry isNull
     * reports as still to be uploaded.
     */
    public final HashMap uploadedUrls = new HashMap();
    public String draftText = "";
    public String draftTag = "";

    /**
     * Compressed local paths, kept parallel to imageUris: addImage and copyImagesToCache always
     * append to both together, so index i in each refers to the same picture. Both lists are null
     * until onCreate assigns them.
     */
    public ArrayList  imagePaths;

    public ArrayList  imageUris;

    /**
     * Grid cell width in pixels, computed in onCreate before the adapter is first built, because
     * refreshImageGrid copies it into the adapter only at creation.
     */
    public int imageSize;

    /**
     * When true the grid is capped at one item with the delete control shown, and showPreview
     * plays the video instead of opening the image viewer.
     */
    public boolean isVideo = false;


    public int oldRootHeight = 0;

    /**
     * Registered in onCreate; openPhotoPicker must not run before that.
     */
    public ActivityResultLauncher photoPickerLauncher;

    public ActivitySendTrendsBinding binding;

    public CompositeSubscription subscriptions;

    public SendTrendsActivity() {
        new MultiTypeHandler(this, 13);
    }

    /**
     * Does nothing for an empty list. With isSend false the Uris are handled by deferred
     * background work; with isSend true each Uri is turned into a file path on the calling thread
     * and passed to addImage.
     */
    public final void processImageUris(final ArrayList  arraylist, final boolean isSend) {

        if (arraylist.size() == 0) return;

        if (!isSend){
            log_w("processImgUri --");
            // defer postpones the work until subscription, so it runs on the IO scheduler and its
            // result reaches SendTrendsCallback on the main thread; keeping the subscription lets
            // onDestroy cancel it.
            Subscription subscription = Observable.defer(new DeferredActivityCall(this, arraylist, 3)).
                    subscribeOn(Schedulers.io()). // 在IO线程上执行
                    observeOn(AndroidSchedulers.mainThread()). // 在主线程处理结果
                    subscribe(new SendTrendsCallback(this, 4));
            subscriptions.add(subscription);
            binding.progressView.showLoading();
            return;
        }

        // 遍历所有返回的URI
        for (Uri uri : (ArrayList<Uri>) arraylist) {
            // 检查URI是否是文件协议
            if (uri.getScheme().startsWith("file")) {
                addImage(uri, uri.getPath());
            } else{
                // 从内容提供者获取图片路径
                String[] projection = { "_data" };
                // Other schemes are asked for the _data column; if that column is absent or the
                // cursor has no rows, filePath stays null and the Uri is skipped without any
                // message.
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                String filePath = null;
                try {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        filePath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
                if (filePath != null) {
                    addImage(uri, filePath);
                }
            }
        }
    }

    /**
     * Passes the remaining slot count to the picker: with 3 pictures already chosen, maxselnum is
     * 6.
     */
    public final void openPhotoPicker() {
        int selectedCount = imagePaths.size();;
        //最多选择9张图片
        Intent intent = new Intent(mappContext,  PhotosActivity.class);
        intent.putExtra("maxselnum", 9 - selectedCount);
        intent.putExtra("isShowCamera", true);


        // Video is offered only when nothing is selected yet, so a video cannot be mixed into an
        // existing set of pictures.
        if (selectedCount == 0) {
            intent.putExtra("hasVideo", true);
        }

        // 使用新的API启动Activity
        photoPickerLauncher.launch(intent);

        // 覆盖转场动画
        overridePendingTransition(2130771989, 2130772029);
    }

    @Override
    public void onClick(View v) {

        // Each case matches a view ID that onCreate wires to this listener: back, add, send and
        // emoji.
        switch (v.getId()) {

            case R.id.title_back:
                finish();
                break;

            // The add button, the same ID onCreate looks up as addButton.
            case 2131298266:
                // 如果是视频 返回
                if (videoPath != null) {
                    ToastUtil.show("\u8bf7\u5220\u9664\u89c6\u9891\u540e\u9009\u62e9\u7167\u7247");
                    return;
                }

                // 否则选择照片
                int selectedCount =  imagePaths.size();
                // Nine is the hard cap, matching the adapter's maxCount for pictures.
                if (selectedCount >= 9) {
                    ToastUtil.show("\u6700\u591a\u53ea\u80fd\u4e0a\u4f209\u5f20\u56fe\u7247");
                    return;
                }

                // 打开图片选择器
                openPhotoPicker();
                break;

            // The send button, the same ID onCreate looks up as sendButton.
            case 2131298294:

                this.getApplicationContext().getMyInfo();

                // 判断是否为空
                String strContent = binding.contentEdit.getText().toString();
                // A post is rejected only when all three are missing: no video, no pictures and
                // text that isNull reports as empty.
                if (TextUtils.isEmpty(videoPath)  && imagePaths.size() == 0  && isNull(strContent)) {
                    ToastUtil.show("\u4e0d\u80fd\u53d1\u7a7a\u52a8\u6001\u54e6");
                    return;
                }

                // Pictures take priority over video; uploadImages starts the chain and this
                // handler stops here.
                if (imagePaths.size() > 0) {
                    uploadImages();
                    return;
                }

                if (videoPath != null) {
                    showProgressDialog("\u6b63\u5728\u5904\u7406\u89c6\u9891");

                    if (compressVideo) {


                        File videoFile = new File(videoPath);
                        long videoSize = videoFile.length();
                        // A zero length also covers a missing file, since File.length returns 0
                        // for it.
                        if (videoSize == 0){
                            ToastUtil.show("\u89c6\u9891\u5904\u7406\u9519\u8bef");
                            return;
                        }

                        // 判断是否小于 1MB
                        if (videoSize < 1000000) {
                            videoUrl = videoPath;
                            uploadVideo();
                            return;
                        }


                        // Compression runs asynchronously and reports to CallbackRouter with code
                        // 12; the returned task is kept in uploadTask.
                        this.uploadTask =  LanguageUtils.compressVideo(
                                this.mappContext,  this.videoUri,
                                null, new CallbackRouter(this,12)
                        ) ;
                        return;
                    }

                    // With compressVideo off, the video is handed to deferred work on the IO
                    // scheduler and its result goes to SendTrendsCallback with code 2.
                    log_w("copyVideo --");
                    Subscription subscription = Observable.defer(new ImageUriLoader(this,0)).
                            subscribeOn(Schedulers.io()). // 在IO线程上执行
                            observeOn(AndroidSchedulers.mainThread()). // 在主线程处理结果
                            subscribe(new SendTrendsCallback(this,2));
                    subscriptions.add(subscription);
                    return;
                }

                // Reached only for a text-only post, so the text check runs without any upload.
                filterBannedKeywords();
                break;

            case 2131296946:
                // 隐藏键盘, 显示emoji输入框
                if (binding.emojiView.getVisibility() == View.VISIBLE) {
                    binding.emojiView.setVisibility(View.GONE);
                    binding.emojiButton.setImageResource(2131232825);
                    binding.contentEdit.requestFocus();   // 获得焦点
                    mInputMethodManager.showSoftInput(binding.contentEdit, 0);

                } else {
                    binding.emojiView.setVisibility(View.VISIBLE);
                    binding.emojiButton.setImageResource(2131231405);
                    mInputMethodManager.hideSoftInputFromWindow(binding.contentEdit.getWindowToken(), 0);
                }

                break;
        }

    }

    /**
     * Expects videoUrl to be set beforehand; both callers assign it just before calling. The
     * progress UI is posted to the main thread, then the upload result is delivered to
     * ActionDispatcher with code 11.
     */
    public final void uploadVideo(){

        runOnUiThread(new SendTrendsRunnable(this, 0));
        sendFileToOss("trend", videoUrl, new ActionDispatcher(this, 11));

    }

    /**
     * Uploads at most one picture per call: for paths [a, b, c] where only a has an entry in
     * uploadedUrls, it uploads b and returns. DispatchHolder carries the path so the result can be
     * tied to it. Only when every path has an entry does it move on to filterBannedKeywords.
     */
    public final void uploadImages() {

        // 遍历图片路径
        for (String imagePath : (ArrayList<String>) imagePaths) {

            // 判断是否已经上传
            String imageUrl = (String) uploadedUrls.get(imagePath);
            if (isNull(imageUrl)) {

                // 上传图片
                this.runOnUiThread(new SendTrendsRunnable(this,1));

                // 发送文件到OSS
                sendFileToOss("trend", imagePath,
                        new DispatchHolder(5, this, imagePath));

                return;
            }

        }

        filterBannedKeywords();
    }

    /**
     * Runs deferred work on the computation scheduler and delivers its result to
     * SendTrendsCallback with code 3 on the main thread; the subscription is tracked so onDestroy
     * can cancel it.
     */
    public final void filterBannedKeywords(){

        log_w("filterBannedKey --");
        Subscription subscription = Observable.defer(new ImageUriLoader(this,1)).
                subscribeOn(Schedulers.computation()). // 在计算线程上执行
                observeOn(AndroidSchedulers.mainThread()). // 在主线程处理结果
                subscribe(new SendTrendsCallback(this,3));

        subscriptions.add(subscription);
    }

    /**
     * Copies each Uri's content into the app's files/image directory, compresses the copy and
     * appends the resulting path and the Uri to the activity's lists. Any exception for one Uri
     * drops that Uri and continues with the next. Only the lists change here; the grid is not
     * refreshed. The single empty string it emits marks completion.
     */
    public static Observable copyImagesToCache(final  SendTrendsActivity act, final ArrayList imageUris) {

        for (Uri imageUri : (ArrayList<Uri>) imageUris){

            ContentResolver     cr   = act.getContentResolver();
            Cursor cursor = cr.query(imageUri, new String[]{"_data"}, null, null, null);
            String filePath = CallUtils2.readStringColumn(cursor, "_data");
            try {

                // 获取扩展名
                int dotIndex = filePath == null ? -1 : filePath.lastIndexOf(".");
                String ext = dotIndex > 0 && dotIndex > filePath.lastIndexOf("/") ? filePath.substring(dotIndex) : "";

                // 构造文件名
                String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + ext;

                String image_dir =   new File(act.getFilesDir(), "image").getAbsolutePath();

                // 创建图片目录
                File dir = new File(image_dir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // 创建图片文件
                File imageFile = new File(dir, fileName);
                // 读取图片文件
                try (InputStream inputStream = cr.openInputStream(imageUri);
                     OutputStream outputStream = new FileOutputStream(imageFile)) {
                    // Streams the content in 1 KB chunks until read returns -1; try-with-resources
                    // closes both streams even when the copy fails.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.flush();
                }

                // The stored path is the one compressImage returns, not the raw copy in imageFile.
                String saveTo = ImageUtils.compressImage(act.mappContext, imageFile.getAbsolutePath());
                act.log_w(saveTo);

                act.imagePaths.add(saveTo);
                act.imageUris.add(imageUri);

            } catch (Exception e) {

            }

        }


        return Observable.just("");

    }

    /**
     * 添加图片到列表中
     *
     * @param imageUri 图片的URI
     * @param filePath 图片的文件路径
     */
    public final void addImage( Uri imageUri,  String filePath) {

        // The picture is compressed first and the returned path is what gets stored, so imagePaths
        // never holds the original file.
        String saveTo = ImageUtils.compressImage(this.mappContext, filePath);
        log_w(saveTo);

        imagePaths.add(saveTo);
        imageUris.add(imageUri);

        // 如果列表大于0，将图片网格视图设置为可见
        if (imagePaths.size() > 0) {
            binding.imageGrid.setVisibility(View.VISIBLE);
        }

        // 更新图片网格的显示
        refreshImageGrid();
    }

    @Override
    public final void finish() {
        // 获取当前焦点的视图
        View focusedView = getCurrentFocus();
        // 如果焦点视图不为空，则隐藏键盘
        if (focusedView != null) {
            // Hides the soft keyboard before the window goes away, using the focused view's window
            // token.
            mInputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // 调用父类的finish方法
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 加载布局并查找必需的视图，缺少任何一个都会抛出异常
        View root = getLayoutInflater().inflate(2131493010, null, false);
        // Set before each lookup, so when a lookup fails and the labelled block is left, it names
        // the view that was missing.
        int missingId;
        findViews:
        {
            missingId = io.rong.imkit.R.id.bottom;
            if ((RelativeLayout) ViewFinder.find(io.rong.imkit.R.id.bottom, root) == null) break findViews;

            missingId = 2131296916;
            EditText contentEdit = (EditText) ViewFinder.find(2131296916, root);
            if (contentEdit == null) break findViews;

            missingId = 2131296946;
            ImageView emojiButton = (ImageView) ViewFinder.find(2131296946, root);
            if (emojiButton == null) break findViews;

            missingId = 2131296948;
            EmojiView emojiView = (EmojiView) ViewFinder.find(2131296948, root);
            if (emojiView == null) break findViews;

            missingId = 2131297311;
            TextView countText = (TextView) ViewFinder.find(2131297311, root);
            if (countText == null) break findViews;

            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.find(2131297917, root);
            if (progressView == null) break findViews;

            missingId = 2131298141;
            RecyclerView imageGrid = (RecyclerView) ViewFinder.find(2131298141, root);
            if (imageGrid == null) break findViews;

            missingId = 2131298266;
            ImageView addButton = (ImageView) ViewFinder.find(2131298266, root);
            if (addButton == null) break findViews;

            missingId = 2131298294;
            Button sendButton = (Button) ViewFinder.find(2131298294, root);
            if (sendButton == null) break findViews;

            missingId = 2131298525;
            if ((TextView) ViewFinder.find(2131298525, root) == null) break findViews;

            missingId = 2131298527;
            View divider = ViewFinder.find(2131298527, root);
            if (divider == null) break findViews;

            missingId = R.id.title_back;
            ImageView titleBack = (ImageView) ViewFinder.find(R.id.title_back, root);
            if (titleBack == null) break findViews;

            missingId = 2131298607;
            if ((RelativeLayout) ViewFinder.find(2131298607, root) == null) break findViews;

            missingId = 2131298612;
            if ((TextView) ViewFinder.find(2131298612, root) == null) break findViews;

            // The layout's root view has to be a ConstraintLayout for this cast and the binding to
            // work.
            ConstraintLayout layout = (ConstraintLayout) root;
            binding = new ActivitySendTrendsBinding(layout, contentEdit, emojiButton, emojiView, countText,
                    progressView, imageGrid, addButton, sendButton, divider, titleBack);
            setContentView(layout);

            // 添加一个点击事件监听器
            binding.titleBack.setOnClickListener(this);
            binding.sendButton.setOnClickListener(this);
            binding.emojiButton.setOnClickListener(this);
            binding.addButton.setOnClickListener(this);

            // 监听输入内容变化
            binding.contentEdit.addTextChangedListener(new ActivityTextWatcher(this,1));
            // 创建pickPhotos的ActivityResultLauncher
            this.photoPickerLauncher =  registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new SendTrendsCallback(this,0));

            // 注册另一个结果回调，返回值未使用
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new SendTrendsCallback(this,1));

            // 初始化数组列表，用于存储图片路径
            imagePaths =  new ArrayList();   //图片路径
            // The lists must exist before refreshImageGrid below, because the adapter is built
            // from imageUris.
            imageUris =  new ArrayList();   //图片URI

            // 创建一个具有3列的网格布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            binding.imageGrid.setLayoutManager(layoutManager);

            // 计算图片的大小
            imageSize = (getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(mContext,46.0F)) / 3;


            // 观察表情面板的输入信息
            binding.emojiView.getEditInfo().observe(this, new InputKeyObserver(this,1));
            // 延迟100毫秒执行
            binding.root.postDelayed(new SendTrendsRunnable(this,2),100L) ;
            // 监听整个窗口的布局变化
            binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this,2));


            //更新图片网格
            refreshImageGrid();

            // Assigned last; every method that adds to subscriptions depends on this being set.
            this.subscriptions = new CompositeSubscription();
            return;
        }

        // Reached only when a required view is absent; the exception names its resource so the
        // layout can be checked.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any pending copy, video or text-check work before the app's image files are
        // cleared.
        subscriptions.unsubscribe();
        this.getApplicationContext().clearImageFiles();
    }

    public static final int DEFAULT_FLAG = 0;


    /**
     * 刷新图片网格布局
     * 视频时最多显示1项，否则最多显示9项
     */
    public final void refreshImageGrid() {
        // 检查图片适配器是否已经初始化
        if (imageAdapter == null) {
            // 创建新的图片适配器
            imageAdapter = new ImageGridAdapter(this.mContext, imageUris);
            // 设置图片宽度
            imageAdapter.itemWidth = imageSize;
            // 根据是否为视频设置最大数量
            if (isVideo) {
                imageAdapter.maxCount = 1;
            } else {
                imageAdapter.maxCount = 9;
            }
            // 设置是否显示删除按钮
            imageAdapter.showDelete = isVideo;


            // 设置监听器
            imageAdapter.listener = new MultiTypeHandler(this, 16);
            // 设置网格视图的适配器
            binding.imageGrid.setAdapter(imageAdapter);
        } else {
            // 重置删除按钮的显示状态
            imageAdapter.showDelete = isVideo;
            if (isVideo) {
                imageAdapter.maxCount = 1;
            } else {
                imageAdapter.maxCount = 9;
            }

            // 通知图片适配器数据集变化
            imageAdapter.notifyDataSetChanged();
        }
    }



    /**
     * 更新发送按钮的状态
     */
    public final void updateSendButton() {

        // 获取输入框的文本
        String  content = binding.contentEdit.getText().toString();

        // 如果输入框不为空且有图片，则启用按钮
        if (!isNull(content) && !imageUris.isEmpty()) {
            binding.sendButton.setEnabled(true);

        } else {
            binding.sendButton.setEnabled(false);
        }


    }



    /**
     * position indexes imagePaths, which lines up with the grid because imageUris is appended in
     * step with it.
     */
    public static void showPreview(SendTrendsActivity  act, int position) {

        if (act.isVideo == true) {

            String videoPath = act.videoUri.toString();
            VideoPlayerActivity.launch(act.mContext, videoPath);
            return;

        }


        ArrayList<ImageInfos> urlList = new ArrayList();
        for (String item : (ArrayList<String>) act.imagePaths) {
            ImageInfos ii = new ImageInfos(item);
            urlList.add(ii);
        }

        ShowPicAnimationActivity.startPreview(act.mContext, position, urlList);

    }

    /**
     * 将给定的位图保存为PNG格式的文件，并返回文件路径
     *
     * @param bitmap 要保存的位图
     * @return 保存后的文件路径
     */
    public static String saveBitmapAsPng(Bitmap bitmap) {
        // 创建一个字节数组输出流，用于保存位图数据
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 将位图压缩为PNG格式，并写入到字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // 重新获取字节数组，并创建一个字节数组输入流，用于保存数据
        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        // 构建文件路径并保存文件
        String filePath = Constants.getImageDir() + AppUtils.currentTimeString() + ".png";
        Constants.saveStream(inputStream, filePath);
        // 返回文件路径
        return filePath;
    }

    /**
     * 检查输入框中的文本
     *
     * @param act 当前页面
     * @return 检查结果
     */
    public static Observable checkTextContent(SendTrendsActivity  act) {
        // 从输入框中获取文本内容
        String content = act.binding.contentEdit.getText().toString();
        // 检查文本, 并返回结果
        return Observable.just(com.valmeza.etas.utils.EtasUtils.containsBannedKey(act.mappContext, content));
    }

    public static Activity contextOf(SendTrendsActivity act) {
        return act.mContext;
    }

    /**
     * videoPath is the local video file, videoUri its source Uri for compression and playback, and
     * videoUrl the path handed to the upload.
     */
    public String videoPath;
    public Uri    videoUri;
    public String videoUrl;
    // The video's cover thumbnail file, uploaded after the video (SendTrendsCallback, ActionDispatcher).
    public String unusedPath;

    /**
     * Off by default, so the send button sends the video to deferred background work unless this
     * is set to true.
     */
    public boolean compressVideo = false;  //压缩视频开关
    public FFmpegTask uploadTask;

    /**
     * Applies the same 1,000,000 byte threshold as the send button: a 999,999 byte file is
     * uploaded as is, a larger one is compressed with its path passed in and the result routed to
     * CallbackRouter with code 15.
     */
    public static  void sendVideo(SendTrendsActivity  act, String videoPath ) {

        long Length = new File(videoPath).length();
        if (Length  <  1000000 ){

            act.log_w("length() < 10000000");

            act.videoUrl = videoPath;
            act.uploadVideo();
            return;

        }

        act.uploadTask =  LanguageUtils.compressVideo (act.mappContext, act.videoUri, videoPath, new CallbackRouter(act,15) ) ;


    }

}

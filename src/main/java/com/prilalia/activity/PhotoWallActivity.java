/*
 * Builds the logged-out landing screen: an 18-tile photo grid, the login, agreement and
 * other-login buttons, and the phone-number auth helper whose environment check runs at once.
 * onCreate queues several runnables on the Handler and on the photo list, and onDestroy clears the
 * Handler queue and both auth listeners. showOneKeyLogin either falls back to phone login or asks
 * for a login token, at most once per screen. requestPhotoWall sends that token to the login API.
 * showPhotos fills the adapter's url list when the server returns pictures.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import app.binding2.PhotoWallBinding;
import app.common.CommonUtils2;
import app.callback.TaskRunner;
import app.dispatch.CallbackRouter;
import app.dispatch3.ActionDispatcher;
import app.listener.DispatchListener;
import app.network.ApiClient;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 未登录落地页（照片墙）：照片列表缓慢上下滚动，勾选协议后一键登录（本机号码认证），
 * 认证不可用或失败时转手机号验证码登录。
 */
public class PhotoWallActivity extends BaseActivity {
    public static final int PLACEHOLDER = 0;
    public PhotoWallBinding binding;
    /** Set once the login button was tapped; the delayed auto login then stays off. */
    public boolean requestPending = false;
    /** The consent dialog's "agree" ticks the box and starts one-key login (MultiTypeHandler 14). */
    public MultiTypeHandler adapterHelper;
    public boolean useCarrierRequest = false;
    /** Scroll range of the photo list in px, measured once it is laid out. */
    public int placeholderInt;
    /** Current scroll offset of the photo list. */
    public int retryCount = 0;
    /** Scroll direction: true moves down. */
    public boolean firstLaunch = true;
    public Handler handler;
    public Runnable delayedLoginRunnable;
    public PhoneNumberAuthHelper authHelper;
    public boolean loginPageShown = false;
    /** Cleared when the number-auth environment check fails. */
    public boolean oneKeyLoginEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent so the binding can be built from the root before
        // setContentView attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_photowall, null, false);
        binding = new PhotoWallBinding(root);
        setContentView(root);
        page_name = "photo_wall";
        adapterHelper = new MultiTypeHandler(this, 14);
        binding.photoList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.photoList.setAdapter(new PhotoAdapter());
        binding.button.setOnClickListener(new PhotoWallClickListener(this, 0));
        binding.userAgreement.setOnClickListener(new PhotoWallClickListener(this, 1));
        binding.privacyAgreement.setOnClickListener(new PhotoWallClickListener(this, 2));
        // Other login skips number auth and opens phone-number login directly.
        binding.otherLogin.setOnClickListener(v -> goToMobileLogin());

        // The helper is fetched with the application context and this listener, which onDestroy
        // clears again through setAuthListener(null).
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new CallbackRouter(this, 0));
        authHelper.setUIClickListener(new DispatchListener(this, 0));
        // The check's result arrives later through the listener; until then oneKeyLoginEnabled
        // stays true and showOneKeyLogin assumes number auth works.
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);

        // Every callback posted to this Handler, including the delayed login and the 1500 ms
        // runnable, is dropped in onDestroy.
        handler = new Handler();
        delayedLoginRunnable = new PhotoWallRunnable(this, 3);
        binding.photoList.post(new PhotoWallRunnable(this, 0));
        handler.postDelayed(delayedLoginRunnable, 50L);
        // Runnable kind 2 runs at once, on this thread, before onCreate returns; kind 0 waits for
        // the list's post.
        new PhotoWallRunnable(this, 2).run();
        binding.photoList.postDelayed(new TaskRunner(this, 10), 500L);
        handler.postDelayed(new PhotoWallRunnable(this, 1), 1500L);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message of this Handler.
        handler.removeCallbacksAndMessages(null);
        authHelper.setAuthListener(null);
        authHelper.setUIClickListener(null);
        super.onDestroy();
    }

    /** Opens the one-key login page, or phone login when number auth is not available. */
    public static void showOneKeyLogin(PhotoWallActivity activity) {
        // When the environment check has failed, this falls back to phone login rather than asking
        // for a token.
        if (!activity.oneKeyLoginEnabled) {
            activity.goToMobileLogin();
            return;
        }
        // The flag is set before the token request, so a second call while the page is open
        // returns here.
        if (activity.loginPageShown) {
            return;
        }
        activity.loginPageShown = true;
        // The token result of this request goes to this ActionDispatcher, replacing the listener
        // given in onCreate.
        activity.authHelper.setAuthListener(new ActionDispatcher(activity, 0));
        // The second argument is the token request timeout in milliseconds.
        activity.authHelper.getLoginToken(activity, 5000);
    }

    /** Logs in with the number-auth token (login type 2). */
    public static void requestPhotoWall(PhotoWallActivity activity, String token) {
        // Clipboard text is sent only when it is exactly 32 characters long; a 10-character text
        // becomes null.
        String contents = AppUtils.getClipboardText(activity);
        if (contents != null && contents.length() != 32) {
            contents = null;
        }
        Call call = ApiClient.api.getService().login("2", null, null, token, contents);
        activity.getDataFromServer(call, new PhotoWallRequestCallback(activity, 2));
    }

    public void goToMobileLogin() {
        startActivity(new Intent(mContext, LoginMobileActivity.class));
    }

    /**
     * These five accessors all return the same mContext.
     */
    public static Activity getActivityForToast(PhotoWallActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForDialog(PhotoWallActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForInit(PhotoWallActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForAuth(PhotoWallActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForRequest(PhotoWallActivity activity) {
        return activity.mContext;
    }

    /** Shows the server's photo wall (FileUrl list); with none, the placeholders stay. */
    public void showPhotos(List<?> photos) {
        // The cast relies on the PhotoAdapter set in onCreate.
        PhotoAdapter adapter = (PhotoAdapter) binding.photoList.getAdapter();
        // Old urls are replaced, not appended; an empty list leaves the tiles showing only their
        // colours.
        adapter.urls.clear();
        for (Object photo : photos) {
            // Every item must be a FileUrl, or the cast throws.
            adapter.urls.add(((FileUrl) photo).getFile_url());
        }
        adapter.notifyDataSetChanged();
    }

    /** Two columns of nine square photos: the wall's pictures in turn, each on its placeholder colour. */
    static final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Six ARGB colours, cycled by position: tile 7 gets index 7 % 6 = 1.
         */
        private static final int[] COLORS = {0xFFE8A87C, 0xFF85DCB0, 0xFFC38D9E, 0xFF41B3A3, 0xFFE27D60, 0xFF8D8EC3};
        final List<String> urls = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The side is half the screen width, so the two grid columns fill the width.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setBackgroundColor(COLORS[position % COLORS.length]);
            // A recycled view may still hold an earlier picture, so the drawable is cleared before
            // any load.
            view.setImageDrawable(null);
            if (!urls.isEmpty()) {
                // Urls wrap around by position: with 4 urls, tile 9 shows url 9 % 4 = 1.
                CommonUtils2.loadImageSimple(view, urls.get(position % urls.size()), view);
            }
        }

        @Override
        public int getItemCount() {
            // The count is fixed at 18 whatever the number of urls, so urls past the 18th are
            // never shown.
            return 18;
        }
    }
}

/*
 * Shows voice and video call prices for one ChatUserInfo in a full-width dialog docked at the
 * bottom of the screen. The caller fills the public userInfo, clickListener and dismissListener
 * fields before the view is created. onCreateView reads userInfo and clickListener once while it
 * binds the layout, so later changes to them are not shown. For each call type it shows the
 * per-minute price, greys the row out when that call type is off, or swaps the price for a free
 * icon. onDismiss passes the close on to the optional dismissListener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.util.OnDismissListener;

import app.call.ui.CallUtils2;
import viewbinding.CommentItemBinding;
import app.ui4.AppUtils2;

public class CallPriceDialog extends BaseDialogFragment {
    public CommentItemBinding binding;
    /**
     * When null, both price texts are hidden. Otherwise its voice and video status, is_free,
     * can_heartbeat and the two prices set the labels.
     */
    public ChatUserInfo userInfo;
    /**
     * Optional. It is only called after the base dismiss handling has run.
     */
    public OnDismissListener dismissListener;
    /**
     * One listener is set on both the video and the voice rows, so it must tell them apart by the
     * view it receives.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The base class handles the dismiss before the external callback is told.
        super.onDismiss(dialog);
        if(dismissListener!=null){
            dismissListener.onDismiss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this call
        // comes before anything is inflated or returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493070, container, false);
        // id always holds the last id looked up. When a lookup returns null, the exception at the
        // end can name exactly that view.
        int id;

        // Ten views are required and are looked up in a fixed order. The chain stops at the first
        // one that is absent, and the binding is built only when all ten are found.
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131297062), view);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131297063), view);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131298843), view);
                if (imageView3 != null) {
                    LinearLayout view3 = (LinearLayout) AppUtils2.findViewByIdRecursive((id = 2131298845), view);
                    if (view3 != null) {
                        TextView textView = (TextView) AppUtils2.findViewByIdRecursive((id = 2131298852), view);
                        if (textView != null) {
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive((id = 2131298859), view);
                            if (textView2 != null) {
                                ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive((id = 2131298896), view);
                                if (imageView4 != null) {
                                    LinearLayout view4 = (LinearLayout) AppUtils2.findViewByIdRecursive((id = 2131298899), view);
                                    if (view4 != null) {
                                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive((id = 2131298903), view);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive((id = 2131298914), view);
                                            if (textView4 != null) {
                                                // The root and the ten found views are wrapped in
                                                // the binding so that the code below reaches them by
                                                // field name.
                                                this.binding = new CommentItemBinding(
                                                        (ConstraintLayout) view, (View) imageView, (View) imageView2,
                                                        (View) imageView3, (View) view3, (View) textView,
                                                        (View) textView2, (View) imageView4, (View) view4,
                                                        (View) textView3, (View) textView4);
                                                // Both rows share the one listener. When none was
                                                // set, no click handler is attached here.
                                                if (clickListener!=null){
                                                    ((LinearLayout)binding.videoLayout).setOnClickListener(clickListener);
                                                    ((LinearLayout) binding.voiceLayout).setOnClickListener(clickListener);

                                                }
                                                // With no user info, neither price is shown, and the
                                                // icons and labels keep their layout defaults.
                                                if (userInfo==null){
                                                    ((TextView)binding.videoPriceText).setVisibility(View.GONE);
                                                    ((TextView)binding.voicePriceText).setVisibility(View.GONE);
                                                }else {
                                                    // A voice_status of "0" is treated as off: the icon
                                                    // is replaced, the label and price are greyed, and
                                                    // the price reads "not enabled".
                                                    if (userInfo.getVoice_status().equals("0")){
                                                        ((ImageView)binding.voiceIcon).setImageResource(2131233087);
                                                        ((TextView)binding.voiceLabel).setTextColor(Color.LTGRAY);
                                                        ((TextView)binding.voicePriceText).setTextColor(Color.LTGRAY);
                                                        ((TextView)binding.voicePriceText).setText("未开启");


                                                    }else {//语音通话价格显示
                                                        // can_heartbeat equal to 1 also counts as free.
                                                        // Otherwise the price is shown per minute in coins,
                                                        // so a voice price of 20 gives "20金币/分钟".
                                                        if (userInfo.getIs_free()==1||userInfo.getCan_heartbeat()==1){//如果免费通话，就不显示价格
                                                            ((TextView)binding.voicePriceText).setVisibility(View.GONE);
                                                            ((ImageView)binding.voiceFreeIcon).setVisibility(View.VISIBLE);
                                                        }else {
                                                            ((TextView)binding.voicePriceText).setText(userInfo.getVoice_price() + "金币/分钟");

                                                        }


                                                    }

                                                    // The video row goes through the same three cases as
                                                    // the voice row. A free user therefore sees the free
                                                    // icon on every row that is not switched off.
                                                    if (userInfo.getVideo_status().equals("0")){//按钮关闭,视频通话
                                                        ((ImageView)binding.videoIcon).setImageResource(2131233016);

                                                        ((TextView)binding.videoLabel).setTextColor(Color.LTGRAY);
                                                        ((TextView)binding.videoPriceText).setTextColor(Color.LTGRAY);
                                                        ((TextView)binding.videoPriceText).setText("未开启");

                                                    }else {
                                                        if (userInfo.getIs_free()==1||userInfo.getCan_heartbeat()==1){
                                                            ((TextView)binding.videoPriceText).setVisibility(View.GONE);
                                                            ((ImageView)binding.videoFreeIcon).setVisibility(View.VISIBLE);
                                                        }else {
                                                            ((TextView)binding.videoPriceText).setText(userInfo.getVideo_price() + "金币/分钟");
                                                        }
                                                    }
                                                }
                                                // The window is sized only after the content is
                                                // bound: full width, wrapped height, pinned to the
                                                // bottom, and using a window animation style
                                                // resource.
                                                Window window = getDialog().getWindow();
                                                WindowManager.LayoutParams params =  CallUtils2.applyPaddingAndGetAttributes(window, 0,0,0,0);
                                                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                params.gravity = Gravity.BOTTOM;
                                                params.windowAnimations = 2131952684;
                                                CallUtils2.applyWindowAttributes(window,params);
                                                return (ConstraintLayout) view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a failed lookup. id still holds that view's id, so
        // getResourceName can put its name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

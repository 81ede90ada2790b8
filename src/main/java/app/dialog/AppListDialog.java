/*
 * Shows a centered, untitled dialog that lists entries in a two-column grid and lets the user pick
 * one and start a call to it. The entries come from TempDataUtil's remindAlert cache and are read
 * once. onCreateView inflates the layout, checks the required views, sizes the window and wires
 * the close and call buttons. onActivityCreated, which the fragment lifecycle runs afterwards,
 * fills the grid through the binding created there. PlatformClickListener instances share
 * selectedIndex, apps and adapter with this dialog: a grid tap changes the selection and the call
 * button reads it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.util.TempDataUtil;

import java.util.List;

import app.adapter.MultiTypeAdapter3;
import app.binding2.CodecWrapper;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import views.ViewFinder;

public class AppListDialog extends BaseDialogFragment {
    public MultiTypeAdapter3 adapter;
    /**
     * Position in apps of the chosen entry. It starts at 0, so the call button targets the first
     * entry when nothing was tapped, matching adapter.limit being set to 0 below.
     */
    public int selectedIndex = 0;
    public List apps;
    public CodecWrapper binding;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        ((RecyclerView) binding.tertiary).setLayoutManager(layoutManager1);

        // 从缓存中获取
        apps = TempDataUtil.instance().remindAlert.getList();
        // The cache entry is cleared right after its list is read, so each cached list is consumed
        // once, and remindAlert must be set again before a later onActivityCreated.
        TempDataUtil.instance().remindAlert = null;

        // A retained adapter gets the new list and a full refresh instead of being rebuilt, so it
        // keeps its listener and host.
        if (adapter == null) {
            adapter = new MultiTypeAdapter3(5);
            adapter.limit = 0;
            adapter.host = this;
            adapter.items = apps;
            adapter.clickListener = new PlatformClickListener(this, 2);
            ((RecyclerView) binding.tertiary).setAdapter(adapter);
        } else {
            adapter.items = apps;
            ((RecyclerView) binding.tertiary).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // 点击外部不关闭
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = inflater.inflate(2131493109, container, false);

        // i always holds the ID being looked up, so the first lookup that returns null falls
        // through the nested checks to the exception naming that view's resource.
        int i = 2131296660;
        TextView textView = (TextView) ViewFinder.findChildView(2131296660, inflate);
        if (textView != null) {
            i = 2131296791;
            ImageView imageView = (ImageView) ViewFinder.findChildView(2131296791, inflate);
            if (imageView != null) {
                i = 2131298141;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(2131298141, inflate);
                if (recyclerView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    binding = new CodecWrapper(root, textView, imageView, recyclerView, 1);

                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

                    Window window = getDialog().getWindow();
                    WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                    // Converts 307 dp to pixels, rounded to the nearest pixel: at density 1.5,
                    // 460.5 + 0.5 = 461.
                    attributes.width = (int) (307 * displayMetrics.density + 0.5f);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.CENTER;
                    CallUtils2.applyWindowAttributes(window, attributes);

                    ((ImageView) binding.secondary).setOnClickListener(new PlatformClickListener(this, 0));
                    ((TextView) binding.primary).setOnClickListener(new PlatformClickListener(this, 1));

                    return root;
                }
            }
        }

        String errorMsg = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMsg));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        TagBus.getInstance().post("boy_welcome","event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}

/*
 * Shows a bottom-anchored, full-width action menu with up to four items and a cancel entry, taken
 * from the "menu" string list in the arguments. Every item, cancel included, routes to this
 * fragment's onClick. onClick forwards the tapped view to the caller-set listener and then always
 * dismisses. Because unused slots are hidden, the caller tells items apart by the view passed to
 * its listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;

import java.util.ArrayList;

import app.call.ui.CallUtils2;
import layout.EditDialog;
import views.ViewFinder;

public class MenuDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditDialog binding;
    public ArrayList menu;
    /**
     * Set by the caller before the menu is shown; while it is null, taps only close the menu.
     */
    public View.OnClickListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The list must hold at least one entry, since the first item is filled unconditionally
        // below. A missing argument gives null, and the size checks then throw.
        menu = getArguments().getStringArrayList("menu");

        View inflate = inflater.inflate(2131493108, container, false);

        // i follows the ID under lookup, so the exception names the first missing view.
        int i = 2131296660;
        TextView textView = (TextView) ViewFinder.findChildView(2131296660, inflate);
        if (textView != null) {
            i = 2131297518;
            TextView textView2 = (TextView) ViewFinder.findChildView(2131297518, inflate);
            if (textView2 != null) {
                i = 2131297519;
                TextView textView3 = (TextView) ViewFinder.findChildView(2131297519, inflate);
                if (textView3 != null) {
                    i = 2131297520;
                    TextView textView4 = (TextView) ViewFinder.findChildView(2131297520, inflate);
                    if (textView4 != null) {
                        i = 2131297521;
                        TextView textView5 = (TextView) ViewFinder.findChildView(2131297521, inflate);
                        if (textView5 != null) {
                            i = 2131298525;
                            View views = ViewFinder.findChildView(2131298525, inflate);
                            if (views != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                binding = new EditDialog(root, textView, textView2, textView3, textView4, textView5, views);

                                textView2.setOnClickListener(this);
                                ((TextView) binding.secondItem).setOnClickListener(this);
                                ((TextView) binding.thirdItem).setOnClickListener(this);
                                ((TextView) binding.fourthItem).setOnClickListener(this);
                                ((TextView) binding.cancelView).setOnClickListener(this);

                                // Each slot past the end of the list is hidden with GONE so it
                                // takes no space. For example, a list of two fills the first two
                                // items and hides the third and fourth. Entries past the fourth
                                // are never shown.
                                if(menu.size()<4){
                                    ((TextView) binding.fourthItem).setVisibility(View.GONE);
                                }else{
                                    ((TextView) binding.fourthItem).setText((CharSequence) menu.get(3));
                                }

                                if(menu.size()<3){
                                    ((TextView) binding.thirdItem).setVisibility(View.GONE);
                                }else{
                                    ((TextView) binding.thirdItem).setText((CharSequence) menu.get(2));
                                }

                                if(menu.size()<2){
                                    ((TextView) binding.secondItem).setVisibility(View.GONE);
                                }else{
                                    ((TextView) binding.secondItem).setText((CharSequence) menu.get(1));
                                }

                                ((TextView) binding.firstItem).setText((CharSequence) menu.get(0));

                                Window window = getDialog().getWindow();
                                // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make
                                // the window span the screen width and sit at the bottom, with its
                                // height set by the layout. windowAnimations applies a style
                                // resource to its entry and exit.
                                WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                attributes.gravity = Gravity.BOTTOM;
                                attributes.windowAnimations = 2131952684;
                                CallUtils2.applyWindowAttributes(window, attributes);

                                return root;
                            }
                        }
                    }
                }
            }
        }

        String errorMsg = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMsg));
    }

    @Override
    public final void onClick(View v) {
        // The caller's handler runs first, and the menu then closes regardless of what the handler
        // did.
        if(listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }
}

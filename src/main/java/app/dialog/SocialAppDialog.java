/*
 * Lets the user add or edit a link to a third-party social profile, working on the ThirdApp list
 * kept in TempDataUtil. With an edit_type argument, it edits that one entry: the arrow icon is
 * hidden, the entry's name and current URL are filled in, and the title changes to "edit social
 * media". Without that argument, it pre-selects the first entry whose URL is empty and lists every
 * entry with an empty URL in a RecyclerView. The confirm, cancel, close and select controls and
 * the list adapter each report to a ThirdAppClickListener with its own code. These listeners share
 * state through the public type, edit_type, mData and adapter fields.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeView;

import app.adapter.MultiTypeAdapter8;
import app.callbacks.SocialAppBinding;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import java.util.ArrayList;

public class SocialAppDialog extends BaseDialogFragment {
    public SocialAppBinding binding;

    /**
     * This is the very list object held by TempDataUtil, assigned by reference and not copied, so
     * changes made through it are seen there too.
     */
    public ArrayList<ThirdApp> mData;

    public MultiTypeAdapter8 adapter;

    /**
     * Set only from the arguments. It decides between edit mode and add mode.
     */
    public String edit_type;


    /**
     * In add mode, this is the type of the first entry with an empty URL. It stays null in edit
     * mode, or when every entry already has a URL.
     */
    public String type;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().setCanceledOnTouchOutside(false);//设置点击屏幕周边是否有效

        mData = TempDataUtil.instance().rankList;

        Bundle arguments = getArguments();
        if (arguments != null) {
            edit_type = arguments.getString("edit_type");//编辑
        }

        if (!isStringEmpty(edit_type)) {
            ((ImageView)binding.arrowIcon).setVisibility(View.GONE);
            // Only the first entry whose type equals edit_type is used. If none matches, the name
            // and URL keep their layout defaults, but the title still changes.
            for (ThirdApp data : mData) {
                if (edit_type.equals(data.getType())) {
                    ((TextView)binding.appName).setText(data.getRealName(data.getType()));
                    String url = data.getUrl();
                    if (!isStringEmpty(url)) {
                        ((EditText)binding.urlInput).setText(url);
                        ((EditText)binding.urlInput).setSelection(url.length());//光标在最后
                    }
                    break;

                }
            }
            ((TextView)binding.titleText).setText("编辑社交媒体");
        } else {
            // The list is set up only in add mode. In edit mode the RecyclerView gets no layout
            // manager or adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            // 设置布局管理器
            ((RecyclerView)binding.appList).setLayoutManager(linearLayoutManager);

            // 默认显示第一个还未填写链接的社交应用
            for (ThirdApp data : mData) {
                // Entries that already have a URL are skipped, so the loop stops at the first one
                // without a URL. For example, if the first two entries have URLs, the third is
                // chosen.
                if (!isStringEmpty(data.getUrl())) {
                    continue;
                }
                type = data.getType();

                // Five known type codes each get a fixed display name and icon. Any other code
                // leaves the name and icon at their defaults but still becomes the selection,
                // because type is set before this check.
                if ("dy".equals(type)) {
                    ((TextView)binding.appName).setText("抖音");
                    ((ImageView)binding.appIcon).setImageResource(2131231724);
                } else if ("ks".equals(type)) {
                    ((TextView)binding.appName).setText("快手");
                    ((ImageView)binding.appIcon).setImageResource(2131231733);
                } else if ("xhs".equals(type)) {
                    ((TextView)binding.appName).setText("小红书");
                    ((ImageView)binding.appIcon).setImageResource(2131231740);
                } else if ("bili".equals(type)) {
                    ((TextView)binding.appName).setText("哔哩哔哩");
                    ((ImageView)binding.appIcon).setImageResource(2131231717);
                } else if ("weibo".equals(type)) {
                    ((TextView)binding.appName).setText("微博");
                    ((ImageView)binding.appIcon).setImageResource(2131231739);
                }

                break;
            }

            getContext();
            ArrayList<ThirdApp> arrayList = mData;

            // 创建 MultiTypeAdapter8 对象
            MultiTypeAdapter8 multiTypeAdapter = new MultiTypeAdapter8(12);

            // 获取适配器中的数据列表，如果为 null 则创建新的 ArrayList
            ArrayList<Object> arrayList2 = (ArrayList<Object>) multiTypeAdapter.items;
            if (arrayList2 == null) {
                arrayList2 = new ArrayList<>();
                multiTypeAdapter.items = arrayList2;
            } else {
                // 否则清空原有数据
                arrayList2.clear();
            }


            // 遍历传入的数据列表，过滤掉 url 不为空的项，只添加 url 为空的项
            for (ThirdApp thirdApp : arrayList) {
                // TextUtils.isEmpty counts both null and "" as empty, so those entries become
                // rows. With five entries, two of which have URLs, three rows appear.
                if (TextUtils.isEmpty(thirdApp.getUrl())) {
                    arrayList2.add(thirdApp);
                }
            }

            // The adapter is kept on the dialog, and its host gets the listener with code 4 before
            // the adapter is attached to the RecyclerView.
            this.adapter = multiTypeAdapter;
            multiTypeAdapter.host = new ThirdAppClickListener(this, 4);
            ((RecyclerView)binding.appList).setAdapter(multiTypeAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 1 is the value of Window.FEATURE_NO_TITLE. It is requested before the dialog's content
        // is set.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493161, viewGroup, false);
        // i always holds the id being checked, so after any failed lookup the exception at the end
        // names that view.
        int i = 2131296415;
        // Fifteen views are looked up in a fixed order, and the chain stops at the first one that
        // is absent.
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
        if (imageView != null) {
            i = 2131296418;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
            if (textView != null) {
                i = 2131296423;
                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                if (imageView2 != null) {
                    i = 2131296486;
                    Barrier barrier = (Barrier) AppUtils2.findViewByIdRecursive(i, inflate);
                    if (barrier != null) {
                        i = 2131296660;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                        if (textView2 != null) {
                            i = 2131296751;
                            ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                            if (imageView3 != null) {
                                i = 2131296790;
                                Button button = (Button) AppUtils2.findViewByIdRecursive(i, inflate);
                                if (button != null) {
                                    i = 2131296917;
                                    EditText editText = (EditText) AppUtils2.findViewByIdRecursive(i, inflate);
                                    if (editText != null) {
                                        i = 2131297917;
                                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(i, inflate);
                                        if (progressView != null) {
                                            i = 2131298141;
                                            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                            if (recyclerView != null) {
                                                i = 2131298525;
                                                ShapeView shapeView = (ShapeView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                if (shapeView != null) {
                                                    i = 2131298535;
                                                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                    if (textView3 != null) {
                                                        i = 2131298537;
                                                        View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(i, inflate);
                                                        if (findViewByIdRecursive != null) {
                                                            i = 2131298538;
                                                            View findViewByIdRecursive2 = AppUtils2.findViewByIdRecursive(i, inflate);
                                                            if (findViewByIdRecursive2 != null) {
                                                                i = 2131298540;
                                                                View findViewByIdRecursive3 = AppUtils2.findViewByIdRecursive(i, inflate);
                                                                if (findViewByIdRecursive3 != null) {
                                                                    // The Barrier and the ShapeView only have to exist;
                                                                    // they are not passed to the binding. The other
                                                                    // thirteen views are.
                                                                    this.binding = new SocialAppBinding((ConstraintLayout) inflate, imageView, textView, imageView2, textView2, imageView3, button, editText, progressView, recyclerView, textView3, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3);
                                                                    Window window = getDialog().getWindow();
                                                                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                                                                    WindowManager.LayoutParams applyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                    // 285 dp is converted to pixels and rounded. At
                                                                    // density 2.75, 783.75 + 0.5 = 784.25, which
                                                                    // truncates to 784.
                                                                    applyPaddingAndGetAttributes.width = (int) ((displayMetrics.density * 285.0f) + 0.5f);
                                                                    applyPaddingAndGetAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                    applyPaddingAndGetAttributes.gravity = Gravity.CENTER;
                                                                    CallUtils2.applyWindowAttributes(window, applyPaddingAndGetAttributes);
                                                                    ((Button) this.binding.confirmButton).setOnClickListener(new ThirdAppClickListener(this, 0));
                                                                    ((TextView) this.binding.cancelButton).setOnClickListener(new ThirdAppClickListener(this, 1));
                                                                    ((ImageView) this.binding.closeButton).setOnClickListener(new ThirdAppClickListener(this, 2));
                                                                    // Codes 0 to 3 go to the confirm, cancel, close and
                                                                    // selection controls. Code 4 belongs to the
                                                                    // adapter's host, which is set in onActivityCreated.
                                                                    this.binding.selectArea.setOnClickListener(new ThirdAppClickListener(this, 3));
                                                                    return (ConstraintLayout) inflate;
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
                        }
                    }
                }
            }
        }
        // This is reached only through a failed lookup, and i still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

/*
 * Holds view references for many different screen layouts in one binding type. Each constructor
 * fills the seven final generic slots from its own set of views, and some also fill public named
 * aliases that only they set; every other alias stays null. The static factories look up child
 * views by resource ID through ViewLookup and stop at the first one that is missing. They pass the
 * views they find to whichever constructor matches the argument types. bind works on a root that
 * is already inflated, while inflateMain and inflateDetail inflate first and differ only in the
 * root type they cast to, which picks the constructor and so decides which aliases are set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.dkvideo.widget.VerticalViewPager;
import com.dx.prilalia.view.MyRefreshLayout;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;
import v7.AuthTimeoutTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewutil.ViewLookup;

/**
 * The generic slot names say nothing reliable about contents: titleText may hold a root layout, a
 * CheckBox, a Button or a FrameLayout depending on the constructor, so a reader must know which
 * constructor built the instance.
 */
public final class MainScreenBinding {
    public final View listView;
    public final View progressView;
    /**
     * Declared as Object, so it can hold a SmartRefreshLayout, a VerticalViewPager, a TextView or
     * another view depending on the constructor; callers cast to whatever their constructor
     * stored.
     */
    public final Object refreshLayout;
    public final View subtitleText;
    public final View titleText;
    /**
     * Declared as Object so one constructor can keep the included TitleBarBinding2 here while the
     * others store plain views.
     */
    public final Object container;
    public final View imageView;

    /**
     * The ViewGroup passed as refreshLayout is stored twice, in the generic slot and in viewPager,
     * which no other constructor sets; root itself is not kept.
     */
    public MainScreenBinding(ViewGroup root, ImageView imageView, View titleText, View subtitleText, Object container, View progressView, View listView, ViewGroup refreshLayout) {
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.progressView = progressView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.viewPager = refreshLayout;
    }

    /**
     * loadMask and etCode mirror progressView and editText, and the included title bar binding
     * goes into container.
     */
    public MainScreenBinding(ConstraintLayout root, Button button, EditText editText, TextView firstText,
                          TextView secondText, TextView thirdText, ProgressView progressView,
                          TitleBarBinding2 includedBinding) {
        this.imageView = button;
        this.titleText = editText;
        this.subtitleText = firstText;
        this.listView = secondText;
        this.refreshLayout = thirdText;
        this.progressView = progressView;
        this.container = includedBinding;
        this.loadMask = progressView;
        this.etCode = editText;
        // If firstText is really an EditText it becomes the phone input; otherwise etPhone falls
        // back to editText, so both etPhone and etCode point to the same view.
        this.etPhone = firstText instanceof EditText ? (EditText) firstText : editText;
    }

    /**
     * The root is chosen over the RelativeLayout overload purely by its static type. It goes into
     * titleText, and no alias is set, so loadMask, emptyView, recyclerView and rootLayout stay
     * null.
     */
    public MainScreenBinding(ConstraintLayout root, TextView textView, ConstraintLayout contentLayout,
                          ProgressView progressView, RecyclerView recyclerView,
                          SmartRefreshLayout refreshLayout, ImageView imageView) {
        this.titleText = root;
        this.subtitleText = textView;
        this.container = contentLayout;
        this.progressView = progressView;
        this.listView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
    }

    /**
     * Takes the same view set as the ConstraintLayout overload but also mirrors it into aliases.
     * root fills both subtitleText and rootLayout, textView becomes titleText, and contentLayout
     * and progressView also become emptyView and loadMask.
     */
    public MainScreenBinding(RelativeLayout root, TextView textView, ConstraintLayout contentLayout,
                          ProgressView progressView, RecyclerView recyclerView,
                          SmartRefreshLayout refreshLayout, ImageView imageView) {
        this.subtitleText = this.rootLayout = root;
        this.titleText = textView;
        this.container = this.emptyView = contentLayout;
        this.progressView = this.loadMask = progressView;
        // The list screens read their list under both names (the friends list reads recyclerView).
        this.listView = this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
    }

    /**
     * root goes into titleText and the divider into listView; the four text views fill the
     * remaining slots in argument order, with no aliases.
     */
    public MainScreenBinding(ConstraintLayout root, View divider, TextView firstText, TextView secondText,
                          TextView thirdText, TextView fourthText, ImageView imageView) {
        this.titleText = root;
        this.listView = divider;
        this.subtitleText = firstText;
        this.container = secondText;
        this.progressView = thirdText;
        this.refreshLayout = fourthText;
        this.imageView = imageView;
    }

    /**
     * The only constructor that sets tipText (secondText, also in progressView) and headerLayout
     * (linearLayout, also in titleText); root is not stored.
     */
    public MainScreenBinding(ConstraintLayout root, TextView textView, ConstraintLayout contentLayout,
                          TextView secondText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                          ImageView imageView, LinearLayout linearLayout) {
        this.subtitleText = textView;
        this.container = contentLayout;
        this.progressView = this.tipText = secondText;
        this.listView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.titleText = this.headerLayout = linearLayout;
    }

    /**
     * frameLayout fills both titleText and messageContainer, making this the only constructor that
     * sets messageContainer; loadMask mirrors progressView.
     */
    public MainScreenBinding(RelativeLayout root, View firstView, FrameLayout frameLayout,
                          ProgressView progressView, ImageView firstImage, ImageView secondImage,
                          View secondView, View thirdView) {
        this.listView = firstView;
        this.titleText = frameLayout;
        this.progressView = this.loadMask = progressView;
        this.imageView = firstImage;
        this.subtitleText = secondImage;
        this.container = secondView;
        this.refreshLayout = thirdView;
        this.messageContainer = frameLayout;
    }

    /**
     * Fills the slots in argument order; root is discarded and no alias is set.
     */
    public MainScreenBinding(ConstraintLayout root, TextView firstText, ImageView firstImage, View view,
                          ImageView secondImage, TextView secondText, ImageView thirdImage,
                          TextView thirdText) {
        this.titleText = firstText;
        this.imageView = firstImage;
        this.listView = view;
        this.subtitleText = secondImage;
        this.container = secondText;
        this.progressView = thirdImage;
        this.refreshLayout = thirdText;
    }

    /**
     * The only constructor that sets permissionLayout, which shares contentLayout with container.
     * The VerticalViewPager lands in refreshLayout rather than in viewPager, and MyRefreshLayout
     * goes into listView.
     */
    public MainScreenBinding(ConstraintLayout root, LottieAnimationView animationView, Button button,
                          ConstraintLayout contentLayout, LinearLayout linearLayout,
                          MyRefreshLayout myRefreshLayout, ProgressView progressView,
                          VerticalViewPager viewPager) {
        this.imageView = animationView;
        this.subtitleText = button;
        this.container = this.permissionLayout = contentLayout;
        this.titleText = linearLayout;
        this.listView = myRefreshLayout;
        this.progressView = progressView;
        this.refreshLayout = viewPager;
    }

    /**
     * Fills the slots in argument order; root is discarded and no alias is set.
     */
    public MainScreenBinding(ConstraintLayout root, View view, TextView firstText, TextView secondText,
                          ImageView imageView, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.listView = view;
        this.titleText = firstText;
        this.subtitleText = secondText;
        this.imageView = imageView;
        this.container = thirdText;
        this.progressView = fourthText;
        this.refreshLayout = fifthText;
    }

    /**
     * The CheckBox lands in titleText, the Button in container and the second EditText in
     * listView. etPhone and etCode are not set here and stay null.
     */
    public MainScreenBinding(ConstraintLayout root, CheckBox checkBox, ImageView imageView,
                          EditText firstEdit, Button button, EditText secondEdit,
                          ProgressView progressView, TextView textView) {
        this.titleText = checkBox;
        this.imageView = imageView;
        this.subtitleText = firstEdit;
        this.container = button;
        this.listView = secondEdit;
        this.progressView = progressView;
        this.refreshLayout = textView;
    }

    /**
     * Several views fill two names each: contentLayout fills imageView and emptyView, recyclerView
     * fills subtitleText and recyclerView, and smartRefreshLayout fills both container and
     * refreshLayout. The included AuthTimeoutTask is kept only in titleLayout.
     */
    public MainScreenBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView firstText,
                          ProgressView progressView, RecyclerView recyclerView,
                          SmartRefreshLayout smartRefreshLayout, TextView secondText,
                          AuthTimeoutTask included) {
        this.imageView = this.emptyView = contentLayout;
        this.titleText = firstText;
        this.progressView = progressView;
        this.subtitleText = this.recyclerView = recyclerView;
        this.container = smartRefreshLayout;
        this.listView = secondText;
        this.refreshLayout = smartRefreshLayout;
        this.titleLayout = included;
    }

    /**
     * Every argument except root is also stored under a descriptive alias. actionButton,
     * emptyLayout, textView and backView are set only here.
     */
    public MainScreenBinding(ConstraintLayout root, Button button, ConstraintLayout contentLayout,
                          ProgressView progressView, RecyclerView recyclerView, TextView textView,
                          SmartRefreshLayout smartRefreshLayout, ImageView imageView) {
        this.titleText = button;
        this.subtitleText = contentLayout;
        this.progressView = progressView;
        this.container = recyclerView;
        this.listView = textView;
        this.refreshLayout = smartRefreshLayout;
        this.imageView = imageView;
        this.actionButton = button;
        this.emptyLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.backView = imageView;
    }

    /**
     * The constructor bind reaches: each view is copied into one generic slot and one rank-header
     * alias, coverImage through rankText, so either name returns the same view. root also goes
     * into titleText.
     */
    public MainScreenBinding(ConstraintLayout root, ImageView imageView, NoPaddingTextView firstText,
                          NoPaddingTextView secondText, TextView thirdText, ImageView secondImage,
                          TextView fourthText) {
        this.titleText = root;
        this.imageView = imageView;
        this.subtitleText = firstText;
        this.container = secondText;
        this.progressView = thirdText;
        this.listView = secondImage;
        this.refreshLayout = fourthText;
        this.coverImage = imageView;
        this.valueIntegerText = firstText;
        this.valueDecimalText = secondText;
        this.nameText = thirdText;
        this.rankIcon = secondImage;
        this.rankText = fourthText;
    }

    /**
     * Fills the slots from its nine arguments in argument order; root is discarded and no alias is
     * set.
     */
    public MainScreenBinding(RelativeLayout root, ImageView firstImage, ImageView secondImage,
                          ImageView thirdImage, TextView firstText, ImageView fourthImage,
                          TextView secondText, View view, TextView thirdText) {
        this.imageView = firstImage;
        this.titleText = secondImage;
        this.subtitleText = thirdImage;
        this.container = firstText;
        this.progressView = fourthImage;
        this.refreshLayout = secondText;
        this.listView = view;
    }

    /** The talent-management screen's views (ManageTalentActivity). */
    public Button actionButton;
    /**
     * Set only by the Button-first constructor, as are actionButton, textView and backView; null
     * for instances built any other way.
     */
    public ConstraintLayout emptyLayout;
    /**
     * Filled by three constructors: the RelativeLayout list overload, the AuthTimeoutTask overload
     * and the Button-first overload; null elsewhere.
     */
    public RecyclerView recyclerView;
    public TextView textView;
    public ImageView backView;
    /** The guard rank header's views (bind), as its adapter names them. */
    /** Under the names the request callbacks and dispatchers read: the progress view, the empty view,
     *  the guard list's tip and header, the video feed's location permission layout, the review root. */
    public View loadMask, emptyView, tipText, headerLayout, permissionLayout, rootLayout;
    /**
     * Set only by the NoPaddingTextView constructor that bind uses; null when the instance was
     * built any other way.
     */
    public View coverImage, valueIntegerText, valueDecimalText, nameText, rankIcon, rankText;
    /** The trends screen's pager, the conversation list's message frame and the card screen's title bar. */
    public Object viewPager;
    /**
     * Set only by the FrameLayout constructor, where it shares the view stored in titleText.
     */
    public FrameLayout messageContainer;
    /**
     * Set only by the constructor that receives an AuthTimeoutTask; null otherwise.
     */
    public AuthTimeoutTask titleLayout;
    /** The change-phone screens' inputs: the phone number, and the code (the only input on the first screen). */
    public EditText etPhone, etCode;

    /**
     * Looks up twelve child views in a fixed nested order and gives up at the first null result.
     * viewId always holds the ID tried last, so the exception names exactly the view that was
     * missing. A found view of an unexpected class fails earlier, with a ClassCastException at its
     * cast.
     */
    public static MainScreenBinding bind(View root) {
        int viewId = 2131296469;
        ImageView backButton = (ImageView) ViewLookup.findChildViewById(viewId, root);
        if (backButton != null) {
            viewId = 2131297547;
            NoPaddingTextView errorIcon = (NoPaddingTextView) ViewLookup.findChildViewById(viewId, root);
            if (errorIcon != null) {
                viewId = 2131297548;
                NoPaddingTextView errorTitle = (NoPaddingTextView) ViewLookup.findChildViewById(viewId, root);
                if (errorTitle != null) {
                    viewId = 2131297549;
                    RelativeLayout errorLayout = (RelativeLayout) ViewLookup.findChildViewById(viewId, root);
                    if (errorLayout != null) {
                        viewId = 2131297637;
                        TextView aboutText = (TextView) ViewLookup.findChildViewById(viewId, root);
                        if (aboutText != null) {
                            viewId = 2131297689;
                            ImageView titleImage = (ImageView) ViewLookup.findChildViewById(viewId, root);
                            if (titleImage != null) {
                                viewId = 2131297861;
                                RelativeLayout bottomLayout = (RelativeLayout) ViewLookup.findChildViewById(viewId, root);
                                if (bottomLayout != null) {
                                    viewId = 2131297946;
                                    TextView functView = (TextView) ViewLookup.findChildViewById(viewId, root);
                                    if (functView != null) {
                                        viewId = 2131298525;
                                        ImageView funcImage1 = (ImageView) ViewLookup.findChildViewById(viewId, root);
                                        if (funcImage1 != null) {
                                            viewId = 2131298535;
                                            ImageView funcImage2 = (ImageView) ViewLookup.findChildViewById(viewId, root);
                                            if (funcImage2 != null) {
                                                viewId = 2131298537;
                                                ImageView funcImage3 = (ImageView) ViewLookup.findChildViewById(viewId, root);
                                                if (funcImage3 != null) {
                                                    viewId = 2131298538;
                                                    LinearLayout settingLayout = (LinearLayout) ViewLookup.findChildViewById(viewId, root);
                                                    if (settingLayout != null) {
                                                        // root must be a ConstraintLayout or this cast
                                                        // throws. The argument types (ImageView, two
                                                        // NoPaddingTextViews, TextView, ImageView, TextView)
                                                        // match only the rank-header constructor, so the
                                                        // returned binding has its coverImage through
                                                        // rankText aliases set.
                                                        return new MainScreenBinding((ConstraintLayout) root, backButton,
                                                                errorIcon, errorTitle, aboutText,
                                                                titleImage, functView);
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
        // Reached only when a lookup returned null; getResourceName turns the failed numeric ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and the
     * caller must add the root view itself. The caller reaches that root through rootLayout or
     * subtitleText.
     */
    public static MainScreenBinding inflateMain(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493229, parent, false);
        int viewId = 2131296952;
        TextView toastText = (TextView) ViewLookup.findChildViewById(viewId, root);
        if (toastText != null) {
            viewId = 2131296956;
            ConstraintLayout scanContainer = (ConstraintLayout) ViewLookup.findChildViewById(viewId, root);
            if (scanContainer != null) {
                viewId = 2131297917;
                ProgressView progressView = (ProgressView) ViewLookup.findChildViewById(viewId, root);
                if (progressView != null) {
                    viewId = 2131298141;
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(viewId, root);
                    if (recyclerView != null) {
                        viewId = 2131298347;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildViewById(viewId, root);
                        if (refreshLayout != null) {
                            viewId = 2131298525;
                            ImageView refreshImage = (ImageView) ViewLookup.findChildViewById(viewId, root);
                            if (refreshImage != null) {
                                // Casting root to RelativeLayout selects the aliasing constructor,
                                // so on this path loadMask, emptyView, recyclerView and rootLayout
                                // are all set.
                                return new MainScreenBinding((RelativeLayout) root, toastText, scanContainer,
                                        progressView, recyclerView, refreshLayout, refreshImage);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Uses the same six child IDs as inflateMain but inflates a different layout, one whose root
     * is expected to be a ConstraintLayout.
     */
    public static MainScreenBinding inflateDetail(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493247, parent, false);
        int viewId = 2131296952;
        TextView toastText = (TextView) ViewLookup.findChildViewById(viewId, root);
        if (toastText != null) {
            viewId = 2131296956;
            ConstraintLayout scanContainer = (ConstraintLayout) ViewLookup.findChildViewById(viewId, root);
            if (scanContainer != null) {
                viewId = 2131297917;
                ProgressView progressView = (ProgressView) ViewLookup.findChildViewById(viewId, root);
                if (progressView != null) {
                    viewId = 2131298141;
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(viewId, root);
                    if (recyclerView != null) {
                        viewId = 2131298347;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildViewById(viewId, root);
                        if (refreshLayout != null) {
                            viewId = 2131298525;
                            ImageView refreshImage = (ImageView) ViewLookup.findChildViewById(viewId, root);
                            if (refreshImage != null) {
                                // The ConstraintLayout cast picks the plain constructor, so root
                                // lands in titleText and loadMask, emptyView, recyclerView and
                                // rootLayout stay null. Code that reads those aliases gets null
                                // from a detail binding.
                                return new MainScreenBinding((ConstraintLayout) root, toastText, scanContainer,
                                        progressView, recyclerView, refreshLayout, refreshImage);
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as inflateMain: viewId names the first required view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}

/*
 * Fills a RecyclerView from items in one of six fixed layouts chosen by kind: an editable photo
 * list with a trailing add cell (0), an image list with an add cell (1), priced time options (2),
 * a gift list (3), picture tabs (4) and a user list (any other kind). getItemViewType and
 * getItemCount decide the cells from items and limit. onCreateViewHolder inflates the matching
 * layout and wraps its required child views in a binding stored on a holder. onBindViewHolder
 * casts each entry, host and clickListener to the types the kind expects and fills the views.
 * Callers set host, items, clickListener and limit before binding.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.MyApplication;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.fragment.VideoFragment;
import com.dx.prilalia.model.EditAvatar;
import com.dx.prilalia.model.FUser;
import com.dx.prilalia.model.FansBuyType;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.VideoTab;
import com.dx.prilalia.util.AppUtils;
import com.google.android.material.navigation.n_2;

import v7.AuthTimeoutTask;
import app.binding2.ConstraintTextBinding;
import app.binding2.IconBinding;
import app.binding2.ImageCardBinding;
import app.binding2.BindingHolder;
import app.call.ui.CallUtils2;
import screens.CityPickerBinding;
import app.common.CommonUtils2;
import app.dialog.AppListDialog;
import app.dialog.BuyFansClickListener;
import app.dialog.GiftDialogClick;
import app.dialog.GiftPickerDialog;
import app.dialog.PlatformClickListener;
import layout.EditDialog;
import app.ui.ViewHelper;
import app.ui4.AppUtils2;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

// One adapter class serving several lists; kind selects the item types, layouts and bindings.
public final class MultiTypeAdapter3 extends RecyclerView.Adapter {
    /**
     * Fixed at construction and read by every switch, so one instance never changes which layouts,
     * item types or casts it uses.
     */
    public final int kind;
    /**
     * Means something different per kind: the most cells shown for kinds 0 and 1, the one position
     * given its own view type for kind 3, the highlighted position for kind 2 and the default
     * kind, and the height tab icons are scaled to for kind 4, where a zero value is replaced on
     * the first bind.
     */
    public int limit;

    /**
     * Cast on bind to Context for kinds 0 to 2, GiftPickerDialog for kind 3, VideoFragment for
     * kind 4 and AppListDialog otherwise; any other type throws ClassCastException when a cell is
     * bound.
     */
    public Object host;
    /**
     * Raw list whose entries must match the kind: EditAvatar for 0, String image sources for 1,
     * FansBuyType for 2, Gift for 3, VideoTab for 4 and FUser otherwise. Only kind 0's
     * getItemViewType creates it when it is null.
     */
    public List items;
    /**
     * Cast on bind to BuyFansClickListener for kind 2, GiftDialogClick for kind 3,
     * GenericClickListener for kind 4 and PlatformClickListener otherwise; kinds 0 and 1 ignore it
     * and build their own listeners.
     */
    public Object clickListener;

    /**
     * Leaves items, host and clickListener null and limit at zero until the caller assigns them.
     */
    public MultiTypeAdapter3(int kind) {
        this.kind = kind;
    }

    /**
     * Returns 2 for a kind 0 entry whose EditAvatar type is 0, and 1 for the add cell of kinds 0
     * and 1 or for the position equal to limit in kind 3. Otherwise it returns 0, and kinds 2, 4
     * and the default kind fall back to RecyclerView's default type, which is 0.
     */
    @Override
    public int getItemViewType(final int position) {
        switch (kind) {
            case 0: {
                // The bounds check keeps the add-cell position, which equals items.size(), from
                // reaching items.get.
                if (items != null && position < items.size() && ((EditAvatar) items.get(position)).getType() == 0) {
                    return 2;
                }
                // The add cell exists only while fewer than limit entries are held. Example: with
                // limit 6 and three entries, positions 0 to 2 get type 0 or 2 and position 3 gets
                // type 1; with six entries no position gets type 1.
                if (items == null || items.size() < limit) {
                    // Creating the list here lets the size comparison below run, so a null list
                    // yields just the add cell at position 0.
                    if (items == null) {
                        this.items = new ArrayList();
                    }
                    if (position == items.size()) {
                        return 1;
                    }
                }
                return 0;
            }
            case 1: {
                // While the list is null or empty every position gets type 1, and getItemCount
                // then reports a single cell when limit is above zero. Example: limit 9 with two
                // images gives types 0, 0, 1.
                if (items == null || items.size() < limit) {
                    return (items != null ? items.size() : 0) == 0
                            || position == items.size() ? 1 : 0;
                }
                return 0;
            }
            case 3: {
                // Marks exactly one index for the second gift layout; a limit outside the list
                // leaves every cell at type 0.
                return position == this.limit ? 1 : 0;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Inflates a layout per kind and view type, looks up each required child by its resource id,
     * and builds a binding around those views. The binding is attached to a holder whose class
     * onBindViewHolder later tests with instanceof or casts to, so holder classes and kinds must
     * stay paired.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType
    ) {
        switch (kind) {
            case 0: {
                // Stays null for a viewType outside 0 to 2, which getItemViewType never returns
                // for kind 0.
                RecyclerView.ViewHolder viewHolder = null;
                if (viewType == 0) {
                    final View v = CallUtils2.inflateView(viewGroup, 2131493288, viewGroup, false);

                    final int id = 2131296849;
                    ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                    // A null lookup becomes a NullPointerException naming the resource entry from
                    // getResourceName, so a layout lacking a child fails when the holder is
                    // created rather than during binding. The same check guards every lookup
                    // below.
                    if (coverImage == null) {
                        final String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id0 = 2131297240;
                    ImageView iconImage = (ImageView) AppUtils2.findViewByIdRecursive(id0, v);
                    if (iconImage == null) {
                        final String missingId = v.getResources().getResourceName(id0);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id1 = 2131297277;
                    TextView labelText = (TextView) AppUtils2.findViewByIdRecursive(id1, v);
                    if (labelText == null) {
                        final String missingId = v.getResources().getResourceName(id1);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id2 = 2131298525;
                    ImageView badgeImage = (ImageView) AppUtils2.findViewByIdRecursive(id2, v);
                    if (badgeImage == null) {
                        final String missingId = v.getResources().getResourceName(id2);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    final ImageCardBinding imageCardBinding = new ImageCardBinding((ConstraintLayout) v, coverImage,
                            iconImage, labelText, badgeImage);
                    // SeatHolder carries ImageCardBinding; onBindViewHolder reads its icon, cover,
                    // label and badge views for entries whose type is not 0.
                    viewHolder = new SeatHolder(v);
                    SeatHolder seatHolder = (SeatHolder) viewHolder;
                    seatHolder.binding = imageCardBinding;
                } else if (viewType == 1) {
                    // Add cell: only the add image is required; it is wrapped with the root in n_2
                    // and held by NavItemHolder2.
                    final View v = CallUtils2.inflateView(viewGroup, 2131493287, viewGroup, false);

                    final int id = R.id.add;
                    ImageView view = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                    if (view == null) {
                        final String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    final n_2 actionBinding = new n_2((ConstraintLayout) v,
                            view, 26);
                    viewHolder = new NavItemHolder2(v);
                    NavItemHolder2 navItemHolder = (NavItemHolder2) viewHolder;
                    navItemHolder.binding = actionBinding;
                } else if (viewType == 2) {
                    // Layout for type-2 entries, whose image, clickable row and badge are read
                    // back by the PhotoHolder2 branch of onBindViewHolder.
                    final View v = CallUtils2.inflateView(viewGroup, 2131493290, viewGroup, false);

                    final int id = 2131297240;
                    ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                    if (coverImage == null) {
                        final String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id0 = 2131297944;
                    LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(id0, v);
                    if (linearLayout == null) {
                        final String missingId = v.getResources().getResourceName(id0);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id1 = 2131298525;
                    ImageView badgeImage = (ImageView) AppUtils2.findViewByIdRecursive(id1, v);
                    if (badgeImage == null) {
                        final String missingId = v.getResources().getResourceName(id1);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    final BindingHolder holderBinding = new BindingHolder(5, coverImage,
                            linearLayout, (ConstraintLayout) v, badgeImage);
                    viewHolder = new PhotoHolder2(v);
                    PhotoHolder2 photoHolder = (PhotoHolder2) viewHolder;
                    photoHolder.binding = holderBinding;
                }
                return viewHolder;
            }
            case 1: {
                // Kind 1 leaves inflation and lookups to ViewHelper.inflateItem and
                // AuthTimeoutTask.inflate, and casts each returned root to ConstraintLayout for
                // the holder.
                RecyclerView.ViewHolder viewHolder = null;
                if (viewType == 0) {
                    final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                    final ViewHelper cardItemBinding = ViewHelper.inflateItem(layoutInflater,
                            viewGroup);
                    viewHolder = new BannerHolder2((ConstraintLayout) cardItemBinding.host);
                    ((BannerHolder2) viewHolder).binding = cardItemBinding;
                } else if (viewType == 1) {
                    final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                    final AuthTimeoutTask authTimeoutBinding = AuthTimeoutTask.inflate(layoutInflater,
                            viewGroup);
                    // Add cell: rootLayout is the holder's view, and addButton receives the click
                    // listener on bind.
                    viewHolder = new CardHolder2((ConstraintLayout) authTimeoutBinding.rootLayout);
                    CardHolder2 cardHolder = (CardHolder2) viewHolder;
                    cardHolder.binding = authTimeoutBinding;
                }
                return viewHolder;
            }
            case 2: {
                // Kind 2 has one layout whatever the viewType; the divider found here is resized
                // and given a background on every bind.
                final View v = CallUtils2.inflateView(viewGroup, 2131493341, viewGroup, false);

                final int id = 2131296501;
                View divider = AppUtils2.findViewByIdRecursive(id, v);
                if (divider == null) {
                    final String missingId = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id0 = 2131297885;
                TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(id0, v);
                if (titleText == null) {
                    final String missingId = v.getResources().getResourceName(id0);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id1 = R.id.time;
                TextView time = (TextView) AppUtils2.findViewByIdRecursive(id1, v);
                if (time == null) {
                    final String missingId = v.getResources().getResourceName(id1);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                final ConstraintTextBinding constraintTextBinding = new ConstraintTextBinding((ConstraintLayout) v,
                        divider, titleText, time);
                final SimpleViewHolder viewHolder = new SimpleViewHolder(v);
                // SimpleViewHolder is the only holder kind 2 creates, which lets onBindViewHolder
                // cast to it without an instanceof test.
                viewHolder.binding = constraintTextBinding;
                return viewHolder;
            }
            case 3: {
                RecyclerView.ViewHolder viewHolder = null;
                // Only the position equal to limit gets this layout; every other gift uses the
                // layout in the else branch.
                if (viewType != 0) {
                    final View v = CallUtils2.inflateView(viewGroup, 2131493425, viewGroup, false);

                    final int id = 2131297090;
                    ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                    if (coverImage == null) {
                        final String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id0 = 2131297095;
                    TextView nameText = (TextView) AppUtils2.findViewByIdRecursive(id0, v);
                    if (nameText == null) {
                        final String missingId = v.getResources().getResourceName(id0);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id1 = 2131297885;
                    TextView priceText = (TextView) AppUtils2.findViewByIdRecursive(id1, v);
                    if (priceText == null) {
                        final String missingId = v.getResources().getResourceName(id1);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id2 = 2131298537;
                    ConstraintLayout rootLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id2, v);
                    if (rootLayout == null) {
                        final String missingId = v.getResources().getResourceName(id2);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id3 = 2131298669;
                    View lineView = AppUtils2.findViewByIdRecursive(id3, v);
                    if (lineView == null) {
                        final String missingId = v.getResources().getResourceName(id3);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id4 = 2131298882;
                    ImageView vipBadge = (ImageView) AppUtils2.findViewByIdRecursive(id4, v);
                    if (vipBadge == null) {
                        final String missingId = v.getResources().getResourceName(id4);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    // Filled field by field rather than through a constructor; the bind step reads
                    // rootLayout, coverImage, nameText, priceText and vipBadge from it.
                    final EditDialog itemCouponBinding2 = new EditDialog();
                    itemCouponBinding2.rootLayout = (ConstraintLayout) v;
                    itemCouponBinding2.coverImage = coverImage;
                    itemCouponBinding2.nameText = nameText;
                    itemCouponBinding2.priceText = priceText;
                    itemCouponBinding2.lineView = lineView;
                    itemCouponBinding2.vipBadge = vipBadge;
                    viewHolder = new CouponHolder2(v);
                    CouponHolder2 couponHolder = (CouponHolder2) viewHolder;
                    couponHolder.binding = itemCouponBinding2;
                } else {
                    final View v = CallUtils2.inflateView(viewGroup, 2131493424, viewGroup, false);

                    final int id = 2131297090;
                    ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                    if (coverImage == null) {
                        final String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id0 = 2131297095;
                    TextView nameText = (TextView) AppUtils2.findViewByIdRecursive(id0, v);
                    if (nameText == null) {
                        final String missingId = v.getResources().getResourceName(id0);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id1 = 2131297885;
                    TextView priceText = (TextView) AppUtils2.findViewByIdRecursive(id1, v);
                    if (priceText == null) {
                        final String missingId = v.getResources().getResourceName(id1);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id2 = 2131298537;
                    ConstraintLayout rootLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id2, v);
                    if (rootLayout == null) {
                        final String missingId = v.getResources().getResourceName(id2);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id3 = 2131298669;
                    View lineView = AppUtils2.findViewByIdRecursive(id3, v);
                    if (lineView == null) {
                        final String missingId = v.getResources().getResourceName(id3);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    final int id4 = 2131298882;
                    ImageView vipBadge = (ImageView) AppUtils2.findViewByIdRecursive(id4, v);
                    if (vipBadge == null) {
                        final String missingId = v.getResources().getResourceName(id4);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    // Regular gift cell; the bind step reads the same five views through
                    // CityPickerBinding.
                    final CityPickerBinding itemCouponBinding = new CityPickerBinding((ConstraintLayout) v,
                            coverImage, nameText, priceText, lineView, vipBadge);
                    viewHolder = new SettingsHolder(v);
                    SettingsHolder settingsHolder = (SettingsHolder) viewHolder;
                    settingsHolder.binding = itemCouponBinding;
                }
                return viewHolder;
            }
            case 4: {
                // The inflated root must itself be a LinearLayout, since both the binding and
                // TabIconHolder receive it through a cast.
                final View v = CallUtils2.inflateView(viewGroup, 2131493475, viewGroup, false);

                final int id = 2131298461;
                ImageView imgIcon = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                if (imgIcon == null) {
                    final String missingId = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                final LinearLayout linearLayout = (LinearLayout) v;
                final IconBinding videoTabBinding = new IconBinding(linearLayout,
                        imgIcon);
                final TabIconHolder videoTabViewHolder = new TabIconHolder(linearLayout);
                videoTabViewHolder.binding = videoTabBinding;
                return videoTabViewHolder;
            }
            default: {
                // Default kind: a user row whose six required views go into a ViewHelper binding
                // read by the default bind branch.
                final View v = CallUtils2.inflateView(viewGroup, 2131493481, viewGroup, false);

                final int id = 2131296469;
                ImageView avatarImg = (ImageView) AppUtils2.findViewByIdRecursive(id, v);
                if (avatarImg == null) {
                    final String missingId = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id0 = 2131297250;
                ImageView chooseImg = (ImageView) AppUtils2.findViewByIdRecursive(id0, v);
                if (chooseImg == null) {
                    final String missingId = v.getResources().getResourceName(id0);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id1 = 2131297339;
                ConstraintLayout localRootLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id1, v);
                if (localRootLayout == null) {
                    final String missingId = v.getResources().getResourceName(id1);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id2 = 2131297675;
                TextView nickNameText = (TextView) AppUtils2.findViewByIdRecursive(id2, v);
                if (nickNameText == null) {
                    final String missingId = v.getResources().getResourceName(id2);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id3 = 2131297773;
                ImageView statusImg = (ImageView) AppUtils2.findViewByIdRecursive(id3, v);
                if (statusImg == null) {
                    final String missingId = v.getResources().getResourceName(id3);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final int id4 = 2131298272;
                View titleView = AppUtils2.findViewByIdRecursive(id4, v);
                if (titleView == null) {
                    final String missingId = v.getResources().getResourceName(id4);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                final ConstraintLayout constraintLayout = (ConstraintLayout) v;
                final ViewHelper viewHolderSimpleBinding = new ViewHelper(constraintLayout,
                        avatarImg, localRootLayout, nickNameText, statusImg, titleView);
                final StatusItemHolder statusItemHolder = new StatusItemHolder(constraintLayout);
                statusItemHolder.binding = viewHolderSimpleBinding;
                return statusItemHolder;
            }
        }
    }

    /**
     * Looks up the entry for the position, casts it together with host and clickListener to the
     * types the kind expects, and fills the holder's binding. Clickable views get the position as
     * a tag before their listener, so the listener can map a click back to an items index. Kinds 0
     * and 1 build new listener objects on every bind; the other kinds share clickListener.
     */
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            final int position
    ) {
        switch (kind) {
            case 0: {
                // The add cell has no entry; its image gets an ActionClickListener built with this
                // adapter and code 0, while the other kind 0 views use codes 1 to 4.
                if (viewHolder instanceof NavItemHolder2) {
                    final NavItemHolder2 holder = (NavItemHolder2) viewHolder;
                    ((ImageView) holder.binding.target).setOnClickListener(new ActionClickListener(this, 0));
                } else if (viewHolder instanceof SeatHolder) {
                    final SeatHolder holder = (SeatHolder) viewHolder;
                    final ImageCardBinding binding = holder.binding;
                    // Positions reaching this branch are always below items.size(), because
                    // SeatHolder is only made for type 0 and the add cell sits at items.size().
                    final EditAvatar data = (EditAvatar) items.get(position);
                    // A non-empty url wins over a local path; when both are empty no image load is
                    // started.
                    if (!TextUtils.isEmpty(data.geturl())) {
                        CommonUtils2.loadImageWithOptions(((Context) host), data.geturl(),
                                0, binding.iconImage, 10);
                    } else if (!TextUtils.isEmpty(data.getPath())) {
                        CommonUtils2.loadImageWithOptions(((Context) host), data.getPath(),
                                0, binding.iconImage, 10);
                    }
                    // Icon and cover both carry the position but get distinct codes, 1 and 2, so a
                    // listener can tell them apart.
                    binding.iconImage.setTag(position);
                    binding.iconImage.setOnClickListener(new ActionClickListener(this, 1));
                    final View coverImage = binding.coverImage;
                    coverImage.setTag(position);
                    coverImage.setOnClickListener(new ActionClickListener(this, 2));
                    if (data.getCheckStatus() == 2) {
                        binding.labelText.setVisibility(View.VISIBLE);
                    } else {
                        binding.labelText.setVisibility(View.GONE);
                    }
                    // Only the first cell shows the badge, in both entry layouts.
                    if (position == 0) {
                        binding.badgeImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.badgeImage.setVisibility(View.GONE);
                    }
                } else if (viewHolder instanceof PhotoHolder2) {
                    final PhotoHolder2 holder = (PhotoHolder2) viewHolder;
                    BindingHolder binding = holder.binding;
                    // This layout always loads from geturl, with no fallback to the local path.
                    CommonUtils2.loadImageWithOptions(((Context) host), ((EditAvatar) items.get(position)).geturl(),
                            0, (ImageView) binding.first, 10);
                    ((ImageView) binding.first).setTag(position);
                    ((ImageView) binding.first).setOnClickListener(new ActionClickListener(this, 3));
                    LinearLayout layout = (LinearLayout) binding.second;
                    layout.setOnClickListener(new ActionClickListener(this, 4));
                    if (position == 0) {
                        ((ImageView) binding.third).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) binding.third).setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                // Kind 1 add cell: the add button gets AuthClickListener code 0, and image cells
                // use codes 1 and 2 for the image and its holder view.
                if (viewHolder instanceof CardHolder2) {
                    final CardHolder2 holder = (CardHolder2) viewHolder;
                    ((ConstraintLayout) holder.binding.addButton).setOnClickListener(new AuthClickListener(this, 0));
                } else if (viewHolder instanceof BannerHolder2) {
                    final BannerHolder2 holder = (BannerHolder2) viewHolder;
                    final ViewHelper binding = holder.binding;
                    Object entity = items.get(position);
                    // Entries are plain strings passed straight to the image loader; the source
                    // view is hidden in every image cell.
                    CommonUtils2.loadImageWithOptions(((Context) host), (String) entity, 0,
                            (ImageView) binding.data, 8);
                    ((ImageView) binding.data).setTag(position);
                    ((ImageView) binding.data).setOnClickListener(new AuthClickListener(this, 1));
                    ((View) binding.holder).setTag(position);
                    ((View) binding.holder).setOnClickListener(new AuthClickListener(this, 2));
                    ((ImageView) binding.source).setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                final FansBuyType itemMyCoinBinding = (FansBuyType) items.get(position);
                final SimpleViewHolder viewHolder2 = (SimpleViewHolder) viewHolder;
                // The divider width is AppUtils.dpToPx of 241 for one option, 115 for two and 75
                // for three or more. It uses the current items.size(), so cells bound before a
                // size change keep the old width until they are rebound.
                int size = items.size();
                final ViewGroup.LayoutParams layoutParams = viewHolder2.binding.divider.getLayoutParams();
                if (size == 1) {
                    layoutParams.width = AppUtils.dpToPx((Context) host, 241.0f);
                } else if (size == 2) {
                    layoutParams.width = AppUtils.dpToPx((Context) host, 115.0f);
                } else {
                    layoutParams.width = AppUtils.dpToPx((Context) host, 75.0f);
                }
                final ConstraintTextBinding constraintTextBinding = viewHolder2.binding;
                constraintTextBinding.divider.setLayoutParams(layoutParams);
                final View divider = constraintTextBinding.divider;
                // The option at index limit gets the first background and every other option gets
                // the second.
                if (position == this.limit) {
                    divider.setBackgroundResource(2131231124);
                } else {
                    divider.setBackgroundResource(2131230957);
                }
                // Units 1 to 6 append the words for year, month, day, hour, minute and second to
                // effective_time. Example: unit 2 with effective_time 3 shows 3 followed by the
                // month word. Any other unit shows getTime() as it is.
                final int time_unit = itemMyCoinBinding.getTime_unit();
                if (time_unit == 1) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "年");
                } else if (time_unit == 2) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "个月");
                } else if (time_unit == 3) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "日");
                } else if (time_unit == 4) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "小时");
                } else if (time_unit == 5) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "分钟");
                } else if (time_unit == 6) {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getEffective_time() + "秒");
                } else {
                    viewHolder2.binding.subtitleText.setText(itemMyCoinBinding.getTime());
                }
                // Shows the price followed by the coin word; the root then carries the position
                // tag for BuyFansClickListener.
                viewHolder2.binding.titleText.setText(itemMyCoinBinding.getPrice() + "金币");
                viewHolder2.binding.rootLayout.setTag(position);
                viewHolder2.binding.rootLayout.setOnClickListener((BuyFansClickListener) this.clickListener);
                break;
            }
            case 3: {
                // The entry is cast before the holder test, so both gift layouts require Gift
                // entries.
                final Gift item = (Gift) items.get(position);
                // SettingsHolder is the regular gift layout; any other holder here is the
                // CouponHolder2 made for the position equal to limit.
                if (viewHolder instanceof SettingsHolder) {
                    final SettingsHolder settingRow = (SettingsHolder) viewHolder;
                    ((TextView) settingRow.binding.nameText).setText(item.getName());
                    // Concatenating with an empty string turns the price into text before setText.
                    CityPickerBinding binding2 = settingRow.binding;
                    ((TextView) binding2.priceText).setText("" + item.getPrice());
                    CommonUtils2.loadImageSimple(((GiftPickerDialog) host), item.getImg_url(), (ImageView) binding2.coverImage);
                    // When vip_exclusive is 1 the badge is shown; otherwise INVISIBLE hides it but
                    // keeps the space it takes in the layout.
                    if (item.getVip_exclusive() == 1) {
                        ((ImageView) binding2.vipBadge).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) binding2.vipBadge).setVisibility(View.INVISIBLE);
                    }
                    ((ConstraintLayout) binding2.rootLayout).setTag(position);
                    ((ConstraintLayout) binding2.rootLayout).setOnClickListener((GiftDialogClick) this.clickListener);
                } else {
                    final CouponHolder2 holder2 = (CouponHolder2) viewHolder;
                    ((TextView) holder2.binding.nameText).setText(item.getName());
                    EditDialog binding3 = holder2.binding;
                    ((TextView) binding3.priceText).setText("" + item.getPrice());
                    CommonUtils2.loadImageSimple(((GiftPickerDialog) host), item.getImg_url(), (ImageView) binding3.coverImage);
                    if (item.getVip_exclusive() == 1) {
                        ((ImageView) binding3.vipBadge).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) binding3.vipBadge).setVisibility(View.INVISIBLE);
                    }
                    ((ConstraintLayout) binding3.rootLayout).setTag(position);
                    ((ConstraintLayout) binding3.rootLayout).setOnClickListener((GiftDialogClick) this.clickListener);
                }
                break;
            }
            case 4: {
                // The VideoTab is the plain tag on the icon and the position is a keyed tag under
                // 2131297287, so the shared GenericClickListener can read both.
                final VideoTab videoTab = (VideoTab) this.items.get(position);
                final TabIconHolder videoTabViewHolder = (TabIconHolder) viewHolder;
                videoTabViewHolder.binding.icon.setOnClickListener((GenericClickListener) this.clickListener);
                videoTabViewHolder.binding.icon.setTag(videoTab);
                videoTabViewHolder.binding.icon.setTag(2131297287, position);
                // The channel's word beside the picture, which selects the channel as the picture does.
                TextView word = videoTabViewHolder.itemView.findViewById(android.R.id.text1);
                word.setText(videoTab.getName());
                word.setTag(videoTab);
                word.setTag(2131297287, position);
                word.setOnClickListener((GenericClickListener) this.clickListener);
                // limit is set once, from AppUtils.dpToPx of 32, when the first tab binds while it
                // is still zero; later binds reuse that value.
                if (this.limit == 0) {
                    this.limit = AppUtils.dpToPx(MyApplication.getmAppContext(), 32.0f);
                }
                if (videoTab.isSel()) {
                    // Scales the stored width to height ratio to limit, multiplying before
                    // dividing in int arithmetic. Example: weight 120, height 40 and limit 96 give
                    // 120 × 96 / 40 = 288. A height of zero makes the division throw
                    // ArithmeticException.
                    int weight = videoTab.getIcon_selected_weight() * this.limit / videoTab.getIcon_selected_height();
                    ViewGroup.LayoutParams layoutParams2 = videoTabViewHolder.binding.icon.getLayoutParams();
                    layoutParams2.width = weight;
                    videoTabViewHolder.binding.icon.setLayoutParams(layoutParams2);
                    CommonUtils2.loadImageSimple(((VideoFragment) this.host), videoTab.getSel_img(), videoTabViewHolder.binding.icon);
                } else {
                    // Same formula as the selected case, using the unselected dimensions and the
                    // unselected image.
                    int weight = videoTab.getIcon_unselected_weight() * this.limit / videoTab.getIcon_unselected_height();
                    ViewGroup.LayoutParams layoutParams2 = videoTabViewHolder.binding.icon.getLayoutParams();
                    layoutParams2.width = weight;
                    videoTabViewHolder.binding.icon.setLayoutParams(layoutParams2);
                    CommonUtils2.loadImageSimple(((VideoFragment) this.host), videoTab.getUn_sel_img(), videoTabViewHolder.binding.icon);
                }
                break;
            }
            default: {
                // Default kind: FUser entries, with the avatar loaded through host cast to
                // AppListDialog.
                final FUser user = (FUser) items.get(position);
                StatusItemHolder statusHolder = (StatusItemHolder) viewHolder;
                ViewHelper binding4 = statusHolder.binding;
                CommonUtils2.loadImageWithOptions(((AppListDialog) host), user.getAvatar(), 0,
                        (ImageView) binding4.host, 8);
                // Only the row at index limit shows this view; all other rows hide it with GONE.
                if (position == this.limit) {
                    ((View) binding4.source).setVisibility(View.VISIBLE);
                } else {
                    ((View) binding4.source).setVisibility(View.GONE);
                }
                ((TextView) binding4.holder).setText(user.getNickname());
                // Status 0, 1 and 3 each set an image. Any other value clears the image.
                if (user.getRong_status() == 0) {
                    ((ImageView) binding4.data).setImageResource(2131232699);
                } else if (user.getRong_status() == 1) {
                    ((ImageView) binding4.data).setImageResource(2131232701);
                } else if (user.getRong_status() == 3) {
                    ((ImageView) binding4.data).setImageResource(2131232698);
                } else {
                    ((ImageView) binding4.data).setImageDrawable(null);
                }
                ((ConstraintLayout) binding4.target).setTag(position);
                ((ConstraintLayout) binding4.target).setOnClickListener((PlatformClickListener) this.clickListener);
                break;
            }
        }
    }

    /**
     * Must agree with getItemViewType: kinds 0 and 1 count the trailing add cell.
     */
    @Override
    public int getItemCount() {
        // Kinds 2, 3 and 4 call items.size() directly, so items must be set before the list asks
        // for its count. For a null list, kinds 0 and 1 return 1 and the default kind returns 0.
        switch (kind) {
            case 0:
                // Example: limit 6 with four entries gives 5 cells, the four entries plus the add
                // cell. Six or more entries give 6, so entries beyond limit are not shown.
                return (this.items != null && this.items.size() >= limit) ? limit : (this.items != null ? 1 + this.items.size() : 1);
            case 1:
                // Same count as kind 0: the images plus the add cell, capped at limit.
                return (this.items != null && this.items.size() >= limit) ? limit : (this.items != null ? 1 + this.items.size() : 1);
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return (items == null) ? 0 : items.size();
        }
    }
}

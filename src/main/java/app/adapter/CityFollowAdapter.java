/*
 * RecyclerView adapter with two modes fixed at construction that share one set of fields. Mode 0
 * lists cities and highlights one row. Mode 1 lists FollowUser entries with avatar, nickname,
 * gender icon, online and request text, and buttons chosen by each user's check status.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on the mode rather than on
 * per-item view types. The untyped Object fields change meaning between modes, so each must hold
 * the type the active mode casts it to before the list is displayed.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.fragment.FansFragment;
import com.dx.prilalia.model.City;
import com.dx.prilalia.model.FollowUser;

import java.util.ArrayList;
import java.util.List;

import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.geometry.DayRecommendBinding;
import app.ui4.AppUtils2;
import app.binding2.CounterRowBinding;
import ui.click.ClickDispatcher;

public final class CityFollowAdapter extends RecyclerView.Adapter {
    /**
     * 0 means the city list, set by the two-argument constructor; 1 means the FollowUser list, set
     * by the no-argument one. The value never changes after construction.
     */
    public final int viewType;
    /**
     * In mode 0 this is the position drawn bold with its icon shown, and -1 means none. In mode 1,
     * 0 versus any other value picks the rejected wording and whether pending entries get accept
     * and reject buttons; it starts at 0 because the no-argument constructor leaves it unset.
     */
    public int selectedIndex;
    /**
     * Mode 0: bold Typeface for the selected row. Mode 1: the GenericClickListener shared by the
     * accept, reject and action buttons.
     */
    public Object boldTypeface;
    /**
     * Mode 0: the List of City items. Mode 1: the FansFragment passed to the avatar loader.
     */
    public Object dataSource;
    /**
     * Mode 0: the View.OnClickListener set on every row root. Mode 1: the ArrayList of FollowUser
     * items whose size is the item count.
     */
    public Object followUsers;
    /**
     * Mode 0: regular Typeface for unselected rows. Mode 1: the ClickDispatcher set on every
     * avatar.
     */
    public Object regularTypeface;

    /**
     * Sets mode 1 only. followUsers, dataSource, boldTypeface and regularTypeface stay null until
     * assigned, and getItemCount throws a NullPointerException while followUsers is null.
     */
    public CityFollowAdapter() {
        super();
        this.viewType = 1;
    }

    /**
     * Sets mode 0 with nothing selected and builds bold and regular variants of the default
     * typeface. followUsers, which serves as the row click listener, is not set here.
     */
    public CityFollowAdapter(FragmentActivity host, List cities) {
        super();
        this.viewType = 0;
        new ArrayList<>(0);
        this.selectedIndex = -1;
        this.dataSource = cities;
        Typeface def = Typeface.DEFAULT;
        this.boldTypeface = Typeface.create(def, Typeface.BOLD);
        this.regularTypeface = Typeface.create(def, Typeface.NORMAL);
    }

    /**
     * Counts only the list the mode uses; there are no header or footer rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                List cities = (List) this.dataSource;
                return cities.size();
            default: {
                ArrayList users = (ArrayList) this.followUsers;
                return users.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                List list = (List) this.dataSource;
                City city = (City) list.get(position);
                CityRowHolder rowHolder = (CityRowHolder) holder;
                // The root is tagged with its Integer position because one listener is shared by
                // every row, and the tag is the only per-row value set on the root.
                rowHolder.binding.rootLayout.setTag(Integer.valueOf(position));
                CounterRowBinding rowBinding = rowHolder.binding;
                rowBinding.rootLayout.setOnClickListener((View.OnClickListener) this.followUsers);
                int selected = this.selectedIndex;
                ImageView iv = rowBinding.iconView;
                TextView tv = rowBinding.countView;

                // Both branches set the typeface and icon visibility because a recycled holder
                // keeps whatever the previous row set.
                if (position == selected) {
                    Typeface bold = (Typeface) this.boldTypeface;
                    tv.setTypeface(bold);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    Typeface regular = (Typeface) this.regularTypeface;
                    tv.setTypeface(regular);
                    iv.setVisibility(View.GONE);
                }

                String name = city.getName();
                tv.setText(name);
                return;
            default:
                ArrayList userList = (ArrayList) this.followUsers;
                FollowUser user = (FollowUser) userList.get(position);
                RankHolder2 rankHolder = (RankHolder2) holder;
                String avatar = user.getAvatar();

                ImageView avatarImage = (ImageView) rankHolder.binding.avatarImage;
                FansFragment fragment = (FansFragment) this.dataSource;
                // Images load through the FansFragment held in dataSource, so that field must hold
                // one in this mode.
                CommonUtils2.loadAvatar(fragment, avatar, 0, avatarImage);

                DayRecommendBinding binding = rankHolder.binding;
                ImageView avatarView = (ImageView) binding.avatarImage;
                avatarView.setTag(user);
                ClickDispatcher dispatcher = (ClickDispatcher) this.regularTypeface;
                avatarView.setOnClickListener(dispatcher);

                TextView nicknameView = (TextView) binding.nicknameText;
                String nickname = user.getNickname();
                nicknameView.setText(nickname);

                int gender = user.getGender();
                ImageView genderIcon = (ImageView) binding.genderIcon;
                // Gender 2 picks one icon, and every other value, including unknown codes, picks
                // the other.
                if (gender == 2) {
                    genderIcon.setImageResource(2131231670);
                } else {
                    genderIcon.setImageResource(2131231289);
                }

                TextView onlineView = (TextView) binding.onlineText;
                String online = user.getOnline_description();
                onlineView.setText(online);

                TextView applyDescView = (TextView) binding.applyDescText;
                String applyDesc = user.getApply_desc();
                applyDescView.setText(applyDesc);

                // Status picks the buttons. 1 shows a single action button with the chat label. 3
                // shows a rejected label whose wording depends on selectedIndex. 2 shows accept
                // and reject when selectedIndex is 0 and a pending label otherwise. Any other
                // status changes no visibility, so the buttons stay as the recycled holder last
                // left them.
                int checkStatus = user.getCheck_status();
                Button rejectButton = (Button) binding.rejectButton;
                Button acceptButton = (Button) binding.acceptButton;
                Button actionButton = (Button) binding.actionButton;
                if (checkStatus == 1) {
                    actionButton.setText("聊聊");
                    actionButton.setTextColor(-35034);
                    actionButton.setBackgroundResource(2131231128);
                    actionButton.setVisibility(View.VISIBLE);
                    acceptButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                } else if (checkStatus == 3) {
                    if (this.selectedIndex == 0) {
                        actionButton.setText("已拒绝");
                    } else {
                        actionButton.setText("被拒绝");
                    }
                    actionButton.setTextColor(1306530836);
                    actionButton.setBackgroundResource(2131231219);
                    actionButton.setVisibility(View.VISIBLE);
                    acceptButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                } else if (checkStatus == 2) {
                    if (this.selectedIndex == 0) {
                        actionButton.setVisibility(View.GONE);
                        acceptButton.setVisibility(View.VISIBLE);
                        rejectButton.setVisibility(View.VISIBLE);
                        acceptButton.setTag(user);
                        acceptButton.setOnClickListener((GenericClickListener) this.boldTypeface);
                        rejectButton.setTag(user);
                        rejectButton.setOnClickListener((GenericClickListener) this.boldTypeface);
                    } else {
                        actionButton.setText("申请中");
                        actionButton.setTextColor(-4013374);
                        actionButton.setBackgroundResource(2131231220);
                        actionButton.setVisibility(View.VISIBLE);
                        acceptButton.setVisibility(View.GONE);
                        rejectButton.setVisibility(View.GONE);
                    }
                }

                // The action button is tagged and wired on every bind, even when hidden, so its
                // listener always sees the current row's user.
                actionButton.setTag(user);
                actionButton.setOnClickListener((GenericClickListener) this.boldTypeface);
                return;
        }
    }

    /**
     * The viewType argument is ignored and the mode field picks the layout. The parameter is then
     * reused to hold the id of the first missing view for the error message.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View itemView = CallUtils2.inflateView(parent, 2131493334, parent, false);
                TextView countView = (TextView) AppUtils2.findViewByIdRecursive(2131297637, itemView);
                // Views are checked in a fixed order, and the first one missing decides which
                // resource name the NullPointerException reports.
                if (countView != null) {
                    ImageView iconView = (ImageView) AppUtils2.findViewByIdRecursive(2131298266, itemView);
                    if (iconView != null) {
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        CounterRowBinding binding = new CounterRowBinding(root, countView, iconView);
                        CityRowHolder holder = new CityRowHolder(root);
                        holder.binding = binding;
                        return holder;
                    }
                    viewType = 2131298266;
                } else {
                    viewType = 2131297637;
                }
                String name = itemView.getResources().getResourceName(viewType);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            // Mode 1 follows the same check-then-bind pattern over ten lookups, and the reported
            // id belongs to the first lookup that returns null.
            default: {
                View itemView = CallUtils2.inflateView(parent, 2131493340, parent, false);
                TextView applyDescText = (TextView) AppUtils2.findViewByIdRecursive(2131296366, itemView);
                if (applyDescText != null) {
                    ImageView avatarImage = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, itemView);
                    if (avatarImage != null) {
                        Button actionButton = (Button) AppUtils2.findViewByIdRecursive(2131296586, itemView);
                        if (actionButton != null) {
                            Button acceptButton = (Button) AppUtils2.findViewByIdRecursive(2131296587, itemView);
                            if (acceptButton != null) {
                                Button rejectButton = (Button) AppUtils2.findViewByIdRecursive(2131296588, itemView);
                                if (rejectButton != null) {
                                    TextView applyDescView = (TextView) AppUtils2.findViewByIdRecursive(2131296833, itemView);
                                    if (applyDescView != null) {
                                        TextView nicknameText = (TextView) AppUtils2.findViewByIdRecursive(2131297637, itemView);
                                        if (nicknameText != null) {
                                            TextView onlineText = (TextView) AppUtils2.findViewByIdRecursive(2131297773, itemView);
                                            if (onlineText != null) {
                                                ImageView genderIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298312, itemView);
                                                if (genderIcon != null) {
                                                    View dividerView = AppUtils2.findViewByIdRecursive(2131298525, itemView);
                                                    if (dividerView != null) {
                                                        ConstraintLayout root = (ConstraintLayout) itemView;
                                                        DayRecommendBinding binding = new DayRecommendBinding(root, avatarImage, actionButton, acceptButton, rejectButton, applyDescView, nicknameText, onlineText, genderIcon, dividerView);
                                                        // The binding is assigned straight away because
                                                        // onBindViewHolder reads rankHolder.binding without
                                                        // a null check.
                                                        RankHolder2 holder = new RankHolder2(root);
                                                        holder.binding = binding;
                                                        return holder;
                                                    }
                                                    viewType = 2131298525;
                                                } else {
                                                    viewType = 2131298312;
                                                }
                                            } else {
                                                viewType = 2131297773;
                                            }
                                        } else {
                                            viewType = 2131297637;
                                        }
                                    } else {
                                        viewType = 2131296833;
                                    }
                                } else {
                                    viewType = 2131296588;
                                }
                            } else {
                                viewType = 2131296587;
                            }
                        } else {
                            viewType = 2131296586;
                        }
                    } else {
                        viewType = 2131296469;
                    }
                } else {
                    viewType = 2131296366;
                }
                String name = itemView.getResources().getResourceName(viewType);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
    }
}

package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.widget.TextViewCompat;
import com.google.android.material.internal.NavigationMenuItemView;
import io.rong.imkit.R;
import java.util.ArrayList;
import com.prilalia.activity.GenericClickListener;
import menu.MenuEntry;
import menu.SubMenuEntry;

/**
 * Copy of Material's NavigationMenuPresenter menu adapter internals (MultiTypeAdapter7 kind 5), moved
 * here unchanged: the menu list build, selection, view types, binding and recycling of navigation
 * rows. The library runs its own copy; this reaches non-public members.
 */
final class MultiTypeAdapter7LibraryCopies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public Object host;
    public Object items;
    public Object selected;
    public boolean updating;

    /**
     * Clears and refills the menu entry list from the presenter's menu: one f_2 entry, then per
     * group or submenu an optional leading h entry and one i_2 per item. The b flag on each i_2 is
     * set so whole groups agree on icon space.
     */
    public void rebuildMenu() {

        // While a rebuild runs, a nested call returns at once instead of clearing the list halfway
        // through the loop. If the loop throws, the flag stays true and every later call returns
        // without rebuilding.
        if (this.updating) {
            return;
        }
        this.updating = true;
        ArrayList arrayList = (ArrayList) this.items;
        arrayList.clear();
        // Position 0 always holds the single f_2 entry. It maps to view type 3, so only one type 3
        // row ever exists.
        arrayList.add(new com.google.android.material.internal.f_2());
        com.google.android.material.internal.m_2 presenter = (com.google.android.material.internal.m_2) this.host;
        int size = presenter.c.l().size();
        // Starting at -1 makes the first plain item open a group unless its own groupId is -1.
        // Items from submenus don't change lastGroupId or groupStart.
        int lastGroupId = -1;
        boolean groupHasIcon = false;
        int groupStart = 0;
        for (int index = 0; index < size; index++) {
            MenuEntry menuItem = (MenuEntry) presenter.c.l().get(index);
            // A checked item becomes the single selection through setSelectedItem, which unchecks
            // the one before it.
            if (menuItem.isChecked()) {
                setSelectedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                SubMenuEntry subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // Every submenu except one at index 0 gets an h entry in front of it. A
                    // submenu with no visible items adds nothing at all, not even that entry or
                    // its header.
                    if (index != 0) {
                        arrayList.add(new com.google.android.material.internal.h(presenter.x, 0));
                    }
                    arrayList.add(new com.google.android.material.internal.i_2(menuItem));
                    // subStart is the index just after the subheader entry, so the icon back-fill
                    // below reaches only the submenu's own items and never the header or
                    // separator.
                    int subStart = arrayList.size();
                    int subCount = subMenu.items.size();
                    boolean subHasIcon = false;
                    for (int subIndex = 0; subIndex < subCount; subIndex++) {
                        MenuEntry subItem = (MenuEntry) subMenu.getItem(subIndex);
                        // Hidden submenu items are left out of the list, and their icons don't
                        // count toward subHasIcon.
                        if (subItem.isVisible()) {
                            if (!subHasIcon && subItem.getIcon() != null) {
                                subHasIcon = true;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (menuItem.isChecked()) {
                                setSelectedItem(menuItem);
                            }
                            arrayList.add(new com.google.android.material.internal.i_2(subItem));
                        }
                    }
                    // once one sub item has an icon, all of them reserve icon space
                    if (subHasIcon) {
                        int subEnd = arrayList.size();
                        for (int k = subStart; k < subEnd; k++) {
                            ((com.google.android.material.internal.i_2) arrayList.get(k)).b = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                if (groupId != lastGroupId) {
                    // a new group starts, separated from the previous one
                    groupStart = arrayList.size();
                    boolean itemHasIcon = menuItem.getIcon() != null;
                    // The first item in the menu gets no leading h entry. Each later group gets
                    // one with presenter.x passed for both values.
                    if (index != 0) {
                        groupStart++;
                        int separatorPadding = presenter.x;
                        arrayList.add(new com.google.android.material.internal.h(separatorPadding, separatorPadding));
                    }
                    groupHasIcon = itemHasIcon;
                } else if (!groupHasIcon && menuItem.getIcon() != null) {
                    groupHasIcon = true;
                    int end = arrayList.size();
                    for (int k = groupStart; k < end; k++) {
                        ((com.google.android.material.internal.i_2) arrayList.get(k)).b = true;
                    }
                }
                com.google.android.material.internal.i_2 textItem = new com.google.android.material.internal.i_2(menuItem);
                textItem.b = groupHasIcon;
                arrayList.add(textItem);
                lastGroupId = groupId;
            }
        }
        this.updating = false;
    }

    public void setSelectedItem(MenuEntry menuItem) {
        // Re-selecting the current item or passing a non-checkable one changes nothing. Otherwise
        // the previous selection is unchecked first, so at most one item stays checked.
        if (((MenuEntry) this.selected) == menuItem || !menuItem.isCheckable()) {
            return;
        }
        MenuEntry previous = (MenuEntry) this.selected;
        if (previous != null) {
            previous.setChecked(false);
        }
        this.selected = menuItem;
        menuItem.setChecked(true);
    }

    /**
     * The menu list is built at once, so the adapter has entries before it is attached.
     */
    public MultiTypeAdapter7LibraryCopies(com.google.android.material.internal.m_2 presenter) {
        super();
        this.kind = 5;
        this.host = presenter;
        this.items = new ArrayList();
        rebuildMenu();
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            case 5:
                // Positions serve as ids for the menu list, so ids change whenever rebuildMenu
                // shifts entries. Other kinds keep the default.
                return position;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 5:
                com.google.android.material.internal.g_2 entry = (com.google.android.material.internal.g_2) ((ArrayList) this.items).get(position);
                if (entry instanceof com.google.android.material.internal.h) {
                    return 2;
                }
                if (entry instanceof com.google.android.material.internal.f_2) {
                    return 3;
                }
                if (entry instanceof com.google.android.material.internal.i_2) {
                    // A submenu's own entry becomes the subheader (type 1). Its items and all
                    // plain items are type 0.
                    return ((com.google.android.material.internal.i_2) entry).a.hasSubMenu() ? 1 : 0;
                }
                // Entries are only ever h, f_2 or i_2 from rebuildMenu. Any other type in the list
                // fails here.
                throw new RuntimeException("Unknown item type.");
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            default:
                com.google.android.material.internal.l_2 menuHolder = (com.google.android.material.internal.l_2) viewHolder;
                int itemViewType = getItemViewType(position);
                ArrayList arrayList = (ArrayList) this.items;
                com.google.android.material.internal.m_2 presenter = (com.google.android.material.internal.m_2) this.host;
                if (itemViewType != 0) {
                    if (itemViewType != 1) {
                        if (itemViewType != 2) {
                            return;
                        }
                        com.google.android.material.internal.h separator = (com.google.android.material.internal.h) arrayList.get(position);
                        menuHolder.itemView.setPadding(presenter.q, separator.a, presenter.r, separator.b);
                        return;
                    }
                    TextView textView6 = (TextView) menuHolder.itemView;
                    textView6.setText(((com.google.android.material.internal.i_2) arrayList.get(position)).a.title);
                    int subheaderAppearance = presenter.g;
                    // Zero means no text appearance was set, and the view keeps its current style.
                    if (subheaderAppearance != 0) {
                        TextViewCompat.setTextAppearance(textView6, subheaderAppearance);
                    }
                    textView6.setPadding(presenter.s, textView6.getPaddingTop(), 0, textView6.getPaddingBottom());
                    ColorStateList colorStateList = presenter.h;
                    if (colorStateList != null) {
                        textView6.setTextColor(colorStateList);
                        return;
                    }
                    return;
                }
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) menuHolder.itemView;
                navigationMenuItemView.setIconTintList(presenter.k);
                int itemTextAppearance = presenter.i;
                if (itemTextAppearance != 0) {
                    navigationMenuItemView.setTextAppearance(itemTextAppearance);
                }
                ColorStateList colorStateList2 = presenter.j;
                if (colorStateList2 != null) {
                    navigationMenuItemView.setTextColor(colorStateList2);
                }
                Drawable drawable = presenter.l;
                // Each row gets a new drawable from the shared constant state instead of the same
                // instance, so rows never share one Drawable object. A null background clears the
                // row's background.
                ViewCompat.setBackground(navigationMenuItemView, drawable != null ? drawable.getConstantState().newDrawable() : null);
                com.google.android.material.internal.i_2 textItem = (com.google.android.material.internal.i_2) arrayList.get(position);
                // This flag comes from rebuildMenu and is the same for every row of a group or
                // submenu.
                navigationMenuItemView.setNeedsEmptyIcon(textItem.b);
                navigationMenuItemView.setPadding(presenter.m, presenter.n, presenter.m, presenter.n);
                navigationMenuItemView.setIconPadding(presenter.o);
                if (presenter.t) {
                    navigationMenuItemView.setIconSize(presenter.p);
                }
                navigationMenuItemView.setMaxLines(presenter.v);
                navigationMenuItemView.c(textItem.a);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            default:
                com.google.android.material.internal.m_2 presenter = (com.google.android.material.internal.m_2) this.host;
                if (viewType == 0) {
                    LayoutInflater inflater = presenter.f;
                    GenericClickListener clickListener = presenter.z;
                    com.google.android.material.internal.k_2 normalHolder = new com.google.android.material.internal.k_2(inflater.inflate(com.google.android.material.R.layout.design_navigation_item, viewGroup, false));
                    // The listener is attached once, when the holder is created. Binding never
                    // replaces it, so every type 0 row shares presenter.z.
                    normalHolder.itemView.setOnClickListener(clickListener);
                    return normalHolder;
                }
                if (viewType == 1) {
                    return new com.google.android.material.internal.e_2(presenter.f.inflate(com.google.android.material.R.layout.design_navigation_item_subheader, viewGroup, false));
                }
                if (viewType != 2) {
                    if (viewType != 3) {
                        return null;
                    }
                    // Type 3 wraps presenter.b itself rather than inflating a layout. This matches
                    // rebuildMenu adding exactly one f_2 entry.
                    return new com.google.android.material.internal.e_2(presenter.b);
                }
                return new com.google.android.material.internal.e_2(presenter.f.inflate(com.google.android.material.R.layout.design_navigation_item_separator, viewGroup, false));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 5:
                com.google.android.material.internal.l_2 menuHolder = (com.google.android.material.internal.l_2) viewHolder;
                // Only k_2 holders, created for view type 0, are cleared before reuse. Subheader,
                // separator and type 3 holders are recycled as they are.
                if (menuHolder instanceof com.google.android.material.internal.k_2) {
                    NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) menuHolder.itemView;
                    ViewGroup actionArea = navigationMenuItemView.z;
                    if (actionArea != null) {
                        actionArea.removeAllViews();
                    }
                    navigationMenuItemView.y.setCompoundDrawables(null, null, null, null);
                    return;
                }
                return;
        }
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) this.items).size();
    }
}

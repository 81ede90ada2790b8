// Stand-in for RongCloud IMKit's io.rong.imkit.widget.ILinkClickListener (not served here).
package io.rong.imkit.widget;

public interface ILinkClickListener {

    /** True when the click was handled here. */
    boolean onLinkClick(String link);
}

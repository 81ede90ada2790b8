/*
 * Runs one callback chosen by the integer type against a target, casting target to whatever that
 * case expects. Case 4 does the most work: it holds the database close lock while it checks the
 * state and a one-shot flag and reads invalidated table ids inside a write transaction through
 * readInvalidatedTableIds. After unlocking, it hands each registered wrapper the entries that
 * match those ids. The other cases start or finish a refresh, rebuild a panel menu, pass on a
 * pending value, settle a ViewPager, drain a reference queue until interrupted, or pass a request
 * manager to its owner.
 */
package app.callback;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import androidx.appcompat.app.n0_2;
import androidx.lifecycle.l0_2;
import androidx.room.j_2;
import androidx.room.l_2;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.m_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import menu.DispatchingMenu;
import reference.ResourceReference;
import refresh.Listener;
import sqlite.WritableDatabase;
import sqlquery.SqlQuery;
import app.pay.MultiTaskHelperLibraryCopies;
import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Copy of SmartRefresh kernel / AppCompat ToolbarActionBar / LiveData / Room InvalidationTracker / ViewPager / Glide RequestManager and ActiveResources internals (TaskRunnable): the cases of TaskRunnable.run() that did the
 * library's own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class TaskRunnableLibraryCopies implements Runnable {
    /**
     * Picks the switch case in run; only 1 to 5, 9 and 11 have cases, so any other value makes run
     * return without doing anything.
     */
    public final int type;
    /**
     * Each case casts this to a different class, so a type paired with the wrong target throws
     * ClassCastException.
     */
    public final Object target;

    TaskRunnableLibraryCopies(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Reads the ids of the tables marked as invalidated in the modification log.
    public final HashSet readInvalidatedTableIds() {
        HashSet hashSet = new HashSet();
        l_2 tracker = (l_2) this.target;
        // Every row that the query returns has invalidated = 1, and column 0 of each row is taken
        // as the table id.
        Cursor query = tracker.d.query(new SqlQuery(3, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null, false));
        try {
            while (query.moveToNext()) {
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            query.close();
        }
        // tracker.g.m() is called only when at least one id was found; an empty log leaves g
        // untouched and returns an empty set, never null.
        if (!hashSet.isEmpty()) {
            tracker.g.m();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                // With a listener set, only onRefresh runs; without one, the layout's own i(2000,
                // false) is called instead.
                Listener listener = smartRefreshLayout.n0;
                if (listener != null) {
                    listener.onRefresh(smartRefreshLayout);
                    return;
                } else {
                    smartRefreshLayout.i(2000, false);
                    return;
                }
            case 2:
                n0_2 menuHost = (n0_2) this.target;
                Window.Callback callback = menuHost.b;
                Menu menu = menuHost.s();
                // Only a DispatchingMenu can have dispatch suspended; any other Menu is rebuilt
                // with no suspension.
                DispatchingMenu dispatchingMenu = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
                if (dispatchingMenu != null) {
                    // Paired with resumeDispatch in the finally block, so dispatch resumes even if
                    // clear or a callback throws.
                    dispatchingMenu.suspendDispatch();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                    // returns false the menu is cleared again and left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.resumeDispatch();
                    }
                }
            case 3:
                l0_2 liveValue = (l0_2) this.target;
                Object pending;
                // The pending value f is taken and reset to the l0_2.k marker under lock a, so a
                // value written under the same lock lands either before the swap and is taken
                // here, or after it as a new pending value.
                synchronized (liveValue.a) {
                    pending = liveValue.f;
                    liveValue.f = l0_2.k;
                }
                // k receives the taken value outside the lock.
                liveValue.k(pending);
                return;
            case 4:
                // Every early return below still passes through the finally that unlocks this
                // lock.
                Lock closeLock = ((l_2) this.target).d.getCloseLock();
                closeLock.lock();
                Set set = null;
                try {
                    if (!((l_2) this.target).b()) {
                        return;
                    }
                    // Atomically turns flag e from true to false; if it was already false, nothing
                    // is read. The flag stays false even when the transaction check below returns
                    // early.
                    if (!((l_2) this.target).e.compareAndSet(true, false)) {
                        return;
                    }
                    if (((l_2) this.target).d.inTransaction()) {
                        return;
                    }
                    // If the transaction throws, set stays null and no wrapper is notified.
                    WritableDatabase database = ((l_2) this.target).d.getOpenHelper().Y();
                    database.beginTransaction();
                    try {
                        set = readInvalidatedTableIds();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    closeLock.unlock();
                }
                // Notification happens after the close lock is released, and only when at least
                // one id was read.
                if (set != null && !set.isEmpty()) {
                    synchronized (((l_2) this.target).j) {
                        Iterator it = ((l_2) this.target).j.iterator();
                        while (it.hasNext()) {
                            j_2 wrapper = (j_2) ((Map.Entry) it.next()).getValue();
                            int[] tableIds = wrapper.a;
                            int length = tableIds.length;
                            Set invalidated = null;
                            for (int index = 0; index < length; index++) {
                                if (set.contains(Integer.valueOf(tableIds[index]))) {
                                    // A single-id wrapper reuses its ready-made set d. A wrapper
                                    // with several ids builds a new set from b at the matching
                                    // positions. For example, a = {4, 7} with set = {7} gives
                                    // {b[1]}.
                                    if (length == 1) {
                                        invalidated = wrapper.d;
                                    } else {
                                        if (invalidated == null) {
                                            invalidated = new HashSet(length);
                                        }
                                        invalidated.add(wrapper.b[index]);
                                    }
                                }
                            }
                            // A wrapper with no matching id gets no call.
                            if (invalidated != null) {
                                wrapper.c.a(invalidated);
                            }
                        }
                    }
                }
                return;
            case 5:
                ViewPager viewPager = (ViewPager) this.target;
                // The scroll state is reset to 0 before populate runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 9:
                MultiTaskHelperLibraryCopies multiTaskHelper = (MultiTaskHelperLibraryCopies) this.target;
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. This case returns only when the thread is interrupted.
                        multiTaskHelper.onReferenceCleared((ResourceReference) ((ReferenceQueue) multiTaskHelper.buffer).remove());
                    } catch (InterruptedException e) {
                        // The interrupt flag is set again before returning, so code that checks it
                        // later still sees the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 11:
                m_2 glideManager = (m_2) this.target;
                glideManager.c.s(glideManager);
                return;
        }
    }
}

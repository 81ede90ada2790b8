/* Stand-in for RongCloud RTCLib's hierarchical state machine (not served here). Messages are handled
 * one at a time on the machine's own thread: the current state gets each first, then its parents;
 * what none handles goes to the unhandled-message listener. A transition exits the states up to the
 * common parent and enters the ones down to the target; deferred messages are handled after the
 * next transition, before the messages queued behind them. */
package cn.rongcloud.rtc.stateMachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateMachine {
    private final Map<State, State> mParents = new HashMap<>();
    private final List<Message> mDeferred = new ArrayList<>();
    private final Handler mHandler;
    private State mCurrentState;
    private State mInitialState;
    private State mDestState;
    private IUnhandledMessageListener mUnhandledListener;

    public StateMachine(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        mHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    public StateMachine(String name, Looper looper) {
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    public void setUnhandledMessageListener(IUnhandledMessageListener listener) {
        mUnhandledListener = listener;
    }

    public synchronized void addState(State state, State parent) {
        mParents.put(state, parent);
    }

    public synchronized void addState(State state) {
        mParents.put(state, null);
    }

    public synchronized void setInitialState(State state) {
        mInitialState = state;
    }

    /** Enters the initial state (and its parents) on the machine's thread. */
    public void start() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                State initial;
                synchronized (StateMachine.this) {
                    initial = mInitialState;
                }
                for (State s : pathFromRoot(initial)) {
                    s.enter();
                }
                synchronized (StateMachine.this) {
                    mCurrentState = initial;
                }
            }
        });
    }

    public synchronized State getCurrentState() {
        return mCurrentState != null ? mCurrentState : mInitialState;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Message obtainMessage() {
        return Message.obtain(mHandler);
    }

    public void sendMessage(Message msg) {
        msg.setTarget(mHandler);
        mHandler.sendMessage(msg);
    }

    public void sendMessage(int what) {
        mHandler.sendMessage(mHandler.obtainMessage(what));
    }

    public void sendMessage(int what, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    public void sendMessage(int what, Object... objects) {
        mHandler.sendMessage(mHandler.obtainMessage(what, objects));
    }

    /** As sendMessage(what, objects); the id names the state the message is meant for. */
    public void sendMessage(int what, String id, Object... objects) {
        Message msg = mHandler.obtainMessage(what, objects);
        msg.getData().putString("id", id);
        mHandler.sendMessage(msg);
    }

    /** Keeps a copy of the message being handled until the next transition. */
    public synchronized void deferMessage(Message msg) {
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        mDeferred.add(copy);
    }

    public synchronized void clearDeferredMessage() {
        mDeferred.clear();
    }

    /** Takes effect once the message being handled is done. */
    public synchronized void transitionTo(State state) {
        mDestState = state;
    }

    private void dispatch(Message msg) {
        State state;
        synchronized (this) {
            state = mCurrentState;
        }
        boolean handled = false;
        while (state != null && !handled) {
            handled = state.processMessage(msg);
            if (!handled) {
                synchronized (this) {
                    state = mParents.get(state);
                }
            }
        }
        if (!handled && mUnhandledListener != null) {
            mUnhandledListener.unhandledMessage(msg);
        }
        performTransitions();
    }

    private void performTransitions() {
        while (true) {
            State dest;
            State current;
            synchronized (this) {
                dest = mDestState;
                mDestState = null;
                current = mCurrentState;
            }
            if (dest == null) {
                return;
            }
            List<State> from = pathFromRoot(current);
            List<State> to = pathFromRoot(dest);
            int common = 0;
            while (common < from.size() && common < to.size() && from.get(common) == to.get(common)) {
                common++;
            }
            if (dest == current) {
                common = Math.max(0, from.size() - 1);
            }
            for (int i = from.size() - 1; i >= common; i--) {
                from.get(i).exit();
            }
            synchronized (this) {
                mCurrentState = dest;
            }
            for (int i = common; i < to.size(); i++) {
                to.get(i).enter();
            }
            List<Message> deferred;
            synchronized (this) {
                deferred = new ArrayList<>(mDeferred);
                mDeferred.clear();
            }
            for (int i = deferred.size() - 1; i >= 0; i--) {
                Message m = deferred.get(i);
                mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(m.what, m.arg1, m.arg2, m.obj));
            }
        }
    }

    private synchronized List<State> pathFromRoot(State state) {
        List<State> path = new ArrayList<>();
        for (State s = state; s != null; s = mParents.get(s)) {
            path.add(0, s);
        }
        return path;
    }
}

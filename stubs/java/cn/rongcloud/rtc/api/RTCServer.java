/* Part of the RongCloud RTCLib stand-in (not served here): the in-process media server. It keeps
 * each room's members, what each publishes and the room's attributes, and tells the other members'
 * rooms when someone joins, publishes, unpublishes or leaves (or the app's server puts one out). A
 * member may have no room object of its own (a user whose device is elsewhere): it is then only seen
 * by the others. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RTCServer {
    private static final RTCServer INSTANCE = new RTCServer();

    private static final class Member {
        final RCRTCRoom room;
        List<RCRTCOutputStream> published = new ArrayList<>();

        Member(RCRTCRoom room) {
            this.room = room;
        }
    }

    private final Map<String, Map<String, Member>> rooms = new HashMap<>();
    private final Map<String, Map<String, String>> attributes = new HashMap<>();

    public static RTCServer getInstance() {
        return INSTANCE;
    }

    /** Puts the user in the room (a second seat of the same user replaces the first). */
    public void join(String roomId, String userId, RCRTCRoom room) {
        List<Member> others = new ArrayList<>();
        Map<String, List<RCRTCOutputStream>> present = new LinkedHashMap<>();
        synchronized (this) {
            Map<String, Member> members = rooms.get(roomId);
            if (members == null) {
                rooms.put(roomId, members = new LinkedHashMap<>());
            }
            for (Map.Entry<String, Member> e : members.entrySet()) {
                if (!e.getKey().equals(userId)) {
                    others.add(e.getValue());
                    present.put(e.getKey(), new ArrayList<>(e.getValue().published));
                }
            }
            members.put(userId, new Member(room));
        }
        if (room != null) {
            room.setJoined(true);
            for (Map.Entry<String, List<RCRTCOutputStream>> e : present.entrySet()) {
                room.onRemoteUserJoined(e.getKey(), e.getValue(), false);
            }
        }
        for (Member m : others) {
            if (m.room != null) {
                m.room.onRemoteUserJoined(userId, new ArrayList<RCRTCOutputStream>(), true);
            }
        }
    }

    /** What the user publishes in the room from now on. */
    public void publish(String roomId, String userId, List<RCRTCOutputStream> streams) {
        List<Member> others = new ArrayList<>();
        synchronized (this) {
            Map<String, Member> members = rooms.get(roomId);
            Member me = members == null ? null : members.get(userId);
            if (me == null) {
                return;
            }
            me.published = new ArrayList<>(streams);
            for (Map.Entry<String, Member> e : members.entrySet()) {
                if (!e.getKey().equals(userId)) {
                    others.add(e.getValue());
                }
            }
        }
        for (Member m : others) {
            if (m.room != null) {
                m.room.onRemoteUserStreams(userId, streams);
            }
        }
    }

    public void leave(String roomId, String userId) {
        List<Member> others = new ArrayList<>();
        Member me;
        synchronized (this) {
            Map<String, Member> members = rooms.get(roomId);
            me = members == null ? null : members.remove(userId);
            if (me == null) {
                return;
            }
            others.addAll(members.values());
            if (members.isEmpty()) {
                rooms.remove(roomId);
                attributes.remove(roomId);
            }
        }
        if (me.room != null) {
            me.room.setJoined(false);
        }
        for (Member m : others) {
            if (m.room != null) {
                m.room.onRemoteUserLeft(userId);
            }
        }
    }

    /** The app's server puts the user out of the room (a kick): a leave, and the user's engine hears it was kicked (SERVER). */
    public void kick(String roomId, String userId) {
        Member me;
        synchronized (this) {
            Map<String, Member> members = rooms.get(roomId);
            me = members == null ? null : members.get(userId);
        }
        if (me == null) {
            return;
        }
        leave(roomId, userId);
        if (me.room != null) {
            cn.rongcloud.rtc.engine.RTCEngineImpl.getInstance().kicked(me.room);
        }
    }

    /** The users in the room now. */
    public synchronized List<String> members(String roomId) {
        Map<String, Member> members = rooms.get(roomId);
        return members == null ? new ArrayList<String>() : new ArrayList<>(members.keySet());
    }

    /** The rooms the user is in now. */
    public synchronized List<String> roomsOf(String userId) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Member>> e : rooms.entrySet()) {
            if (e.getValue().containsKey(userId)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /** What the user publishes in the room now. */
    public synchronized List<RCRTCOutputStream> published(String roomId, String userId) {
        Map<String, Member> members = rooms.get(roomId);
        Member m = members == null ? null : members.get(userId);
        return m == null ? new ArrayList<RCRTCOutputStream>() : new ArrayList<>(m.published);
    }

    synchronized void setRoomAttribute(String roomId, String key, String value) {
        Map<String, String> map = attributes.get(roomId);
        if (map == null) {
            attributes.put(roomId, map = new HashMap<>());
        }
        map.put(key, value);
    }

    synchronized void deleteRoomAttributes(String roomId, List<String> keys) {
        Map<String, String> map = attributes.get(roomId);
        if (map != null) {
            for (String k : keys) {
                map.remove(k);
            }
        }
    }

    synchronized Map<String, String> getRoomAttributes(String roomId, List<String> keys) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> map = attributes.get(roomId);
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) {
                    result.put(e.getKey(), e.getValue());
                }
            }
        }
        return result;
    }

    /** How another member sees published streams. */
    static List<RCRTCInputStream> inputsOf(List<RCRTCOutputStream> published) {
        List<RCRTCInputStream> list = new ArrayList<>();
        for (RCRTCOutputStream s : published) {
            list.add(s.getMediaType() == RCRTCMediaType.VIDEO
                    ? new RCRTCVideoInputStream(s.getUserId(), s.getTag())
                    : new RCRTCAudioInputStream(s.getUserId(), s.getTag()));
        }
        return list;
    }
}

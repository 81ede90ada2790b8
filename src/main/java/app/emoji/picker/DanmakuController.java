package app.emoji.picker;

/** What drives the voice-note danmaku view frame by frame (DanMuKuView reads its target). */
public interface DanmakuController {
}

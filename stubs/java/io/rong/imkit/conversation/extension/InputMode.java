// Stand-in for RongCloud IMKit's InputMode (not served here): what the chat input bar shows.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    TextInput, VoiceInput, EmoticonMode, PluginMode, MoreInputMode, RecognizeMode, NormalMode
}

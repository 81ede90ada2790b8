// Stand-in for RongCloud IMKit's ConversationViewModel (not served here): the conversation
// screen's view model, which the chat screen creates and holds.
package io.rong.imkit.conversation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class ConversationViewModel extends AndroidViewModel {
    public ConversationViewModel(Application application) {
        super(application);
    }
}

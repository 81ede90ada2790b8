/*
 * Handles clicks on TagDialogFragment, where action 0 dismisses it. Any other action gathers the
 * checked tags, the newly added tags and any typed text. With at most three tags and no repeats it
 * posts them on TagBus and dismisses; otherwise it shows a toast and keeps the dialog open.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.adapter.SelectableItem;
import app.bus.TagBus;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class TagEditClickListener implements View.OnClickListener {
    public final int action;
    public final TagDialogFragment dialog;

    public TagEditClickListener(TagDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            default: {
                // Order: checked preset labels, then new tags, then the typed text.
                ArrayList result = new ArrayList();
                Iterator itemIterator = this.dialog.tagItems.iterator();
                while (true) {
                    if (!itemIterator.hasNext()) {
                        break;
                    }
                    SelectableItem item = (SelectableItem) itemIterator.next();
                    if (item.checked) {
                        result.add(item.label);
                    }
                }

                if (this.dialog.newTags.size() > 0) {
                    result.addAll(this.dialog.newTags);
                }

                String input = ((EditText) this.dialog.binding.tertiary).getEditableText().toString();
                if (!this.dialog.isStringEmpty(input)) {
                    result.add(input);
                }

                // For example, two checked labels, one new tag and typed text make four, so
                // nothing is posted.
                if (result.size() > 3) {
                    ToastUtil.show("最多只能设置3个标签!");
                    return;
                }

                // Rejects the tags when any of them repeats
                HashSet seen = new HashSet();
                Iterator tagIterator = ((Iterable) result).iterator();

                // The loop goes on while HashSet.add returns true. For ["a", "b", "a"] the third
                // add returns false, the loop exits and the toast below shows; only a full pass
                // posts.
                do {
                    if (!tagIterator.hasNext()) {
                        TagBus.getInstance().post(result, "event_talent_tag_edit_ok");
                        this.dialog.dismiss();
                        return;
                    }
                } while (seen.add((String) tagIterator.next()));

                ToastUtil.show("不能设置重复的标签");
                break;
            }
        }
    }
}

/*
 * Click handler for MyLevelActivity whose action depends on type. Type 0 opens CharmScoreActivity
 * and type 1 shows the charm rule dialog. Types 2 to 5 and the default toggle sections 1 to 5, so
 * section n is toggled by type n + 1. The collapsed flags live on the activity, not here, so every
 * listener for the same section reads and flips the same value, and repeated clicks alternate
 * between hidden and shown.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.view.View;

import com.prilalia.app.R;
import com.dx.prilalia.util.TempDataUtil;
import app.dialog.CharmRuleDialog;

public final class MyLevelClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; values of 6 and up, and negative values, fall into the
     * default branch and toggle section 5.
     */
    public final int type;
    public final MyLevelActivity activity;

    public MyLevelClickListener(MyLevelActivity myLevelActivity, int i) {
        this.type = i;
        this.activity = myLevelActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MyLevelActivity myLevelActivity = this.activity;
        switch (i) {
            case 0:
                // Starts CharmScoreActivity with a plain intent carrying no extras.
                myLevelActivity.startActivity(new Intent(MyLevelActivity.getActivityContext(myLevelActivity), (Class<?>) CharmScoreActivity.class));
                return;
            case 1:
                myLevelActivity.getClass();
                // charmRule is put into the shared TempDataUtil instance before the dialog is
                // created, so the value is in place when the dialog is shown; the dialog itself is
                // built with no arguments.
                TempDataUtil.instance().charmRule = myLevelActivity.charmRule;
                // The fixed tag CharmScoreDialogFragment names the fragment in the support
                // fragment manager.
                new CharmRuleDialog().show(myLevelActivity.getSupportFragmentManager(), "CharmScoreDialogFragment");
                return;
            case 2:
                // Each flag holds its section's collapsed state. True hides the content and shows
                // the closed icon; false shows it with the open icon.
                boolean collapsed1 = !myLevelActivity.section1Collapsed;
                // The flipped flag is written back before the views change, so it already matches
                // the new state when the branch returns.
                myLevelActivity.section1Collapsed = collapsed1;
                if (collapsed1) {
                    myLevelActivity.binding.sectionIcon1.setImageResource(R.drawable.icon_close_book);
                    myLevelActivity.binding.sectionContent1.setVisibility(View.GONE);
                    return;
                } else {
                    myLevelActivity.binding.sectionIcon1.setImageResource(R.drawable.icon_door_book);
                    myLevelActivity.binding.sectionContent1.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                // Section 2 follows the same rule using section2Collapsed.
                boolean collapsed2 = !myLevelActivity.section2Collapsed;
                // The icon and the visibility always change together, so each section's icon
                // matches whether its content is shown.
                myLevelActivity.section2Collapsed = collapsed2;
                if (collapsed2) {
                    myLevelActivity.binding.sectionIcon2.setImageResource(R.drawable.icon_close_book);
                    myLevelActivity.binding.sectionContent2.setVisibility(View.GONE);
                    return;
                } else {
                    myLevelActivity.binding.sectionIcon2.setImageResource(R.drawable.icon_door_book);
                    myLevelActivity.binding.sectionContent2.setVisibility(View.VISIBLE);
                    return;
                }
            case 4:
                // Section 3 follows the same rule using section3Collapsed.
                boolean collapsed3 = !myLevelActivity.section3Collapsed;
                myLevelActivity.section3Collapsed = collapsed3;
                if (collapsed3) {
                    myLevelActivity.binding.sectionIcon3.setImageResource(R.drawable.icon_close_book);
                    myLevelActivity.binding.sectionContent3.setVisibility(View.GONE);
                    return;
                } else {
                    myLevelActivity.binding.sectionIcon3.setImageResource(R.drawable.icon_door_book);
                    myLevelActivity.binding.sectionContent3.setVisibility(View.VISIBLE);
                    return;
                }
            case 5:
                // Section 4 follows the same rule using section4Collapsed.
                boolean collapsed4 = !myLevelActivity.section4Collapsed;
                myLevelActivity.section4Collapsed = collapsed4;
                if (collapsed4) {
                    myLevelActivity.binding.sectionIcon4.setImageResource(R.drawable.icon_close_book);
                    myLevelActivity.binding.sectionContent4.setVisibility(View.GONE);
                    return;
                } else {
                    myLevelActivity.binding.sectionIcon4.setImageResource(R.drawable.icon_door_book);
                    myLevelActivity.binding.sectionContent4.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Section 5 uses section5Collapsed, and any type above 5 lands here.
                boolean collapsed5 = !myLevelActivity.section5Collapsed;
                myLevelActivity.section5Collapsed = collapsed5;
                if (collapsed5) {
                    myLevelActivity.binding.sectionIcon5.setImageResource(R.drawable.icon_close_book);
                    myLevelActivity.binding.sectionContent5.setVisibility(View.GONE);
                    return;
                } else {
                    myLevelActivity.binding.sectionIcon5.setImageResource(R.drawable.icon_door_book);
                    myLevelActivity.binding.sectionContent5.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}

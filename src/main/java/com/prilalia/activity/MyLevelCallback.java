/*
 * Handles two server requests for MyLevelActivity. Kind 0 fills the user's charm header from a
 * MyCharmInfo. Any other kind builds the level rule and level rights lists from a CharmRule and
 * fills the upgrade, downgrade, income and effective-time texts. For both kinds, onBefore shows
 * the activity's loading view, onAfter hides it, and onFailure logs and returns false. State is
 * shared through the activity's charmInfo, charmRule, levelList, charmList and two adapters; the
 * rule response creates the adapters on its first arrival and refreshes them after that.
 */
package com.prilalia.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.model.CharmLevel;
import com.dx.prilalia.model.CharmRule;
import com.dx.prilalia.model.LevelRights;
import com.dx.prilalia.model.LevelRule;
import com.dx.prilalia.model.MyCharmInfo;
import com.dx.prilalia.model.XtomResult;
import app.common.CommonUtils2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.network.RequestCallback;
import retrofit2.Call;
import app.sorting.SortComparator;
import text.StringUtils;
import text.StringJoiner;

public final class MyLevelCallback extends RequestCallback {
    /**
     * 0 means a MyCharmInfo response. Every other value is handled as a CharmRule response.
     */
    public final int kind;
    public final MyLevelActivity activity;

    public MyLevelCallback(MyLevelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        switch (kind) {
            case 0:
                MyLevelActivity myLevelActivity = activity;
                myLevelActivity.binding.loadingView.hideLoading();
                return;
            default:
                activity.binding.loadingView.hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (kind) {
            case 0:
                MyLevelActivity myLevelActivity = activity;
                myLevelActivity.binding.loadingView.showLoading();
                return;
            default:
                activity.binding.loadingView.showLoading();
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        // Both branches do the same thing: log "onFailure" and return false.
        BaseActivity baseActivity = activity;
        switch (kind) {
            case 0:
                int initialValue = MyLevelActivity.INITIAL_VALUE;
                baseActivity.log_w("onFailure");
                return false;
            default:
                int initialValue2 = MyLevelActivity.INITIAL_VALUE;
                baseActivity.log_w("onFailure");
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (kind) {
            case 0: {
                MyLevelActivity myLevelActivity = activity;
                // Only list element 0 is read, so an empty response list would throw. The stored
                // charmInfo is then read for the avatar, score, rank and template.
                myLevelActivity.charmInfo = (MyCharmInfo) list.get(0);
                CommonUtils2.loadCropCircleImage(myLevelActivity, myLevelActivity.charmInfo.getAvatar(), 0, myLevelActivity.binding.avatarImage);
                myLevelActivity.binding.scoreText.setText(myLevelActivity.charmInfo.getMine_score());
                myLevelActivity.binding.rankText.setText(myLevelActivity.charmInfo.getMine_rank());
                CharmLevel template = myLevelActivity.charmInfo.getTemplate();
                // The template supplies the level that picks the images and the rate and price
                // text shown below.
                float income_rate = template.getIncome_rate();
                // Levels 1 to 6 each set a matching image and icon. Any other level leaves
                // levelImage and levelIcon as they were.
                switch (template.getLevel()) {
                    case 1:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv1);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv1);
                        break;
                    case 2:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv2);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv2);
                        break;
                    case 3:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv3);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv3);
                        break;
                    case 4:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv4);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv4);
                        break;
                    case 5:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv5);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv5);
                        break;
                    case 6:
                        myLevelActivity.binding.levelImage.setImageResource(R.drawable.user_charm_lv6);
                        myLevelActivity.binding.levelIcon.setImageResource(R.drawable.icon_xz_tx_lv6);
                        break;
                }
                // income_rate is a fraction and the int cast truncates, so 0.355f becomes 35 and
                // shows as "通话分成比例：35%".
                int percent = (int) (income_rate * 100.0f);
                myLevelActivity.binding.incomeRateText.setText("通话分成比例：" + percent + "%");
                myLevelActivity.binding.priceText.setText("可设置通话价格：" + template.getPrice_desc());
                return;
            }
            default: {
                // The rule response is kept on the activity, and both lists are replaced with
                // fresh ones, so entries from an earlier response never remain.
                activity.charmRule = (CharmRule) list.get(0);
                activity.levelList = new ArrayList();
                activity.charmList = new ArrayList();
                // Each CharmLevel yields one LevelRule and one LevelRights with the same level and
                // name. The rule stores the description as its score. The rights store the income
                // rate and the price text.
                for (CharmLevel next : activity.charmRule.getCharm_levels()) {
                    LevelRule levelRule = new LevelRule();
                    LevelRights levelRights = new LevelRights();
                    levelRule.setLevel(next.getLevel());
                    levelRights.setLevel(next.getLevel());
                    // Levels outside 1 to 6 get no image set on either object.
                    if (next.getLevel() == 1) {
                        levelRule.setImg(R.drawable.user_my_level1);
                        levelRights.setImg(R.drawable.user_my_level1);
                    } else if (next.getLevel() == 2) {
                        levelRule.setImg(R.drawable.user_my_level2);
                        levelRights.setImg(R.drawable.user_my_level2);
                    } else if (next.getLevel() == 3) {
                        levelRule.setImg(R.drawable.user_my_level3);
                        levelRights.setImg(R.drawable.user_my_level3);
                    } else if (next.getLevel() == 4) {
                        levelRule.setImg(R.drawable.user_my_level4);
                        levelRights.setImg(R.drawable.user_my_level4);
                    } else if (next.getLevel() == 5) {
                        levelRule.setImg(R.drawable.user_my_level5);
                        levelRights.setImg(R.drawable.user_my_level5);
                    } else if (next.getLevel() == 6) {
                        levelRule.setImg(R.drawable.user_my_level6);
                        levelRights.setImg(R.drawable.user_my_level6);
                    }
                    levelRule.setName(next.getName());
                    levelRights.setName(next.getName());
                    levelRule.setScore(next.getDescription());
                    levelRights.setRate(next.getIncome_rate());
                    levelRights.setPrice(next.getPrice_desc());
                    // Both lists grow in step, one entry per CharmLevel, before either is sorted.
                    activity.levelList.add(levelRule);
                    activity.charmList.add(levelRights);
                }
                // Each list is sorted with its own SortComparator mode, 6 or 7, before it is
                // handed to an adapter.
                Collections.sort(activity.levelList, new SortComparator(6));
                Collections.sort(activity.charmList, new SortComparator(7));
                RecyclerView.Adapter levelAdapter = activity.levelAdapter;
                // The first response creates and binds the adapters, type 7 for rules and type 6
                // for rights. Later responses hand the new lists to the adapters and notify.
                if (levelAdapter == null) {
                    ArrayList levelList = activity.levelList;
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(7);
                    new ArrayList<>(0);
                    multiTypeAdapter.setMData(levelList);
                    activity.levelAdapter = multiTypeAdapter;
                    activity.binding.levelRuleList.setAdapter(multiTypeAdapter);
                } else {
                    ((MultiTypeAdapter) levelAdapter).setMData(activity.levelList);
                    levelAdapter.notifyDataSetChanged();
                }
                if (activity.charmAdapter == null) {
                    ArrayList charmList = activity.charmList;
                    MultiTypeAdapter multiTypeAdapter2 = new MultiTypeAdapter(6);
                    new ArrayList<>(0);
                    multiTypeAdapter2.setMData(charmList);
                    activity.charmAdapter = multiTypeAdapter2;
                    activity.binding.levelRightsList.setAdapter(multiTypeAdapter2);
                } else {
                    activity.charmAdapter.setMData(activity.charmList);
                    activity.charmAdapter.notifyDataSetChanged();
                }
                // incomeRules is filled only by the third loop below.
                String incomeRules = "";
                String upgradeLines = "";
                for (String line : activity.charmRule.getCharm_upgrade_description()) {
                    // Each line goes through StringJoiner.concat with "\n" as the last argument.
                    // The joined text is passed to dropLast(1, 0, …), and the result is shown in
                    // upgradeText. An empty description list passes "" to dropLast.
                    upgradeLines = StringJoiner.concat(upgradeLines, line, "\n");
                }
                String upgradeText = StringUtils.dropLast(1, 0, upgradeLines);
                activity.binding.upgradeText.setText(upgradeText);
                String downgradeLines = "";
                // The downgrade text is built the same way as the upgrade text.
                for (String line : activity.charmRule.getCharm_downgrade_description()) {
                    downgradeLines = StringJoiner.concat(downgradeLines, line, "\n");
                }
                String downgradeText = StringUtils.dropLast(1, 0, downgradeLines);
                activity.binding.downgradeText.setText(downgradeText);
                // The income rules are built the same way and shown in incomeRuleText.
                for (String line : activity.charmRule.getCharm_income_rule()) {
                    incomeRules = StringJoiner.concat(incomeRules, line, "\n");
                }
                String incomeRuleText = StringUtils.dropLast(1, 0, incomeRules);
                activity.binding.incomeRuleText.setText(incomeRuleText);
                // The effective time is shown as sent by the server, after the "生效时间：" label.
                activity.binding.effectiveTimeText.setText("生效时间：" + activity.charmRule.getCharm_rule_at());
                return;
            }
        }
    }
}

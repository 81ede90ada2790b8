/*
 * Reloads the setup data through the activity's view model, suspending until loadSetup returns.
 */
package com.prilalia.activity

internal suspend fun refreshBuyXZVideo(activity: BuyXZVideoActivity) {
    activity.viewModel.loadSetup()
}

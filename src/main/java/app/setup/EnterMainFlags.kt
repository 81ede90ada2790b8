/*
 * Process-wide holder of login-flow values and a shared IO coroutine scope. It also keeps a flag
 * in the default MMKV store recording whether the current user has reached the main screen.
 * hasEnteredMain reads the key that markEnteredMain writes.
 */
package app.setup

import com.prilalia.app.MyApplication
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object EnterMainFlags {
    var cachedPhone: String? = null
    var cachedToken: String? = null
    var enteredMain: Boolean = false
    var hasChecked: Boolean = false
    var userId: String = ""
    var userName: String = ""
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched in this
     * scope.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The flag is stored per user id.
    fun hasEnteredMain(): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val user = MyApplication.getInstance().getUser_2()
        // An absent key reads as false, so a user who was never marked counts as not entered.
        return mmkv.decodeBool("key_has_enter_main_${user.getUser_id()}", false)
    }

    fun markEnteredMain() {
        val mmkv = MMKV.defaultMMKV()
        val user = MyApplication.getInstance().getUser_2()
        // Builds the same key string as hasEnteredMain, so that method's reads see this write.
        mmkv.encode("key_has_enter_main_${user.getUser_id()}", true)
    }
}

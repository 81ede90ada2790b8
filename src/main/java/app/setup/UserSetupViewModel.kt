/*
 * Keeps a stepped user setup flow in Compose snapshot state. loadSetupMeta fills the option lists
 * and animation URLs from the server, and the derived lists map chosen IDs onto those entries. The
 * submit methods send the profile fields and the chosen IDs back, and saveUserInfo stores the
 * fetched profile on the application object.
 */
package app.setup

import android.content.Context
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.prilalia.app.MyApplication
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.Label
import com.dx.prilalia.model.MyInfo
import com.dx.prilalia.model.Purpose
import com.dx.prilalia.model.SetupMeta
import v7.AuthTimeoutTask

class UserSetupViewModel : ViewModel() {

    val authTimeoutTask = AuthTimeoutTask(21)

    // 生日
    var birthYear = 2000
    /**
     * The birth fields are plain vars, not snapshot state, so composables that read them are not
     * recomposed when they change.
     */
    var birthMonth = 1
    var birthDay = 1

    /**
     * Each argument defaults to the current value, so updateBirthDate(month = 5) changes only the
     * month; values are stored without range checks.
     */
    fun updateBirthDate(
        year: Int = birthYear,
        month: Int = birthMonth,
        day: Int = birthDay
    ) {
        Log.d("UserSetupVM", "updateBirthDate: $year-$month-$day")

        birthYear = year
        birthMonth = month
        birthDay = day
    }

    /**
     * Only acceptBirthDate sets this to true, and nothing here resets it; SetupStateLambda's
     * first-page check requires it.
     */
    private val policyAccepted = mutableStateOf(false)

    fun isPolicyAccepted() = policyAccepted.value

    /** The birth date panel was confirmed: the basic page shows the date and may go on. */
    fun acceptBirthDate() {
        policyAccepted.value = true
    }

    // 步骤
    val steps = listOf(
        SetupStep.AskName,
        SetupStep.AskGender,
        SetupStep.AskBirthDate,
        SetupStep.EditBirthDate,
        SetupStep.Complete
    )
    /**
     * stepIndex and currentStep are separate states, and nothing in this class updates them or
     * keeps them matched.
     */
    val stepIndex = mutableIntStateOf(0)
    var currentStep by mutableStateOf(steps[0]) // ✅ 初始化第一个

    // 基础数据
    private val purposes = SnapshotStateList<Purpose>()
    val purposesView: List<Purpose> get() = purposes

    private val labels = SnapshotStateList<Label>()
    val labelsView: List<Label> get() = labels

    private val talentShows = SnapshotStateList<Label>()
    val talentShowsView: List<Label> get() = talentShows

    // 性别筛选
    val selectedGender = mutableStateOf<GenderFilter>(GenderFilter.ALL)

    // 用户选择信息
    val selectedPurposeIds = SnapshotStateList<Int>()
    val selectedLabelIds = SnapshotStateList<Int>()
    val selectedTalentShowIds = SnapshotStateList<Int>()

    val nickname = mutableStateOf("")

    val introText = mutableStateOf<String?>(null)
    val inputText = mutableStateOf("")
    val animationJsonUrl = mutableStateOf<String?>("")
    val animationImageUrl = mutableStateOf<String?>("")

    // 按选中顺序取标签，找不到的位置为 null
    val selectedLabels by derivedStateOf {
        // With loaded label IDs 3 and 5 and selections [5, 9], the result is [label 5, null]; it
        // recomputes when either list changes.
        selectedLabelIds.map { id -> labelsView.find { it.labelId == id } }
    }

    val selectedTalentShows by derivedStateOf {
        selectedTalentShowIds.map { id -> talentShowsView.find { it.labelId == id } }
    }

    /**
     * Pads the month and day but not the year, so 2000, 3, 7 gives 2000年03月07日.
     */
    fun formatBirthDate(): String {
        return "$birthYear" + "年" +
                "${birthMonth.toString().padStart(2, '0')}月" +
                "${birthDay.toString().padStart(2, '0')}日"
    }


    /** 加载基础数据 */
    suspend fun loadSetupMeta() {


        // Only Success changes state; any other result keeps the previous lists and URLs and tells
        // the caller nothing.
        val result = ApiClient.api.suspendApi.requestBaseData("")

        // ================================
        // 成功 → 填充本地数据
        // ================================
        if (result is ApiResult.Success<*>) {
            // A payload that is not a CodeResult holding a SetupMeta makes these casts throw
            // ClassCastException out of this function.
            val body = result.data as CodeResult<*>
            val meta = body.data as SetupMeta

            // Clearing first makes a repeated load replace the lists instead of appending
            // duplicates.
            purposes.clear()
            labels.clear()
            talentShows.clear()
            purposes.addAll(meta.purposes)
            labels.addAll(meta.labels)
            talentShows.addAll(meta.talentShows)

            animationJsonUrl.value = meta.animationJsonUrl
            animationImageUrl.value = meta.animationImageUrl
        }

    }

    /** 提交个人信息（保存即可，不跳页） */
    suspend fun submitUserSetup(): ApiResult<*> {
        val birth = "$birthYear-${birthMonth.toString().padStart(2, '0')}-${birthDay.toString().padStart(2, '0')}"
        return ApiClient.api.suspendApi.savePersonalInfo(
            nickname = nickname.value,
            gender = selectedGender.value.code,
            birthDate = birth
        )
    }

    /** 提交所有扩展偏好 */
    suspend fun submitPreferences() : ApiResult<*>  {
        // The names are crossed here and again in the call, so purposes gets the purpose IDs and
        // labels the label IDs, e.g. [2, 7] is sent as "2,7".
        val purposeStr = selectedLabelIds.joinToString(",")
        val labelStr   = selectedPurposeIds.joinToString(",")
        val talentStr  = selectedTalentShowIds.joinToString(",")
        return ApiClient.api.suspendApi.saveExpandInfo(
                purposes = labelStr,
                labels = purposeStr,
                talents = talentStr ,
                regFlow = "",
                avatar = "",
                longitude = "",
                latitude = "",
                city = ""

            )

    }

    /** 加载用户信息并保存到 Application */
    suspend fun saveUserInfo(context: Context): Boolean {
        val result = ApiClient.api.suspendApi.mineHome("")  // 拉用户主页的数据
        if (result is ApiResult.Success<*>) {
            // Throws ClassCastException unless the payload is a CodeResult wrapping MyInfo and the
            // application is MyApplication.
            val info = (result.data as CodeResult<*>).data as MyInfo
            val app = context.applicationContext as MyApplication
            app.myInfo = info
            return true
        }
        return false
    }

    fun toggleLabel(id: Int) {
        // Appends at the end, so the list keeps selection order, which selectedLabels follows;
        // removing by value keeps each ID at most once.
        if (selectedLabelIds.contains(id)) selectedLabelIds.remove(id)
        else selectedLabelIds.add(id)
    }

    fun toggleTalentShow(id: Int) {
        if (selectedTalentShowIds.contains(id)) selectedTalentShowIds.remove(id)
        else selectedTalentShowIds.add(id)
    }
}

/*
 * Declares form-encoded POST endpoints. Retrofit sees each suspend result as Call<ApiResult<...>>,
 * so ApiResultAdapterFactory handles it and passes on the inner type, such as
 * ListTotalResult<SearchUser>. Each parameter becomes one form field named by its @Field
 * annotation, and a null token, stub or a value is left out of the form because Retrofit skips
 * null fields. userInit alone uses the v1_1 path.
 */
package app.network

import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.FilterShowType
import com.dx.prilalia.model.ListTotalResult
import com.dx.prilalia.model.MyInfo
import com.dx.prilalia.model.SearchUser
import com.dx.prilalia.model.SetupMeta
import com.dx.prilalia.model.UserInit
import com.dx.prilalia.slideshow.models.MusicItem
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService2 {

    /**
     * Paged lookup by nickname, with page and rows sent as form integers.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/search_users")
    suspend fun searchUsers(
        @Field("nickname") nickname: String,
        @Field("page") page: Int,
        @Field("rows") rows: Int
    ): ApiResult<ListTotalResult<SearchUser>>


    /**
     * All eight values, coordinates and the id fields included, are declared as strings, so
     * callers format them before the call.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/save_expand_info")
    suspend fun saveExpandInfo(
        @Field("purpose_ids") purposes: String,
        @Field("label_ids") labels: String,
        @Field("talent_show_ids") talents: String,
        @Field("reg_flow") regFlow: String,
        @Field("avatar") avatar: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("city") city: String
    ): ApiResult<CodeResult<Any>?>

    /**
     * 用户初始化
     */
    @FormUrlEncoded
    @POST("/api/v1_1/global/user_init")
    suspend fun userInit(
        @Field("a") a: String?,
    ): ApiResult<CodeResult<UserInit?>>

    /**
     * Sends the three profile fields in one request: gender as an integer and birthDate as an
     * already formatted string.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/save_personal_info")
    suspend fun savePersonalInfo(
        @Field("nickname") nickname: String,
        @Field("gender") gender: Int,
        @Field("birth_date") birthDate: String
    ): ApiResult<CodeResult<Any>?>


    /**
     * 我的信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/home")
    suspend fun mineHome(
        @Field("token") token: String?
    ): ApiResult<CodeResult<MyInfo?>>

    /**
     * 请求基础数据
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/request_base_data_v2")
    suspend fun requestBaseData(
        @Field("stub") stub: String?
    ): ApiResult<CodeResult<SetupMeta?>>

    /**
     * requestBaseData takes a nullable String stub, but this stub is a non-null Int, so it is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/filter_argument_talent_templates")
    suspend fun filterArgumentTalentTemplates(
        @Field("stub") stub: Int
    ): ApiResult<CodeResult<List<FilterShowType>>>

    /**
     * 使用优惠券
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/use_coupon")
    suspend fun useCoupon(
        @Field("coupon_code") code: String
    ): ApiResult<CodeResult<Any?>>

    /**
     * 音乐模板
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/music_templates")
    suspend fun musicTemplates(
        @Field("page") page: Int,
        @Field("rows") rows: Int
    ): ApiResult<ListTotalResult<MusicItem>?>
}

/*
 * Provides content with two uses, chosen by variant. Variant 0 draws one pager page: the page one
 * below dependency's l() gets a SearchUserPage backed by a SearchUserViewModel from the current
 * ViewModelStoreOwner, and every other page gets the SearchList. Any other variant draws an entry
 * inside an animated scope, but only while that entry is non-null after the lookup below.
 */
package app.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.searchlist.SearchListScreen
import app.searchuser.SearchUserScreens
import app.ui.banner.m1_2
import app.ui.banner.p3_2
import app.ui.banner.q_2
import app.ui.banner.u_2
import v4.c0_2

class PagerItemLambda(private val dependency: Any?, private val source: Any?, private val state: Any?, private val variant: Int) : Function4<Any, Any?, q_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, arg: Any?, composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                val page = (arg as Number).toInt()
                val composerImpl = composer as u_2
                // Example: if l() returns 3, page 2 shows the user page, and pages 0 and 1 show
                // the list.
                if (page == (dependency as p0.e_2).l() - 1) {
                    composerImpl.R(-2076760090)
                    composerImpl.S(1729797275)
                    // Throws IllegalStateException with this message when no owner is found.
                    val viewModelStoreOwner = checkNotNull(q4.b_2.a(composerImpl)) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    val viewModel = q4.c_2.b(
                        SearchUserViewModel::class,
                        viewModelStoreOwner,
                        null,
                        null,
                        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else p4.a_2.b,
                        composerImpl,
                        0
                    )
                    // Each R or S call in this branch is matched later by one q(false).
                    composerImpl.q(false)
                    SearchUserScreens.SearchUserPage(viewModel as SearchUserViewModel, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.R(-2076760027)
                    SearchListScreen.SearchList(source as Function1<Any?, Unit>?, state as SearchViewModel?, composerImpl, 64)
                    composerImpl.q(false)
                }
            }
            else -> {
                val animatedScope = scope as f0.m_2
                var entry = arg as u4.l_2?
                if (!((source as m1_2<*>).value as Boolean)) {
                    val entries = (state as p3_2<*>).value as List<*>
                    entry = entries.lastOrNull { entry == it } as u4.l_2?
                }
                if (entry != null) {
                    val content = k1.n_2.c(-1263531443, composer, c0_2(entry, animatedScope))
                    com.valmeza.etas.utils.b_2.a(entry, dependency as l1.g_2, content, composer, 384)
                }
            }
        }
    }
}

/*
 * Chooses the model by variant alone: 0 yields TabViewModel, any other value ProfileViewModel.
 * modelClass is never read, and the result is cast to T unchecked.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation.ProfileViewModel

class ViewModelFactory(private val variant: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (variant) {
            0 -> TabViewModel()
            else -> ProfileViewModel()
        } as T
    }
}

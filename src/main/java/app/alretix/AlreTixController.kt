/*
 * Loads a filter bundle in a way chosen by the constructor's mode, and decides which action
 * BaseFilter.invoke runs. Modes 0 through 6 pass the bundle's info and args to applyBundle, with a
 * mode-specific callback or with none. Any other mode creates the bundle itself and keeps its
 * numeric id in the inherited handle field, releasing the id it replaces. invoke swaps in a fixed
 * callback for modes 3 and 7 and passes the caller's action through for every other mode.
 */
package app.alretix

import app.beauty.render.BundleDescriptor
import app.callbacks.DispatchLambda1
import app.callbacks.DispatchLambda2
import app.ui3.DispatchLambda
import com.bumptech.glide.d_2
import com.faceunity.core.controller.bgSegGreen.BgSegGreenRemark
import filter.BaseFilter
import text.StringUtils

class AlreTixController(
    private val mode: Int,
) : BaseFilter() {
    override fun loadBundle(bundle: BundleDescriptor) {
        when (mode) {
            0 -> applyBundle(bundle.info, bundle.bundleArgs, DispatchLambda1(this, 25))

            1 -> {
                val bundleInfo = bundle.info
                val bundleKey = bundle.bundleArgs
                applyBundle(bundleInfo, bundleKey, DispatchLambda2(11, this, bundle))
            }

            2 -> applyBundle(bundle.info, bundle.bundleArgs, null)

            3 -> {
                val bundleInfo = bundle.info
                val bundleKey = bundle.bundleArgs
                applyBundle(bundleInfo, bundleKey, null)
                val extra = bundle.extras!!
                // The extras map can never be a BgSegGreenRemark, so this cast always throws.
                extra as BgSegGreenRemark
            }

            4 -> {
                val bundleInfo = bundle.info
                val bundleKey = bundle.bundleArgs
                applyBundle(bundleInfo, bundleKey, DispatchLambda2(16, this, bundle))
            }

            5 -> {
                val bundleInfo = bundle.info
                val bundleKey = bundle.bundleArgs
                applyBundle(bundleInfo, bundleKey, DispatchLambda2(21, this, bundle))
            }

            6 -> {
                val bundleInfo = bundle.info
                val bundleKey = bundle.bundleArgs
                applyBundle(bundleInfo, bundleKey, DispatchLambda2(26, this, bundle))
            }

            else -> {
                val bundleInfo = bundle.info
                val newHandle = bundleManager().createBundle(bundleInfo.name, bundleInfo.path)
                // A handle of zero or below is logged as a failure. The previous handle is also
                // released and handle is reset to -1, so nothing stays loaded: for example,
                // newHandle 0 releases handle 5 and then logs.
                if (newHandle <= 0) {
                    bundleManager().releaseBundle(handle)
                    handle = -1
                    val message = StringUtils.builderOf(newHandle, "loadControllerBundle failed handle:", "  path:")
                        .append(bundleInfo.path).toString()
                    d_2.j(tag, message)
                } else {
                    // When createBundle returns the id already held, the release is skipped,
                    // because releasing it would free the handle that is about to be kept.
                    if (handle != newHandle) {
                        bundleManager().releaseBundle(handle)
                    }
                    handle = newHandle
                }
            }
        }
    }

    override fun invoke(action: () -> Unit) {
        when (mode) {
            // In modes 3 and 7 the action passed in is ignored, and a fixed callback bound to this
            // controller runs instead.
            3 -> super.invoke(DispatchLambda(this, 0))

            7 -> super.invoke(DispatchLambda(this, 19))

            else -> super.invoke(action)
        }
    }
}

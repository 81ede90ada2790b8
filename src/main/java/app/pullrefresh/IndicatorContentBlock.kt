/*
 * Forwards the loading state to the content function, or calls L() on the receiver instead.
 */
package app.pullrefresh

import app.ui.banner.q_2
import app.ui.banner.u_2
import k1.m_2
import kotlin.jvm.internal.Lambda

class IndicatorContentBlock(private val content: m_2, private val state: LoadingState, ) :
    Lambda<Unit>(2), Function2<q_2, Int, Unit> {
        override fun invoke(p1: q_2, p2: Int) {
            // With p2 = 2, p2 and 0b1011 is 0b0010, so content is skipped only when z() is true.
            if (p2 and 0b1011 != 0b0010 || !(p1 as u_2).z()) {
                content.invoke(state, p1, 0)
            } else (p1 as u_2).L()
        }
    }

package app.search

class IndexAccessLambda(private val items: m1.u_2<*>, private val variant: Int) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // The value read is discarded, and invoke always returns null.
        items.get(index)
        return null
    }
}

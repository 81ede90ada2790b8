/*
 * Tags a payload with a kind, which is fixed at construction; width, height and the payload stay
 * mutable and default to 0 and null.
 */
package app.media

class TypedBuffer {

    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(width: Int, height: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.width = width
        this.height = height
        this.payload = payload
    }

}

/*
 * Holds only a private kind number, and declares no member that reads it.
 */
package app.image3

class UriFetcher(
    private val kind: Int,
) {
}

/*
 * Produces a T on demand; the no-argument form calls produce with modifier zero.
 */
package dropTable.Interfaces

interface Produces<out T> {
    fun produce() = produce(0)
    fun produce(modifier: Int = 0): T
}

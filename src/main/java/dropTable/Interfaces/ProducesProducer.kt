/*
 * Extends Produces with a way to get another producer; the no-argument form also uses modifier
 * zero.
 */
package dropTable.Interfaces

interface ProducesProducer<out T> : Produces<T> {
    fun produceProducer() = produceProducer(0)
    fun produceProducer(modifier: Int): Produces<T>
}

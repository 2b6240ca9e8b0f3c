package dropTable.Interfaces

interface ProducesProducer<out T: Any> : Produces<T> {
    fun produceProducer() = produceProducer(0)
    fun produceProducer(modifier: Int): Produces<T>
}

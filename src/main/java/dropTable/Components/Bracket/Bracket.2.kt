package dropTable.Components.Bracket

import dropTable.Components.DropTable.DropTable
import dropTable.Interfaces.Produces
import dropTable.Interfaces.ProducesProducer

@Suppress("unused")
sealed class Bracket<T, P> private constructor(
    val bracketName: String,
    val announceDrop: Boolean,
    val onAnnounce: (player: P, item: T, dropTableName: String, bracketName: String) -> Unit,
    val onSelect: (player: P, item: T, dropTableName: String, bracketName: String) -> Unit
) : ProducesProducer<T> {
    companion object
    fun produceItem(player: P, itemModifier: LuckModifier = 0, producerProducerModifier: LuckModifier = 0, producerModifier: LuckModifier = 0, dropTable: DropTable<T, P>? = null): T
    {
        // A single bracket acts as its own producer-producer; a multi bracket picks one first
        val resultItemProducerProducer: ProducesProducer<T> =
            when(this)
            {
                is SingleBracket<T, P> -> this
                is MultiBracket<T, P> -> produceProducer(producerProducerModifier)
            } as ProducesProducer<T>
        val resultItem: T = resultItemProducerProducer.produceProducer(producerModifier).produce(itemModifier)
        val selectedTableName =  dropTable?.tableName ?: "NO_TABLE_NAME"
        onSelect(player, resultItem, selectedTableName, bracketName)
        if(announceDrop)
        {
            onAnnounce(player, resultItem, selectedTableName, bracketName)
        }
        return resultItem
    }
    fun produce(player: P, modifier: LuckModifier): T = produceItem(player, modifier)
    fun produceProducer(
        player: P,
        modifier: LuckModifier,
        producerModifier: LuckModifier,
        producedModifier: LuckModifier
    ): T = produceItem(player, modifier, producedModifier, producerModifier)

    override fun produce(modifier: LuckModifier): T = throw NotImplementedError()
    override fun produceProducer(modifier: LuckModifier): Produces<T> =
        when(this)
        {
            is SingleBracket<T, P> -> itemProducers.produce(modifier)
            is MultiBracket<T, P> -> produceProducer()
        }
}

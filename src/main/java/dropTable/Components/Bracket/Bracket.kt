/*
 * Turns a bracket into an item for a player in three stages: bracket, producer, item, each taking
 * its own modifier. A SingleBracket is its own first stage; a MultiBracket picks one via
 * produceSingleBracket. After producing, produceItem reports the item through onSelect and, if
 * announceDrop is set, onAnnounce.
 */
package dropTable.Components.Bracket

import dropTable.Components.DropTable.DropTable
import dropTable.Interfaces.Produces
import dropTable.Interfaces.ProducesProducer

@Suppress("unused")
sealed class Bracket<T, P>(
    val bracketName: String,
    val announceDrop: Boolean,
    val onAnnounce: (player: P, item: T, dropTableName: String, bracketName: String) -> Unit,
    val onSelect: (player: P, item: T, dropTableName: String, bracketName: String) -> Unit,
) : ProducesProducer<T> {
    /**
     * Only the item stage gets the modifier; other modifiers stay 0 and the table name falls back.
     */
    fun produce(player: P, modifier: Int): T {
        return produceItem(player, modifier)
    }

    fun produceItem(
        player: P,
        itemModifier: Int = 0,
        producerProducerModifier: Int = 0,
        producerModifier: Int = 0,
        dropTable: DropTable<T, P>? = null,
    ): T {
        val resultProducerProducer = when (this) {
            is SingleBracket -> this
            is MultiBracket -> produceSingleBracket(producerProducerModifier)
        }

        val resultProducer: Produces<T> = resultProducerProducer.produceProducer(producerModifier)
        val resultItem = resultProducer.produce(itemModifier)

        // With no dropTable, callbacks receive the placeholder name NO_TABLE_NAME.
        val selectedTableName = dropTable?.tableName ?: "NO_TABLE_NAME"
        onSelect(player, resultItem, selectedTableName, bracketName)
        // onSelect runs on every call and always before onAnnounce.
        if (announceDrop) onAnnounce(player, resultItem, selectedTableName, bracketName)

        return resultItem
    }

    fun produceProducer(player: P, modifier: Int, producerModifier: Int, producedModifier: Int): T {
        // Here producedModifier is passed as the producer-producer modifier and producerModifier
        // as the producer modifier.
        return produceItem(player, modifier, producedModifier, producerModifier)
    }

    // Items are only produced through produceItem, which needs a player.
    override fun produce(modifier: Int): T = TODO()

    /**
     * This path invokes neither onSelect nor onAnnounce itself.
     */
    override fun produceProducer(modifier: Int): Produces<T> {
        return when (this) {
            is SingleBracket -> itemProducers.produce(modifier)
            is MultiBracket -> produceProducer()
        }
    }

    companion object
}

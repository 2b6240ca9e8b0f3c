/*
 * Lets callers write ItemProducer(itemAccess) { ... }, which configures a new ItemProducerBuilder
 * in the lambda and returns what it builds.
 */
package dropTable.Components.ItemProducer

import dropTable.Components.Item.ItemAccessWrapper
import kotlin.BuilderInference

inline operator fun <T> ItemProducer.Companion.invoke(
        itemAccess: ItemAccessWrapper<T>,
        @BuilderInference builder: ItemProducerBuilder<T>.() -> Unit
): ItemProducer<T> {
    return ItemProducerBuilder(itemAccess).apply(builder).build()
}

package dropTable.Components.ItemProducer

import dropTable.Components.Item.ItemAccessWrapper
import kotlin.BuilderInference

inline fun <T: Any> ItemProducer.Companion.invoke(
        itemAccess: ItemAccessWrapper<T>,
        @BuilderInference builder: ItemProducerBuilder<T>.() -> Unit
): ItemProducer<T> {
    return ItemProducerBuilder(itemAccess).apply(builder).build()
}

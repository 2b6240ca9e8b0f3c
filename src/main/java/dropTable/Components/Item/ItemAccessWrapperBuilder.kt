/*
 * Collects the four item-access functions through DSL setter calls, then packs them into an
 * ItemAccessWrapper. Each setter overwrites its slot, so a later call for the same slot wins.
 */
package dropTable.Components.Item

import dropTable.Components.Annotation.DropTableDsl2

/**
 * A class that makes building [ItemAccessWrapper] objects easier.
 */
@DropTableDsl2
class ItemAccessWrapperBuilder<T> {
    /**
     * All four slots are lateinit, so build() throws UninitializedPropertyAccessException unless
     * every setter was called first.
     */
    private lateinit var itemIdFunction: (T) -> Short
    private lateinit var itemAmountFunction: (T) -> Int
    private lateinit var isStackableFunction: (T) -> Boolean
    private lateinit var createItemFunction: (Short, Int) -> T

    fun itemId(other: (T) -> Short) {
        itemIdFunction = other
    }

    fun itemAmount(other: (T) -> Int) {
        itemAmountFunction = other
    }

    fun isStackable(other: (T) -> Boolean) {
        isStackableFunction = other
    }

    fun createItem(other: (Short, Int) -> T) {
        createItemFunction = other
    }

    fun build(): ItemAccessWrapper<T> =
        ItemAccessWrapper(itemIdFunction, itemAmountFunction, isStackableFunction, createItemFunction)
}

package dropTable.Components.Item

/**
 * Tells the library how to read and make the items of a game.
 * Built through [itemAccessWrapper].
 */
class ItemAccessWrapper<T>(
    val itemId: (T) -> Short,
    val itemAmount: (T) -> Int,
    val isStackable: (T) -> Boolean,
    private val itemCreator: (Short, Int) -> T,
) {
    fun createItem(itemId: Short, amount: Int): T = itemCreator(itemId, amount)
}

/*
 * Fills an item-access builder for TestItem, using three function objects as readers and the
 * TestItem constructor as the item creator.
 */
package dropTable.tables

import dropTable.Components.Item.ItemAccessWrapperBuilder

internal object DemoTableItemAccessClosure : (ItemAccessWrapperBuilder<TestItem>) -> Unit {
    override fun invoke(builder: ItemAccessWrapperBuilder<TestItem>) = with(builder) {
        itemId(DemoTableItemAccessClosure1x1)
        itemAmount(DemoTableItemAccessClosure1x2)
        isStackable(DemoTableItemAccessClosure1x3)
        createItem(::TestItem)
    }
}

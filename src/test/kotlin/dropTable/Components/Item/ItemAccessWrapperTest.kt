/*
 * Checks that an ItemProducer with one id and one amount, built over a wrapper from
 * DemoTableItemAccessClosure, makes the same item as the wrapper's createItem.
 */
package dropTable.Components.Item

import dropTable.Components.ItemProducer.ItemProducer
import dropTable.Components.ItemProducer.invoke
import dropTable.tables.DemoTableItemAccessClosure
import kotlin.test.Test
import kotlin.test.assertEquals

class ItemAccessWrapperTest {
    @Test
    fun `an item producer makes its item through the wrapper`() {
        val access = itemAccessWrapper(DemoTableItemAccessClosure)
        val item = ItemProducer(access) { addIds[6573]; addAmounts[4] }.produce()
        assertEquals(access.createItem(6573, 4), item)
    }
}

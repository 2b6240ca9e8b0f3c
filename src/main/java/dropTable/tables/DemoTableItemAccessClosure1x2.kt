/*
 * Reads a TestItem's itemAmount as its Int amount.
 */
package dropTable.tables

internal object DemoTableItemAccessClosure1x2 : (TestItem) -> Int {
    override fun invoke(item: TestItem): Int = item.itemAmount
}

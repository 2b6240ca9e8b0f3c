/*
 * Reads a TestItem's itemId as its Short item id.
 */
package dropTable.tables

internal object DemoTableItemAccessClosure1x1 : (TestItem) -> Short {
    override fun invoke(item: TestItem): Short = item.itemId
}

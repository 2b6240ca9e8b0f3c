package dropTable.tables

// Items with an even id count as stackable.
internal object DemoTableItemAccessClosure1x3 : (TestItem) -> Boolean {
    /**
     * A negative odd id gives -1 here, so it is also non-stackable.
     */
    override fun invoke(item: TestItem): Boolean = item.itemId % 2 == 0
}

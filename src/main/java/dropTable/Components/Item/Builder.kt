/*
 * DSL entry point that runs the block on a new builder, then builds the wrapper.
 */
package dropTable.Components.Item

fun <T> itemAccessWrapper(builder: ItemAccessWrapperBuilder<T>.() -> Unit): ItemAccessWrapper<T> =
    ItemAccessWrapperBuilder<T>().apply(builder).build()
